/*
 * Extends a pull-to-refresh frame with a classic header, which also receives refresh UI events,
 * and a default load-more footer. It can optionally keep horizontal swipes away from the pull
 * gesture. When that option is on, each touch sequence is classified once, after it passes the
 * paging touch slop, as horizontal or vertical. Horizontal moves go through
 * dispatchTouchEventSupper, and vertical ones go through the normal pull-to-refresh dispatch.
 */
package com.evritor.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.chanven.lib.cptr.PtrClassicDefaultHeader;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.DefaultLoadMoreViewFooter;

public class MPtrClassicFrameLayout extends PtrFrameLayout {
    private PtrClassicDefaultHeader mPtrClassicHeader;

    public MPtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public MPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Every constructor runs this, so the header and footer exist before any setter below is
        // used.
        mPtrClassicHeader = new PtrClassicDefaultHeader(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);
        DefaultLoadMoreViewFooter footer = new DefaultLoadMoreViewFooter();
        setFooterView(footer);
    }

    public PtrClassicDefaultHeader getHeader() {
        return mPtrClassicHeader;
    }

    public void setLastUpdateTimeKey(String lastUpdateTimeKey) {
        if (mPtrClassicHeader != null) {
            mPtrClassicHeader.setLastUpdateTimeKey(lastUpdateTimeKey);
        }
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        if (mPtrClassicHeader != null) {
            mPtrClassicHeader.setLastUpdateTimeRelateObject(object);
        }
    }

    /**
     * Stays false until disableWhenHorizontalMove(true) is called. While it is false,
     * dispatchTouchEvent hands every event straight to the parent class and the fields below are
     * not used.
     */
    private boolean needHorizontalMove;

    private int mTouchSlop;
    private boolean mIsHorizontalMove;
    private float startX, startY;
    private boolean isDeal;  // 是否已经处理（针对横向和竖向及对角线） 避免重复出现没必要的判断


    @Override
    public void disableWhenHorizontalMove(boolean needHorizontalMove) {
        super.disableWhenHorizontalMove(needHorizontalMove);
        this.needHorizontalMove = needHorizontalMove;
        if (!needHorizontalMove) {

            return;
        }
        // The touch slop is read only when the option is turned on, because only the horizontal
        // check uses it.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!needHorizontalMove) {
            return super.dispatchTouchEvent(event);
        }
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                mIsHorizontalMove = false;
                // Each new touch clears the decision, so the gesture is classified from scratch.
                isDeal = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (isDeal) {
                    break;
                }
                // Until a direction is decided, every move is treated as horizontal, so small
                // early moves bypass the pull handling.
                mIsHorizontalMove = true;
                float endY = event.getY();
                float endX = event.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);

                // Equal distances, including no movement at all, decide nothing, and the move
                // stays horizontal.
                if(distanceX==distanceY){
                    //对角
                }else{
                    // Horizontal needs more than the slop sideways and a sideways distance more
                    // than twice the vertical one. With a 16 px slop, 40 px across and 15 down is
                    // horizontal, while 30 across and 20 down is vertical.
                    if (distanceX > mTouchSlop && distanceX / 2 > distanceY) {//右滑动，列表滑动，结束
                        mIsHorizontalMove = true;
                        isDeal = true;
                    } else if (distanceY > mTouchSlop) {//竖直移动，处理pullrefresh
                        mIsHorizontalMove = false;
                        isDeal = true;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Lifting or cancelling resets both flags, so this final event goes through the
                // normal dispatch and the next sequence starts undecided.
                mIsHorizontalMove = false;
                isDeal = false;
                break;
            }
        }

        if (mIsHorizontalMove) {
            return dispatchTouchEventSupper(event);
        } else {//首先派发给下级,判断下级是否处理
            return super.dispatchTouchEvent(event);
        }
    }

}
