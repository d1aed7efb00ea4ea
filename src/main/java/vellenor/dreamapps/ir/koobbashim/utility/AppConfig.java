/*
 * Collects static helpers used across screens: a network check, wiping the app's private data
 * folder, showing and hiding the soft keyboard, a random four-digit salt and an MD5 hex digest,
 * plus request codes for picking media. The helpers keep no state between calls.
 */
package vellenor.dreamapps.ir.koobbashim.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class AppConfig {

    public static final int REQUEST_CODE_SOME_FEATURES_PERMISSIONS = 1;
    public static final int LAZY_LOAD_LIMIT = 10;

    public static final int PICK_IMAGE_FROM_GALLERY_CODE = 110;
    public static final int PICK_IMAGE_FROM_CAMERA_CODE = 111;
    public static final int PICK_VIDEO_FROM_CAMERA_CODE = 112;
    public static final int PICK_VIDEO_FROM_GALLERY_CODE = 113;
    public static final int CROP_IMAGE = 114;
    public static final int PICK_VOICE_FROM_GALLERY_CODE = 114;

    /**
     * Counts a network that is still connecting as connected, and returns false when no network is
     * active.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static void clearApplicationData(Context context) {
        File cacheDirectory = context.getCacheDir();
        // The parent of the cache folder is the app's private data root, so every child under it
        // is removed, not only the cache.
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                File file = new File(applicationDirectory, fileName);
                // A child that fails to delete is skipped without a log line, and the loop goes on
                // to the next.
                if (deleteRecursively(file))
                    Log.i("TAG", String.format("**************** DELETED -> (%s) *******************", file.getAbsolutePath()));
            }
        }
    }

    /**
     * Works depth first, because a directory can only be removed once it is empty; it stops at the
     * first child that fails and returns false.
     */
    private static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] fileNames = file.list();
            for (int i = 0; i < fileNames.length; i++) {
                if (!deleteRecursively(new File(file, fileNames[i])))
                    return false;
            }
        }
        return file.delete();
    }

    public static void showKeyboard(Context context, EditText edt) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus comes first because the input method only shows the keyboard for the view holding
        // focus.
        edt.requestFocus();
        imm.showSoftInput(edt, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, EditText edt) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }
    /**
     * AppConfig.getSalt : generate a 4 digit random number
     */
    public static String getSalt()
    {
        Random randno = new SecureRandom();
        // nextInt(8999) yields 0 to 8998, so adding 1000 gives 1000 to 9999, always four digits.
        int randnumber = randno.nextInt(8999) + 1000;
        return randnumber + "";
    }
    /**
     * AppConfig.getMD5EncryptedString : generate an MD5 string
     */
    public static String getMD5EncryptedString(String encTarget){
        MessageDigest mdEnc = null;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Exception while encrypting to md5");
            e.printStackTrace();
        }
        mdEnc.update(encTarget.getBytes());
        // Signum 1 reads the 16 digest bytes as a positive number; toString(16) drops leading
        // zeros, so a digest starting 0x0a gives 31 characters.
        String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
        // Pads back to 32 hex characters, two for each of the 16 bytes.
        while ( md5.length() < 32 ) {
            md5 = "0"+md5;
        }
        return md5;
    }
}
