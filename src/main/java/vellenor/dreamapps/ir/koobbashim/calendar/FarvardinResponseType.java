/*
 * Gives Gson the type WebServiceResponse through a TypeToken subclass, holding the Farvardin
 * fragment it was built for.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class FarvardinResponseType extends TypeToken<WebServiceResponse>{
    final FragmentFarvardin fragmentFarvardin;

    FarvardinResponseType(FragmentFarvardin fragmentFarvardin){
        this.fragmentFarvardin = fragmentFarvardin;
    }
}
