/*
 * Adapts the web-service state callbacks for the submit request started by CsrSubmitClickListener.
 * The response object is cast to WebServiceResponse and handed to handleResponse, and errors are
 * only logged.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.util.Log;

import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class CsrResponseListener implements OnRequestStateChange {

    /**
     * The click listener that created this instance. It is stored but not read here.
     */
    final CsrSubmitClickListener clickListener;

    CsrResponseListener(CsrSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResponse(Object response) {
        // This cast throws ClassCastException if the web service delivers any other type.
        handleResponse((WebServiceResponse) response);

    }

    public void handleResponse(WebServiceResponse webServiceResponse) {

    }

    @Override
    public void onError(VolleyError error) {
        // Log.i rejects a null message, and many Volley errors carry none
        Log.i("sfs",String.valueOf(error.getMessage()));
        // This second, fixed log line still marks that an error happened even when the message was
        // null.
        Log.i("sfs","error");
    }
}
