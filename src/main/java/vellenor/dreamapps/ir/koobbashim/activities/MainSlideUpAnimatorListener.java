/*
 * When the slide-up animation starts, hides bottomBar and fab and starts fading the splash view's
 * TransitionDrawable to its second layer over 3500 ms, which outlasts the 2000 ms slide. The
 * slide-down listener later resets that transition.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.animation.Animator;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

class MainSlideUpAnimatorListener implements Animator.AnimatorListener {
    final MainSlideUpRunnable parent;

    MainSlideUpAnimatorListener(MainSlideUpRunnable parent) {

        this.parent = parent;

    }

    @Override
    public void onAnimationStart(Animator animation) {

        parent.activity.bottomBar.setVisibility(View.GONE);
        parent.activity.fab.setVisibility(View.GONE);
        TransitionDrawable background = (TransitionDrawable) parent.activity.splashView.getBackground();
        background.startTransition(3500);
    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
