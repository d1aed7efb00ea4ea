/*
 * Walks StartupActivity's pager through splash routing and the registration pages, with the
 * backend answering requests. The stored register_level picks where the splash lands. No level
 * gives the manifesto at page 1, level 1 the code page 3, level 3 the name page 4, and level 4
 * starts MainActivity. A valid phone number stores the user id, the number and level 1, then moves
 * to page 3. The right code stores a token, then either opens the name page at level 3 or, for a
 * user the backend knows by name, opens main at level 4. Saving a name also reaches level 4. Each
 * helper builds on the one before, so a test replays the flow from a fresh start.
 */
package vellenor.dreamapps.ir.koobbashim.registration;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import vellenor.dreamapps.ir.koobbashim.AppTestSupport;
import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.MainActivity;
import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash routing and the registration pages of StartupActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTestSupport {

    private StartupActivity activity;

    /** Starts the app with this stored level (null: none) and lets the splash and its animation run. */
    private void start(Integer level) {
        // commit writes the level at once, so the activity already sees it when setup reads
        // preferences.
        if (level != null)
            App.preferences.edit().putInt("register_level", level).commit();
        activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // Three seconds of main-looper time run the splash, and 700 ms more let its page change
        // finish before the pager is read.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /** From a fresh start: manifesto, then the phone page, where this number is sent. */
    private void sendPhone(String phone) {
        // Each call builds a new activity with no level stored, so page 2 is reached only through
        // the manifesto button.
        start(null);
        activity.findViewById(R.id.manifesto_next_button).performClick();
        field(R.id.edittext_phone_number).setText(phone);
        activity.findViewById(R.id.button_phone_number_send).performClick();
    }

    /** Registers this number and waits for the code page. */
    private void toCodePage(String phone) throws Exception {
        sendPhone(phone);
        // The pager moves only after the backend has replied, hence the wait instead of an
        // immediate assertion.
        await(() -> activity.pager.getCurrentItem() == 3);
    }

    private void sendCode(String code) {
        field(R.id.edit_text_activation).setText(code);
        activity.findViewById(R.id.button_activation_confirm).performClick();
    }

    private void assertMainStarted() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity must replace the startup screen, so the startup activity must also be
        // finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashRoutesByStoredLevel() {
        start(null);
        assertEquals(1, activity.pager.getCurrentItem());

        start(1);
        // Level 1 resumes at the code page without asking for the number again.
        assertEquals(3, activity.pager.getCurrentItem());

        start(3);
        assertEquals(4, activity.pager.getCurrentItem());
        // Level 3 shows the name page and does not start any other activity yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        start(4);
        // Level 4 leaves the pager on page 0 and goes straight to MainActivity.
        assertEquals(0, activity.pager.getCurrentItem());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void manifestoNextOpensPhonePage() {
        start(null);
        activity.findViewById(R.id.manifesto_next_button).performClick();
        assertEquals(2, activity.pager.getCurrentItem());
    }

    @Test
    public void wrongPhoneNumbersShowErrorOnTheField() {
        // One number has ten digits, and the other has eleven but starts with 1. Both must be
        // refused on the field before any request is sent.
        for (String phone : new String[]{"0912000030", "19120000301"}) {
            sendPhone(phone);
            assertEquals(activity.getString(R.string.phone_number_format_error),
                    String.valueOf(field(R.id.edittext_phone_number).getError()));
            // Even after the looper runs, the pager stays on page 2 and the backend holds no code
            // for the number, so no request reached it.
            ShadowLooper.idleMainLooper();
            assertEquals(2, activity.pager.getCurrentItem());
            assertNull(backend.codeFor(phone));
        }
        // A refused number must not leave a user id behind.
        assertFalse(App.preferences.contains("user_id"));
    }

    @Test
    public void phoneNumberRegistersAndOpensCodePage() throws Exception {
        toCodePage("09120000311");
        assertEquals(1, App.preferences.getInt("register_level", 0));
        assertEquals("09120000311", App.preferences.getString("user_phone_number", ""));
        String id = App.preferences.getString("user_id", "");
        assertFalse(id.isEmpty());
        assertTrue(backend.codeFor("09120000311") != null);
    }

    @Test
    public void wrongCodesShowErrorThenTooManyTries() throws Exception {
        toCodePage("09120000321");
        String code = backend.codeFor("09120000321");
        // Any value other than the real code will do, and choosing between two candidates makes
        // sure the one sent differs from it.
        String wrong = code.equals("11111") ? "22222" : "11111";
        EditText input = field(R.id.edit_text_activation);
        // A refusal may also come in the body of an HTTP 200 reply, with no data.
        backend.answerNext("/codes", "{\"statusCode\":404}");
        // The backend's next /codes reply is the refusal above, so this first wrong code is
        // refused in the body of a success reply.
        sendCode(wrong);
        await(() -> input.getError() != null);
        assertEquals(activity.getString(R.string.wrong_activation_code), input.getError().toString());
        // Three more wrong codes each show the same error. Clearing the error first makes each
        // wait see a new error instead of the last one.
        for (int i = 0; i < 3; i++) {
            input.setError(null);
            sendCode(wrong);
            await(() -> input.getError() != null);
            assertEquals(activity.getString(R.string.wrong_activation_code), input.getError().toString());
        }
        input.setError(null);
        // The fifth wrong code brings a different error text, compared as given, while the user
        // stays on page 3 at level 1.
        sendCode(wrong);
        await(() -> input.getError() != null);
        assertEquals("تکرار بیش از حد ورود رمز اشتباه", input.getError().toString());
        assertEquals(3, activity.pager.getCurrentItem());
        assertEquals(1, App.preferences.getInt("register_level", 0));
    }

    @Test
    public void codeForNewUserOpensNamePage() throws Exception {
        toCodePage("09120000331");
        sendCode(backend.codeFor("09120000331"));
        // A user with no name moves to page 4 at level 3 and gets a stored token.
        await(() -> activity.pager.getCurrentItem() == 4);
        assertEquals(3, App.preferences.getInt("register_level", 0));
        assertFalse(App.preferences.getString("user_token", "").isEmpty());
    }

    @Test
    public void codeForNamedUserOpensMain() throws Exception {
        // The backend already knows this number with a name, so the right code skips the name
        // page.
        backend.registeredUser("09120000341", "Ali");
        toCodePage("09120000341");
        sendCode(backend.codeFor("09120000341"));
        await(() -> App.preferences.getInt("register_level", 0) == 4);
        assertFalse(App.preferences.getString("user_token", "").isEmpty());
        assertMainStarted();
    }

    @Test
    public void badNamesShowErrorOnTheField() throws Exception {
        toCodePage("09120000351");
        sendCode(backend.codeFor("09120000351"));
        await(() -> activity.pager.getCurrentItem() == 4);
        EditText name = field(R.id.edittext_username);
        // A two-letter name and a thirteen-letter name are both refused with the length error,
        // which is checked on the click without waiting for any reply.
        for (String bad : new String[]{"ab", "abcdefghijklm"}) {
            name.setError(null);
            name.setText(bad);
            activity.findViewById(R.id.button_username_submit).performClick();
            assertEquals(activity.getString(R.string.name_length_error), String.valueOf(name.getError()));
        }
        // After the looper runs, the pager and the level are unchanged, and no saved profile
        // carries this user's id, so nothing was sent.
        ShadowLooper.idleMainLooper();
        assertEquals(4, activity.pager.getCurrentItem());
        assertEquals(3, App.preferences.getInt("register_level", 0));
        for (Map<String, Object> saved : backend.stored("profiles"))
            assertFalse(App.preferences.getString("user_id", "").equals(saved.get("userId")));
    }

    @Test
    public void nameIsSavedAndOpensMain() throws Exception {
        toCodePage("09120000361");
        sendCode(backend.codeFor("09120000361"));
        await(() -> activity.pager.getCurrentItem() == 4);
        String id = App.preferences.getString("user_id", "");
        field(R.id.edittext_username).setText("Narges");
        activity.findViewById(R.id.button_username_submit).performClick();
        // Level 4 is stored only after the backend has accepted the name.
        await(() -> App.preferences.getInt("register_level", 0) == 4);
        assertEquals("Narges", App.preferences.getString("user_full_name", ""));
        List<Map<String, Object>> profiles = backend.stored("profiles");
        // The newest profile record is the one this save wrote, and it must be tied to the user id
        // stored at registration.
        Map<String, Object> saved = profiles.get(profiles.size() - 1);
        assertEquals(id, saved.get("userId"));
        assertEquals("Narges", saved.get("name"));
        assertMainStarted();
    }
}
