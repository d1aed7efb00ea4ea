package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vellenor.dreamapps.ir.koobbashim.R;

/**
 * Stores the broadcast path as the image path and changes the corner image background. The view
 * is touched only when it is non-null.
 */
class ImageSelectedReceiver extends BroadcastReceiver
{

    final FragmentMyGoodWork fragment;
    ImageSelectedReceiver(FragmentMyGoodWork goodWork)
    {
        fragment = goodWork;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        fragment.imagePath = intent.getExtras().getString("path");
        if (fragment.pickImageButton != null)
            fragment.pickImageButton.setBackgroundResource(R.drawable.ic_gallery_tick);
    }
}
