/*
 * Ends the other-talents screen when clicked; nothing is checked, saved or returned to the caller.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

/**
 * Closes the other-talents form without sending anything.
 */
class FormOtherCloseListener implements View.OnClickListener {
    final FormOtherActivity activity;

    FormOtherCloseListener(FormOtherActivity a){
        activity        = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
