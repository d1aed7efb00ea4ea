/*
 * Shows a counseling sign-up form made of text inputs, one checkbox and three spinners. onCreate
 * binds the views and attaches listener objects. The three selection listeners write the chosen
 * item's text straight into mainField, educationSituation and educationLevel on the activity.
 * callWebservice later reads those strings, the checkbox and the current contents of every text
 * input into one JSON body. That body is POSTed with type "councelling" to the user's abilities
 * path, so onCreate must have bound the views before callWebservice runs.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class FormCounselingActivity extends Activity {

    LinearLayout container;
    Button submitButton;

    TextView titleView;

    EditText firstName, lastName, nationalId, profession,province,city,tel,sex;
    CheckBox hasExperience;

    /**
     * These hold the display text of the last chosen spinner item, not its index. They stay empty
     * strings until a listener fires and are sent exactly as stored.
     */
    String mainField = "";
    String educationSituation = "";
    String educationLevel = "";
    /**
     * Written by MainFieldListener at the same moment as mainField, holding the zero-based
     * position of that choice.
     */
    int selectedPosition = 0;


    SharedPreferences preferences;

    SharedPreferences.Editor preferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_counseling);
        // Keeps the soft keyboard closed when the form opens, even though the screen is mostly
        // text inputs.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // spinner1, spinner3 and spinner5 each get an adapter over a string-array resource. The
        // closed spinner uses the support layout, while the open list uses the platform dropdown
        // layout set just below.
        Spinner mainFieldSpinner = findViewById(R.id.spinner1);
        ArrayAdapter<CharSequence> mainFieldAdapter = ArrayAdapter.createFromResource(this,
                R.array.mainFields, R.layout.support_simple_spinner_dropdown_item);
        mainFieldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mainFieldSpinner.setAdapter(mainFieldAdapter);

        // Each listener keeps a reference to this activity and writes into its fields. Android
        // spinners normally report their first item once laid out, so the field usually holds that
        // item's text even if the user never taps the spinner.
        mainFieldSpinner.setOnItemSelectedListener(new MainFieldListener(this));

        Spinner educationSituationSpinner = findViewById(R.id.spinner3);
        ArrayAdapter<CharSequence> educationSituationAdapter = ArrayAdapter.createFromResource(this,
                R.array.educationSituation, R.layout.support_simple_spinner_dropdown_item);
        educationSituationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationSituationSpinner.setAdapter(educationSituationAdapter);

        educationSituationSpinner.setOnItemSelectedListener(new EducationSituationListener(this));


        Spinner educationLevelSpinner = findViewById(R.id.spinner5);
        ArrayAdapter<CharSequence> educationLevelAdapter = ArrayAdapter.createFromResource(this,
                R.array.educationLevel, R.layout.support_simple_spinner_dropdown_item);
        educationLevelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationLevelSpinner.setAdapter(educationLevelAdapter);

        educationLevelSpinner.setOnItemSelectedListener(new EducationLevelListener(this));

        hasExperience = findViewById(R.id.acceptCheck);

        titleView = findViewById(R.id.titleBar);
        // The title is set in code on the titleBar view, which each form activity fills with its
        // own heading.
        titleView.setText("مشاوره");

        ImageView closeButton = findViewById(R.id.closeButton);
        // The close and submit listeners are given this activity instance, as the selection
        // listeners are.
        closeButton.setOnClickListener(new CounselingCloseListener(this));


        firstName = findViewById(R.id.firstNameEditText);
        firstName.setText("");

        lastName = findViewById(R.id.lastNameEditText);
        lastName.setText("");

        sex = findViewById(R.id.sex);
        sex.setText("");

        nationalId = findViewById(R.id.nationalIdEditText);
        nationalId.setText("");

        profession = findViewById(R.id.profession);
        profession.setText("");

        tel = findViewById(R.id.tel);
        tel.setText("");

        province = findViewById(R.id.province);
        province.setText("");

        city = findViewById(R.id.city);
        city.setText("");

        container = findViewById(R.id.container);

        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new CounselingSubmitListener(this));


    }

    /**
     * Builds the JSON body from the current text of every input, the three stored spinner strings
     * and the checkbox state. It then queues a POST to App.URL_BASE plus the user id plus
     * "/abilities"; for user id 42 the path ends in "42/abilities". Nothing is returned, and the
     * outcome reaches the success or error listener passed to the request.
     */
    public void callWebservice()
    {


        JSONObject params = new JSONObject();


        // A JSONException here stops the remaining puts but not the send below, so the body would
        // carry only the keys put before the failure.
        try
        {
            params.put("firstName",firstName.getText().toString());
            params.put("lastName",lastName.getText().toString());
            params.put("nationalId",nationalId.getText().toString());

            params.put("profession",profession.getText().toString());
            params.put("province",province.getText().toString());
            params.put("tel",tel.getText().toString());
            params.put("sex",sex.getText().toString());
            params.put("city",city.getText().toString());


            params.put("mainField",mainField);
            // The checkbox state goes in as a JSON boolean, true or false, not as text.
            params.put("hasExpirence",hasExperience.isChecked());
            params.put("educationSituation",educationSituation);
            params.put("educationLevel",educationLevel);
            // The education and lawyer forms POST to the same path, so this type value is what
            // separates this body from theirs.
            params.put("type","councelling");

        }catch (JSONException e) {
            e.printStackTrace();
        }


        try {

            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue queue = App.requestQueue;

            // The request receives the body already serialized as a string.
            String jParams = params.toString();

            preferences = PreferenceManager.getDefaultSharedPreferences(App.context);
            preferencesEditor = preferences.edit();

            // The request is given this activity plus separate success and error listeners, each
            // also bound to this activity.
            CounselingSubmitRequest xrequest = new CounselingSubmitRequest(this, Request.Method.POST,
                    App.URL_BASE + CommonUtility.getUserId() + "/abilities", new CounselingSubmitSuccessListener(this), new CounselingSubmitErrorListener(this), jParams);


            queue.add(xrequest);


        } catch (Exception e) {
            // Any runtime failure while building or queuing the request is printed and dropped, so
            // this method neither throws nor returns a status.
            e.printStackTrace();
        }

    }

    /**
     * Static nested class with an explicit activity reference. It records both the text and the
     * position of the main-field choice.
     */
    public static class MainFieldListener implements AdapterView.OnItemSelectedListener {

        final FormCounselingActivity activity;

        public MainFieldListener(FormCounselingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            // getItemAtPosition returns the CharSequence from the array resource, and toString
            // keeps its displayed text.
            activity.mainField = parent.getItemAtPosition(pos).toString();
            activity.selectedPosition = pos;

        }

        /**
         * Leaves the previous choice in place when the selection is cleared.
         */
        @Override
        public void onNothingSelected(AdapterView parent) {
            // Do nothing.
        }
    }

    /**
     * Same pattern as MainFieldListener but only stores the text, into educationSituation.
     */
    public static class EducationSituationListener implements AdapterView.OnItemSelectedListener {

        final FormCounselingActivity activity;

        public EducationSituationListener(FormCounselingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            activity.educationSituation = parent.getItemAtPosition(pos).toString();

        }

        @Override
        public void onNothingSelected(AdapterView parent) {
            // Do nothing.
        }
    }

    /**
     * Stores the chosen education level's text. No position is kept.
     */
    public static class EducationLevelListener implements AdapterView.OnItemSelectedListener {

        final FormCounselingActivity activity;

        public EducationLevelListener(FormCounselingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            activity.educationLevel = parent.getItemAtPosition(pos).toString();


        }

        @Override
        public void onNothingSelected(AdapterView parent) {
            // Do nothing.
        }
    }
}
