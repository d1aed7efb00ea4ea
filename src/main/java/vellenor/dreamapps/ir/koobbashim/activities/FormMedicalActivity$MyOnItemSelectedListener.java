package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import vellenor.dreamapps.ir.koobbashim.R;

/**
 * Refills the sub spinner whenever the main spinner changes, and records the chosen main field on
 * the activity.
 */
public class FormMedicalActivity$MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        final FormMedicalActivity activity;

        public FormMedicalActivity$MyOnItemSelectedListener(FormMedicalActivity formMedicalActivity) {
            this.activity = formMedicalActivity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Stores the visible label, and the server receives this text. Renaming an entry in
            // R.array.items therefore changes the submitted value.
            this.activity.mainField = parent.getItemAtPosition(pos).toString();
            this.activity.selectedIndex = pos;
            Spinner subSpinner = (Spinner) this.activity.findViewById(R.id.subfield);
            // Positions map to arrays out of numeric order: 0→items0, 1→items4, 2→items3,
            // 3→items1, 4→items6, 5→items2, 6→items5. Reordering R.array.items must keep this
            // mapping in step.
            if (pos == 0) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items0, 2130968662);
                adapter.setDropDownViewResource(17367049);
                subSpinner.setAdapter(adapter);
                // A fresh listener is attached with each new adapter. subField keeps its old value
                // until the sub spinner reports a selection.
                subSpinner.setOnItemSelectedListener(new FormMedicalActivity$MyOnItemSelectedListenerSecond(this.activity));
            } else if (pos == 1) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items4, 2130968662);
                adapter.setDropDownViewResource(17367049);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new FormMedicalActivity$MyOnItemSelectedListenerSecond(this.activity));
            } else if (pos == 2) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items3, 2130968662);
                adapter.setDropDownViewResource(17367049);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new FormMedicalActivity$MyOnItemSelectedListenerSecond(this.activity));
            } else if (pos == 3) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items1, 2130968662);
                adapter.setDropDownViewResource(17367049);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new FormMedicalActivity$MyOnItemSelectedListenerSecond(this.activity));
            } else if (pos == 4) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items6, 2130968662);
                adapter.setDropDownViewResource(17367049);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new FormMedicalActivity$MyOnItemSelectedListenerSecond(this.activity));
            } else if (pos == 5) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items2, 2130968662);
                adapter.setDropDownViewResource(17367049);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new FormMedicalActivity$MyOnItemSelectedListenerSecond(this.activity));
            } else if (pos == 6) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items5, 2130968662);
                adapter.setDropDownViewResource(17367049);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new FormMedicalActivity$MyOnItemSelectedListenerSecond(this.activity));
            }
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }
