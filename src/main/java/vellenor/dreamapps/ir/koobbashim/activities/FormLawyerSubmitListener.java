/*
 * Checks the lawyer form before sending: a click reads eight text fields from the activity and
 * checks them in a fixed order. It calls callWebservice only when none of them is empty.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class FormLawyerSubmitListener implements View.OnClickListener {
    final FormLawyerActivity activity;

    FormLawyerSubmitListener(FormLawyerActivity a){
        activity    = a;
    }

    @Override
    public void onClick(View v) {
        String province = activity.province.getText().toString();
        String city     = activity.city.getText().toString();
        String code     = activity.nationalId.getText().toString();
        String name     = activity.firstName.getText().toString();
        String family   = activity.lastName.getText().toString();
        String address  = activity.profession.getText().toString();
        // Read from the certificateNumber field; its toast calls it the license number.
        String license  = activity.certificateNumber.getText().toString();
        String email    = activity.email.getText().toString();

        // Checks run in the order national code, city, province, name, family, address, license,
        // email. The first empty field gets a toast naming it and the click returns, so at most
        // one toast shows per click. Only the exact empty string fails, so a field of spaces
        // passes.
        if(code.equals("")){
            Toast.makeText(App.context, "پر کردن فیلد کد ملی الزامیست", Toast.LENGTH_SHORT).show();
            return;
        }
        if(city.equals("")){
            Toast.makeText(App.context, "پر کردن فیلد شهر الزامیست", Toast.LENGTH_SHORT).show();
            return;
        }
        if(province.equals("")){
            Toast.makeText(App.context, "پر کردن فیلد استان الزامیست", Toast.LENGTH_SHORT).show();
            return;
        }
        if(name.equals("")){
            Toast.makeText(App.context, "پر کردن فیلد نام الزامیست", Toast.LENGTH_SHORT).show();
            return;
        }
        if(family.equals("")){
            Toast.makeText(App.context, "پر کردن فیلد نام خانوادگی الزامیست", Toast.LENGTH_SHORT).show();
            return;
        }
        if(address.equals("")){
            Toast.makeText(App.context, "پرکردن فیلد آدرس الزامیست", Toast.LENGTH_SHORT).show();
            return;
        }
        if(license.equals("")){
            Toast.makeText(App.context, "پر کردن فیلد شماره پروانه الزامیست", Toast.LENGTH_SHORT).show();
            return;
        }
        if(email.equals("")){
            Toast.makeText(App.context, "پر کردن فیلد ایمیل الزامیست", Toast.LENGTH_SHORT).show();
            return;
        }

        // The strings read above go no further; callWebservice is called with no arguments.
        activity.callWebservice();
    }
}
