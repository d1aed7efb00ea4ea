package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen education situation text on the activity. Losing the selection leaves the last
 * value in place.
 */
public class FormEducationActivity$MyOnItemSelectedListener4 implements AdapterView.OnItemSelectedListener {

    final FormEducationActivity activity;

    public FormEducationActivity$MyOnItemSelectedListener4( FormEducationActivity _activity) {
        activity = _activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        activity.educationSituation = parent.getItemAtPosition(pos).toString();

    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }
}
