/*
 * Static helpers for the camera flow. captureImage and captureVideo start a capture activity that
 * writes to a fixed file under App.DIR_MEDIA and return that file's path at once. The other
 * methods turn a returned Intent or content Uri into a Bitmap or a file path. Nothing is kept here
 * between calls, so the caller must hold the returned path until its onActivityResult runs.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;

public class CameraHelper {

    /**
     * Reads the data column of the query's first row and returns null when there are no rows.
     * getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
     */
    public static String getRealVideoPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;
        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA);
                path = cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return path;
    }

    public static Bitmap getImageBitmapFromUri(Intent data, Context context) {
        return (Bitmap) data.getExtras().get("data");
    }

    public static String getImagePathFromUri(final Intent data, Context context) {
        // A null getData() falls back to the Uri in EXTRA_STREAM, so both result forms go through
        // getRealImagePathFromURI.
        if (data.getData() == null) {
            return getRealImagePathFromURI((Uri) data.getExtras().get(Intent.EXTRA_STREAM), context);
        } else {
            return getRealImagePathFromURI(data.getData(), context);
        }
    }

    public static String captureImage(Activity activity) {
        String mPath = App.DIR_MEDIA + "/image.jpg";
        // With the old file removed, the path exists again only if the new capture writes it.
        if (new File(App.DIR_MEDIA, "image.jpg").exists()) {
            // if image is existed, delete it
            File image = new File(App.DIR_MEDIA, "image.jpg");
            image.delete();
        }
        Uri mImageUri = Uri.fromFile(new File(mPath));
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                mImageUri), AppConfig.PICK_IMAGE_FROM_CAMERA_CODE);

        // Returned before the capture runs; the file is ready only once the result for
        // PICK_IMAGE_FROM_CAMERA_CODE arrives.
        return mPath;
    }

    public static String captureVideo(Activity activity) {
        String mPath = App.DIR_MEDIA + "/video.mp4";
        if (new File(App.DIR_MEDIA, "video.mp4").exists()) {
            // if video is existed, delete it
            File image = new File(App.DIR_MEDIA, "video.mp4");
            image.delete();
        }
        Uri mImageUri = Uri.fromFile(new File(mPath));
        activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                mImageUri), AppConfig.PICK_VIDEO_FROM_CAMERA_CODE);

        return mPath;
    }


    public static String getRealImagePathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;
        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return path;
    }

}
