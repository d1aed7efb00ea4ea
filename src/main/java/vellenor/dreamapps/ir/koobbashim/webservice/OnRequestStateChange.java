package vellenor.dreamapps.ir.koobbashim.webservice;

import com.android.volley.VolleyError;

/**
 * Hears one WebService request: onStart when it starts, then onResponse with the parsed body or
 * onError.
 */
public interface OnRequestStateChange {
    void onStart();

    void onResponse(Object response);

    void onError(VolleyError error);
}
