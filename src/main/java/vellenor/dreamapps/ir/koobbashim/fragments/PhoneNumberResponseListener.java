/*
 * Handles the phone-number registration reply: loading ends, the JSON envelope and its result are
 * parsed, and a non-null data.id marks the first registration step as done. On success the phone
 * text, the id and register_level 1 are saved, then the startup pager moves one page on; a null id
 * changes nothing further.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;

import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseRegistration;
import vellenor.dreamapps.ir.koobbashim.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneNumberResponseListener
        implements Response.Listener
{

    final FragmentRegisterEnterPhoneNumber fragment;
    PhoneNumberResponseListener(FragmentRegisterEnterPhoneNumber fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object x) {
        handleResponse((String) x);
    }

    public void handleResponse(String response)
    {
        // Loading ends before parsing, so a malformed reply also stops the spinner.
        fragment.loadingHandler.endLoading();
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            Gson gson = new Gson();
            WebServiceResponse serviceResponse = gson.fromJson(jsonObject.toString(), new PhoneNumberResponseType(this).getType());
            WebServiceResponseRegistration responseRegistration = gson.fromJson(serviceResponse.result, new PhoneNumberDataType(this).getType());
            String id = responseRegistration.data.id;
            // The back-stack listener is set up for every parsed reply, whether or not an id came
            // back.
            fragment.createBackStackListener();
            if (id != null)
            {
                // commit() writes synchronously, so all three values are on disk before the pager
                // moves.
                App.preferences.edit().putString("user_phone_number", fragment.phoneInput.getText().toString()).commit();
                App.preferences.edit().putString("user_id", id).commit();
                App.preferences.edit().putInt("register_level", 1).commit();
                ((StartupActivity) fragment.getActivity()).pager.setCurrentItem(((StartupActivity) fragment.getActivity()).pager
                        .getCurrentItem() + 1);
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
            Toast.makeText(App.context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
        }
    }
}
