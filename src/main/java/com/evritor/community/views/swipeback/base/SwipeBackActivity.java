package com.evritor.community.views.swipeback.base;

import android.app.Activity;
import android.view.MotionEvent;

/** Activity that the user closes by swiping from the left edge. */
public class SwipeBackActivity extends Activity {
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
