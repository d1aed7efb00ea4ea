/*
 * Single-method callback that receives the position of a clicked row.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

interface AgreementItemCallback {
    void onItemClick(int position);
}
