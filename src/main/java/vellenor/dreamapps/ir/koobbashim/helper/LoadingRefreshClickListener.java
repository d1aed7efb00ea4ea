/*
 * Single-method callback, with no arguments, for a refresh click.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

public interface LoadingRefreshClickListener {
    void onRefreshClickedListener();
}
