/*
 * Subclasses Gson's TypeToken so that getType yields WebServiceResponseCalendarPoonez when the
 * Shahrivar response listener parses its result, and keeps that listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class ShahrivarCalendarTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
	final ShahrivarCalendarResponseListener listener;

	ShahrivarCalendarTypeToken(
			ShahrivarCalendarResponseListener shahrivarResonseListener) {
		this.listener=shahrivarResonseListener;
	}
}
