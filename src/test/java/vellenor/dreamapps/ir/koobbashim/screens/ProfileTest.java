/*
 * Exercises the profile screen against the backend. It loads the signed-in user's data, edits the
 * name through a dialog, and picks a photo through a gallery chooser followed by a crop request.
 * It toggles the notify box and saves, then reopens the screen to see the stored values and
 * avatar. Gallery answers the content Uri the gallery result carries, and the screen turns it into
 * a file path for the crop intent. pickPhoto and askCrop replay that two-step result chain, and
 * awaitAvatar runs the looper until a bitmap of the expected width is set. The logout test
 * confirms through a dialog and intercepts the process exit, then checks the stored level and
 * where a fresh start lands. Native graphics mode gives real bitmaps whose widths can be measured.
 */
package vellenor.dreamapps.ir.koobbashim.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import vellenor.dreamapps.ir.koobbashim.AppTestSupport;
import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.MainActivity;
import vellenor.dreamapps.ir.koobbashim.activities.ProfileActivity;
import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Profile screen as the drawer opens it: load, edit, upload, reload; and logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTestSupport {

    /** The media store as the gallery's Uri reaches it: one row with the picture's "_data" path. */
    public static class Gallery extends ContentProvider {
        /**
         * Returning true tells the system the provider loaded, so queries reach it.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes whatever columns were requested, but the row has one value, so
            // MatrixCursor accepts it only when a single column is asked for.
            MatrixCursor rows = new MatrixCursor(columns);
            rows.addRow(new Object[]{"/sdcard/DCIM/picked.jpg"});
            return rows;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static ProfileActivity loaded() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The name view is filled only once the profile reply has arrived, so text in it marks the
        // end of loading.
        await(() -> ((TextView) profile.findViewById(R.id.name)).getText().length() > 0);
        return profile;
    }

    /** Gallery (110), then the crop it asks for (400) returning a square bitmap of this size. */
    static void pickPhoto(ProfileActivity profile, int size) {
        Bitmap cropped = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // A solid colour gives a real bitmap. Only its size matters to the checks.
        cropped.eraseColor(Color.MAGENTA);
        // The crop result hands the bitmap back in the "data" extra, where the screen reads it.
        shadowOf(profile).receiveResult(askCrop(profile).intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    /** Gallery (110), then the crop it asks for (400). */
    static IntentForResult askCrop(ProfileActivity profile) {
        profile.findViewById(R.id.photo).performClick();
        IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        // The screen tags the gallery chooser with 110 and the crop with 400, and it matches
        // results by those codes.
        assertEquals(110, gallery.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(400, crop.requestCode);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The content Uri resolves through Gallery to its "_data" path, so the crop is asked for
        // the file Uri of that path.
        assertEquals("file:///sdcard/DCIM/picked.jpg", crop.intent.getData().toString());
        return crop;
    }

    /** Waits for the avatar the backend holds, of this width, on a freshly opened profile. */
    static void awaitAvatar(ProfileActivity profile, int width) throws Exception {
        ImageView avatar = profile.findViewById(R.id.photo);
        await(() -> {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); // Picasso's 200 ms batches
            // Only a bitmap of the given width ends the wait, so a placeholder or an older avatar
            // does not.
            return avatar.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == width;
        });
    }

    @Test
    public void editsNamePhotoAndNotifyThenSavesThemToTheBackend() throws Exception {
        String id = signIn("09350000201", "Hana Old");
        ProfileActivity profile = loaded();
        TextView phoneView = profile.findViewById(R.id.phone);
        CheckBox notify = profile.findViewById(R.id.checkbox);
        View save = profile.findViewById(R.id.save_button);
        assertEquals("09350000201", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        assertEquals("Hana Old", phoneView.getText().toString());
        assertFalse(notify.isChecked());
        // The save button stays hidden until something has been changed.
        assertEquals(View.GONE, save.getVisibility());

        profile.findViewById(R.id.name_layout).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.name_EditText)).setText("Hana New");
        nameDialog.findViewById(R.id.save_name_button).performClick();
        // Saving in the name dialog closes it, shows the new name and reveals the save button.
        assertFalse(nameDialog.isShowing());
        assertEquals("Hana New", phoneView.getText().toString());
        assertEquals(View.VISIBLE, save.getVisibility());

        Robolectric.setupContentProvider(Gallery.class, "media");
        pickPhoto(profile, 240);
        // The 240 pixel crop is shown 480 pixels wide.
        assertEquals(480, ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.photo)).getDrawable()).getBitmap().getWidth());

        notify.performClick();
        assertTrue(notify.isChecked());
        save.performClick();
        // The progress view going back to GONE marks the end of the upload.
        await(() -> profile.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(profile.getString(R.string.upload_or_download_success), ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> stored = backend.stored("profiles");
        Map<String, Object> sent = stored.get(stored.size() - 1);
        assertEquals(id, sent.get("userId"));
        assertEquals("Hana New", sent.get("name"));
        // announce travels as the string "true", and image holds a positive number once a picture
        // has been uploaded.
        assertEquals("true", sent.get("announce"));
        assertTrue((Integer) sent.get("image") > 0);

        ProfileActivity again = loaded();
        assertEquals("Hana New", ((TextView) again.findViewById(R.id.phone)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());
        // The reloaded avatar has the cropped width of 240 pixels, not the 480 shown on screen
        // right after picking.
        awaitAvatar(again, 240);

        // A crop app that hands back no bitmap changes nothing.
        shadowOf(again).receiveResult(askCrop(again).intent, Activity.RESULT_OK,
                new Intent().putExtra("output", "file:///sdcard/cropped.jpg"));
        // With no bitmap handed back, the save button stays hidden and the avatar keeps its width.
        assertEquals(View.GONE, again.findViewById(R.id.save_button).getVisibility());
        awaitAvatar(again, 240);

        // Unticked box sends "false"; the sent photo is not sent again.
        again.findViewById(R.id.checkbox).performClick();
        again.findViewById(R.id.save_button).performClick();
        await(() -> backend.stored("profiles").size() > stored.size());
        sent = backend.stored("profiles").get(stored.size());
        assertEquals("false", sent.get("announce"));
        // The image key is left out when no new photo has been picked since the last save.
        assertFalse(sent.containsKey("image"));

        // A new photo replaces the one this visit showed: the next visit shows the new one.
        pickPhoto(again, 120);
        again.findViewById(R.id.save_button).performClick();
        await(() -> backend.stored("profiles").size() > stored.size() + 1);
        // A fresh visit must show the 120 pixel photo saved just now, not the earlier 240.
        awaitAvatar(loaded(), 120);
    }

    @Test
    public void logoutAsksThenEndsTheAppBackToTheManifesto() throws Exception {
        signIn("09350000202", "Leaving");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileActivity profile = loaded();
        // Here the gender row opens the logout question, which the user cannot dismiss by
        // cancelling.
        profile.findViewById(R.id.gender_layout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(shadowOf(ask).isCancelable());
        assertEquals("خیر", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("بله", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button closes the question and leaves the profile screen open.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertFalse(profile.isFinishing());

        profile.findViewById(R.id.gender_layout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // "Yes" ends with System.exit(1): a security manager refuses the exit so the JVM lives on.
        SecurityManager before = System.getSecurityManager();
        try {
            // checkPermission allows everything, so installing the manager and the rest of the
            // test still work. Only exit is refused, with its status put in the message.
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(Permission permission) { }
                @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            });
        } catch (UnsupportedOperationException noSecurityManager) {
            return; // a JVM without security managers: only the dialog can be checked
        }
        try {
            confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            // Reaching this line means the confirm click never tried to exit.
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 1", exit.getMessage());
        } finally {
            // The earlier manager is restored whatever happened, so later code in the JVM is
            // unaffected.
            System.setSecurityManager(before);
        }
        assertTrue(profile.isFinishing());
        assertTrue(main.isFinishing());
        // Logout leaves both activities finishing, the stored level at 50 and the process marked
        // as killed.
        assertEquals(50, App.preferences.getInt("register_level", 0));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        StartupActivity next = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Ten seconds of looper time cover the splash, and level 50 lands on page 1, just like no
        // stored level.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(1, next.pager.getCurrentItem());
    }
}
