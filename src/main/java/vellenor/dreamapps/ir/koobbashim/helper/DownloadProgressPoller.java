/*
 * Runnable that DownloadManagerHelper posts on its main-looper handler to report its own
 * download's percentage.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * Reads the bytes downloaded so far every second and passes the percent on until the download
 * succeeds, fails or is removed.
 */
class DownloadProgressPoller implements Runnable {
    final DownloadManagerHelper helper;

    DownloadProgressPoller(DownloadManagerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Cursor cursor = helper.downloadManager.query(new DownloadManager.Query().setFilterById(helper.downloadId));
        // A null cursor ends polling for good, because nothing reschedules this runnable.
        if (cursor == null)
            return;
        boolean running = false;
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long soFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // The total is not positive until the size is known, so no percent goes out before
            // then; 2,500,000 of 10,000,000 bytes gives 25.
            if (total > 0)
                helper.downloadProgressListener.onDownloadProgressListener((int) (soFar * 100 / total));
            // Any other status, such as pending or paused, keeps the polling going.
            running = status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED;
        }
        cursor.close();
        // Reposting on the same handler keeps each run on the main thread.
        if (running)
            helper.handler.postDelayed(this, 1000);
    }
}
