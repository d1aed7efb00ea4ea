/*
 * Gson type token for WebServiceResponseCalendarPoonez, which EsfandResponseCallback builds to
 * decode a response's result; it holds that callback.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class EsfandPoonezTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
    final EsfandResponseCallback callback;

    EsfandPoonezTypeToken(EsfandResponseCallback callback) {
        this.callback = callback;
    }
}
