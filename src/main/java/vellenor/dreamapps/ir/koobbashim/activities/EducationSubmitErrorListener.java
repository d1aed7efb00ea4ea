/*
 * Volley error callback for the education form submission: any failure shows one fixed short
 * toast, and the form stays open with its fields unchanged so the user can submit again.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class EducationSubmitErrorListener implements Response.ErrorListener{
final FormEducationActivity formEducationActivity;

    EducationSubmitErrorListener(FormEducationActivity formEducationActivity){
        this.formEducationActivity = formEducationActivity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Toast.makeText(App.context," خطا در ارسال اطلاعات", Toast.LENGTH_SHORT).show();
    }
}
