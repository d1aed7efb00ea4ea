/*
 * Subclasses Gson's TypeToken to capture the WebServiceResponse type, and keeps the Tir fragment
 * it was created for.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class TirWebServiceTypeToken extends TypeToken<WebServiceResponse> {
	final FragmentTir fragment;

	TirWebServiceTypeToken(FragmentTir fragment) {
		this.fragment=fragment;

	}
}
