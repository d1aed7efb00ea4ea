/*
 * Sends a ready-made JSON string as the request body through Volley and adds a JWT Authorization
 * header built from the stored user token.
 */
package vellenor.dreamapps.ir.koobbashim.webservice;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

/**
 * A request whose body is JSON text, sent with the stored JWT; the reply comes back as text.
 */
public class JsonBodyRequest extends StringRequest {

    final String body;

    public JsonBodyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // Encoded as UTF-8 to match the charset named in getBodyContentType; a null body throws
        // here.
        return body.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Builds a new map on each call, so the token is read when Volley asks for headers, not
        // when the request is built.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + CommonUtility.getUserToken());
        return headers;
    }
}
