package com.evritor.community.views.swipeback.base;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

/** AppCompatActivity that the user closes by swiping from the left edge. */
public class SwipBackAppCompatActivity extends AppCompatActivity {
    private final SwipeBackHelper mHelper = new SwipeBackHelper(this, this::scrollToFinishActivity);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }

    public void setSwipeBackEnable(boolean enable) {
        mHelper.setEnable(enable);
    }

    /** Slides the content out, then finishes. */
    public void scrollToFinishActivity() {
        mHelper.scrollToFinish();
    }
}
