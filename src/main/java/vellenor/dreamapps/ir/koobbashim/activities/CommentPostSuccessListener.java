/*
 * Handles a successful comment post: the raw response string is parsed as JSON, the comment screen
 * closes, and a local "plusComment" broadcast carrying the activity's position lets other screens
 * react for that item.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

class CommentPostSuccessListener implements Response.Listener {

    final CommentsActivity commentsActivity;


    CommentPostSuccessListener(CommentsActivity commentsActivity){
        this.commentsActivity = commentsActivity;
    }
    @Override
    public void onResponse(Object response) {

        onCommentPosted((String) response);

    }

    public void onCommentPosted(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // If the reply is not JSON or lacks an integer statusCode, a JSONException is thrown
            // here, so the screen stays open and no broadcast is sent.
            int statusCode = obj.getInt("statusCode");
            commentsActivity.finish();
            Intent intent = new Intent("plusComment");
            intent.putExtra("position", commentsActivity.position);
            // Sent through LocalBroadcastManager, so only receivers registered inside this app
            // process get it.
            LocalBroadcastManager.getInstance(App.currentActivity).sendBroadcast(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
