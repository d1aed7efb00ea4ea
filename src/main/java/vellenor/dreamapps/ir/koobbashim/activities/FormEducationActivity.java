/*
 * Shows an education sign-up form that works like the counseling form but adds an email input and
 * a second-level spinner whose choices depend on the main field. Choosing main field position 0 to
 * 3 gives spinner2 one of four string arrays and a new SubFieldListener, which then records
 * subField. All chosen texts live in fields of the activity until callWebservice reads them, along
 * with the text inputs and checkbox. It POSTs them as one JSON body with type "education" to the
 * user's abilities path.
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

public class FormEducationActivity extends Activity {

    LinearLayout container;
    Button submitButton;

    EditText firstName, lastName, sex, tel, email, nationalId, profession, city, province;
    CheckBox hasExperience;

    TextView titleView;

    /**
     * These hold the display text of the chosen spinner items and are sent exactly as stored,
     * starting as empty strings.
     */
    String mainField = "";
    String educationSituation = "";
    /**
     * Set only by SubFieldListener, which exists only after MainFieldListener has filled spinner2.
     * Until then it stays empty.
     */
    String subField = "";
    String educationLevel = "";
    /**
     * Zero-based position of the last main-field choice, written together with mainField.
     */
    int selectedPosition = 0;

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_education);
        // Keeps the soft keyboard closed when the form opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The main-field spinner reads mainFieldsEducation rather than the counseling form's
        // mainFields array. The positions MainFieldListener branches on refer to this array's
        // order.
        Spinner mainFieldSpinner = findViewById(R.id.spinner1);
        ArrayAdapter<CharSequence> mainFieldAdapter = ArrayAdapter.createFromResource(this,
                R.array.mainFieldsEducation, R.layout.support_simple_spinner_dropdown_item);
        mainFieldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mainFieldSpinner.setAdapter(mainFieldAdapter);

        // MainFieldListener both records the main field and rebuilds spinner2. spinner2 therefore
        // gets no adapter here; it stays empty until the first main-field report.
        mainFieldSpinner.setOnItemSelectedListener(new MainFieldListener(this));

        Spinner educationSituationSpinner = findViewById(R.id.spinner3);
        ArrayAdapter<CharSequence> educationSituationAdapter = ArrayAdapter.createFromResource(this,
                R.array.educationSituation, R.layout.support_simple_spinner_dropdown_item);
        educationSituationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationSituationSpinner.setAdapter(educationSituationAdapter);

        // The situation and level spinners reuse the same arrays as the counseling form.
        educationSituationSpinner.setOnItemSelectedListener(new EducationSituationListener(this));


        Spinner educationLevelSpinner = findViewById(R.id.spinner5);
        ArrayAdapter<CharSequence> educationLevelAdapter = ArrayAdapter.createFromResource(this,
                R.array.educationLevel, R.layout.support_simple_spinner_dropdown_item);
        educationLevelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationLevelSpinner.setAdapter(educationLevelAdapter);

        educationLevelSpinner.setOnItemSelectedListener(new EducationLevelListener(this));


        titleView = findViewById(R.id.titleBar);
        // Each form sets its own heading on the titleBar view.
        titleView.setText("آموزش");

        ImageView closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new EducationCloseListener(this));

        // The acceptCheck checkbox is read as the experience flag when sending.
        hasExperience = findViewById(R.id.acceptCheck);

        sex = findViewById(R.id.sex);
        sex.setText("");

        tel = findViewById(R.id.tel);
        tel.setText("");

        email = findViewById(R.id.email);
        email.setText("");

        firstName = findViewById(R.id.firstNameEditText);
        firstName.setText("");

        lastName = findViewById(R.id.lastNameEditText);
        lastName.setText("");

        nationalId = findViewById(R.id.nationalIdEditText);
        nationalId.setText("");

        // Bound to the educationProfession view id, not the profession id the counseling layout
        // uses.
        profession = findViewById(R.id.educationProfession);
        profession.setText("");

        province = findViewById(R.id.province);
        province.setText("");

        city = findViewById(R.id.city);
        city.setText("");

        container = findViewById(R.id.container);

        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new EducationSubmitListener(this));


    }

    /**
     * Collects every text input, the four stored spinner strings and the checkbox into one JSON
     * body. It then queues a POST to App.URL_BASE plus the user id plus "/abilities", the same
     * path the other forms use. The result goes to the success or error listener, not back to the
     * caller.
     */
    public void callWebservice() {

        JSONObject params = new JSONObject();

        // A JSONException stops the remaining puts, but the request below is still built and sent
        // with whatever keys were added.
        try {
            params.put("firstName", firstName.getText().toString());
            params.put("lastName", lastName.getText().toString());
            params.put("nationalId", nationalId.getText().toString());

            params.put("sex", sex.getText().toString());
            params.put("tel", tel.getText().toString());
            params.put("email", email.getText().toString());

            params.put("profession", profession.getText().toString());
            params.put("province", province.getText().toString());
            params.put("city", city.getText().toString());


            // The checkbox state is sent as a JSON boolean.
            params.put("hasExpirence", hasExperience.isChecked());
            params.put("educationSituation", educationSituation);
            params.put("educationLevel", educationLevel);
            params.put("mainField", mainField);

            // Empty if the main-field spinner never reported a choice. It keeps its previous text
            // if the main field moved to a position outside 0 to 3.
            params.put("subField", subField);
            // The type value separates this body from the counseling and lawyer bodies sent to the
            // same path.
            params.put("type", "education");


        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {

            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue queue = App.requestQueue;

            // The request receives the body already serialized as a string.
            String jParams = params.toString();

            preferences = PreferenceManager.getDefaultSharedPreferences(App.context);
            preferencesEditor = preferences.edit();

            // This activity and a pair of success and error listeners bound to it go into the
            // request.
            EducationSubmitRequest xrequest = new EducationSubmitRequest(this, Request.Method.POST,
                    App.URL_BASE + CommonUtility.getUserId() + "/abilities", new EducationSubmitSuccessListener(this), new EducationSubmitErrorListener(this), jParams);


            queue.add(xrequest);


        } catch (Exception e) {
            // Failures in building or queuing are only printed, so this method never throws.
            e.printStackTrace();
        }

    }

    /**
     * Besides recording the main field, this listener rebuilds spinner2 for the chosen position.
     * Positions 0, 1, 2 and 3 select the programming, countering, hostency and consulting arrays;
     * any other position leaves spinner2 as it was.
     */
    public static class MainFieldListener implements AdapterView.OnItemSelectedListener {

        final FormEducationActivity activity;

        public MainFieldListener(FormEducationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            activity.mainField = parent.getItemAtPosition(pos).toString();
            activity.selectedPosition = pos;
            // spinner2 is looked up on each call rather than stored, so the listener depends only
            // on the activity reference.
            final Spinner spinner2 = activity.findViewById(R.id.spinner2);

            // Example: choosing position 2 gives spinner2 the hostency array. Setting a new
            // adapter resets spinner2's selection, and the fresh SubFieldListener then normally
            // records that list's first item in subField.
            if (pos == 0) {

                // Create an ArrayAdapter using the string array and a default spinner layout

                ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
                        R.array.programming, R.layout.support_simple_spinner_dropdown_item);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spinner2.setAdapter(adapter2);
                // Each main-field change attaches a new listener, which replaces the previous one.
                // It holds nothing besides the activity, so nothing is lost.
                spinner2.setOnItemSelectedListener(new SubFieldListener(activity));

            } else if (pos == 1) {

                // Create an ArrayAdapter using the string array and a default spinner layout

                ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
                        R.array.countering, R.layout.support_simple_spinner_dropdown_item);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spinner2.setAdapter(adapter2);

                spinner2.setOnItemSelectedListener(new SubFieldListener(activity));
            } else if (pos == 2) {

                // Create an ArrayAdapter using the string array and a default spinner layout

                ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
                        R.array.hostency, R.layout.support_simple_spinner_dropdown_item);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                spinner2.setAdapter(adapter2);
                spinner2.setOnItemSelectedListener(new SubFieldListener(activity));
            } else if (pos == 3) {

                // Create an ArrayAdapter using the string array and a default spinner layout

                ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(activity,
                        R.array.consulting, R.layout.support_simple_spinner_dropdown_item);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                spinner2.setAdapter(adapter2);

                spinner2.setOnItemSelectedListener(new SubFieldListener(activity));
            }


        }


        /**
         * The previous main field and the current spinner2 list both stay as they are.
         */
        @Override
        public void onNothingSelected(AdapterView parent) {
            // Do nothing.
        }
    }

    /**
     * Copies the chosen sub-field's text into the activity. It is attached by MainFieldListener
     * each time spinner2's list changes.
     */
    public static class SubFieldListener implements AdapterView.OnItemSelectedListener {

        final FormEducationActivity activity;

        public SubFieldListener(FormEducationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

            // Reads from whichever array spinner2 currently shows, so the same position means
            // different text under different main fields.
            activity.subField = parent.getItemAtPosition(pos).toString();


        }


        /**
         * Keeps the last subField when the selection is cleared.
         */
        @Override
        public void onNothingSelected(AdapterView parent) {
            // Do nothing.
        }
    }

    /**
     * Stores only the text of the chosen education situation.
     */
    public static class EducationSituationListener implements AdapterView.OnItemSelectedListener {

        final FormEducationActivity activity;

        public EducationSituationListener(FormEducationActivity activity) {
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
     * Stores only the text of the chosen education level.
     */
    public static class EducationLevelListener implements AdapterView.OnItemSelectedListener {

        final FormEducationActivity activity;

        public EducationLevelListener(FormEducationActivity activity) {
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
