/*
 * Subclasses Gson's TypeToken so that getType yields WebServiceResponseCalendarPoonez for the Tir
 * response listener's parsing, and keeps that listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;

class TirCalendarTypeToken extends TypeToken<WebServiceResponseCalendarPoonez> {
	final TirCalendarResponseListener listener;

	TirCalendarTypeToken(
			TirCalendarResponseListener tirResonseListener) {
		this.listener=tirResonseListener;
	}
}
