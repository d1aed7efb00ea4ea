/*
 * Dialog showing the dialog_donot layout. onCreate, which runs when the dialog is first shown,
 * sets that layout and looks up its button_dialog button, while the constructor keeps the owning
 * Activity.
 */
package vellenor.dreamapps.ir.koobbashim.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import vellenor.dreamapps.ir.koobbashim.R;

public class DialogOneBtnDoNot extends Dialog {

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_donot);

        Button button = findViewById(R.id.button_dialog);
    }

    public DialogOneBtnDoNot(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
