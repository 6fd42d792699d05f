/*
 * Asks the identity server to email an invitation image to an address. The caller gives the
 * address and either a picture id or a saved-image record, whose temp path is used as the id.
 * getUrl and generateParams then produce the request. parseResponse reads the reply's code and
 * describe into a RetSendMMS held for getRet until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetSendMMS;
import com.evritor.community.data.UploadPicResultModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :
 * -----------------
 * 发送邮件
 */
public class SendEmailElement extends BaseElement {

    private final String TAG = "SendEmail";
    /**
     * -服务接口的完整地址
     */
    private String mUrl;
    /**
     * -消息的id
     */
    private String mAction;
    /**
     * 不推荐使用，请求中的token取自CacheUtils
     */
    @Deprecated
    private String mToken;
    /**
     * 发送结果
     */
    private RetSendMMS mRetSendMMS;

    /**
     * These two fields hold the values last passed to either setParams overload.
     */
    private String mEmail;
    private String mPicId;

    public SendEmailElement() {
        // The action has no timestamp, so every instance shares the same action name.
        mAction = "Action.SendEmail";
    }

    /**
     * 不推荐使用
     *
     * @param token 固定token
     */
    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    public void setParams(String email, String picId) {
        this.mEmail = email;
        this.mPicId = picId;
    }

    /**
     * The picture id is the saved image's temp path. savedParame must not be null, or this throws.
     */
    public void setParams(String email, UploadPicResultModel.SavedImageInfo savedParame) {
        this.mEmail = email;
        this.mPicId = savedParame.getTempPath();
    }

    public RetSendMMS getRet() {
        return mRetSendMMS;
    }

    @Override
    public String getUrl() {
        // The address is recomputed from SERVER_IDENTITY on each call.
        this.mUrl = ConfigUtils.SERVER_IDENTITY + "/invitation/sendEmail";

        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("email", mEmail));
        params.add(new BasicNameValuePair("picId", mPicId));
        CacheUtils.addStatParams(params);
        // The logged request is built from mUrl, which holds a value only after getUrl has run.
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, params));
        return params;
    }

    @Override
    public void parseResponse(String str) {
        LogUtils.d(TAG, "response:" + str);
        try {
            // The result object is created before parsing. A malformed reply therefore leaves
            // getRet returning an empty RetSendMMS rather than null, and the JSONException is
            // printed, not rethrown. A missing "code" or "describe" becomes an empty string
            // through optString.
            mRetSendMMS = new RetSendMMS();
            JSONObject jtemp = new JSONObject(str);
            mRetSendMMS.setCode(jtemp.optString("code"));
            mRetSendMMS.setDescribe(jtemp.optString("describe"));
            mRetSendMMS.print();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // Clearing twice, or before any response, is a no-op because of the null check.
        if (mRetSendMMS != null) {
            mRetSendMMS.clear();
            mRetSendMMS = null;
        }
    }

}
