/*
 * Dialog that shows the dialog_get_name layout and keeps the Activity it was built with; the
 * layout is set only when onCreate runs on first show.
 */
package vellenor.dreamapps.ir.koobbashim.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import vellenor.dreamapps.ir.koobbashim.R;

public class DialogGetName extends Dialog{

    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_name);


    }

    public DialogGetName(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
