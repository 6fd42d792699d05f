/*
 * Holds a user's profile as one PersonalInfo. print() follows the base print with the profile's
 * own log lines, and clear() drops the profile reference. PersonalInfo keeps account, names, photo
 * references, contact fields, work-order counts and face-recognition flags as strings. A few
 * getters turn null or empty into "" through TextUtils.isEmpty, so callers can display them
 * directly; the rest return the raw field, null included.
 */
package com.evritor.community.data;

import android.text.TextUtils;

import com.evritor.community.utils.LogUtils;

import java.io.Serializable;

public class RetPersonalInfo extends RetBase {
	private static final String TAG = "PersonalInfo";
	private PersonalInfo mInfo;

	public RetPersonalInfo() {
		super(TAG);
	}

	public void setPersonalInfo(PersonalInfo info) {
		mInfo = info;
	}

	public PersonalInfo getPersonalInfo() {
		return mInfo;
	}

	@Override
	public void print() {
		super.print();
		if (mInfo == null) {
			LogUtils.d(TAG, "data:null");
		} else {
			mInfo.print();
		}
	}

	@Override
	public void clear() {
		mInfo = null;
	}

	public static class PersonalInfo implements Serializable{
		private final String TAG = "PersonalInfo";
		private static final long serialVersionUID = 5507627115445376064L;
		private String sysAccount = null; //系统账号
		private String nickName = null; //昵称
		private String headPhoto = null; //头像文件ID
		private String individualName = null; //个人姓名
		private String gender = null; //性别

		private String tel = null; //手机号
		@Deprecated
		private String docCode = null; //用户证件号
		@Deprecated
		private String imgId = null; //入住材料ID
		@Deprecated
		private String regId = null; //用户ID

		private String pEmail = null; //个人邮箱
		private String cEmail = null; //公司邮箱
		private String acceptWo = null; //已受理工单数量
		private String finishWo = null; //已完成工单数量
		private String score = null; //受理工单分数
		/**
		 * Both flags are strings, not booleans; this class does not interpret their values.
		 */
		private String isOpenFace; // 是否开启人脸识别
		private String isOpening;//是否开启
		private String headPhotoURL = null; //头像文件URL
		private String personalitySignature = null; //个性签名


		public PersonalInfo() {
		}

		public String getPersonalitySignature() {
			return personalitySignature;
		}

		public void setPersonalitySignature(String personalitySignature) {
			this.personalitySignature = personalitySignature;
		}

		/**
		 * The Id pair works on headPhoto, which the field comment marks as the photo file ID.
		 */
		public void setHeadPhotoId(String photo) {
			this.headPhoto = photo;
		}

		public String getHeadPhotoId() {
			return headPhoto;
		}

		/**
		 * Despite the shorter name, setHeadPhoto/getHeadPhoto read and write headPhotoURL, not
		 * headPhoto, so the URL and the file ID never overwrite each other.
		 */
		public void setHeadPhoto(String photo) {
			this.headPhotoURL = photo;
		}

		public String getHeadPhoto() {
			return headPhotoURL;
		}

		public void setIndividualName(String name) {
			this.individualName = name;
		}

		/**
		 * Null and "" both come back as "", so an unset name is returned as "" rather than null
		 * and needs no null check.
		 */
		public String getIndividualName() {
			if(TextUtils.isEmpty(individualName)) {
				return "";
			}
			return individualName;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public String getGender() {
			if(TextUtils.isEmpty(this.gender)) {
				return "";
			}
			return gender;
		}

		/**
		 * The deprecated getters apply the same fallback, so each returns "" while its field is
		 * null or empty.
		 */
		@Deprecated
		public String getImgId() {
			if(TextUtils.isEmpty(this.imgId)) {
				return "";
			}
			return imgId;
		}

		@Deprecated
		public String getRegId() {
			if(TextUtils.isEmpty(this.regId)) {
				return "";
			}
			return regId;
		}

		@Deprecated
		public String getDocCode() {
			if(TextUtils.isEmpty(this.docCode)) {
				return "";
			}
			return docCode;
		}

		/**
		 * From here on the getters return the raw field, so null can reach the caller.
		 */
		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getSysAccount() {
			return sysAccount;
		}

		public void setSysAccount(String sysAccount) {
			this.sysAccount = sysAccount;
		}

		public String getTel() {
			return tel;
		}

		public void setTel(String tel) {

		}

		public String getpEmail() {
			return pEmail;
		}

		public void setpEmail(String pEmail) {
			this.pEmail = pEmail;
		}

		public String getcEmail() {
			return cEmail;
		}

		public void setcEmail(String cEmail) {
			this.cEmail = cEmail;
		}

		public String getAcceptWo() {
			return acceptWo;
		}

		public void setAcceptWo(String acceptWo) {
			this.acceptWo = acceptWo;
		}

		public String getFinishWo() {
			return finishWo;
		}

		public void setFinishWo(String finishWo) {
			this.finishWo = finishWo;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {

		}

		public String getIsOpenFace() {
			return isOpenFace;
		}

		public void setIsOpenFace(String isOpenFace) {
			this.isOpenFace = isOpenFace;
		}

		public String getIsOpening() {
			return isOpening;
		}

		public void setIsOpening(String isOpening) {
			this.isOpening = isOpening;
		}

		/**
		 * Logs only the photo URL, name, gender and signature; the account, contact, work-order
		 * and face fields are not printed.
		 */
		public void print() {
			LogUtils.d(TAG, "info:headPhoto=" + headPhotoURL);
			LogUtils.d(TAG, "    :individualName=" + individualName);
			LogUtils.d(TAG, "    :gender=" + gender);
			LogUtils.d(TAG, "    :personalitySignature=" + personalitySignature);
		}
	}
}
