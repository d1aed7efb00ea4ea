/*
 * TypeToken subclass capturing Profile, the type ProfileRequestListener asks Gson to parse results
 * into.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.Profile;

class ProfileDataType extends TypeToken<Profile> {

    final ProfileRequestListener parent;

    ProfileDataType(ProfileRequestListener parent) {

        this.parent = parent;

    }
}
