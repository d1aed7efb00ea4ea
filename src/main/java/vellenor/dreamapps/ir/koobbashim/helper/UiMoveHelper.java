/*
 * Moves an image container vertically by the scrolled amount, keeping its Y between the
 * LinearLayout's height minus the container's height and the LinearLayout's height.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import android.widget.LinearLayout;

public class UiMoveHelper {

    private int state;
    public static final int BOOK_DOWN = 1;
    public static final int BOOK_UP = 0;
    public static final int BOOK_OUT = 2;
    public static final int BOOK_IN_MOVE = 5;

    public UiMoveHelper(int state){
        this.state = state;
    }

    /**
     * Subtracts scrolled while the container is below its top limit, then snaps to that limit. A
     * linear of 200 and a container of 80 give a limit of 120, so Y 130 scrolled by 30 lands at
     * 100 and is set to 120.
     */
    public void actionbarScrolledUp(LinearLayout linear, LinearLayout imageContainer, int scrolled){
        if (imageContainer.getY() > linear.getHeight() - imageContainer.getHeight())
            imageContainer.setY(imageContainer.getY() - scrolled);

        if (imageContainer.getY() < linear.getHeight() - imageContainer.getHeight())
            imageContainer.setY(linear.getHeight() - imageContainer.getHeight());
    }

    public void actionbarScrolledDown(LinearLayout linear, LinearLayout imageContainer, int scrolled){
        if (imageContainer.getY() < linear.getHeight())
            imageContainer.setY(imageContainer.getY() - scrolled);

        if (imageContainer.getY() > linear.getHeight())
            imageContainer.setY(linear.getHeight());
    }

}
