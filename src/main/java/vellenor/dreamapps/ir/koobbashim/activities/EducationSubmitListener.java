/*
 * Submit button handler for the education form: it checks the national ID, city and province
 * fields in that order and calls the activity's web-service submission only when all three are
 * non-empty.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class EducationSubmitListener implements View.OnClickListener{
final FormEducationActivity formEducationActivity;

    EducationSubmitListener(FormEducationActivity formEducationActivity){
        this.formEducationActivity = formEducationActivity;
    }
    @Override
    public void onClick(View v) {
        // Only the first empty field gets a toast; with both national ID and city empty, just the
        // national ID message shows. Whitespace alone counts as filled.
        String provinceStr = formEducationActivity.province.getText().toString();
        String cityStr = formEducationActivity.city.getText().toString();
        // validating input edit texts
        if (formEducationActivity.nationalId.getText().toString().equals(""))
            Toast.makeText(App.context,"پر کردن فیلد کد ملی الزامیست", Toast.LENGTH_SHORT).show();
        else if(cityStr.equals(""))
            Toast.makeText(App.context,"پر کردن فیلد شهر الزامیست", Toast.LENGTH_SHORT).show();
        else if(provinceStr.equals(""))
            Toast.makeText(App.context,"پر کردن فیلد استان الزامیست", Toast.LENGTH_SHORT).show();
        else formEducationActivity.callWebservice();
    }
}
