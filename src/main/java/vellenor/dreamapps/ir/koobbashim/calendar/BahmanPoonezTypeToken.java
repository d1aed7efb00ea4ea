/*
 * Gson type token for WebServiceResponseCalendarPoonez, which BahmanResponseCallback builds to
 * decode a response's result; it holds that callback.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class BahmanPoonezTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
    final BahmanResponseCallback callback;

    BahmanPoonezTypeToken(BahmanResponseCallback callback) {
        this.callback = callback;
    }
}
