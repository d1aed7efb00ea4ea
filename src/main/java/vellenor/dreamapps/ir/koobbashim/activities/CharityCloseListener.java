/*
 * Click handler that closes the charity screen by finishing its activity; it holds only that
 * activity reference and keeps no other state.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.view.View;

class CharityCloseListener implements View.OnClickListener {

    final CharityActivity charityActivity;

    CharityCloseListener(CharityActivity charityActivity){
        this.charityActivity = charityActivity;
    }

    @Override
    public void onClick(View v) {
        charityActivity.finish();
    }
}
