/*
 * Shows the username step of registration. The submit button checks that the name has 3 to 12
 * characters and then calls submitUsername; editor actions on the field go to
 * UsernameEditorActionListener. submitUsername picks an error text from connectivity, then builds
 * a WebService POST to the user's profiles URL with the name as a parameter and a JWT
 * Authorization header, and starts it. UsernameRequestStateListener, which holds this fragment,
 * receives the state of the request. openKeyboard and closeKeyboard show or hide the title and the
 * form layout.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;
import vellenor.dreamapps.ir.koobbashim.webservice.WebServiceType;

public class FragmentRegisterEnterUsername extends Fragment implements View.OnClickListener {

    StartupActivity startupActivity;
    Button submitButton;
    TextView labelText;
    EditText nameInput;
    RelativeLayout formLayout;

    LoadingHandler loadingHandler;
    /**
     * submitUsername sets this before each request to either a network-error or a server-error
     * text, chosen by connectivity at send time.
     */
    String errorMessage = "";

    //this layout only enter user name from user
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_enter_user_name, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setView(view);
    }

    public void setView(View view) {

        // Built from App.currentActivity over the view's my_relative_activity container at half
        // transparency.
        loadingHandler = new LoadingHandler(App.currentActivity, view.findViewById(R.id.my_relative_activity), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        submitButton = view.findViewById(R.id.button_username_submit);
        nameInput = view.findViewById(R.id.edittext_username);

        submitButton.setOnClickListener(this);

        labelText = view.findViewById(R.id.text_title);

        // Holds the layout_enter_code view, which the keyboard handlers show and hide together
        // with the title.
        formLayout = view.findViewById(R.id.layout_enter_code);
        nameInput.setOnEditorActionListener(new UsernameEditorActionListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        startupActivity = (StartupActivity) activity;
    }

    // handle UI after open soft key board
    public void openKeyboard() {
        Log.i("dfddf", "FragmentLogin closeKeyboard");
        labelText.setVisibility(View.VISIBLE);
        // Title and form layout become visible; closeKeyboard sets both to GONE.
        formLayout.setVisibility(View.VISIBLE);
    }

    // handle UI after close soft key board
    public void closeKeyboard() {
        Log.i("dfddf", "FragmentLogin openKeyboard");
        labelText.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_username_submit:

                // Example: "Al" (2 characters) and any 13-character name get the length error and
                // take focus; names of 3 to 12 characters, such as "Ali", go on to submitUsername.
                if (nameInput.getText().toString().length() < 3 || nameInput.getText().toString().length() > 12) {
                    nameInput.setError(getResources().getString(R.string.name_length_error));
                    nameInput.requestFocus();
                } else if (nameInput != null)
                    submitUsername();
                break;
        }
    }

    //call services for submit username
    final void submitUsername() {
        // The request is sent in either case; this check only picks the text that errorMessage
        // holds.
        if (!AppConfig.isNetworkConnected(getActivity())) {
            errorMessage = "خطا در اتصال به شبکه";
        } else {
            errorMessage = "خطای اتصال به سرور";
        }

        // The URL is App.URL_BASE, then the user id, then "/profiles", so a user id of 42 gives
        // URL_BASE followed by "42/profiles". The response is handled as WEBSERVICE_RESPONSE.
        WebService<WebServiceResponse> webServiceResponseWebService = new WebService<>(getActivity(), Request.Method.POST, App.URL_BASE + CommonUtility.getUserId() + "/profiles",
                WebServiceType.WEBSERVICE_RESPONSE, new UsernameRequestStateListener(FragmentRegisterEnterUsername.this));
        // The calls are chained, so the name parameter and the Authorization header ("JWT "
        // followed by the stored user token) are set before start() sends the request.
        webServiceResponseWebService.addParams("name", nameInput.getText().toString()).addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken()).start();
    }

}
