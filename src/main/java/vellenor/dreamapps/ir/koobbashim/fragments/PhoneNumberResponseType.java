/*
 * Gson type token yielding WebServiceResponse, the envelope parsed first from the phone-number
 * reply before its result field is decoded.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class PhoneNumberResponseType extends TypeToken<WebServiceResponse>
{

    final PhoneNumberResponseListener listener;
    PhoneNumberResponseType(PhoneNumberResponseListener listener)
    {
        this.listener = listener;
    }
}
