/*
 * Turns a successful text reply into the service's model object with Gson and hands it to the
 * listener; a malformed or empty body becomes a ParseError instead.
 */
package vellenor.dreamapps.ir.koobbashim.webservice;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses the body as the service's type; a body that gives no object goes to onError instead.
 */
class WebServiceResponseListener implements Response.Listener<String> {

    final WebService<?> service;

    WebServiceResponseListener(WebService<?> service) {
        this.service = service;
    }

    @Override
    public void onResponse(String body) {
        Object response;
        try {
            response = new Gson().fromJson(body, service.type);
        } catch (JsonParseException e) {
            service.listener.onError(new ParseError(e));
            return;
        }
        // Gson returns null for an empty body instead of throwing, so this check handles that
        // case.
        if (response == null) {
            service.listener.onError(new ParseError());
            return;
        }
        service.listener.onResponse(response);
    }
}
