/*
 * Refresh action handed to the loading handler when the charity request fails; a tap re-runs the
 * activity's web-service call, reached through the callback that created it.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class CharityRefreshListener implements LoadingRefreshClickListener {
    final CharityRequestCallback charityCallback;

    CharityRefreshListener(CharityRequestCallback charityCallback){
        this.charityCallback = charityCallback;
    }
    @Override
    public void onRefreshClickedListener() {
        charityCallback.charityActivity.callWebService();
    }
}
