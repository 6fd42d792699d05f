/*
 * Builds a paged request for a project's company product list on the food server. The setters fill
 * the fields before generateParams runs. parseResponse is empty and there is no result getter, so
 * this element holds no parsed reply.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FoodCompanyListElement extends BaseElement {

    private final String TAG = "FoodCompanyListElement";
    private String mUrl;
    private String mAction;
    @Deprecated
    private String mToken;
    /**
     * The project id is sent as is, so it is null when setprojectId was not called.
     */
    private String projectId;
    /**
     * pageNo and pageSize are ints that default to 0, so an unset page goes out as "0".
     */
    private int pageNo;
    private int pageSize;
    private String classify;

    public FoodCompanyListElement() {
        super();
        // The timestamp suffix makes the action string differ between instances created in
        // different milliseconds.
        mAction = "Action.FoodCompanyListElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/product/getCompanyProductList";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        nameValuePair.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nameValuePair.add(new BasicNameValuePair("projectId", projectId));
        nameValuePair.add(new BasicNameValuePair("pageNo", pageNo + ""));
        nameValuePair.add(new BasicNameValuePair("pageSize", pageSize + ""));
        // classify is sent through getClassify, so the "FC01" fallback applies.
        nameValuePair.add(new BasicNameValuePair("classify", getClassify()));

        CacheUtils.addStatParams(nameValuePair);
        return nameValuePair;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String string) {

    }

    @Deprecated
    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public void setprojectId(String projectId) {
        this.projectId = projectId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    /**
     * A null or zero-length classify, as TextUtils.isEmpty judges it, returns the fallback. Any
     * other value, even one made only of spaces, is returned unchanged.
     */
    public String getClassify() {
        if (TextUtils.isEmpty(classify)) {
            return "FC01";
        }
        return classify;
    }

    @Override
    public void clear() {

    }
}
