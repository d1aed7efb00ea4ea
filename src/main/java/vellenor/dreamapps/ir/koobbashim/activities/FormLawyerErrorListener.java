/*
 * Reports a failed lawyer-form send: every Volley error, of any kind, shows the same short
 * send-error toast on the application context, and the error itself is never inspected.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class FormLawyerErrorListener implements Response.ErrorListener {
    final FormLawyerActivity activity;

    FormLawyerErrorListener(FormLawyerActivity a){
        activity    = a;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        Toast.makeText(App.context, " خطا در ارسال اطلاعات", Toast.LENGTH_SHORT).show();
    }
}
