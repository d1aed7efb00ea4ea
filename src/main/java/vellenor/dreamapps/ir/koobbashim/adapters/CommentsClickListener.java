/*
 * Opens CommentsActivity for one feed post when its comment button is tapped, passing the post id
 * and the row position as the "postId" and "position" extras.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.view.View;

import vellenor.dreamapps.ir.koobbashim.activities.CommentsActivity;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork.NetworkItem;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class CommentsClickListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;
    final NetworkItem item;
    final int position;

    CommentsClickListener(NetworkItemViewHolder holder, NetworkItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // App.currentActivity is shared static state and must hold the running activity at tap
        // time, since it both builds the Intent and starts it.
        Intent c = new Intent(App.currentActivity, CommentsActivity.class);
        c.putExtra("postId", item.id);
        c.putExtra("position", position);
        App.currentActivity.startActivity(c);
    }
}
