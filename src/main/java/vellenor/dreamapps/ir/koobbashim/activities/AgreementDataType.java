package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseAgreement;

/**
 * Type token for WebServiceResponseAgreement; the state listener is only stored.
 */
class AgreementDataType extends TypeToken<WebServiceResponseAgreement> {

    final AgreementRequestStateListener parent;

    AgreementDataType(AgreementRequestStateListener parent) {

        this.parent = parent;

    }
}
