/*
 * Acts on one push message as soon as it is constructed: the constructor stores the context and
 * calls handleMessage at once. A message is processed only if its pushId exceeds the last one
 * saved in App.preferences. Its actionId then selects one of two actions. A forced update
 * downloads a newer APK through DownloadManagerHelper and passes installation to
 * DownloadCompleteInstaller. A notification opens the app or a URL when tapped. Each method
 * catches and logs its own exceptions, so a malformed message is dropped without reaching the
 * caller.
 */
package vellenor.dreamapps.ir.koobbashim.push_message_handler;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.PermissionChecker;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.helper.ApplicationManager;
import vellenor.dreamapps.ir.koobbashim.helper.DownloadManagerHelper;
import vellenor.dreamapps.ir.koobbashim.model.PushMessage;
import vellenor.dreamapps.ir.koobbashim.push_message_handler.push_message_models.ModelPushMessageForceUpdate;
import vellenor.dreamapps.ir.koobbashim.push_message_handler.push_message_models.ModelPushMessageNotification;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class PushMessageHandler {

    /**
     * actionId values understood by handleMessage; any other value is still recorded as handled
     * but triggers nothing.
     */
    public static final int ACTION_FORCE_UPDATE = 1;

    public static final int ACTION_NOTIFICATION = 2;

    /**
     * Left package-private so DownloadCompleteInstaller can reach the context through the handler
     * it is given.
     */
    Context context;
    public PushMessageHandler(Context context, PushMessage pushMessage) {
        this.context = context;
        handleMessage(pushMessage);
    }



    private void handleMessage(PushMessage pushMessage) {
        // Example: with 7 stored, a pushId of 7 or lower is ignored and a pushId of 8 is saved
        // before acting. Because the id is saved first, a message that fails below is never
        // retried. With nothing stored the default is 0, so any positive pushId is handled.
        try{

            //only handle pushIds newer than the last processed one
            if(pushMessage.pushId > App.preferences.getInt("PUSH_MESSAGE_ID" , 0)) {
                //remember this pushId so the message is handled only once
                App.preferences.edit().putInt("PUSH_MESSAGE_ID" , pushMessage.pushId).commit();

                switch (pushMessage.actionId){
                    case ACTION_FORCE_UPDATE:
                        // The update is saved into the public Downloads folder, so it goes ahead
                        // only with storage write permission. Without it, a short toast with a
                        // fixed message is shown, no update happens, and the pushId stays
                        // consumed.
                        if(PermissionChecker.checkSelfPermission(App.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED){
                            // actionData is a JSON string parsed into the update model, which
                            // carries version_code and url.
                            ModelPushMessageForceUpdate pushMessageForceUpdate = new Gson().fromJson(pushMessage.actionData , new TypeToken<ModelPushMessageForceUpdate>(){}.getType());
                            handleForceUpdate(pushMessageForceUpdate);

                        }else{
                            Toast.makeText(context, "\u0627\u062c\u0627\u0632\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062d\u0627\u0641\u0638\u0647 \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f" , Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case ACTION_NOTIFICATION:
                        ModelPushMessageNotification pushMessageNotification = new Gson().fromJson(pushMessage.actionData , new TypeToken<ModelPushMessageNotification>(){}.getType());
                        // A subAction value other than the two constants at the end of the class
                        // produces no notification.
                        switch (pushMessageNotification.subAction){
                            case SUB_ACTION_NOTIFICATION_OPEN_APP:
                                notifyOpenApp(context , pushMessageNotification);
                                break;
                            case SUB_ACTION_NOTIFICATION_OPEN_URL:
                                notifyOpenUrl(context , pushMessageNotification);
                                break;

                        }
                        break;
                }


            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handleForceUpdate(ModelPushMessageForceUpdate pushMessageForceUpdate) {
        try {
            Log.i("LOG" , "check id : " + pushMessageForceUpdate.versionCode + ">" + ApplicationManager.getAppVersionCode(context) + "?");
            // Example: a pushed versionCode of 12 against an installed 11 starts a download; a
            // value of 11 or lower does nothing.
            if (pushMessageForceUpdate.versionCode > ApplicationManager.getAppVersionCode(context)) {
                Log.i("LOG" , "true");

                // The file name and Downloads directory set here are what
                // DownloadCompleteInstaller looks for when the download completes.
                DownloadManagerHelper downloadManagerHelper = new DownloadManagerHelper(
                        context, pushMessageForceUpdate.url, Environment.DIRECTORY_DOWNLOADS)
                        .setDownloadFileName("khoobBashim.apk")
                        .showNotificationProgress()
                        .setDownloadCompleteListener(new DownloadCompleteInstaller(PushMessageHandler.this))
                        .setDownloadProgressListener(new DownloadProgressLogger());

                downloadManagerHelper.startDownload();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a notification whose tap opens subActionParams, sent under the browserUrl key,
     * through ACTION_VIEW.
     */
    private void notifyOpenUrl(Context context, ModelPushMessageNotification pushMessageNotification) {
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushMessageNotification.subActionParams));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with no flags means Android hands back an existing PendingIntent when
            // one matches this intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, 0);
            generateNotification(context , pushMessageNotification , pendingIntent);

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a notification whose tap launches StartupActivity in a new task.
     */
    private void notifyOpenApp(Context context, ModelPushMessageNotification pushMessageNotification) {
        try{
            Intent openAppIntent = new Intent(context, StartupActivity.class);
            openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, openAppIntent, 0);
            generateNotification(context , pushMessageNotification , pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification filled from the push fields, with pendingIntent run when it is tapped.
     */
    public void generateNotification(Context context, ModelPushMessageNotification push
            , PendingIntent pendingIntent) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle( push.secondTitle)
                    .setContentText(push.description)
                    .setAutoCancel(push.isForce == 1)
                    .setOngoing(push.isForce == 1);


            builder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Because the id is always 0, each new notification replaces the one posted before it.
            notificationManager.notify(0, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * subAction values for ACTION_NOTIFICATION, matched in handleMessage.
     */
    public static final int SUB_ACTION_NOTIFICATION_OPEN_APP = 1;
    public static final int SUB_ACTION_NOTIFICATION_OPEN_URL = 2;


}
