/*
 * Gson type token for WebServiceResponse; it keeps a reference to the Bahman fragment.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class BahmanResponseTypeToken extends TypeToken<WebServiceResponse> {
    final FragmentBahman fragment;

    BahmanResponseTypeToken(FragmentBahman fragment) {
        this.fragment = fragment;
    }
}
