package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the sub spinner's chosen label into the activity's subField. callWebservice sends that
 * value under the "subField" key.
 */
public class FormMedicalActivity$MyOnItemSelectedListenerSecond implements android.widget.AdapterView.OnItemSelectedListener {
        final FormMedicalActivity activity;

        public FormMedicalActivity$MyOnItemSelectedListenerSecond(FormMedicalActivity formMedicalActivity) {
            this.activity = formMedicalActivity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            this.activity.subField = parent.getItemAtPosition(pos).toString();
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }
