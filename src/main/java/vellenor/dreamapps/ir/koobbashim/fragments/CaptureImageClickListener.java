/*
 * Starts a still-image capture through CameraHelper when clicked, reaching the activity through
 * the fragment held by the item listener.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.View;

import vellenor.dreamapps.ir.koobbashim.helper.CameraHelper;

 class CaptureImageClickListener implements View.OnClickListener{

     final GoodWorkItemClickListener listener;

     CaptureImageClickListener(GoodWorkItemClickListener l){
         listener = l;
     }

    @Override
    public void onClick(View v) {

        CameraHelper.captureImage(listener.fragment.getActivity());

    }
}
