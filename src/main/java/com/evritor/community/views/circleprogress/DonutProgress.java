/*
 * Draws inside the top-left square whose side is the shorter view side: a grey full ring, a blue
 * arc in proportion to progress over max, and the whole-number percentage centred in the square.
 */
package com.evritor.community.views.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise with the progress, the percentage inside.
 */
public class DonutProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private int mMax = 100;
    private int mStartingDegree = -90;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    /**
     * Where the filled arc starts: 0 is three o'clock, -90 the top.
     */
    public void setStartingDegree(int degree) {
        mStartingDegree = degree;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values above the max are capped; lower values pass through unchanged.
        mProgress = Math.min(progress, mMax);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        // Insetting by half the stroke keeps the ring inside the square; a 120 px side gets a 10
        // px stroke on a circle from 5 to 115.
        mRect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(0xFF3498DB);
        // Sweep is progress as a share of 360 degrees; 25 of 100 sweeps 90 degrees from the
        // starting angle.
        canvas.drawArc(mRect, mStartingDegree, mProgress * 360f / mMax, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size / 4);
        // Integer division truncates, so 1 of 3 shows 33%; the baseline is shifted by ascent and
        // descent to centre the text vertically.
        canvas.drawText(mProgress * 100 / mMax + "%", size / 2, (size - mPaint.ascent() - mPaint.descent()) / 2, mPaint);
    }
}
