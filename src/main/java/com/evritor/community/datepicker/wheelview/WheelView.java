/*
 * Draws a vertical text wheel whose items come from an AbstractWheelTextAdapter, and lets the user
 * drag or fling it. Touches go to a GestureDetector: drags change mOffset directly through
 * doScroll, while flings start the Scroller, and computeScroll feeds its movement into doScroll
 * frame by frame. doScroll turns each whole item height of offset into a change of mCurrentItem.
 * justify then animates the rest of the offset back to 0 and tells listeners that scrolling has
 * finished. Listeners hear started once, when the first drag or fling of a gesture begins, and
 * finished once, when the wheel settles.
 */
package com.evritor.community.datepicker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.evritor.community.datepicker.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/** Vertical wheel of adapter items; the item between the two lines when it stops is current. */
public class WheelView extends View {
    private static final int LINE_COLOR = 0xFFDDDDDD;
    private static final int SHADOW_COLOR = 0xEEFFFFFF;
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint();
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    private AbstractWheelTextAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean mCyclic, mDrawShadows, mScrolling;
    /** Pixels the wheel is moved from the current item towards the next one. */
    private float mOffset;
    /**
     * The last Scroller position read in computeScroll, so each frame passes on only the change
     * since the one before; it is reset to 0 before every fling and settle because both start at
     * 0.
     */
    private int mLastScrollY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any running fling or settle, so the finger takes over at once.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                mLastScrollY = 0;
                // The velocity is negated because the offset grows as the content moves up, so a
                // downward fling (positive velocityY) must lower it and bring earlier items into
                // view. The million-pixel bounds leave the fling practically open; doScroll does
                // the clamping.
                mScroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -1000000, 1000000);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        // Clamps the kept index into the new adapter's range; with a null or empty adapter
        // getCount is 0, min gives -1, and max turns it into 0.
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, getCount() - 1));
        requestLayout();
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        mDrawShadows = drawShadows;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count > 0) {
            // A cyclic index wraps, e.g. -1 with 12 items becomes 11; a plain one is clamped. With
            // no items the index is stored as given.
            index = mCyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        // Ending the scroller and clearing the offset stops a running animation from moving the
        // wheel off the item just set; no listener is called.
        mScroller.forceFinished(true);
        mOffset = 0;
        mCurrentItem = index;
        invalidate();
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getItemHeight() {
        // A row is 2.2 times the text size, or 2.2 times 18 scaled pixels when there is no
        // adapter; e.g. text of 20 px gives 44 px rows.
        return (int) ((mAdapter == null ? 18 * getResources().getDisplayMetrics().scaledDensity
                : mAdapter.getTextSizePx()) * 2.2f);
    }

    private void doScroll(float delta) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int height = getItemHeight();
        mOffset += delta;
        // Rounding picks the nearest item: with 44 px rows an offset of 30 gives round(0.68),
        // which is one step, while an offset of 20 gives none.
        int target = mCurrentItem + Math.round(mOffset / height);
        if (!mCyclic) {
            // Without cycling, the wheel stops at the first and last items.
            target = Math.max(0, Math.min(target, count - 1));
        }
        // Removes the whole rows that went into the index and keeps the partial row; e.g. an
        // offset of 30 with one step becomes -14, so the new item is drawn 14 px below center
        // until justify moves it up.
        mOffset -= (target - mCurrentItem) * height;
        // Wraps cyclic targets into 0..count-1; clamped targets are already in range and stay
        // unchanged.
        mCurrentItem = (target % count + count) % count;
        // At an end of a non-cyclic wheel, an offset pointing past that end is dropped, so the
        // wheel cannot be pulled beyond the first or last item.
        if (!mCyclic && (mCurrentItem == 0 && mOffset < 0 || mCurrentItem == count - 1 && mOffset > 0)) {
            mOffset = 0;
        }
        invalidate();
    }

    private void justify() {
        // When the wheel is more than half a pixel off, it animates back onto the row in 200 ms,
        // and computeScroll calls justify again when that animation ends.
        if (Math.abs(mOffset) > 0.5f) {
            mLastScrollY = 0;
            mScroller.startScroll(0, 0, 0, Math.round(-mOffset), 200);
            invalidate();
        } else {
            // Snaps away the last fraction and reports the end of scrolling once per gesture.
            mOffset = 0;
            invalidate();
            if (mScrolling) {
                mScrolling = false;
                for (OnWheelScrollListener listener : mScrollingListeners) {
                    listener.onScrollingFinished(this);
                }
            }
        }
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        // True while a fling or settle is running; doScroll invalidates, which draws again and so
        // brings computeScroll back on the next frame.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            doScroll(y - mLastScrollY);
            mLastScrollY = y;
            // Once the Scroller stops, justify either starts a settle to the nearest row or, if
            // less than half a pixel is left, ends the gesture.
            if (mScroller.isFinished()) {
                justify();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel returns false, so the touch can go to other views.
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        // Stops parent views from taking over the vertical drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // A lift that the detector did not treat as a fling settles the wheel at once when no
        // animation is running; after a fling, computeScroll settles it when the Scroller stops.
        if (!mGesture.onTouchEvent(event) && event.getActionMasked() == MotionEvent.ACTION_UP && mScroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        if (mAdapter != null) {
            mPaint.setTextSize(mAdapter.getTextSizePx());
            // The widest item text, measured at the adapter's text size, sets the width.
            for (int i = 0; i < getCount(); i++) {
                width = Math.max(width, mPaint.measureText(mAdapter.getItemText(i)));
            }
        }
        int height = getItemHeight();
        // One row height is added to the width as side room; the height fits mVisibleItems rows,
        // e.g. 5 rows of 44 px make 220 px plus padding.
        setMeasuredDimension(resolveSize((int) width + height + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height * mVisibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getItemHeight();
        float center = getHeight() / 2f;
        int count = getCount();
        if (count > 0) {
            mPaint.setTextSize(mAdapter.getTextSizePx());
            mPaint.setColor(mAdapter.getTextColor());
            // Shifts the text so that its middle, not its baseline, sits on the row center.
            float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
            // One extra row is drawn on each side so that rows sliding in at the edges show during
            // a scroll; e.g. 5 visible items draw i from -3 to 3.
            int half = mVisibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = mCurrentItem + i;
                if (mCyclic) {
                    index = (index % count + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                // Row i sits i row heights from the center, moved up by the offset.
                canvas.drawText(mAdapter.getItemText(index), getWidth() / 2f, center + i * height - mOffset + baseline, mPaint);
            }
        }
        float top = center - height / 2f;
        float bottom = center + height / 2f;
        if (mDrawShadows) {
            // The gradients fade from SHADOW_COLOR at the view edges to transparent at the
            // selection lines.
            mShadowPaint.setShader(new LinearGradient(0, 0, 0, top, SHADOW_COLOR, 0, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), top, mShadowPaint);
            mShadowPaint.setShader(new LinearGradient(0, getHeight(), 0, bottom, SHADOW_COLOR, 0, Shader.TileMode.CLAMP));
            canvas.drawRect(0, bottom, getWidth(), getHeight(), mShadowPaint);
        }
        // The two lines frame the selected row, one row height around the center; mPaint is shared
        // with the text, which is why onDraw sets the text color again at its start.
        mPaint.setColor(LINE_COLOR);
        canvas.drawLine(0, top, getWidth(), top, mPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mPaint);
    }
}
