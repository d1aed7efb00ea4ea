/*
 * Handles a failed suggestion request by showing a short toast from the app context; the
 * VolleyError is not inspected and nothing is retried.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class SuggestionErrorListener implements Response.ErrorListener {

    final SendSuggestionClickListener owner;

    SuggestionErrorListener(final SendSuggestionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Using App.context means the toast does not depend on the closed dialog or on the
        // fragment.
        Toast.makeText(App.context, "خطا در ارسال اطلاعات", Toast.LENGTH_SHORT).show();
    }
}
