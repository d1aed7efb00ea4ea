/*
 * Reacts to a tap on a list row by hiding the fragment's bad-work list and opening a one-button
 * dialog for attaching media and a description. It stores the dialog's four media buttons on the
 * fragment, so the broadcast receivers can later mark them with a tick. Each button gets a
 * listener that is handed this object, which is how those listeners reach the fragment and its
 * activity.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.dialog.DialogOneBtn;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 click listener for items in the good works list
 */
class GoodWorkItemClickListener implements AdapterView.OnItemClickListener {

    final FragmentMyGoodWork fragment;

    GoodWorkItemClickListener(FragmentMyGoodWork frag){
        fragment = frag;
    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id){

        //when the item was clicked, hide the list...
        fragment.badWorkList.setVisibility(View.GONE);
        // ...and show an upload & description dialog box

        WebServiceResponseWORKS.Work workObj = (WebServiceResponseWORKS.Work) adapter.getAdapter().getItem(position);



        // The dialog is built on App.currentActivity, not on the context of the clicked adapter
        // view.
        final DialogOneBtn dialog = new DialogOneBtn(App.currentActivity);
        // Clears the default window background so only the dialog's own layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Button confirmButton = dialog.findViewById(R.id.button_ok);
        Button cancelButton = dialog.findViewById(R.id.button_not);
        EditText description = dialog.findViewById(R.id.txt_description);

        //save views and...
        fragment.pickVideoButton = dialog.findViewById(R.id.imageview_right_up);
        // These fragment fields are replaced on every row click, so the receivers mark the buttons
        // of the most recently opened dialog.
        fragment.pickImageButton = dialog.findViewById(R.id.imageview_left_up);
        fragment.captureImageButton = dialog.findViewById(R.id.imageview_right_buttom);
        fragment.captureVideoButton = dialog.findViewById(R.id.imageview_left_buttom);

        //...then add their Clickable capability
        fragment.captureImageButton.setOnClickListener(new CaptureImageClickListener(this));
        // The capture buttons take new media, and the pick buttons choose existing media.
        fragment.captureVideoButton.setOnClickListener(new CaptureVideoClickListener(this));
        fragment.pickImageButton.setOnClickListener(new ImagePickClickListener(this));
        fragment.pickVideoButton.setOnClickListener(new VideoPickClickListener(this));

        cancelButton.setOnClickListener(new DialogCancelClickListener(this,dialog));

        // Confirm is given the clicked row's Work object and the description field, so it can read
        // the typed text at the moment it is pressed.
        confirmButton.setOnClickListener(new ConfirmWorkClickListener(this, dialog, workObj, description));

    }

}
