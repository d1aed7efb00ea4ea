package vellenor.dreamapps.ir.koobbashim.adapters;

import com.android.volley.Response;

// Note that the listener method expects an object of type String.
final class StringResponseListener implements Response.Listener<String> {
    /**
     * Volley calls this on the main thread with the response body and forwards it to
     * handleResponse, which has an empty body.
     */
    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
    }
}
