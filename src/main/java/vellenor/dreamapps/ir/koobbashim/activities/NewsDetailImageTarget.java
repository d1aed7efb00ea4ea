package vellenor.dreamapps.ir.koobbashim.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsDetail;

/**
 * Picasso target that places the header bitmap and then renders the article using that bitmap's
 * height; if the image fails, the article is rendered all the same.
 */
class NewsDetailImageTarget implements Target {

    final NewsDetailRequestListener parent;
    final WebServiceResponseNewsDetail response;

    NewsDetailImageTarget(NewsDetailRequestListener parent, WebServiceResponseNewsDetail response) {

        this.parent = parent;
        this.response = response;

    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        bitmap.getWidth();
        // The bitmap's own pixel height is passed on as the header height, not the view's measured
        // height.
        int height = bitmap.getHeight();
        parent.activity.headerView.setImageBitmap(bitmap);
        parent.activity.showNews(response.data, height);
    }

    /**
     * Without its header image the article is still shown, below the header as it stands.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        parent.activity.showNews(response.data, parent.activity.headerView.getHeight());
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
