/*
 * Handles a tap on one Aban day cell: when the fragment has marked that day, it opens
 * GoodWorkListCalendarActivity with the day, month number 8 and a month label; otherwise it shows
 * a short toast.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.activities.GoodWorkListCalendarActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class AbanDayClickListener implements View.OnClickListener {
    final FragmentAban fragmentAban;
    final int day;

    AbanDayClickListener(FragmentAban fragmentAban, int day){
        this.fragmentAban = fragmentAban;
        this.day = day;
    }

        @Override
        public void onClick(View v) {
            // markedDays is indexed by the day number itself, so a day past the array's end throws
            // here.
            if (fragmentAban.markedDays[day] == true) {
                Intent intent = new Intent(fragmentAban.getActivity(), GoodWorkListCalendarActivity.class);
                intent.putExtra("day", day);
                intent.putExtra("month", 8);
                intent.putExtra("strMonth", "آبان  1395");
                fragmentAban.getActivity().startActivity(intent);
            } else
                Toast.makeText(App.context, "شما در این روز کار ثبت شده ای ندارید.", Toast.LENGTH_SHORT).show();
        }
}
