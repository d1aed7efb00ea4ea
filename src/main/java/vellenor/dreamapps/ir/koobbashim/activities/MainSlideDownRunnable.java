/*
 * Slides the slider, menu, search and footer views together from slideDistance above their
 * laid-out place back to it, over two seconds. It attaches MainSlideDownAnimatorListener to reset
 * the splash fade and show bottomBar and fab again. It mirrors MainSlideUpRunnable, which moves
 * the same views the other way.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class MainSlideDownRunnable implements Runnable {

    final MainActivity activity;

    MainSlideDownRunnable(MainActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator sliderAnimator = ObjectAnimator.ofFloat(activity.sliderView, "translationY",
                -activity.slideDistance, 0f);
        ObjectAnimator menuAnimator = ObjectAnimator.ofFloat(activity.menuView, "translationY",
                -activity.slideDistance, 0f);
        ObjectAnimator searchAnimator = ObjectAnimator.ofFloat(activity.searchView, "translationY",
                -activity.slideDistance, 0f);
        ObjectAnimator footerAnimator = ObjectAnimator.ofFloat(activity.footerView, "translationY",
                -activity.slideDistance, 0f);
        animSet.playTogether(sliderAnimator, menuAnimator, searchAnimator, footerAnimator);
        // The 2000 ms duration set on the AnimatorSet applies to each of its four child animators.
        animSet.setDuration(2000);
        animSet.addListener(new MainSlideDownAnimatorListener(this));
        animSet.start();
    }
}
