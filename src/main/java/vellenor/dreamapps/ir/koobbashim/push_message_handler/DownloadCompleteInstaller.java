/*
 * Installs a downloaded update APK, but only if it is signed like the running app. When the
 * download finishes, onDownloadComplete finds the APK under its fixed name in the public Downloads
 * folder and checks it with isSignedAsThisApp. If the check passes, it starts the system package
 * installer. The PushMessageHandler passed in supplies the Context for both the package checks and
 * the activity launch.
 */
package vellenor.dreamapps.ir.koobbashim.push_message_handler;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import vellenor.dreamapps.ir.koobbashim.helper.DownloadManagerHelper;

class DownloadCompleteInstaller implements DownloadManagerHelper.DownloadCompleteListener {

    final PushMessageHandler handler;

    DownloadCompleteInstaller(PushMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDownloadComplete() {
        Log.i("LOG" , "download complete");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This path must match the file name and directory that
        // PushMessageHandler.handleForceUpdate gives the downloader, or the check below reads the
        // wrong file.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "khoobBashim.apk");
        if (!isSignedAsThisApp(file)) {
            Log.i("LOG" , "downloaded package does not match this app");
            return;
        }
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK is needed because the handler's context is not necessarily an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.context.startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, declares this app's package name, and has a set
     * of signing certificates equal to the installed app's set; a missing archive, null or empty
     * signatures, or any exception all yield false.
     */
    private boolean isSignedAsThisApp(File file) {
        try {
            PackageManager pm = handler.context.getPackageManager();
            String packageName = handler.context.getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !packageName.equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Comparing as sets ignores the order of the signature arrays, so an archive signed
            // with exactly the same certificates passes in any order.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
