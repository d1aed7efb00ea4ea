package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import vellenor.dreamapps.ir.koobbashim.R;

/**
 * a receiver to be called back when user picks a video from the gallery
 */
class VideoSelectedReceiver extends BroadcastReceiver {

        final FragmentMyGoodWork fragment;

        VideoSelectedReceiver(FragmentMyGoodWork frag){
            fragment = frag;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();
            // videoPath is shared with VideoCapturedReceiver, so whichever picked or captured video
            // arrives last is kept.
            fragment.videoPath = extras.getString("path");

            //just for the sake of notifying the user

            if(fragment.pickVideoButton!=null){
                // pickVideoButton is set only after an item click opens the dialog; before that the
                // path is stored but nothing is marked.
                fragment.pickVideoButton.setBackgroundResource(R.drawable.ic_image_tick);
            }

        }

    }
