/*
 * Builds the company-feature request, sending only the cached token and the
 * CacheUtils.addStatParams additions, and converts the reply with parseResponseData. Gson reads
 * the reply directly as a list of FirmFeatureInfo, and each element is tagged as item type 18 and
 * wrapped in one ServiceFeatureInfo.
 */
package com.evritor.community.supero.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceFeatureInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 首页公司特色
 *
 */
public class ServiceFirmFeatureElement extends BaseElement {

    private String mAction = "Action.ServiceFirmFeature"
            + System.currentTimeMillis();
    private String mUrl;
    private String mProjectId;
    private final String TAG = "ServiceFirmFeature";

    public void setParams(String projectId) {
        mProjectId = projectId;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/BaseData/getCompanyStyleListFront";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        CacheUtils.addStatParams(params);
        return params;
    }

    @Override
    public void parseResponse(String response) {
    }

    /**
     * Unlike the JSONArray-based parsers, an empty or absent list gives null rather than an empty
     * wrapper; any exception, including Gson syntax errors, also gives null.
     */
    public ServiceFeatureInfo parseResponseData(String mResponse) {
        try {
            Gson mGson = new Gson();
            // The anonymous TypeToken subclass carries the generic list type at runtime, so Gson
            // builds FirmFeatureInfo elements rather than untyped maps.
            List<ServiceFeatureInfo.FirmFeatureInfo> mFeatureDetailInfos = mGson.fromJson(mResponse, new TypeToken<List<ServiceFeatureInfo.FirmFeatureInfo>>() {
            }.getType());
            if (mFeatureDetailInfos != null && mFeatureDetailInfos.size() > 0) {
                List<ServiceItemBean> mServiceItemBeans = new ArrayList<>();
                for (int i = 0; i < mFeatureDetailInfos.size(); i ++) {
                    ServiceFeatureInfo.FirmFeatureInfo mFirmFeatureInfo = mFeatureDetailInfos.get(i);
                    // Null array elements are dropped, so [{...},null] produces a one-item list; a
                    // reply of only nulls passes the size check and returns a wrapper with an
                    // empty list.
                    if (mFirmFeatureInfo != null) {
                        mFirmFeatureInfo.setItemType(18);
                        mServiceItemBeans.add(mFirmFeatureInfo);
                    }
                }

                ServiceFeatureInfo mServiceFeatureInfo = new ServiceFeatureInfo();
                mServiceFeatureInfo.setList(mServiceItemBeans);

                return mServiceFeatureInfo;
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }

        return null;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
