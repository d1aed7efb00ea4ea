/*
 * Handles the news-detail request. A response is cast to WebServiceResponse and its result string
 * is parsed by Gson into WebServiceResponseNewsDetail. The article's image is then handed to
 * Picasso with a NewsDetailImageTarget, which renders the article. onError stops the loading
 * handler with a NewsDetailRetryListener that calls callWebService again.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsDetail;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class NewsDetailRequestListener implements OnRequestStateChange {
    final NewsDetailActivity activity;

    NewsDetailRequestListener(NewsDetailActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {
        handleNewsDetailResponse((WebServiceResponse) response);

    }

    /**
     * No loading indicator is started here, unlike the list, friends and profile listeners.
     */
    @Override
    public void onStart() {


    }

    public void handleNewsDetailResponse(WebServiceResponse webServiceResponse) {

        Gson gson = new Gson();
        Type type = new NewsDetailDataType(this).getType();
        WebServiceResponseNewsDetail response = gson.fromJson(webServiceResponse.result, type);

        // The article is shown once its header image loads or fails. NewsDetailImageTarget then
        // calls showNews with the bitmap's height, or the header's own on failure.
        Picasso.with(activity).load(response.data.imageUrl).into(activity.imageTarget = new NewsDetailImageTarget(this, response));
    }

    @Override
    public void onError(VolleyError error) {

        // The retry listener lets the loading view call NewsDetailActivity.callWebService for a
        // fresh request.
        activity.loadingHandler.stopLoading(new NewsDetailRetryListener(this), activity.errorMessage);

        Log.i("sfs", String.valueOf(error.getMessage()));
        Log.i("sfs", "error");

    }
}
