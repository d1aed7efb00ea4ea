package vellenor.dreamapps.ir.koobbashim.activities;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Any failure while posting a comment takes back its local echo and shows a short toast, and the
 * comment screen stays open.
 */
class CommentPostErrorListener implements Response.ErrorListener {

    final CommentsActivity commentsActivity;


    CommentPostErrorListener(CommentsActivity commentsActivity){
        this.commentsActivity = commentsActivity;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The echo is added last, and only once comments are loaded.
        if (commentsActivity.commentsList.data != null) {
            commentsActivity.commentsList.data.remove(commentsActivity.commentsList.data.size() - 1);
            commentsActivity.refreshComments(commentsActivity.commentsList.data);
        }
        Toast.makeText(App.context, " خطا در ارسال اطلاعات", Toast.LENGTH_SHORT).show();
    }
}
