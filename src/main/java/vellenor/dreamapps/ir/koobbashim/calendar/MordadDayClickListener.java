/*
 * Handles a tap on one Mordad day. If that day index is flagged as having recorded work, it opens
 * GoodWorkListCalendarActivity with the day, month number 5 and a month label as extras. Otherwise
 * it shows a short toast saying no work is recorded for that day.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.activities.GoodWorkListCalendarActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class MordadDayClickListener implements View.OnClickListener {
	final FragmentMordad fragment;
	final int index;

	MordadDayClickListener(FragmentMordad fragmentMordad, int index) {
		this.fragment=fragmentMordad;
		this.index=index;
	}

	@Override
	public void onClick(View v) {
		// index must be the same day number the response listener used when setting dayFlags, or
		// the wrong day is checked.
		if (this.fragment.dayFlags[index]) {
			Intent intent = new Intent(this.fragment.getActivity(), GoodWorkListCalendarActivity.class);
			intent.putExtra("day", index);
			intent.putExtra("month", 5);
			intent.putExtra("strMonth", "مرداد  1395");
			this.fragment.getActivity().startActivity(intent);
		} else {
			Toast.makeText(App.context, "شما در این روز کار ثبت شده ای ندارید.", Toast.LENGTH_SHORT).show();
		}
	}
}
