/*
 * Finishes NewsDetailActivity when the view it is attached to is clicked, closing the detail
 * screen.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

class NewsDetailCloseClickListener implements View.OnClickListener {

    final NewsDetailActivity activity;

    NewsDetailCloseClickListener(NewsDetailActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }
}
