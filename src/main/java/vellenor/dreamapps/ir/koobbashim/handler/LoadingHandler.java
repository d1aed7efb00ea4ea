package vellenor.dreamapps.ir.koobbashim.handler;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.helper.LoadingRefreshClickListener;

/**
 this class manipulates the loading hole screen showed to user while
 communicating witt the web service
 */
public class LoadingHandler {

    private  FrameLayout container;
    private  ImageView icon;
    private  TextView message;
    private  LinearLayout clickArea;

    private Context context;

    /**
     * Any transparency value other than these two leaves the container background as the layout
     * set it.
     */
    public static final int LOADING_TRANSPARENCY_FULL = 81;
    public static final int LOADING_TRANSPARENCY_HALF = 80;

    /**
     * @param con application or any context is enough, used for getResources()
     * @param anyView pass any feasible view that root can be found from.
     */
    public LoadingHandler(Context con, View anyView, int transparency){
        context = con;
        // bindViews must run before anything else: every later call uses the four bound views.
        bindViews(anyView);

        if(transparency == LoadingHandler.LOADING_TRANSPARENCY_FULL){

            // #0bffffff is ARGB: alpha 0x0b, 11 of 255 (about 4% opaque), over white.
            container.setBackgroundColor(Color.parseColor("#0bffffff"));
        }
        else if (transparency == LoadingHandler.LOADING_TRANSPARENCY_HALF){
                // Alpha 0x80, half opaque, over white.
                container.setBackgroundColor(Color.parseColor("#80ffffff"));
        }
        
    }

    /**
     * to be called when waiting
     */
    public void startLoading(){
        // Resets the icon because stopLoading may have switched it to the refresh image.
        icon.setImageResource(R.drawable.ic_loading);
        message.setText(context.getResources().getString(R.string.loading_message));
        container.setVisibility(View.VISIBLE);

        //lets rotate that logo
        startSpinAnimation();
    }

    /**
     * to be called while data is being sent
     */
    public void startLoadingSyncSend(){
        icon.setImageResource(R.drawable.ic_loading);
        // Unlike startLoading, this message is a literal rather than a string resource.
        message.setText("در حال ارسال اطلاعات");
        container.setVisibility(View.VISIBLE);
        

        startSpinAnimation();
    }

    public void startLoadingSyncRecieve(){
       icon.setImageResource(R.drawable.ic_loading);
        message.setText("در حال دریافت اطلاعات");
        container.setVisibility(View.VISIBLE);

        startSpinAnimation();
    }


    /**
     * to be called when error occurs.
     * @param listener a clickListener that would be called when refresh button is pressed
     */
    public void stopLoading(LoadingRefreshClickListener listener, String errorMessage){
        // The container stays visible here: the overlay becomes a retry prompt instead of
        // disappearing.
        clearSpinAnimation();

        icon.setImageResource(R.drawable.ic_refresh);
        message.setText(errorMessage);
        // Each call installs a new listener, replacing the previous one; it stays attached after
        // endLoading.
        clickArea.setOnClickListener(new LoadingRetryClickListener(this, listener));
    }

    /**
     * to be called when the loading screen has to be hidden from
     * the user's interact
     */
    public void endLoading(){
        // Clearing first stops the rotation together with the overlay.
        clearSpinAnimation();
        container.setVisibility(View.GONE);
    }

    /**
     * assigns class object fields with relevant views container
     * @param root the root view loaded from XML layout file
     */
    private void bindViews(View root){
        // anyView's hierarchy must contain all four ids; findViewById returns null for a missing
        // id, and later calls would then throw NullPointerException.
        icon = root.findViewById(R.id.loading_icon);
        message = root.findViewById(R.id.loading_message);
        container = root.findViewById(R.id.myframe);
        clickArea = root.findViewById(R.id.clickable_area);
    }

    /**
     * makes the loading icon spin
     */
    private void startSpinAnimation(){
        // A new Animation is loaded on each call; startAnimation replaces any one already running
        // on the icon.
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate);
        icon.startAnimation(rotate);
    }

    /**
     * stops the spinning loading icon
     */
    private void clearSpinAnimation(){
        icon.clearAnimation();
    }

}
