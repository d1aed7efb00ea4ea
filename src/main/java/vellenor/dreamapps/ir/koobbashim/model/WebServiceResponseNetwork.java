/*
 * Describes the JSON of a feed reply for Gson: the top-level data array becomes a list of
 * NetworkItem posts, and each field takes the value of the key named in its annotation. A key
 * missing from the JSON leaves its field at the Java default, which is null for strings and lists
 * and zero for ints. Both classes are Serializable, so a reply or a single post can be put into an
 * Intent or Bundle.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Posts of the goodness network feed.
 */
public class WebServiceResponseNetwork implements Serializable {
    @SerializedName("data")
    public ArrayList<NetworkItem> data;

    public class NetworkItem implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("userId")
        public String userId;
        @SerializedName("type")
        public String type;
        @SerializedName("name")
        public String name;
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;
        @SerializedName("fromNowString")
        public String fromNowString;
        @SerializedName("txtIsLike")
        public String txtIsLike;
        @SerializedName("imageThumbnail")
        public String imageThumbnail;
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("videoThumbnail")
        public String videoThumbnail;
        @SerializedName("videoUrl")
        public String videoUrl;
        /**
         * The like count as the reply gives it; an absent key reads as 0.
         */
        @SerializedName("likes")
        public int likes;
        /**
         * 1 to 5 pick the user's reaction; any other value means none.
         */
        @SerializedName("sticker")
        public int sticker;
        @SerializedName("imgLike")
        public int imgLike;
        @SerializedName("commentsCount")
        public int commentsCount;
        /**
         * The latest comments, at most three shown.
         */
        @SerializedName("comments")
        public ArrayList<CommentsList.Comments> comments;
    }
}
