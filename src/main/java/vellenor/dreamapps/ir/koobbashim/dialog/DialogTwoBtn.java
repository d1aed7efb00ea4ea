/*
 * Untitled dialog with the dialog_two_btn layout whose two buttons are relabelled in code; both
 * button fields stay null until onCreate has run on first show.
 */
package vellenor.dreamapps.ir.koobbashim.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import vellenor.dreamapps.ir.koobbashim.R;

public class DialogTwoBtn extends Dialog {

    Button yesButton;
    Button noButton;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_btn);
        yesButton = findViewById(R.id.dialog_yes_button);
        // This text replaces any label the layout defines for the button.
        yesButton.setText("yes");
        noButton = findViewById(R.id.dialog_no_button);
        noButton.setText("no");


    }

    public DialogTwoBtn(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
