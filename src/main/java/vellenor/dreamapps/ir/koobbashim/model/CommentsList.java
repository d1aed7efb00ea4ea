/*
 * Gson model of a comment list reply, one Comments entry per comment under data.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Comments of one post; data stays null until a list is loaded.
 */
public class CommentsList implements Serializable {
    @SerializedName("data")
    public ArrayList<Comments> data;

    /**
     * Must be Serializable because it sits inside data; as an inner class it also carries its
     * CommentsList, which is Serializable too.
     */
    public class Comments implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("text")
        public String text;
        @SerializedName("fromNowString")
        public String fromNowString;
        @SerializedName("userId")
        public String userId;
    }
}
