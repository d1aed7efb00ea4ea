/*
 * Click handler for the counseling form that closes it by finishing the activity, without
 * submitting anything typed into its fields.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

class CounselingCloseListener implements View.OnClickListener{
final FormCounselingActivity formCounselingActivity;

    CounselingCloseListener(FormCounselingActivity formCounselingActivity){
        this.formCounselingActivity = formCounselingActivity;
    }
    @Override
    public void onClick(View v) {
        formCounselingActivity.finish();
    }
}
