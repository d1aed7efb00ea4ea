/*
 * Supplies Gson with the type WebServiceResponse, holding the Mehr fragment it was built for.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class MehrResponseType extends TypeToken<WebServiceResponse>{
    final FragmentMehr fragmentMehr;

    MehrResponseType(FragmentMehr fragmentMehr) {
        this.fragmentMehr = fragmentMehr;
    }
}
