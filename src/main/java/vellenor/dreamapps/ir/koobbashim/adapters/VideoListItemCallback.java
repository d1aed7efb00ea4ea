/*
 * Single-method callback that receives the position of a clicked video row.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

interface VideoListItemCallback {
    void onItemClick(int position);
}
