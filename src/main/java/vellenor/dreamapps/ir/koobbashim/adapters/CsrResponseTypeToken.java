/*
 * Gives Gson the WebServiceResponse type for parsing the submit response. It keeps a reference to
 * the click listener that created it.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class CsrResponseTypeToken extends TypeToken<WebServiceResponse> {
    final CsrSubmitClickListener clickListener;

    CsrResponseTypeToken(CsrSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
