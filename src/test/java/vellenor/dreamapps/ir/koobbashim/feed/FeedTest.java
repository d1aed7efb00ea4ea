/*
 * Drives the goodness network page of MainActivity against the test backend, which holds the four
 * posts f1 to f4, and follows it into the comments, report, image and video screens. Each test
 * signs in under its own phone number, so likes, comments and reports in the backend's stored
 * lists can be filtered by that user id. failNext makes one chosen request fail with 500 to reach
 * retry overlays and error toasts. Rows are found by their title text after populating the list,
 * and each action is checked both on screen and in the backend's records.
 */
package vellenor.dreamapps.ir.koobbashim.feed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import vellenor.dreamapps.ir.koobbashim.AppTestSupport;
import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.CommentsActivity;
import vellenor.dreamapps.ir.koobbashim.activities.ImagesActivity;
import vellenor.dreamapps.ir.koobbashim.activities.MainActivity;
import vellenor.dreamapps.ir.koobbashim.activities.ReportActivity;
import vellenor.dreamapps.ir.koobbashim.activities.VideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goodness network page of MainActivity and the screens it opens, against the backend
 * stand-in (seed posts f1..f4; each test signs in as its own new user).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AppTestSupport {
    /**
     * Toast text expected when a like is sent with no active network.
     */
    private static final String NET_ERROR = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647";
    /**
     * Loading message the feed overlay shows after its first load fails; an offline comment send
     * shows the same text as a toast.
     */
    private static final String NET_ERROR_RETRY = "\u062e\u0637\u0627\u06cc \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647";
    private MainActivity main;
    /**
     * Kept so liveItemGoesOnTop can pause, stop and destroy the activity.
     */
    private ActivityController<MainActivity> controller;
    private ListView list;
    /**
     * The signed-in user's id, part of the backend paths that failNext targets, such as me +
     * "/feed".
     */
    private String me;

    @Test
    public void feedShowsThePostsWithTheirImages() throws Exception {
        me = signIn("09123330001", "Feed tester");
        backend.failNext(me + "/feed", 500); // the first load fails: the retry overlay shows, a tap reloads
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.listview_network);
        View overlay = main.findViewById(R.id.rl_loading_handler).findViewById(R.id.myframe);
        TextView message = overlay.findViewById(R.id.loading_message);
        // Waits for the retry message, which appears once the failed first load has answered.
        await(() -> message.getText().toString().equals(NET_ERROR_RETRY));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        overlay.findViewById(R.id.clickable_area).performClick();
        // Once the list has an adapter, the overlay must be hidden and all four posts listed.
        await(() -> list.getAdapter() != null);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(4, list.getCount());
        // The row text holds the description, the relative time ending in "ago", and the post's
        // latest comments.
        String planted = texts(row("Planted a tree"));
        assertTrue(planted, planted.contains("Our street has ten new trees.\n") && planted.contains("ago\n")
                && planted.contains("Well done!\n") && planted.contains("Where was this?\n"));
        assertEquals("2", text("Planted a tree", R.id.network_item_likes_count));
        assertEquals("1", text("Gave blood", R.id.network_item_comments_count));
        assertTrue(texts(row("Gave blood")).contains("Thank you\n"));
        assertEquals(View.VISIBLE, row("Gave blood").findViewById(R.id.network_item_video_play_button).getVisibility());
        // Two comments are shown for this post, so the third comment row is gone.
        assertEquals(View.GONE, row("Planted a tree").findViewById(R.id.network_item_comment_row_3).getVisibility());
        // With no reaction picked, the sticker button shows the default sticker_btn icon.
        assertEquals(R.drawable.sticker_btn, icon("Planted a tree"));
        View blood = row("Gave blood"), tree = row("Planted a tree"); // laid out once: no reloads
        // Waits until the avatar and both thumbnails hold images from the backend.
        await(() -> fromBackend(blood, R.id.network_item_user_avatar)
                && fromBackend(blood, R.id.network_item_thumbnail_image)
                && fromBackend(tree, R.id.network_item_thumbnail_image));
        assertFalse(fromBackend(row("Park clean-up"), R.id.network_item_user_avatar)); // user 3 has no avatar
    }

    /**
     * A like and four stickers on one post are all stored by the backend, yet the shown like count
     * rises only once.
     */
    @Test
    public void likeAndStickersCountOncePerPost() throws Exception {
        openFeed("09123330002");
        String post = "Helped an elderly neighbour";
        int likes = Integer.parseInt(text(post, R.id.network_item_likes_count));
        click(post, R.id.network_item_bottom_btn_thumbsup);
        // The icon turns to like right after the tap, before the server answers.
        assertEquals(R.drawable.like, icon(post));
        // Then waits for the shown count to reach one more than before.
        await(() -> text(post, R.id.network_item_likes_count).equals("" + (likes + 1)));
        int[] icons = {R.drawable.broken_heart, R.drawable.heart, R.drawable.big_smile, R.drawable.angry};
        int[] buttons = {R.id.network_item_bottom_btn_sticker_1, R.id.network_item_bottom_btn_sticker_2,
                R.id.network_item_bottom_btn_sticker_3, R.id.network_item_bottom_btn_sticker_4};
        // For each sticker, the button opens the panel, the pick closes it, and the post shows
        // that sticker's icon.
        for (int i = 0; i < 4; i++) {
            click(post, R.id.network_item_sticker);
            assertEquals(View.VISIBLE, row(post).findViewById(R.id.sticker_panel).getVisibility());
            click(post, buttons[i]);
            assertEquals(View.GONE, row(post).findViewById(R.id.sticker_panel).getVisibility());
            assertEquals(icons[i], icon(post));
        }
        // The backend ends up with five reactions from this user on f4, values 1 to 5, while the
        // count stays one above the start.
        await(() -> likes(me, "f4").size() == 5);
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3", "4", "5")), likes(me, "f4"));
        assertEquals("" + (likes + 1), text(post, R.id.network_item_likes_count));

        // a failed post changes nothing on screen; offline, a toast shows and the like still goes out
        backend.failNext(me + "/feed/f3/likes", 500);
        click("Park clean-up", R.id.network_item_bottom_btn_thumbsup);
        // Removing the active network makes the next click see the device as offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click("Gave blood", R.id.network_item_bottom_btn_thumbsup);
        assertEquals(NET_ERROR, ShadowToast.getTextOfLatestToast());
        // The offline like on f2 is still stored by the backend, while f3's failed request left no
        // like.
        await(() -> likes(me, "f2").size() == 1);
        assertTrue(likes(me, "f3").isEmpty());
        await(() -> text("Park clean-up", R.id.network_item_likes_count).equals("1"));
        assertEquals(R.drawable.like, icon("Park clean-up"));
    }

    /**
     * Opening comments from a row passes the post id and its list position; the comment list and
     * sending are then checked through failures, an offline try and a success.
     */
    @Test
    public void commentIsPostedAndCounted() throws Exception {
        openFeed("09123330003");
        String post = "Planted a tree";
        int count = Integer.parseInt(text(post, R.id.network_item_comments_count));
        click(post, R.id.network_item_bottom_btn_comment);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("f1", intent.getStringExtra("postId"));
        // The intent carries f1 and its list position, 3.
        assertEquals(3, intent.getIntExtra("position", -1));

        backend.failNext(me + "/feed/f1/comments", 500); // the list fails first: retry overlay
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        View overlay = comments.findViewById(R.id.myframe);
        // A refresh icon in the overlay shows that the first comment load failed.
        await(() -> shadowOf(((ImageView) comments.findViewById(R.id.loading_icon)).getDrawable()).getCreatedFromResId() == R.drawable.ic_refresh);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        comments.findViewById(R.id.clickable_area).performClick();
        await(() -> overlay.getVisibility() == View.GONE);
        assertTrue(shown(comments).contains("Well done!\n") && shown(comments).contains("Where was this?\n"));

        EditText input = comments.findViewById(R.id.commentInput);
        View send = comments.findViewById(R.id.sendbutton);
        send.performClick(); // empty: nothing happens
        backend.failNext(me + "/feed/f1/comments", 500);
        input.setText("First try");
        send.performClick();
        assertTrue(shown(comments).contains("First try\n")); // echoed before the reply
        // The failed send ends in a toast and leaves the screen open.
        await(() -> " \u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(comments.isFinishing());
        ConnectivityManager connectivity = (ConnectivityManager) comments.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Offline, sending shows the network toast and keeps the typed text in the input.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        input.setText("Offline try");
        send.performClick();
        assertEquals("\u062e\u0637\u0627\u06cc \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647", ShadowToast.getTextOfLatestToast());
        assertEquals("Offline try", input.getText().toString());
        // Restores the saved network so the last send can go out.
        shadowOf(connectivity).setActiveNetworkInfo(online);

        input.setText("Nice work");
        send.performClick();
        // A successful send finishes the screen; the backend then holds exactly one comment from
        // this user, on f1.
        await(comments::isFinishing);
        List<Map<String, Object>> stored = backend.stored("comments");
        stored.removeIf(c -> !me.equals(c.get("userId")));
        assertEquals(1, stored.size());
        assertEquals("Nice work", stored.get(0).get("text"));
        assertEquals("f1", stored.get(0).get("postId"));
        // Back on the feed, the count rises by one and the new comment appears in the row.
        await(() -> text(post, R.id.network_item_comments_count).equals("" + (count + 1)));
        assertTrue(texts(row(post)).contains("Nice work\n"));
    }

    /**
     * Reports start from the post author's avatar: Park clean-up opens nothing, while Gave blood
     * opens ReportActivity for user 2 and post f2.
     */
    @Test
    public void reportSendsAboutTheAuthor() throws Exception {
        openFeed("09123330004");
        click("Park clean-up", R.id.network_item_user_avatar); // meetups are not reported
        assertNull(shadowOf(main).getNextStartedActivity());
        click("Gave blood", R.id.network_item_user_avatar);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("userId"));
        assertEquals("f2", intent.getStringExtra("postId"));

        // The profile load fails first, so the overlay shows its message until a tap reloads it.
        backend.failNext("users/2/profiles", 500);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        TextView message = report.findViewById(R.id.loading_message);
        await(() -> message.getText().toString().equals("\u062e\u0637\u0627\u06cc \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631"));
        report.findViewById(R.id.clickable_area).performClick();
        // After the reload, the name field shows the author's phone number and the overlay is
        // gone.
        await(() -> ((TextView) report.findViewById(R.id.name)).getText().toString().equals("09120000002"));
        assertEquals(View.GONE, report.findViewById(R.id.myframe).getVisibility());
        await(() -> fromBackend(report.getWindow().getDecorView(), R.id.photo));

        // The first send is made to fail and the second succeeds, each ending in its own toast;
        // only one report from this user, about user 2 and post f2, is stored.
        backend.failNext(me + "/report", 500);
        report.findViewById(R.id.send_button).performClick();
        await(() -> "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634".equals(ShadowToast.getTextOfLatestToast()));
        report.findViewById(R.id.send_button).performClick();
        await(() -> "\u06af\u0632\u0627\u0631\u0634 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u0634\u062f.".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> reports = backend.stored("reports");
        reports.removeIf(r -> !me.equals(r.get("userId")));
        assertEquals(1, reports.size());
        assertEquals("2", reports.get(0).get("id"));
        assertEquals("f2", reports.get(0).get("postId"));
    }

    /**
     * Image posts open ImagesActivity and video posts open VideoActivity, each with the media URL
     * in the videoUrl extra.
     */
    @Test
    public void imageAndVideoPostsOpenTheirViewers() throws Exception {
        openFeed("09123330005");
        click("Planted a tree", R.id.network_item_thumbnail_container);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), intent.getComponent().getClassName());
        // The image viewer also receives its URL under the videoUrl key.
        assertEquals(backend.baseUrl() + "media/post1.png", intent.getStringExtra("videoUrl"));
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
        await(() -> fromBackend(images.getWindow().getDecorView(), R.id.poster_image_view));

        click("Gave blood", R.id.network_item_thumbnail_container);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "media/video1.mp4", intent.getStringExtra("videoUrl"));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView view = video.findViewById(R.id.video);
        // The VideoView is given the same URL.
        assertEquals(backend.baseUrl() + "media/video1.mp4", shadowOf(view).getVideoURIString());
    }

    /**
     * A feed message broadcast locally adds its item at the top of the list; after the activity is
     * destroyed, further broadcasts change nothing.
     */
    @Test
    public void liveItemGoesOnTop() throws Exception {
        openFeed("09123330006");
        // As the socket sends it: no comments list, no picture.
        JSONObject item = new JSONObject().put("id", "live1").put("userId", "2").put("type", "post")
                .put("title", "Fed the birds").put("desc", "Live from the park").put("likes", 0);
        // The message is JSON whose data field holds the item as JSON text.
        Intent intent = new Intent("feed").putExtra("message",
                new JSONObject().put("type", "feed").put("data", item.toString()).toString());
        LocalBroadcastManager.getInstance(main).sendBroadcast(intent);
        await(() -> list.getCount() == 5);
        // Lays the rows out again so that child 0 is the new top item.
        shadowOf(list).populateItems();
        assertTrue(texts(list.getChildAt(0)).contains("Fed the birds\nLive from the park\n"));
        assertTrue(texts(list.getChildAt(1)).contains("Helped an elderly neighbour\n"));

        // The list hands the video post's row on to the live item: none of the video post stays.
        View recycled = list.getAdapter().getView(3, null, list);
        // Row 3 is the video post, with its comment.
        assertTrue(texts(recycled).contains("Gave blood\n") && texts(recycled).contains("Thank you\n"));
        // Rebinding that view to position 0 must clear the old comment, set the count to 0, and
        // leave a thumbnail tap starting nothing.
        list.getAdapter().getView(0, recycled, list);
        assertEquals("0", ((TextView) recycled.findViewById(R.id.network_item_comments_count)).getText().toString());
        assertFalse(texts(recycled).contains("Thank you\n"));
        recycled.findViewById(R.id.network_item_thumbnail_container).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // A closed feed takes no more live items.
        controller.pause().stop().destroy();
        // Sent after destroy, so the list must keep its five items.
        LocalBroadcastManager.getInstance(main).sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        assertEquals(5, list.getCount());
    }

    /**
     * Signs in a new user, builds MainActivity and waits until the feed list has an adapter.
     */
    private void openFeed(String phone) throws Exception {
        me = signIn(phone, "Feed tester");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        list = main.findViewById(R.id.listview_network);
        await(() -> list.getAdapter() != null);
    }

    /** The row showing this title, after laying the list out tall enough for every row. */
    private View row(String title) {
        shadowOf(list).populateItems();
        // Matches the title as a whole line of the row text, because texts ends each text with a
        // new line.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(title + "\n"))
                return list.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    private String text(String title, int id) {
        return ((TextView) row(title).findViewById(id)).getText().toString();
    }

    private void click(String title, int id) {
        row(title).findViewById(id).performClick();
    }

    /**
     * The resource the sticker button's background was made from, which names the user's current
     * reaction.
     */
    private int icon(String title) {
        return shadowOf(row(title).findViewById(R.id.network_item_sticker).getBackground()).getCreatedFromResId();
    }

    /** Whether the image view holds one of the backend's 720x360 images (Picasso batches: let time pass). */
    private static boolean fromBackend(View parent, int id) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ImageView image = parent.findViewById(id);
        // Only a drawable 720 pixels wide counts, so an empty view or any other drawable fails.
        return image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 720;
    }

    /** The texts of the comments list, laid out. */
    private static String shown(CommentsActivity comments) {
        RecyclerView view = comments.findViewById(R.id.listed_data);
        // Measures and lays out the list at a fixed 480 by 4000 so its rows exist as children for
        // texts to read.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return texts(view);
    }

    /**
     * Collects the sticker values of the backend's stored likes by this user on this post; being a
     * set, a repeated value counts once.
     */
    private static Set<String> likes(String userId, String postId) {
        Set<String> stickers = new HashSet<>();
        for (Map<String, Object> like : backend.stored("likes"))
            if (userId.equals(like.get("userId")) && postId.equals(like.get("postId")))
                stickers.add(String.valueOf(like.get("sticker")));
        return stickers;
    }
}
