/*
 * Refresh action given to the loading handler when the profile request fails; a tap reruns the
 * report activity's web-service call through the stored callback.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class ReportRefreshListener implements LoadingRefreshClickListener {
    final ReportProfileCallback profileCallback;

    ReportRefreshListener(ReportProfileCallback profileCallback) {
        this.profileCallback = profileCallback;
    }

    @Override
    public void onRefreshClickedListener() {
        profileCallback.reportActivity.callWebService();
    }
}
