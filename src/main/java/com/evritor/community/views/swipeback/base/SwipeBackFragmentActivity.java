package com.evritor.community.views.swipeback.base;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

/** FragmentActivity that the user closes by swiping from the left edge. */
public class SwipeBackFragmentActivity extends FragmentActivity {
    private final SwipeBackHelper mHelper = new SwipeBackHelper(this, this::scrollToFinishActivity);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }

    /** Slides the content out, then finishes. */
    public void scrollToFinishActivity() {
        mHelper.scrollToFinish();
    }
}
