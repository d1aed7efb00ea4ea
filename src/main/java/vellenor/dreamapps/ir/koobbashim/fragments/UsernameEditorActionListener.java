/*
 * Validates the name field when the keyboard's Enter key or Done action fires, then submits the
 * username.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vellenor.dreamapps.ir.koobbashim.R;

class UsernameEditorActionListener
        implements android.widget.TextView.OnEditorActionListener
{

    final FragmentRegisterEnterUsername fragment;
    UsernameEditorActionListener(FragmentRegisterEnterUsername fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        // && binds tighter than ||, so this reads as (Enter key event) or (Done action); a Done
        // with a null event still qualifies.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
        {
            // Accepted lengths are 3 to 12 characters inclusive: names of 2 or 13 characters show
            // the error, while 3 and 12 pass.
            if (fragment.nameInput.getText().toString().length() < 3 || fragment.nameInput.getText().toString().length() > 12)
            {
                fragment.nameInput.setError(fragment.getResources().getString(R.string.name_length_error));
                fragment.nameInput.requestFocus();
                // true marks the action as handled; the submit path and unmatched keys return
                // false.
                return true;
            }
            if (fragment.nameInput != null)
                fragment.submitUsername();
        }
        return false;
    }
}
