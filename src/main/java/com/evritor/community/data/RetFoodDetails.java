/*
 * Holds the result of a food detail request: one product record (a RetFoodList.FoodInfo), a list
 * of label entries, a list of evaluation entries and the total evaluation count as text. The outer
 * getters hand back the stored references unchanged, while the nested records can alter what they
 * return: LabelInfo turns an empty type into "", and EvaluationInfo masks long phone numbers.
 * print logs the base result first and then each part in turn, delegating to the nested records'
 * own print. clear drops every part and empties the lists it held.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RetFoodDetails extends RetBase {
	/**
	 * Passed to RetBase through the constructor and used as the log tag for this object's own
	 * lines.
	 */
	private static final String TAG = "FoodDetails";
	
	private RetFoodList.FoodInfo product; //产品信息
	private List<LabelInfo> label;//标签信息列表
	private List<EvaluationInfo> evaluation;//评价列表
	private String evaluationCount; //总评价数
	
	public RetFoodDetails() {
		super(TAG);
	}
	
	public void setFoodInfo(RetFoodList.FoodInfo data) {
		product = data;
	}
	
	public RetFoodList.FoodInfo getFoodInfo() {
		return product;
	}
	
	public void setLabelList(List<LabelInfo> list) {
		label = list;
	}
	
	public List<LabelInfo> getLabelList() {
		return label;
	}
	
	public void setEvaluationList(List<EvaluationInfo> list) {
		evaluation = list;
	}
	
	public List<EvaluationInfo> getEvaluationList() {
		return evaluation;
	}
	
	public void setEvaluationCount(String data) {
		evaluationCount = data;
	}
	
	public String getEvaluationCount() {
		return evaluationCount;
	}
	
	/**
	 * Output order is base fields, product, labels, evaluations, then count; each nested record
	 * writes under its own tag, so tags interleave in the log.
	 */
	public void print() {
		super.print();
		
		// A missing product is logged as "product:null" rather than skipped, so an absent part
		// stays visible in the log.
		if(product == null) {
			LogUtils.d(TAG,"product:null");
		} else {
			product.print();
		}
		
		if(label == null) {
			LogUtils.d(TAG,"label:null");
		} else {
			LogUtils.d(TAG,"label:size="+label.size());
			// Each list entry's own print runs after the size line, adding that entry's lines.
			for(int i=0;i<label.size();i++) {
				LabelInfo e = label.get(i);
				e.print();
			}
		}
				
		if(evaluation == null) {
			LogUtils.d(TAG,"evaluation:null");
		} else {
			LogUtils.d(TAG,"evaluation:size="+evaluation.size());
			for(int i=0;i<evaluation.size();i++) {
				EvaluationInfo e = evaluation.get(i);
				e.print();
			}
		}
		
		LogUtils.d(TAG,"evaluationCount:"+evaluationCount);
	}
	
	/**
	 * Lists are emptied before being dropped, so a list passed in through a setter and still held
	 * by the caller is emptied as well.
	 */
	public void clear() {
		product = null;
		if(label!=null) {
			label.clear();
			label = null;
		}
		if(evaluation!=null) {
			evaluation.clear();
			evaluation = null;
		}
		evaluationCount = null;
	}
	
	/******************************************************************************
	 * 单个标签信息
	 *******************************************************************************/
	public static class LabelInfo implements Serializable{
		private static final long serialVersionUID = -6128969140505771246L;
		private final String TAG = "LabelInfo";
		
		private String id;
		private String labelType;
		
		public void setId(String data) {
			id = data;
		}
		
		public String getId() {
			return id;
		}
		
		public void setLabelType(String data) {
			labelType = data;
		}
		
		public String getLabelType() {
			// Null and "" both come back as "", so callers never get null from this getter.
			if(TextUtils.isEmpty(labelType)) return "";
			return labelType;
		}
		
		public void print() {
			LogUtils.d(TAG,"info:id="+id);
			LogUtils.d(TAG,"    :labelType="+labelType);
		}
	    @Override
	    public String toString() {
	        // String conversion yields the label type, and "" when it is null or empty, never the
	        // text "null".
	        return getLabelType();
	    }
	}

	/******************************************************************************
	 * 评价信息
	 *******************************************************************************/
	public static class EvaluationInfo implements Serializable{
		private static final long serialVersionUID = -8294711600586822304L;
		private final String TAG = "EvaluationInfo";
		
		/**
		 * Stays 0 unless set by the one-argument constructor; there is no setter, so it is fixed
		 * once the object exists.
		 */
		private int dataType = 0;
		
		private String id;
		private String userName;//用户名
		private String userImage;//用户头像
		private String evaluationImage;//评价图片
		private String evaluationContent;//评价内容
		private String createTime;//创建时间
		private float  evaluationVal ;//评分
		private String tel;
		
		private String appraisalId;
		private List<AppraisalReplyModel> appraisalReplyList;
		
		public EvaluationInfo() {
			
		}
		
		public EvaluationInfo(int type) {
			this.dataType = type;
		}
		
		public int getDataType() {
			return dataType;
		}
		
		public void setUserName(String data) {
			userName = data;
		}
		
		public String getUserName() {
			return userName;
		}
		
		public void setUserImage(String data) {
			userImage = data;
		}
		
		public String getUserImage() {
			return userImage;
		}
		
		public void setEvaluationImage(String data) {
			evaluationImage = data;
		}
		
		public String getEvaluationImage() {
			return evaluationImage;
		}
		
		public void setEvaluationContent(String data) {
			evaluationContent = data;
		}
		
		public String getEvaluationContent() {
			return evaluationContent;
		}
		
		public void setCreateTime(String data) {
			createTime = data;
		}
		
		public String getCreateTime() {
			return createTime;
		}

		public List<AppraisalReplyModel> getAppraisalReplyList() {
			return appraisalReplyList;
		}

		public float getEvaluationVal() {
			return evaluationVal;
		}

		public void setEvaluationVal(float evaluationVal) {
			this.evaluationVal = evaluationVal;
		}

		//号码长于8位时，第4到第7位以****代替
		public String getTel() {
			// Masking works on a copy and the stored value never changes. A null value, an empty
			// value or one of eight characters or fewer is returned as it is, so "12345678" stays
			// whole while "12345678901" becomes "123****8901".
			if(!TextUtils.isEmpty(tel)) {
				StringBuilder telBuilder = new StringBuilder(tel);
				if(telBuilder.length()>8) {
					telBuilder.replace(3, 7, "****");
					return telBuilder.toString();
				}
			}
			return tel;
		}

		public void setTel(String tel) {
			this.tel 		= tel;
		}
		
		/**
		 * Logs only the user and content fields; id, score, phone, the appraisal fields and
		 * dataType are not written.
		 */
		public void print() {
			LogUtils.d(TAG,"info:userName="+userName);
			LogUtils.d(TAG,"    :userImage="+userImage);
			LogUtils.d(TAG,"    :evaluationImage="+evaluationImage);
			LogUtils.d(TAG,"    :evaluationContent="+evaluationContent);
			LogUtils.d(TAG,"    :createTime="+createTime);
		}
	}
}
