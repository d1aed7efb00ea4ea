/*
 * Feeds push messages to the app as RECEIVE broadcasts and checks what the receiving code does
 * with them. A push with actionId 2 must post a notification. A tap on it opens the startup screen
 * when subAction is 1, or a browser on browserUrl when subAction is 2, and canCancel decides the
 * ongoing flag. A second push with the same pushId posts nothing. A push with actionId 1 needs the
 * storage permission. With it, version_code 2 queues a download and version_code 1 does not. The
 * download-complete broadcast then opens the installer only when the archive's signatures match
 * the installed package's.
 */
package vellenor.dreamapps.ir.koobbashim.push;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import vellenor.dreamapps.ir.koobbashim.AppTestSupport;
import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends AppTestSupport {

    /**
     * The one application context that every broadcast, system service and permission grant in
     * these tests goes through.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push as the system does: a RECEIVE broadcast to the receiver the manifest declares. */
    void push(int pushId, int actionId, String actionData) {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("pushId", String.valueOf(pushId)).putExtra("actionId", String.valueOf(actionId))
                .putExtra("actionData", actionData));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // caller's assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void notificationOpensTheAppOrTheUrlOncePerPushId() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        push(7, 2, "{\"secondTitle\":\"Meetup\",\"description\":\"Come on Friday\",\"subAction\":1,\"canCancel\":1}");
        Notification shown = notifications.getNotification(0);
        assertEquals("Meetup", shadowOf(shown).getContentTitle());
        assertEquals("Come on Friday", shadowOf(shown).getContentText());
        // The mask drops the other flags, so only the two flags that canCancel 1 must set are
        // compared.
        assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT,
                shown.flags & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT));
        assertEquals(StartupActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // With the tray cleared, the empty count below shows that a repeated pushId 7 posts
        // nothing, even with new content.
        manager.cancelAll();
        push(7, 2, "{\"secondTitle\":\"Again\",\"subAction\":1}");
        assertEquals(0, notifications.size());

        push(8, 2, "{\"secondTitle\":\"News\",\"subAction\":2,\"browserUrl\":\"http://127.0.0.1/news/3\",\"canCancel\":0}");
        Intent open = shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/news/3"), open.getData());
        // canCancel 0 must leave the ongoing flag off, so the user can dismiss this notification.
        assertEquals(0, notifications.getNotification(0).flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void forceUpdateDownloadsANewerVersionAndInstallsOnlyThisAppsArchive() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        String url = backend.baseUrl() + "media/update.apk";
        push(1, 1, "{\"version_code\":2,\"url\":\"" + url + "\"}");
        // Without WRITE_EXTERNAL_STORAGE no download is queued, and the only result is a toast
        // whose text is compared exactly as given.
        assertEquals(0, downloads.getRequestCount());
        assertEquals("\u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Even with the permission, version_code 1 queues nothing, so the version check gates the
        // download as well as the permission.
        push(2, 1, "{\"version_code\":1,\"url\":\"" + url + "\"}");
        assertEquals(0, downloads.getRequestCount());

        push(3, 1, "{\"version_code\":2,\"url\":\"" + url + "\"}");
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE, shadowOf(request).getNotificationVisibility());
        String path = shadowOf(request).getDestination().getPath();
        // The archive is saved under a fixed name in the public Downloads folder. The archive-info
        // lookup below is keyed on this same path.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/khoobBashim.apk", path);

        // The downloaded archive is signed by someone else: the installer is not asked for.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // The installed package and the downloaded archive now carry different signatures, so the
        // completion handler must refuse to install.
        packages.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{new Signature("0c0d")};
        packages.setPackageArchiveInfo(path, archive);
        // Completion is broadcast for ids 1 and 0, so a mismatch starts nothing whichever id the
        // download manager gave the request.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same download again, now signed as this app: the installer opens the file.
        archive.signatures = new Signature[]{new Signature("0a0b")};
        // A fresh pushId queues the download again before completion is broadcast.
        push(4, 1, "{\"version_code\":2,\"url\":\"" + url + "\"}");
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is opened on the saved path as a file Uri, typed as an Android package
        // archive.
        assertEquals(Uri.parse("file://" + path), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
