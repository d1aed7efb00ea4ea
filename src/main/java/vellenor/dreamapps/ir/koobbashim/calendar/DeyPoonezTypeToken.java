/*
 * Gson type token for WebServiceResponseCalendarPoonez, which DeyResponseCallback builds to decode
 * a response's result; it holds that callback.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class DeyPoonezTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
    final DeyResponseCallback callback;

    DeyPoonezTypeToken(DeyResponseCallback callback) {
        this.callback = callback;
    }
}
