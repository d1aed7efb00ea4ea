/*
 * Gson model of a profile reply, with the fields under data.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's profile; announce is whether the user wants notices.
 */
public class Profile implements Serializable {
    @SerializedName("data")
    public ProfileData data;

    /**
     * Serializable for the same reason: serializing Profile walks into data, and this inner class
     * brings its outer Profile along.
     */
    public class ProfileData implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("phoneNumber")
        public String phoneNumber;
        /**
         * Booleans missing from the JSON keep their default of false.
         */
        @SerializedName("hasAvatar")
        public boolean hasAvatar;
        @SerializedName("announce")
        public boolean announce;
    }
}
