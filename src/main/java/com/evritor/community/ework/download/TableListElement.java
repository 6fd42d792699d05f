/*
 * Builds the request for the available-offices list and turns the reply into a RetTableList. A
 * caller sets area and paging through setParams. The request is then made from getUrl,
 * generateParams and getAction. parseResponseData fills mRet from a JSON array, getRet hands it
 * out, and clear drops it.
 */
package com.evritor.community.ework.download;

import com.evritor.community.download.BaseElement;
import com.evritor.community.ework.data.RetTableList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TableListElement extends BaseElement {
    private final String TAG = "TableList";
    private RetTableList mRet;
    @Deprecated
    private String mToken;
    private String pageNo;
    private String pageSize;
    private String officeArea;

    private String mAction;
    private String mUrl;

    public TableListElement() {
        // The millisecond suffix gives instances created at different milliseconds different
        // action strings.
        mAction = "Action.TableList" + System.currentTimeMillis();
    }

    @Deprecated public void setFixedParams(String token) {
        mToken = token;
    }

    /**
     * The area comes first here, unlike the field order. Until this runs, all three fields are
     * null and are sent as null values.
     */
    public void setParams(String officeArea,String pageNo, String pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.officeArea = officeArea;
    }

    public RetTableList getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        // Each call also stores the result in mUrl.
        mUrl = ConfigUtils.SERVER_EWORK + "/ework_app/getAvailableOfficesList";
        return mUrl;
    }

    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:" + response);
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // The token is read from CacheUtils when the list is built, not from mToken.
        nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nameValuePairs.add(new BasicNameValuePair("pageNo", pageNo));
        nameValuePairs.add(new BasicNameValuePair("pageSize", pageSize));
        nameValuePairs.add(new BasicNameValuePair("officeArea", officeArea));
        CacheUtils.addStatParams(nameValuePairs);
        return nameValuePairs;
    }

    public void parseResponseData(String responseData) {
        LogUtils.d(TAG, "response:" + responseData);

        mRet = new RetTableList();

        Gson gson = new Gson();
        // The body must be a JSON array of TableInfo objects. Anything else makes Gson throw an
        // unchecked exception that nothing here catches, and mRet is left as a new RetTableList
        // with no list set.
        List<RetTableList.TableInfo> tableList = gson.fromJson(responseData, new TypeToken<List<RetTableList.TableInfo>>(){}.getType());
        mRet.setList(tableList);

        mRet.print();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // After clear, getRet returns null until parseResponseData runs again, and a second clear
        // does nothing.
        if (mRet != null) {
            mRet.clear();
            mRet = null;
        }
    }
}
