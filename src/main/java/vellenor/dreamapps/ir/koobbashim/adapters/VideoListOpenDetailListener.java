/*
 * Opens NewsDetailActivity for the video row at a fixed position and passes that item's id as the
 * "id" extra.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.view.View;

import vellenor.dreamapps.ir.koobbashim.activities.NewsDetailActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class VideoListOpenDetailListener implements View.OnClickListener {
    final VideoListRecyclerAdapter adapter;
    final int position;

    VideoListOpenDetailListener(VideoListRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(App.currentActivity, NewsDetailActivity.class);
        // The item is read from the adapter's list at click time, so if the list has changed, the
        // id comes from whatever now sits at that index.
        i.putExtra("id", adapter.items.get(position).id);
        App.currentActivity.startActivity(i);
    }
}
