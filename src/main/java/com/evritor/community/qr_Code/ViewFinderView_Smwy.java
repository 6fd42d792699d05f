/*
 * Draws a scanner viewfinder: a translucent black mask over the view, except for a centred square
 * outlined in green. All geometry is recomputed from the current size on every onDraw, so it
 * follows layout changes.
 */
package com.evritor.community.qr_Code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The scanner's viewfinder: the screen dimmed round a square frame in the middle.
 */
public class ViewFinderView_Smwy extends View {
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint();

    public ViewFinderView_Smwy(Context context) {
        super(context);
        mMaskPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.GREEN);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square's side is two thirds of the shorter side. For 1080x1920 this gives size 720,
        // left 180 and top 600.
        int size = Math.min(width, height) * 2 / 3;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        // Four rects (top band, left strip, right strip, bottom band) tile the area around the
        // square without overlapping, so the mask's alpha is never doubled.
        canvas.drawRect(0, 0, width, top, mMaskPaint);
        canvas.drawRect(0, top, left, top + size, mMaskPaint);
        canvas.drawRect(left + size, top, width, top + size, mMaskPaint);
        canvas.drawRect(0, top + size, width, height, mMaskPaint);
        // The stroke is centred on the edge, so half of its 4px width lies over the mask.
        canvas.drawRect(left, top, left + size, top + size, mFramePaint);
    }
}
