/*
 * Builds a paged product-spec list request against the food server base. The setters store
 * business ID, classification, page number, page size and view type. generateParams sends these
 * with the project id and token read from the cache, followed by the statistics fields. The
 * endpoint is rebuilt on every getUrl call.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GetProductSpecListElement extends BaseElement {
    private String mUrl;// 接口地址
    private String mAction;


    // 可选参数
    private String projectId;
    private String classify;
    private String businessID;
    private String viewType;
    /**
     * The page fields are ints that default to 0, so a page that was never set is sent as "0".
     */
    private int pageNo;
    private int pageSize;

    @Deprecated
    private String mToken;


    public GetProductSpecListElement(){
        // The action is the prefix plus the creation time in milliseconds, so elements created in
        // different milliseconds get different actions.
        mAction = "Action.GetProductSpecListElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        // The URL is recomputed on each call, so a change to the server base in ConfigUtils is
        // picked up.
        mUrl = ConfigUtils.SERVER_FOOD + "/product/getProductSpecList";
        return mUrl;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * @param linearLayout true 线性 false 网格
     */
    public void setIsLinearLayout(boolean linearLayout) {
        // Maps the layout flag to a view type code: true gives "01" and false gives "02". This
        // overwrites any value from setViewType, and whichever setter runs last wins.
        if(linearLayout){
            this.viewType = "01";
        } else {
            this.viewType = "02";
        }
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }


    @Override
    public void parseResponse(String response) {

    }


    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        // projectId is read from the cache when the list is built, not from a setter.
        parameters.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        parameters.add(new BasicNameValuePair("businessID", businessID));
        parameters.add(new BasicNameValuePair("classify",classify));
        // Concatenating with an empty string turns the ints into decimal text, so pageNo 3 becomes
        // "3".
        parameters.add(new BasicNameValuePair("pageNo", pageNo + ""));
        parameters.add(new BasicNameValuePair("pageSize", pageSize + ""));
        parameters.add(new BasicNameValuePair("viewType", viewType));
        parameters.add(new BasicNameValuePair("token", CacheUtils.getToken()));

        // 统计参数，保持在parameters末尾
        CacheUtils.addStatParams(parameters);
        return parameters;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }
}
