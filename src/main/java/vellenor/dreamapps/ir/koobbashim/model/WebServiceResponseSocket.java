/*
 * Gson model for a socket message, holding a type string and a data payload kept as raw string
 * text.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WebServiceResponseSocket implements Serializable{
    @SerializedName("type")
    public String type;
    @SerializedName("data")
    public String data;
}
