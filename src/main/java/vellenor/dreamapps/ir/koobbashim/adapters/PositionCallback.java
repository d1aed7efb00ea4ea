/*
 * Callback that receives a chosen position as an int.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

interface PositionCallback {
    public void onPositionSelected (int position);
}
