package vellenor.dreamapps.ir.koobbashim.calendar;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class ControllerRefreshListener implements LoadingRefreshClickListener {
    final AbanCalendarResponseListener controller;

    ControllerRefreshListener(AbanCalendarResponseListener controller) {
        this.controller = controller;
    }

    /**
     * Retry hook for the loading view: a refresh click re-sends the whole request through the
     * controller's fragment.
     */
    @Override
    public void onRefreshClickedListener() {
        controller.fragment.callWebService();
    }
}
