/*
 * Gson type token yielding the WebServiceResponse envelope, held together with the
 * FragmentGoodnessNetwork it was created for.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

class NetworkResponseType extends TypeToken<WebServiceResponse>
{

    final FragmentGoodnessNetwork fragment;
    NetworkResponseType(FragmentGoodnessNetwork goodnessNetwork)
    {
        fragment = goodnessNetwork;
    }
}
