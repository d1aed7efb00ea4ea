package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import vellenor.dreamapps.ir.koobbashim.R;

/**
 * a receiver to be called back when a media path is delivered
 */
 class ImageCapturedReceiver extends BroadcastReceiver {

     final FragmentMyGoodWork fragment;

     ImageCapturedReceiver(FragmentMyGoodWork frag){
         fragment = frag;
     }


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // Unlike the video receivers, this path goes into imagePath and leaves videoPath
        // untouched.
        fragment.imagePath = extras.getString("path");

        //just for the sake of notifying the user

        if(fragment.captureImageButton!=null){
            // captureImageButton is null until an item click opens the dialog; the path is kept
            // regardless.
            fragment.captureImageButton.setBackgroundResource(R.drawable.ic_audio_tick);
        }

    }

}
