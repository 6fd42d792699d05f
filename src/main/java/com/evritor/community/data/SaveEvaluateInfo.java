/*
 * Pairs an evaluation id with its chosen value; both are fixed when it is built and have no
 * getters.
 */
package com.evritor.community.data;

public class SaveEvaluateInfo {
	private String id, evaluateVal;

	public SaveEvaluateInfo(String id, String evaluateVal) {
		this.id = id;
		this.evaluateVal = evaluateVal;
	}
}
