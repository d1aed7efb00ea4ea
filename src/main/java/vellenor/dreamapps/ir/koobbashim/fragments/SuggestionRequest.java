/*
 * Volley request that sends a work suggestion as a JSON body and keeps the click listener that
 * built it.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.webservice.JsonBodyRequest;

/**
 * Posts a work suggestion as JSON, with the stored JWT.
 */
class SuggestionRequest extends JsonBodyRequest {

    final SendSuggestionClickListener owner;

    SuggestionRequest(SendSuggestionClickListener owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        // Method, url, listeners and body go to JsonBodyRequest unchanged; owner is only stored
        // here.
        super(method, url, listener, errorListener, body);
        this.owner = owner;
    }
}
