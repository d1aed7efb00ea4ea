/*
 * Robolectric tests that open each of the five talent forms from the main screen, fill them in,
 * and check what reaches the fake backend under "abilities". Each test signs in a user, builds
 * MainActivity, and then calls open, which clicks a talent entry and builds the form from the
 * intent the main screen started. fill and select act as the user would. submit clicks the button
 * and waits for the stored record together with the success toast. stored finds a record by the
 * signed-in userId and the form's type key, which keeps one test's records apart from the others.
 */
package vellenor.dreamapps.ir.koobbashim.forms;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import vellenor.dreamapps.ir.koobbashim.AppTestSupport;
import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.FormCounselingActivity;
import vellenor.dreamapps.ir.koobbashim.activities.FormEducationActivity;
import vellenor.dreamapps.ir.koobbashim.activities.FormLawyerActivity;
import vellenor.dreamapps.ir.koobbashim.activities.FormMedicalActivity;
import vellenor.dreamapps.ir.koobbashim.activities.FormOtherActivity;
import vellenor.dreamapps.ir.koobbashim.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The five talent forms, opened from the talents page of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TalentFormsTest extends AppTestSupport {

    /**
     * Toast text that submit waits for, together with the stored record, before it treats a send
     * as done.
     */
    static final String SENT = "اطلاعات با موفقیت ارسال شد";
    String userId;
    MainActivity main;

    @Before
    public void openMain() {
        // userId is kept so that stored only picks records written for this test's signed-in user.
        userId = signIn("09120000505", "Talent");
        // setup() takes the activity through create, start and resume, so the talents page views
        // exist before open clicks them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void lawyerChecksRequiredFieldsThenIsStored() throws Exception {
        // With every field still empty, the first validation toast must name the national id
        // field.
        FormLawyerActivity form = open(R.id.mytalent_lawyer_text, FormLawyerActivity.class);
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("پر کردن فیلد کد ملی الزامیست", ShadowToast.getTextOfLatestToast());
        // These values pass the first check but leave the certificate number, email and mobile
        // unset, so the next click fails on a later required field.
        fill(form, R.id.nationalIdEditText, "0012345678", R.id.city, "Shiraz", R.id.province, "Fars",
                R.id.firstNameEditText, "Sara", R.id.lastNameEditText, "Rad", R.id.lawyerProfession, "Zand St");
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("پر کردن فیلد شماره پروانه الزامیست", ShadowToast.getTextOfLatestToast());
        // Running queued main-thread work first means a request sent by the rejected click would
        // already be recorded when the null check runs.
        ShadowLooper.idleMainLooper();
        assertNull(stored("lawyer"));
        fill(form, R.id.certificateNumber, "L-77", R.id.lawyerEmail, "s@r.ir", R.id.mobile, "0917");
        ((CheckBox) form.findViewById(R.id.acceptCheck)).setChecked(true);
        Map<String, Object> s = submit(form, R.id.submitButton, "lawyer");
        // Six stored fields are joined into one string, so a single failure shows every value at
        // once.
        assertEquals("L-77 Zand St Zand St 0917 true 0012345678", s.get("certificateNumber") + " " + s.get("address")
                + " " + s.get("profession") + " " + s.get("mobile") + " " + s.get("isMember") + " " + s.get("nationalId"));
    }

    @Test
    public void medicalSendsMainAndSubField() throws Exception {
        FormMedicalActivity form = open(R.id.mytalent_medical_text, FormMedicalActivity.class);
        // Expected values are read from the same string arrays the spinners show, so the test
        // follows the resources rather than fixed text.
        select(form, R.id.spinner, 3);
        select(form, R.id.subfield, 2);
        fill(form, R.id.editNationalId, "11", R.id.editCity, "Yazd", R.id.editProvince, "Yazd", R.id.editEmail, "m@d.ir");
        Map<String, Object> s = submit(form, R.id.btnSubmit, "medical");
        assertEquals(form.getResources().getStringArray(R.array.items)[3], s.get("mainField"));
        assertEquals(form.getResources().getStringArray(R.array.items1)[2], s.get("subField"));
        assertEquals("m@d.ir", s.get("email"));
    }

    @Test
    public void educationSendsItsCascadingSpinners() throws Exception {
        FormEducationActivity form = open(R.id.mytalent_education_text, FormEducationActivity.class);
        // Each select idles the looper before and after, so any listener a spinner fires runs
        // before the next spinner is set.
        select(form, R.id.spinner1, 1);
        select(form, R.id.spinner2, 1);
        select(form, R.id.spinner3, 1);
        select(form, R.id.spinner5, 2);
        fill(form, R.id.nationalIdEditText, "22", R.id.city, "Rasht", R.id.province, "Gilan", R.id.educationProfession, "Teacher");
        Map<String, Object> s = submit(form, R.id.submitButton, "education");
        // Entries are in the same order as the concatenation on the next assertion, joined with
        // "|".
        String[] expected = {form.getResources().getStringArray(R.array.mainFieldsEducation)[1],
                form.getResources().getStringArray(R.array.countering)[1],
                form.getResources().getStringArray(R.array.educationSituation)[1],
                form.getResources().getStringArray(R.array.educationLevel)[2], "Teacher"};
        assertEquals(String.join("|", expected), s.get("mainField") + "|" + s.get("subField") + "|"
                + s.get("educationSituation") + "|" + s.get("educationLevel") + "|" + s.get("profession"));
    }

    @Test
    public void counselingIsStoredAsCouncelling() throws Exception {
        FormCounselingActivity form = open(R.id.mytalent_counseling_text, FormCounselingActivity.class);
        select(form, R.id.spinner1, 2);
        fill(form, R.id.nationalIdEditText, "33", R.id.city, "Qom", R.id.province, "Qom");
        // The counseling form stores its record under the type key "councelling", and the lookup
        // must use that exact string.
        Map<String, Object> s = submit(form, R.id.submitButton, "councelling");
        assertEquals(form.getResources().getStringArray(R.array.mainFields)[2], s.get("mainField"));
        // No experience input is touched, so hasExpirence is expected as the string "false", not a
        // boolean.
        assertEquals("false", s.get("hasExpirence"));
    }

    @Test
    public void otherSendsTalentAndShowsServerErrors() throws Exception {
        FormOtherActivity form = open(R.id.mytalent_other_text, FormOtherActivity.class);
        fill(form, R.id.editNationalId, "44", R.id.editCity, "Ahvaz", R.id.editProvince, "Khuzestan", R.id.editTalent, "Calligraphy");
        // Only the next abilities request fails with status 500.
        backend.failNext("abilities", 500);
        form.findViewById(R.id.btnSubmit).performClick();
        // The expected error text starts with a space and is compared exactly.
        await(() -> " خطا در ارسال اطلاعات".equals(ShadowToast.getTextOfLatestToast()));
        // The failed request must leave no record for this user and type.
        assertNull(stored("other"));
        // Resubmitting the same form, with its fields kept, succeeds once the one-off failure is
        // used up.
        assertEquals("Calligraphy", submit(form, R.id.btnSubmit, "other").get("talent"));
    }

    <T extends Activity> T open(int textId, Class<T> form) {
        // Starts the form from the main screen's talent entry, then checks that the intent names
        // the expected activity class.
        main.findViewById(textId).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(form.getName(), intent.getComponent().getClassName());
        // The form is built from the captured intent, so any extras the main screen added reach
        // it.
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    /**
     * Arguments alternate view id then text; an odd count throws ArrayIndexOutOfBoundsException
     * and a wrong type throws ClassCastException.
     */
    static void fill(Activity form, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2)
            ((EditText) form.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
    }

    /** Picks an entry as a user would; the spinner reports it once laid out. */
    static void select(Activity form, int spinnerId, int position) {
        ShadowLooper.idleMainLooper();
        ((Spinner) form.findViewById(spinnerId)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the button, then waits until both the record exists and the latest toast is SENT,
     * then returns that record.
     */
    Map<String, Object> submit(Activity form, int buttonId, String type) throws Exception {
        form.findViewById(buttonId).performClick();
        await(() -> stored(type) != null && SENT.equals(ShadowToast.getTextOfLatestToast()));
        return stored(type);
    }

    /**
     * Returns the first "abilities" record whose userId and type both match, or null when none
     * matches.
     */
    Map<String, Object> stored(String type) {
        for (Map<String, Object> s : backend.stored("abilities"))
            if (userId.equals(s.get("userId")) && type.equals(s.get("type")))
                return s;
        return null;
    }
}
