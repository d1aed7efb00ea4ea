/*
 * Forwards a comment row click to the CommentsAdapter's listener, passing the position fixed at
 * construction.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

class CommentsItemClickListener implements View.OnClickListener {
    final CommentsAdapter adapter;
    final int position;

    CommentsItemClickListener(CommentsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
