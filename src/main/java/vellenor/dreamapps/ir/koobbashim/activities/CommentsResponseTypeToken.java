/*
 * Gson type token for the outer WebServiceResponse envelope, built with the comments activity it
 * serves; getType() supplies the generic type to Gson.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class CommentsResponseTypeToken extends TypeToken<WebServiceResponse> {

    final CommentsActivity commentsActivity;

    CommentsResponseTypeToken(CommentsActivity activity){
        this.commentsActivity = activity;
    }
}
