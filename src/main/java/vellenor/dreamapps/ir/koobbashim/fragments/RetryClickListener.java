package vellenor.dreamapps.ir.koobbashim.fragments;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

/**
 flow control listener, to be called when user clicks refresh on the loading screen.
 */
class RetryClickListener implements LoadingRefreshClickListener {

    final BadWorkResponseListener listener;

    RetryClickListener(BadWorkResponseListener listen){
        listener = listen;
    }

    @Override
    public void onRefreshClickedListener(){
         // A retry goes back through the fragment's callWebService(); this class keeps no request
         // state of its own.
         listener.fragment.callWebService();
    }
}
