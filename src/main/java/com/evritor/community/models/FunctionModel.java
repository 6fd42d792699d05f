/*
 * Keeps one shared copy of the function-module navigation list. loadFuncNav fetches it over
 * Volley, parses it through a reused FunctionModuleNavigateElement, and caches the raw response
 * per project. getFuncNav falls back to that cache when nothing is held in memory. A status field
 * (none, loading, success, failure) tracks the last request, and each finished request is reported
 * to a single listener. Lookups by index or code read through getFuncNav, so they work from the
 * cache before any network load. destroy resets the status, listener and list, leaving only the
 * stored cache.
 */
package com.evritor.community.models;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate.FunctionModuleInfo;
import com.evritor.community.download.FunctionModuleNavigateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;

import java.util.List;

public class FunctionModel {
    private final String TAG = "FunctionModel";

    /**
     * The holder class delays creating the instance until getInstance first runs. Java class
     * initialization makes that creation happen once, even across threads.
     */
    private static class Holder {
        private static final FunctionModel instance = new FunctionModel();
    }

    public static FunctionModel getInstance() {
        return Holder.instance;
    }

    public interface LoadStatusChangedListener {
        void onLoadStatusChanged(int status);
    }

    private LoadStatusChangedListener mListener;

    private final int STATUS_NONE = 0;
    private final int STATUS_LOADING = 1;
    private final int STATUS_SUCCESS = 2;
    private final int STATUS_FAILURE = 3;

    private FunctionModuleNavigateElement mNavigateElement = new FunctionModuleNavigateElement();
    private int mStatus = STATUS_NONE;

    private List<FunctionModuleInfo> mList;

    public void setLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mListener = listener;
    }

    public boolean isLoading() {
        return mStatus == STATUS_LOADING;
    }

    public boolean isSucceed() {
        return mStatus == STATUS_SUCCESS;
    }

    public boolean isFailed() {
        return mStatus == STATUS_FAILURE;
    }
    public void loadFuncNav() {
        LogUtils.e(TAG, "loadFuncNav...");
        // A new load replaces a running one: the older request is cancelled before the status is
        // set to loading again.
        if (mStatus == STATUS_LOADING) {
            MyApplication.getInstance().cancelPendingRequests(mNavigateElement);
        }
        mStatus = STATUS_LOADING;
        ListStringRequest request = new ListStringRequest(mNavigateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mNavigateElement.parseResponseData(response);
                mList = mNavigateElement.getRet().getList();
                // The raw body is saved rather than the parsed list, under "FUNCTIONMODULE" plus
                // the project id, so getFuncNav can later parse it the same way. Nothing is saved
                // when the parsed list is null.
                if (mList != null) {
                    FunctionCacheUtil.setFunctionModule(response,"FUNCTIONMODULE"+ CacheUtils.getProjectId());
                }
                mStatus = STATUS_SUCCESS;
                LogUtils.i(TAG,"STATUS_SUCCESS...");
                loadStatusChange(mStatus);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed load drops the in-memory list, so the next getFuncNav reads from the
                // cache.
                if (mList!=null){
                    mList.clear();
                    mList = null;
                }
                mStatus = STATUS_FAILURE;
                loadStatusChange(mStatus);
          }
        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    public List<FunctionModuleInfo> getFuncNav() {
        // Network data takes priority. The cache for the current project is parsed only when the
        // list is null or empty, and null is returned if the cache is empty too.
        if (mList == null || mList.size() == 0) {
            String strFunctionModul = FunctionCacheUtil.getFunctionModule("FUNCTIONMODULE"+CacheUtils.getProjectId());
            if (strFunctionModul == null || strFunctionModul.equals("")){
            }else{
                mNavigateElement.parseResponseData(strFunctionModul);
                mList = mNavigateElement.getRet().getList();
            }
        }
        return mList;
    }
    public void setFuncNav(List<FunctionModuleInfo> list){
        // Only fills an empty model; a list already held is never replaced.
        if (mList == null && list!=null){
            mList = list;
        }
    }
    public FunctionModuleInfo getFuncModule(int index) {
        List<FunctionModuleInfo> funcList = getFuncNav();
        // Returns null when the index is at or past the end, for example index 3 on a three-item
        // list.
        if (funcList!=null&&index<funcList.size()) {
            return funcList.get(index);
        }
        return null;
    }

    /**
     * 根据Code查找
     */
    public FunctionModuleInfo getFuncModule(String code) {
        // Only top-level modules are scanned; the static overload below also searches nested
        // modules.
        List<FunctionModuleInfo> funcList = getFuncNav();
        if (funcList != null && funcList.size() > 0) {
            for (int i = 0; i < funcList.size(); i++) {
                FunctionModuleInfo info = funcList.get(i);
                if (info != null) {
                    if (code != null && code.equals(info.getCode())) {
                        return info;
                    }
                }
            }
        }
        return null;
    }
    public void saveCurrentFuncNav() {
        if (mList != null && mList.size() > 0) {
            // Serialises the current list and stores it under the same key loadFuncNav uses, so
            // changes persist until the next successful load overwrites them.
            String strFunctionModul = mNavigateElement.listToJson(mList);
            if (strFunctionModul == null || strFunctionModul.equals("")){
            }else{
                FunctionCacheUtil.setFunctionModule(strFunctionModul,"FUNCTIONMODULE"+CacheUtils.getProjectId());
            }
        }
    }


    public void destroy() {
        LogUtils.e(TAG, "destroy...");
        if (mStatus == STATUS_LOADING) {
            MyApplication.getInstance().cancelPendingRequests(mNavigateElement);
        }
        mStatus = STATUS_NONE;
        mListener = null;
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

    private void loadStatusChange(int status) {
        LogUtils.e(TAG, "loadStatusChange: " + status + "," + mListener);
        if (mListener != null) {
            mListener.onLoadStatusChanged(status);
        }
    }
    /**
     * 根据Code查找该Code的对象
     */
    public static FunctionModuleInfo getFuncModule(List<FunctionModuleInfo> list, String code) {
        // Depth-first search: each module's own code is checked before its children. For a list
        // [A, D] where A has children [B, C], the code of C fails at A, recurses into [B, C], and
        // returns C before D is looked at.
        if (list != null && list.size() > 0 && code != null) {
            for (int i = 0; i < list.size(); i++) {
                FunctionModuleInfo info = list.get(i);
                if (info != null) {
                    if (code.equals(info.getCode())) {
                        return info;
                    } else {
                        List<FunctionModuleInfo> children = info.getModules();
                        if (children != null && children.size() > 0) {
                            FunctionModuleInfo childInfo = getFuncModule(children, code);
                            if (childInfo != null) {
                                return childInfo;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 取消请求
     */
    public void setCancleRequest() {
        if (mNavigateElement != null) {
            MyApplication.getInstance().cancelPendingRequests(mNavigateElement);
        }
    }
}
