/*
 * Opens the news list, news article, meetups and friends screens directly, with a user signed in,
 * and reads the rows their recycler views show. row forces a layout tall enough to bind every row,
 * and the tests wait on it until the backend data has arrived. Position 0 of the lists checked
 * here is a blank head row, so data starts at position 1. A news row opens the article screen by
 * id, where the header image arrives through Picasso and the text must show even when the image
 * fails. The friends list sends invites through a share chooser, and it shows a retry frame after
 * a failed load, which a tap reloads.
 */
package vellenor.dreamapps.ir.koobbashim.screens;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import vellenor.dreamapps.ir.koobbashim.AppTestSupport;
import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.AgreementActivity;
import vellenor.dreamapps.ir.koobbashim.activities.MyFriendsActivity;
import vellenor.dreamapps.ir.koobbashim.activities.NewsDetailActivity;
import vellenor.dreamapps.ir.koobbashim.activities.NewsListActivity;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News, meetups and friends lists, each opened directly as the drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends AppTestSupport {

    /** Lays the list out tall enough for every row and returns the row at position, or null. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 pixel size is much taller than any list here, so the layout
        // manager binds every row instead of just the first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Before the screen sets a layout manager the row counts as absent, so waits keep polling
        // instead of failing.
        return list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(position);
    }

    static String hhmm(long ms) {
        // Formats in the JVM's default time zone, so expected times follow the test machine. For
        // example, 1479628800000 ms gives 08:00 in UTC.
        return new SimpleDateFormat("HH:mm").format(ms);
    }

    @Test
    public void newsListShowsRowsAndOpensTheArticle() throws Exception {
        signIn("09350000101", "News Reader");
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.news_list);
        // Waiting for row 3 means all three articles have been bound.
        await(() -> row(rows, 3) != null);
        // Newest first, below the blank head row.
        assertEquals(View.INVISIBLE, row(rows, 0).getVisibility());
        // Row 1 reads title, summary, a number, time and Shamsi date, each ending in a newline.
        assertEquals("Winter clothes for children\nA call for warm clothes before the cold season.\n7\n"
                + hhmm(1479628800000L) + "\n1395/8/30\n", texts(row(rows, 1)));
        assertTrue(texts(row(rows, 2)).endsWith("48\n" + hhmm(1465977600000L) + "\n1395/3/26\n"));
        assertTrue(texts(row(rows, 3)).endsWith("120\n" + hhmm(1459584000000L) + "\n1395/1/14\n"));

        // A click on the row's inner layout must open the detail screen with the article's id, n3
        // for the newest.
        row(rows, 1).findViewById(R.id.linear_videolist).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("n3", open.getStringExtra("id"));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        RecyclerView article = detail.findViewById(R.id.recycler_view);
        // Picasso hands results over in batches 200 ms apart: let the clock run. It holds the
        // header target weakly: collect garbage meanwhile.
        await(() -> {
            System.gc();
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            return row(article, 1) != null && texts(row(article, 1)).contains("Winter");
        });
        assertEquals("Winter clothes for children\nClean warm clothes for children aged 3 to 12 are welcome at every office.\n",
                texts(row(article, 1)));
        // The header must hold a loaded bitmap, not a placeholder.
        assertTrue(((ImageView) detail.findViewById(R.id.header)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void articleShowsWhenItsImageFails() throws Exception {
        signIn("09350000105", "News Reader");
        // The header image request fails with 404, yet the article text must still appear.
        backend.failNext("media/news1.png", 404);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("id", "n1")).setup().get();
        RecyclerView article = detail.findViewById(R.id.recycler_view);
        await(() -> {
            System.gc();
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            return row(article, 1) != null && texts(row(article, 1)).contains("Book drive");
        });
    }

    @Test
    public void aFastScrollHidesTheBarAtOnce() throws Exception {
        signIn("09350000106", "News Reader");
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.news_list);
        await(() -> row(rows, 1) != null);
        View bar = list.findViewById(R.id.actionbar), title = list.findViewById(R.id.actionbar_image);
        // A zero-height bar would make the scroll below no larger than the bar, so the fade would
        // prove nothing.
        assertTrue(bar.getHeight() > 0);
        // One scroll event that carries the list past the bar's height, as a fling does.
        new ActionbarMover(list.findViewById(R.id.header), bar, title, ActionbarMover.Style.ACTIONBAR_IMAGE, 0.2f)
                .onScrolled(rows, 0, 2 * bar.getHeight());
        // After a single scroll of twice the bar's height, the bar is fully faded and the title
        // image fully shown.
        assertEquals(0f, bar.getAlpha(), 0.01f);
        assertEquals(1f, title.getAlpha(), 0.01f);
    }

    @Test
    public void meetupsShowTimeAndShamsiDate() throws Exception {
        signIn("09350000102", "Meetup Goer");
        AgreementActivity meetups = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        RecyclerView rows = meetups.findViewById(R.id.listed_data);
        // Waiting on row 2 covers both meetups.
        await(() -> row(rows, 2) != null);
        String first = texts(row(rows, 1)), second = texts(row(rows, 2));
        for (String shown : new String[]{"Park clean-up", "Friday morning", "Bring gloves; bags are provided.",
                hhmm(1462867200000L), "1395/2/21"})
            assertTrue(first, first.contains(shown + "\n"));
        for (String shown : new String[]{"Reading night at the shelter", "Saturday evening", hhmm(1478937600000L), "1395/8/22"})
            assertTrue(second, second.contains(shown + "\n"));
    }

    @Test
    public void friendsShowEveryContactAndInviteThroughAChooser() throws Exception {
        signIn("09350000103", "Friendly");
        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        RecyclerView rows = friends.findViewById(R.id.recycler_view);
        await(() -> row(rows, 4) != null);
        assertEquals("Sara Ahmadi\n", texts(row(rows, 1)));
        // The second contact shows no invite control. Rows 3 and 4 begin with the name and carry
        // more text after it.
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.linInvite).getVisibility());
        assertTrue(texts(row(rows, 3)).startsWith("Ali Moradi\n"));
        assertTrue(texts(row(rows, 4)).startsWith("Neda Kazemi\n"));

        // Inviting goes through a chooser that wraps an ACTION_SEND with the fixed invitation
        // text.
        row(rows, 3).findViewById(R.id.linInvite).performClick();
        Intent chooser = shadowOf(friends).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join me in doing good: install the app and share your good works.",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void friendsReplyWithoutPayloadShowsNoContacts() throws Exception {
        signIn("09350000107", "Lonely");
        // A 200 reply with no data still sets an adapter, holding the head row alone, and the
        // retry frame stays hidden.
        backend.answerNext("/contacts", "{\"statusCode\":200}");
        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        RecyclerView rows = friends.findViewById(R.id.recycler_view);
        await(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount()); // the blank head row alone
        assertEquals(View.GONE, friends.findViewById(R.id.myframe).getVisibility());
    }

    @Test
    public void failedLoadShowsRetryAndATapRetries() throws Exception {
        signIn("09350000104", "Unlucky");
        backend.failNext("/contacts", 500);
        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        ImageView icon = friends.findViewById(R.id.loading_icon);
        // A failed load swaps the loading icon for the refresh drawable and shows the frame.
        await(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_refresh);
        assertEquals(View.VISIBLE, friends.findViewById(R.id.myframe).getVisibility());

        // The tap reloads, and only the first request was set to fail, so the list fills and the
        // frame hides.
        friends.findViewById(R.id.clickable_area).performClick();
        RecyclerView rows = friends.findViewById(R.id.recycler_view);
        await(() -> row(rows, 1) != null);
        assertEquals("Sara Ahmadi\n", texts(row(rows, 1)));
        assertEquals(View.GONE, friends.findViewById(R.id.myframe).getVisibility());
    }
}
