/*
 * Drives the network list request's lifecycle: onStart shows loading, a response replaces the
 * fragment's parsed data and list adapter, and an error swaps loading for a retry message.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import vellenor.dreamapps.ir.koobbashim.adapters.NetworkAdapterItem;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

/**
 * Loads the network list, with the loading view shown while the request runs.
 */
class NetworkRequestStateListener
        implements OnRequestStateChange
{

    final FragmentGoodnessNetwork fragment;
    NetworkRequestStateListener(FragmentGoodnessNetwork goodnessNetwork)
    {
        fragment = goodnessNetwork;
    }

    @Override
    public void onResponse(Object x) {
        handleResponse((WebServiceResponse) x);
    }

    @Override
    public void onStart()
    {
        fragment.loadingHandler.startLoading();
    }

    public void handleResponse(WebServiceResponse response)
    {
        fragment.loadingHandler.endLoading();
        Gson gson = new Gson();
        // The parsed result replaces fragment.response on each call, so earlier list data is
        // dropped.
        fragment.response = gson.fromJson(response.result,
                new NetworkDataType(this).getType());
        // A new adapter is built over the fresh response.data instead of the old adapter being
        // updated.
        fragment.adapter = new NetworkAdapterItem(fragment.response.data);
        fragment.listView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
        // Scrolls to pageIndex, the position PositionReceiver stored from its broadcast, or 0 when
        // that extra was absent.
        fragment.listView.setSelection(fragment.pageIndex);
    }

    @Override
    public void onError(VolleyError error)
    {
        fragment.loadingHandler.stopLoading(new NetworkRefreshListener(this), "خطای اتصال به شبکه");
    }
}
