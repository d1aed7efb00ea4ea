/*
 * Gson type token for CommentsList, used by CommentsRequestCallback to decode the comments carried
 * in a response's result string.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.CommentsList;

class CommentsListTypeToken extends TypeToken<CommentsList> {

    final CommentsRequestCallback commentsCallback;

    CommentsListTypeToken(CommentsRequestCallback commentsCallback){
        this.commentsCallback = commentsCallback;
    }

}
