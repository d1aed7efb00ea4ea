/*
 * Gson type token for the outer WebServiceResponse envelope, built with the charity activity it
 * serves; getType() supplies the generic type to Gson.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class CharityResponseTypeToken extends TypeToken<WebServiceResponse> {

    final CharityActivity charityActivity;

    CharityResponseTypeToken(CharityActivity charityActivity){
        this.charityActivity = charityActivity;
    }
}
