/*
 * After the splash tiles animation, moves a startup pager that still shows page 0 on to page 1; a
 * pager that has already moved, or is absent, is left alone.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import com.yalantis.starwars.interfaces.TilesFrameLayoutListener;

class PagerAnimationListener
        implements TilesFrameLayoutListener {

    final  SplashLevelRunnable runnable;

    PagerAnimationListener(SplashLevelRunnable runnable)
    {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationFinished()
    {
        if (runnable.fragment.startupActivity.pager != null && runnable.fragment.startupActivity.pager.getCurrentItem() == 0)
            runnable.fragment.startupActivity.pager.setCurrentItem(runnable
                    .fragment.startupActivity.pager.getCurrentItem() + 1);
    }
}
