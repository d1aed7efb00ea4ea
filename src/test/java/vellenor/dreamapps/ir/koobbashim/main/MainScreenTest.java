/*
 * Robolectric tests of MainActivity: the side drawer and its links, the three-page pager with the
 * calendar strip that slides away, the good and bad work lists with tabs, search and retry, the
 * suggestion dialog, media reporting on a good work, confirming a bad work, and the calendar
 * strip's marked days. open signs in a user and builds the activity through a controller kept in a
 * field, so one test can later destroy it. It then waits for the good list's adapter, which marks
 * the first load as done. The backend inherited from AppTestSupport records every post, and last
 * reads the final record of a kind. Async effects are awaited through await or by idling the main
 * looper for a given time.
 */
package vellenor.dreamapps.ir.koobbashim.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import vellenor.dreamapps.ir.koobbashim.AppTestSupport;
import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.AgreementActivity;
import vellenor.dreamapps.ir.koobbashim.activities.CalendarActivity;
import vellenor.dreamapps.ir.koobbashim.activities.CharityActivity;
import vellenor.dreamapps.ir.koobbashim.activities.GoodWorkListCalendarActivity;
import vellenor.dreamapps.ir.koobbashim.activities.MainActivity;
import vellenor.dreamapps.ir.koobbashim.activities.MyFriendsActivity;
import vellenor.dreamapps.ir.koobbashim.activities.NewsListActivity;
import vellenor.dreamapps.ir.koobbashim.activities.ProfileActivity;
import vellenor.dreamapps.ir.koobbashim.calendar.CurrentDate;
import vellenor.dreamapps.ir.koobbashim.utility.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    /**
     * Id of the user signed in by open; tests compare it with the userId of posted records.
     */
    private String uid;
    /**
     * Kept so a test can drive the lifecycle after open, for example pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity open(String phone) throws Exception {
        uid = signIn(phone, "Main Tester");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        // The good list only gets an adapter once its data has loaded, so waiting here keeps tests
        // from seeing an empty screen.
        await(() -> list(a, R.id.goodlist_listview).getAdapter() != null);
        return a;
    }

    /**
     * Colour of the selected tab; the unselected tab is expected to have alpha 0.
     */
    private static final int GREEN = Color.parseColor("#5F872B");

    /** The colour under a list's tab button. */
    private static int tab(Activity a, int id) {
        // Casts the background, so a tab whose background is not a ColorDrawable throws
        // ClassCastException.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    private static ListView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Titles the list shows, one a line. */
    private static String rows(ListView list) {
        // populateItems makes the ListView create its child rows, so their texts can be read; a
        // list that is hidden or empty gives an empty string.
        shadowOf(list).populateItems();
        return texts(list);
    }

    private static Map<String, Object> last(String kind) {
        List<Map<String, Object>> all = backend.stored(kind);
        // Null when nothing of that kind has been stored, otherwise the final element of the
        // stored list.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms and runs every task that falls due within that
        // time.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void opensWithDrawerEntriesAndSlidingStrip() throws Exception {
        MainActivity a = open("09125550001");
        // After setup the app's static currentActivity must point at this instance.
        assertSame(a, App.currentActivity);
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        a.findViewById(R.id.menuView).performClick();
        // The drawer slides as it is drawn, in computeScroll: run those frames.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.RIGHT); i++) {
            drawer.computeScroll();
            idle(16);
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        // While the drawer is open the pager is disabled, so swipes cannot change pages underneath
        // it.
        assertFalse(a.findViewById(R.id.main_pager).isEnabled());
        int[] entries = {R.id.menu_news, R.id.menu_meetups, R.id.menu_charity, R.id.menu_calendar, R.id.menu_friends, R.id.menu_profile};
        // screens is index-aligned with entries: each click must start the activity at the same
        // index.
        Class<?>[] screens = {NewsListActivity.class, AgreementActivity.class, CharityActivity.class, CalendarActivity.class,
                MyFriendsActivity.class, ProfileActivity.class};
        for (int i = 0; i < entries.length; i++) {
            a.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        View strip = a.findViewById(R.id.sliderView);
        ViewPager pager = a.findViewById(R.id.main_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.getAdapter().notifyDataSetChanged(); // asks each of the three pages for its position
        pager.setCurrentItem(2);
        // 2.5 s of looper time lets the strip's slide animation finish before its position is
        // read.
        idle(2500);
        assertTrue(strip.getHeight() > 0);
        // On page 2 the strip is moved up by exactly its own height, which hides it; a 0.5 px
        // tolerance absorbs float rounding.
        assertEquals(-strip.getHeight(), strip.getTranslationY(), 0.5f);
        assertEquals(View.GONE, a.findViewById(R.id.bottomBar).getVisibility());
        pager.setCurrentItem(0);
        idle(2500);
        assertEquals(0f, strip.getTranslationY(), 0.5f);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomBar).getVisibility());
    }

    @Test
    public void goodAndBadListsSwitchAndFilter() throws Exception {
        MainActivity a = open("09125550002");
        ListView good = list(a, R.id.goodlist_listview), bad = list(a, R.id.badlist_listview);
        await(() -> bad.getAdapter() != null);
        // Each title ends with a newline, so four good works give four lines; the bad list yields
        // no rows while the good tab is selected.
        assertEquals("Helped an elderly neighbour\nPlanted a tree\nGave blood\nPicked up litter\n", rows(good));
        assertEquals("", rows(bad));
        assertEquals(GREEN, tab(a, R.id.goodwork_tab_good));
        a.findViewById(R.id.goodwork_badwork_button).performClick();
        assertEquals("", rows(good));
        assertEquals("Did not waste water\nDid not lie\nDid not litter\n", rows(bad));
        assertEquals(GREEN, tab(a, R.id.goodwork_tab_bad));
        assertEquals(0, Color.alpha(tab(a, R.id.goodwork_tab_good)));

        ((EditText) a.findViewById(R.id.goodwork_search_edittext)).setText("LITTER");
        assertEquals("Did not litter\n", rows(bad));
        a.findViewById(R.id.goodwork_goodwork_button).performClick();
        // The filter still applies after switching back to the good tab, leaving "Picked up
        // litter", while the bad list becomes GONE.
        assertEquals("Picked up litter\n", rows(good));
        assertEquals(View.GONE, bad.getVisibility());
        assertEquals(GREEN, tab(a, R.id.goodwork_tab_good));
        ((EditText) a.findViewById(R.id.goodwork_search_edittext)).setText("");
        // Clearing the search restores all four good works.
        assertEquals(4, good.getAdapter().getCount());
    }

    @Test
    public void badListFailureShowsRetryThatReloads() throws Exception {
        // Set before open, so the first load of the bad list fails with 500 and the retry view
        // shows.
        backend.failNext("csrs?type=bad", 500);
        MainActivity a = open("09125550003");
        View page = a.findViewById(R.id.rl_loading_handler_goodwork);
        ListView bad = list(a, R.id.badlist_listview);
        // The retry click listener is attached only after the failure has been handled, so waiting
        // for it marks that point.
        await(() -> page.findViewById(R.id.clickable_area).hasOnClickListeners());
        assertEquals(View.VISIBLE, page.findViewById(R.id.myframe).getVisibility());
        assertNull(bad.getAdapter());
        // Clicking the retry area reloads the bad list; on success the frame hides and the three
        // bad works appear.
        page.findViewById(R.id.clickable_area).performClick();
        await(() -> bad.getAdapter() != null);
        assertEquals(View.GONE, page.findViewById(R.id.myframe).getVisibility());
        assertEquals(3, bad.getAdapter().getCount());
    }

    /**
     * Opens the suggestion dialog from the add button, fills title and description, and clicks
     * send; the dialog is returned so callers can check that it closed.
     */
    private static Dialog suggest(MainActivity a, String title) {
        a.findViewById(R.id.netgoodwork_goodwork_add).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.badnet_suggestion_name_edittext)).setText(title);
        ((EditText) d.findViewById(R.id.badnet_suggestion_desc_edittext)).setText("About " + title);
        d.findViewById(R.id.button_dialog).performClick();
        return d;
    }

    @Test
    public void suggestionIsPostedWithTheVisibleListsType() throws Exception {
        MainActivity a = open("09125550004");
        // A baseline count is taken because earlier tests can already have stored suggestions in
        // the shared backend.
        int before = backend.stored("suggestions").size();
        assertFalse(suggest(a, "Visit the sick").isShowing());
        await(() -> "اطلاعات با موفقیت ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> s = last("suggestions");
        assertEquals(before + 1, backend.stored("suggestions").size());
        assertEquals(uid, s.get("userId"));
        assertEquals("Visit the sick", s.get("title"));
        assertEquals("About Visit the sick", s.get("description"));
        // The suggestion's type follows the visible tab: "good" here, and "bad" after the switch
        // below.
        assertEquals("good", s.get("type"));

        a.findViewById(R.id.goodwork_badwork_button).performClick();
        suggest(a, "Do not shout");
        await(() -> backend.stored("suggestions").size() == before + 2);
        assertEquals("bad", last("suggestions").get("type"));

        // The next suggestion post fails with 500, so an error toast shows and the stored count
        // stays at before + 2.
        backend.failNext("csrs/suggestions", 500);
        suggest(a, "Lost one");
        await(() -> "خطا در ارسال اطلاعات".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 2, backend.stored("suggestions").size());
    }

    /** The device's media store: the capture intents ask it to scan their file:// output. */
    public static class MediaScanner extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * call returns an empty Bundle rather than null; every other operation returns null or 0
         * and stores nothing.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void goodWorkReportUploadsCapturedPhotoAndVideo() throws Exception {
        // Registering the provider under MediaStore.AUTHORITY lets the media store calls that the
        // capture code makes resolve inside the test.
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        MainActivity a = open("09125550005");
        ShadowActivity shadow = shadowOf(a);
        shadowOf(list(a, R.id.goodlist_listview)).performItemClick(1);
        Dialog d = ShadowDialog.getLatestDialog();
        int[] corners = {R.id.imageview_right_up, R.id.imageview_left_up, R.id.imageview_right_buttom, R.id.imageview_left_buttom};
        // Request codes expected for the corners, index-aligned with corners; the first two start
        // choosers, the bottom two start image and video capture.
        int[] codes = {113, 110, 111, 112};
        Intent[] started = new Intent[4];
        for (int i = 0; i < 4; i++) {
            d.findViewById(corners[i]).performClick();
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            assertEquals(codes[i], next.requestCode);
            started[i] = next.intent;
        }
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        assertEquals(Intent.ACTION_CHOOSER, started[1].getAction());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started[2].getAction());
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started[3].getAction());

        // Fake captures of 3 and 5 bytes are written at the fixed paths in App.DIR_MEDIA.
        new File(App.DIR_MEDIA).mkdirs();
        try (FileOutputStream out = new FileOutputStream(App.DIR_MEDIA + "/image.jpg")) {
            out.write(new byte[]{1, 2, 3});
        }
        try (FileOutputStream out = new FileOutputStream(App.DIR_MEDIA + "/video.mp4")) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        // Results arrive with null data, so the screen has to pick the media up from those fixed
        // paths; each bottom corner then gets a GradientDrawable background.
        shadow.receiveResult(started[2], Activity.RESULT_OK, null);
        shadow.receiveResult(started[3], Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(d.findViewById(R.id.imageview_right_buttom).getBackground() instanceof GradientDrawable);
        assertTrue(d.findViewById(R.id.imageview_left_buttom).getBackground() instanceof GradientDrawable);

        // An unknown user: the server answers "false", no success shows and the media stay.
        App.preferences.edit().putString("user_id", "999999").commit();
        d.findViewById(R.id.button_ok).performClick();
        assertFalse(d.isShowing());
        String done = a.getString(R.string.upload_or_download_success);
        // For an unknown user only the "customer does not exist" message shows; the success
        // message must not appear.
        await(() -> ShadowToast.showedToast(a.getString(R.string.costomer_not_exist)));
        assertFalse(ShadowToast.showedToast(done));

        App.preferences.edit().putString("user_id", uid).commit();
        shadowOf(list(a, R.id.goodlist_listview)).performItemClick(1);
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txt_description)).setText("Planted two more");
        d.findViewById(R.id.button_ok).performClick();
        await(() -> ShadowToast.showedToast(done));
        assertTrue(ShadowToast.showedToast(a.getString(R.string.registered_message_successfully)));
        // Row 1 of the good list is "Planted a tree", stored as csrId "g2"; image 3 and video 5
        // equal the byte lengths of the files written above.
        Map<String, Object> up = last("uploads");
        assertEquals(uid, up.get("userId"));
        assertEquals("users/" + uid + "/csrs", up.get("path"));
        assertEquals("Planted a tree", up.get("title"));
        assertEquals("good", up.get("type"));
        assertEquals("Planted two more", up.get("desc"));
        assertEquals("g2", up.get("csrId"));
        assertEquals(3, up.get("image"));
        assertEquals(5, up.get("video"));

        // An empty reply: the network error shows, not a success.
        backend.answerNext(uid + "/csrs", "");
        // Earlier toasts are cleared so the success message from the previous upload cannot
        // satisfy the check below.
        ShadowToast.reset();
        shadowOf(list(a, R.id.goodlist_listview)).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        await(() -> ShadowToast.showedToast(a.getString(R.string.net_problem)));
        assertFalse(ShadowToast.showedToast(done));
    }

    @Test
    public void aClosedMainScreenTakesNoMoreCaptures() throws Exception {
        MainActivity a = open("09125550008");
        shadowOf(list(a, R.id.goodlist_listview)).performItemClick(1);
        View corner = ShadowDialog.getLatestDialog().findViewById(R.id.imageview_left_buttom);
        Drawable before = corner.getBackground();
        // The activity is destroyed before the broadcast, so a still-registered receiver would be
        // the only way the corner could change.
        controller.pause().stop().destroy();
        LocalBroadcastManager.getInstance(App.context).sendBroadcast(
                new Intent("videoCaptured").putExtra("path", App.DIR_MEDIA + "/video.mp4"));
        ShadowLooper.idleMainLooper();
        // assertSame checks drawable identity: the corner must keep the exact same background
        // object.
        assertSame(before, corner.getBackground());
    }

    @Test
    public void doNotWorkIsConfirmedToTheServer() throws Exception {
        MainActivity a = open("09125550006");
        ListView bad = list(a, R.id.badlist_listview);
        await(() -> bad.getAdapter() != null);
        a.findViewById(R.id.goodwork_badwork_button).performClick();
        shadowOf(bad).populateItems();
        // Row 1 of the bad list is "Did not lie"; clicking its calendar area opens a confirm
        // dialog that shows the "do not" text.
        bad.getChildAt(1).findViewById(R.id.ll_item_goodwork_calendar).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.doi_not), ((TextView) d.findViewById(R.id.tv_doit)).getText().toString());
        d.findViewById(R.id.btn_confirm).performClick();
        assertFalse(d.isShowing());
        // The await also checks the userId, so a csrs record left by another user in the shared
        // backend is not mistaken for this one.
        await(() -> last("csrs") != null && uid.equals(last("csrs").get("userId")));
        Map<String, Object> csr = last("csrs");
        assertEquals("b2", csr.get("csrId"));
        assertEquals("bad", csr.get("type"));
        assertEquals("Did not lie", csr.get("title"));
    }

    /** The strip cell at this position once it is laid out (the strip scrolls to it). */
    private static View cell(RecyclerView strip, int position) {
        // Scrolling and then idling 20 ms lets the strip lay out the cell; the holder is still
        // null if it has not been bound yet.
        strip.scrollToPosition(position);
        idle(20);
        RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static boolean marked(View cell) {
        // A day counts as marked when its dash image has a background.
        return ((ImageView) cell.findViewById(R.id.poonez_dash_image)).getBackground() != null;
    }

    @Test
    public void calendarStripOpensTheWorksOfAMarkedDay() throws Exception {
        MainActivity a = open("09125550007");
        RecyclerView strip = a.findViewById(R.id.sliderView);
        CurrentDate today = new CurrentDate();
        View first = cell(strip, 0);
        // Position 0 shows day 1, and its month text starts with the current month's name.
        assertEquals("1", ((TextView) first.findViewById(R.id.text_day)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.text_month_year)).getText().toString().startsWith(today.getStrMonth()));

        // Marks appear only after the month's works load, so the test waits until position 9, day
        // 10, is marked.
        await(() -> cell(strip, 9) != null && marked(cell(strip, 9)));
        View tenth = cell(strip, 9);
        assertEquals("10", ((TextView) tenth.findViewById(R.id.text_day)).getText().toString());
        tenth.findViewById(R.id.img_layout).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodWorkListCalendarActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent carries day 10, the current month and fromMain true; building the
        // list screen from it must show more than one row.
        assertEquals(10, intent.getIntExtra("day", 0));
        assertEquals(today.getMonth(), intent.getIntExtra("month", 0));
        assertTrue(intent.getBooleanExtra("fromMain", false));
        GoodWorkListCalendarActivity works = Robolectric.buildActivity(GoodWorkListCalendarActivity.class, intent).setup().get();
        RecyclerView rows = works.findViewById(R.id.recycler_view);
        await(() -> rows.getAdapter() != null);
        assertTrue(rows.getAdapter().getItemCount() > 1);

        // Scans forward from day 11 for the first unmarked day; clicking it starts nothing and
        // only shows a toast.
        int p = 10;
        while (marked(cell(strip, p)))
            p++;
        cell(strip, p).findViewById(R.id.img_layout).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("شما در این روز کار ثبت شده ای ندارید.", ShadowToast.getTextOfLatestToast());
    }
}
