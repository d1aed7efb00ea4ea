package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A push message; actionData is JSON text whose shape depends on actionId.
 */
public class PushMessage implements Serializable {
    @SerializedName("pushId")
    public int pushId;
    @SerializedName("actionId")
    public int actionId;
    @SerializedName("actionData")
    public String actionData;
}
