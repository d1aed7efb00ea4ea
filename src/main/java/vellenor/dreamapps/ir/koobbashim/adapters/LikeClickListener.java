/*
 * Applies the plain like reaction to a feed item: it shows the like sticker, closes the reaction
 * panel and records sticker 1 on the item, then counts the like once per post and sends it to the
 * server.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork.NetworkItem;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class LikeClickListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;
    final NetworkItem item;

    LikeClickListener(NetworkItemViewHolder holder, NetworkItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.imgLike = R.drawable.like;
        holder.stickerButton.setBackgroundResource(R.drawable.like);
        holder.stickerPanel.setVisibility(View.GONE);
        item.sticker = 1;

        // The flag is keyed by post id in the default preferences, kept in NetworkAdapterItem's
        // shared static field; a tap on an already counted post skips the count, broadcast and
        // write.
        NetworkAdapterItem.preferences = PreferenceManager.getDefaultSharedPreferences(App.currentActivity);
        boolean isClicked = NetworkAdapterItem.preferences.getBoolean(item.id, false);
        if (!isClicked) {
            item.likes = item.likes + 1;
            Intent intent = new Intent("plusLike");
            intent.putExtra("message", "nothing");
            LocalBroadcastManager.getInstance(App.currentActivity).sendBroadcast(intent);
            SharedPreferences.Editor editor = NetworkAdapterItem.preferences.edit();
            editor.putBoolean(item.id, true);
            // commit writes at once, so the next tap on this post already finds the flag set.
            editor.commit();
        }
        // Runs on every tap, counted or not, sending 1, the same value stored in item.sticker
        // above.
        NetworkAdapterItem.callListWebService(1, item.id);
    }
}
