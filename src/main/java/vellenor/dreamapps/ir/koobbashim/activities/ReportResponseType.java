/*
 * TypeToken subclass capturing WebServiceResponse, so getType yields that type for Gson. It holds
 * the ReportActivity passed in.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class ReportResponseType extends TypeToken<WebServiceResponse> {
    final ReportActivity activity;

    ReportResponseType(ReportActivity activity) {

        this.activity = activity;

    }
}
