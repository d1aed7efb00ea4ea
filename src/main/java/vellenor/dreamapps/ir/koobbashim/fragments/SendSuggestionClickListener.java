/*
 * Sends a user's suggestion from a popup form. On click it closes the dialog and builds JSON with
 * the title, the description and a type, where the type depends on which of the fragment's lists
 * is visible. It then posts the JSON through App.requestQueue to App.URL_BASE_WITOUT_USERS
 * followed by "csrs/suggestions". SuggestionResponseListener and SuggestionErrorListener each show
 * a toast for the outcome.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import vellenor.dreamapps.ir.koobbashim.dialog.DialogPopUpFormOneButton;
import vellenor.dreamapps.ir.koobbashim.utility.App;

import org.json.JSONException;
import org.json.JSONObject;

class SendSuggestionClickListener implements View.OnClickListener {

    final FragmentMyGoodWork fragment;
    final DialogPopUpFormOneButton dialog;
    final EditText titleInput;
    final EditText descriptionInput;

    SendSuggestionClickListener(final FragmentMyGoodWork fragment, final DialogPopUpFormOneButton dialog
            , EditText titleInput, EditText descriptionInput) {

        this.fragment = fragment;
        this.dialog = dialog;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;

    }

    @Override
    public void onClick(View v) {

        // The dialog closes before the request is built; the field text is then read from the held
        // EditText references.
        dialog.cancel();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", titleInput.getText().toString());
            jsonObject.put("description", descriptionInput.getText().toString());
            // Example: if goodWorkList is visible the type is "good"; otherwise, if badWorkList is
            // visible, it is "bad"; if neither list is visible, the body has no "type" key.
            if (fragment.goodWorkList.getVisibility() == View.VISIBLE) {
                jsonObject.put("type", "good");
            } else if (fragment.badWorkList.getVisibility() == View.VISIBLE) {
                jsonObject.put("type", "bad");
            }
        } catch (JSONException js) {
            js.printStackTrace();
        }

        try {
            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue requestQueue = App.requestQueue;
            String requestBody = jsonObject.toString();
            fragment.prefs = PreferenceManager.getDefaultSharedPreferences(App.context);
            fragment.prefsEditor = fragment.prefs.edit();

            // Each listener is given this click listener as its owner.
            SuggestionRequest strReq = new SuggestionRequest(this, Request.Method.POST,
                    App.URL_BASE_WITOUT_USERS + "csrs/suggestions", new SuggestionResponseListener(this), new SuggestionErrorListener(this), requestBody);

            requestQueue.add(strReq);
        } catch (Exception e) {
            // Any failure while building or queuing is only printed; neither listener runs, so no
            // toast appears.
            e.printStackTrace();
        }
    }
}
