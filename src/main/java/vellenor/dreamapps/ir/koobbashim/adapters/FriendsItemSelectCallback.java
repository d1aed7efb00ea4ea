package vellenor.dreamapps.ir.koobbashim.adapters;

/**
 * Receives the position of a selected friends row.
 */
interface FriendsItemSelectCallback {
    void onItemClick(int position);
}
