/*
 * Plain holder for a work item's current step: the action description, the new handler's name and
 * phone, and a new description, each read and written through its own accessor.
 */
package com.evritor.community.data;

/**
 * 描述当前的处理步骤和负责人信息
 * 
 */
public class CurrentStepDescriptionModel {
	// 动作描述,用来描述当前状态
	private String deac;
	// 新当前处理人姓名
	private String conName;
	// 新当前处理人电话
	private String conTel;
	// 新描述(管理员操作时，填写的描述作为新描述)
	private String newDesc;

	/**
	 * The fields start as null, and the setters store values as given, without null checks.
	 */
	public CurrentStepDescriptionModel() {
		super();
	}

	public void setDeac(String deac) {
		this.deac = deac;
	}

	public void setConName(String conName) {
		this.conName = conName;
	}

	public void setConTel(String conTel) {
		this.conTel = conTel;
	}

	public void setNewDesc(String newDesc) {
		this.newDesc = newDesc;
	}

	public String getDeac() {
		return deac;
	}

	public String getConName() {
		return conName;
	}

	public String getConTel() {
		return conTel;
	}

	public String getNewDesc() {
		return newDesc;
	}
}
