/*
 * Used by SplashLevelRunnable for levels 3 and 4: when the splash tiles animation ends, it opens
 * MainActivity only while the startup pager exists and still shows page 0.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.Intent;

import com.yalantis.starwars.interfaces.TilesFrameLayoutListener;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.MainActivity;

class MainActivityAnimationListener
        implements TilesFrameLayoutListener
{

    final SplashLevelRunnable runnable;
    MainActivityAnimationListener(SplashLevelRunnable runnable)
    {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationFinished()
    {
        // If the pager has moved off page 0, for example after a jump to a later page, no activity
        // is started.
        if (runnable.fragment.startupActivity.pager != null && runnable.fragment.startupActivity.pager.getCurrentItem() == 0)
        {
            Intent intent = new Intent(runnable.fragment.startupActivity, MainActivity.class);
            runnable.fragment.startupActivity.startActivity(intent);
            runnable.fragment.startupActivity.overridePendingTransition(R.anim.slide_in_main, R.anim.fade_out_screen);
        }
    }
}
