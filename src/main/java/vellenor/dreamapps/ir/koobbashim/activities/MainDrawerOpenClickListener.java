/*
 * Opens the activity's right-edge drawer on click. DrawerLayout.openDrawer throws if no drawer has
 * right gravity.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.Gravity;
import android.view.View;

class MainDrawerOpenClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainDrawerOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.drawerLayout.openDrawer(Gravity.RIGHT);

    }
}
