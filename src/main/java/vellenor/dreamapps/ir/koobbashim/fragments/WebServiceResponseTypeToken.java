/*
 * Gives Gson the full type of WebServiceResponse through a TypeToken subclass; the fragment it
 * holds plays no part in that type.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class WebServiceResponseTypeToken extends TypeToken<WebServiceResponse> {

    final FragmentMyGoodWork fragment;

    WebServiceResponseTypeToken(final FragmentMyGoodWork fragment){
        this.fragment = fragment;
    }
}
