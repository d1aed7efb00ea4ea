/*
 * Gson type token for Profile; ReportProfileCallback calls getType() on it to decode the reported
 * user's profile from the result string.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.Profile;

class ProfileTypeToken extends TypeToken<Profile> {

    final ReportProfileCallback reportCallback;

    ProfileTypeToken(ReportProfileCallback reportCallback){
        this.reportCallback = reportCallback;
    }
}
