/*
 * Gson model of the donation package list, one Charity per package under data.
 */
package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Donation packages; a package with isOtherPrice lets the user type the amount.
 */
public class WebServiceResponseCharity implements Serializable {
    @SerializedName("data")
    public ArrayList<Charity> data;

    public class Charity implements Serializable {
        @SerializedName("id")
        public String id;
        /**
         * Amount and unit arrive as text and are stored unparsed, so a value like "5000" must be
         * converted before any arithmetic.
         */
        @SerializedName("amount")
        public String amount;
        @SerializedName("unit")
        public String unit;
        @SerializedName("desc")
        public String desc;
        /**
         * When the key is missing from the JSON this stays false, so the package counts as having
         * a fixed amount.
         */
        @SerializedName("isOtherPrice")
        public boolean isOtherPrice;
    }
}
