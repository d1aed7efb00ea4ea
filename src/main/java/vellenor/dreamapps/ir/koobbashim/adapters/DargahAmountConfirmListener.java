/*
 * CharityPaymentClickListener wires this to the confirm button of the amount dialog when the
 * donation's isOtherPrice is set. The amount the user typed becomes the "amount" extra for
 * PaymentActivity.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import vellenor.dreamapps.ir.koobbashim.activities.PaymentActivity;
import vellenor.dreamapps.ir.koobbashim.dialog.DialogPaymentDargah;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Confirm button of the free-amount dialog. It closes the dialog and opens PaymentActivity.
 */
class DargahAmountConfirmListener implements View.OnClickListener {
    final CharityPaymentClickListener outer;
    final DialogPaymentDargah dialog;
    final EditText amountInput;

    DargahAmountConfirmListener(CharityPaymentClickListener outer, DialogPaymentDargah dialog, EditText amountInput) {
        this.outer = outer;
        this.dialog = dialog;
        this.amountInput = amountInput;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        Intent intent = new Intent(App.currentActivity, PaymentActivity.class);
        // The field's text is read at click time and passed as a String exactly as typed, with no
        // parsing or range check.
        intent.putExtra("amount", amountInput.getText().toString());
        App.currentActivity.startActivity(intent);

    }
}
