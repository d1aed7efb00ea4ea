/*
 * Gson model holding one URL string, read from the bazar_url key.
 */
package vellenor.dreamapps.ir.koobbashim.push_message_handler.push_message_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelPushMessageSubActionOpenCafeBazaar implements Serializable {
    @SerializedName("bazar_url")
    public String cafeBazaarUrl;

}
