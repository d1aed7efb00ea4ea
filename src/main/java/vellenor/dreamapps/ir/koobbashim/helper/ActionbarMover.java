package vellenor.dreamapps.ir.koobbashim.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Moves an image header and an action bar view by each vertical scroll delta, in the order chosen
 * by Style. Only dy is used, so horizontal scrolling has no effect.
 */
public class ActionbarMover extends RecyclerView.OnScrollListener {

    // this is pixels scrolled by dragging
    public int scrollSize;

    //with this, you can set progress speeds for moving actionbar and image header.
    // values above 1 are capped to 1
    private float speedRatio;

    // height of the action bar view, taken when this mover is created
    public int actionBarHeight;

    private View imageView;
    private View actionBarView;
    private View titleView;
    private Style style;

    /**
     * actionBarHeight is read once, here, but the scroll methods below call
     * actionBarView.getHeight() on every event instead. Before layout getHeight() returns 0.
     */
    public ActionbarMover(View imageView, final View actionBarView, View titleView, Style style, float speedRatio){
        this.imageView = imageView;
        this.actionBarView = actionBarView;
        this.titleView = titleView;
        this.actionBarHeight = this.actionBarView.getHeight();
        this.style = style;

        // Caps the ratio at 1: 1.5 becomes 1, while 0.5 stays 0.5. Zero and negative values pass
        // through unchanged.
        speedRatio = speedRatio < 1 ? speedRatio : 1;

        this.speedRatio = speedRatio;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // A null style throws NullPointerException from the switch.
        switch (style){
            case IMAGE_ACTIONBAR:
                scrollImageThenActionBar(dy);
                break;
            case ACTIONBAR_IMAGE:
                scrollActionBarThenImage(dy);
                break;
        }
    }

    /**
     * Returns 1 at position 0 and 0 when |position| equals range. For example, range 100
     * and position -40 give 0.6. Positions past range give a negative result.
     */
    private float calcFadeAlpha(float range, float position){
        return 1 - Math.abs(position) / range;
    }

    /**
     * scrollSize keeps the running total of dy since creation. It is never reset here, so it
     * depends on seeing every scroll event.
     */
    private void scrollImageThenActionBar(int dy){
        scrollSize += dy;

        if (dy > 0) {

            // the >0 condition is because we don't need the imageView returns to a place which is already it was.
            // the <0 condition is because when we want to response every scroll event, stop here
            if (imageView.getY() > 0) {

                imageView.setY(imageView.getY() - dy);
                actionBarView.setY(actionBarView.getY() - (dy * speedRatio));
                actionBarView.setAlpha(calcFadeAlpha(actionBarView.getHeight(), actionBarView.getY()));
            }

            // Clamps after an overshoot and parks the action bar at -height * speedRatio. The
            // (int) cast truncates the alpha toward zero.
            if (imageView.getY() < 0) {
                imageView.setY(0);
                actionBarView.setY(-actionBarView.getHeight() * speedRatio);
                actionBarView.setAlpha((int) calcFadeAlpha(actionBarView.getHeight(), actionBarView.getY()));
            }
        }
        else if(dy < 0){
            // Moves back only while the accumulated scroll is less than one action bar height.
            if (scrollSize < actionBarView.getHeight()) {
                if (imageView.getY() < actionBarView.getHeight()) {
                    imageView.setY(imageView.getY() - dy);
                    actionBarView.setY(actionBarView.getY() - (dy * speedRatio));
                    actionBarView.setAlpha(calcFadeAlpha(actionBarView.getHeight(), actionBarView.getY()));
                }
            }

            // because imageView may not reach to actionBar height exactly, you need to set its Y as actionBar height here
            // this code is in outer if because when we reach actionBarHeight exactly, progress break that if and never enter here
            if (imageView.getY() > actionBarView.getHeight()){
                imageView.setY(actionBarView.getHeight());
                actionBarView.setY(0);
                actionBarView.setAlpha((int) calcFadeAlpha(actionBarView.getHeight(), actionBarView.getY()));
            }
        }
    }

    /**
     * Mirror of calcFadeAlpha: with the same arguments the two results sum to 1. For example,
     * range 100 and position -40 give 0.4.
     */
    private float calcFadeProgress(float range, float position){
        return 0 + (Math.abs(position)/ range);
    }

    /**
     * The action bar slides up and fades out while the title fades in. This happens only while
     * scrollSize is under the bar's height; a scroll that passes it moves the bar by the part that
     * was still under it.
     */
    private void scrollActionBarThenImage(int dy){
        scrollSize += dy;

        if (dy > 0) {
            if (scrollSize - dy < actionBarView.getHeight()) {
                if (actionBarView.getY() > -actionBarView.getHeight()) {
                    actionBarView.setY(actionBarView.getY() - (Math.min(dy, actionBarView.getHeight() - (scrollSize - dy)) * speedRatio));
                    titleView.setAlpha(calcFadeProgress(actionBarView.getHeight() * speedRatio, actionBarView.getY()));
                    actionBarView.setAlpha(calcFadeAlpha(actionBarView.getHeight() * speedRatio, actionBarView.getY()));
                }

                // Clamps at exactly one bar height above the origin so an overshoot does not leave
                // a gap.
                if (actionBarView.getY() < -actionBarView.getHeight()) {
                    actionBarView.setY(-actionBarView.getHeight());
                    titleView.setAlpha((int) calcFadeProgress(actionBarView.getHeight(), actionBarView.getY()));
                    actionBarView.setAlpha((int) calcFadeAlpha(actionBarView.getHeight(), actionBarView.getY()));
                }
            }
        }
        else if(dy < 0) {

            if (scrollSize < actionBarView.getHeight()) {

                if(actionBarView.getY() < 0) {
                    actionBarView.setY(actionBarView.getY() - (dy * speedRatio));
                    titleView.setAlpha(calcFadeProgress(actionBarView.getHeight() * speedRatio, actionBarView.getY()));
                    actionBarView.setAlpha(calcFadeAlpha(actionBarView.getHeight() * speedRatio, actionBarView.getY()));
                }

                // Clamps at 0 so a fast scroll back cannot push the bar below its resting place.
                if (actionBarView.getY() > 0){
                    actionBarView.setY(0);
                    titleView.setAlpha((int) calcFadeProgress(actionBarView.getHeight(), actionBarView.getY()));
                    actionBarView.setAlpha((int) calcFadeAlpha(actionBarView.getHeight(), actionBarView.getY()));
                }
            }

        }
    }

    public enum Style{
        IMAGE_ACTIONBAR, ACTIONBAR_IMAGE
    }
}
