/*
 * Retry action for the profile error state: a refresh click calls ProfileActivity.callWebService
 * once more.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class ProfileRetryListener implements LoadingRefreshClickListener {

    final ProfileRequestListener parent;

    ProfileRetryListener(ProfileRequestListener parent) {

        this.parent = parent;

    }

    @Override
    public void onRefreshClickedListener() {

        parent.activity.callWebService();
    }
}
