/*
 * Gson model for a forced-update payload: a version code compared against the installed one, and
 * the URL the APK is downloaded from.
 */
package vellenor.dreamapps.ir.koobbashim.push_message_handler.push_message_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelPushMessageForceUpdate implements Serializable {
    @SerializedName("version_code")
    public int versionCode;
    @SerializedName("url")
    public String url;
}
