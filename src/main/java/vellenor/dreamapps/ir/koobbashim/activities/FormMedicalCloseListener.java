/*
 * Close handler for the medical form: any click finishes the FormMedicalActivity given at
 * construction.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

class FormMedicalCloseListener implements View.OnClickListener {
    final FormMedicalActivity activity;

    FormMedicalCloseListener(FormMedicalActivity a){
        activity        = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
