/*
 * Handles a successful suggestion request by showing a short success toast from the app context.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.widget.Toast;

import com.android.volley.Response;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class SuggestionResponseListener implements Response.Listener {

    final SendSuggestionClickListener owner;

    SuggestionResponseListener(final SendSuggestionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object arg0) {
        // A response that is not a String would make this cast throw; showSuccessToast does not
        // read the text it receives.
        showSuccessToast((String) arg0);
    }

    public void showSuccessToast(final String meString) {
        // show success message
        Toast.makeText(App.context, "اطلاعات با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
    }
}
