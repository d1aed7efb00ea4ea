/*
 * Forwards a click on the loading screen's click area to a LoadingRefreshClickListener, so retry
 * logic runs without handling views itself.
 */
package vellenor.dreamapps.ir.koobbashim.handler;

import android.view.View;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

/**
 forwards a click on the loading screen to the refresh listener
 */
class LoadingRetryClickListener implements View.OnClickListener{

    final LoadingHandler handler;
    final LoadingRefreshClickListener listener;

    LoadingRetryClickListener(LoadingHandler loadingHandler, LoadingRefreshClickListener refreshClickListener){
        handler = loadingHandler;
        listener = refreshClickListener;

    }

    @Override
    public void onClick(View view) {
        // Nothing is reset here; the refresh listener decides what runs again.
        listener.onRefreshClickedListener();
    }
}
