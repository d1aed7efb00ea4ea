package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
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

/**
 * Education form. It works like the counseling form but adds email and a dependent sub-field
 * spinner, and posts with type "education" to the same abilities endpoint.
 */
public class FormEducationActivity extends Activity {

    LinearLayout container;
    Button submitButton;

    EditText firstName, lastName, sex, tel, email, nationalId, profession, city, province;
    CheckBox hasExperience;

    TextView titleView;

    String mainField = "";
    String educationSituation = "";
    /**
     * Only the sub-field spinner sets this, and that spinner gets its list from the main-field
     * listener. It stays empty until that spinner reports a choice.
     */
    String subField = "";
    String educationLevel = "";
    int selectedPosition = 0;

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_education);
        // The keyboard stays hidden whenever the window gains focus, even though the form opens on
        // text fields.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Spinner spinner = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.mainFieldsEducation, R.layout.support_simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // This listener also fills spinner2. Without it, the sub-field list never appears and
        // subField stays empty.
        spinner.setOnItemSelectedListener(new FormEducationActivity$MyOnItemSelectedListener(this));

        Spinner spinner2 = (Spinner) findViewById(R.id.spinner3);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.educationSituation, R.layout.support_simple_spinner_dropdown_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter2);

        spinner2.setOnItemSelectedListener(new FormEducationActivity$MyOnItemSelectedListener4(this));


        Spinner spinner3 = (Spinner) findViewById(R.id.spinner5);
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
                R.array.educationLevel, R.layout.support_simple_spinner_dropdown_item);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(adapter3);

        spinner3.setOnItemSelectedListener(new FormEducationActivity$MyOnItemSelectedListener5(this));


        titleView = (TextView) findViewById(R.id.titleBar);
        titleView.setText("آموزش");

        ImageView closeButton = (ImageView) findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new EducationCloseListener(this));

        hasExperience = (CheckBox) findViewById(R.id.acceptCheck);

        sex = (EditText) findViewById(R.id.sex);
        // This clears only the layout's initial text. Restored state is applied after onCreate, so
        // typed values survive recreation.
        sex.setText("");

        tel = (EditText) findViewById(R.id.tel);
        tel.setText("");

        email = (EditText) findViewById(R.id.email);
        email.setText("");

        firstName = (EditText) findViewById(R.id.firstNameEditText);
        firstName.setText("");

        lastName = (EditText) findViewById(R.id.lastNameEditText);
        lastName.setText("");

        nationalId = (EditText) findViewById(R.id.nationalIdEditText);
        nationalId.setText("");

        // The profession field comes from its own layout id here, not the id used by the
        // counseling form.
        profession = (EditText) findViewById(R.id.educationProfession);
        profession.setText("");

        province = (EditText) findViewById(R.id.province);
        province.setText("");

        city = (EditText) findViewById(R.id.city);
        city.setText("");

        container = (LinearLayout) findViewById(R.id.container);

        submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new EducationSubmitListener(this));


    }

    public void callWebservice() {

        JSONObject params = new JSONObject();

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


            params.put("hasExpirence", hasExperience.isChecked());
            params.put("educationSituation", educationSituation);
            params.put("educationLevel", educationLevel);
            params.put("mainField", mainField);

            // This can still hold a sub-field from an earlier main field if the current main
            // position has no list of its own.
            params.put("subField", subField);
            params.put("type", "education");


        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {

            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue queue = App.requestQueue;

            String jParams = params.toString();

            preferences = PreferenceManager.getDefaultSharedPreferences(App.context);
            preferencesEditor = preferences.edit();

            // No separator is added, so URL_BASE must end with one for the user id to form its own
            // path segment.
            EducationSubmitRequest xrequest = new EducationSubmitRequest(this, Request.Method.POST,
                    App.URL_BASE + CommonUtility.getUserId() + "/abilities", new EducationSubmitSuccessListener(this), new EducationSubmitErrorListener(this), jParams);


            queue.add(xrequest);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
