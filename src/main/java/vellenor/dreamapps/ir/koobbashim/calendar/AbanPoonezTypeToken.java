/*
 * Gson type token whose generic argument is WebServiceResponseCalendarPoonez; it also keeps a
 * reference to the Aban listener that creates it.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class AbanPoonezTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
    final AbanCalendarResponseListener listener;

    AbanPoonezTypeToken(AbanCalendarResponseListener listener) {
        this.listener = listener;
    }
}
