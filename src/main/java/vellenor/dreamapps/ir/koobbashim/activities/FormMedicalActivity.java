/*
 * Collects a medical-category ability form and posts it to the server. A main spinner picks one of
 * seven positions, and its listener loads the matching sub-spinner list. A second listener records
 * the sub choice. Both listeners write straight into this activity's mainField, subField and
 * selectedIndex fields. callWebservice then reads every EditText plus those two strings into one
 * JSON body tagged "medical" and queues a POST to the user's abilities path. onCreate must have
 * bound the EditTexts before callWebservice runs, or reading their text fails.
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

public class FormMedicalActivity extends Activity {

    Button submitButton;
    EditText firstName, lastName,
            nationalId, province, city, sex, tel,
            email, profession;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    LinearLayout bottomLayout;
    /**
     * Both start empty and stay empty until a spinner reports a selection; whatever they hold at
     * submit time is sent as is.
     */
    String mainField = "";
    String subField = "";
    /**
     * Position of the main spinner's last selection. It is written by MainFieldListener.
     */
    int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_medical);
        // Keeps the soft keyboard hidden when the form first appears, even though the first field
        // could take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Spinner mainSpinner = findViewById(R.id.spinner);
        // The positions of R.array.items are what MainFieldListener maps to sub-lists, so
        // reordering this array changes which sub-list each entry loads.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.items, R.layout.support_simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mainSpinner.setAdapter(adapter);
        // A Spinner also reports its initial selection after layout, so the sub spinner is
        // normally filled for position 0 without any user action.
        mainSpinner.setOnItemSelectedListener(new MainFieldListener(this));

        titleView = findViewById(R.id.tvTitle);
        titleView.setText("پزشکی");
        ImageView closeButton = findViewById(R.id.icClose);
        closeButton.setOnClickListener(new FormMedicalCloseListener(this));

        // Each field is cleared so the form opens blank whatever text the layout holds.
        sex = findViewById(R.id.editSex);
        sex.setText("");
        tel = findViewById(R.id.editTel);
        tel.setText("");
        email = findViewById(R.id.editEmail);
        email.setText("");

        firstName = findViewById(R.id.editFirstName);
        firstName.setText("");
        lastName = findViewById(R.id.editLastName);
        lastName.setText("");
        nationalId = findViewById(R.id.editNationalId);
        nationalId.setText("");
        profession = findViewById(R.id.editProfession);
        profession.setText("");
        province = findViewById(R.id.editProvince);
        province.setText("");
        city = findViewById(R.id.editCity);
        city.setText("");

        bottomLayout = findViewById(R.id.bottomLayout);

        submitButton = findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new FormMedicalSubmitListener(this));
    }

    /**
     * Builds the request body from the current field values and queues it. If any put throws, the
     * remaining keys are skipped and the partial body is still sent.
     */
    public void callWebservice() {
        JSONObject item = new JSONObject();
        try {
            item.put("firstName", firstName.getText().toString());
            item.put("lastName", lastName.getText().toString());
            item.put("nationalId", nationalId.getText().toString());
            item.put("profession", profession.getText().toString());
            item.put("province", province.getText().toString());
            item.put("email", email.getText().toString());
            item.put("city", city.getText().toString());
            item.put("tel", tel.getText().toString());
            item.put("sex", sex.getText().toString());
            item.put("mainField", mainField);
            // Same abilities path as FormOtherActivity, which sends "other"; this key is what
            // tells the two forms apart in the body.
            item.put("type", "medical");
            item.put("subField", subField);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Path is base, then user id, then "/abilities"; for user id 42 it ends in
            // "42/abilities".
            String url = App.URL_BASE + CommonUtility.getUserId() + "/abilities";
            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue queue = App.requestQueue;
            String requestBody = item.toString();

            // Default preferences are read through App.context rather than this activity.
            prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
            prefsEditor = prefs.edit();

            // The request, its response listener and its error listener each hold this activity,
            // so results come back to this screen.
            FormMedicalRequest stringRequest = new FormMedicalRequest(this, Request.Method.POST, url, new FormMedicalResponseListener(this), new FormMedicalErrorListener(this), requestBody);
            queue.add(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    TextView titleView;

    /**
     * Static nested listener that reaches the activity through an explicit reference. It maps main
     * positions to sub arrays as 0→items0, 1→items4, 2→items3, 3→items1, 4→items6, 5→items2,
     * 6→items5. For example, choosing position 3 loads items1. Any position above 6 leaves the sub
     * spinner as it was.
     */
    public static class MainFieldListener implements AdapterView.OnItemSelectedListener {
        final FormMedicalActivity activity;

        public MainFieldListener(FormMedicalActivity formMedicalActivity) {
            this.activity = formMedicalActivity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Stores the displayed text of the choice, not its index; the index goes to
            // selectedIndex.
            this.activity.mainField = parent.getItemAtPosition(pos).toString();
            this.activity.selectedIndex = pos;
            // Each branch installs a fresh adapter and listener. subField keeps its previous text
            // until the sub spinner reports a selection from the new list.
            Spinner subSpinner = this.activity.findViewById(R.id.subfield);
            if (pos == 0) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items0, R.layout.support_simple_spinner_dropdown_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new SubFieldListener(this.activity));
            } else if (pos == 1) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items4, R.layout.support_simple_spinner_dropdown_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new SubFieldListener(this.activity));
            } else if (pos == 2) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items3, R.layout.support_simple_spinner_dropdown_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new SubFieldListener(this.activity));
            } else if (pos == 3) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items1, R.layout.support_simple_spinner_dropdown_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new SubFieldListener(this.activity));
            } else if (pos == 4) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items6, R.layout.support_simple_spinner_dropdown_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new SubFieldListener(this.activity));
            } else if (pos == 5) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items2, R.layout.support_simple_spinner_dropdown_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new SubFieldListener(this.activity));
            } else if (pos == 6) {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.activity, R.array.items5, R.layout.support_simple_spinner_dropdown_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subSpinner.setAdapter(adapter);
                subSpinner.setOnItemSelectedListener(new SubFieldListener(this.activity));
            }
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }

    /**
     * Records only the displayed text of the chosen sub item into subField. Nothing else reads the
     * position.
     */
    public static class SubFieldListener implements AdapterView.OnItemSelectedListener {
        final FormMedicalActivity activity;

        public SubFieldListener(FormMedicalActivity formMedicalActivity) {
            this.activity = formMedicalActivity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            this.activity.subField = parent.getItemAtPosition(pos).toString();
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }
}
