package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.Intent;

import com.yalantis.starwars.interfaces.TilesFrameLayoutListener;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.MainActivity;

/**
 * After the splash tiles animation, opens MainActivity only while the pager still shows page 0.
 * Unlike the registration paths, this activity is not finished here.
 */
class MainActivityAnimationListener
        implements TilesFrameLayoutListener
{

    final SplashLevelRunnable listener;
    MainActivityAnimationListener(SplashLevelRunnable listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAnimationFinished()
    {
        if (listener.fragment.startupActivity.pager != null && listener.fragment.startupActivity.pager.getCurrentItem() == 0)
        {
            Intent intent = new Intent(listener.fragment.startupActivity, MainActivity.class);
            listener.fragment.startupActivity.startActivity(intent);
            listener.fragment.startupActivity.overridePendingTransition(R.anim.slide_in_main, R.anim.fade_out_screen);
        }
    }
}
