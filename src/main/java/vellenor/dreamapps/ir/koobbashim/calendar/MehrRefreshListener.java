/*
 * Retries the Mehr calendar request. When refresh is clicked on the loading view after an error,
 * it calls callWebService on the fragment held by the response listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class MehrRefreshListener implements LoadingRefreshClickListener {
	final MehrCalendarResponseListener listener;

	MehrRefreshListener(MehrCalendarResponseListener mehrCalendarResponseListener) {
		this.listener =mehrCalendarResponseListener;
	}

	@Override
	public void onRefreshClickedListener() {
		this.listener.fragment.callWebService();
	}
}
