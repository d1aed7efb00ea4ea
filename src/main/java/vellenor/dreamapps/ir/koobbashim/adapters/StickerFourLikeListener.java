/*
 * Applies sticker 4, the big_smile drawable, to one network item when tapped. It updates the
 * item's imgLike and the holder's button, then closes the sticker panel. It adds a like only for
 * an id not yet flagged in preferences, then sends the choice to the server.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class StickerFourLikeListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;
    final WebServiceResponseNetwork.NetworkItem item;

    StickerFourLikeListener(NetworkItemViewHolder holder, WebServiceResponseNetwork.NetworkItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.imgLike = R.drawable.big_smile;
        holder.stickerButton.setBackgroundResource(R.drawable.big_smile);
        holder.stickerPanel.setVisibility(View.GONE);

        item.sticker = 4;
        // The static preferences field is reassigned here on each tap before it is read.
        NetworkAdapterItem.preferences = PreferenceManager.getDefaultSharedPreferences(App.currentActivity);

        // A stored true under item.id means the like was already counted, so only the sticker
        // changes.
        if (!NetworkAdapterItem.preferences.getBoolean(item.id, false)) {
            item.likes = item.likes + 1;
            Intent intent = new Intent("plusLike");
            intent.putExtra("message", "nothing");
            LocalBroadcastManager.getInstance(App.currentActivity).sendBroadcast(intent);

            SharedPreferences.Editor edit = NetworkAdapterItem.preferences.edit();
            edit.putBoolean(item.id, true);
            // commit() writes synchronously, so the flag is stored before the web service call
            // below.
            edit.commit();
        }
        // Sticker number 4 and the item id are sent on every tap, whether or not a like was added.
        NetworkAdapterItem.callListWebService(4,item.id);
    }
}
