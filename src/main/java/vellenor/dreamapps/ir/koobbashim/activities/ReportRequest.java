package vellenor.dreamapps.ir.koobbashim.activities;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.webservice.JsonBodyRequest;

/**
 * Posts a report of a post as JSON, with the stored JWT.
 */
class ReportRequest extends JsonBodyRequest {

    final ReportActivity owner;

    ReportRequest(ReportActivity owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener, body);
        this.owner = owner;
    }
}
