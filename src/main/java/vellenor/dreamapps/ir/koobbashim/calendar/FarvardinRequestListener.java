/*
 * Follows the Farvardin fragment's request: onStart shows the loading view, onResponse passes the
 * response to handleResponse, and onError swaps in a retry control. handleResponse decodes a list
 * of timestamps and marks each matching day's image and flag on the fragment, which day taps later
 * read.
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

class FarvardinRequestListener implements OnRequestStateChange {
    final FragmentFarvardin fragmentFarvardin;

    FarvardinRequestListener(FragmentFarvardin fragmentFarvardin){
        this.fragmentFarvardin = fragmentFarvardin;
    }

    @Override
    public void onResponse(Object response) {
        WebServiceResponse webServiceResponse = (WebServiceResponse) response;
        handleResponse(webServiceResponse);
    }

    @Override
    public void onStart() {
        fragmentFarvardin.loadingHandler.startLoading();
    }

    public void handleResponse(WebServiceResponse response) {
        fragmentFarvardin.loadingHandler.endLoading();
        Gson gson = new Gson();
        // result holds a second JSON layer. Gson decodes it into WebServiceResponseCalendarPoonez;
        // a null result gives a null object, and the loop then throws.
        WebServiceResponseCalendarPoonez webServiceResponseCalendar = gson.fromJson(response.result, new FarvardinPoonezType(this).getType());
        for (int i = 0; i < webServiceResponseCalendar.data.size(); i++) {
            // To timeStampToDate
            long date = Long.parseLong(webServiceResponseCalendar.data.get(i));
            // Each entry is a millisecond timestamp string. A non-numeric entry makes
            // Long.parseLong throw, and the days after it stay unmarked. The cell index is the
            // static ConvertToShamsi.date, read right after this SolarCalendar is built.
            fragmentFarvardin.shamsiConverter = new ConvertToShamsi();
            ConvertToShamsi.SolarCalendar sc = fragmentFarvardin.shamsiConverter.new SolarCalendar(new Date(date));
            fragmentFarvardin.dayImageViews[ConvertToShamsi.date].setBackgroundResource(R.drawable.green_clip);
            fragmentFarvardin.flags[ConvertToShamsi.date] = true;
        }
    }

    @Override
    public void onError(VolleyError error) {
        // The retry listener wraps this same handler, so a tap calls callWebService again on the
        // same fragment.
        fragmentFarvardin.loadingHandler.stopLoading(new FarvardinRefreshListener(this), fragmentFarvardin.message);
        Log.i("sfs", String.valueOf(error.getMessage()));
        Log.i("sfs", "error");
    }
}
