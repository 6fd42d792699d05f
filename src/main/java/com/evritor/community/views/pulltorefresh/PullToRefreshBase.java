/*
 * A vertical LinearLayout holding a header TextView, the subclass's scrollable view and a footer
 * TextView, with negative padding of one loading height hiding both labels. onInterceptTouchEvent
 * takes over a drag once it passes the touch slop toward an end the child can no longer scroll and
 * the mode allows. onTouchEvent then scrolls this layout by half the finger travel and updates the
 * label. Releasing past one loading height calls refresh, which holds the header or footer in view
 * and notifies a listener. onRefreshComplete scrolls back to zero.
 */
package com.evritor.community.views.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.oplus.R;

/** Wraps a scrollable view: pulling past its start asks for a refresh, past its end for more. */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * start() and end() tell whether a pull from the top or from the bottom is allowed; BOTH
     * allows each.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean start() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean end() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * When both listeners are set, refresh calls this one instead of OnRefreshListener, and it
     * tells which end was pulled.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    /**
     * Header and footer height in pixels (60 dp). It is also the pull distance needed to trigger a
     * refresh.
     */
    private final int mLoadingSize;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mListener;
    private OnRefreshListener2<T> mListener2;
    /**
     * mFromStart records which end the current drag or refresh belongs to.
     */
    private boolean mRefreshing, mDragging, mFromStart;
    private float mLastY;
    private ValueAnimator mAnimator;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLoadingSize = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = addLoadingView(context, R.string.ptr_label_pull_down);
        mRefreshableView = createRefreshableView(context);
        // super.addView is used because this class's own addView sends children into the
        // refreshable view. Zero height with weight 1 gives it all the space between header and
        // footer.
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mFooter = addLoadingView(context, R.string.ptr_label_pull_up);
        // The negative padding pushes the header and footer outside the visible area; a scroll of
        // -mLoadingSize reveals the header, and +mLoadingSize the footer.
        setPadding(0, -mLoadingSize, 0, -mLoadingSize);
    }

    protected abstract T createRefreshableView(Context context);

    private TextView addLoadingView(Context context, int text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        super.addView(view, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingSize));
        return view;
    }

    /** Children declared in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) mRefreshableView).addView(child, params);
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener2 = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows the header as refreshing without calling the listener. */
    public void setRefreshing(boolean doScroll) {
        mRefreshing = true;
        mFromStart = true;
        mHeader.setText(R.string.ptr_label_refreshing);
        // A negative scroll moves the content down and shows the header.
        if (doScroll) {
            smoothScrollTo(-mLoadingSize);
        } else {
            scrollTo(0, -mLoadingSize);
        }
    }

    public void onRefreshComplete() {
        // Both labels are reset because either end may have been refreshing.
        mRefreshing = false;
        mHeader.setText(R.string.ptr_label_pull_down);
        mFooter.setText(R.string.ptr_label_pull_up);
        smoothScrollTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No drag starts while a refresh is in progress, so a second refresh waits for
        // onRefreshComplete.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            float dy = ev.getY() - mLastY;
            // A downward move past the slop while the child is already at its top starts a pull
            // from the start. The mirror case at the bottom starts a pull from the end.
            if (dy > mTouchSlop && mMode.start() && !mRefreshableView.canScrollVertically(-1)) {
                mDragging = mFromStart = true;
            } else if (dy < -mTouchSlop && mMode.end() && !mRefreshableView.canScrollVertically(1)) {
                mDragging = true;
                mFromStart = false;
            }
            if (mDragging) {
                // The pull is measured from where the drag was taken over, so the slop distance
                // does not count toward it.
                mLastY = ev.getY();
            }
        }
        // Returning true takes the rest of the gesture from the child and routes it to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return false;
        }
        // Half the finger travel gives resistance, and travel toward the other end clamps to 0. At
        // density 2 (120 px threshold), a 250 px pull gives 125, which is past the threshold.
        int pulled = (int) ((ev.getY() - mLastY) / 2);
        pulled = Math.max(0, mFromStart ? pulled : -pulled);
        boolean release = pulled >= mLoadingSize;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The scroll sign follows the end: negative shows the header, positive shows the
            // footer.
            scrollTo(0, mFromStart ? -pulled : pulled);
            if (mFromStart) {
                mHeader.setText(release ? R.string.ptr_label_release_refresh : R.string.ptr_label_pull_down);
            } else {
                mFooter.setText(release ? R.string.ptr_label_release_load : R.string.ptr_label_pull_up);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            // release comes from this final event's position, so lifting the finger short of one
            // loading height springs back without refreshing.
            if (release) {
                refresh();
            } else {
                smoothScrollTo(0);
            }
        }
        return true;
    }

    private void refresh() {
        mRefreshing = true;
        if (mFromStart) {
            mHeader.setText(R.string.ptr_label_refreshing);
            smoothScrollTo(-mLoadingSize);
        } else {
            mFooter.setText(R.string.ptr_label_loading);
            smoothScrollTo(mLoadingSize);
        }
        // Only one listener is called per refresh.
        if (mListener2 != null) {
            if (mFromStart) {
                mListener2.onPullDownToRefresh(this);
            } else {
                mListener2.onPullUpToRefresh(this);
            }
        } else if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void smoothScrollTo(int y) {
        // Cancelling first stops an earlier animation from fighting this one over the scroll
        // position.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Animates from the current scroll to y over 200 ms.
        mAnimator = ValueAnimator.ofInt(getScrollY(), y).setDuration(200);
        mAnimator.addUpdateListener(a -> scrollTo(0, (Integer) a.getAnimatedValue()));
        mAnimator.start();
    }
}
