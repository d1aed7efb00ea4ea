package vellenor.dreamapps.ir.koobbashim.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

/**
 * Posts the education form as JSON, with the stored JWT.
 */
class EducationSubmitRequest extends StringRequest {

    final FormEducationActivity owner;
    final String body;

    EducationSubmitRequest(FormEducationActivity owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        return body.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "JWT " + CommonUtility.getUserToken());
        return headers;
    }
}
