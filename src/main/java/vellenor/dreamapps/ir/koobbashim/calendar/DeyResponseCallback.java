/*
 * Receives the request state changes for the Dey calendar and writes the results into
 * FragmentDey's shared fields. onStart shows loading. onResponse ends loading, decodes the nested
 * result and, for each returned timestamp, paints the matching day image green and sets its flag,
 * which the day click listeners then read. onError replaces loading with a refresh prompt that
 * calls callWebService again.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.Date;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class DeyResponseCallback implements OnRequestStateChange {
    final FragmentDey fragment;

    DeyResponseCallback(FragmentDey fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        parseResponse((WebServiceResponse) response);
    }

    @Override
    public void onStart() {
        fragment.loadingHandler.startLoading();
    }

    public void parseResponse(WebServiceResponse response) {
        fragment.loadingHandler.endLoading();
        // response.result holds a second JSON layer, which is decoded here into the list of day
        // timestamps.
        WebServiceResponseCalendarPoonez responseCalendarPoonez = new Gson().fromJson(response.result, new DeyPoonezTypeToken(this).getType());
        // mark every day that has a recorded entry
        for (int i = 0; i < responseCalendarPoonez.data.size(); i++) {
            // Each entry is a millisecond timestamp string, and a non-numeric entry makes
            // Long.parseLong throw NumberFormatException.
            long tm = Long.parseLong(responseCalendarPoonez.data.get(i));
            // A fresh converter is built for each entry, so after the loop the fragment's
            // converter holds only the last entry's day.
            fragment.shamsiConverter = new ConvertToShamsi();
            fragment.shamsiConverter.new SolarCalendar(new Date(tm));
            fragment.dayImageViews[fragment.shamsiConverter.date].setBackgroundResource(R.drawable.green_clip);
            fragment.flags[fragment.shamsiConverter.date] = true;
        }
    }

    @Override
    public void onError(VolleyError error) {
        fragment.loadingHandler.stopLoading(new DeyRefreshListener(this), fragment.errorMessage);
        Log.i("sfs", String.valueOf(error.getMessage()));
        Log.i("sfs", "error");
    }
}
