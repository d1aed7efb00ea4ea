/*
 * Shows a lawyer sign-up form of text inputs and one membership checkbox, with no spinners.
 * onCreate binds the inputs and attaches the close and submit listeners. callWebservice reads
 * every input at call time and builds one JSON body with type "lawyer". It POSTs that body to the
 * user's abilities path, and the outcome goes to the response and error listeners given to the
 * request.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class FormLawyerActivity extends Activity {

    LinearLayout container;
    Button submitButton;

    TextView titleView;

    /**
     * Read only when callWebservice runs, so the body reflects whatever is typed at that moment.
     */
    EditText firstName, lastName, fatherName, nationalId,province,city,profession,certificateNumber,mobile,officeTel,email;
    CheckBox isMember;

    String selection = "";
    int selectedPosition = 0;

    SharedPreferences preferences;

    SharedPreferences.Editor preferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_lawyer);
        // Keeps the soft keyboard closed when the form opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        titleView = findViewById(R.id.titleBar);
        titleView.setText("وکالت");

        isMember = findViewById(R.id.acceptCheck);


        ImageView closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new FormLawyerCloseListener(this));


        firstName = findViewById(R.id.firstNameEditText);
        firstName.setText("");

        lastName = findViewById(R.id.lastNameEditText);
        lastName.setText("");

        fatherName = findViewById(R.id.fatherNameEditText);
        fatherName.setText("");

        nationalId = findViewById(R.id.nationalIdEditText);
        nationalId.setText("");

        province = findViewById(R.id.province);
        province.setText("");

        city = findViewById(R.id.city);
        city.setText("");

        // Bound to the lawyerProfession view id, and email below to lawyerEmail; the ids are
        // specific to this layout.
        profession = findViewById(R.id.lawyerProfession);
        profession.setText("");

        certificateNumber = findViewById(R.id.certificateNumber);
        certificateNumber.setText("");

        mobile = findViewById(R.id.mobile);
        mobile.setText("");

        officeTel = findViewById(R.id.officeTel);
        officeTel.setText("");

        email = findViewById(R.id.lawyerEmail);
        email.setText("");

        container = findViewById(R.id.container);

        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new FormLawyerSubmitListener(this));


    }



    /**
     * Puts each input's current text and the checkbox into a JSON body, then queues a POST to
     * App.URL_BASE plus the user id plus "/abilities". For user id 42 the path ends in
     * "42/abilities". The method returns nothing.
     */
    public void callWebservice()
    {


        JSONObject params = new JSONObject();


        // A JSONException stops the remaining puts, but the send below still goes ahead with the
        // keys added so far.
        try
        {
            params.put("firstName",firstName.getText().toString());
            params.put("lastName",lastName.getText().toString());
            params.put("fatherName",fatherName.getText().toString());

            params.put("province",province.getText().toString());
            params.put("city",city.getText().toString());
            params.put("profession",profession.getText().toString());
            params.put("certificateNumber",certificateNumber.getText().toString());
            params.put("mobile",mobile.getText().toString());
            params.put("officeTel",officeTel.getText().toString());
            params.put("email",email.getText().toString());
            params.put("nationalId",nationalId.getText().toString());


            // Membership is sent as a JSON boolean taken from the acceptCheck checkbox.
            params.put("isMember",isMember.isChecked());
            params.put("address",profession.getText().toString());
            // The type value separates this body from the counseling and education bodies sent to
            // the same path.
            params.put("type","lawyer");

        }catch (JSONException e) {
            e.printStackTrace();
        }


        try {

            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue queue = App.requestQueue;

            String jParams = params.toString();

            preferences = PreferenceManager.getDefaultSharedPreferences(App.context);
            preferencesEditor = preferences.edit();

            // The request is given this activity plus its own response and error listeners.
            FormLawyerRequest xrequest = new FormLawyerRequest(this, Request.Method.POST,
                    App.URL_BASE + CommonUtility.getUserId() + "/abilities", new FormLawyerResponseListener(this), new FormLawyerErrorListener(this), jParams);


            queue.add(xrequest);


        } catch (Exception e) {
            // Failures in building or queuing are printed and dropped, so the caller sees no
            // exception.
            e.printStackTrace();
        }

    }

}
