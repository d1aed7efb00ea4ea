/*
 * Handles the activation-code reply: the raw JSON string is parsed into a WebServiceResponse
 * envelope, its result into a registration payload carrying a token, and the envelope's statusCode
 * then decides the next step. 200 and 201 both store the token in App.preferences but differ in
 * register_level (4 or 3) and destination: 200 opens MainActivity and finishes the current
 * activity, while 201 moves the startup pager one page on. 404 and 429 put an error on the code
 * field, as the HTTP error listener does.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.MainActivity;
import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseRegistrationEnterName;
import vellenor.dreamapps.ir.koobbashim.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

class ActivationCodeResponseListener
        implements Response.Listener
{

    final FragmentRegisterEnterActivationCode fragment;
    ActivationCodeResponseListener(FragmentRegisterEnterActivationCode fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object x) {
        // Volley delivers the body as an Object; this listener expects the request to produce a
        // String.
        handleResponse((String) x);
    }

    public void handleResponse(String response)
    {
        String token;
        try
        {
            // Parsing through JSONObject first is what turns malformed text into the JSONException
            // caught below; the object is then re-serialized for Gson.
            JSONObject jsonObject = new JSONObject(response);
            Gson gson = new Gson();
            WebServiceResponse serviceResponse = gson.fromJson(jsonObject.toString(),
                    new ActivationCodeResponseType(this).getType());
            WebServiceResponseRegistrationEnterName responseRegistrationEnterName = gson.fromJson(serviceResponse.result,
                    new ActivationCodeDataType(this).getType());
            // The token is read once here and shared by both the 200 and 201 branches. A refusal
            // (404, 429) carries no data, and then there is no token.
            token = responseRegistrationEnterName == null || responseRegistrationEnterName.data == null ? null : responseRegistrationEnterName.data.token;
            // Loading ends before the status check, so every envelope status stops the spinner.
            fragment.loadingHandler.endLoading();
            if (serviceResponse.statusCode == 200)
            {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the values are readable before MainActivity starts.
                App.preferences.edit().putInt("register_level", 4).apply();
                App.preferences.edit().putString("user_token", token).apply();
                Intent intent = new Intent(App.currentActivity, MainActivity.class);
                fragment.startActivity(intent);
                App.currentActivity.overridePendingTransition(R.anim.slide_in_main, R.anim.fade_out_screen);
                // Finishing the current activity keeps Back from returning to the registration
                // screens.
                App.currentActivity.finish();
            } else
            if (serviceResponse.statusCode == 201)
            {
                App.preferences.edit().putInt("register_level", 3).apply();
                App.preferences.edit().putString("user_token", token).apply();
                // Level 3 with the token stored, then one page forward, e.g. from page 2 to page
                // 3.
                fragment.startupActivity.pager.setCurrentItem(((StartupActivity) fragment.getActivity()).pager.getCurrentItem() + 1);
            } else
            if (serviceResponse.statusCode == 404)
            {
                fragment.codeInput.setError(fragment.getResources().getString(R.string.wrong_activation_code));
                fragment.codeInput.requestFocus();
            } else
            if (serviceResponse.statusCode == 429)
            {
                fragment.codeInput.setError("تکرار بیش از حد ورود رمز اشتباه");
                fragment.codeInput.requestFocus();
            } else
            {
                Toast.makeText(App.context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e)
        {
            // Malformed JSON ends the loading too, and is reported like any other server error.
            e.printStackTrace();
            fragment.loadingHandler.endLoading();
            Toast.makeText(App.context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
        }
    }
}
