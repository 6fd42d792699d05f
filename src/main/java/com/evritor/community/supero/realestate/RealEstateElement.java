/*
 * Describes one paged request for the team list: the URL, a per-instance action string and the
 * form parameters built from the values given to setParams. Callers set page, size and type first,
 * then the request layer reads getUrl and generateParams. The fragment parses the reply in its own
 * listener.
 */
package com.evritor.community.supero.realestate;

import android.text.TextUtils;

import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RealEstateElement extends BaseElement {
    /**
     * Type ids sent as typeId; the activity hands one to each tab.
     */
    public static final String TYPE_SAFE = "1";
    public static final String TYPE_CLEAN = "2";
    public static final String TYPE_REPAIR = "3";
    public static final String TYPE_SERVICE = "4";
    private final String TAG = "RealEstateElement";
    private String mUrl;
    private String mAction;
    private String pageIndex;
    private String pageSize;
    private String typeId;


    public RealEstateElement() {
        // The timestamp suffix gives each instance its own action string.
        mAction = "Action.RealEstateElement" + System.currentTimeMillis();
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME +  "/home/getSuperHomePageDetail";
        return mUrl;
    }

    public void setParams(String pageIndex, String pageSize, String typeId){
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.typeId = typeId;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String response) {

    }


    @Override
    public List<NameValuePair> generateParams() {
        // projectId and token are always sent, while the three paging fields are sent only when
        // non-empty. For example, setParams("2", "10", "3") adds typeId=3, pageIndex=2 and
        // pageSize=10, and a null typeId simply leaves that key out.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        params.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        if (!TextUtils.isEmpty(typeId)){
            params.add(new BasicNameValuePair("typeId", typeId));
        }

        if (!TextUtils.isEmpty(pageIndex)){
            params.add(new BasicNameValuePair("pageIndex", pageIndex));
        }

        if (!TextUtils.isEmpty(pageSize)){
            params.add(new BasicNameValuePair("pageSize", pageSize));
        }

        // Shared statistics fields are appended after the request's own fields.
        CacheUtils.addStatParams(params);
        LogUtils.d(TAG,"request:"+mUrl);
        return params;
    }


    @Override
    public void clear() {

    }
}
