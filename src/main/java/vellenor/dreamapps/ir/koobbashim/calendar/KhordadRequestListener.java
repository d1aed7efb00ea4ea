/*
 * Follows the Khordad fragment's request: the loading view is shown on start and replaced by a
 * retry control on error. A response is decoded into a list of timestamps, and each matching day's
 * image and flag are set on the fragment, which KhordadDayClickListener reads on taps.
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

class KhordadRequestListener implements OnRequestStateChange {
    final FragmentKhordad fragmentKhordad;

    KhordadRequestListener(FragmentKhordad fragmentKhordad) {
        this.fragmentKhordad = fragmentKhordad;
    }

    @Override
    public void onResponse(Object response) {
        WebServiceResponse webServiceResponse = (WebServiceResponse) response;
        handleResponse(webServiceResponse);
    }

    @Override
    public void onStart() {
        fragmentKhordad.loadingHandler.startLoading();
    }

    public void handleResponse(WebServiceResponse response) {
        // The loading view is ended before parsing, so a parse failure below does not leave it
        // showing.
        fragmentKhordad.loadingHandler.endLoading();

        Gson gson = new Gson();
        // The result string is decoded again with Gson; a null result yields null, and the loop
        // then throws.
        WebServiceResponseCalendarPoonez webServiceResponseCalendarPoonez = gson.fromJson(response.result, new KhordadPoonezType(this).getType());
        for (int i = 0; i < webServiceResponseCalendarPoonez.data.size(); i++) {

            // To timeStampToDate
            long date = Long.parseLong(webServiceResponseCalendarPoonez.data.get(i));
            // Each entry must parse as a millisecond timestamp, or Long.parseLong throws and later
            // days stay unmarked. After the SolarCalendar is built, the static
            // ConvertToShamsi.date picks the day to mark.
            fragmentKhordad.shamsiConverter = new ConvertToShamsi();
            ConvertToShamsi.SolarCalendar sc = fragmentKhordad.shamsiConverter.new SolarCalendar(new Date(date));
            fragmentKhordad.dayImageViews[ConvertToShamsi.date].setBackgroundResource(R.drawable.green_clip);
            fragmentKhordad.flags[ConvertToShamsi.date] = true;
        }
    }

    @Override
    public void onError(VolleyError error) {
        // The retry listener wraps this handler, so tapping refresh reaches the same fragment's
        // callWebService.
        fragmentKhordad.loadingHandler.stopLoading(new KhordadRefreshListener(this), fragmentKhordad.message);
        Log.i("sfs", String.valueOf(error.getMessage()));

        Log.i("sfs", "error");
    }
}
