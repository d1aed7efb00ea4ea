package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Every Volley error of the medical form shows the same toast, and the form stays open.
 */
class FormMedicalErrorListener implements Response.ErrorListener {
    final FormMedicalActivity activity;

    FormMedicalErrorListener(FormMedicalActivity a){
        activity    = a;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        Toast.makeText(App.context, " خطا در ارسال اطلاعات", Toast.LENGTH_SHORT).show();
    }
}
