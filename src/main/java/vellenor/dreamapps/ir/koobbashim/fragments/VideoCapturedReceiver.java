package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import vellenor.dreamapps.ir.koobbashim.R;

/**
 * a receiver to be called back when user captures a video by camera
 */
 class VideoCapturedReceiver extends BroadcastReceiver {

    final FragmentMyGoodWork fragment;

    VideoCapturedReceiver(FragmentMyGoodWork frag){
        fragment = frag;
    }


   @Override
    public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();
        // Overwrites the same videoPath that VideoSelectedReceiver writes, so the latest video wins.
        fragment.videoPath = extras.getString("path");

        //just for the sake of notifying the user

        if(fragment.captureVideoButton!=null){
            // captureVideoButton is null until the dialog has been opened; the path is stored either
            // way.
            fragment.captureVideoButton.setBackgroundResource(R.drawable.ic_video_tick);
        }

    }

}
