/*
 * Opens VideoActivity with the post's videoUrl as the "videoUrl" extra; NetworkItemViewHolder
 * attaches it to the thumbnail only for posts with a non-empty video thumbnail.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.view.View;

import vellenor.dreamapps.ir.koobbashim.activities.VideoActivity;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork.NetworkItem;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class VideoClickListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;
    final NetworkItem item;

    VideoClickListener(NetworkItemViewHolder holder, NetworkItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Relies on the static App.currentActivity being the running activity when the tap
        // happens.
        Intent c = new Intent(App.currentActivity, VideoActivity.class);
        c.putExtra("videoUrl", item.videoUrl);
        App.currentActivity.startActivity(c);
    }
}
