/*
 * Shows a loading state when the agreement request starts, and on failure stops it with a retry
 * listener and the activity's error message. On success it ends loading, turns the envelope's
 * result into WebServiceResponseAgreement and passes its data to showMeetups.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseAgreement;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

/**
 * Handles loading, retry and result display for the meetups request.
 */
class AgreementRequestStateListener implements OnRequestStateChange {

    final AgreementActivity activity;

    AgreementRequestStateListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadingHandler.startLoading();
    }

    @Override
    public void onError(VolleyError error) {
        // A new AgreementRetryListener is built around this listener on each failure.
        activity.loadingHandler.stopLoading(new AgreementRetryListener(this), activity.errorMessage);
    }

    @Override
    public void onResponse(Object response) {
        // The cast holds only if WebService was given the WebServiceResponse type; any other
        // object throws ClassCastException.
        showAgreement((WebServiceResponse) response);
    }

    public void showAgreement(WebServiceResponse response) {
        activity.loadingHandler.endLoading();

        // getType yields the token's type argument, WebServiceResponseAgreement.
        Type type = new AgreementDataType(this).getType();
        // response.result is parsed a second time; only its data part reaches the activity.
        WebServiceResponseAgreement wsResult = new Gson().fromJson(response.result, type);
        activity.showMeetups(wsResult.data);
    }
}
