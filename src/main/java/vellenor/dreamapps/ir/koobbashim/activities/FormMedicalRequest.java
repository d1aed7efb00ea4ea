/*
 * Passes method, URL, listeners and body straight to JsonBodyRequest for the medical form, and
 * keeps the FormMedicalActivity that created the request in a final field.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.webservice.JsonBodyRequest;

/**
 * Posts the medical form as JSON, with the stored JWT.
 */
class FormMedicalRequest extends JsonBodyRequest {

    final FormMedicalActivity owner;

    FormMedicalRequest(FormMedicalActivity owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener, body);
        this.owner = owner;
    }
}
