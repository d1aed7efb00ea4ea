/*
 * Drives the charity screen: each test signs a user in, opens the screen and waits for its package
 * rows, then taps a row to get that package's options dialog. The cash button stores a donation
 * record through the backend and shows a toast. The internet button starts the payment screen,
 * whose web view loads a self-submitting gateway form that carries the amount. Every test finds
 * rows through row and choose, and both need the rows that openCharity waits for to be on screen.
 */
package vellenor.dreamapps.ir.koobbashim.payment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import vellenor.dreamapps.ir.koobbashim.AppTestSupport;
import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.CharityActivity;
import vellenor.dreamapps.ir.koobbashim.activities.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CharityPaymentTest extends AppTestSupport {

    CharityActivity activity;
    String userId;

    @Before
    public void openCharity() throws Exception {
        userId = signIn("09120000901", "Sara");
        activity = Robolectric.buildActivity(CharityActivity.class).setup().get();
        // The first fixed package and the free-amount row must both be bound before any test taps
        // a row, because row returns null until the list has laid them out.
        await(() -> row("100000 Toman") != null && row("Another amount of your choice") != null);
    }

    /** The clickable area of the shown package row with exactly this text, or null. */
    View row(String text) {
        RecyclerView list = activity.findViewById(R.id.listed_data);
        // Only children now attached to the list are searched, so a row scrolled out of view is
        // not found and null comes back.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).equals(text + "\n"))
                return list.getChildAt(i).findViewById(R.id.linLayout);
        return null;
    }

    /** Taps a package row and returns the dialog it opens. */
    Dialog choose(String rowText) {
        row(rowText).performClick();
        // getLatestDialog is whichever dialog was shown last, so this relies on the click opening
        // the dialog at once, before it returns.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cashDonationIsStoredAndItsMessageShown() throws Exception {
        // Counting first lets the test find its own record by index, even when other tests have
        // already stored donations.
        int before = backend.stored("donations").size();
        choose("50000 Toman").findViewById(R.id.btn_cash).performClick();
        await(() -> backend.stored("donations").size() == before + 1 && ShadowToast.shownToastCount() == 1);
        Map<String, Object> donation = backend.stored("donations").get(before);
        assertEquals(userId, donation.get("userId"));
        // The 50000 Toman row must send package id p2 along with the signed-in user's id.
        assertEquals("p2", donation.get("id"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("50000 Toman"));

        // The next post to /donations fails with HTTP 500. The toast must then show the error text
        // as given, and the count stays at before + 1.
        backend.failNext("/donations", 500);
        choose("10000 Toman").findViewById(R.id.btn_cash).performClick();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(" خطا در ارسال اطلاعات", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, backend.stored("donations").size());
    }

    @Test
    public void aReboundRowPaysForItsNewPackage() throws Exception {
        RecyclerView list = activity.findViewById(R.id.listed_data);
        RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(1);
        // Creating a new holder and rebinding the old one at position 2 mimics recycling. The
        // click must then pay for the package now bound, p2, and not for the one bound at position
        // 1.
        list.getAdapter().createViewHolder(list, 0); // a newer row, as scrolling makes
        list.getAdapter().bindViewHolder(held, 2);   // the older row now shows 50000 Toman
        int before = backend.stored("donations").size();
        held.itemView.findViewById(R.id.linLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cash).performClick();
        await(() -> backend.stored("donations").size() == before + 1);
        assertEquals("p2", backend.stored("donations").get(before).get("id"));
    }

    /** Opens the gateway screen as the charity screen asked and returns its form page. */
    String gatewayPage() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        WebView webView = payment.findViewById(R.id.webView);
        assertTrue(webView.isShown());
        String page = shadowOf(webView).getLastLoadData().data;
        // On load the page must submit its form as a POST to the gateway's payment URL.
        assertTrue(page, page.contains("<body onload='form1.submit()'><form id='form1' action='https://sep.shaparak.ir/Payment.aspx' method='post'>"));
        return page;
    }

    @Test
    public void internetPaymentOpensTheGatewayFormWithTheAmount() throws Exception {
        Dialog options = choose("100000 Toman");
        options.findViewById(R.id.btn_internet).performClick();
        // Choosing internet payment must close the dialog before the gateway screen takes over.
        assertFalse(options.isShowing());
        assertTrue(gatewayPage().contains("<input name='Amount' type='hidden' value='100000' />"));

        Dialog free = choose("Another amount of your choice");
        ((EditText) free.findViewById(R.id.et_amount)).setText("25000");
        free.findViewById(R.id.btn_internet).performClick();
        assertFalse(free.isShowing());
        assertTrue(gatewayPage().contains("<input name='Amount' type='hidden' value='25000' />"));
    }
}
