/*
 * Supplies Gson the full WebServiceResponse type through TypeToken and keeps the AgreementActivity
 * it was made for.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class AgreementResponseType extends TypeToken<WebServiceResponse> {
    final AgreementActivity activity;

    AgreementResponseType(AgreementActivity agreementActivity){
        activity    = agreementActivity;
    }
}
