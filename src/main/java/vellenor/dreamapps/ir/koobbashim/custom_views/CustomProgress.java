/*
 * Draws a circular progress ring with a centred percentage label on top of what the ImageView
 * itself renders. setProgress stores a value and schedules a redraw. Each onDraw pass recomputes
 * the sweep angle and the red-to-green colour from that value, with the ring inset 15 px from the
 * view's edges.
 */
package vellenor.dreamapps.ir.koobbashim.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import vellenor.dreamapps.ir.koobbashim.utility.App;

public class CustomProgress extends ImageView {
    private Paint arcPaint;
    private Paint textPaint;
    /**
     * Percent complete, which the angle and colour maths treat as 0..100; it starts at 100, so a
     * view that is never set draws a full ring.
     */
    private int progress = 100;

    public CustomProgress(Context context) {
        super(context);
        initPaints(context);
    }

    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public CustomProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }


    /**
     * postInvalidate, unlike invalidate, may be called off the UI thread; the new value shows on
     * the next onDraw.
     */
    public void setProgress(int mprogress){
        progress = mprogress;
        postInvalidate();
    }

    private void initPaints(Context context) {
        arcPaint = new Paint();
        arcPaint.setColor(Color.parseColor("#ff8f00"));
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(15);
        arcPaint.setStyle(Paint.Style.STROKE);


        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF mrect = new RectF();
        mrect.left = 15;
        mrect.right = this.getWidth() - 15;
        mrect.top = 15;
        mrect.bottom = this.getHeight() - 15;
        // Integer maths truncates: 33 gives 33*360/100 = 11880/100 = 118 degrees, and 100 gives a
        // full 360.
        int angle = progress * 360 / 100;

        // arc colour shifts from red to green as progress grows
        int RED = (int)((100-progress)*2.5f);
        int GREEN = (int)(progress*2.5f);
        // For progress 40, red is 60*2.5 = 150 and green is 40*2.5 = 100; for any value in 0..100
        // neither channel passes 250. This overrides the colour set in initPaints on every draw.
        arcPaint.setColor(Color.rgb(RED,GREEN,0));
        // A start angle of -90 puts the arc's start at twelve o'clock, and it sweeps clockwise by
        // angle.
        canvas.drawArc(mrect, -90, angle, false, arcPaint);
        canvas.drawText(progress + "%", this.getWidth() / 2, this.getHeight() / 2, textPaint);
        // The new size applies from the next draw, so the first frame's label uses the 16 px set
        // in initPaints and later frames use 14 dp converted to pixels.
        textPaint.setTextSize(App.convertDpToPixel(14));

    }

}
