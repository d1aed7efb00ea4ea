/*
 * Close handler for the lawyer form: any click finishes the FormLawyerActivity given to the
 * constructor.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

class FormLawyerCloseListener implements View.OnClickListener {
    final FormLawyerActivity activity;

    FormLawyerCloseListener(FormLawyerActivity a){
        activity        = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
