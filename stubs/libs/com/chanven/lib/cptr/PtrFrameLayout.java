// Stand-in for cptr's PtrFrameLayout: pulling the content down past the header shows it and calls the handler; scrolling to the list end calls the load-more listener.
package com.chanven.lib.cptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.DefaultLoadMoreViewFooter;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

public class PtrFrameLayout extends FrameLayout {
    private View header;
    private PtrClassicDefaultHeader ui;
    private PtrDefaultHandler handler;
    private float resistance = 1.7f, ratio = 1.2f;
    private int durationToClose = 200, durationToCloseHeader = 1000;
    private boolean pullToRefresh, keepHeader = true;
    private boolean refreshing, dragging;
    private float offset, lastY;
    private ValueAnimator animator;
    private DefaultLoadMoreViewFooter footer;
    private View footerView;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable, loadingMore, hasMore = true, scrollWatched;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrClassicDefaultHeader handler) {
        ui = handler;
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        this.handler = handler;
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratio = ratio;
    }

    public void setDurationToClose(int duration) {
        durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        durationToCloseHeader = duration;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        keepHeader = keep;
    }

    /**
     * The argument is ignored here, so horizontal moves are never told apart. The library can stop
     * a pull once the finger moves sideways.
     */
    public void disableWhenHorizontalMove(boolean disable) {
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != header) return getChildAt(i);
        return null;
    }

    private void moveTo(float y) {
        offset = y;
        if (header != null) header.setTranslationY(y - header.getHeight());
        View c = content();
        if (c != null) c.setTranslationY(y);
    }

    private void animateTo(final float target, int duration) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                moveTo((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(offset);
    }

    public boolean dispatchTouchEventSupper(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View c = content();
        if (!isEnabled() || c == null || header == null || handler == null) return super.dispatchTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - lastY;
                lastY = e.getY();
                if (!dragging && !refreshing && dy > 0 && handler.checkCanDoRefresh(this, c, header)) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    moveTo(Math.max(0, offset + dy / resistance));
                    if (offset == 0 && dy < 0) {
                        dragging = false;
                        MotionEvent down = MotionEvent.obtain(e);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(down);
                        down.recycle();
                        return true;
                    }
                    boolean over = offset >= header.getHeight() * ratio;
                    if (ui != null) ui.onPull(over);
                    if (pullToRefresh && over) release();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                    return true;
                }
        }
        return super.dispatchTouchEvent(e);
    }

    private void release() {
        dragging = false;
        if (offset >= header.getHeight() * ratio) startRefresh();
        else animateTo(0, durationToClose);
    }

    private void startRefresh() {
        refreshing = true;
        animateTo(keepHeader ? header.getHeight() : 0, durationToClose);
        if (ui != null) ui.onRefreshBegin();
        handler.onRefreshBegin(this);
    }

    public void autoRefresh() {
        if (!refreshing && handler != null && header != null) startRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        if (ui != null) ui.onRefreshComplete();
        animateTo(0, durationToCloseHeader);
    }

    public void setFooterView(DefaultLoadMoreViewFooter footer) {
        this.footer = footer;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        View c = content();
        // Only a RecyclerView content gets load-more in this stub, whereas the library also
        // handles ListView and GridView content.
        if (!(c instanceof RecyclerView) || footer == null) return;
        final RecyclerView list = (RecyclerView) c;
        if (footerView == null) footerView = footer.made(getContext());
        if (list.getAdapter() instanceof RecyclerAdapterWithHF) {
            RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) list.getAdapter();
            if (enable) adapter.addFooter(footerView);
            else adapter.removeFooter(footerView);
        }
        if (!scrollWatched) {
            scrollWatched = true;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && loadMoreEnable && hasMore && !loadingMore && loadMoreListener != null
                            && !rv.canScrollVertically(1)) {
                        loadingMore = true;
                        footer.showState(true, true);
                        loadMoreListener.loadMore();
                    }
                }
            });
        }
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
        if (footerView != null) footer.showState(false, hasMore);
    }
}
