/*
 * Describes one request for a page of headline news of a given type: the endpoint, the form
 * parameters and an action name for each instance. It also turns the JSON reply into the shared
 * headline info model. Call setParams before generateParams if paging and type should be sent;
 * values left unset are simply omitted.
 */
package com.evritor.community.supero.topline;

import android.text.TextUtils;

import com.evritor.community.download.BaseElement;
import com.evritor.community.supero.data.ServiceHeadlineInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TopLineContentElement extends BaseElement {

    private final String TAG = "TopLineContentElement";

    private String pageSize;
    private String pageIndex;
    private String newsType;
    private String mUrl;
    private String mAction;

    public TopLineContentElement(){
        // The creation time in milliseconds makes the action differ between instances created at
        // different moments.
        mAction = "Action.TopLineContentElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl =ConfigUtils.SERVER_HOME + "/bbsApp/getNewsListByType";
        return mUrl;
    }

    @Override
    public void parseResponse(String response) {

    }

    /**
     * The argument order is index, size, type, not the order of the fields above.
     */
    public void setParams(String pageIndex,String pageSize,String newsType){
        this.pageIndex=pageIndex;
        this.pageSize=pageSize;
        this.newsType=newsType;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        list.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // TextUtils.isEmpty covers both null and "", so unset values are dropped instead of sent
        // empty.
        if (!TextUtils.isEmpty(newsType)) {
            list.add(new BasicNameValuePair("newsType", newsType));
        }
        if (!TextUtils.isEmpty(pageIndex)) {
            list.add(new BasicNameValuePair("pageIndex", pageIndex));
        }
        if (!TextUtils.isEmpty(pageSize)) {
            list.add(new BasicNameValuePair("pageSize", pageSize));
        }
        // Always sent, unlike the optional paging and type values.
        list.add(new BasicNameValuePair("isNewsHead", "Y"));
        CacheUtils.addStatParams(list);
        return list;
    }

    /**
     * 首页滚动信息数据转换
     */
    public ServiceHeadlineInfo parseResponseData(String response) {
        // Returns null when the JSON can't be parsed and also when it yields no items, so callers
        // must check for null.
        ServiceHeadlineInfo info = null;
        List<TopLineContentListBean> list = null;
        try {
            list = new Gson().fromJson(response,
                    new TypeToken<List<TopLineContentListBean>>() {
                    }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
        if (list != null && list.size() > 0) {
            info = new ServiceHeadlineInfo();
            List<ServiceItemBean> listBean = new ArrayList<ServiceItemBean>();
            for (int i = 0; i < list.size(); i++) {
                // Entries without show data are skipped; if every entry lacks it, the result holds
                // an empty list, not null.
                if (list.get(i) != null && list.get(i).getShowData() != null) {
                    TopLineContentListBean.ShowDataBean bean = list.get(i).getShowData();
                    // The show data bean is what gets returned, so the wrapper's data and template
                    // types are copied onto it first.
                    bean.setDataType(list.get(i).getDataType());
                    bean.setTempletType(list.get(i).getTempletType());
                    bean.setItemType(20);
                    listBean.add(bean);
                }
            }
            info.setList(listBean);
        }
        return info;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

    }

}
