/*
 * Builds the main screen. It wires each drawer entry to the screen it opens and sets up a
 * three-page pager. It fills the day strip with the current Shamsi month, then asks the server for
 * that month's events so MainCalendarRequestListener can mark days in the shared calendars list.
 * Media-picker results come back through onActivityResult and go out to the pages as local
 * broadcasts. App.currentActivity is set in onCreate and again in onResume, so it points here
 * whenever this screen is in front.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.Calendar;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.MainCalendarAdapter;
import vellenor.dreamapps.ir.koobbashim.adapters.MainPagerAdapter;
import vellenor.dreamapps.ir.koobbashim.calendar.CurrentDate;
import vellenor.dreamapps.ir.koobbashim.helper.GalleryHelper;
import vellenor.dreamapps.ir.koobbashim.model.MainPageCalendar;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;
import vellenor.dreamapps.ir.koobbashim.webservice.WebServiceType;

/**
 * Main screen: a strip with the days of the current Shamsi month over a pager with my good
 * works, my talents and the goodness network, and a drawer on the right that opens the other
 * screens.
 */
public class MainActivity extends AppCompatActivity {

    View mainContent, splashView, bottomBar, fab, sliderView, menuView, searchView, footerView;
    DrawerLayout drawerLayout;
    ViewPager pager;
    /**
     * Holds the strip's height, refreshed by refreshPage before each slide runnable is posted.
     */
    float slideDistance;
    /**
     * True while the strip is slid away; it starts false, with the strip shown.
     */
    boolean slidUp;
    /**
     * Current Shamsi month from showMonth; the events listener keeps only dates in this month.
     */
    int month;
    /**
     * One entry per day of the month, where list index equals day minus one;
     * MainCalendarRequestListener depends on that mapping.
     */
    ArrayList<MainPageCalendar> calendars = new ArrayList<>();
    MainCalendarAdapter calendarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.currentActivity = this;
        setContentView(R.layout.activity_main);

        mainContent = findViewById(R.id.mainContent);
        splashView = findViewById(R.id.splashView);
        bottomBar = findViewById(R.id.bottomBar);
        fab = findViewById(R.id.fab);
        sliderView = findViewById(R.id.sliderView);
        menuView = findViewById(R.id.menuView);
        searchView = findViewById(R.id.searchView);
        footerView = findViewById(R.id.footerView);

        drawerLayout = findViewById(R.id.drawerLayout);
        // From here on, every menu entry gets its own MainMenuClickListener holding the screen
        // class it opens.
        drawerLayout.addDrawerListener(new MainDrawerListener(this));
        menuView.setOnClickListener(new MainDrawerOpenClickListener(this));
        findViewById(R.id.menu_news).setOnClickListener(new MainMenuClickListener(this, NewsListActivity.class));
        findViewById(R.id.menu_meetups).setOnClickListener(new MainMenuClickListener(this, AgreementActivity.class));
        findViewById(R.id.menu_charity).setOnClickListener(new MainMenuClickListener(this, CharityActivity.class));
        findViewById(R.id.menu_calendar).setOnClickListener(new MainMenuClickListener(this, CalendarActivity.class));
        findViewById(R.id.menu_friends).setOnClickListener(new MainMenuClickListener(this, MyFriendsActivity.class));
        findViewById(R.id.menu_profile).setOnClickListener(new MainMenuClickListener(this, ProfileActivity.class));

        pager = findViewById(R.id.main_pager);
        // All three pages stay alive, so each registers its receivers once.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new MainPageChangeListener(this));

        // Runs last because it needs sliderView, which was looked up above.
        showMonth();
    }

    /**
     * One strip cell a day of the current Shamsi month; marks come from the month's events.
     */
    void showMonth() {
        Calendar day = Calendar.getInstance();
        CurrentDate today = new CurrentDate(day.getTime());
        month = today.getMonth();
        // Moves the calendar back to the first day of the Shamsi month, e.g. on day 12 it adds 1 -
        // 12 = -11 days.
        day.add(Calendar.DAY_OF_MONTH, 1 - today.getDay());
        // A fresh CurrentDate is built after each one-day step, and the loop ends at the first
        // date whose Shamsi month differs, so a 30-day month yields 30 entries.
        for (CurrentDate date = new CurrentDate(day.getTime()); date.getMonth() == month; date = new CurrentDate(day.getTime())) {
            MainPageCalendar calendar = new MainPageCalendar();
            calendar.shamsiDay = String.valueOf(date.getDay());
            calendar.shamsiMonth = date.getStrMonth();
            calendar.shamsiYear = String.valueOf(date.getYear());
            calendar.shamsiWeekDay = date.getStrWeekDay();
            // The month number is stored as text; MainCalendarDayClickListener parses it back to
            // an Integer extra.
            calendar.shamsiMonthNumber = String.valueOf(month);
            calendars.add(calendar);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The layout must give sliderView as a RecyclerView, or this cast throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) sliderView;
        // reverseLayout true places day 1 at the right-hand end of the horizontal strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        calendarAdapter = new MainCalendarAdapter(this, this, new ArrayList<String>(), 1, 0, calendars);
        recyclerView.setAdapter(calendarAdapter);
        // Scrolls to today's cell, e.g. day 12 is position 11.
        recyclerView.scrollToPosition(today.getDay() - 1);

        // The month is zero-padded to two digits, e.g. 7 becomes "07", and the request carries the
        // stored token as a JWT Authorization header.
        new WebService<>(this, Request.Method.GET, App.URL_BASE + CommonUtility.getUserId() + "/events/1395/" + String.format("%02d", month),
                WebServiceType.WEBSERVICE_RESPONSE, new MainCalendarRequestListener(this)
        ).addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken()).start();
    }

    /**
     * Leaving the first page slides the strip away to give the lists more room; coming back
     * brings it down again.
     */
    void refreshPage() {
        // The height is read on every call, because it is only known once the view has been laid
        // out.
        slideDistance = sliderView.getHeight();
        // Returns when the strip already matches the page: for example, slidUp false on page 0
        // gives false == false, so nothing happens. On page 1 the test fails, slidUp flips to true
        // and the slide-up runnable is posted, so repeated calls never slide twice.
        if (slidUp == (pager.getCurrentItem() != 0))
            return;
        slidUp = !slidUp;
        // post queues the runnable on the view's message queue instead of running it inside this
        // call.
        sliderView.post(slidUp ? new MainSlideUpRunnable(this) : new MainSlideDownRunnable(this));
    }

    /**
     * Enables or disables a view and, for a group, every view inside it.
     */
    static void enableDisableView(View view, boolean enabled) {
        // Recurses through nested groups, so every descendant view gets the same enabled state.
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                enableDisableView(group.getChildAt(i), enabled);
        }
    }

    /**
     * Hands camera and gallery results on to the good works page, with the media file's path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks send no broadcast.
        if (resultCode != Activity.RESULT_OK)
            return;
        Intent intent;
        switch (requestCode) {
            case AppConfig.PICK_IMAGE_FROM_GALLERY_CODE:
                // Gallery results resolve the returned Uri to a file path; the camera cases below
                // ignore data and name the fixed file under App.DIR_MEDIA.
                intent = new Intent("imageSelected").putExtra("path", GalleryHelper.getRealImagePathFromURI(data.getData(), this));
                break;
            case AppConfig.PICK_IMAGE_FROM_CAMERA_CODE:
                intent = new Intent("imageCaptured").putExtra("path", App.DIR_MEDIA + "/image.jpg");
                break;
            case AppConfig.PICK_VIDEO_FROM_CAMERA_CODE:
                intent = new Intent("videoCaptured").putExtra("path", App.DIR_MEDIA + "/video.mp4");
                break;
            case AppConfig.PICK_VIDEO_FROM_GALLERY_CODE:
                intent = new Intent("videoSelected").putExtra("path", GalleryHelper.getRealVideoPathFromURI(data.getData(), this));
                break;
            default:
                // Unknown request codes return here, so intent is always assigned before the
                // broadcast.
                return;
        }
        // LocalBroadcastManager delivers only to receivers inside this app, here the pager pages
        // that registered for these actions.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.currentActivity = this;
    }
}
