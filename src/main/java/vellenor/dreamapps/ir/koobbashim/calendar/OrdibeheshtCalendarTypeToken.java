/*
 * Subclasses Gson's TypeToken so that getType yields WebServiceResponseCalendarPoonez when the
 * Ordibehesht response listener parses its result, and keeps that listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class OrdibeheshtCalendarTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
	final OrdibeheshtCalendarResponseListener listener;

	OrdibeheshtCalendarTypeToken(
			OrdibeheshtCalendarResponseListener ordibeheshtResonseListener) {
		this.listener=ordibeheshtResonseListener;
	}
}
