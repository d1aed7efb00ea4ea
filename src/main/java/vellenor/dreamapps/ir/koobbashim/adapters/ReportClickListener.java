/*
 * Opens ReportActivity for a feed post when its avatar is tapped, passing the author's user id and
 * the post id as extras.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.view.View;

import vellenor.dreamapps.ir.koobbashim.activities.ReportActivity;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork.NetworkItem;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

class ReportClickListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;
    final NetworkItem item;

    ReportClickListener(NetworkItemViewHolder holder, NetworkItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Reports only posts whose type is not "meetup" and whose author is not the current user,
        // so tapping one's own avatar does nothing; type and userId must be non-null.
        if (!item.type.equals("meetup") && !item.userId.equals(CommonUtility.getUserId())) {
            Intent c = new Intent(App.currentActivity, ReportActivity.class);
            c.putExtra("userId", item.userId);
            c.putExtra("postId", item.id);

            App.currentActivity.startActivity(c);
        }

    }
}
