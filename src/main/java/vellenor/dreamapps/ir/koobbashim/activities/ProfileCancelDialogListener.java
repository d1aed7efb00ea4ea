/*
 * Dialog button handler that cancels the dialog it belongs to and does nothing else.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.content.DialogInterface;

class ProfileCancelDialogListener implements DialogInterface.OnClickListener {

    final ProfileActivity activity;

    ProfileCancelDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
