/*
 * Holds chart values as a list of strings on top of the RetBase result, and converts a single
 * entry to a scaled number on request through getValue.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetHomeChart extends RetBase {
	private static final String TAG = "HomeChart";

	private List<String> mList;

	public RetHomeChart() {
		super(TAG);
	}

	public void setList(List<String> data) {
		mList = data;
	}

	public List<String> getList() {
		return mList;
	}

	public void print() {
		super.print();
		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size=" + mList.size());
			for (int i = 0; i < mList.size(); i++) {
				LogUtils.d(TAG, "i=" + i + ","+mList.get(i));
			}
		}
	}

	/**
	 * Returns 0 for a null list, for an index outside 0..size-1, or for text that Integer.parseInt
	 * rejects. Otherwise the integer is divided by 100 as a float, so "1250" gives 12.5 and "7"
	 * gives 0.07.
	 */
	public float getValue(int index) {
		if (mList == null
				|| (index < 0 || index > mList.size() - 1))
			return 0;
		int data = 0;
		try {
			data = Integer.parseInt(mList.get(index));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return (float)data / 100;
	}

	public void clear() {
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}

}
