/*
 * Receives the outcome of the fragment's calendar web-service request and marks the days that have
 * recorded work. onStart shows the loading state. onResponse passes the result to
 * showCalendarDays, which ends loading, parses the result into timestamp strings and highlights
 * each matching day. onError swaps the loading view for the fragment's error message and a refresh
 * listener that calls the service again, which restarts the cycle.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Date;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class AbanCalendarResponseListener implements OnRequestStateChange {


	final FragmentAban fragment;

	AbanCalendarResponseListener(FragmentAban fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onResponse(Object object) {
		WebServiceResponse response=(WebServiceResponse) object;

		showCalendarDays(response);


	}

	@Override
	public void onStart() {
		fragment.loadingHandler.startLoading();
	}

	/**
	 * Each entry is read as epoch milliseconds and turned into a solar day number. That number
	 * indexes both dayImages and markedDays, so the picture and the flag stay paired. For example,
	 * a timestamp falling on day 12 turns dayImages[12] green and sets markedDays[12]. A repeated
	 * day only repeats the same writes.
	 */
	public void showCalendarDays(WebServiceResponse response) {
		fragment.loadingHandler.endLoading();
		Type type = new AbanPoonezTypeToken(this).getType();
		Gson gson = new Gson();
		WebServiceResponseCalendarPoonez calendarPoonez =
				gson.fromJson(response.result, type);
		for (int i = 0; i < calendarPoonez.data.size(); i++) {
			// A non-numeric entry makes parseLong throw NumberFormatException, and the remaining
			// days are not marked.
			long calendardays = Long.parseLong(
					calendarPoonez.data.get(i));


			fragment.shamsiConverter = new ConvertToShamsi();
			// building the solar calendar sets ConvertToShamsi.date
			fragment.shamsiConverter.new SolarCalendar(
							new Date(calendardays));

			// drawable resource that marks a day with recorded work
			fragment.dayImages[
					fragment.shamsiConverter.date].setBackgroundResource(
									R.drawable.green_clip);


			fragment.markedDays[fragment.shamsiConverter.date] = true;
		}

	}

	@Override
	public void onError(VolleyError error) {
		fragment.loadingHandler.stopLoading(
				new AbanRefreshListener(this),
				fragment.errorMessage);
		// String.valueOf logs the text "null" when the error has no message, instead of failing.
		Log.i("sfs", String.valueOf(error.getMessage()));
		Log.i("sfs", "error");
	}


}
