/*
 * Handles a click on one Farvardin day cell by checking the fragment's flags, which are set
 * elsewhere once day data arrives. A flagged day opens GoodWorkListCalendarActivity with the day,
 * month number 1 and a fixed month-and-year label; any other day only shows a short toast.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.activities.GoodWorkListCalendarActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class FarvardinDayClickListener implements View.OnClickListener {
    final FragmentFarvardin fragment;
    final int day;

    FarvardinDayClickListener(FragmentFarvardin fragment, int day) {
        this.fragment = fragment;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // day must be a valid index into flags, or this throws ArrayIndexOutOfBoundsException.
        if (fragment.flags[day]) {
            Intent intent = new Intent(fragment.getActivity(), GoodWorkListCalendarActivity.class);
            intent.putExtra("day", day);
            intent.putExtra("month", 1);
            intent.putExtra("strMonth", "فروردین " + " 1395");
            fragment.getActivity().startActivity(intent);
        } else {
            Toast.makeText(App.context, "شما در این روز کار ثبت شده ای ندارید.", Toast.LENGTH_SHORT).show();
        }
    }
}
