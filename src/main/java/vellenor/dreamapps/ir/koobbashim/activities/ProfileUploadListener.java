package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.helper.UploadHelper.UploadListener;

class ProfileUploadListener implements UploadListener {

    final ProfileActivity activity;

    ProfileUploadListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(Boolean isRegistered) {
        // This runs whatever isRegistered is, so the path is cleared and progress hidden on both
        // outcomes.
        activity.photoPath = "";
        activity.progress.setVisibility(View.GONE);
        // A failing toast is swallowed so it cannot throw out of this callback.
        try {
            Toast.makeText(activity, activity.getResources().getString(2131165250), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            //ignore
        }

    }
}
