/*
 * Passes method, URL, listeners and body straight to JsonBodyRequest for the lawyer form, and
 * keeps the FormLawyerActivity that created the request in a final field.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.webservice.JsonBodyRequest;

/**
 * Posts the lawyer form as JSON, with the stored JWT.
 */
class FormLawyerRequest extends JsonBodyRequest {

    final FormLawyerActivity owner;

    FormLawyerRequest(FormLawyerActivity owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener, body);
        this.owner = owner;
    }
}
