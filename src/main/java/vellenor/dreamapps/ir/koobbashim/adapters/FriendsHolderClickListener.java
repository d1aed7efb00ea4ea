/*
 * Shares the name and message of the person the holder shows at click time, not the one it showed
 * when the listener was made.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

class FriendsHolderClickListener implements View.OnClickListener {
    final FriendsAdapter adapter;
    final FriendsAdapter.ViewHolder holder;

    FriendsHolderClickListener(FriendsAdapter adapter, FriendsAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.share(holder.person.name, holder.person.message);
    }
}
