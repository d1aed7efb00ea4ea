/*
 * Report screen. onCreate takes userId and postId from the intent and fetches that user's profile
 * with the JWT, passing the reply to ReportProfileCallback. A send click posts a JSON body with
 * both ids to the current user's report URL through App.requestQueue. Its outcome goes to
 * ReportSuccessListener or ReportErrorListener.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends Activity implements View.OnClickListener {

    Button sendButton;
    Typeface typeface;
    TextView phoneNumberView, userNameView;
    LoadingHandler loadingHandler;
    ImageView photoView;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    String errorMessage = "";
    /**
     * Both ids come from intent extras and are null when the starting intent did not supply them.
     */
    String userId       = "";
    String postId      = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        Intent intent   = getIntent();
        userId          = intent.getStringExtra("userId");
        postId         = intent.getStringExtra("postId");

        sendButton              = findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);

        loadingHandler          = new LoadingHandler(this, findViewById(R.id.layout), LoadingHandler.LOADING_TRANSPARENCY_HALF);
        photoView               = findViewById(R.id.photo);
        phoneNumberView         = findViewById(R.id.name);
        userNameView            = findViewById(R.id.phone);

        typeface 		= Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        phoneNumberView.setTypeface(typeface);
        userNameView.setTypeface(typeface);


        // The profile is fetched once, from onCreate.
        callWebService();


        // The photo view shares this listener, but onClick acts only on send_button, so photo
        // clicks fall to the default case and do nothing.
        photoView.setOnClickListener(this);

    }

    public void callWebService() {
        // Both branches set errorMessage; when online it holds the server error text.
        if (!AppConfig.isNetworkConnected(ReportActivity.this))
            errorMessage = "خطای اتصال به شبکه";
        else
            errorMessage = "خطای اتصال به سرور";

        // Fetches the profile of the userId extra, while sendReport posts under
        // CommonUtility.getUserId(), so the two ids can differ.
        new WebService<>(ReportActivity.this, Request.Method.GET, App.URL_BASE + userId + "/profiles", new ReportResponseType(this).getType(), new ReportProfileCallback(this)
        ).addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken()).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_button: {
                sendReport();
                break;
            }
            default: {
                break;
            }

        }
    }

    public void sendReport() {
        // The body is {"id": userId, "postId": postId}. org.json's put removes a key whose value
        // is null, so a missing extra leaves that key out.
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("id", userId);
            postJson.put("postId", postId);
        } catch (JSONException e) {
            // A JSONException here is only logged, and the request still goes out with whatever
            // was already put.
            e.printStackTrace();
        }

        try {
            // Sent through the app's one queue, so no new dispatcher threads start per send.
            String requestBody= postJson.toString();
            preferences                 = PreferenceManager.getDefaultSharedPreferences(App.context);
            preferencesEditor           = preferences.edit();

            // ReportSuccessListener receives the reply and ReportErrorListener any failure; both
            // hold this activity.
            App.requestQueue.add(new ReportRequest(ReportActivity.this, Request.Method.POST, App.URL_BASE + CommonUtility.getUserId() + "/report", new ReportSuccessListener(this), new ReportErrorListener(this), requestBody));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
