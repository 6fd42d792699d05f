/*
 * Builds the parameters for the getBusByProductCategroy path under ConfigUtils.SERVER_FOOD: the
 * cached token and project id plus the busCode set beforehand. It logs nothing and keeps no
 * result, which is why clear and parseResponse are empty.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 通过交易类型和项目ID获取所有商家
 *
 */
public class GetBusByProjectElement extends BaseElement {

    private String mAction;
    private String busCode;
    private String mUrl;

    public GetBusByProjectElement() {
        mAction = "Action.GetBusByProjectElement" + System.currentTimeMillis();
    }

    /**
     * busCode stays null until this is called, and that null is then sent as the busCode value.
     */
    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/product/getBusByProductCategroy";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<>();

        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        listParams.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        listParams.add(new BasicNameValuePair("busCode", busCode));
        // Stat parameters are appended after the three fixed pairs, so token, projectId and
        // busCode stay at the front in that order.
        CacheUtils.addStatParams(listParams);

        return listParams;
    }

    @Override
    public void parseResponse(String html) {
    }
}
