/*
 * Keeps an off-screen mask bitmap the size of the view, filled grey with the watermark on top, and
 * draws only that mask. Touch strokes are painted into it with a clearing paint, making pixels
 * transparent so whatever lies beneath shows through. On each finger lift the transparent pixels
 * are counted, the share goes to the listener, and at the threshold the whole mask is cleared and
 * touches stop. The mask is rebuilt on every size change and setWatermark call, which restarts the
 * scratch.
 */
package com.evritor.community.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch-off coat over whatever lies beneath: a silver layer, with an optional watermark, that
 * the finger wipes away. Once most of it is gone the rest clears by itself.
 */
public class ScratchView extends View {

    /**
     * Percent of fully transparent pixels needed to finish; a 100 by 100 mask needs 7000 cleared
     * pixels.
     */
    private static final int COMPLETE_PERCENT = 70;

    private final Paint mEraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mMask;
    private Canvas mMaskCanvas;
    private Drawable mWatermark;
    private EraseStatusListener mListener;
    private boolean mCompleted;
    private float mLastX;
    private float mLastY;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR mode zeroes the pixels under each stroke instead of painting colour; round caps
        // and joins give smooth line ends and corners.
        mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mEraser.setStyle(Paint.Style.STROKE);
        mEraser.setStrokeCap(Paint.Cap.ROUND);
        mEraser.setStrokeJoin(Paint.Join.ROUND);
        // Stroke width is in pixels, so the wiped track has the same pixel width on any screen
        // density.
        mEraser.setStrokeWidth(60);
    }

    public void setWatermark(int resId) {
        mWatermark = ContextCompat.getDrawable(getContext(), resId);
        // Rebuilding draws the new watermark but also discards any scratching so far; before the
        // view has a size it does nothing and onSizeChanged builds the coat later.
        coat();
    }

    public void setEraserSize(float size) {
        mEraser.setStrokeWidth(size);
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        coat();
    }

    private void coat() {
        // Bitmap.createBitmap rejects a zero width or height, so the coat waits until the view has
        // a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        mMask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mMaskCanvas = new Canvas(mMask);
        mMaskCanvas.drawColor(0xFFC0C0C0);
        if (mWatermark != null) {
            mWatermark.setBounds(0, 0, getWidth(), getHeight());
            mWatermark.draw(mMaskCanvas);
        }
        // A fresh coat can be scratched again even after an earlier completion.
        mCompleted = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMask != null) {
            canvas.drawBitmap(mMask, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no coat yet or after completion, returning false leaves the touch unconsumed.
        if (mMask == null || mCompleted) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMaskCanvas.drawPoint(x, y, mEraser);
                break;
            case MotionEvent.ACTION_MOVE:
                // Joins the previous position to this one, so fast moves leave a continuous track
                // instead of separate dots.
                mMaskCanvas.drawLine(mLastX, mLastY, x, y, mEraser);
                break;
            case MotionEvent.ACTION_UP:
                checkProgress();
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    /**
     * Reports the share of the coat already wiped away, and clears it all past COMPLETE_PERCENT.
     */
    private void checkProgress() {
        // Reads every pixel on each lift: a 1080 by 600 view copies 648,000 ints.
        int[] pixels = new int[mMask.getWidth() * mMask.getHeight()];
        mMask.getPixels(pixels, 0, mMask.getWidth(), 0, 0, mMask.getWidth(), mMask.getHeight());
        int erased = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 0) {
                erased++;
            }
        }
        // Long arithmetic keeps erased * 100 from overflowing int on large bitmaps; 450,000 of
        // 648,000 gives 69, just short of the threshold.
        int percent = (int) (erased * 100L / pixels.length);
        if (mListener != null) {
            mListener.onProgress(percent);
        }
        if (percent >= COMPLETE_PERCENT) {
            mCompleted = true;
            // Clearing the rest reveals everything beneath; mCompleted then makes onTouchEvent
            // ignore further touches.
            mMask.eraseColor(Color.TRANSPARENT);
            if (mListener != null) {
                mListener.onCompleted(this);
            }
        }
    }

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }
}
