/*
 * Holds a list of evaluation records for a rating request, reusing RetFoodDetails.EvaluationInfo
 * so ratings and the detail view share one record type. getEvaluationList returns the stored
 * reference, or null when none was set; clear empties that list before dropping it.
 */
package com.evritor.community.data;

import com.evritor.community.utils.LogUtils;

import java.util.List;

public class RetFoodRate extends RetBase {
	private static final String TAG = "FoodRate";
	
	private List<RetFoodDetails.EvaluationInfo> mEvaluationList;
	
	public RetFoodRate() {
		super(TAG);
	}
	
	public void setEvaluationList(List<RetFoodDetails.EvaluationInfo> list) {
		mEvaluationList = list;
	}
	
	public List<RetFoodDetails.EvaluationInfo> getEvaluationList() {
		return mEvaluationList;
	}
	
	public void print() {
		super.print();
		if(mEvaluationList == null) {
			LogUtils.d(TAG,"data:null");
		} else {
			LogUtils.d(TAG,"data:size="+mEvaluationList.size());
			for(int i=0;i<mEvaluationList.size();i++) {
				RetFoodDetails.EvaluationInfo e = mEvaluationList.get(i);
				e.print();
			}
		}
	}
	
	public void clear() {
		if(mEvaluationList!=null) {
			mEvaluationList.clear();
			mEvaluationList = null;
		}
	}
}
