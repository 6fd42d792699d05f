/*
 * Swipe-to-close gesture logic, fed from an activity's dispatchTouchEvent. A down within 20 dp of
 * the left screen edge starts tracking. Once the finger moves right past the touch slop, the
 * helper cancels the press in the window's views and then translates the content view by the
 * finger travel, consuming the events. Releasing past a third of the content width runs onSwiped;
 * otherwise the content animates back. scrollToFinish slides the content off to the right and
 * finishes the activity when that animation ends.
 */
package com.evritor.community.views.swipeback.base;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Drags the content right from the left edge; released past a third of the width it runs onSwiped. */
final class SwipeBackHelper {
    private final Activity mActivity;
    private final Runnable mOnSwiped;
    private boolean mEnable = true;
    private boolean mTracking, mDragging;
    private float mDownX;

    SwipeBackHelper(Activity activity, Runnable onSwiped) {
        mActivity = activity;
        mOnSwiped = onSwiped;
    }

    void setEnable(boolean enable) {
        mEnable = enable;
    }

    /** Returns true when the event moved the content and must not reach the views. */
    boolean onTouch(MotionEvent ev) {
        View content = mActivity.findViewById(android.R.id.content);
        // This is the distance from the down position; the down case ignores it and resets mDownX.
        float dx = ev.getRawX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                // The 20 dp edge is measured on raw screen x, so it is the screen's left edge
                // rather than the content's.
                mTracking = mEnable && mDownX < 20 * content.getResources().getDisplayMetrics().density;
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && !mDragging && dx > ViewConfiguration.get(mActivity).getScaledTouchSlop()) {
                    mDragging = true;
                    // A copy of this event marked ACTION_CANCEL goes to the views so they drop the
                    // press they started; recycle releases the copy afterwards.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    mActivity.getWindow().superDispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // Motion left of the start point clamps to 0, so the content never moves left
                    // of its normal place.
                    content.setTranslationX(Math.max(0, dx));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                // For content 1080 px wide, a release past 360 px closes the activity.
                if (dx > content.getWidth() / 3f) {
                    mOnSwiped.run();
                } else {
                    content.animate().translationX(0);
                }
                return true;
            default:
                return mDragging;
        }
    }

    void scrollToFinish() {
        View content = mActivity.findViewById(android.R.id.content);
        // finish runs only after the slide-out animation ends.
        content.animate().translationX(content.getWidth()).withEndAction(mActivity::finish);
    }
}
