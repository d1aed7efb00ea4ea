/*
 * Opens a system chooser for picking an image or video, and resolves a returned content Uri to a
 * file path through the media store's data column. Picks arrive in the activity's onActivityResult
 * under PICK_IMAGE_FROM_GALLERY_CODE or PICK_VIDEO_FROM_GALLERY_CODE. The path methods are then
 * called with the returned Uri.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;

public class GalleryHelper {

    public static void selectImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        // The GET_CONTENT intent is the chooser's target, and the ACTION_PICK intent over external
        // media is added through EXTRA_INITIAL_INTENTS, so both a document picker and gallery apps
        // are offered.
        Intent chooserIntent = Intent.createChooser(intent, "Select Image");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
        activity.startActivityForResult(chooserIntent, AppConfig.PICK_IMAGE_FROM_GALLERY_CODE);
    }

    public static void selectVideo(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("video/*");
        Intent chooserIntent = Intent.createChooser(intent, "Select Image");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
        activity.startActivityForResult(chooserIntent, AppConfig.PICK_VIDEO_FROM_GALLERY_CODE);

    }

    /**
     * Returns the first row's data column, or null when the query matches no rows; the cursor is
     * closed even if the lookup throws.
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

    /**
     * Same lookup for images.
     */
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
