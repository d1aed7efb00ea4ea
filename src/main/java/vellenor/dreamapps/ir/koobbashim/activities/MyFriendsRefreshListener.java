/*
 * Retry hook handed to the loading handler after a failed friends request. A refresh click calls
 * MyFriendsActivity.loadContacts again.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

class MyFriendsRefreshListener implements LoadingRefreshClickListener {

    final MyFriendsRequestListener parent;

    MyFriendsRefreshListener(MyFriendsRequestListener parent) {

        this.parent = parent;

    }

    @Override
    public void onRefreshClickedListener() {

        parent.activity.loadContacts();
    }
}
