/*
 * A click listener that finishes its GoodWorkListCalendarActivity, whichever view was clicked.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

class GoodWorkListCloseListener implements View.OnClickListener {

    final GoodWorkListCalendarActivity activity;

    GoodWorkListCloseListener(GoodWorkListCalendarActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }
}
