/*
 * Retries the Tir calendar request. When refresh is clicked on the loading view after an error, it
 * calls callWebService on the fragment held by the response listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class TirRefreshListener implements LoadingRefreshClickListener {
	final TirCalendarResponseListener listener;

	TirRefreshListener(TirCalendarResponseListener tirCalendarResponseListener) {
		this.listener =tirCalendarResponseListener;
	}

	@Override
	public void onRefreshClickedListener() {
		this.listener.fragment.callWebService();
	}
}
