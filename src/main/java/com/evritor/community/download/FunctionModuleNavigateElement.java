/*
 * Fetches the function module list for the cached project and converts such lists back to JSON
 * text. The network layer calls getUrl, generateParams and getAction, but parseResponse only logs.
 * The result is built by parseResponseData, which reads a bare JSON array with Gson into a
 * RetFunctionModuleNavigate that getRet returns until clear drops it. listToJson and its recursive
 * helper list2Json serialize a module tree, nested modules included, writing only the fields that
 * hold values.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.evritor.community.data.RetFunctionModuleNavigate;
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

public class FunctionModuleNavigateElement extends BaseElement {

    private final String TAG = "FunctionModuleNavigate";
    @Deprecated
    private String mToken;
    private String mUrl;
    private String mAction;

    /**
     * Holds the parsed module list; it is set only by parseResponseData and reset to null by
     * clear.
     */
    private RetFunctionModuleNavigate mRet;

    private String projectId;
    
    public FunctionModuleNavigateElement() {
        mAction = "Action.FunctionModuleNavigate" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        mToken = token;
    }
    
    /**
     * The value stored here is not what generateParams sends; the projectId parameter is read from
     * CacheUtils.
     */
    public void setParams(String projectId){
        this.projectId = projectId;
    }

    public RetFunctionModuleNavigate getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        mUrl = ConfigUtils.SERVER_HOME + "/dataSync/getModules";
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        nameValuePairs.add(new BasicNameValuePair("projectId", CacheUtils.getProjectId()));
        nameValuePairs.add(new BasicNameValuePair("system", ConfigUtils.APP_SYSTEM));
        nameValuePairs.add(new BasicNameValuePair("version", "2"));

        CacheUtils.addStatParams(nameValuePairs);

        // mUrl holds what getUrl last returned, so it is null in this log if getUrl has not run.
        LogUtils.i(TAG, mUrl, nameValuePairs);
        return nameValuePairs;
    }

    /**
     * Only logs the text; getRet stays as it was until parseResponseData is called.
     */
    @Override
    public void parseResponse(String response) {
        LogUtils.d(TAG, "response:"+response);
    }

    /**
     * The response must be a JSON array of module objects, and Gson maps matching keys into
     * FunctionModuleInfo fields. Malformed text throws an unchecked exception after mRet has
     * already been replaced, leaving a result with no list set.
     */
    public void parseResponseData(String response){
        LogUtils.d(TAG, "response: "+response);
        mRet = new RetFunctionModuleNavigate();
        Gson gson = new Gson();
        List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleInfo = gson.fromJson(response,
                new TypeToken<List<RetFunctionModuleNavigate.FunctionModuleInfo>>(){}.getType());
        mRet.setList(moduleInfo);
        mRet.print();
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void clear() {
        // Releasing the result makes getRet return null until parseResponseData runs again.
        if(null != mRet) {
            mRet.clear();
            mRet = null;
        }
    }

    /**
     * list 转json
     */
    public String listToJson(List<RetFunctionModuleNavigate.FunctionModuleInfo> functionModuleInfos) {
        // Null or empty input returns null rather than "[]", while a list holding only null
        // entries yields "[]".
        if (functionModuleInfos != null && functionModuleInfos.size() > 0) {
            JSONArray array = list2Json(functionModuleInfos);
            String jsonStr = null;
            if (array != null){
                jsonStr = array.toString();
            }
            LogUtils.d(TAG , "listToJson: "+jsonStr);
            return jsonStr;
        }
        return null;

    }

    /**
     * list转 JSONArray
     */
    private JSONArray list2Json(List<RetFunctionModuleNavigate.FunctionModuleInfo> cards) {
        // Returning null when there are no children lets the caller leave the modules key out
        // entirely.
        if (cards == null || cards.size() <= 0) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        // The index loop visits entries in list order, so the JSON array keeps the module order.
        for (int i = 0; i < cards.size(); i++) {
            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = cards.get(i);
            // Null entries are skipped, so the output array can be shorter than the input list.
            if (functionModuleInfo == null){
                continue;
            }

            JSONObject jsonObject = new JSONObject();
            try {
                // Each string field is written only when TextUtils.isEmpty is false, so both null
                // and "" leave the key out. For example, a module whose only non-empty field is id
                // "5", with hasModules 0 and no child modules, becomes {"id":"5"}.
                if (!TextUtils.isEmpty(functionModuleInfo.getId()))
                    jsonObject.put("id", functionModuleInfo.getId());
                if (!TextUtils.isEmpty(functionModuleInfo.getPid()))
                    jsonObject.put("pid", functionModuleInfo.getPid());
                if (!TextUtils.isEmpty(functionModuleInfo.getName()))
                    jsonObject.put("name", functionModuleInfo.getName());
                if (!TextUtils.isEmpty(functionModuleInfo.getGuideInfo()))
                    jsonObject.put("guideInfo", functionModuleInfo.getGuideInfo());
                if (!TextUtils.isEmpty(functionModuleInfo.getCode()))
                    jsonObject.put("code", functionModuleInfo.getCode());
                if (!TextUtils.isEmpty(functionModuleInfo.getShowType()))
                    jsonObject.put("showType", functionModuleInfo.getShowType());
                if (!TextUtils.isEmpty(functionModuleInfo.getUrl()))
                    jsonObject.put("url", functionModuleInfo.getUrl());
                if (!TextUtils.isEmpty(functionModuleInfo.getImg()))
                    jsonObject.put("img", functionModuleInfo.getImg());
                if (!TextUtils.isEmpty(functionModuleInfo.getSelectImg()))
                    jsonObject.put("selectImg", functionModuleInfo.getSelectImg());
                if (!TextUtils.isEmpty(functionModuleInfo.getSystem()))
                    jsonObject.put("system", functionModuleInfo.getSystem());
                if (!TextUtils.isEmpty(functionModuleInfo.getBusCode()))
                    jsonObject.put("busCode", functionModuleInfo.getBusCode());
                if (!TextUtils.isEmpty(functionModuleInfo.getBusinessID()))
                    jsonObject.put("businessID", functionModuleInfo.getBusinessID());
                if (!TextUtils.isEmpty(functionModuleInfo.getBusName()))
                    jsonObject.put("busName", functionModuleInfo.getBusName());
                if (!TextUtils.isEmpty(functionModuleInfo.getClassify()))
                    jsonObject.put("classify", functionModuleInfo.getClassify());
                if (!TextUtils.isEmpty(functionModuleInfo.getViewType()))
                    jsonObject.put("viewType", functionModuleInfo.getViewType());
                if (!TextUtils.isEmpty(functionModuleInfo.getIsRecommend()))
                    jsonObject.put("isRecommend", functionModuleInfo.getIsRecommend());
                if (!TextUtils.isEmpty(functionModuleInfo.getIsSelected()))
                    jsonObject.put("isSelected", functionModuleInfo.getIsSelected());
                if (!TextUtils.isEmpty(functionModuleInfo.getAndroidVersion()))
                    jsonObject.put("androidVersion", functionModuleInfo.getAndroidVersion());
                if (!TextUtils.isEmpty(functionModuleInfo.getIosVersion()))
                    jsonObject.put("iosVersion", functionModuleInfo.getIosVersion());
                if (!TextUtils.isEmpty(functionModuleInfo.getUseQrCode()))
                    jsonObject.put("useQrCode", functionModuleInfo.getUseQrCode());
                // Zero counts as absent, so hasModules is written only when it is non-zero.
                if (functionModuleInfo.getHasModules() != 0)
                    jsonObject.put("hasModules", functionModuleInfo.getHasModules());

                // nested modules are serialized recursively
                JSONArray array = list2Json(functionModuleInfo.getModules());
                // The child array is attached only when list2Json returned one, which happens when
                // the child list has entries.
                if (array != null){
                    jsonObject.put("modules",array);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is appended even if a put failed above, so such an entry may hold only
            // the keys written before the error.
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }
}
