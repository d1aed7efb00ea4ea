/*
 * Writes a debug message to logcat under the tag CommonUtilities.
 */
package gcm;

import android.util.Log;

/**
 * Debug helpers.
 */
public final class CommonUtilities {

    public static void displayMessage(String message) {
        Log.d("CommonUtilities", message);
    }
}
