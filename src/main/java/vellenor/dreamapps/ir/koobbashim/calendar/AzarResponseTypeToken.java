/*
 * Gson type token for WebServiceResponse; it keeps a reference to the Azar fragment.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class AzarResponseTypeToken extends TypeToken<WebServiceResponse> {
    final FragmentAzar fragment;

    AzarResponseTypeToken(FragmentAzar fragment) {
        this.fragment = fragment;
    }
}
