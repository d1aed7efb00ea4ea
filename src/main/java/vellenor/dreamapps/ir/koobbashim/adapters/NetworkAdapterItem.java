/*
 * Shows NetworkItem rows in social_network_item, binding each through NetworkItemViewHolder, and
 * posts a like for a feed entry through a static helper. That helper builds a JSON body holding a
 * sticker number and queues a POST on the shared App.requestQueue. The results go to
 * StringResponseListener and VolleyErrorListener.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork.NetworkItem;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class is for social network page adapter, we used
 * this adapter to show network list to user
 */

public class NetworkAdapterItem extends ArrayAdapter<NetworkItem> {
    Animation animation = null;
    static SharedPreferences settings, preferences;
    /**
     * Static, so each new instance replaces the copy that every instance sees.
     */
    private static ArrayList<NetworkItem> networkItems;
    static SharedPreferences.Editor preferencesEditor;


    /**
     * The base adapter shows objects directly, while networkItems gets its own copy of the
     * entries.
     */
    public NetworkAdapterItem(ArrayList<NetworkItem> objects) {
        super(App.context, R.layout.social_network_item, objects);
        networkItems = new ArrayList<NetworkItem>();
        networkItems.addAll(objects);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NetworkItem item = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) App.currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.social_network_item, null);
        }


        NetworkItemViewHolder holder = null;

        // Inflates a fresh row and stores its holder as the tag only when no view is offered for
        // reuse.
        if (convertView == null) {
            convertView = ((LayoutInflater) App.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.social_network_item, parent, false);
            holder = new NetworkItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NetworkItemViewHolder) convertView.getTag();
        }

        holder.bind(this, item, position);
        return convertView;
    }

    /**
     * Posts a like with the given sticker for feed entry id and always returns false; the reply is
     * handled asynchronously by the Volley listeners, not by this return value.
     */
    public static boolean callListWebService(int sticker, String id) {
        // When offline this only shows a short toast; the request is still built and queued
        // afterwards.
        if (!AppConfig.isNetworkConnected(App.currentActivity))
            Toast.makeText(App.context, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647", Toast.LENGTH_SHORT).show();

        // The body is a single field, e.g. sticker 3 gives {"sticker":3}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("sticker", sticker);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        try {
            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue queue = App.requestQueue;

            String json = obj.toString();
            // These static fields are replaced on every call.
            preferences = PreferenceManager.getDefaultSharedPreferences(App.context);
            preferencesEditor = preferences.edit();
            VolleyErrorListener errorListener = new VolleyErrorListener();
            StringResponseListener answer = new StringResponseListener();
            // The URL joins base, user id and feed id, e.g. user "7" and id "42" give URL_BASE +
            // "7/feed/42/likes".
            LikeRequest jsonStringRequest = new LikeRequest(
                    Request.Method.POST,
                    App.URL_BASE + CommonUtility.getUserId() + "/feed/" + id + "/likes",
                    answer,
                    errorListener,
                    json);

            queue.add(jsonStringRequest);
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Exceptions from building or queueing are only printed, so failures never reach the
        // caller.
        return false;
    }
}
