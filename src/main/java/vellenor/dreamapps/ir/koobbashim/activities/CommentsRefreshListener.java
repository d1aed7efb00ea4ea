/*
 * Refresh action given to the loading handler after a comments request fails; tapping it calls the
 * activity's loadComments again, reached through the originating callback.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class CommentsRefreshListener implements LoadingRefreshClickListener {

    final CommentsRequestCallback commentsCallback;

    CommentsRefreshListener(CommentsRequestCallback commentsCallback){
        this.commentsCallback = commentsCallback;
    }

    @Override

    public void onRefreshClickedListener() {
        commentsCallback.commentsActivity.loadComments();
    }


}
