package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseAgreement;

/**
 * Type token for WebServiceResponseAgreement. The field named activity holds an
 * AgreementRequestStateListener.
 */
class AgreementResponseType2 extends TypeToken<WebServiceResponseAgreement> {

    final AgreementRequestStateListener activity;

    AgreementResponseType2(AgreementRequestStateListener activity) {

        this.activity = activity;

    }
}
