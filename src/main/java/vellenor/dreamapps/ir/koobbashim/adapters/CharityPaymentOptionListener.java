/*
 * Handles the cash choice in the payment options dialog. It cancels the dialog, then asks the
 * adapter to call the charity web service with the id of the donation at the outer listener's
 * position.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

import vellenor.dreamapps.ir.koobbashim.dialog.DialogPaymentOptions;

class CharityPaymentOptionListener implements View.OnClickListener {
    final CharityPaymentClickListener outer;
    final DialogPaymentOptions dialog;

    CharityPaymentOptionListener(CharityPaymentClickListener outer, DialogPaymentOptions dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        outer.adapter
                .callCharityWebService(outer.adapter.donations.get(outer.position).id);
    }
}
