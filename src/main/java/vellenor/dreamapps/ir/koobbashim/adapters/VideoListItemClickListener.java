/*
 * Forwards a video row click to the VideoListRecyclerAdapter's itemClickListener, passing the
 * position captured when the listener was built.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

class VideoListItemClickListener implements View.OnClickListener {
    final VideoListRecyclerAdapter adapter;
    final int position;

    VideoListItemClickListener(VideoListRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
