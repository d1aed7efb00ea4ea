/*
 * Exit-confirm handler: it finishes the profile screen and App.currentActivity, stores
 * register_level as 50, and ends the process.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.content.DialogInterface;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class ProfileExitDialogListener implements DialogInterface.OnClickListener {

    final ProfileActivity activity;

    ProfileExitDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        App.currentActivity.finish();

        // commit writes synchronously, so the value is saved before killProcess below ends the
        // app.
        App.preferences.edit().putInt("register_level", 50).commit();


        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
