/*
 * Collects an "other abilities" form of plain text fields, with talent in place of the medical
 * form's profession and no spinners. It posts the form to the same user abilities path that
 * FormMedicalActivity uses. onCreate binds and clears the fields and hands submission to a
 * listener holding this activity. callWebservice turns the current text into a JSON body tagged
 * "other" and queues a POST with response and error listeners bound back to this screen.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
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

public class FormOtherActivity extends Activity {
    Button submitButton;
    EditText firstName, lastName,
            nationalId, talent, province, city, sex, tel,
            email;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    LinearLayout bottomLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_other);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        titleView = findViewById(R.id.tvTitle);
        // The title is a fixed string set here rather than in the layout.
        titleView.setText("سایر توانایی ها");
        ImageView closeButton = findViewById(R.id.icClose);
        closeButton.setOnClickListener(new FormOtherCloseListener(this));

        sex = findViewById(R.id.editSex);
        // Fields are blanked so the form always opens empty.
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
        talent = findViewById(R.id.editTalent);
        talent.setText("");
        province = findViewById(R.id.editProvince);
        province.setText("");
        city = findViewById(R.id.editCity);
        city.setText("");

        bottomLayout = findViewById(R.id.bottomLayout);

        submitButton = findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new FormOtherSubmitListener(this));
    }

    /**
     * Reads the fields at call time, so it must run after onCreate. If a put throws, later keys
     * are dropped and the partial body is still queued.
     */
    public void callWebservice() {
        JSONObject item = new JSONObject();
        try {
            item.put("firstName", firstName.getText().toString());
            item.put("lastName", lastName.getText().toString());
            item.put("nationalId", nationalId.getText().toString());
            item.put("talent", talent.getText().toString());
            item.put("province", province.getText().toString());
            item.put("email", email.getText().toString());
            item.put("city", city.getText().toString());
            item.put("tel", tel.getText().toString());
            item.put("sex", sex.getText().toString());
            // This tag separates these entries from the "medical" ones posted to the same path.
            item.put("type", "other");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // For user id 42 the path ends in "42/abilities", the same path the medical form uses.
            String url = App.URL_BASE + CommonUtility.getUserId() + "/abilities";
            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue queue = App.requestQueue;
            String requestBody = item.toString();

            prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
            prefsEditor = prefs.edit();

            // The response and error listeners receive this activity, so outcomes are handled
            // against this screen.
            FormOtherRequest stringRequest = new FormOtherRequest(this, Request.Method.POST, url, new FormOtherResponseListener(this), new FormOtherErrorListener(this), requestBody);
            queue.add(stringRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    TextView titleView;
}
