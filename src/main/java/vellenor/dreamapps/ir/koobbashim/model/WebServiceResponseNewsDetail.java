package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One news article; data is a single object, not a list.
 */
public class WebServiceResponseNewsDetail implements Serializable {
    @SerializedName("data")
    public NewsList data;

    public class NewsList implements Serializable {
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
    }
}
