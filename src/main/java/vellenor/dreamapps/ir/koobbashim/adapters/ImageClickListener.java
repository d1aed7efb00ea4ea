package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.view.View;

import vellenor.dreamapps.ir.koobbashim.activities.ImagesActivity;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork.NetworkItem;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Set only when the item has an image thumbnail. ImagesActivity reads the picture's URL under
 * "videoUrl", the key the video screen uses too.
 */
class ImageClickListener implements View.OnClickListener {
    final NetworkItem item;

    ImageClickListener(NetworkItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent c = new Intent(App.currentActivity, ImagesActivity.class);
        c.putExtra("videoUrl", item.imageUrl);
        App.currentActivity.startActivity(c);
    }
}
