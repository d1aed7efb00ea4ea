/*
 * Click listener tied to a feed row's holder; tapping its view takes no action.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;

    EmptyClickListener(NetworkItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
