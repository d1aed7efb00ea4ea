package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Matches {"data":{"id":...}}, the user id given for a phone number.
 */
public class WebServiceResponseRegistration implements Serializable {
    @SerializedName("data")
    public User data;

    public class User implements Serializable {
        @SerializedName("id")
        public String id;
    }
}
