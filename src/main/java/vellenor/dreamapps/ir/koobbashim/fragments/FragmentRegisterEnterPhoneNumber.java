/*
 * Shows the phone-number step of registration. The send button stores the typed text in
 * App.phoneNumber and then calls validatePhoneNumber, and editor actions on the field go to
 * PhoneNumberEditorListener. validatePhoneNumber accepts only 11-character text that starts with 0
 * and otherwise puts an error on the field. A valid number goes to sendPhoneNumber, which checks
 * connectivity and then posts JSON with the number and the device's ANDROID_ID to App.URL_BASE
 * through App.requestQueue; the response and error listeners both hold this fragment.
 * createBackStackListener hands out a BackStackChangedListener bound to this fragment.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRegisterEnterPhoneNumber extends Fragment implements View.OnClickListener {

    /**
     * Host activity, cast in onAttach; sendPhoneNumber passes it to the connectivity check.
     */
    StartupActivity startupActivity;

    Button sendButton;
    EditText phoneInput;
    TextView titleText;
    TextView hintText;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    LoadingHandler loadingHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_enter_phone_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView(view);
    }

    public void setView(View view) {

        // Built from getActivity(); the activation-code and username steps use App.currentActivity
        // instead.
        loadingHandler = new LoadingHandler(getActivity(), view.findViewById(R.id.my_relative_activity), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        Typeface font = Typeface.createFromAsset(App.context.getAssets(), "fonts/b_yekan.ttf");

        sendButton = view.findViewById(R.id.button_phone_number_send);
        sendButton.setOnClickListener(this);

        // titleText holds text_title and hintText holds text_hint; the keyboard handlers show and
        // hide both together.
        titleText = view.findViewById(R.id.text_title);
        titleText.setTypeface(font);

        phoneInput = view.findViewById(R.id.edittext_phone_number);
        hintText = view.findViewById(R.id.text_hint);
        phoneInput.setTypeface(font);
        // The editor listener gets this fragment so it can reach the fragment's fields and methods
        // when an action fires.
        phoneInput.setOnEditorActionListener(new PhoneNumberEditorListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        startupActivity = (StartupActivity) activity;
    }

    // handle UI after open soft key board
    public void openKeyboard() {
        // Title and hint are shown together; closeKeyboard sets both to GONE.
        titleText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.VISIBLE);
    }

    // handle UI after close soft key board
    public void closeKeyboard() {
        titleText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_phone_number_send:
                Log.i("lack", " running btnPhNumberConfirm onclick ");

                // Stored before validation, so App.phoneNumber holds the typed text even when
                // validation rejects it.
                App.phoneNumber = phoneInput.getText().toString();

                validatePhoneNumber();
                break;
        }
    }

    // validate phone number
    final void validatePhoneNumber() {
        //check is phone number formate correct
        if (!(phoneInput != null && phoneInput.getText().toString().length() == 11 && phoneInput.getText().toString().startsWith("0")))
        {
            // Example: "09123456789" (11 characters, leading 0) passes, while "9123456789" (10
            // characters) and "19123456789" (wrong first character) get this error and take focus.
            phoneInput.setError(getResources().getString(R.string.phone_number_format_error));
            phoneInput.requestFocus();
        }
        else
            sendPhoneNumber();
    }

    // send phone number to server
    private void sendPhoneNumber() {

        // With no connection only a toast is shown; neither the overlay nor the request starts.
        if (!AppConfig.isNetworkConnected(startupActivity)) {
            Toast.makeText(App.context, "خطا در اتصال به شبکه", Toast.LENGTH_SHORT).show();
            return;
        }
        // ANDROID_ID is read on every send and goes into the body as deviceId next to the number.
        String deviceID = Settings.Secure.getString(App.context.getContentResolver(), Settings.Secure.ANDROID_ID);

        JSONObject jsonObject = new JSONObject();
        try {
            // The number is read again from the field; it is the same text validatePhoneNumber has
            // just checked.
            jsonObject.put("phoneNumber", phoneInput.getText().toString());
            jsonObject.put("deviceId", deviceID);

        } catch (JSONException js) {
            js.printStackTrace();
        }

        try {
            //start loading
            loadingHandler.startLoading();
            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue requestQueue = App.requestQueue;

            String requestBody = jsonObject.toString();

            preferences = PreferenceManager.getDefaultSharedPreferences(App.context);
            preferencesEditor = preferences.edit();

            // Posted to App.URL_BASE with no path added, whereas the activation-code and username
            // steps append the user id. The request and both listeners receive this fragment.
            PhoneNumberRequest  strReq = new PhoneNumberRequest  (this,Request.Method.POST,
                    App.URL_BASE, new PhoneNumberResponseListener (this), new PhoneNumberErrorListener (this), requestBody);

            requestQueue.add(strReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call returns a new BackStackChangedListener bound to this fragment, for registering
     * with a FragmentManager.
     */
    final FragmentManager.OnBackStackChangedListener createBackStackListener() {
        return new BackStackChangedListener(this);
    }
}
