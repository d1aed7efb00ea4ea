/*
 * Gives Gson the full generic type WebServiceResponseCalendarPoonez, and keeps the Farvardin
 * request listener that builds it.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class FarvardinPoonezType extends TypeToken<WebServiceResponseCalendarPoonez>{
    final FarvardinRequestListener handler;

    FarvardinPoonezType(FarvardinRequestListener handler){
        this.handler = handler;
    }
}
