/*
 * Drives the charity list request through its lifecycle: onStart shows the loading view, onError
 * swaps it for an error message with a refresh action, and onResponse ends loading and hands the
 * decoded list to the activity. The payload is decoded twice, first as the outer
 * WebServiceResponse and then from its result string.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCharity;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class CharityRequestCallback implements OnRequestStateChange {

    final CharityActivity charityActivity;

    CharityRequestCallback(CharityActivity charityActivity){
        this.charityActivity = charityActivity;
    }
    @Override
    public void onStart() {

        charityActivity.loadingHandler.startLoading();

    }

    @Override
    public void onError(VolleyError error) {


        charityActivity.loadingHandler.stopLoading(new CharityRefreshListener(this), charityActivity.errorMessage);

    }

    @Override
    public void onResponse(Object result) {

        showCharity((WebServiceResponse) result);

    }







    public void showCharity(WebServiceResponse response) {

        charityActivity.loadingHandler.endLoading();

        // The result field is itself a JSON string inside the outer response, so it is parsed
        // again here into WebServiceResponseCharity.
        Type type = new CharityDataTypeToken(this).getType();
        Gson gson = new Gson();


        WebServiceResponseCharity wsResult = gson
                .fromJson(response.result, type);
        charityActivity.showCharities(wsResult.data);
        }
    }
