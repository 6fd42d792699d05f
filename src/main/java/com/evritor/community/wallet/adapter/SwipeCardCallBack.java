/*
 * Makes a RecyclerView of bank cards behave as a swipeable stack: horizontal swipes are enabled
 * and drag reordering is disabled. On each swipe, the swiped card moves to the front of the
 * adapter's backing list, and a parallel integer list is rotated the other way. The new first
 * value of that integer list is then reported to the DotTabCallback. The RecyclerView must hold a
 * BankCardAdapter when a swipe occurs, or the cast fails.
 */
package com.evritor.community.wallet.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.evritor.community.wallet.bean.BankCardBean;

import java.util.ArrayList;
import java.util.List;

public class SwipeCardCallBack extends ItemTouchHelper.SimpleCallback {

    private RecyclerView mRecyclerView;
    private BankCardAdapter mAdapter;
    private List<BankCardBean> mDatas;
    /**
     * The caller's integer list replaces this initial empty list in the constructor; its first
     * element is the one reported after each swipe.
     */
    private List<Integer> mList = new ArrayList<>();
    private DotTabCallback dotTabCallback;

    public SwipeCardCallBack(RecyclerView recyclerView, List<Integer> list) {
        // No drag directions are set, and swipes are accepted both left and right.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mRecyclerView = recyclerView;
        mList = list;
    }

    public interface DotTabCallback {
        void setPosition(int position);
    }

    public void setOnDotTab(DotTabCallback callback) {
        dotTabCallback = callback;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * 当用户左右滑动Item时会回调此方法
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        mAdapter = (BankCardAdapter) mRecyclerView.getAdapter();
        mDatas = mAdapter.getDatas();
        if (!mDatas.isEmpty()) {
            // For example, cards [A, B, C] swiped at position 2 become [C, A, B].
            BankCardBean remove = mDatas.remove(viewHolder.getLayoutPosition());
            mDatas.add(0, remove);
            mAdapter.notifyDataSetChanged();
        }

        if (!mList.isEmpty()) {
            // For example, [0, 1, 2] at position 2 loses its head to give [1, 2], then 0 is
            // inserted at index 2 to give [1, 2, 0], and 1 is reported; the insert index must not
            // exceed the shortened size.
            Integer remove = mList.remove(0);
            mList.add(viewHolder.getLayoutPosition(), remove);
            if (dotTabCallback != null) {
                dotTabCallback.setPosition(mList.get(0));
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only delegates to the superclass, so the swiped card is drawn with the default
        // translation.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
