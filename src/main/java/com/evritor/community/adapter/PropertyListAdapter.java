/*
 * A SortListAdapter whose setSortedSourceList only forwards the list to setSortedList.
 */
package com.evritor.community.adapter;

import android.content.Context;

import com.evritor.community.data.SortModel;

import java.util.List;

public class PropertyListAdapter extends SortListAdapter {

    public PropertyListAdapter(Context context) {
        super(context);
    }

    public void setSortedSourceList(List<SortModel> list) {
        super.setSortedList(list);
    }
}
