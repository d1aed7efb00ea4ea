/*
 * Picasso callback that loads the image from the network when an earlier load attempt fails.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import vellenor.dreamapps.ir.koobbashim.interfaces.PicassoImageDownloadListener;

/**
 * Outcome of the offline-only load in PicassoImageDownloader: a cache miss loads the image from
 * the network instead.
 */
class PicassoDownloadCallback implements Callback {
    final PicassoImageDownloadListener listener;
    final Context context;
    final String imagePath;
    final ImageView imageView;

    PicassoDownloadCallback(PicassoImageDownloadListener listener, Context context, String imagePath, ImageView imageView) {
        this.listener = listener;
        this.context = context;
        this.imagePath = imagePath;
        this.imageView = imageView;
    }

    /**
     * Nothing to do here, since Picasso has already placed the image in the view.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        // The retry loads the same imagePath into the same imageView without a callback, so its
        // outcome does not come back to this class.
        Picasso.with(context).load(imagePath).into(imageView);
    }
}
