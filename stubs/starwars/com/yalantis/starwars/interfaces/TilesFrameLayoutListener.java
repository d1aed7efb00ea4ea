/*
 * Stand-in for the "starwars" tiles animation library (com.yalantis.starwars), which no package
 * registry serves. Only the member the app calls.
 */
package com.yalantis.starwars.interfaces;

public interface TilesFrameLayoutListener {
    void onAnimationFinished();
}
