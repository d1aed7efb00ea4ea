/*
 * Closes MyFriendsActivity by calling finish when the close view it is attached to is clicked.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

class MyFriendsCloseClickListener implements View.OnClickListener {
    final MyFriendsActivity activity;

    MyFriendsCloseClickListener(MyFriendsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
