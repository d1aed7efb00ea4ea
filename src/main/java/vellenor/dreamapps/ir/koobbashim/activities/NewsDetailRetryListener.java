/*
 * Retry action for the news-detail error state: a refresh click calls
 * NewsDetailActivity.callWebService again.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class NewsDetailRetryListener implements LoadingRefreshClickListener {

    final NewsDetailRequestListener parent;

    NewsDetailRetryListener(NewsDetailRequestListener parent) {

        this.parent = parent;

    }

    @Override
    public void onRefreshClickedListener() {

        parent.activity.callWebService();
    }
}
