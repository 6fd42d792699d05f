/*
 * Animates 24 coloured ovals that fall down the view and spin. Once resume() starts the
 * TimeAnimator, it calls onTimeUpdate every frame. That method moves each flake by its speed and
 * spin, scaled by the elapsed seconds, then invalidates so onDraw paints them; onDestory() cancels
 * the animator. The flakes are created in onSizeChanged, so nothing moves or draws until the view
 * has a size.
 */
package com.evritor.community.views.droidflakes;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * Petals falling and spinning over the whole view: resume() starts them, onDestory() stops them.
 */
public class FlakeView extends View implements TimeAnimator.TimeListener {

    /**
     * ARGB colours; reset gives each flake one of them at random.
     */
    private static final int[] COLORS = {0xFFFF6F91, 0xFFFFC75F, 0xFFFF9671, 0xFFF9F871};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private final TimeAnimator mAnimator = new TimeAnimator();
    /**
     * Entries stay null until onSizeChanged fills them all, and onTimeUpdate and onDraw both check
     * for that.
     */
    private final Flake[] mFlakes = new Flake[24];

    public FlakeView(Context context) {
        super(context);
        mAnimator.setTimeListener(this);
    }

    public void resume() {
        mAnimator.start();
    }

    public void onDestory() {
        mAnimator.cancel();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < mFlakes.length; i++) {
            mFlakes[i] = new Flake();
            // Spread over the height above the view, so they do not arrive all at once.
            mFlakes[i].y = -mRandom.nextFloat() * h;
        }
    }

    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        // Speeds are per second, so scaling by the frame delta keeps motion steady at any frame
        // rate; a 16 ms frame moves a 200 px/s flake by 3.2 px.
        float seconds = deltaTime / 1000f;
        for (Flake flake : mFlakes) {
            // A null entry means onSizeChanged has not run yet, so the whole frame is skipped,
            // invalidate included.
            if (flake == null) {
                return;
            }
            flake.y += flake.speed * seconds;
            flake.angle += flake.spin * seconds;
            // Subtracting size lets the flake leave fully below the bottom edge before reset moves
            // it back above the top.
            if (flake.y - flake.size > getHeight()) {
                flake.reset();
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Flake flake : mFlakes) {
            if (flake == null) {
                return;
            }
            mPaint.setColor(flake.color);
            canvas.save();
            canvas.translate(flake.x, flake.y);
            canvas.rotate(flake.angle);
            // The oval is twice as wide as it is tall and centred on the translated, rotated
            // origin; a size of 20 spans -10..10 by -5..5.
            canvas.drawOval(-flake.size / 2, -flake.size / 4, flake.size / 2, flake.size / 4, mPaint);
            canvas.restore();
        }
    }

    private class Flake {
        float x;
        float y;
        float speed;
        float angle;
        float spin;
        float size;
        int color;

        Flake() {
            reset();
        }

        void reset() {
            float density = getResources().getDisplayMetrics().density;
            // The size is 10 to 24 dp converted to pixels with the display density.
            size = (10 + mRandom.nextFloat() * 14) * density;
            x = mRandom.nextFloat() * getWidth();
            // It starts just above the top edge, hidden until it falls in; onSizeChanged overrides
            // this for the first batch to stagger them.
            y = -size;
            // Speed is 80 to 200 dp per second, and spin below is -90 to 90 degrees per second.
            speed = (80 + mRandom.nextFloat() * 120) * density;
            angle = mRandom.nextFloat() * 360;
            spin = mRandom.nextFloat() * 180 - 90;
            color = COLORS[mRandom.nextInt(COLORS.length)];
        }
    }
}
