/*
 * Builds a paged request for the selectIntegralDetail path under ConfigUtils.SERVER_IDENTITY.
 * setPageIndex, setPageSize and setTransType fill the fields, and generateParams sends them with
 * the cached token and stat parameters. Nothing is logged and no reply is kept.
 */
package com.evritor.community.download;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 获取积分明细
 * */
public class GetIntegralElement extends BaseElement{
    private String mAction;
    private String mUrl;
    /**
     * Sent under the key startIndex, not pageIndex. Both ints default to 0, so an unset page or
     * size is sent as "0".
     */
    private int pageIndex;
    private int pageSize;
    private String transType;


    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    /**
     * Only 0 maps to T02; every other value, such as 1 or -1, maps to T01. If this is never
     * called, transType stays null.
     */
    public  void setTransType(int transType){
        if(transType==0){
            this.transType="T02";
        }else{
            this.transType="T01";
        }
    }

    public GetIntegralElement(){
        mAction="Action.GetIntegralElement"+System.currentTimeMillis();
    }
    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

    @Override
    public void parseResponse(String html) {

    }

    @Override
    public String getUrl() {
        mUrl= ConfigUtils.SERVER_IDENTITY+"/integral/user/selectIntegralDetail";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        listParams.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        listParams.add(new BasicNameValuePair("startIndex", pageIndex+""));
        listParams.add(new BasicNameValuePair("pageSize", pageSize+""));
        listParams.add(new BasicNameValuePair("transType",transType));
        CacheUtils.addStatParams(listParams);
        return listParams;
    }

}
