// Stand-in for cptr's PtrClassicFrameLayout: the pull-to-refresh frame with the classic header and the default load-more footer.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

import com.chanven.lib.cptr.loadmore.DefaultLoadMoreViewFooter;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private PtrClassicDefaultHeader header;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
        setFooterView(new DefaultLoadMoreViewFooter());
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        header.setLastUpdateTimeRelateObject(object);
    }
}
