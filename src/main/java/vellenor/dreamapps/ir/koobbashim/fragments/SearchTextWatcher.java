/*
 * Filters both the good-work and the bad-work adapters of FragmentMyGoodWork as the search field
 * changes. Only afterTextChanged acts: it lower-cases the field's text with the default locale and
 * passes the same string to both adapters' filter.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchTextWatcher implements TextWatcher {

    final FragmentMyGoodWork fragment;

    SearchTextWatcher(final FragmentMyGoodWork fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        try {
            // Reads searchInput rather than s. Any exception, such as an adapter not yet set,
            // is swallowed.
            String text = fragment.searchInput.getText().toString().toLowerCase(Locale.getDefault());
            // Both adapters get the same text, so both lists are filtered whichever one is
            // showing; if the first filter throws, the second one is skipped.
            fragment.goodWorkAdapter.filter(text);
            fragment.badWorkAdapter.filter(text);
        } catch (Exception ex) {
        }

    }
}
