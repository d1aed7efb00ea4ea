/*
 * Loads the profile of the user being reported into the report screen: onStart shows the loading
 * view, onError shows an error with a refresh action that repeats the call, and onResponse ends
 * loading, decodes the profile and fills in phone number, name and, when flagged, the avatar. The
 * avatar URL is built from App.URL_BASE, the activity's userId and "/avatar".
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.net.Uri;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.helper.PicassoImageDownloader;
import vellenor.dreamapps.ir.koobbashim.model.Profile;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.webservice.OnRequestStateChange;

class ReportProfileCallback implements OnRequestStateChange {

    final ReportActivity reportActivity;

    ReportProfileCallback(ReportActivity reportActivity){
        this.reportActivity = reportActivity;
    }
    @Override
    public void onStart() {
        reportActivity.loadingHandler.startLoading();
    }

    @Override
    public void onError(VolleyError error) {
        reportActivity.loadingHandler.stopLoading(new ReportRefreshListener(this), reportActivity.errorMessage);
    }

    @Override
    public void onResponse(Object result) {
        showProfile((WebServiceResponse) result);
    }

    public void showProfile(WebServiceResponse response) {
        reportActivity.loadingHandler.endLoading();
        Type type = new ProfileTypeToken(this).getType();
        Gson gson = new Gson();
        // The result field is a JSON string inside the outer response, so it is parsed again here
        // into Profile.
        Profile profile = gson.fromJson(response.result, type);
        reportActivity.phoneNumberView.setText(profile.data.phoneNumber);
        reportActivity.userNameView.setText(profile.data.name);
        // Without an avatar the photo view keeps whatever image it already had; no placeholder is
        // set here.
        if (profile.data.hasAvatar == true) {
            // For example, a userId of 42 gives URL_BASE followed by "42/avatar"; the same string
            // is passed to the downloader below.
            Uri uri = Uri.parse(App.URL_BASE + reportActivity.userId + "/avatar");
            // Drops Picasso's cached copy of the reported user's avatar first, so the load below
            // fetches it again.
            Picasso.with(reportActivity).invalidate(uri);
            PicassoImageDownloader.setImageBackground(App.context, reportActivity.photoView, App.URL_BASE + reportActivity.userId + "/avatar", null);

        }
    }


}
