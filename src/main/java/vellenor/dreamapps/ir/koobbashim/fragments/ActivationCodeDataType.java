/*
 * Gson type token for WebServiceResponseRegistrationEnterName; getType() reads that type argument
 * from this subclass's generic superclass, so the activation result parses into it.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseRegistrationEnterName;

class ActivationCodeDataType extends TypeToken<WebServiceResponseRegistrationEnterName>
{

    final ActivationCodeResponseListener listener;
    ActivationCodeDataType(ActivationCodeResponseListener listener)
    {
        this.listener = listener;
    }
}
