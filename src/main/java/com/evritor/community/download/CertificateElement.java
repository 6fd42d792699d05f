/*
 * Builds the form parameters for an identity certification request and turns the server's JSON
 * reply into a RetCertificate. Callers first set an identity code and one group of profile fields
 * through the setter methods, and optionally the renewal fields. generateParams then reads the
 * identity code to choose which group to send, and in the UIT003 branch mOtherType splits the
 * choice further. mName, mPhone, mEnterprise, mCredentialVal and mImgList are shared by several
 * setters, so whichever setter ran last decides their values. parseResponse stores its result for
 * getRet, and clear drops it.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.RetCertificate;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificateElement extends BaseElement {
    private final String TAG = "Certificate";

    /**
     * getAction returns this value, and the constructor assigns the same string again.
     */
    private String mAction = "Action.Certificate";// 默认值
    private String mUrl;
    private RetCertificate mRetCertificate;
    //固定参数
    @Deprecated
    private String mToken;
    //身份认证、(UIT001.业主  UIT002.工作人员  UIT003.外来人员):
    private String mIdentity;

    //业主、租户
    private String mName;
    private String mPhone;
    private String mProperty;//房屋


    //工作人员
    private String mJod;//工作类型
    private String mEnterprise;
    private String mEmail;
    /**
     * Sent as imgInfoList. The List overloads join entries with ':' separators, while the String
     * overloads store the value as given.
     */
    private String mImgList;//资质图片


    /**
     * 1   外来公司
     * 0   外来人员
     */
    //外来公司、外来人员
    private int mOtherType;

    //外来公司
    private String mCredentialVal;//证件号


    //外来人员
    private String mBuildingId;
    /**
     * Sent as auditDesc, and only in the UIT003 branch when mOtherType is 0.
     */
    private String mCause;

    //续期相关参数
    private boolean isRenewal;
    private String renewalAction;
    /**
     * The image, image id and doc code are sent only when isRenewal is true and renewalIamgeId is
     * non-empty. renewalObjectId is sent on every renewal.
     */
    private String renewalIamge;
    private String renewalIamgeId;
    private String renewalDocCode;
    private String renewalObjectId;
    /**
     * Both change flags are read only by getRenewalAction. The identity flag matters only for
     * UIT003.
     */
    private boolean renewalChangeWorkcard;
    private boolean renewalChangeIdentity;

	/*-----------------------公用----------------------*/

    public CertificateElement() {
        mAction = "Action.Certificate";
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * generateParams compares this exactly against UIT001, UIT002 and UIT003. A null or any other
     * value sends only the token, custIdentity, custName and the stat params.
     */
    public void setIdentity(String identity) {
        mIdentity = identity;
    }
    /*-----------------------业主、租户----------------------*/

    public void setParamsOwner(String name, String phone, String property) {
        // These fields are read only by the UIT001 branch, except mName, which every branch sends
        // as custName.
        mName = name;
        mPhone = phone;
        mProperty = property;
    }
    /*-----------------------工作人员----------------------*/

    public void setParamsStaff(String name, String job, String enterprise, String email, String imgList) {
        // Read by the UIT002 branch. imgList is kept verbatim, with no splitting or joining.
        mName = name;
        mJod = job;
        mEnterprise = enterprise;
        mEmail = email;
        mImgList = imgList;
    }
	/*-----------------------外来人员、外来公司----------------------*/

    public void setOtherType(int type) {
        // In the UIT003 branch, 1 selects the company fields and 0 the person fields. Any other
        // value adds neither group, although the renewal fields are still added.
        mOtherType = type;
    }

    //外来公司
    public void setParamsOtherCompany(String name, String phone, String enterprise, String CredentialVal, String imgList) {
        mName = name;
        mPhone = phone;
        mEnterprise = enterprise;
        mCredentialVal = CredentialVal;
        mImgList = imgList;
    }

    //外来公司
    public void setParamsOtherCompany(String name, String phone, String enterprise, String CredentialVal, List<String> imgInfoList) {
        // Same fields as the String overload, except that the image list is joined here.
        mName = name;
        mPhone = phone;
        mEnterprise = enterprise;
        mCredentialVal = CredentialVal;
        // A null or empty list resets mImgList to an empty string, so an older value does not
        // remain.
        if (imgInfoList == null || imgInfoList.isEmpty()) {
            mImgList = "";
            return;
        }
        // Index 0 assigns instead of appending, which discards any earlier value. For example,
        // ["a", "b", "c"] gives "a", then "a:b", then "a:b:c".
        for (int i = 0; i < imgInfoList.size(); i++) {
            if (i == 0) {
                mImgList = imgInfoList.get(i);
            } else {
                mImgList += ":";
                mImgList += imgInfoList.get(i);
            }
        }
    }

    //外来人员
    public void setParamsOtherPerson(String name, String phone, String buildingId, String cause, String CredentialVal, String imgList) {
        // Unlike the company setter, this also stores buildingId and cause. Both setters write the
        // shared mCredentialVal.
        mName = name;
        mPhone = phone;
        mBuildingId = buildingId;
        mCause = cause;
        mCredentialVal = CredentialVal;
        mImgList = imgList;
    }

    //外来人员
    public void setParamsOtherPerson(String name, String phone, String buildingId, String cause, String CredentialVal, List<String> imgInfoList) {
        mName = name;
        mPhone = phone;
        mBuildingId = buildingId;
        mCause = cause;
        mCredentialVal = CredentialVal;
        if (imgInfoList == null || imgInfoList.isEmpty()) {
            mImgList = "";
            return;
        }
        // Same ':' joining as the company overload, with the first entry replacing any earlier
        // value.
        for (int i = 0; i < imgInfoList.size(); i++) {
            if (i == 0) {
                mImgList = imgInfoList.get(i);
            } else {
                mImgList += ":";
                mImgList += imgInfoList.get(i);
            }
        }
    }

    //续期相关设置
    public void setRenewal(boolean isRenewal) {
        // When true, UIT001 adds objectId. UIT002 and UIT003 add objectId and, if an image id is
        // set, the image fields as well.
        this.isRenewal = isRenewal;
    }

    public void setAction(String action) {
        this.renewalAction = action;
    }

    public void setRenewalChangeWorkcard(boolean renewalChangeWorkcard) {
        this.renewalChangeWorkcard = renewalChangeWorkcard;
    }

    public void setRenewalChangeIdentity(boolean renewalChangeIdentity) {
        this.renewalChangeIdentity = renewalChangeIdentity;
    }

    /**
     * For UIT002 the result is a single digit: "0" when the work card changes, else "1". For
     * UIT003 it is two digits joined by a comma, work card first, so workcard true and identity
     * false give "0,1". Any other identity gives an empty string.
     */
    private String getRenewalAction() {
        String actionResult = "";
        if ("UIT002".equals(mIdentity)) {
            //更换证件为 0，否则为 1
            if (renewalChangeWorkcard) {
                actionResult = "0";
            } else {
                actionResult = "1";
            }
        } else if ("UIT003".equals(mIdentity)) {
            //格式：证件,身份证；更换为 0，否则为 1
            if (renewalChangeWorkcard) {
                actionResult += "0";
            } else {
                actionResult += "1";
            }

            if (renewalChangeIdentity) {
                actionResult += "," + "0";
            } else {
                actionResult += "," + "1";
            }
        }
        return actionResult;
    }

    /**
     * Sets all four renewal values at once. A non-empty image id is what enables the image fields
     * in generateParams.
     */
    public void setRenewalData(String renewalIamge, String renewalIamgeId, String renewalDocCode, String renewalObjectId) {
        this.renewalIamge = renewalIamge;
        this.renewalIamgeId = renewalIamgeId;
        this.renewalDocCode = renewalDocCode;
        this.renewalObjectId = renewalObjectId;
    }

    /**
     * Sets only the object id. This is enough for a UIT001 renewal, or for a renewal that sends no
     * image.
     */
    public void setRenewalObjectId(String renewalObjectId) {
        this.renewalObjectId = renewalObjectId;
    }

    /*---------------------------------------------------*/
    public RetCertificate getRet() {
        // Null until parseResponse has run, and null again after clear.
        return mRetCertificate;
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt from the configured server base on every call and kept in mUrl.
        mUrl = ConfigUtils.SERVER_IDENTITY + "/pass/certification212";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The token is read from CacheUtils at call time.
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        params.add(new BasicNameValuePair("custIdentity", mIdentity));
        params.add(new BasicNameValuePair("custName", mName));

        if ("UIT001".equals(mIdentity)) {
            //业主
            params.add(new BasicNameValuePair("custPhone", mPhone));
            params.add(new BasicNameValuePair("userightunitId", mProperty));
            if (isRenewal) {
                params.add(new BasicNameValuePair("objectId", renewalObjectId));
            }
        } else if ("UIT002".equals(mIdentity)) {
            //工作人员
            params.add(new BasicNameValuePair("job", mJod));
            params.add(new BasicNameValuePair("enterpriseId", mEnterprise));
            params.add(new BasicNameValuePair("email", mEmail));
            params.add(new BasicNameValuePair("imgInfoList", mImgList));
            // The action, image, image id and doc code are sent together or not at all. objectId
            // is added whether or not it was set.
            if (isRenewal) {
                if (!TextUtils.isEmpty(renewalIamgeId)) {
                    params.add(new BasicNameValuePair("action", getRenewalAction()));
                    params.add(new BasicNameValuePair("iamge", renewalIamge));
                    params.add(new BasicNameValuePair("iamgeId", renewalIamgeId));
                    params.add(new BasicNameValuePair("docCode", renewalDocCode));
                }
                params.add(new BasicNameValuePair("objectId", renewalObjectId));
            }
        } else if ("UIT003".equals(mIdentity)) {
            //外来人员
            if (mOtherType == 1) {
                //1为外部公司
                params.add(new BasicNameValuePair("custPhone", mPhone));
                params.add(new BasicNameValuePair("enterpriseId", mEnterprise));
                params.add(new BasicNameValuePair("credentialsVal", mCredentialVal));
                params.add(new BasicNameValuePair("imgInfoList", mImgList));
            } else if (mOtherType == 0) {
                //0为外部人员
                params.add(new BasicNameValuePair("custPhone", mPhone));
                // The person group adds buildingId and the cause, which the company group does
                // not.
                params.add(new BasicNameValuePair("buildingId", mBuildingId));
                params.add(new BasicNameValuePair("auditDesc", mCause));
                params.add(new BasicNameValuePair("credentialsVal", mCredentialVal));
                params.add(new BasicNameValuePair("imgInfoList", mImgList));
            }
            // Same renewal rule as UIT002, but here the action value carries two comma-separated
            // flags.
            if (isRenewal) {
                if (!TextUtils.isEmpty(renewalIamgeId)) {
                    params.add(new BasicNameValuePair("action", getRenewalAction()));
                    params.add(new BasicNameValuePair("iamge", renewalIamge));
                    params.add(new BasicNameValuePair("iamgeId", renewalIamgeId));
                    params.add(new BasicNameValuePair("docCode", renewalDocCode));
                }
                params.add(new BasicNameValuePair("objectId", renewalObjectId));
            }
        }

        // Stat params are appended last, after all identity fields.
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String data) {
        LogUtils.d(TAG, "response:" + data);
        try {
            // The result object is created before the JSON is parsed. So even when the JSON is
            // malformed, getRet returns a non-null object with no fields set.
            mRetCertificate = new RetCertificate();
            JSONObject json = new JSONObject(data);
            // optString returns an empty string for a missing key, so absent fields become ""
            // rather than null.
            mRetCertificate.setCode(json.optString("code"));
            mRetCertificate.setDescribe(json.optString("describe"));
            JSONObject jobjectData = json.optJSONObject("data");
            // certificateInfo is attached only when "data" is a JSON object. Otherwise it stays
            // unset.
            if (null != jobjectData) {
                RetCertificate.CertificateInfo certificateInfo = new RetCertificate.CertificateInfo();
                mRetCertificate.setCertificateInfo(certificateInfo);
                certificateInfo.setId(jobjectData.optString("id"));
                certificateInfo.setObjectType(jobjectData.optString("objectType"));
                certificateInfo.setObjectId(jobjectData.optString("objectId"));
                certificateInfo.setQrType(jobjectData.optString("qrType"));
                certificateInfo.setQrNum(jobjectData.optString("qrNum"));
                certificateInfo.setQrVal(jobjectData.optString("qrVal"));
                certificateInfo.setEffTime(jobjectData.optString("effTime"));
                certificateInfo.setLoseTime(jobjectData.optString("loseTime"));
                certificateInfo.setValidTims(jobjectData.optString("validTims"));
                certificateInfo.setUseTimes(jobjectData.optString("useTimes"));
                certificateInfo.setSurTimes(jobjectData.optString("surTimes"));
                certificateInfo.setPreUseTime(jobjectData.optString("preUseTime"));
                certificateInfo.setGoUrl(jobjectData.optString("goUrl"));
                certificateInfo.setgoType(jobjectData.optString("goType"));
                certificateInfo.setGoPara(jobjectData.optString("goPara"));
                certificateInfo.setStatus(jobjectData.optString("status"));
                certificateInfo.setTimeStamp(jobjectData.optString("timeStamp"));
                certificateInfo.setCreateBy(jobjectData.optString("createBy"));
                certificateInfo.setCreateTime(jobjectData.optString("createTime"));
                certificateInfo.setModifyBy(jobjectData.optString("modifyBy"));
                certificateInfo.setModifyTime(jobjectData.optString("modifyTime"));
            }
            mRetCertificate.print();
        } catch (JSONException e) {
            // Parse errors are only printed. Whatever was filled in before the error stays in
            // mRetCertificate.
            e.printStackTrace();
        }

    }

    @Override
    public void clear() {
        // The null check makes repeated calls harmless.
        if (null != mRetCertificate) {
            mRetCertificate.clear();
            mRetCertificate = null;
        }
    }
}
