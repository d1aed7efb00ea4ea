/*
 * Volley success callback for the charity request. It parses the reply as JSON and shows its
 * "message" field as a short toast.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.widget.Toast;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

class CharityResponseListener implements Response.Listener {
    final CharityAdapter adapter;

    CharityResponseListener(CharityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to String, so a reply of any other type would throw
        // ClassCastException here.
        showMessage((String) response);
    }

    public void showMessage(String response) {
        try {
            JSONObject respose = new JSONObject(response);
            int status_code = respose.getInt("statusCode");
            String message = null;

            message = respose.getString("message");

            Toast.makeText(App.context, message.toString(), Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            // If the body isn't valid JSON, or statusCode or message is missing, no toast is shown
            // and only a stack trace is printed.
            e.printStackTrace();
        }
    }
}
