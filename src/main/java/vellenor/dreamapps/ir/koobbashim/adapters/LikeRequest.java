package vellenor.dreamapps.ir.koobbashim.adapters;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.webservice.JsonBodyRequest;

/**
 * Posts a reaction to a feed post as JSON, with the stored JWT.
 */
class LikeRequest extends JsonBodyRequest {

    LikeRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener, body);
    }
}
