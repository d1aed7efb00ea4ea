/*
 * Gson model for a response whose data object carries a single token string; both the outer and
 * inner class implement Serializable so the whole result can be passed along.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WebServiceResponseRegistrationEnterName implements Serializable {


    @SerializedName("data")
    public NetworkItem data;

    public class NetworkItem implements Serializable{
        @SerializedName("token")
        public String token;
    }

}
