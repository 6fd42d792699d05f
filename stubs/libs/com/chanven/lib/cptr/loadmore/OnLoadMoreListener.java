// Stand-in for cptr's OnLoadMoreListener.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
