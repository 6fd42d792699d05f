/*
 * A grid adapter that shows each string of its list as one tag cell. setList replaces the list and
 * refreshes, turning null into an empty list. Because of that, and the initial empty list,
 * getCount never sees null.
 */
package com.evritor.community.ework2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SiteTagGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList = new ArrayList<>();

    public SiteTagGridAdapter(Context context) {
        mContext = context;
    }

    public void setList(ArrayList<String> list) {
        mList = list == null ? new ArrayList<String>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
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
            // Each cell is inflated from item_site_tag, whose root must itself be a TextView,
            // because the cast below uses the root directly.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_site_tag, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position));
        return convertView;
    }
}
