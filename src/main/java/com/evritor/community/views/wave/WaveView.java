/*
 * Draws water inside a ball whose diameter is the smaller of width and height, placed at the
 * top-left corner. onDraw clips to the circle inside the border, fills two sine-wave shapes from
 * the water line down to the bottom, with the behind wave half a wavelength out of phase with the
 * front one, and then strokes the border ring. Each setter stores its value and invalidates;
 * WaveHelper drives the level and the shift.
 */
package com.evritor.community.views.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round ball filled up to the water level with two waves, the behind one half a wave ahead,
 * inside an optional border ring.
 */
public class WaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mBehindColor = 0x28FFFFFF;
    private int mFrontColor = 0x3CFFFFFF;
    private int mBorderWidth;
    private int mBorderColor;
    private float mWaterLevel;
    private float mShift;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveColor(int behindColor, int frontColor) {
        mBehindColor = behindColor;
        mFrontColor = frontColor;
        invalidate();
    }

    public void setBorder(int width, int color) {
        mBorderWidth = width;
        mBorderColor = color;
        invalidate();
    }

    /**
     * 0 empty, 1 full.
     */
    public void setWaterLevelRatio(float ratio) {
        mWaterLevel = ratio;
        invalidate();
    }

    /**
     * Horizontal wave offset in wave lengths, 0 to 1.
     */
    public void setWaveShiftRatio(float ratio) {
        mShift = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The border is taken out of the radius so the ring fits inside the square: a size of 200
        // with a border of 4 gives a radius of 96.
        float radius = size / 2 - mBorderWidth;
        canvas.save();
        mPath.reset();
        mPath.addCircle(size / 2, size / 2, radius, Path.Direction.CW);
        // Clipping keeps the wave fills inside the ball, and save and restore limit the clip to
        // the waves so the border is not clipped.
        canvas.clipPath(mPath);
        // Adding half a wavelength puts the behind wave's crests under the front wave's troughs;
        // it is drawn first so the front wave covers it.
        drawWave(canvas, size, mBehindColor, mShift + 0.5f);
        drawWave(canvas, size, mFrontColor, mShift);
        canvas.restore();
        if (mBorderWidth > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mBorderWidth);
            mPaint.setColor(mBorderColor);
            // A stroke is centered on its circle, so radius + width / 2 places the ring exactly
            // between the clip circle and the edge of the square.
            canvas.drawCircle(size / 2, size / 2, radius + mBorderWidth / 2f, mPaint);
        }
    }

    private void drawWave(Canvas canvas, float size, int color, float shift) {
        // The water line is measured down from the top: a level of 0.87 in a 200px ball gives y =
        // 26.
        float level = size * (1 - mWaterLevel);
        // Amplitude is 5% of the size, 10px for a 200px ball.
        float amplitude = size * 0.05f;
        mPath.reset();
        mPath.moveTo(0, size);
        // Samples every 4px, so one full sine wavelength spans the width; when the size is not a
        // multiple of 4 the last sample falls short of the edge and the next lineTo finishes the
        // shape.
        for (float x = 0; x <= size; x += 4) {
            // The period is the size, and the shift moves the phase in whole wavelengths, so a
            // shift of 1 looks the same as 0 and the looping animation is seamless.
            mPath.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * (x / size + shift)));
        }
        mPath.lineTo(size, size);
        mPath.close();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
