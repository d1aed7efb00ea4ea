/*
 * Lets the activation-code field submit from the keyboard. On an Enter key event or the IME Done
 * action, it passes the field's text to FragmentRegisterEnterActivationCode.sendActivationCode,
 * but only when that text is non-empty and shorter than 7 characters.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ActivationCodeEditorListener implements TextView.OnEditorActionListener {

    final FragmentRegisterEnterActivationCode fragment;

    ActivationCodeEditorListener(final FragmentRegisterEnterActivationCode fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        //send activation code with press enter
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {

            // Example: a 6-character code is sent and a 7-character one is ignored. The confirm
            // button's own check asks only for non-empty text.
            if (fragment.codeInput != null &&!fragment.codeInput.getText().toString().equals("") && fragment.codeInput.length() < 7)
                fragment.sendActivationCode(fragment.codeInput.getText().toString());

        }
        // Returning false leaves the event unconsumed, so the editor's default action handling
        // still runs.
        return false;
    }

}
