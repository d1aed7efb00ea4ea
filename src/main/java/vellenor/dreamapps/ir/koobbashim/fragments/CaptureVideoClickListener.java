/*
 * Starts a video capture through CameraHelper when clicked, reaching the activity through the
 * fragment held by the item listener.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.View;

import vellenor.dreamapps.ir.koobbashim.helper.CameraHelper;

 class CaptureVideoClickListener implements View.OnClickListener{

     final GoodWorkItemClickListener listener;

     CaptureVideoClickListener(GoodWorkItemClickListener l){
         listener = l;
     }

    @Override
    public void onClick(View v) {
        CameraHelper.captureVideo(listener.fragment.getActivity());
    }
}
