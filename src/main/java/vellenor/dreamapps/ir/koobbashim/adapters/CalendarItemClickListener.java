/*
 * Forwards a row click to the MainCalendarAdapter's callback, passing the position stored when the
 * listener was made.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

class CalendarItemClickListener implements View.OnClickListener {
    final MainCalendarAdapter adapter;
    final int position;

    CalendarItemClickListener(MainCalendarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onItemClick(position);
    }
}
