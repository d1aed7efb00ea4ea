package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Every Volley error of the other-talents form shows the same toast, and the form stays open.
 */
class FormOtherErrorListener implements Response.ErrorListener {
    final FormOtherActivity activity;

    FormOtherErrorListener(FormOtherActivity a){
        activity    = a;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        Toast.makeText(App.context, " خطا در ارسال اطلاعات", Toast.LENGTH_SHORT).show();
    }
}
