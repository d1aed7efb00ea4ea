/*
 * Retries the Mordad calendar request. When refresh is clicked on the loading view after an error,
 * it calls callWebService on the fragment held by the response listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class MordadRefreshListener implements LoadingRefreshClickListener {
	final MordadCalendarResponseListener listener;

	MordadRefreshListener(MordadCalendarResponseListener mordadCalendarResponseListener) {
		this.listener =mordadCalendarResponseListener;
	}

	@Override
	public void onRefreshClickedListener() {
		this.listener.fragment.callWebService();
	}
}
