/*
 * Gson model for a notification payload parsed from actionData. PushMessageHandler reads
 * secondTitle, description, subAction, subActionParams and isForce. Some JSON keys differ from the
 * field names: browserUrl fills subActionParams, canCancel fills isForce, and first_text fills
 * firstTitle.
 */
package vellenor.dreamapps.ir.koobbashim.push_message_handler.push_message_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelPushMessageNotification implements Serializable {
    @SerializedName("smallIcon")
    public String smallIcon;
    @SerializedName("bigIcon")
    public String bigIcon;
    @SerializedName("secondTitle")
    public String secondTitle;
    @SerializedName("description")
    public String description;
    @SerializedName("subAction")
    public int subAction;
    @SerializedName("browserUrl")
    public String subActionParams;
    @SerializedName("canCancel")
    public int isForce;

    @SerializedName("first_text")
    public String firstTitle;


}
