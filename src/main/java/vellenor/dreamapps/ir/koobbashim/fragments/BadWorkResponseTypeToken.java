package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS;

/**
 ad-hoc type token class to deserialize a recieved json to object
 */
class BadWorkResponseTypeToken extends TypeToken<WebServiceResponseWORKS>

{
    /**
     * As in GoodWorkResponseTypeToken, only the WebServiceResponseWORKS type argument matters to
     * getType(); the listener is not read.
     */
    final BadWorkResponseListener listener;

    BadWorkResponseTypeToken(BadWorkResponseListener listner){
        listener = listner;
    }


}
