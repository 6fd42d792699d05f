/*
 * Shows a list of plain strings, one per built-in single-text row, and reuses recycled rows.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per town, metro line or station label.
 */
public class FlatRegionAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mList;

	public FlatRegionAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<String> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		// A list that was never set counts as empty, so no row is requested before setList.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids refer to different strings after setList replaces
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			// The root of simple_list_item_1 is a TextView, which is why the whole row is cast
			// below.
			v = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) v).setText(mList.get(position));
		return v;
	}
}
