package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.helper.UploadHelper;

/**
 * Runs when an upload ends; a successful one clears the pending media on FragmentMyGoodWork.
 */
class UploadFinishListener implements UploadHelper.UploadListener {

    final FragmentMyGoodWork fragment;

    UploadFinishListener(final FragmentMyGoodWork fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(Boolean response) {
        fragment.uploadProgress.setVisibility(View.GONE);
        // A failed upload keeps its media for another try; UploadHelper has shown why it failed.
        if (!response)
            return;
        // Reset to "" rather than null because ConfirmWorkClickListener calls equals on both
        // fields.
        fragment.imagePath = "";
        fragment.videoPath="";
        // getResources() throws if the fragment is detached when the upload ends.
        try {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.upload_or_download_success), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }
}
