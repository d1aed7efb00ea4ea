/*
 * Handles the internet choice in the payment options dialog for a fixed-amount donation. It takes
 * the amount of the donation at the outer listener's position and passes it to PaymentActivity.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.view.View;

import vellenor.dreamapps.ir.koobbashim.activities.PaymentActivity;
import vellenor.dreamapps.ir.koobbashim.dialog.DialogPaymentOptions;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Internet option. It closes the options dialog and opens PaymentActivity.
 */
class CharityDargahOptionListener implements View.OnClickListener {
    final CharityPaymentClickListener outer;
    final DialogPaymentOptions dialog;

    CharityDargahOptionListener(CharityPaymentClickListener outer, DialogPaymentOptions dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        Intent intent = new Intent(App.currentActivity, PaymentActivity.class);
        // The donation is read from the adapter's list at click time, using the position the outer
        // listener was built with. Its amount goes under the "amount" extra.
        intent.putExtra("amount", outer.adapter.donations.get(outer.position).amount);
        App.currentActivity.startActivity(intent);
    }
}
