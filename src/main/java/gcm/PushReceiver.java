package gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vellenor.dreamapps.ir.koobbashim.model.PushMessage;
import vellenor.dreamapps.ir.koobbashim.push_message_handler.PushMessageHandler;

/**
 * Receives a push (com.google.android.c2dm.intent.RECEIVE) and hands it to PushMessageHandler. The
 * extras are text: pushId and actionId hold integers, actionData holds the action's JSON.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessage message = new PushMessage();
        try {
            message.pushId = Integer.parseInt(intent.getStringExtra("pushId"));
            message.actionId = Integer.parseInt(intent.getStringExtra("actionId"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        message.actionData = intent.getStringExtra("actionData");
        new PushMessageHandler(context, message);
    }
}
