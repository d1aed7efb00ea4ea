/*
 * Shows the splash layout and, 3 seconds after its view is created, runs a SplashLevelRunnable
 * bound to this fragment on App.HANDLER. onCreate sets startupActivity from getActivity() and
 * onViewCreated sets tilesLayout to the layout's tiles view, so both are set before the runnable
 * is posted.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.starwars.TilesFrameLayout;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.StartupActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class FragmentSplash extends Fragment {

    TilesFrameLayout tilesLayout;
    StartupActivity startupActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after the fragment is attached, so getActivity() is available here; the
        // cast requires the host to be a StartupActivity.
        startupActivity = (StartupActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tilesLayout = view.findViewById(R.id.tiles);

        // run after 3 seconds
        // 3000 ms is 3 seconds. The runnable goes on the shared App.HANDLER, and nothing here
        // removes it.
        App.HANDLER.postDelayed(new SplashLevelRunnable(this), 3000);

    }
}
