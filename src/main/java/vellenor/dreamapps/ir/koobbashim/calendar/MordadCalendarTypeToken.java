/*
 * Subclasses Gson's TypeToken so that getType yields WebServiceResponseCalendarPoonez when the
 * Mordad response listener parses its result, and keeps that listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class MordadCalendarTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
	final MordadCalendarResponseListener listener;

	MordadCalendarTypeToken(
			MordadCalendarResponseListener mordadResonseListener) {
		this.listener=mordadResonseListener;
	}
}
