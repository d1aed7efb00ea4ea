/*
 * Drives CalendarActivity against the test backend and checks each month page of 1395: today's
 * caption, the day numbers, the green marks on days with works, and what a tap on a day opens. The
 * expected marks come from asking the backend directly and converting each returned time with ICU.
 * Further tests cover the retry overlay of a failed month and the works list a marked day opens,
 * including where back leads.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import vellenor.dreamapps.ir.koobbashim.AppTestSupport;
import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.CalendarActivity;
import vellenor.dreamapps.ir.koobbashim.activities.GoodWorkListCalendarActivity;
import vellenor.dreamapps.ir.koobbashim.adapters.CalendarAdapter;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarPoonez;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The twelve month pages of 1395 against the stand-in; ICU's Persian calendar is the yardstick. */
@RunWith(RobolectricTestRunner.class)
public class CalendarPagesTest extends AppTestSupport {

    /**
     * Persian locale with the Persian calendar and Latin digits, so formatted day and month text
     * can be compared with the app's.
     */
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian;numbers=latn");
    /** Days each page wires, Farvardin first (Esfand stops at 29). */
    private static final int[] DAYS = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
    /**
     * Toast text expected when a day without works is tapped.
     */
    private static final String NO_WORK = "شما در این روز کار ثبت شده ای ندارید.";

    private CalendarActivity activity;
    private CalendarAdapter adapter;

    /**
     * Each test signs in the same user, so the pages and daysWithWorks read the same events.
     */
    @Before
    public void openCalendar() {
        signIn("09350000777", "Calendar Tester");
        activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        adapter = (CalendarAdapter) activity.pager.getAdapter();
    }

    /**
     * Pages run backwards: month m sits at pager item 12 - m, so Farvardin (1) is item 11 and
     * Esfand (12) is item 0. Idling the looper lets the fragment be created before its view is
     * read.
     */
    private View show(int month) {
        activity.pager.setCurrentItem(12 - month);
        ShadowLooper.idleMainLooper();
        return adapter.getRegisteredFragment(12 - month).getView();
    }

    /**
     * Finds a day cell by resource name, the prefix followed by the day number, such as txt14 or
     * imageView14.
     */
    private View day(View root, String name, int day) {
        return root.findViewById(activity.getResources().getIdentifier(name + day, "id", activity.getPackageName()));
    }

    /**
     * 0 stands for no drawable, so a comparison with a real resource id simply fails.
     */
    private static int resId(Drawable drawable) {
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * A day counts as marked only when its image background was made from green_clip.
     */
    private boolean marked(View root, int day) {
        return resId(day(root, "imageView", day).getBackground()) == R.drawable.green_clip;
    }

    /** Asks the stand-in itself for the month's works and turns each into its Persian day. */
    private static Set<Integer> daysWithWorks(int month) throws Exception {
        // The month is zero-padded, so month 2 asks for events/1395/02, the same path that
        // failNext matches in the retry test.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "users/"
                + CommonUtility.getUserId() + String.format("/events/1395/%02d", month)).openConnection();
        connection.setRequestProperty("Authorization", "JWT " + CommonUtility.getUserToken());
        // The reply is a wrapper whose result field is itself JSON text, parsed a second time
        // below into the month's list of times.
        WebServiceResponse response = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"),
                WebServiceResponse.class);
        Set<Integer> days = new TreeSet<>();
        Calendar calendar = Calendar.getInstance(PERSIAN);
        for (String ms : new Gson().fromJson(response.result, WebServiceResponseCalendarPoonez.class).data) {
            // Each entry is epoch milliseconds as text; the Persian day of month is what the page
            // marks.
            calendar.setTimeInMillis(Long.parseLong(ms));
            days.add(calendar.get(Calendar.DAY_OF_MONTH));
        }
        return days;
    }

    @Test
    public void everyMonthPageShowsTodayItsDaysAndMarksTheDaysWithWorks() throws Exception {
        // Today by the JVM clock (Robolectric fakes the one ICU reads by itself).
        Calendar persian = Calendar.getInstance(PERSIAN);
        persian.setTime(new Date());
        // The calendar opens on the current month, so in Persian month 9 the pager shows item 3.
        assertEquals(12 - (persian.get(Calendar.MONTH) + 1), activity.pager.getCurrentItem());
        // Builds the caption expected in the page text, with each zero-width non-joiner turned
        // into a plain space.
        String today = "امروز " + new SimpleDateFormat("EEEE ، d MMMM", PERSIAN).format(persian).replace('\u200c', ' ');
        int marks = 0;
        for (int month = 1; month <= 12; month++) {
            View root = show(month);
            // Waits until the loading overlay is gone before reading the marks.
            await(() -> root.findViewById(R.id.myframe).getVisibility() == View.GONE);
            assertTrue(month + ": " + texts(root), texts(root).contains(today + "\n"));
            // ICU months are zero-based, hence month - 1; day 1 makes the formatted name that
            // month's own.
            persian.set(1395, month - 1, 1);
            String name = new SimpleDateFormat("MMMM", PERSIAN).format(persian);
            Set<Integer> works = daysWithWorks(month);
            // Walks only the days the page wires, taken from DAYS: 31 for Farvardin, 29 for
            // Esfand.
            for (int d = 1; d <= DAYS[month - 1]; d++) {
                assertEquals(String.valueOf(d), ((TextView) day(root, "txt", d)).getText().toString());
                assertEquals("mark on " + month + "/" + d, works.contains(d), marked(root, d));
                // Cleared first, so any toast checked below can only come from this tap.
                ShadowToast.reset();
                day(root, "txt", d).performClick();
                // A marked day starts the works list with its month, day and month name; an
                // unmarked day starts nothing and shows the NO_WORK toast.
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (works.contains(d)) {
                    assertEquals(GoodWorkListCalendarActivity.class.getName(), started.getComponent().getClassName());
                    assertEquals(month, started.getIntExtra("month", 0));
                    assertEquals(d, started.getIntExtra("day", 0));
                    assertTrue(started.getStringExtra("strMonth"), started.getStringExtra("strMonth").matches(name + " +1395"));
                } else {
                    assertNull(started);
                    assertEquals(NO_WORK, ShadowToast.getTextOfLatestToast());
                }
            }
            marks += works.size();
        }
        // The seed's works: 1/14, 2/6, 2/21, 3/26, 5/11, 7/14, 10/5, 12/11.
        assertTrue(marks >= 8);
    }

    @Test
    public void aFailedMonthShowsTheRetryOverlayAndATapLoadsItsMarks() throws Exception {
        // Makes the next request for month 2's events fail with status 500.
        backend.failNext("events/1395/02", 500);
        View root = show(2);
        ImageView icon = root.findViewById(R.id.loading_icon);
        // The refresh icon in the overlay shows that the load failed; the overlay stays visible
        // and no day is marked.
        await(() -> resId(icon.getDrawable()) == R.drawable.ic_refresh);
        assertEquals(View.VISIBLE, root.findViewById(R.id.myframe).getVisibility());
        assertFalse(marked(root, 6));

        // Tapping the overlay loads the month again; this request succeeds, so days 6 and 21
        // become marked.
        root.findViewById(R.id.clickable_area).performClick();
        await(() -> root.findViewById(R.id.myframe).getVisibility() == View.GONE);
        assertTrue(marked(root, 6) && marked(root, 21));
    }

    /**
     * Waits for the day's mark, taps the day, then builds the started intent into a real works
     * list activity.
     */
    private GoodWorkListCalendarActivity openDay(int month, int day) throws Exception {
        View root = show(month);
        await(() -> marked(root, day));
        day(root, "txt", day).performClick();
        return Robolectric.buildActivity(GoodWorkListCalendarActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static List<String> rows(GoodWorkListCalendarActivity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only visible rows count; each becomes its title plus the resource name of its thumb
            // icon.
            if (row.getVisibility() == View.VISIBLE)
                rows.add(((TextView) row.findViewById(R.id.txt_title)).getText() + " " + screen.getResources()
                        .getResourceEntryName(resId(((ImageView) row.findViewById(R.id.imgTumb)).getDrawable())));
        }
        return rows;
    }

    @Test
    public void aMarkedDayListsItsWorksUnderTheMonthAndBackReopensTheCalendar() throws Exception {
        GoodWorkListCalendarActivity works = openDay(2, 6);
        // The title is the month name, two spaces, then the year.
        assertEquals("اردیبهشت  1395", ((TextView) works.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("Helped an elderly neighbour tumb_up_green", "Did not lie tumb_down"), rows(works));
        // Back from a list opened by the calendar finishes the list and starts CalendarActivity
        // again.
        works.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(works.isFinishing());
        assertEquals(CalendarActivity.class.getName(),
                shadowOf(works).getNextStartedActivity().getComponent().getClassName());

        works = openDay(10, 5);
        assertEquals("دی  1395", ((TextView) works.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("Helped an elderly neighbour tumb_up_green"), rows(works));

        // Opened from the main screen's strip, back only closes the list.
        works = Robolectric.buildActivity(GoodWorkListCalendarActivity.class, new Intent(activity,
                GoodWorkListCalendarActivity.class).putExtra("day", 5).putExtra("month", 10).putExtra("fromMain", true))
                .setup().get();
        // With fromMain set, back finishes the list and starts nothing.
        works.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(works.isFinishing());
        assertNull(shadowOf(works).getNextStartedActivity());
    }
}
