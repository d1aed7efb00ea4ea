/*
 * Gson model holding a single value under the data key, read as a plain string.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WebServiceResponseSocketNetworkUnread implements Serializable{


    @SerializedName("data")
    public String data;
}
