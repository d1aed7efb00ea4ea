package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

/**
 * Retry handler for the agreement request; it reaches the activity through the state listener's
 * activity field.
 */
class RetryRefreshListener implements LoadingRefreshClickListener {
    final AgreementRequestStateListener activity;

    RetryRefreshListener(AgreementRequestStateListener activity){
        this.activity = activity;
    }

    @Override
    public void onRefreshClickedListener() {
        activity.activity.callWebService();
    }
}
