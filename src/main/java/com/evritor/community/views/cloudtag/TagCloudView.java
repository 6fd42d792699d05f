/*
 * Keeps one unit-sphere point per tag and turns the sphere about its vertical axis by posting
 * itself every 30 ms. All children are laid out at the centre and each frame moves them by
 * translation, so rolling never triggers a new layout. Depth from the rotated point drives z
 * order, scale and alpha. The roll starts on setAdapter and on attachment and stops on detachment.
 */
package com.evritor.community.views.cloudtag;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tags spread evenly over a slowly turning sphere. Tags in front are drawn larger and more opaque.
 */
public class TagCloudView extends ViewGroup implements Runnable {

    /**
     * Indexed like the children, so it must stay in step with them; setAdapter rebuilds both
     * together.
     */
    private float[][] mPoints = new float[0][];
    private double mAngle;

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagsAdapter adapter) {
        removeAllViews();
        int count = adapter.getCount();
        mPoints = new float[count][];
        for (int i = 0; i < count; i++) {
            // Fibonacci spiral: even spacing over the sphere.
            double phi = Math.acos(-1 + (2.0 * i + 1) / count);
            double theta = Math.sqrt(count * Math.PI) * phi;
            mPoints[i] = new float[]{(float) (Math.cos(theta) * Math.sin(phi)), (float) (Math.sin(theta) * Math.sin(phi)), (float) Math.cos(phi)};
            View view = adapter.getView(getContext(), i, this);
            int popularity = adapter.getPopularity(i);
            // Popularity 0 gives saturation 0.3 and value 0.95; popularity 6 gives 0.9 and 0.65, a
            // deeper blue.
            adapter.onThemeColorChanged(view, Color.HSVToColor(new float[]{210, 0.3f + popularity * 0.1f, 0.95f - popularity * 0.05f}));
            addView(view);
        }
        // Removes any pending frame first, so a second setAdapter does not run two rolls at once.
        stopRoll();
        post(this);
    }

    public void stopRoll() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        // 0.01 radians per 30 ms frame is about one full turn in 19 seconds.
        mAngle += 0.01;
        place();
        postDelayed(this, 30);
    }

    private void place() {
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        float cos = (float) Math.cos(mAngle);
        float sin = (float) Math.sin(mAngle);
        for (int i = 0; i < getChildCount(); i++) {
            float[] p = mPoints[i];
            // Rotation about the vertical axis: x and z mix by the angle, while y stays fixed and
            // becomes the vertical offset.
            float x = p[0] * cos + p[2] * sin;
            // Rotated z mapped from -1..1 to 0..1; a tag facing the viewer gets depth 1, scale 1.2
            // and alpha 1, one at the back 0, 0.6 and 0.3.
            float depth = (1 - p[0] * sin + p[2] * cos) / 2;
            View child = getChildAt(i);
            child.setTranslationX(x * radius);
            child.setTranslationY(p[1] * radius);
            // Translation Z orders overlapping tags so the front ones draw on top.
            child.setTranslationZ(depth);
            child.setScaleX(0.6f + depth * 0.6f);
            child.setScaleY(0.6f + depth * 0.6f);
            child.setAlpha(0.3f + depth * 0.7f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Zero specs are unspecified measures, so tags take their natural size without limits from
        // this view.
        measureChildren(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2;
        int cy = (b - t) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Every tag is centred; its spot on the sphere comes only from translation.
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
        // Reapplies positions because the radius depends on the new size.
        place();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any pending frame before starting, so attaching after setAdapter runs a single
        // roll.
        stopRoll();
        post(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRoll();
        super.onDetachedFromWindow();
    }
}
