package vellenor.dreamapps.ir.koobbashim.activities;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarWorks;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

/**
 * Handles loading, retry and result display for the works of one calendar day.
 */
class GoodWorkListRequestStateListener implements OnRequestStateChange, LoadingRefreshClickListener {

    final GoodWorkListCalendarActivity activity;

    GoodWorkListRequestStateListener(GoodWorkListCalendarActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onStart() {

        activity.loadingHandler.startLoading();

    }

    @Override
    public void onResponse(Object response) {

        activity.loadingHandler.endLoading();

        // result holds the works payload as JSON text and is parsed a second time.
        WebServiceResponseCalendarWorks works = new Gson().fromJson(((WebServiceResponse) response).result,
                WebServiceResponseCalendarWorks.class);
        activity.showWorks(works.data);

    }

    @Override
    public void onError(VolleyError error) {

        // The retry action loads the day's works again.
        activity.loadingHandler.stopLoading(this, activity.errorMessage);

    }

    @Override
    public void onRefreshClickedListener() {

        activity.loadEvents();

    }
}
