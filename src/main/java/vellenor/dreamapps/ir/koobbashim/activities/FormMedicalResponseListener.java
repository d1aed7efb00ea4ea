/*
 * Turns the medical form's server reply into a log line and a toast: onResponse casts the body to
 * text, and handleResponse parses it as a JSON object.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;

import gcm.CommonUtilities;

import vellenor.dreamapps.ir.koobbashim.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw listener of the medical form. Any integer statusCode shows the success toast.
 */
class FormMedicalResponseListener implements Response.Listener {
    final FormMedicalActivity activity;

    FormMedicalResponseListener(FormMedicalActivity a){
        activity    = a;
    }

    @Override
    public void onResponse(Object response){
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            // A body that is not a JSON object, or that lacks a numeric statusCode, throws
            // JSONException here, so neither the log line nor the toast happens.
            int statusCode = jsonObj.getInt("statusCode");
            CommonUtilities.displayMessage("statuscode is " + statusCode);
            Toast.makeText(App.context, "اطلاعات با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
