package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's envelope: result holds the payload as JSON text, parsed again by each reader.
 */
public class WebServiceResponse implements Serializable {
    @SerializedName("statusCode")
    public int statusCode;
    @SerializedName("result")
    public String result;
}
