/*
 * Handles the news-list request. onStart starts the loading handler. A response ends it, and Gson
 * parses the result string into WebServiceResponseNewsList, whose data goes to populateList.
 * onError stops loading with a NewsListRetryListener, through which the user can call
 * callWebService again.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsList;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class NewsListRequestListener implements OnRequestStateChange {
    final NewsListActivity activity;

    NewsListRequestListener(NewsListActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {
        handleNewsListResponse((WebServiceResponse) response);

    }

    @Override
    public void onStart() {
        activity.loadingHandler.startLoading();


    }

    public void handleNewsListResponse(WebServiceResponse webServiceResponse) {

        // Loading ends before parsing, so the indicator is cleared even if parsing the result then
        // throws.
        activity.loadingHandler.endLoading();

        Gson gson = new Gson();
        Type type = new NewsListDataType(this).getType();
        WebServiceResponseNewsList response = gson.fromJson(webServiceResponse.result, type);

        activity.populateList(response.data);

    }

    @Override
    public void onError(VolleyError error) {

        activity.loadingHandler.stopLoading(new NewsListRetryListener(this), activity.errorMessage);

        Log.i("sfs", String.valueOf(error.getMessage()));
        Log.i("sfs", "error");

    }
}
