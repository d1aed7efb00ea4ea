/*
 * Handles a tap on one Shahrivar day. If that day index is flagged in eventDays as having recorded
 * work, it opens GoodWorkListCalendarActivity with the day, month number 6 and a month label as
 * extras. Otherwise it shows a short toast saying no work is recorded for that day.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.activities.GoodWorkListCalendarActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class ShahrivarDayClickListener implements View.OnClickListener {
	final FragmentShahrivar fragment;
	final int index;

	ShahrivarDayClickListener(FragmentShahrivar fragmentShahrivar, int index) {
		this.fragment=fragmentShahrivar;
		this.index=index;
	}

	@Override
	public void onClick(View v) {
		// index must be the same day number the response listener used when setting eventDays, or
		// the wrong day is checked.
		if (this.fragment.eventDays[index]) {
			Intent intent = new Intent(this.fragment.getActivity(), GoodWorkListCalendarActivity.class);
			intent.putExtra("day", index);
			intent.putExtra("month", 6);
			intent.putExtra("strMonth", "شهریور  1395");
			this.fragment.getActivity().startActivity(intent);
		} else {
			Toast.makeText(App.context, "شما در این روز کار ثبت شده ای ندارید.", Toast.LENGTH_SHORT).show();
		}
	}
}
