/*
 * Gson type token for WebServiceResponseCharity; CharityRequestCallback calls getType() on it to
 * decode the charity data held in a response's result string.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCharity;

class CharityDataTypeToken extends TypeToken<WebServiceResponseCharity> {

    final CharityRequestCallback charityCallback;

    CharityDataTypeToken(CharityRequestCallback charityCallback){
        this.charityCallback = charityCallback;
    }
}
