/*
 * Gson model of a meetup list reply, each Meetup under data holding its texts, image links and
 * times as strings.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Meetups; time is epoch milliseconds as text.
 */
public class WebServiceResponseAgreement implements Serializable {
    @SerializedName("data")
    public ArrayList<Meetup> data;

    /**
     * An inner class; when serialized it carries its outer WebServiceResponseAgreement along,
     * which is why both are Serializable.
     */
    public class Meetup implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("meetupTime")
        public String meetupTime;
        @SerializedName("meetupTimeString")
        public String meetupTimeString;
        /**
         * Stored as text, so arithmetic needs parsing first, for example Long.parseLong(time) for
         * the epoch milliseconds.
         */
        @SerializedName("time")
        public String time;
        @SerializedName("type")
        public String type;
        @SerializedName("desc")
        public String desc;
        @SerializedName("imageThumbnail")
        public String imageThumbnail;
    }
}
