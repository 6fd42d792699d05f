package com.evritor.community.views.removeitemrecyclerview;

import com.evritor.community.data.LinkmanBean;

import java.util.List;

/**
 * Contacts picked after a first invitation was sent.
 */
public class RemoveItemAgainAdapter extends RemoveItemAdapter {

    public RemoveItemAgainAdapter(int layoutResId, List<LinkmanBean> data) {
        super(layoutResId, data);
    }
}
