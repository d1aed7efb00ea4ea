/*
 * Gson type token yielding WebServiceResponseNetwork, into which the network list request's result
 * is parsed and then kept as fragment.response.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork;

class NetworkDataType extends TypeToken<WebServiceResponseNetwork>
{

    final NetworkRequestStateListener listener;
    NetworkDataType(NetworkRequestStateListener listener)
    {
        this.listener = listener;
    }
}
