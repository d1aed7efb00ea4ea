/*
 * Handles a lawyer-form reply: the raw Volley response is cast to a String and parsed as JSON. Its
 * statusCode goes to CommonUtilities.displayMessage, and a success toast follows.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;

import gcm.CommonUtilities;

import vellenor.dreamapps.ir.koobbashim.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

class FormLawyerResponseListener implements Response.Listener {
    final FormLawyerActivity activity;

    FormLawyerResponseListener(FormLawyerActivity a){
        activity    = a;
    }

    @Override
    public void onResponse(Object response){
        // The listener is unparameterised, so the response arrives as Object; anything but a
        // String fails this cast.
        handleResponse((String) response);

    }

    public void handleResponse(String response) {

        JSONObject jsonObj  = null;
        int statusCode      = 0;
        try {
            jsonObj = new JSONObject(response);

            statusCode = jsonObj.getInt("statusCode");
            CommonUtilities.displayMessage("statuscode is " + statusCode);
            // The toast appears for any statusCode that was read; no value is checked.
            Toast.makeText(App.context, "اطلاعات با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            // Malformed JSON or a missing statusCode ends here with only a stack trace and no
            // toast.
            e.printStackTrace();
        }
    }
}
