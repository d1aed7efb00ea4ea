/*
 * Opens a one-button confirmation dialog when a work row from MyGoodWorkDoNotViewHolder is tapped.
 * It titles the dialog from a string resource. It then gives the confirm button a
 * CsrSubmitClickListener that holds this listener and the dialog, so the tapped work item stays
 * reachable through the item field.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.dialog.DialogOneBtnDoNot;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class DoNotDialogClickListener implements View.OnClickListener {
    final MyGoodWorkDoNotViewHolder outer;
    final WebServiceResponseWORKS.Work item;

    DoNotDialogClickListener(MyGoodWorkDoNotViewHolder outer, WebServiceResponseWORKS.Work item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final DialogOneBtnDoNot d = new DialogOneBtnDoNot(App.currentActivity);
        // The transparent window background leaves only the dialog layout's own drawing visible.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.show();
        TextView title = d.findViewById(R.id.tv_doit);
        // The title is set after show(), replacing whatever text the layout gives tv_doit.
        title.setText(R.string.doi_not);
        Button submit = d.findViewById(R.id.btn_confirm);
        submit.setOnClickListener(new CsrSubmitClickListener(this, d));
    }
}
