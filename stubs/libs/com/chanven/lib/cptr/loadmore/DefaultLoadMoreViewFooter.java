// Stand-in for cptr's DefaultLoadMoreViewFooter: the text row shown under the list while loading more.
package com.chanven.lib.cptr.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DefaultLoadMoreViewFooter {
    private TextView view;

    public View made(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showState(false, true);
        return view;
    }

    public void showState(boolean loading, boolean hasMore) {
        view.setText(loading ? "正在加载..." : hasMore ? "上拉加载更多" : "没有更多了");
    }
}
