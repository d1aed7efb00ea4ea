/*
 * Shows the activation-code step of registration, where the user types a code and submits it with
 * the confirm button or with the keyboard's Enter or Done action through
 * ActivationCodeEditorListener. Both routes call sendActivationCode, which checks connectivity,
 * builds a JSON body with a "code" key, starts the loading overlay and queues an
 * ActivationCodeRequest on App.requestQueue. The request's response and error listeners both hold
 * this fragment. The next button moves the StartupActivity pager to index 2. setView fills the
 * view fields from onViewCreated and onAttach sets startupActivity, so both must run before a
 * send.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRegisterEnterActivationCode extends Fragment implements View.OnClickListener {

    /**
     * Host activity, cast in onAttach; sendActivationCode passes it to the connectivity check.
     */
    StartupActivity startupActivity;

    Button confirmButton;
    Button nextButton;
    EditText codeInput;
    TextView hintText;
    TextView titleText;
    TextView infoText;
    /**
     * Overlay over the view's my_relative_activity container at half transparency;
     * sendActivationCode starts it before queuing each request.
     */
    LoadingHandler loadingHandler;

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * Set to the network-error text when sendActivationCode finds no connection.
     */
    private String errorMessage="";

    //this layout only enter code from user
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_enter_activation_code, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView(view);
    }

    public void setView(View view) {

        // The asset font is applied to the code field, the title and the info text; the hint text
        // keeps its layout font.
        Typeface font = Typeface.createFromAsset(App.context.getAssets(), "fonts/b_yekan.ttf");

        // Built from App.currentActivity, not the attached host.
        loadingHandler = new LoadingHandler(App.currentActivity, view.findViewById(R.id.my_relative_activity), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        confirmButton = view.findViewById(R.id.button_activation_confirm);
        confirmButton.setOnClickListener(this);

        nextButton = view.findViewById(R.id.button_next);
        nextButton.setOnClickListener(this);

        codeInput = view.findViewById(R.id.edit_text_activation);
        codeInput.setTypeface(font);

        hintText = view.findViewById(R.id.text_hint);
        titleText = view.findViewById(R.id.text_title);
        titleText.setTypeface(font);

        infoText = view.findViewById(R.id.text_info);
        infoText.setTypeface(font);
        // The listener reads codeInput and calls sendActivationCode on this fragment when the
        // editor action fires, not when it is created.
        codeInput.setOnEditorActionListener(new ActivationCodeEditorListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        startupActivity = (StartupActivity) activity;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    // handle UI after open soft key board
    public void openKeyboard() {
        // Title and hint are both shown here; closeKeyboard sets the same two views to GONE so
        // they take no layout space.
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
            case R.id.button_activation_confirm:

                // The button requires only non-empty text; the keyboard route also requires fewer
                // than 7 characters.
                if(codeInput!=null && !codeInput.getText().toString().equals(""))
                    sendActivationCode(codeInput.getText().toString());
                break;

            case R.id.button_next:
                // This local variable shadows the startupActivity field; once the fragment is
                // attached, both refer to the host activity.
                StartupActivity startupActivity = (StartupActivity) getActivity();
                startupActivity.pager.setCurrentItem(2);

                break;
        }
    }

    // send activation code to server and show message on UI
    void sendActivationCode(final String code) {
        // With no connection, the message is recorded and a toast is shown, and neither the
        // overlay nor the request starts.
        if (!AppConfig.isNetworkConnected(startupActivity)) {
            errorMessage = "خطا در اتصال به شبکه";
            Toast.makeText(App.context, "خطا در اتصال به شبکه", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whatever the object
        // holds.
        try {
            jsonObject.put("code", code);
        } catch (JSONException js) {
            js.printStackTrace();
        }

        try {
            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue requestQueue = App.requestQueue;
            String requestBody = jsonObject.toString();
            preferences = PreferenceManager.getDefaultSharedPreferences(App.context);
            preferencesEditor = preferences.edit();

            //start loading
            loadingHandler.startLoading();

            // The URL appends the user id and then "/codes" to App.URL_BASE, so a user id of 42
            // gives URL_BASE followed by "42/codes". The request and both listeners receive this
            // fragment.
            ActivationCodeRequest strReq = new ActivationCodeRequest(this, Request.Method.POST,
                    App.URL_BASE + CommonUtility.getUserId() + "/codes", new ActivationCodeResponseListener(this), new ActivationCodeErrorListener(this), requestBody);

            // Adding to the queue returns at once; the listeners get the outcome later.
            requestQueue.add(strReq);
        } catch (Exception e) {
            // Any exception while building or queuing the request is only printed.
            e.printStackTrace();
        }
    }
}
