/*
 * Receives UploadHelper's result for the profile photo. The progress view is hidden in either
 * case. Only a successful upload clears photoPath and shows a success toast.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.helper.UploadHelper.UploadListener;

class ProfileUploadListener implements UploadListener {

    final ProfileActivity activity;

    ProfileUploadListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(Boolean isRegistered) {
        activity.progress.setVisibility(View.GONE);
        // A failed upload keeps the photo for another try; UploadHelper has shown why it failed.
        if (!isRegistered)
            return;
        activity.photoPath = "";
        // Any exception from building or showing the toast is swallowed, so it cannot escape this
        // callback after photoPath is already cleared.
        try {
            Toast.makeText(activity, activity.getResources().getString(R.string.upload_or_download_success), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            //ignore
        }

    }
}
