/*
 * Passes a Volley failure of a WebService request, unchanged, to that service's listener.onError.
 */
package vellenor.dreamapps.ir.koobbashim.webservice;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WebServiceErrorListener implements Response.ErrorListener {

    final WebService<?> service;

    WebServiceErrorListener(WebService<?> service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        service.listener.onError(error);
    }
}
