package vellenor.dreamapps.ir.koobbashim.fragments;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.adapters.MyGoodWorkAdapterItemDoNot;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

/**
 a listener to know of web-service-call status
 */
class BadWorkResponseListener implements OnRequestStateChange{

    final FragmentMyGoodWork fragment;

        BadWorkResponseListener(FragmentMyGoodWork frag){
        fragment = frag;
    }

    @Override
    public void onResponse(Object obj){
         handleResponse((WebServiceResponse) obj);
    }

    @Override
    public void onStart(){
        // Puts up the spinning loading screen when the request starts; handleResponse hides it and
        // onError turns it into a retry prompt.
        fragment.loadingHandler.startLoading();
    }

    /**
     * to be called when receive a response from the web service
     * @param response WebServiceResponse object containing the response
     */
    public void handleResponse(WebServiceResponse response){
        // get the JSON in response and deserialize it using GSON
        Gson gson = new Gson();
        Type listType = new BadWorkResponseTypeToken(this).getType();
        WebServiceResponseWORKS  wsResponse = gson.fromJson(response.result, listType);

        // Loading ends only after parsing, so a parse exception leaves the overlay showing.
        fragment.loadingHandler.endLoading();

        // This listener fills badWorkList, not goodWorkList, and replaces its adapter on every
        // response.
        fragment.badWorkAdapter = new MyGoodWorkAdapterItemDoNot(wsResponse.data);
        fragment.badWorkList.setAdapter(fragment.badWorkAdapter);
        fragment.badWorkAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(VolleyError v){
        // Keeps the overlay visible, swapping in a refresh icon and the fragment's error message;
        // tapping it retries through RetryClickListener.
        fragment.loadingHandler.stopLoading(new RetryClickListener(this), fragment.errorMessage);
        Log.i("sfs",String.valueOf(v.getMessage()));
        Log.i("sfs","error");
    }
}
