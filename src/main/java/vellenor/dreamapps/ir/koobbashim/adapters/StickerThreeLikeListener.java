/*
 * Applies sticker 3, the heart drawable, to one network item when tapped. It updates the item and
 * the holder's button, then hides the panel. It counts a like only on the first tap for the item's
 * id, then reports the sticker number to the server.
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

class StickerThreeLikeListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;
    final WebServiceResponseNetwork.NetworkItem item;

    StickerThreeLikeListener(NetworkItemViewHolder holder, WebServiceResponseNetwork.NetworkItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.imgLike = R.drawable.heart;
        holder.stickerButton.setBackgroundResource(R.drawable.heart);
        holder.stickerPanel.setVisibility(View.GONE);
        item.sticker = 3;
        // The shared static preferences are fetched again from the current activity each time.
        NetworkAdapterItem.preferences = PreferenceManager.getDefaultSharedPreferences(App.currentActivity);

        // With no stored flag for this id, likes is raised by one, listeners of "plusLike" are
        // told, and the flag is saved.
        if (!NetworkAdapterItem.preferences.getBoolean(item.id, false)) {
            item.likes = item.likes + 1;

            Intent intent = new Intent("plusLike");
            intent.putExtra("message", "nothing");
            LocalBroadcastManager.getInstance(App.currentActivity).sendBroadcast(intent);

            SharedPreferences.Editor edit = NetworkAdapterItem.preferences.edit();
            edit.putBoolean(item.id, true);
            // The synchronous commit makes any later tap on the same id skip the like.
            edit.commit();
        }
        // The call with 3 and the id happens on every tap, including repeat taps.
        NetworkAdapterItem.callListWebService(3,item.id);
    }
}
