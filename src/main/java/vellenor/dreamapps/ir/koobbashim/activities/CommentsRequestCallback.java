/*
 * Connects the comments request to the comments screen: onStart shows the loading view, onError
 * replaces it with an error message, a refresh action and two log lines, and onResponse ends
 * loading and decodes the comment list from the result string. The decoded list is both stored on
 * the activity and shown.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.model.CommentsList;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class CommentsRequestCallback implements OnRequestStateChange {


    final CommentsActivity commentsActivity;

    CommentsRequestCallback(CommentsActivity commentsActivity){
        this.commentsActivity = commentsActivity;
    }

    @Override
    public void onStart() {

        commentsActivity.loadingHandler.startLoading();

    }

    @Override
    public void onError(VolleyError error) {


        commentsActivity.loadingHandler.stopLoading(new CommentsRefreshListener(this), commentsActivity.errorMessage);
        // String.valueOf turns a null error message into the text "null" for the log.
        Log.i("sfs", String.valueOf(error.getMessage()));
        Log.i("sfs", "error");
    }

    @Override
    public void onResponse(Object result) {

        handleCommentsResponse((WebServiceResponse) result);

    }


    public void handleCommentsResponse(WebServiceResponse response) {

        commentsActivity.loadingHandler.endLoading();

        Type type = new CommentsListTypeToken(this).getType();
        Gson gson = new Gson();


        // Kept on the activity rather than in a local because CommentPostErrorListener later
        // removes the last entry from this same data list and redraws it.
        commentsActivity.commentsList = gson
                .fromJson(response.result, type);
        commentsActivity.showComments(commentsActivity.commentsList.data);
    }

}
