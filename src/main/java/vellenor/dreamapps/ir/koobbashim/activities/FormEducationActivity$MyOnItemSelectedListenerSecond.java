package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the sub-field text from whichever list the main-field listener last put into spinner2.
 */
public class FormEducationActivity$MyOnItemSelectedListenerSecond implements AdapterView.OnItemSelectedListener {

    final FormEducationActivity activity;

    public FormEducationActivity$MyOnItemSelectedListenerSecond( FormEducationActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

        activity.subField = parent.getItemAtPosition(pos).toString();


    }


    @Override
    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }
}
