/*
 * Fetches one product's details from the food server and parses the JSON reply into a
 * RetFoodDetails that holds the product, its labels, its evaluations and the evaluation count.
 * setFixedParams supplies the token and setParams the product id. getUrl and generateParams build
 * the request, and parseResponse fills the result that getRet returns until clear releases it.
 * Unlike the other elements here, the token sent is the one passed in, not the cached one.
 */
package com.evritor.community.download;

import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.data.RetFoodList;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.upload.UploadAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class FoodDetailsElement extends BaseElement {

    private final String TAG = "FoodDetails";
    private String mUrl;
    private String mAction;

    private RetFoodDetails mRetFoodDetails;

    private String mToken;
    private String mProductId; // 商品id

    public FoodDetailsElement() {
        super();
        // No timestamp is appended, so every instance reports the same action string.
        mAction = "Action.FoodDetails";
    }

    public void setFixedParams(String token) {
        mToken = token;

    }

    public void setParams(String productId) {
        mProductId = productId;
    }

    public RetFoodDetails getRet() {
        return mRetFoodDetails;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_FOOD + "/product/getProductInfo";
        LogUtils.d(TAG, "url:" + mUrl);
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
        // mToken is sent as given, so the token is null if setFixedParams was not called.
        nameValuePair.add(new BasicNameValuePair("token", mToken));
        nameValuePair.add(new BasicNameValuePair("productId", mProductId));
        CacheUtils.addStatParams(nameValuePair);
        // mUrl comes from getUrl, which must run first for the URL to be logged.
        LogUtils.i(TAG, mUrl, nameValuePair);
        return nameValuePair;
    }

    @Override
    public void parseResponse(String ret) {
        LogUtils.d(TAG, "response:" + ret);
        try {
            // The result is replaced before parsing, so a reply that is not a JSON object leaves a
            // result with no code, description or data.
            mRetFoodDetails = new RetFoodDetails();

            JSONObject json = new JSONObject(ret);
            mRetFoodDetails.setCode(json.optString("code"));
            mRetFoodDetails.setDescribe(json.optString("describe"));

            // data is optional, and when it is absent or not an object only code and describe are
            // set and the lists stay unset.
            JSONObject jsonData = json.optJSONObject("data");
            if (jsonData != null) {
                JSONObject jsonProduct = jsonData.optJSONObject("product");
                if (jsonProduct != null) {
                    // The product is stored as a RetFoodList.FoodInfo, the same type the list
                    // element uses, and it is attached to the result before its fields are filled.
                    RetFoodList.FoodInfo foodInfo = new RetFoodList.FoodInfo();
                    mRetFoodDetails.setFoodInfo(foodInfo);

                    foodInfo.setId(jsonProduct.optString("id"));
                    foodInfo.setProductName(jsonProduct.optString("productName"));
                    // The reply key productImage is stored as the image path.
                    foodInfo.setProductImgPath(jsonProduct.optString("productImage"));
                    foodInfo.setOriginalPrice(jsonProduct.optString("originalPrice"));
                    foodInfo.setPrice(jsonProduct.optString("price"));
                    foodInfo.setLowestPrice(jsonProduct.optString("lowestPrice"));
                    foodInfo.setUnit(jsonProduct.optString("unit"));
                    foodInfo.setSales(jsonProduct.optString("sales"));
                }

                // 解析-标签
                JSONArray dataArray1 = jsonData.optJSONArray("label");
                if (null != dataArray1) {
                    List<RetFoodDetails.LabelInfo> list = new ArrayList<RetFoodDetails.LabelInfo>();
                    mRetFoodDetails.setLabelList(list);

                    for (int i = 0; i < dataArray1.length(); i++) {
                        // optJSONObject returns null for entries that are not objects, so those
                        // entries are skipped rather than ending the loop. For example,
                        // [{"id":"1"},5] yields one label.
                        JSONObject jsonObjData = dataArray1.optJSONObject(i);
                        if (null != jsonObjData) {
                            RetFoodDetails.LabelInfo msgInfo = new RetFoodDetails.LabelInfo();
                            msgInfo.setId(jsonObjData.optString("id"));
                            msgInfo.setLabelType(jsonObjData.optString("labelType"));
                            list.add(msgInfo);
                        }
                    }
                }

                // 解析-评价
                JSONArray jsonArrayEvaluation = jsonData.optJSONArray("evaluation");
                if (jsonArrayEvaluation != null) {
                    List<RetFoodDetails.EvaluationInfo> list = new ArrayList<RetFoodDetails.EvaluationInfo>();
                    mRetFoodDetails.setEvaluationList(list);

                    for (int i = 0; i < jsonArrayEvaluation.length(); i++) {
                        // Non-object evaluation entries are skipped in the same way, and optString
                        // gives empty strings for missing keys.
                        JSONObject jsonEvaluation = jsonArrayEvaluation.optJSONObject(i);
                        if (jsonEvaluation != null) {
                            RetFoodDetails.EvaluationInfo evaluationInfo = new RetFoodDetails.EvaluationInfo();
                            evaluationInfo.setUserName(jsonEvaluation.optString("userName"));
                            evaluationInfo.setUserImage(jsonEvaluation.optString("userImage"));
                            evaluationInfo.setEvaluationImage(jsonEvaluation.optString("evaluationImage"));
                            evaluationInfo.setEvaluationContent(jsonEvaluation.optString("evaluationContent"));
                            evaluationInfo.setCreateTime(jsonEvaluation.optString("createTime"));
                            list.add(evaluationInfo);
                        }
                    }
                }

                // 解析-评价数量
                mRetFoodDetails.setEvaluationCount(jsonData.optString("evaluationCount"));
            }

            mRetFoodDetails.print();

        } catch (JSONException e) {
            // Only JSONException is caught here, so other exceptions reach the caller.
            e.printStackTrace();
        }
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {

        // This clears the result's contents and drops the reference, so getRet returns null
        // afterwards.
        if (null != mRetFoodDetails) {
            mRetFoodDetails.clear();
            mRetFoodDetails = null;
        }
    }

    /**
     * 解析图片列表
     *
     * @param param
     * @return List<String>
     */
    private List<String> parseImageList(String param) {
        // Returns null for null or empty input. Otherwise it returns the pieces from
        // UploadAdapter.splitImage with empty pieces dropped, so input that splits only into empty
        // pieces gives an empty list.
        List<String> pictureList = null;
        if (null != param && !param.equals("")) {
            pictureList = new ArrayList<String>();
            String[] temp = UploadAdapter.splitImage(param);
            for (int i = 0; i < temp.length; i++) {
                if (!temp[i].equals("")) {
                    pictureList.add(temp[i]);
                }
            }
        }
        return pictureList;
    }
}
