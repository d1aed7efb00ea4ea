package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import vellenor.dreamapps.ir.koobbashim.R;

/**
 * Drives the cascade: the main-field position picks which string array fills spinner2. Positions 0
 * to 3 must match the order of R.array.mainFieldsEducation. For example, moving its second entry
 * breaks that entry's pairing with R.array.countering.
 */
public class FormEducationActivity$MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final FormEducationActivity activity;

    public FormEducationActivity$MyOnItemSelectedListener(FormEducationActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        activity.mainField = parent.getItemAtPosition(pos).toString();
        activity.selectedPosition = pos;
        // Spinner2 is filled only from here, so it stays empty until the first main-field report
        // arrives.
        final Spinner spinner2 = (Spinner) activity.findViewById(R.id.spinner2);

        // Any position above 3 leaves spinner2's list and subField unchanged.
        if (pos == 0) {

            // Create an ArrayAdapter using the string array and a default spinner layout

            ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
                    R.array.programming, R.layout.support_simple_spinner_dropdown_item);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // A new adapter resets spinner2 to its first entry. That entry is reported through the
            // new listener, so subField follows the new list.
            spinner2.setAdapter(adapter2);
            spinner2.setOnItemSelectedListener(new FormEducationActivity$MyOnItemSelectedListenerSecond(activity));

        } else if (pos == 1) {

            // Create an ArrayAdapter using the string array and a default spinner layout

            ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
                    R.array.countering, R.layout.support_simple_spinner_dropdown_item);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinner2.setAdapter(adapter2);

            spinner2.setOnItemSelectedListener(new FormEducationActivity$MyOnItemSelectedListenerSecond(activity));
        } else if (pos == 2) {

            // Create an ArrayAdapter using the string array and a default spinner layout

            ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
                    R.array.hostency, R.layout.support_simple_spinner_dropdown_item);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


            spinner2.setAdapter(adapter2);
            spinner2.setOnItemSelectedListener(new FormEducationActivity$MyOnItemSelectedListenerSecond(activity));
        } else if (pos == 3) {

            // Create an ArrayAdapter using the string array and a default spinner layout

            ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
                    R.array.consulting, R.layout.support_simple_spinner_dropdown_item);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


            spinner2.setAdapter(adapter2);

            spinner2.setOnItemSelectedListener(new FormEducationActivity$MyOnItemSelectedListenerSecond(activity));
        }


    }


    @Override
    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }
}
