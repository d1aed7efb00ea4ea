/*
 * Handles a tap on a Mehr day: a day marked in dayFlags opens GoodWorkListCalendarActivity with
 * the day, month 7 and a month label; any other day shows a toast.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.activities.GoodWorkListCalendarActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class MehrDayClickListener implements View.OnClickListener {
    final FragmentMehr fragmentMehr;
    final int day;

    MehrDayClickListener(FragmentMehr fragmentMehr, int day) {
        this.fragmentMehr = fragmentMehr;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        if (fragmentMehr.dayFlags[day] == true) {
            Intent intent = new Intent(fragmentMehr.getActivity(), GoodWorkListCalendarActivity.class);
            intent.putExtra("day", day);
            intent.putExtra("month", 7);
            intent.putExtra("strMonth", "مهر  1395");
            // The activity starts from the fragment's host, so getActivity must be non-null when
            // the tap arrives.
            fragmentMehr.getActivity().startActivity(intent);
        } else
            Toast.makeText(App.context, "شما در این روز کار ثبت شده ای ندارید.", Toast.LENGTH_SHORT).show();
    }


}
