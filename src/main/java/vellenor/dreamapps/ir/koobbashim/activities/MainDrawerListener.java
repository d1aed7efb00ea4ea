/*
 * Handles the navigation drawer's open and close events: opening passes false to
 * MainActivity.enableDisableView for the activity's mainContent, and closing passes true. Slide
 * and state-change events are ignored.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerListener implements DrawerLayout.DrawerListener {

    /**
     * The activity whose mainContent is toggled; it is set once in the constructor.
     */
    final MainActivity activity;

    MainDrawerListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

        MainActivity.enableDisableView(activity.mainContent, false);
    }

    @Override
    public void onDrawerClosed(View drawerView) {

        MainActivity.enableDisableView(activity.mainContent, true);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
