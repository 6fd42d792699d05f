/*
 * Chained setters that return this collect the layout ids, the background drawable id and the
 * parallax flag. createView then builds a vertical column of the inflated header and content
 * inside a ScrollView, and every scroll change of that ScrollView feeds onScroll. initActionBar
 * installs the background drawable on the support action bar and applies a scroll of zero.
 * onScroll moves the header by half the scroll when parallax is on, and sets the background alpha
 * in proportion to how far the header has scrolled out.
 */
package com.evritor.community.views.fadingactionbar.extras;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Builds a scrolling page of a header and a content layout, and fades the action bar background
 * in as the header scrolls away.
 */
public class FadingActionBarHelper {

    private int mActionBarBackground;
    private int mHeaderLayout;
    private int mContentLayout;
    private boolean mParallax;
    private View mHeader;
    private Drawable mBackground;

    public FadingActionBarHelper actionBarBackground(int drawableId) {
        mActionBarBackground = drawableId;
        return this;
    }

    public FadingActionBarHelper headerLayout(int layoutId) {
        mHeaderLayout = layoutId;
        return this;
    }

    public FadingActionBarHelper contentLayout(int layoutId) {
        mContentLayout = layoutId;
        return this;
    }

    /**
     * With parallax the header scrolls at half speed.
     */
    public FadingActionBarHelper parallax(boolean parallax) {
        mParallax = parallax;
        return this;
    }

    public View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The header is kept because onScroll reads its height and moves it.
        mHeader = inflater.inflate(mHeaderLayout, column, false);
        column.addView(mHeader);
        column.addView(inflater.inflate(mContentLayout, column, false));
        ScrollView scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                // t is the new vertical scroll offset in pixels.
                onScroll(t);
            }
        };
        scrollView.addView(column);
        return scrollView;
    }

    /**
     * Call after createView, on an AppCompatActivity. The background starts fully transparent.
     */
    public void initActionBar(Activity activity) {
        // mutate() gives this drawable its own state, so changing its alpha does not affect other
        // drawables loaded from the same resource.
        mBackground = ContextCompat.getDrawable(activity, mActionBarBackground).mutate();
        ((AppCompatActivity) activity).getSupportActionBar().setBackgroundDrawable(mBackground);
        // Applying an offset of zero sets the alpha to 0. This also reads mHeader, so createView
        // must already have run.
        onScroll(0);
    }

    private void onScroll(int scrollY) {
        if (mParallax) {
            mHeader.setTranslationY(scrollY / 2f);
        }
        // Scroll events that arrive before initActionBar still move the header, but there is no
        // background yet to fade.
        if (mBackground != null) {
            // Alpha rises linearly and caps at 255 once the scroll reaches the header height; a
            // 400 px header scrolled 200 px gives 127. Math.max with 1 avoids dividing by zero
            // before the header is laid out.
            mBackground.setAlpha(Math.min(255, scrollY * 255 / Math.max(mHeader.getHeight(), 1)));
        }
    }
}
