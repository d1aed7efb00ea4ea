/*
 * TypeToken subclass capturing WebServiceResponse, so getType yields that type for Gson. It holds
 * the ProfileActivity passed in.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class ProfileResponseType extends TypeToken<WebServiceResponse> {
    final ProfileActivity activity;

    ProfileResponseType(ProfileActivity activity) {

        this.activity = activity;

    }
}
