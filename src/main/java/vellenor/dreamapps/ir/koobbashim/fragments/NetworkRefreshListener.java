/*
 * Retry action for the loading view's error state: clicking refresh reruns
 * fragment.callWebService() to request the network list again.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class NetworkRefreshListener
        implements LoadingRefreshClickListener {

    final NetworkRequestStateListener listener;
    NetworkRefreshListener(NetworkRequestStateListener requestListener)
    {
        listener = requestListener;
    }

    @Override
    public void onRefreshClickedListener() {
        listener.fragment.callWebService();
    }
}
