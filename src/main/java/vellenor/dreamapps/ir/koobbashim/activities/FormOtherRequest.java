/*
 * Passes method, URL, listeners and body straight to JsonBodyRequest for the other-talents form,
 * and keeps the FormOtherActivity that created the request in a final field.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.webservice.JsonBodyRequest;

/**
 * Posts the other-talent form as JSON, with the stored JWT.
 */
class FormOtherRequest extends JsonBodyRequest {

    final FormOtherActivity owner;

    FormOtherRequest(FormOtherActivity owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener, body);
        this.owner = owner;
    }
}
