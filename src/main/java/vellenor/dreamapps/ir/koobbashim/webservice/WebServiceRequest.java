package vellenor.dreamapps.ir.koobbashim.webservice;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * The Volley request of a WebService: its headers and form parameters go out with it.
 */
class WebServiceRequest extends StringRequest {

    final WebService<?> service;

    WebServiceRequest(WebService<?> service) {
        super(service.method, service.url, new WebServiceResponseListener(service), new WebServiceErrorListener(service));
        this.service = service;
    }

    @Override
    public Map<String, String> getHeaders() {
        return service.headers;
    }

    @Override
    protected Map<String, String> getParams() {
        return service.params;
    }
}
