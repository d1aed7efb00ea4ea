/*
 * First page of the startup pager: it shows a manifesto title in a custom font and a next button
 * that moves the host StartupActivity's pager forward one page. The view is wired in
 * onViewCreated, after inflation, and the host is cast when the fragment attaches.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class FragmentManifesto extends Fragment implements View.OnClickListener {

    Button nextButton;
    TextView titleText;
    StartupActivity startupActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_manifesto, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setView(view);

    }

    public void setView(View view){
        // The font is loaded from assets again on each view creation, and this path must match a
        // file under assets/fonts.
        Typeface typeface = Typeface.createFromAsset(App.context.getAssets(), "fonts/b_yekan.ttf");

        nextButton = view.findViewById(R.id.manifesto_next_button);
        nextButton.setOnClickListener(this);

        titleText = view.findViewById(R.id.textView_manifesto);
        titleText.setTypeface(typeface);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

            // The host must be a StartupActivity; any other Activity makes this cast throw
            // ClassCastException.
            startupActivity = (StartupActivity) activity;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Moves the pager from page n to n+1, for example from 0 to 1. It reads the pager
            // through getActivity() on each click rather than the stored field.
            case R.id.manifesto_next_button:
                ((StartupActivity)getActivity()).pager.setCurrentItem(((StartupActivity)getActivity()).pager.getCurrentItem()+1);
                break;

        }
    }
}
