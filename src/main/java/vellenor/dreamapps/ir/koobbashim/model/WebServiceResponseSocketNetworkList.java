/*
 * Gson model that wraps one WebServiceResponseNetwork.NetworkItem under the data key of a socket
 * message.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WebServiceResponseSocketNetworkList implements Serializable{
    @SerializedName("data")
    public WebServiceResponseNetwork.NetworkItem data;
}
