/*
 * Fills the profile screen from the profile request. onStart starts loading. A response ends
 * loading and is parsed by Gson into Profile, and its phone number, name and announce flag go into
 * the activity's views. onError stops loading with a ProfileRetryListener that calls
 * callWebService. When the profile has an avatar, the avatar URL is built as App.URL_BASE plus
 * user id plus "/avatar" and loaded into photoView through PicassoImageDownloader.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.helper.PicassoImageDownloader;
import vellenor.dreamapps.ir.koobbashim.model.Profile;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class ProfileRequestListener implements OnRequestStateChange {

    final ProfileActivity activity;

    ProfileRequestListener(ProfileActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {
        handleProfileResponse((WebServiceResponse) response);

    }

    @Override
    public void onStart() {
        activity.loadingHandler.startLoading();


    }

    public void handleProfileResponse(WebServiceResponse webServiceResponse) {

        activity.loadingHandler.endLoading();

        Gson gson = new Gson();
        Type type = new ProfileDataType(this).getType();
        Profile response = gson.fromJson(webServiceResponse.result, type);

        activity.phoneNumberView.setText(response.data.phoneNumber);
        // userNameView carries the name, matching ProfileNameDialogListener, which writes edited
        // names into userNameView.
        activity.userNameView.setText(response.data.name);
        if (response.data.hasAvatar) {
            // For example, base B and user id 42 give B42/avatar. The downloader call below builds
            // the same string, and both must stay identical for the invalidation to reach the
            // cached image.
            Uri uri = Uri.parse(App.URL_BASE + CommonUtility.getUserId() + "/avatar");
            // Invalidating this avatar URL first drops Picasso's cached copy, so the load below
            // fetches the image again.
            Picasso.with(activity).invalidate(uri);
            PicassoImageDownloader.setImageBackground(App.context, activity.photoView, App.URL_BASE + CommonUtility.getUserId() + "/avatar", null);
        }

        // Each response sets the checkbox explicitly, so a false announce clears a box left
        // checked from before.
        if (response.data.announce) {
            activity.notifyCheckBox.setChecked(true);
        } else {
            activity.notifyCheckBox.setChecked(false);

        }

    }

    @Override
    public void onError(VolleyError error) {

        activity.loadingHandler.stopLoading(new ProfileRetryListener(this), activity.errorMessage);

        Log.i("sfs", String.valueOf(error.getMessage()));
        Log.i("sfs", "error");

    }
}
