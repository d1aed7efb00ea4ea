package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.View;

import vellenor.dreamapps.ir.koobbashim.helper.GalleryHelper;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Sets mediaType to "photo" before the gallery opens; VideoPickClickListener sets "video"
 * instead.
 */
class ImagePickClickListener implements View.OnClickListener {

    final GoodWorkItemClickListener owner;

    ImagePickClickListener(final GoodWorkItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.mediaType = "photo";
        //select image from gallery
        GalleryHelper.selectImage(App.currentActivity);
    }
}
