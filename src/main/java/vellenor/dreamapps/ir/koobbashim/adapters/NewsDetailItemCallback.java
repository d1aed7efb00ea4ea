/*
 * Single-method callback that receives the position of a clicked news detail row.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

interface NewsDetailItemCallback {
    void onItemClick(int position);
}
