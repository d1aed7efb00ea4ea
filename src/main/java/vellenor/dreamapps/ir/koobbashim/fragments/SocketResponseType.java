/*
 * Gson type token yielding WebServiceResponseSocket, tied to a GoodnessNetworkReceiver; getType()
 * reads it from this subclass's generic superclass.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseSocket;

class SocketResponseType extends TypeToken<WebServiceResponseSocket>
{

    final GoodnessNetworkReceiver owner;
    SocketResponseType(GoodnessNetworkReceiver owner)
    {
        this.owner = owner;
    }
}
