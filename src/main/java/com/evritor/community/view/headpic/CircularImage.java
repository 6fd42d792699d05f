/*
 * Clips the inherited image drawing to a circle centred in the view, rebuilt on each draw so it
 * follows size changes.
 */
package com.evritor.community.view.headpic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture inside the largest centred circle.
 */
public class CircularImage extends ImageView {

    private final Path mPath = new Path();

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // Radius is half the shorter side, so a 200 by 120 view gets a circle of radius 60 centred
        // at (100, 60).
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
