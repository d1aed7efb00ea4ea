/*
 * Applies sticker 2, the broken_heart drawable, to one network item when tapped. It updates the
 * item and the holder's button, then hides the sticker panel. It adds one like the first time an
 * id is tapped, then reports sticker 2 to the server.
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

class StickerTwoLikeListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;
    final WebServiceResponseNetwork.NetworkItem item;

    StickerTwoLikeListener(NetworkItemViewHolder holder, WebServiceResponseNetwork.NetworkItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.imgLike = R.drawable.broken_heart;
        holder.stickerButton.setBackgroundResource(R.drawable.broken_heart);
        holder.stickerPanel.setVisibility(View.GONE);
        item.sticker = 2;
        // The static preferences field is refreshed from the current activity before the flag is
        // read.
        NetworkAdapterItem.preferences = PreferenceManager.getDefaultSharedPreferences(App.currentActivity);
        // only the first like of an item counts
        if (!NetworkAdapterItem.preferences.getBoolean(item.id, false)) {
            // For example, likes 7 becomes 8 here, and a second tap on any sticker leaves it at 8.
            item.likes = item.likes + 1;

            Intent intent = new Intent("plusLike");
            intent.putExtra("message", "nothing");
            // The "plusLike" intent goes only to in-process receivers registered with
            // LocalBroadcastManager.
            LocalBroadcastManager.getInstance(App.currentActivity).sendBroadcast(intent);

            SharedPreferences.Editor edit = NetworkAdapterItem.preferences.edit();
            edit.putBoolean(item.id, true);
            // commit() writes the flag synchronously under the item id.
            edit.commit();
        }
        // Sticker 2 is sent on every tap, even when the like was already counted.
        NetworkAdapterItem.callListWebService(2,item.id);
    }
}
