package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

/**
 * Passes the tapped day's position to the adapter's callback. That callback must be set
 * before any tap, or the tap throws NullPointerException.
 */
class CalendarDayClickListener implements View.OnClickListener {

    final MyGoodWorkCalendarAdapter adapter;
    final int position;

    CalendarDayClickListener(MyGoodWorkCalendarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onPositionSelected(position);
    }
}
