/*
 * Shows the food_sort_types string array as built-in single-text rows. The array is read once,
 * when the adapter is constructed.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * The food sort types, one text row each.
 */
public class FoodSortTypeAdapter extends BaseAdapter {
	private Context mContext;
	private String[] mTypes;

	public FoodSortTypeAdapter(Context context) {
		mContext = context;
		// Loaded here, so getCount never needs a null check. The rows keep the strings resolved at
		// construction time.
		mTypes = context.getResources().getStringArray(R.array.food_sort_types);
	}

	@Override
	public int getCount() {
		return mTypes.length;
	}

	@Override
	public Object getItem(int position) {
		return mTypes[position];
	}

	@Override
	public long getItemId(int position) {
		// The array index doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) v).setText(mTypes[position]);
		return v;
	}
}
