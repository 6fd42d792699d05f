/*
 * Requests a page of a project's products from the food server and turns the reply into a
 * RetFoodList. setFixedParams gives the project id, setParams the page number and size, and
 * setSortType one of the SORT_BY constants, and then getUrl and generateParams build the request.
 * The reply can be read by parseResponse, which expects an object wrapping a data array, or by
 * parseListResponse, which expects a bare array. Both replace the result that getRet returns,
 * until clear drops it.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFoodList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodListElement extends BaseElement {

    private final String TAG = "FoodList";

    private String mUrl;
    private String mAction;

    private RetFoodList mRetFoodList;

    /**
     * The SORT_BY constants are sent as the sortType value, so for example 3 goes out as "3".
     */
    public static final int SORT_BY_PRICE = 1;

    public static final int SORT_BY_AVERAGE_VAL = 2;
    public static final int SORT_BY_SALES = 3;

    @Deprecated
    private String mToken;
    private String mProjectId; // 项目id;

    private String mPageNo;
    private String mPageSize;

    /**
     * Price sort is used unless setSortType changes it.
     */
    private int sortType = SORT_BY_PRICE;

    public FoodListElement() {
        super();
        mAction = "Action.FoodList" + System.currentTimeMillis();
    }

    public void setFixedParams(String token, String projectId) {
        mToken = token;
        mProjectId = projectId;
    }

    public void setParams(String pageNo, String pageSize) {
        mPageNo = pageNo;
        mPageSize = pageSize;
        LogUtils.d(TAG, "mPageNo:" + mPageNo);
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public RetFoodList getRet() {
        return mRetFoodList;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/product/getProductList";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        // The token comes from CacheUtils, and mToken from setFixedParams is stored but not sent.
        nameValuePair.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nameValuePair.add(new BasicNameValuePair("projectId", mProjectId));
        // The page values are strings sent as is, so they are null until setParams runs.
        nameValuePair.add(new BasicNameValuePair("pageNo", mPageNo));
        nameValuePair.add(new BasicNameValuePair("pageSize", mPageSize));
        nameValuePair.add(new BasicNameValuePair("startIndex", 0 + ""));
        nameValuePair.add(new BasicNameValuePair("sortType", sortType + ""));
        CacheUtils.addStatParams(nameValuePair);
        LogUtils.i(TAG, mUrl, nameValuePair);
        return nameValuePair;
    }

    @Override
    public void parseResponse(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        try {
            // The result is replaced first, so a reply that is not a JSON object leaves an empty
            // result instead of the previous page.
            mRetFoodList = new RetFoodList();

            JSONObject json = new JSONObject(ret);
            mRetFoodList.setCode(json.optString("code"));
            mRetFoodList.setDescribe(json.optString("describe"));

            JSONArray dataArray = json.optJSONArray("data");
            if (null != dataArray) {
                List<RetFoodList.FoodInfo> list = new ArrayList<RetFoodList.FoodInfo>();
                mRetFoodList.setList(list);

                for (int i = 0; i < dataArray.length(); i++) {
                    // getJSONObject throws on a non-object entry, and the catch below then ends
                    // parsing with the items read so far kept, because the list was attached
                    // before the loop.
                    JSONObject jsonObj = dataArray.getJSONObject(i);
                    if (null != jsonObj) {
                        RetFoodList.FoodInfo foodInfo = new RetFoodList.FoodInfo();

                        foodInfo.setId(jsonObj.optString("id"));
                        foodInfo.setCompanyId(jsonObj.optString("companyId"));
                        foodInfo.setProductCode(jsonObj.optString("productCode"));
                        foodInfo.setProductName(jsonObj.optString("productName"));
                        // The reply key productImage is stored through the image path setter.
                        foodInfo.setProductImgPath(jsonObj.optString("productImage"));
                        foodInfo.setOriginalPrice(jsonObj.optString("originalPrice"));
                        foodInfo.setPrice(jsonObj.optString("price"));
                        foodInfo.setUnit(jsonObj.optString("unit"));
                        foodInfo.setSales(jsonObj.optString("sales"));

                        list.add(foodInfo);
                    }
                }
            }

            mRetFoodList.print();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RetFoodList parseListResponse(String ret) throws Exception {
        mRetFoodList = new RetFoodList();
        Gson gson = new Gson();
        // Gson reads a bare JSON array straight into the list, and a null reply yields a null
        // list. Malformed input throws to the caller after mRetFoodList has already been replaced
        // by an empty result.
        List<RetFoodList.FoodInfo> list = gson.fromJson(ret, new TypeToken<List<RetFoodList.FoodInfo>>() {
        }.getType());
        mRetFoodList.setList(list);
        return mRetFoodList;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // This empties the result and drops the reference, so getRet returns null until the next
        // parse.
        if (null != mRetFoodList) {
            mRetFoodList.clear();
            mRetFoodList = null;
        }
    }

}
