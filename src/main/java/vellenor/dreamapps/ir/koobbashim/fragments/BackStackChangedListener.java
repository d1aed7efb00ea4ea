/*
 * Logs the name of the topmost back-stack entry whenever the phone-number fragment's back stack
 * changes; it only reads state.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.support.v4.app.FragmentManager;
import android.util.Log;

class BackStackChangedListener
        implements FragmentManager.OnBackStackChangedListener
{

    final FragmentRegisterEnterPhoneNumber fragment;
    BackStackChangedListener(FragmentRegisterEnterPhoneNumber fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fm = fragment.getFragmentManager();
        // getFragmentManager() can be null when the fragment is not attached, and then nothing is
        // logged.
        if (fm != null)
        {
            int backStackCount = fm.getBackStackEntryCount();
            if (backStackCount >= 1)
            {
                // The last index is the top: with 3 entries it reads entry 2.
                String topOnBackStackName = fm.getBackStackEntryAt(backStackCount - 1).getName();
                Log.i("TOP ON BACK STACK", topOnBackStackName);
            }
        }
    }
}
