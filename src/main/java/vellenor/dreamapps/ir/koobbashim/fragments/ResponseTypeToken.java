package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

/**
 ad-hoc type token class to deserialize a recieved json to object
 */
class ResponseTypeToken extends TypeToken<WebServiceResponse>
{
    /**
     * Captures WebServiceResponse for Gson; the fragment reference does not change the captured
     * type.
     */
    final FragmentMyGoodWork fragment;

    ResponseTypeToken(FragmentMyGoodWork frag){
       fragment = frag;
    }

}
