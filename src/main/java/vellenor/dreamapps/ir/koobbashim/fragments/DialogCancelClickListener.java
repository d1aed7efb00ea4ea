/*
 * Closes the given dialog when its cancel control is clicked. The owning item listener's fragment
 * and its upload state are left unchanged.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.View;

import vellenor.dreamapps.ir.koobbashim.dialog.DialogOneBtn;

class DialogCancelClickListener implements View.OnClickListener {

    final GoodWorkItemClickListener owner;
    final DialogOneBtn dialog;

    DialogCancelClickListener(final GoodWorkItemClickListener owner,final DialogOneBtn dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //close dialog
        dialog.cancel();
    }
}
