/*
 * Checks the medical form's required fields in a fixed order before calling the activity's
 * callWebservice; the first empty field found gets its own toast and stops the send.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Submit button of the medical form; it sends only when national id, city and province are filled.
 */
class FormMedicalSubmitListener implements View.OnClickListener {
    final FormMedicalActivity activity;

    FormMedicalSubmitListener(FormMedicalActivity a){
        activity        = a;
    }

    @Override
    public void onClick(View v) {
        String provinceStr = activity.province.getText().toString();
        String cityStr = activity.city.getText().toString();
        // Only an exact empty string counts as missing, so a field holding just spaces passes;
        // with all three empty, only the national id toast shows.
        if (activity.nationalId.getText().toString().equals(""))
            Toast.makeText(App.context,"پر کردن فیلد کد ملی الزامیست", Toast.LENGTH_SHORT).show();
        else if(cityStr.equals(""))
            Toast.makeText(App.context,"پر کردن فیلد شهر الزامیست", Toast.LENGTH_SHORT).show();
        else if(provinceStr.equals(""))
            Toast.makeText(App.context,"پر کردن فیلد استان الزامیست", Toast.LENGTH_SHORT).show();
        else activity.callWebservice();
    }
}
