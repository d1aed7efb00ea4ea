/*
 * Retry action for the username request's error state: clicking refresh calls submitUsername()
 * again on the same fragment.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class UsernameRefreshListener
        implements LoadingRefreshClickListener
{

    final UsernameRequestStateListener listener;
    UsernameRefreshListener(UsernameRequestStateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onRefreshClickedListener()
    {
        listener.fragment.submitUsername();
    }
}
