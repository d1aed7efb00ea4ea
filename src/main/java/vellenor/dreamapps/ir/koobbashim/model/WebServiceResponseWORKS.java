/*
 * Gson shape of the works reply: data lists Work entries, each with an id, a title and a type
 * string, left null when their keys are absent.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Good or bad works the user can pick from.
 */
public class WebServiceResponseWORKS implements Serializable {
    @SerializedName("data")
    public ArrayList<Work> data;

    public class Work implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public String type;
    }
}
