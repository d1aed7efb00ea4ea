/*
 * Forwards a news detail row click to the NewsDetailAdapter's callback, passing the position
 * captured at construction.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

class NewsDetailItemClickListener implements View.OnClickListener {
    final NewsDetailAdapter adapter;
    final int position;

    NewsDetailItemClickListener(NewsDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onItemClick(position);
    }
}
