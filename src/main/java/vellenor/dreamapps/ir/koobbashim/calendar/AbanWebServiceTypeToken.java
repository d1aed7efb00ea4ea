/*
 * Subclasses Gson's TypeToken to capture the WebServiceResponse type, and keeps the Aban fragment
 * it was created for.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class AbanWebServiceTypeToken extends TypeToken<WebServiceResponse> {
	final FragmentAban fragment;

	AbanWebServiceTypeToken(FragmentAban fragment) {
		this.fragment=fragment;

	}
}
