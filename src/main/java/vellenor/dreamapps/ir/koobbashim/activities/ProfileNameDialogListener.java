/*
 * Confirm handler for the name dialog. It cancels the dialog, shows the activity's save button,
 * and copies the typed text into userNameView when the field is not empty.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.EditText;

import vellenor.dreamapps.ir.koobbashim.dialog.DialogGetName;

class ProfileNameDialogListener implements View.OnClickListener {

    final ProfileActivity activity;
    final DialogGetName dialog;
    final EditText nameInput;

    ProfileNameDialogListener(ProfileActivity activity, DialogGetName dialog, EditText nameInput) {

        this.activity = activity;
        this.dialog = dialog;
        this.nameInput = nameInput;

    }

    @Override
    public void onClick(View v) {

        dialog.cancel();

        activity.saveButton.setVisibility(View.VISIBLE);

        // An empty entry keeps the current name, but the save button is still shown.
        if (!nameInput.getText().toString().equals("")) {
            activity.userNameView.setText(nameInput.getText().toString());
        }
    }
}
