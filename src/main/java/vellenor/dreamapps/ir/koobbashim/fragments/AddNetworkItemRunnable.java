package vellenor.dreamapps.ir.koobbashim.fragments;

import vellenor.dreamapps.ir.koobbashim.adapters.NetworkAdapterItem;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork;

/**
 * Prepends one received item to the network list and rebuilds the adapter around it.
 */
class AddNetworkItemRunnable
        implements Runnable
{

    final GoodnessNetworkReceiver owner;
    final WebServiceResponseNetwork.NetworkItem item;

    AddNetworkItemRunnable(GoodnessNetworkReceiver receiver, WebServiceResponseNetwork.NetworkItem networkItem)
    {
        owner = receiver;
        item = networkItem;
    }

    @Override
    public void run()
    {
        // With no list loaded yet, a new one-item list is built and kept as response.data, so the
        // next item goes on top of it.
        if (owner.network.response.data == null)
        {
            owner.network.adapter = new NetworkAdapterItem(owner.network.response.data = new NetworkItemList(this));
            owner.network.listView.setAdapter(owner.network.adapter);
            owner.network.adapter.notifyDataSetChanged();
        } else
        {
            // Index 0 puts the newest item at the top.
            owner.network.response.data.add(0, item);
            owner.network.adapter = new NetworkAdapterItem(owner.network.response.data);
            owner.network.listView.setAdapter(owner.network.adapter);
            owner.network.adapter.notifyDataSetChanged();
        }
    }
}
