/*
 * One instance per drawer entry, each holding the screen class to launch from the main activity.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.content.Intent;
import android.view.View;

/**
 * A drawer entry: closes the drawer and opens its screen.
 */
class MainMenuClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Class<?> screen;

    MainMenuClickListener(MainActivity activity, Class<?> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Closes the drawer first, so it is already shut when the user returns to the main screen.
        activity.drawerLayout.closeDrawers();
        activity.startActivity(new Intent(activity, screen));
    }
}
