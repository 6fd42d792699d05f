/*
 * Shows each RetLogin.ProjectInfo as one built-in single-text row containing its project name.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evritor.community.data.RetLogin;

import java.util.List;

/**
 * One row per project, showing its name.
 */
public class ProjectListAdapter extends BaseAdapter {
	private Context mContext;
	private List<RetLogin.ProjectInfo> mList;

	public ProjectListAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<RetLogin.ProjectInfo> list) {
		// Keeps the caller's list itself. Call notifyDataSetChanged after setting or changing it,
		// so the view reads getCount again.
		mList = list;
	}

	@Override
	public int getCount() {
		// A list that was never set counts as empty.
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
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) v).setText(mList.get(position).getProjectName());
		return v;
	}
}
