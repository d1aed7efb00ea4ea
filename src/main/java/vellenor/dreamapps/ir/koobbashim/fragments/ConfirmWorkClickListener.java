/*
 * Confirms a work item from a dialog. On click it closes the dialog, then asks the owning
 * listener's fragment to upload media for the item, passing the item's id and title and the text
 * typed in the dialog.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.View;
import android.widget.EditText;

import vellenor.dreamapps.ir.koobbashim.dialog.DialogOneBtn;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS;

class ConfirmWorkClickListener implements View.OnClickListener {

    final GoodWorkItemClickListener owner;
    final DialogOneBtn dialog;
    final EditText textInput;
    final WebServiceResponseWORKS.Work item;

    ConfirmWorkClickListener(final GoodWorkItemClickListener owner, final DialogOneBtn dialog,
                                    final WebServiceResponseWORKS.Work item, EditText textInput) {
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
        this.textInput = textInput;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled before the upload starts, whichever branch runs. All three
        // branches in effect pass the field's text, because the last branch runs only when that
        // text is empty.
        dialog.cancel();

        //check for file path upload
        if(!owner.fragment.imagePath.equals("") || !owner.fragment.videoPath.equals(""))
            owner.fragment.uploadMedia(item.id, textInput.getText().toString(), item.title);

        //only upload text
        else if (!textInput.getText().toString().equals(""))
            owner.fragment.uploadMedia(item.id, textInput.getText().toString(), item.title);

        else
            owner.fragment.uploadMedia(item.id, "", item.title);
    }
}
