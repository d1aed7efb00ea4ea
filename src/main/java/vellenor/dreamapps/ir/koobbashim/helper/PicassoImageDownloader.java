/*
 * Loads an image path into an ImageView through Picasso with NetworkPolicy.OFFLINE, so no network
 * fetch is made. The outcome goes to a PicassoDownloadCallback built from the listener, context,
 * path and view.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import vellenor.dreamapps.ir.koobbashim.interfaces.PicassoImageDownloadListener;

public class PicassoImageDownloader {

    public static void setImageBackground(Context context, ImageView imageView, String imagePath,
                                        PicassoImageDownloadListener listener){
        Picasso.with(context).load(imagePath).networkPolicy(NetworkPolicy.OFFLINE)
                .into(imageView, new PicassoDownloadCallback(listener, context, imagePath, imageView));
    }

}
