/*
 * Finishes NewsListActivity when the attached view is clicked, closing the news list screen.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

class NewsListCloseClickListener implements View.OnClickListener {
    final NewsListActivity activity;

    NewsListCloseClickListener(NewsListActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
