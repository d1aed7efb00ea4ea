package vellenor.dreamapps.ir.koobbashim.fragments;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.adapters.MyGoodWorkAdapterItem;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

/**
 a listener to know of web-service-call status
 */
class GoodWorkResponseListener implements OnRequestStateChange{

    final FragmentMyGoodWork fragment;

    GoodWorkResponseListener(FragmentMyGoodWork frag){
        fragment = frag;
    }

    @Override
    public void onResponse(Object obj){
        // The cast assumes callers always pass a WebServiceResponse; anything else throws
        // ClassCastException.
        handleResponse((WebServiceResponse) obj);
    }

    @Override
    public void onStart(){
    }

    /**
     * to be called when receive a response from the web service
     * @param response WebServiceResponse object containing the response
     */
    public void handleResponse(WebServiceResponse response){
        // get the JSON in response and deserialize it using GSON
        Gson gson = new Gson();
        // Subclassing TypeToken fixes WebServiceResponseWORKS as the target type, so Gson builds
        // the typed data list instead of generic maps.
        Type listType = new GoodWorkResponseTypeToken(this).getType();
        WebServiceResponseWORKS wsResponse = gson.fromJson(response.result, listType);

        // Each response replaces the previous adapter, so goodWorkList shows only the latest
        // result.
        fragment.goodWorkAdapter = new MyGoodWorkAdapterItem(wsResponse.data);
        fragment.goodWorkList.setAdapter(fragment.goodWorkAdapter);
        fragment.goodWorkAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(VolleyError v){
     // String.valueOf turns a null message into the text "null", so Log.i always receives a
     // string.
     Log.i("sfs",String.valueOf(v.getMessage()));
        Log.i("sfs","error");
    }
}
