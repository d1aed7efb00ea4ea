/*
 * Click listener holding an AgreementAdapter reference; its onClick takes no action when the view
 * is tapped.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

class AgreementClickListener implements View.OnClickListener {

    final AgreementAdapter adapter;

    AgreementClickListener(AgreementAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
