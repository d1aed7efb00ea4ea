package vellenor.dreamapps.ir.koobbashim.fragments;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.webservice.JsonBodyRequest;

/**
 * Posts the phone number as JSON; the JWT is empty before registration ends.
 */
class PhoneNumberRequest extends JsonBodyRequest {

    final FragmentRegisterEnterPhoneNumber owner;

    PhoneNumberRequest(FragmentRegisterEnterPhoneNumber owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener, body);
        this.owner = owner;
    }
}
