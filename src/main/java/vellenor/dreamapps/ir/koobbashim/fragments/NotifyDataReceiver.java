/*
 * On any broadcast it posts a NotifyDataRunnable to the fragment's handler, so the list adapter
 * refresh runs from that handler after onReceive returns.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NotifyDataReceiver extends BroadcastReceiver
{

    final FragmentGoodnessNetwork fragment;
    NotifyDataReceiver(FragmentGoodnessNetwork fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        fragment.handler.post(new NotifyDataRunnable(this));
    }
}
