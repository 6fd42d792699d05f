/*
 * Feeds a ListView with a flat list of AreaNode entries. Level-3 nodes are drawn as a plain header
 * text, and level-4 nodes as a row with a name and a checkbox. Rows are recycled through a
 * ViewHolder kept in the view tag, so getView reuses the child views it already found. A tap on a
 * child row is passed by position to the OnChildClickListener. A tap on the checkbox calls
 * setAllCheck on the node with the inverse of its getCheck().
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.AreaNode;
import com.module.oplus.R;

import java.util.List;

public class AreaListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference as given. getCount reports 0 while it is null, but getView reads it
	 * directly.
	 */
	private List<AreaNode> mList;
	/**
	 * Optional; while it is null, taps on child rows do nothing.
	 */
	private OnChildClickListener mListener;

	public AreaListAdapter(Context context) {
		mContext = context;
	}

	public void setOnChildClickListener(OnChildClickListener listener) {
		mListener = listener;
	}

	/**
	 * Only replaces the reference and does not call notifyDataSetChanged, so the list redraws only
	 * when the caller signals a change.
	 */
	public void setList(List<AreaNode> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		if (null == mList) {
			return 0;
		} else {
			return mList.size();
		}
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int pos, View v, ViewGroup arg2) {
		ViewHolder viewHolder;
		// A null convertView means there is no recycled row, so a new one is inflated and its
		// children are cached in a ViewHolder stored as the tag. Otherwise the cached holder is
		// reused.
		if (null == v) {
			viewHolder = new ViewHolder();
			v = LayoutInflater.from(mContext).inflate(
					R.layout.layout_list_item_area, null);
			viewHolder.tv_parent = (TextView) v.findViewById(R.id.tv_parent);
			viewHolder.lly_child = (LinearLayout) v.findViewById(R.id.id_child);
			viewHolder.cb_check = (CheckBox) v.findViewById(R.id.cb_area);
			viewHolder.tv_name = (TextView) v.findViewById(R.id.tv_name);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		// Attached again on every bind so the captured pos matches the row now shown, not the row
		// the recycled view held before.
		viewHolder.lly_child.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != mListener) {
					mListener.onChildClick(pos);
				}
			}
		});

		final AreaNode info = mList.get(pos);
		if (null != info) {
			// A node with any level other than 3 or 4 keeps the visibility and texts left from the
			// recycled view's previous use.
			if (info.getLevel() == 3) {// 父
				viewHolder.tv_parent.setVisibility(View.VISIBLE);
				viewHolder.lly_child.setVisibility(View.GONE);
				viewHolder.tv_parent.setText(info.getInfo().getBuildName());
			} else if (info.getLevel() == 4) {// 子
				viewHolder.tv_parent.setVisibility(View.GONE);
				viewHolder.lly_child.setVisibility(View.VISIBLE);
				viewHolder.tv_name.setText(info.getInfo().getBuildName());
				// Set from the node on every bind so a recycled row does not keep the previous
				// node's tick.
				viewHolder.cb_check.setChecked(info.getCheck());
			}
		}
		// The toggle works from the node's current state: when getCheck() is true,
		// setAllCheck(false) is called.
		viewHolder.cb_check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (null != info) {
					info.setAllCheck(!info.getCheck());
				}
			}
		});
		return v;
	}

	public final class ViewHolder {
		private TextView tv_parent;
		private LinearLayout lly_child;
		private CheckBox cb_check;
		private TextView tv_name;
	}

	public interface OnChildClickListener {
		public void onChildClick(int index);
	}
}
