/*
 * Raw ArrayList that starts with exactly one element, the item of the given runnable.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import java.util.ArrayList;

class NetworkItemList extends ArrayList {
    final AddNetworkItemRunnable listener;
    NetworkItemList(AddNetworkItemRunnable listener) {
        this.listener = listener;
        add(listener.item);
    }
}
