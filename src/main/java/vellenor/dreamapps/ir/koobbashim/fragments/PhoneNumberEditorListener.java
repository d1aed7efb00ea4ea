/*
 * Calls the fragment's phone-number check when the keyboard sends Enter or the Done action.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Keyboard enter/done handler for the phone number field.
 */
class PhoneNumberEditorListener implements TextView.OnEditorActionListener {

    final FragmentRegisterEnterPhoneNumber fragment;

    PhoneNumberEditorListener(final FragmentRegisterEnterPhoneNumber fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The null check is needed because soft-keyboard editor actions can arrive without a
        // KeyEvent, and then only actionId decides.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE)
            fragment.validatePhoneNumber();
        // Returning false marks the action as not consumed, so the system's default handling still
        // runs after validation.
        return false;
    }

}
