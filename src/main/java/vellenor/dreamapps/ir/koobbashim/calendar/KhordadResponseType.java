/*
 * Gives Gson the type WebServiceResponse through a TypeToken subclass, holding the Khordad
 * fragment.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class KhordadResponseType extends TypeToken<WebServiceResponse> {
    final FragmentKhordad fragmentKhordad;

    KhordadResponseType(FragmentKhordad fragmentKhordad){
        this.fragmentKhordad = fragmentKhordad;
    }
}
