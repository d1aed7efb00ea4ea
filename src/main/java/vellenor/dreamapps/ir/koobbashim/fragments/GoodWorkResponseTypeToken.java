package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS;

/**
 ad-hoc type token class to deserialize a recieved json to object
 */
class GoodWorkResponseTypeToken extends TypeToken<WebServiceResponseWORKS>

{
    /**
     * The WebServiceResponseWORKS type argument alone decides getType(); the listener field has no
     * part in it.
     */
    final GoodWorkResponseListener listener;

    GoodWorkResponseTypeToken(GoodWorkResponseListener listner){
        listener = listner;
    }

}
