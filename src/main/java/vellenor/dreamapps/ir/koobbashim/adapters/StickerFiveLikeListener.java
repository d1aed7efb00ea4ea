/*
 * Applies sticker 5, the angry drawable, to one network item when tapped. It updates the item and
 * the holder's button, then hides the sticker panel. It counts a like once per item id, then
 * reports the choice to the server.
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

class StickerFiveLikeListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;
    final WebServiceResponseNetwork.NetworkItem item;

    StickerFiveLikeListener(NetworkItemViewHolder holder, WebServiceResponseNetwork.NetworkItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.imgLike = R.drawable.angry;
        holder.stickerButton.setBackgroundResource(R.drawable.angry);
        holder.stickerPanel.setVisibility(View.GONE);
        item.sticker = 5;

        // The shared static preferences are reloaded from the current activity on every tap.
        NetworkAdapterItem.preferences = PreferenceManager.getDefaultSharedPreferences(App.currentActivity);

        // On the first tap for an id, likes rises by one, a local "plusLike" broadcast goes out,
        // and a true flag is stored under the id with a synchronous commit.
        if (!NetworkAdapterItem.preferences.getBoolean(item.id, false)) {
            item.likes = item.likes + 1;
            Intent intent = new Intent("plusLike");
            intent.putExtra("message", "nothing");
            LocalBroadcastManager.getInstance(App.currentActivity).sendBroadcast(intent);

            SharedPreferences.Editor edit = NetworkAdapterItem.preferences.edit();
            edit.putBoolean(item.id, true);
            edit.commit();
        }
        // This runs on every tap, so switching stickers still reports the new number without
        // adding a like.
        NetworkAdapterItem.callListWebService(5,item.id);
    }
}
