/*
 * Listens to the slide-down animation built by MainSlideDownRunnable. When it starts, the splash
 * background's transition is reset to its first layer. When it ends, bottomBar and fab become
 * visible again, undoing what MainSlideUpAnimatorListener hid.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.animation.Animator;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;

class MainSlideDownAnimatorListener implements Animator.AnimatorListener {

    final MainSlideDownRunnable parent;

    MainSlideDownAnimatorListener(MainSlideDownRunnable parent) {

        this.parent = parent;

    }

    @Override
    public void onAnimationStart(Animator animation) {

        // The cast requires splashView's background to be a TransitionDrawable, or a
        // ClassCastException is thrown.
        TransitionDrawable background = (TransitionDrawable) parent.activity.splashView.getBackground();
        background.resetTransition();
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        parent.activity.bottomBar.setVisibility(View.VISIBLE);
        parent.activity.fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
