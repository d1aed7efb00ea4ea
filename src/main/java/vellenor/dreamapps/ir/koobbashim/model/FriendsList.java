package vellenor.dreamapps.ir.koobbashim.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Contacts; an empty userId marks a contact not yet in the app, whose message is the invitation.
 */
public class FriendsList implements Serializable {
    @SerializedName("data")
    public ArrayList<Person> data;

    public class Person implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("userId")
        public String userId;
        @SerializedName("message")
        public String message;
    }
}
