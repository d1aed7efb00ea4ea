/*
 * A Gson type token whose getType yields WebServiceResponse; it also keeps the calendar activity
 * it was made for.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class GoodWorkListResponseType extends TypeToken<WebServiceResponse> {

    final GoodWorkListCalendarActivity activity;

    GoodWorkListResponseType(GoodWorkListCalendarActivity activity) {

        this.activity = activity;

    }
}
