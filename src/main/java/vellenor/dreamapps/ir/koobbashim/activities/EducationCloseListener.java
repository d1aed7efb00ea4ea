/*
 * Click handler for the education form that closes it by finishing the activity, without
 * submitting anything typed into its fields.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

class EducationCloseListener implements View.OnClickListener{
final FormEducationActivity formEducationActivity;

    EducationCloseListener(FormEducationActivity formEducationActivity){
        this.formEducationActivity = formEducationActivity;
    }
    @Override
    public void onClick(View v) {
       formEducationActivity.finish();
    }
}
