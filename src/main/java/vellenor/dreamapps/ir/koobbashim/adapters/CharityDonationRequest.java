package vellenor.dreamapps.ir.koobbashim.adapters;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.webservice.JsonBodyRequest;

/**
 * Posts the chosen donation package as JSON, with the stored JWT.
 */
class CharityDonationRequest extends JsonBodyRequest {

    final CharityAdapter owner;

    CharityDonationRequest(CharityAdapter owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener, body);
        this.owner = owner;
    }
}
