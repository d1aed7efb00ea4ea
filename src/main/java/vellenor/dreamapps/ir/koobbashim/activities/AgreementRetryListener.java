/*
 * Retry hook for a loading view: when the user taps refresh, it re-issues the agreement activity's
 * web-service call, reaching that activity through the parent listener's activity field.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class AgreementRetryListener implements LoadingRefreshClickListener {
    final AgreementRequestStateListener parent;

    AgreementRetryListener(AgreementRequestStateListener parent){
        this.parent = parent;
    }

    @Override
    public void onRefreshClickedListener() {
        parent.activity.callWebService();
    }
}
