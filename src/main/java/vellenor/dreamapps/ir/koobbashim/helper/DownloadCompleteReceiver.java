/*
 * Listens for the system's download-complete broadcasts for one DownloadManagerHelper and passes
 * the matching one to its listener.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reports the end of the helper's own download id once, then unregisters itself.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {
    final DownloadManagerHelper helper;

    DownloadCompleteReceiver(DownloadManagerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast fires for every download on the device, so any other id is ignored and the
        // receiver stays registered.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != helper.downloadId)
            return;
        // Unregisters on the application context because that is the context startDownload
        // registered it on; another context would throw.
        helper.context.getApplicationContext().unregisterReceiver(this);
        if (helper.downloadCompleteListener != null)
            helper.downloadCompleteListener.onDownloadComplete();
    }
}
