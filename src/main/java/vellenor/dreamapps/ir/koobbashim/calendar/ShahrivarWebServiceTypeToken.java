/*
 * Subclasses Gson's TypeToken to capture the WebServiceResponse type, and keeps the Shahrivar
 * fragment it was created for.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class ShahrivarWebServiceTypeToken extends TypeToken<WebServiceResponse> {
	final FragmentShahrivar fragment;

	ShahrivarWebServiceTypeToken(FragmentShahrivar fragment) {
		this.fragment=fragment;

	}
}
