/*
 * Gson type token yielding WebServiceResponseNetwork.NetworkItem, tied to a
 * GoodnessNetworkReceiver; getType() reads the type from this subclass's generic superclass.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork;

class NetworkItemType extends TypeToken<WebServiceResponseNetwork.NetworkItem>
{

    final GoodnessNetworkReceiver owner;
    NetworkItemType(GoodnessNetworkReceiver owner)
    {
        this.owner = owner;
    }
}
