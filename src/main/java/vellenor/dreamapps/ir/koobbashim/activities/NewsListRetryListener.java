/*
 * Retry action for the news-list error state: a refresh click calls
 * NewsListActivity.callWebService once more.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class NewsListRetryListener implements LoadingRefreshClickListener {

    final NewsListRequestListener parent;

    NewsListRetryListener(NewsListRequestListener parent) {

        this.parent = parent;

    }

    @Override
    public void onRefreshClickedListener() {

        parent.activity.callWebService();
    }
}
