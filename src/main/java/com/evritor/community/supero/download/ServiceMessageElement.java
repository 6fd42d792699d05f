/*
 * Requests the user's message reminders and maps each reply entry to a typed message bean.
 * generateParams sends the cached token and project id with the CacheUtils.addStatParams
 * additions. parseResponseData, called separately with the raw reply, reads a JSON array whose
 * entries pair a templetType with showData and picks the ServiceMessageInfo subclass by type. The
 * beans are collected in reply order into one ServiceMessageInfo.
 */
package com.evritor.community.supero.download;

import android.text.TextUtils;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户消息列表
 *
 */
public class ServiceMessageElement extends BaseElement {

    private String mAction = "Action.ServiceMessage"
            + System.currentTimeMillis();
    private String mUrl;
    private String mProjectId;
    private final String TAG = "ServiceMessage";

    public void setParams(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/home/getMsgRemindData";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    /**
     * Returns null when the reply is not a JSON array or any showData fails Gson parsing, dropping
     * beans already built; an array with no usable entries yields a ServiceMessageInfo with an
     * empty list.
     */
    public ServiceMessageInfo parseResponseData(String mResponse) {

        ServiceMessageInfo mServiceMessageInfo = null;

        List<ServiceItemBean> mItems = new ArrayList<ServiceItemBean>();
        Gson mGson = new Gson();

        try {
            JSONArray jsonArray = new JSONArray(mResponse);
            // getJSONObject throws JSONException for a non-object element, which aborts the whole
            // parse rather than skipping that element.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject != null) {
                    //templetType INVITATION(邀请) REWARD(报酬)  ANNOUNCEMENT(通知) SUB(订阅) CMPLAIN(物业投诉) REPAIR(报修)
                    String mTempletType = jsonObject.optString("templetType");
                    // optString gives an empty string for a missing key and the text of a nested
                    // object otherwise, so the emptiness check below filters entries missing
                    // either field.
                    String mShowData = jsonObject.optString("showData");

                    // Type names are matched exactly and case-sensitively; an entry with any other
                    // templetType is skipped without error. For example entries typed REWARD,
                    // UNKNOWN and REPAIR produce two beans with item types 9 and 13.
                    if (!TextUtils.isEmpty(mTempletType) && !TextUtils.isEmpty(mShowData)) {
                        //邀请
                        if (mTempletType.equals("INVITATION")) {
                            ServiceMessageInfo.MessageInvitationInfo mInvitationInfo = mGson.fromJson(mShowData, ServiceMessageInfo.MessageInvitationInfo.class);
                            // Each of the six kinds gets its own item type from 8 to 13 in branch
                            // order, set after Gson builds the bean.
                            mInvitationInfo.setItemType(8);
                            mItems.add(mInvitationInfo);
                        }
                        //报酬
                        else if (mTempletType.equals("REWARD")) {
                            ServiceMessageInfo.MessageRewardInfo mRewardInfo = mGson.fromJson(mShowData, ServiceMessageInfo.MessageRewardInfo.class);
                            mRewardInfo.setItemType(9);
                            mItems.add(mRewardInfo);
                        }
                        //通知
                        else if (mTempletType.equals("ANNOUNCEMENT")) {
                            ServiceMessageInfo.MessageAnnouncementInfo mAnnouncementInfo = mGson.fromJson(mShowData, ServiceMessageInfo.MessageAnnouncementInfo.class);
                            mAnnouncementInfo.setItemType(10);
                            mItems.add(mAnnouncementInfo);
                        }
                        //订阅
                        else if (mTempletType.equals("SUB")) {
                            ServiceMessageInfo.MessageSubInfo mMessageSubInfo = mGson.fromJson(mShowData, ServiceMessageInfo.MessageSubInfo.class);
                            mMessageSubInfo.setItemType(11);
                            mItems.add(mMessageSubInfo);
                        }
                        //物业投诉
                        else if (mTempletType.equals("CMPLAIN")) {
                            ServiceMessageInfo.MessageCmplainInfo mCmplainInfo = mGson.fromJson(mShowData, ServiceMessageInfo.MessageCmplainInfo.class);
                            mCmplainInfo.setItemType(12);
                            mItems.add(mCmplainInfo);
                        }
                        //报修
                        else if (mTempletType.equals("REPAIR")) {
                            ServiceMessageInfo.MessageRepairInfo mRepairInfo = mGson.fromJson(mShowData, ServiceMessageInfo.MessageRepairInfo.class);
                            mRepairInfo.setItemType(13);
                            mItems.add(mRepairInfo);
                        }
                    }
                }
            }
            // The wrapper is created only after the loop finishes, so it is never returned holding
            // a partial list.
            mServiceMessageInfo = new ServiceMessageInfo();
            mServiceMessageInfo.setList(mItems);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return mServiceMessageInfo;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
