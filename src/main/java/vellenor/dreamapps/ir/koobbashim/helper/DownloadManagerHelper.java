/*
 * Setters return this so calls can be chained; fileName, notification and the progress listener
 * count only if set before startDownload, which reads them once. startDownload enqueues the
 * request, keeps the returned id, registers a DownloadCompleteReceiver on the application context
 * and, only when a progress listener is set, posts a DownloadProgressPoller. The receiver and
 * poller read this object's package-private fields directly, so the helper is the state they
 * share.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Downloads one file with the system DownloadManager into the public directory dirType. Progress
 * is polled from the manager while the download runs; completion of this download id is reported
 * on the main thread.
 */
public class DownloadManagerHelper {

    final Context context;
    final String url;
    final String dirType;
    /**
     * Stays null unless setDownloadFileName is called; it becomes the destination subpath inside
     * dirType.
     */
    String fileName;
    boolean showNotification = false;
    DownloadCompleteListener downloadCompleteListener;
    DownloadProgressListener downloadProgressListener;
    DownloadManager downloadManager;
    /**
     * Stays -1 until enqueue returns the real id; the receiver and the poller both match on it.
     */
    long downloadId = -1;
    /**
     * Bound to the main looper, so every poller run, and each progress callback, happens on the
     * main thread whatever thread calls startDownload.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadManagerHelper(Context context, String url, String dirType) {
        this.context = context;
        this.url = url;
        this.dirType = dirType;
    }

    public DownloadManagerHelper setDownloadFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadManagerHelper showNotificationProgress() {
        showNotification = true;
        return this;
    }

    public DownloadManagerHelper setDownloadCompleteListener(DownloadCompleteListener l) {
        downloadCompleteListener = l;
        return this;
    }

    public DownloadManagerHelper setDownloadProgressListener(DownloadProgressListener l) {
        downloadProgressListener = l;
        return this;
    }

    public void startDownload() {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(dirType, fileName);
        if (showNotification)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The id is stored before the receiver is registered, so a completion broadcast is never
        // compared with the -1 default.
        downloadId = downloadManager.enqueue(request);
        context.getApplicationContext().registerReceiver(new DownloadCompleteReceiver(this),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // No poller is posted without a progress listener, since DownloadProgressPoller calls that
        // listener without checking it.
        if (downloadProgressListener != null)
            handler.post(new DownloadProgressPoller(this));
    }

    public interface DownloadCompleteListener {
        void onDownloadComplete();
    }

    public interface DownloadProgressListener {
        void onDownloadProgressListener(int percent);
    }
}
