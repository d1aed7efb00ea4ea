package vellenor.dreamapps.ir.koobbashim.fragments;

import android.view.View;
import android.widget.Toast;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.helper.UploadHelper;

/**
 * Runs when an upload ends and clears the pending media on FragmentMyGoodWork.
 */
class UploadFinishListener implements UploadHelper.UploadListener {

    final FragmentMyGoodWork fragment;

    UploadFinishListener(final FragmentMyGoodWork fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(Boolean response) {
        // Reset to "" rather than null because ConfirmWorkClickListener calls equals on both
        // fields.
        fragment.uploadTitle = "";
        fragment.mediaPath="";
        fragment.uploadProgress.setVisibility(View.GONE);
        // getResources() throws if the fragment is detached when the upload ends. The toast shows
        // whatever the response value is.
        try {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.upload_or_download_success), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }
}
