/*
 * Gson shape of a news list reply: data holds one NewsList per item, with the fields a list row
 * needs.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * News items; time is epoch milliseconds as text.
 */
public class WebServiceResponseNewsList implements Serializable {
    @SerializedName("data")
    public ArrayList<NewsList> data;

    public class NewsList implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("summary")
        public String summary;
        /**
         * Kept as a string, so callers parse it, for example with Long.parseLong, before using it
         * as a time.
         */
        @SerializedName("time")
        public String time;
        @SerializedName("thumbnailUrl")
        public String thumbnailUrl;
        @SerializedName("viewCount")
        public int viewCount;
    }
}
