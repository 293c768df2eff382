/*
 * Draws a horizontal bar filled from the left edge in proportion to a percentage. setProgress
 * stores the value and requests a redraw, and onSizeChanged caches the view's size. onDraw fills a
 * rectangle in the paint colour, which is red unless setColor changes it.
 */
package airplane.simulator.feiji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressView extends View {

    private Paint mPaint;
    private int progress;
    /**
     * Stays 0 until the first layout calls onSizeChanged, so nothing is drawn before then.
     */
    private int viewWidth;

    private int viewHeight;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer math multiplies before dividing, so a width of 300 at progress 50 gives
        // 300*50/100 = 150 pixels. progress is not clamped here, so callers keep it in 0 to 100 to
        // stay within the view.
        canvas.drawRect(0, 0, viewWidth * progress / 100, viewHeight, mPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.viewWidth = w;
        this.viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Changes only the paint; the new colour shows on the next redraw, such as the one setProgress
     * triggers.
     */
    public void setColor(int color){
        mPaint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

}
