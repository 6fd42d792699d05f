/*
 * Holds a list of evaluation entries, each made of strings such as an id, a title and a value.
 * setList and getList store and return the same list reference, and the list stays null until
 * setList is called. The constructor gives RetBase a fixed tag.
 */
package com.evritor.community.data;

import java.util.List;

public class RetEvaluateTemplate extends RetBase {
	private List<EvaluateInfo> mList;

	public RetEvaluateTemplate() {
		super("EvaluateTemplate");
	}

	public void setList(List<EvaluateInfo> list) {
		mList = list;
	}

	public List<EvaluateInfo> getList() {
		return mList;
	}

	public static class EvaluateInfo {
		/**
		 * Only id, evaluateTitle and evaluateVal can be read back in this class; businessId,
		 * objectType, objectId, description and status have setters but no getters.
		 */
		private String id, businessId, evaluateTitle, evaluateVal, objectType, objectId, description, status;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setBusinessId(String businessId) {
			this.businessId = businessId;
		}

		public String getEvaluateTitle() {
			return evaluateTitle;
		}

		public void setEvaluateTitle(String evaluateTitle) {
			this.evaluateTitle = evaluateTitle;
		}

		public String getEvaluateVal() {
			return evaluateVal;
		}

		public void setEvaluateVal(String evaluateVal) {
			this.evaluateVal = evaluateVal;
		}

		public void setObjectType(String objectType) {
			this.objectType = objectType;
		}

		public void setObjectId(String objectId) {
			this.objectId = objectId;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
