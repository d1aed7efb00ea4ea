package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.View;

import vellenor.dreamapps.ir.koobbashim.helper.GalleryHelper;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Sets mediaType to "video" before the gallery opens; ImagePickClickListener sets "photo"
 * instead.
 */
class VideoPickClickListener implements View.OnClickListener {

    final GoodWorkItemClickListener owner;

    VideoPickClickListener(final GoodWorkItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.mediaType = "video";
        //select video from gallery
        GalleryHelper.selectVideo(App.currentActivity);
    }
}
