/*
 * Retries the Ordibehesht calendar request. When refresh is clicked on the loading view after an
 * error, it calls callWebService on the fragment held by the response listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class OrdibeheshtRefreshListener implements LoadingRefreshClickListener {
	final OrdibeheshtCalendarResponseListener listener;

	OrdibeheshtRefreshListener(OrdibeheshtCalendarResponseListener ordibeheshtCalendarResponseListener) {
		this.listener =ordibeheshtCalendarResponseListener;
	}

	@Override
	public void onRefreshClickedListener() {
		this.listener.fragment.callWebService();
	}
}
