/*
 * Shows each AreaNode of the list as one built-in single-text row containing its info's build
 * name.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evritor.community.data.AreaNode;

import java.util.List;

/**
 * One row per chosen area, showing its name.
 */
public class AreaChosenListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * setList stores the caller's list itself without copying it and does not refresh the view, so
     * the caller calls notifyDataSetChanged.
     */
    private List<AreaNode> mList;

    public AreaChosenListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<AreaNode> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so getView and getItem are not asked for rows
        // before setList.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are. The root of simple_list_item_1 is a TextView,
            // which the cast below relies on.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getInfo().getBuildName());
        return convertView;
    }
}
