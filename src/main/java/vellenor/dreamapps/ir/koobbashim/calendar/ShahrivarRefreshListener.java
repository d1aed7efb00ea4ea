/*
 * Retries the Shahrivar calendar request. When refresh is clicked on the loading view after an
 * error, it calls callWebService on the fragment held by the response listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class ShahrivarRefreshListener implements LoadingRefreshClickListener {
	final ShahrivarCalendarResponseListener listener;

	ShahrivarRefreshListener(ShahrivarCalendarResponseListener shahrivarCalendarResponseListener) {
		this.listener =shahrivarCalendarResponseListener;
	}

	@Override
	public void onRefreshClickedListener() {
		this.listener.fragment.callWebService();
	}
}
