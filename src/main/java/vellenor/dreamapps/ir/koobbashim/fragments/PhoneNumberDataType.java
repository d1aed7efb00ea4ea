/*
 * Gson type token yielding WebServiceResponseRegistration, the payload whose data.id the
 * phone-number listener reads from the response's result field.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseRegistration;

class PhoneNumberDataType extends TypeToken<WebServiceResponseRegistration>
{

    final PhoneNumberResponseListener listener;
    PhoneNumberDataType(PhoneNumberResponseListener listener)
    {
        this.listener = listener;
    }
}
