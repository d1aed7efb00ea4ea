/*
 * Chooses the splash screen's next step from the stored register level: some levels jump the
 * startup pager straight to a later page, and others play the tiles animation and pick the
 * listener that acts when it ends.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

class SplashLevelRunnable
        implements Runnable
{

    final FragmentSplash fragment;

    SplashLevelRunnable(FragmentSplash fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        switch (CommonUtility.getRegisterLevel())
        {
            case 1:
                // Level 1 on page 0 jumps 3 pages, to page 3, and starts no animation.
                if (fragment.startupActivity.pager != null && fragment.startupActivity.pager.getCurrentItem() == 0)
                    fragment.startupActivity.pager.setCurrentItem(fragment.startupActivity.pager.getCurrentItem() + 3);
                break;
            case 3:
                // Level 3 on page 0 jumps to page 4 before the animation below.
                if (fragment.startupActivity.pager != null && fragment.startupActivity.pager.getCurrentItem() == 0)
                    fragment.startupActivity.pager.setCurrentItem(fragment.startupActivity.pager.getCurrentItem() + 4);
                // falls through to start the animation as for level 4
            case 4:
                fragment.tilesLayout.startAnimation();
                fragment.tilesLayout.setOnAnimationFinishedListener(new MainActivityAnimationListener(this));
                break;
            // Any other level, such as 0 or 2, animates and then advances the pager one page.
            default:
                fragment.tilesLayout.startAnimation();
                fragment.tilesLayout.setOnAnimationFinishedListener(new PagerAnimationListener(this));
                break;
        }
    }
}
