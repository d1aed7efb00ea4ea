/*
 * Tracks the username submit request: onStart shows loading, any response counts as success, and
 * an error shows a retry built from UsernameRefreshListener with the fragment's errorMessage.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.Intent;
import android.util.Log;

import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.MainActivity;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class UsernameRequestStateListener
        implements OnRequestStateChange
{

    final FragmentRegisterEnterUsername fragment;
    UsernameRequestStateListener(FragmentRegisterEnterUsername fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object x)
    {
        handleResponse((WebServiceResponse) x);
    }

    @Override
    public void onStart()
    {
        fragment.loadingHandler.startLoading();
    }

    public void handleResponse(WebServiceResponse response)
    {
        // The response content is never read; reaching here saves the user as fully registered and
        // opens MainActivity.
        try
        {
            fragment.loadingHandler.endLoading();
            // commit() writes synchronously, so level 4 and the name are stored before the
            // activity switch.
            App.preferences.edit().putInt("register_level", 4).commit();
            App.preferences.edit().putString("user_full_name", fragment.nameInput.getText().toString()).commit();
            Intent intent = new Intent(App.currentActivity, MainActivity.class);
            fragment.startActivity(intent);
            App.currentActivity.overridePendingTransition(R.anim.slide_in_main, R.anim.fade_out_screen);
            // Finishing the current activity keeps Back from returning to registration.
            App.currentActivity.finish();
        } catch (Exception e)
        {
            // Exceptions are printed and swallowed; if one occurs after endLoading, the screen
            // stays with no loading view and no new activity.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError error)
    {
        fragment.loadingHandler.stopLoading(new UsernameRefreshListener(this), fragment.errorMessage);
        Log.i("LOG", "SERVER_ERROR");
    }
}
