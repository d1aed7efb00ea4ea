/*
 * Toggles a row's sticker panel: a GONE panel becomes VISIBLE, and any other state, INVISIBLE
 * included, becomes GONE.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

class StickerPanelToggleListener implements View.OnClickListener {
    final NetworkItemViewHolder holder;

    StickerPanelToggleListener(NetworkItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.stickerPanel.getVisibility() == View.GONE) {
            holder.stickerPanel.setVisibility(View.VISIBLE);
        } else {
            holder.stickerPanel.setVisibility(View.GONE);
        }
    }
}
