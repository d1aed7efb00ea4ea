package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Event times of one month, each an epoch-milliseconds decimal string.
 */
public class WebServiceResponseCalendarPoonez implements Serializable {
    @SerializedName("data")
    public ArrayList<String> data;
}
