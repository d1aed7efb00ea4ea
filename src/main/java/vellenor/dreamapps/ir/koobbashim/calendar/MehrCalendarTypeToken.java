/*
 * Subclasses Gson's TypeToken so that getType yields WebServiceResponseCalendarPoonez for the Mehr
 * response listener's parsing, and keeps that listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class MehrCalendarTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
	final MehrCalendarResponseListener listener;

	MehrCalendarTypeToken(
			MehrCalendarResponseListener mehrResonseListener) {
		this.listener=mehrResonseListener;
	}
}
