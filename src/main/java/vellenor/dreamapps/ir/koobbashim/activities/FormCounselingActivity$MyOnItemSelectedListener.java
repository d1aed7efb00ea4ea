package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the chosen main field text and its index into the activity. It also fires once at start
 * for position 0.
 */
public class FormCounselingActivity$MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final FormCounselingActivity activity;

    public FormCounselingActivity$MyOnItemSelectedListener( FormCounselingActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        activity.mainField = parent.getItemAtPosition(pos).toString();
        activity.selectedPosition = pos;

    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }
}
