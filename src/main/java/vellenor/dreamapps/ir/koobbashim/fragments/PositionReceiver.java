/*
 * Receives a list-position broadcast, stores it as pageIndex (0 when the extra is absent) and
 * reloads the network list through the fragment's handler.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PositionReceiver extends BroadcastReceiver
{

    final FragmentGoodnessNetwork fragment;
    PositionReceiver(FragmentGoodnessNetwork fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        fragment.pageIndex = intent.getExtras().getInt("position", 0);
        fragment.handler.post(new CallWebServiceRunnable(this));
    }
}
