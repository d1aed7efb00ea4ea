/*
 * Dialog that sets dialog_payment_options as its content in onCreate, which runs on first show,
 * and keeps the Activity passed to its constructor.
 */
package vellenor.dreamapps.ir.koobbashim.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import vellenor.dreamapps.ir.koobbashim.R;

public class DialogPaymentOptions extends Dialog{

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_options);


    }

    public DialogPaymentOptions(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
