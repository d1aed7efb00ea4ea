/*
 * Gson model of the works listed for one calendar day.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Works of one calendar day; type is "good" or "bad".
 */
public class WebServiceResponseCalendarWorks implements Serializable {
    @SerializedName("data")
    public ArrayList<Works> data;

    public class Works implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("time")
        public String time;
        /**
         * Gson does not check this value, so anything other than the two expected words is stored
         * unchanged.
         */
        @SerializedName("type")
        public String type;
    }
}
