/*
 * Gives Gson the generic type WebServiceResponseCalendarPoonez, and keeps the Khordad request
 * listener that creates it.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class KhordadPoonezType extends TypeToken<WebServiceResponseCalendarPoonez> {
    final KhordadRequestListener handler;
    KhordadPoonezType(KhordadRequestListener handler){
        this.handler = handler;
    }
}
