/*
 * Resizes the activity's content view so that it ends above the on-screen keyboard. A global
 * layout listener on the first child of the content frame reads the bottom edge of the visible
 * window frame. When that edge differs from the last value seen, it sets the child's layout height
 * and requests a new layout.
 */
package com.evritor.community.views;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;

    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(final Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent(activity);
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(Activity activity) {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = activity.getWindowManager().getDefaultDisplay().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
 // A drop of more than a quarter of the display height counts as a keyboard. For example, with a
 // 1920 px display and a visible bottom of 1100, the difference 820 exceeds 480, so the height
 // becomes 1100. Otherwise the full display height is restored.
 if (heightDifference > (usableHeightSansKeyboard / 4)) {
 frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
 frameLayoutParams.height = usableHeightSansKeyboard;
            }
            // The new height only takes effect on the next layout pass, which this request
            // schedules.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom);
    }

}
