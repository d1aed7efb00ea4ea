/*
 * Subclasses Gson's TypeToken to capture the WebServiceResponse type, and keeps the Mordad
 * fragment it was created for.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class MordadWebServiceTypeToken extends TypeToken<WebServiceResponse> {
	final FragmentMordad fragment;

	MordadWebServiceTypeToken(FragmentMordad fragment) {
		this.fragment=fragment;

	}
}
