/*
 * Retry hook that EsfandResponseCallback passes to the loading view on error: a refresh click
 * sends the request again through the callback's fragment.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class EsfandRefreshListener implements LoadingRefreshClickListener {
    final EsfandResponseCallback callback;

    EsfandRefreshListener(EsfandResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRefreshClickedListener() {
        callback.fragment.callWebService();
    }
}
