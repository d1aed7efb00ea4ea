/*
 * Receives broadcasts that carry a socket message and turns each one into a network item for
 * FragmentGoodnessNetwork. The "message" extra is stored on the fragment and parsed with Gson as a
 * WebServiceResponseSocket. Its data field is then parsed again as a
 * WebServiceResponseNetwork.NetworkItem, and an AddNetworkItemRunnable is posted to the fragment's
 * handler.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseSocket;

class GoodnessNetworkReceiver extends BroadcastReceiver {

    final FragmentGoodnessNetwork network;

    GoodnessNetworkReceiver(final FragmentGoodnessNetwork fragment) {
        this.network = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // The raw message is stored on the fragment before any parsing happens.
        network.socketMessage = extras.getString("message");

        Gson gson = new Gson();
        WebServiceResponseSocket responseSocket = gson.fromJson(network.socketMessage, new SocketResponseType(this).getType());
        // This is the second parse: the item is read out of the socket response's data field,
        // using the type from NetworkItemType.
        final WebServiceResponseNetwork.NetworkItem networkItem = gson.fromJson(responseSocket.data, new NetworkItemType(this).getType());

        // hand the received item to the fragment's handler
        network.handler.post(new AddNetworkItemRunnable(this,networkItem));
    }
}
