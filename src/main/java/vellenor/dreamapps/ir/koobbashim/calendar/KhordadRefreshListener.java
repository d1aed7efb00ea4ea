/*
 * Runs when the loading view's refresh control is tapped after a failed request, and calls the
 * Khordad fragment's callWebService again.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class KhordadRefreshListener implements LoadingRefreshClickListener {
    final KhordadRequestListener handler;
    KhordadRefreshListener(KhordadRequestListener handler){
        this.handler = handler;
    }

    @Override
    public void onRefreshClickedListener() {
        handler.fragmentKhordad.callWebService();
    }
}
