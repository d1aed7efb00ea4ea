/*
 * Single-method callback that receives the position of a clicked comment row.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

interface CommentsItemCallback {
    void onItemClick(int position);
}
