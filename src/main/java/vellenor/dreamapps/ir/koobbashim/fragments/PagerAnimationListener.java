package vellenor.dreamapps.ir.koobbashim.fragments;

import com.yalantis.starwars.interfaces.TilesFrameLayoutListener;

/**
 * After the splash animation, moves from page 0 to page 1. It does nothing if the pager has
 * already left page 0.
 */
class PagerAnimationListener
        implements TilesFrameLayoutListener {

    final  SplashLevelRunnable listener;

    PagerAnimationListener(SplashLevelRunnable listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAnimationFinished()
    {
        if (listener.fragment.startupActivity.pager != null && listener.fragment.startupActivity.pager.getCurrentItem() == 0)
            listener.fragment.startupActivity.pager.setCurrentItem(listener
                    .fragment.startupActivity.pager.getCurrentItem() + 1);
    }
}
