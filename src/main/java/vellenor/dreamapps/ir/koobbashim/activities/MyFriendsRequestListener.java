/*
 * Handles the callbacks of the friends request. onStart starts the activity's loading handler, and
 * onResponse casts the payload to WebServiceResponse, ends loading, parses its result as
 * FriendsList and passes the person list to showFriends. onError stops loading with a
 * MyFriendsRefreshListener so the user can retry. A missing body or list is replaced by a new
 * empty ArrayList, so showFriends always receives a non-null list.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.model.FriendsList;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class MyFriendsRequestListener implements OnRequestStateChange {
    final MyFriendsActivity activity;

    MyFriendsRequestListener(MyFriendsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException if anything other than a WebServiceResponse is
        // delivered.
        handleFriendsResponse((WebServiceResponse) response);

    }

    @Override
    public void onStart() {
        activity.loadingHandler.startLoading();

    }

    public void handleFriendsResponse(WebServiceResponse webServiceResponse) {

        activity.loadingHandler.endLoading();

        Gson gson = new Gson();
        Type type = new MyFriendsListType(this).getType();
        // result holds FriendsList JSON. A null or empty string (no payload) makes Gson return
        // null here, and the list is then shown empty.
        FriendsList response = gson.fromJson(webServiceResponse.result, type);
        Log.i("sfs", "error");
        activity.showFriends(response == null || response.data == null ? new ArrayList<FriendsList.Person>() : response.data);

    }

    @Override
    public void onError(VolleyError error) {

        activity.loadingHandler.stopLoading(new MyFriendsRefreshListener(this), activity.errorMessage);

        Log.i("sfs", String.valueOf(error.getMessage()));
        Log.i("sfs", "error");

    }
}
