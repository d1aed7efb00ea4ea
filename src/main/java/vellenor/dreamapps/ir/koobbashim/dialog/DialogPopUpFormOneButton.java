/*
 * Untitled dialog holding the dialog_pop_up_form_one_button layout; callers must show it before
 * looking up its views, because the layout is set only in onCreate.
 */
package vellenor.dreamapps.ir.koobbashim.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import vellenor.dreamapps.ir.koobbashim.R;

public class DialogPopUpFormOneButton extends Dialog {

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pop_up_form_one_button);

    }

    public DialogPopUpFormOneButton(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
