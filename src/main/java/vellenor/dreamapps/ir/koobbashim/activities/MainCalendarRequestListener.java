/*
 * Receives the main activity's month-events reply, sets hasPoonez on the strip entries for the
 * days it names, and refreshes the strip; errors only reach the log.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.Date;

import vellenor.dreamapps.ir.koobbashim.calendar.CurrentDate;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

/**
 * Marks each day of the main strip on which the user has a work.
 */
class MainCalendarRequestListener implements OnRequestStateChange {

    final MainActivity activity;

    MainCalendarRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(Object response) {
        WebServiceResponseCalendarPoonez poonez = new Gson().fromJson(((WebServiceResponse) response).result, WebServiceResponseCalendarPoonez.class);
        for (String time : poonez.data) {
            // Each entry is a millisecond timestamp in text; a non-numeric entry throws
            // NumberFormatException out of onResponse.
            CurrentDate date = new CurrentDate(new Date(Long.valueOf(time)));
            // The day maps to list index day minus one, e.g. day 5 to index 4; days from other
            // months or beyond the list's length are skipped.
            if (date.getMonth() == activity.month && date.getDay() <= activity.calendars.size())
                activity.calendars.get(date.getDay() - 1).hasPoonez = true;
        }
        activity.calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(VolleyError error) {
        Log.i("main calendar", "" + error.getMessage());
    }
}
