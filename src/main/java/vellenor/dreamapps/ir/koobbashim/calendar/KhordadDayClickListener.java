/*
 * Opens GoodWorkListCalendarActivity for a tapped Khordad day, passing the day, month number 3 and
 * a month label. It does so only when the fragment's flags mark that day; otherwise it shows a
 * toast.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.activities.GoodWorkListCalendarActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class KhordadDayClickListener implements View.OnClickListener {
    final FragmentKhordad fragmentKhordad;
    final int day;

    KhordadDayClickListener(FragmentKhordad fragmentKhordad, int day) {
        this.fragmentKhordad = fragmentKhordad;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // KhordadRequestListener sets flags[day] true for each day the server lists a timestamp
        // on.
        if (fragmentKhordad.flags[day] == true) {
            Intent intent = new Intent(fragmentKhordad.getActivity(), GoodWorkListCalendarActivity.class);
            intent.putExtra("day", day);
            intent.putExtra("month", 3);
            intent.putExtra("strMonth", "خرداد 1395");
            fragmentKhordad.getActivity().startActivity(intent);
        } else
            Toast.makeText(App.context, "شما در این روز کار ثبت شده ای ندارید.", Toast.LENGTH_SHORT).show();
    }


}
