package vellenor.dreamapps.ir.koobbashim.adapters;

/**
 * Receives the position of a clicked charity row.
 */
interface CharityItemCallback {
    void onItemClick(int position);

}
