/*
 * Runs when the loading view's refresh control is tapped after an error, and sends the Farvardin
 * fragment's request again through the stored listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class FarvardinRefreshListener implements LoadingRefreshClickListener {
    final FarvardinRequestListener handler;

    FarvardinRefreshListener(FarvardinRequestListener handler){
        this.handler = handler;
    }

   @Override
    public void onRefreshClickedListener() {
        handler.fragmentFarvardin.callWebService();
    }
}
