/*
 * Gson type token for WebServiceResponse; it keeps a reference to the Esfand fragment.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class EsfandResponseTypeToken extends TypeToken<WebServiceResponse> {
    final FragmentEsfand fragment;

    EsfandResponseTypeToken(FragmentEsfand fragment) {
        this.fragment = fragment;
    }
}
