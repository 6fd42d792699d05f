/*
 * Fetches a flat list of area records over a Volley request and builds them into an eight-level
 * tree: parsed with Gson, grouped by type code into one list per level, then linked child to
 * parent by matching each record's pid to a parent's id. Callers call loadData with a listener and
 * hear onLoaded(0) after the tree is built, or onLoaded(1) when the request fails or the response
 * cannot be parsed. The tree is built in a background AsyncTask whose result reaches the listener
 * through onPostExecute. The level lists are shared state, rebuilt on every load and read by
 * callers only as a copy through getProjectList. The raw parsed list is kept as well and returned
 * by getPrimalData.
 */
package com.evritor.community.utils;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.download.AreaElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共数据管理类
 */
public class CommonDataUtils {
    private final String TAG = CommonDataUtils.class.getSimpleName();
    /**
     * Created on first call to getInstance and reused after that.
     */
    private static CommonDataUtils instance;
    /**
     * Request description; its fixed parameters carry the token read once in init, when this
     * instance was built.
     */
    private AreaElement mAreaElement;
    /**
     * Raw records from the last response that parsed; stays null until one does, and keeps its old
     * value if a later parse throws.
     */
    private List<RetArea.AreaInfo> areaInfoList;
    /**
     * Only the listener from the latest loadData call is told; an earlier one is dropped.
     */
    private OnDataLoadingListener mListener;
    private boolean isLoaded;

    //国家列表
    private List<AreaNode> listCountry = new ArrayList<>();
    //省份列表
    private List<AreaNode> listProvince = new ArrayList<>();
    //城市列表
    private List<AreaNode> listCity = new ArrayList<>();
    //区列表
    private List<AreaNode> listArea = new ArrayList<>();
    //项目列表
    private List<AreaNode> listProject = new ArrayList<>();
    //分期列表
    private List<AreaNode> listBuildingStage = new ArrayList<>();
    //建造物列表
    private List<AreaNode> listBuilding = new ArrayList<>();
    //业权单位列表
    private List<AreaNode> listOwneShip = new ArrayList<>();

    public static CommonDataUtils getInstance() {
        if (instance == null) {
            instance = new CommonDataUtils();
        }
        return instance;
    }

    public CommonDataUtils() {
        init();
    }


    /**
     * The token is read here, at construction, and not again before each request.
     */
    private void init() {
        mAreaElement = new AreaElement();
        mAreaElement.setFixedParams(CacheUtils.getToken());
    }

    private void getAreaList() {

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mAreaElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // The response must be a JSON array of AreaInfo objects; malformed JSON throws
                    // into the catch below, reporting status 1.
                    areaInfoList = gson.fromJson(response, new TypeToken<List<RetArea.AreaInfo>>() {
                    }.getType());
                    // Tree building moves off the main thread; success is reported from the task's
                    // onPostExecute, not here.
                    new List2TreeTask().execute(areaInfoList);
                } catch (Exception e) {
                    e.printStackTrace();
                    //数据加载失败
                    isLoaded = false;
                    if (mListener != null) {
                        //数据加载完成
                        mListener.onLoaded(1);
                    }

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                //数据加载失败
                isLoaded = false;
                if (mListener != null) {
                    //数据加载完成
                    mListener.onLoaded(1);
                }
            }
        }));


    }

    /**
     * 分级数据
     */
    private void traversalAndGroupList(List<RetArea.AreaInfo> dataList) {
        // Lists were already cleared by the caller, so null or empty input leaves all eight levels
        // empty.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        int len = dataList.size();
        for (int i = 0; i < len; i++) {
            RetArea.AreaInfo areaInfo = dataList.get(i);
            // Type codes OBT001 to OBT008 map to levels 1 to 8 and to their lists in that order; a
            // record with any other or a null type is dropped and joins no level.
            if ("OBT001".equals(areaInfo.getType())) {
                areaInfo.setLevel(1);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listCountry.add(node);
                LogUtils.i(TAG, "增加国家:" + areaInfo.getBuildName());
            } else if ("OBT002".equals(areaInfo.getType())) {
                areaInfo.setLevel(2);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listProvince.add(node);
                LogUtils.i(TAG, "增加省份:" + areaInfo.getBuildName());
            } else if ("OBT003".equals(areaInfo.getType())) {
                areaInfo.setLevel(3);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listCity.add(node);
                LogUtils.i(TAG, "增加城市:" + areaInfo.getBuildName());
            } else if ("OBT004".equals(areaInfo.getType())) {
                areaInfo.setLevel(4);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listArea.add(node);
                LogUtils.i(TAG, "增加区:" + areaInfo.getBuildName());
            } else if ("OBT005".equals(areaInfo.getType())) {
                areaInfo.setLevel(5);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listProject.add(node);
                LogUtils.i(TAG, "增加项目:" + areaInfo.getBuildName());
            } else if ("OBT006".equals(areaInfo.getType())) {
                areaInfo.setLevel(6);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listBuildingStage.add(node);
                LogUtils.i(TAG, "增加分期:" + areaInfo.getBuildName());
            } else if ("OBT007".equals(areaInfo.getType())) {
                areaInfo.setLevel(7);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listBuilding.add(node);
                LogUtils.i(TAG, "增加建造物:" + areaInfo.getBuildName());
            } else if ("OBT008".equals(areaInfo.getType())) {
                areaInfo.setLevel(8);
                AreaNode node = new AreaNode();
                node.setInfo(areaInfo);
                listOwneShip.add(node);
                LogUtils.i(TAG, "增加业权单位:" + areaInfo.getBuildName());
            }
        }

    }

    /**
     * 构建父子关系
     */
    private void traversalAndsetChilren(List<AreaNode> parentList, List<AreaNode> childList) {


        // If either level is empty nothing links here, but the other level pairs are linked
        // independently.
        if (parentList == null || parentList.isEmpty() || childList == null || childList.isEmpty()) {
            return;
        }

        for (int i = 0; i < parentList.size(); i++) {
            AreaNode parent = parentList.get(i);
            for (int j = 0; j < childList.size(); j++) {
                AreaNode child = childList.get(j);
                // A child is added to every parent whose id matches its pid, so duplicate parent
                // ids give one child several parents' children lists, with getParent left on the
                // last match; a child matching none keeps no parent.
                if (child.getInfo().getPid().equals(parent.getInfo().getId())) {
                    child.setParent(parent);
                    parent.addChildNode(child);
                    LogUtils.d(TAG, "parent:" + parent.getInfo().getBuildName() + "child:" + child.getInfo().getBuildName());
                }
            }
        }
    }

    /**
     * 把一些直辖市的逻辑处理了,
     * 条件:如果有的城镇级别的parent，在城市级别列表却没有包含，这个parent，那么就把它加入到城市级别列表当中
     */
    private void addMunicipality() {

        // Districts may point straight at a province instead of a city; this links them to that
        // province first, so the loop below can find such parents.
        setAllAreaParent();


        List<AreaNode> listTmp = new ArrayList<AreaNode>();

        int len = listArea.size();

        for (int i = 0; i < len; i++) {
            AreaNode areaNode = listArea.get(i);
            // Example: district D has pid equal to province P's id and no city has that id, so P
            // becomes D's parent and, not being in listCity, goes into listTmp once, however many
            // districts point at it.
            if (areaNode.getParent() != null && !listCity.contains(areaNode.getParent()) && !listTmp.contains(areaNode.getParent())) {
                listTmp.add(areaNode.getParent());
                LogUtils.i(TAG, "添加城市:" + areaNode.getParent().getInfo().getBuildName());
            }
        }
        // Added after the loop, so listCity can now hold province-level nodes (level 2) standing
        // in for cities.
        listCity.addAll(listTmp);

    }

    private void setAllAreaParent() {
        // Provinces go before cities, so when a district's pid matches both, the city match comes
        // last and is the parent kept.
        List<AreaNode> tmpList = new ArrayList<>();

        tmpList.addAll(listProvince);
        tmpList.addAll(listCity);

        int areaLen = listArea.size();
        int parentLen = tmpList.size();
        for (int t = 0; t < areaLen; t++) {
            AreaNode areaNode = listArea.get(t);
            for (int j = 0; j < parentLen; j++) {
                AreaNode parentNode = tmpList.get(j);
                LogUtils.i(TAG, "parentNode.getInfo().getBuildName():" + parentNode.getInfo().getBuildName() + ",areaNode.getInfo().getBuildName()" + areaNode.getInfo().getBuildName());
                if (areaNode.getInfo().getPid().equals(parentNode.getInfo().getId())) {
                    areaNode.setParent(parentNode);
                    // Districts under real cities were already added to those cities' children by
                    // the earlier linking pass; this check keeps them from appearing twice.
                    if (!parentNode.getChildren().contains(areaNode)) {
                        parentNode.addChildNode(areaNode);
                    }
                }
            }
        }
    }

    /**
     * 获取该树的所有子级别
     */
    private List<AreaNode> getChildNodeList(List<AreaNode> parentList, List<AreaNode> childList) {


        // Returns null, not an empty list, when either level is null or empty.
        if (childList == null || childList.isEmpty() || parentList == null || parentList.isEmpty()) {
            return null;
        }

        List<AreaNode> tmpList = new ArrayList<>();
        int parentLen = parentList.size();
        int childLen = childList.size();
        for (int i = 0; i < parentLen; i++) {
            AreaNode parent = parentList.get(i);
            // Each parent's children are rebuilt from scratch; the returned list is every matched
            // child in parent order, with a child appearing once per parent it matches.
            parent.getChildren().clear();

            for (int t = 0; t < childLen; t++) {
                AreaNode child = childList.get(t);
                LogUtils.i(TAG, "----------------level:" + child.getInfo().getLevel() + "----------------------");
                if (child.getInfo().getPid().equals(parent.getInfo().getId())) {
                    parent.addChildNode(child);
                    tmpList.add(child);
                    LogUtils.i(TAG, "parent:" + parent.getInfo().getBuildName());
                    LogUtils.d(TAG, "增加+++++child:" + child.getInfo().getBuildName());
                } else {
                    LogUtils.i(TAG, "parent:" + parent.getInfo().getBuildName());
                    LogUtils.d(TAG, "跳过----child:" + child.getInfo().getBuildName());
                }
            }
        }

        return tmpList;


    }

    /**
     * 开始请求并初始化数据
     */
    public void loadData(OnDataLoadingListener listener) {
        // Each call sends a new request; the listener set here also receives results of any
        // request still in flight.
        mListener = listener;
        getAreaList();
    }

    /**
     * 获取项目列表级别
     */
    public synchronized List<AreaNode> getProjectList() {
        // Copy taken under the same lock the builder holds, so edits to the returned list do not
        // reach the shared level list.
        return new ArrayList<>(listProject);
    }


    /**
     * 获取未分类的原始区域数据
     */
    public List<RetArea.AreaInfo> getPrimalData() {
        // Returns the shared list object itself without locking; null before the first response
        // parses.
        return areaInfoList;
    }

    /**
     * Runs the grouping and linking off the main thread, holding the instance lock that
     * getProjectList takes, so a caller gets a copy of the project list from before or after a
     * load, never one half cleared or refilled.
     */
    private class List2TreeTask extends AsyncTask<List<RetArea.AreaInfo>, Void, AreaNode> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AreaNode doInBackground(List<RetArea.AreaInfo>... params) {


            List<RetArea.AreaInfo> groupList = params[0];

            // Lists are cleared first so a repeated load rebuilds the levels instead of appending
            // a second copy of every node.
            synchronized (CommonDataUtils.this) {
                listCountry.clear();
                listProvince.clear();
                listCity.clear();
                listArea.clear();
                listProject.clear();
                listBuildingStage.clear();
                listBuilding.clear();
                listOwneShip.clear();

                //分类
                traversalAndGroupList(groupList);
                // Linking runs top-down over adjacent levels, province to country through
                // ownership unit to building; each call needs only the two lists filled by
                // grouping.
                traversalAndsetChilren(listCountry, listProvince);
                traversalAndsetChilren(listProvince, listCity);
                traversalAndsetChilren(listCity, listArea);
                traversalAndsetChilren(listArea, listProject);
                traversalAndsetChilren(listProject, listBuildingStage);
                traversalAndsetChilren(listBuildingStage, listBuilding);
                traversalAndsetChilren(listBuilding, listOwneShip);

                // Must come after the city-to-district link above, because setAllAreaParent relies
                // on those links already being present to skip duplicates.
                addMunicipality();
            }

            // The tree lives in the level lists, so the task result is always null.
            return null;
        }

        @Override
        protected void onPostExecute(AreaNode retNode) {
            super.onPostExecute(retNode);
            isLoaded = false;
            if (mListener != null) {
                //数据加载完成
                mListener.onLoaded(0);
            }
        }
    }


    /**
     * Status values sent by this class are 0 when the tree was built and 1 when the request or the
     * parse failed.
     */
    public static interface OnDataLoadingListener {
        void onLoaded(int status);
    }

}
