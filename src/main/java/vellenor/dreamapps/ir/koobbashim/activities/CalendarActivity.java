/*
 * Shows a calendar paged by month. setView styles the title with an asset font, fills a ViewPager
 * from a CalendarAdapter and opens it on a page derived from the current month. onResume registers
 * the activity as App.currentActivity, and both the back button and the system back key close it.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.CalendarAdapter;
import vellenor.dreamapps.ir.koobbashim.calendar.CurrentDate;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class CalendarActivity extends FragmentActivity implements View.OnClickListener {

    View headerView = null;
    Context applicationContext;
    TextView titleView;
    ImageView backButton;
    public ViewPager pager;

    @Override
    protected void onResume() {
        super.onResume();
        App.currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        setView();
    }

    public void setView() {

        backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener( this );
        Typeface myTypeFace = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");

        titleView = findViewById(R.id.titleView);
        titleView.setText("روزشمار خوبی ها");
        titleView.setTypeface(myTypeFace);

        applicationContext = getApplicationContext();

        CurrentDate currentDate = new CurrentDate();

        pager = findViewById( R.id.myviewpager );
        CalendarAdapter adapter = new CalendarAdapter(getSupportFragmentManager()) ;
        pager.setAdapter(adapter);
        // The start page is 12 minus CurrentDate.getMonth(), so a month value of 3 opens page 9
        // and a value of 12 opens page 0.
        pager.setCurrentItem(12 - currentDate.getMonth());
        // Keeps up to 4 pages built on each side of the visible one, so nearby pages swipe in
        // without being recreated.
        pager.setOffscreenPageLimit(4);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch ( view.getId() ){
            case R.id.backbutton :
                finish() ;
                break ;
        }
    }
}
