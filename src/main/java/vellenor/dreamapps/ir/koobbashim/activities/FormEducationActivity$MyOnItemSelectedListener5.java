package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen education level text. The activity sends it unchanged, so the array entries
 * are the submitted values.
 */
public class FormEducationActivity$MyOnItemSelectedListener5 implements AdapterView.OnItemSelectedListener {

    final FormEducationActivity activity;

    public FormEducationActivity$MyOnItemSelectedListener5( FormEducationActivity _activity) {
        activity = _activity;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        activity.educationLevel = parent.getItemAtPosition(pos).toString();


    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }
}
