/*
 * Stand-in for the "starwars" tiles animation library (com.yalantis.starwars), which no package
 * registry serves. A plain fade-out replaces the tiles effect; the listener held when the fade
 * ends is called, always from a later main-thread message, never synchronously.
 */
package com.yalantis.starwars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yalantis.starwars.interfaces.TilesFrameLayoutListener;

public class TilesFrameLayout extends FrameLayout implements Runnable {

    private TilesFrameLayoutListener listener;

    public TilesFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        animate().alpha(0f).setDuration(600).withEndAction(this);
    }

    public void setOnAnimationFinishedListener(TilesFrameLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null)
            listener.onAnimationFinished();
    }
}
