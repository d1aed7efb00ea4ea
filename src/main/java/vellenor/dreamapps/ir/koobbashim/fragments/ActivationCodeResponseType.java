/*
 * Gson type token yielding WebServiceResponse, the envelope type the activation listener parses
 * first before decoding its result field.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class ActivationCodeResponseType extends TypeToken<WebServiceResponse>
{

    final ActivationCodeResponseListener listener;
    ActivationCodeResponseType(ActivationCodeResponseListener listener)
    {
        this.listener = listener;
    }
}
