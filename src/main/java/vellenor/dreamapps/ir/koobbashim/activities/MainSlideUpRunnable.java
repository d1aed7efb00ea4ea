/*
 * Moves the slider, menu, search and footer views together from their laid-out position to
 * slideDistance above it, over 2000 ms. MainSlideUpAnimatorListener hides bottomBar and fab and
 * starts the splash fade as the animation begins.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class MainSlideUpRunnable implements Runnable {

    final MainActivity activity;

    MainSlideUpRunnable(MainActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        AnimatorSet animSet = new AnimatorSet();
        // ofFloat(0, -slideDistance): a slideDistance of 300 leaves each view at translationY
        // -300, 300 px above its layout position.
        ObjectAnimator sliderAnimator = ObjectAnimator.ofFloat(activity.sliderView, "translationY", 0f,
                -activity.slideDistance);
        ObjectAnimator menuAnimator = ObjectAnimator.ofFloat(activity.menuView, "translationY", 0f,
                -activity.slideDistance);
        ObjectAnimator searchAnimator = ObjectAnimator.ofFloat(activity.searchView, "translationY", 0f,
                -activity.slideDistance);
        ObjectAnimator footerAnimator = ObjectAnimator.ofFloat(activity.footerView, "translationY", 0f,
                -activity.slideDistance);
        animSet.playTogether(sliderAnimator, menuAnimator, searchAnimator, footerAnimator);
        animSet.setDuration(2000);
        animSet.addListener(new MainSlideUpAnimatorListener(this));
        animSet.start();
    }
}
