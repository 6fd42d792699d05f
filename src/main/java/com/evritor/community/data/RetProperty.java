/*
 * Holds a list of property units, each a PropertyInfo with an id and a unit name. PropertyInfo
 * extends SortModel and answers getSortName with its unit name, so anything keyed on SortModel's
 * sort name sees the unit name. print() logs the list size and then each unit. clear() empties the
 * list and then drops it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetProperty extends RetBase {
	private static final String TAG = "Property";
	private List<PropertyInfo> mList;

	public RetProperty() {
		super(TAG);
	}

	public void setList(List<PropertyInfo> list) {
		mList = list;
	}

	public List<PropertyInfo> getList() {
		return mList;
	}

	@Override
	public void print() {
		super.print();
		if (mList == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			LogUtils.d(TAG, "data:size="+mList.size());
			for (int i=0; i<mList.size(); i++) {
				mList.get(i).print();
			}
		}
	}

	@Override
	public void clear() {
		// The list object that setList stored is emptied before it is released, so another holder
		// of that same list also sees it empty.
		if (mList != null) {
			mList.clear();
			mList = null;
		}
	}

	public static class PropertyInfo extends SortModel implements Serializable{
		private final String TAG = "PropertyInfo";
		private static final long serialVersionUID = 2617666133903787728L;
		private String id;
		private String unitName;

		public PropertyInfo() {
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		public void setUnitName(String unitName) {
			this.unitName = unitName;
		}

		public String getUnitName() {
			return unitName;
		}

		public void print() {
			LogUtils.d(TAG, "info:id=" + id);
			LogUtils.d(TAG, "    :unitName=" + unitName);
		}

		@Override
		public String getSortName() {
			return unitName;
		}
	}
}
