/*
 * Volley success callback for the education form: the raw response is cast to a String, parsed as
 * JSON, its statusCode passed to CommonUtilities.displayMessage, and a success toast shown.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;

import gcm.CommonUtilities;

import vellenor.dreamapps.ir.koobbashim.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

class EducationSubmitSuccessListener implements Response.Listener{
final FormEducationActivity formEducationActivity;

    EducationSubmitSuccessListener(FormEducationActivity formEducationActivity){
        this.formEducationActivity = formEducationActivity;
    }
    @Override
    public void onResponse(Object response) {
        onEducationSent((String) response);
    }
    public void onEducationSent(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // A reply that is not JSON or lacks an integer statusCode throws here, so neither the
            // status message nor the success toast appears.
            int statusCode = obj.getInt("statusCode");
            CommonUtilities.displayMessage("statuscode is "+statusCode);
            Toast.makeText(App.context,"اطلاعات با موفقیت ارسال شد",Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
