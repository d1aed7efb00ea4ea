/*
 * Single-method callback that receives the position of a clicked calendar row.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

interface CalendarItemCallback {
    void onItemClick(int position);
}
