/*
 * Gson type token for WebServiceResponse; it keeps a reference to the Dey fragment.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class DeyResponseTypeToken extends TypeToken<WebServiceResponse> {
    final FragmentDey fragment;

    DeyResponseTypeToken(FragmentDey fragment) {
        this.fragment = fragment;
    }
}
