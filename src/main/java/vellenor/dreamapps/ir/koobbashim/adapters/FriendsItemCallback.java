/*
 * Single-method callback that receives the position of a clicked friend row.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

interface FriendsItemCallback {
    void onItemClick(int position);
}
