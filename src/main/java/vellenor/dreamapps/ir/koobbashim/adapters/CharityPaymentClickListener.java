/*
 * Starts the payment flow for one donation row. The donation's isOtherPrice flag picks one of two
 * dialogs: a dialog for typing an amount, or a dialog of payment options. Each dialog's buttons
 * get follow-up listeners that hold this object, so they reach the adapter and position later.
 * Both dialogs are built on App.currentActivity.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.dialog.DialogPaymentDargah;
import vellenor.dreamapps.ir.koobbashim.dialog.DialogPaymentOptions;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class CharityPaymentClickListener implements View.OnClickListener {
    final CharityAdapter adapter;
    final int position;

    CharityPaymentClickListener(CharityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {


        // The donation is read at click time from the adapter's current list.
        if (adapter.donations.get(position).isOtherPrice) {
            // the user enters the amount
            final DialogPaymentDargah d = new DialogPaymentDargah(App.currentActivity);
            // The window background is made transparent, so only the dialog layout's own drawing
            // shows around its content.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.show();
            // Views are fetched after show(). The amount field is read later, when confirm is
            // pressed, not here.
            final Button confirmAmount = d.findViewById(R.id.btn_internet);
            final EditText amount = d.findViewById(R.id.et_amount);

            confirmAmount.setOnClickListener(new DargahAmountConfirmListener(this, d, amount));

        } else {
            // the item's own amount is paid
            final DialogPaymentOptions d = new DialogPaymentOptions(App.currentActivity);
            // The same transparent background is used here as for the amount dialog.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.show();
            Button cash = d.findViewById(R.id.btn_cash);
            Button internet = d.findViewById(R.id.btn_internet);
            // Cash sends the donation id to the web service. Internet opens PaymentActivity with
            // the donation's own amount.
            cash.setOnClickListener(new CharityPaymentOptionListener(this, d));
            internet.setOnClickListener(new CharityDargahOptionListener(this, d));

        }
    }
}
