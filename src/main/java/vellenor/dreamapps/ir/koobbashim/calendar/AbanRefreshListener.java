package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class AbanRefreshListener implements LoadingRefreshClickListener {
    final AbanCalendarResponseListener listener;

    AbanRefreshListener(AbanCalendarResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Retry hook for the loading view: a refresh click re-sends the whole request through the
     * listener's fragment.
     */
    @Override
    public void onRefreshClickedListener() {
        listener.fragment.callWebService();
    }
}
