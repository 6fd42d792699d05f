/*
 * Holds one meeting room's details and is Serializable. It stores prices as floats, formatted
 * price strings, capacity, contact details, an image string, unit and product identifiers,
 * evaluations and three labels. Most fields have plain getters and setters. isLike and
 * boardroomLabel3 are kept as strings and read as booleans that are true only for exactly "1".
 * evaluation, evaluationCount's list counterpart, labels 1 and 2 and enterPriseName have no
 * setters in this class.
 */
package com.evritor.community.ework.data;

import android.text.TextUtils;

import com.evritor.community.data.RetFoodDetails;

import java.io.Serializable;
import java.util.List;

public class MeetingRoomDetailModel implements Serializable{

	/**
	 * Fixes the serialized form's identity; changing it makes data serialized before the change
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -1490873183934628780L;
	private String id;
	private String name;
	private float originalPrice;
	private float price;
	private float lowestPrice;
	private float bond;
	private int maxNum;
	private String manger;
	private String tel;
	private String boardroomImages;
	private String unitId;
	private String unitName;
	private String code;
	private String productId;
	private String enabledStatus;
	private String priceUnit;
	private String originalPriceUnit;
	private String isLike;
	private String enterPriseName;
	/**
	 * Java serialization of this object also writes this list, so the list and each EvaluationInfo
	 * in it must be serializable or writing fails.
	 */
	private List<RetFoodDetails.EvaluationInfo> evaluation;
	private String evaluationCount;
	private String boardroomLabel1;
	private String boardroomLabel2;
	private String boardroomLabel3;

	public String getEnabledStatus() {
		return enabledStatus;
	}

	public void setEnabledStatus(String enabledStatus) {
		this.enabledStatus = enabledStatus;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(float originalPrice) {
		this.originalPrice = originalPrice;
	}

	public float getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(float lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getBond() {
		return bond;
	}

	public void setBond(float bond) {
		this.bond = bond;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public String getManger() {
		return manger;
	}

	public void setManger(String manger) {
		this.manger = manger;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getBoardroomImages() {
		return boardroomImages;
	}

	public void setBoardroomImages(String boardroomImages) {
		this.boardroomImages = boardroomImages;
	}

	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getPriceUnit() {
		return priceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}

	public String getOriginalPriceUnit() {
		return originalPriceUnit;
	}

	public void setOriginalPriceUnit(String originalPriceUnit) {
		this.originalPriceUnit = originalPriceUnit;
	}

	/**
	 * Null or empty gives false; any other value is true only if it equals "1" exactly, so "true"
	 * or " 1" give false.
	 */
	public boolean getIsLike() {
		if(TextUtils.isEmpty(isLike)){
			return false;
		}
		return isLike.equals("1");
	}

	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}

	public String getEvaluationCount() {
		return evaluationCount;
	}

	public void setEvaluationCount(String evaluationCount) {
		this.evaluationCount = evaluationCount;
	}

	public List<RetFoodDetails.EvaluationInfo> getEvaluation() {
		return evaluation;
	}

	public String getBoardroomLabel1() {
		return boardroomLabel1;
	}

	public String getBoardroomLabel2() {
		return boardroomLabel2;
	}
	
	/**
	 * Uses the same rule as getIsLike: null or empty gives false, and only exactly "1" gives true.
	 */
	public boolean haveWebDetail(){// 标签3判断会议室是否有网页形式的详情描述
		if(TextUtils.isEmpty(boardroomLabel3)){
			return false;
		}
		return boardroomLabel3.equals("1");
	}

	public String getEnterPriseName() {
		return enterPriseName;
	}
}
