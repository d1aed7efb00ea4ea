/*
 * A JsonBodyRequest that also keeps the comments screen that created it; method, URL, both
 * listeners and the body go to the parent constructor unchanged.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.webservice.JsonBodyRequest;

/**
 * Posts a comment as JSON, with the stored JWT.
 */
class CommentsPostRequest extends JsonBodyRequest {

    final CommentsActivity owner;

    CommentsPostRequest(CommentsActivity owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener, body);
        this.owner = owner;
    }
}
