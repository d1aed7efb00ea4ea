/*
 * Gson type token for WebServiceResponseCalendarPoonez, which AzarResponseCallback builds to
 * decode a response's result; it holds that callback.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class AzarPoonezTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
    final AzarResponseCallback callback;

    AzarPoonezTypeToken(AzarResponseCallback callback) {
        this.callback = callback;
    }
}
