/*
 * Progress listener for the update download; it only writes each reported percentage to the log
 * and keeps no state.
 */
package vellenor.dreamapps.ir.koobbashim.push_message_handler;

import android.util.Log;

import vellenor.dreamapps.ir.koobbashim.helper.DownloadManagerHelper;

class DownloadProgressLogger implements DownloadManagerHelper.DownloadProgressListener {


    @Override
    public void onDownloadProgressListener(int percent) {
        Log.i("LOG" , "Percent is : " + percent);
    }
}
