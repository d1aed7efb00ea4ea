/*
 * Opens the good-work list for a tapped calendar day when its hasPoonez flag is set. Otherwise it
 * shows a fixed toast.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.activities.GoodWorkListCalendarActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class MainCalendarDayClickListener implements View.OnClickListener {
    final MainCalendarAdapter adapter;
    final int position;

    MainCalendarDayClickListener(MainCalendarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.calendars.get(position).hasPoonez) {
            // Day and month are sent as Integer extras. strMonth joins the month and the year with
            // two spaces. fromMain marks the launch as coming from this calendar.
            Intent i = new Intent(App.currentActivity,
                    GoodWorkListCalendarActivity.class);
            i.putExtra("day", Integer.valueOf(adapter.calendars.get(position).shamsiDay));
            i.putExtra("month", Integer.valueOf(adapter.calendars.get(position).shamsiMonthNumber));
            i.putExtra("strMonth", adapter.calendars.get(position).shamsiMonth
                    + "  " + adapter.calendars.get(position).shamsiYear);
            i.putExtra("fromMain", true);
            // The activity starts from the adapter's own activity, not from App.currentActivity.
            adapter.activity.startActivity(i);
        } else {
            Toast.makeText(App.context,
                    "شما در این روز کار ثبت شده ای ندارید.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
