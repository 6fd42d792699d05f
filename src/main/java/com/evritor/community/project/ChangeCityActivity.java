/*
 * Lets the user pick a city, either from a list passed in the intent or from an area list fetched
 * from the server and built into a tree. Without that extra, a location request runs first and
 * caches its address, then the area request is sent and the JSON reply is passed to List2TreeTask.
 * That task groups the flat records by type into eight level lists, links each level to its parent
 * and promotes the parents of orphaned districts to cities. onPostExecute then fills the sortable
 * adapter and side bar from listCity. A tap on a row or on the located city name returns that
 * node's index in listCity through setResult.
 */
package com.evritor.community.project;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.data.SortModel;
import com.evritor.community.download.BuildingCertificationElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.sortlistview.SortBaseAdapter;
import com.evritor.community.sortlistview.SortSideBar;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.ClearEditText;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the row click listener of the city list, registered in initView.
 */
public class ChangeCityActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "ChangeCityActivity";
    /**
     * Bound by ButterKnife in onCreate; shows the loading, failure and empty states in place of
     * mUIContainer.
     */
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.id_container)
    LinearLayout mUIContainer;

    /**
     * One list per level of the area hierarchy, filled by traversalAndGroupList; listCity is also
     * what the adapter shows and what returned indexes point into.
     */
    private List<AreaNode> listCountry = new ArrayList<>();
    private List<AreaNode> listProvince = new ArrayList<>();
    private List<AreaNode> listCity = new ArrayList<>();
    private List<AreaNode> listArea = new ArrayList<>();
    private List<AreaNode> listProject = new ArrayList<>();
    private List<AreaNode> listBuildingStage = new ArrayList<>();
    private List<AreaNode> listBuilding = new ArrayList<>();
    private List<AreaNode> listOwneShip = new ArrayList<>();
    private List<SortModel> mSourceList = new ArrayList<SortModel>();
    private List<SortModel> mSearchedList = new ArrayList<SortModel>();
    private ListView mListView;
    private TextView mSideBarDialog;
    private SortSideBar mSortSideBar;
    private ClearEditText mClearEditText;
    private SortBaseAdapter mSortBaseAdapter;
    /**
     * Builds the area request and is also the tag passed to cancelPendingRequests in onDestroy.
     */
    private BuildingCertificationElement mAreaElement;
    private List<RetArea.AreaInfo> areaInfoList;
    private TextView tv_city;
    private String mLocationCity;
    /**
     * Holds the node List2TreeTask picked as the current city.
     */
    private AreaNode cuttentCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView because the bound views come from the
        // inflated layout, and initView must run before initCityContent because it creates
        // mSortBaseAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_city);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
        // A caller-supplied city list skips both the location and network steps; the cast is
        // unchecked, so the extra must hold a List of AreaNode.
        if (getIntent().hasExtra("key_city_list")) {
            listCity = (List<AreaNode>) getIntent().getSerializableExtra("key_city_list");
            initCityContent();
        } else {
            getLocation();
        }
    }


    //  刷新城市列表
    private void initCityContent() {
        //将城市节点转成list<AreaInfo>作为数据源
        List<RetArea.AreaInfo> retAreaInfoArrayList = new ArrayList<>();
        // Only each node's AreaInfo goes to the adapter, in listCity order; onItemClick later
        // finds the node by comparing these same AreaInfo references.
        for (int i = 0; i < listCity.size(); i++) {
            AreaNode area = listCity.get(i);
            retAreaInfoArrayList.add(area.getInfo());
        }
        mSortBaseAdapter.setList(retAreaInfoArrayList);
        //刷新右边的导航条
        mSortSideBar.setLetters(mSortBaseAdapter.getLetters());

    }

    /**
     * Shows the loading state, then chains location and the area request.
     */
    private void getLocation() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        LocationUtils.getInstance().startLocation(this, new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(boolean success, String address, double longitude, double latitude) {
                // The address is cached whatever the value of success, and the area list is
                // requested in every case.
                CacheUtils.setLoacationCtivty(address);
                getAreaList();
            }
        });
    }


    //获取所有的城市列表
    private void getAreaList() {

        // The same mAreaElement is used in onDestroy to cancel this request while it is pending.
        ListStringRequest request = new ListStringRequest(mAreaElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type, so Gson builds
                    // RetArea.AreaInfo objects rather than maps.
                    areaInfoList = gson.fromJson(response, new TypeToken<List<RetArea.AreaInfo>>() {
                    }.getType());
                    // Grouping and linking run on a background thread; the UI is updated only in
                    // onPostExecute.
                    new List2TreeTask().execute(areaInfoList);

                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that fails to parse shows the failure state and no task is started.
                    mLoadStateView.loadDataFail();

                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, ChangeCityActivity.this);
                mLoadStateView.loadDataFail();
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Each record's type string decides both its level, 1 to 8, and which list receives a new node
     * wrapping it; the level is written into the parsed AreaInfo itself. Records of any other type
     * are dropped, and null or empty input leaves the lists unchanged.
     */
    private void traversalAndGroupList(List<RetArea.AreaInfo> areaInfoList) {
        if (areaInfoList == null || areaInfoList.isEmpty()) {
            return;
        }
        int size = areaInfoList.size();
        for (int i = 0; i < size; i++) {
            RetArea.AreaInfo areaInfo = areaInfoList.get(i);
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
     * Links every child whose pid equals a parent's id, comparing each parent against each child,
     * e.g. 30 cities and 400 districts give 12,000 checks. A child with no matching parent keeps
     * no parent; one matching two parents is added to both, and the later parent wins setParent.
     */
    private void traversalAndsetChilren(List<AreaNode> parentNodeList, List<AreaNode> childrenNodeList) {
        if (parentNodeList == null || parentNodeList.isEmpty() || childrenNodeList == null || childrenNodeList.isEmpty()) {
            return;
        }
        for (int i = 0; i < parentNodeList.size(); i++) {
            AreaNode parentNode = parentNodeList.get(i);
            for (int j = 0; j < childrenNodeList.size(); j++) {
                AreaNode childrenNode = childrenNodeList.get(j);
                if (childrenNode.getInfo().getPid().equals(parentNode.getInfo().getId())) {
                    childrenNode.setParent(parentNode);
                    parentNode.addChildNode(childrenNode);
                    LogUtils.d(TAG, "parent:" + parentNode.getInfo().getBuildName() + "child:" + childrenNode.getInfo().getBuildName());
                }
            }

        }
    }

    //区的父节点不在城市列表中时,将该父节点补充为城市,否则这些区不会显示
    private void addMunicipality() {
        //首先设置区的父节点
        setAllAreaParent();
        //拿出所有的区查看,如果其父节点不在城市列表中,则将父节点添加为城市
        List<AreaNode> municipalityList = new ArrayList<>();
        int size = listArea.size();
        for (int i = 0; i < size; i++) {
            AreaNode areaNode = listArea.get(i);
            // municipalityList stops a parent shared by several districts from being added more
            // than once; for example districts A and B under a province P that is not a city add P
            // once.
            if (areaNode.getParent() != null && !listCity.contains(areaNode.getParent()) && !municipalityList.contains(areaNode.getParent())) {
                municipalityList.add(areaNode.getParent());
                LogUtils.i(TAG, "添加城市:" + areaNode.getParent().getInfo().getBuildName());
            }
        }
        // Appended nodes go after the real cities, so their indexes follow those of the original
        // city entries.
        listCity.addAll(municipalityList);

    }


    /**
     * Matches districts against provinces and cities together, so a district hanging directly
     * under a province also gets a parent.
     */
    private void setAllAreaParent() {
        //将所有的省份和城市放到一个列表中
        List<AreaNode> parentNodeList = new ArrayList<>();
        parentNodeList.addAll(listProvince);
        parentNodeList.addAll(listCity);
        int size = listArea.size();
        int size1 = parentNodeList.size();

        for (int i = 0; i < size; i++) {
            AreaNode areaNode = listArea.get(i);
            for (int j = 0; j < size1; j++) {
                AreaNode parentNode = parentNodeList.get(j);
                LogUtils.i(TAG, "parentNode.getInfo().getBuildName():" + parentNode.getInfo().getBuildName() + ",areaNode.getInfo().getBuildName()" + areaNode.getInfo().getBuildName());
                if (areaNode.getInfo().getPid().equals(parentNode.getInfo().getId())) {
                    //设置父节点
                    areaNode.setParent(parentNode);
                    //将本身添加到父节点的children中
                    if (!parentNode.getChildren().contains(areaNode)) {
                        parentNode.addChildNode(areaNode);
                    }
                }
            }
        }
    }

    private void initTitleBar() {
        TextView titleTextView = (TextView) findViewById(R.id.tv_title);
        Button backButton = (Button) findViewById(R.id.btn_back);
        titleTextView.setText(R.string.title_select_city);
        // Back leaves without setting a result.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        mAreaElement = new BuildingCertificationElement();
    }

    private void initView() {
        tv_city = (TextView) findViewById(R.id.tv_city);
        mListView = (ListView) findViewById(R.id.list_city);
        mClearEditText = (ClearEditText) findViewById(R.id.et_search);
        mSortSideBar = (SortSideBar) findViewById(R.id.id_sidebar_city);
        mSideBarDialog = (TextView) findViewById(R.id.id_sidebar_dialog);
        mSortBaseAdapter = new SortBaseAdapter(this, mListView);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mSortBaseAdapter);
        // While a letter is touched its bubble shows and the list scrolls to it; on release the
        // bubble turns INVISIBLE, keeping its layout space.
        mSortSideBar.setOnTouchingChangedListener(new SortSideBar.OnTouchingChangedListener() {
            @Override
            public void onTouchingChanged(String letter, boolean touching) {
                if (touching) {
                    mSideBarDialog.setVisibility(View.VISIBLE);
                    mSideBarDialog.setText(letter);
                    mSortBaseAdapter.scrollToLetter(letter);
                } else {
                    mSideBarDialog.setVisibility(View.INVISIBLE);
                }
            }
        });
        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit on the trimmed text, and the side bar is rebuilt
                // from the filtered letters.
                String keywords = s.toString().trim();
                mSortBaseAdapter.searchList(keywords);
                // 刷新右边的导航条
                mSortSideBar.setLetters(mSortBaseAdapter.getLetters());
            }
        });

        // Tapping the located-city label tries to return that name as the chosen city through
        // locateCity.
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locateCity(tv_city.getText().toString());
            }
        });


    }

    /**
     * A second location request that only fills the label, separate from the one in getLocation.
     */
    private void initEvent() {
        // Cleared first so no stale text shows until the location arrives.
        tv_city.setText("");
        LocationUtils.getInstance().startLocation(this, new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(boolean success, String address, double longitude, double latitude) {


                // A null or empty address falls back to a fixed city name.
                if (address != null && !address.equals("")) {
                    tv_city.setText(address);
                } else {
                    tv_city.setText("深圳市");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops location and cancels the pending area request so no reply starts List2TreeTask
        // once the activity is being destroyed.
        LocationUtils.getInstance().stopLocation();
        MyApplication.getInstance().cancelPendingRequests(mAreaElement);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's AreaInfo is mapped back to its node by reference (==), not by name, so two
        // cities sharing a name still resolve to the one tapped.
        RetArea.AreaInfo areaInfo = (RetArea.AreaInfo) mSortBaseAdapter.getItem(position);
        if (areaInfo == null) {
            return;
        }
        int nodeIndex = -1;
        int len = listCity.size();
        for (int i = 0; i < len; i++) {
            AreaNode parentNode = listCity.get(i);
            if (areaInfo == parentNode.getInfo()) {
                nodeIndex = i;
                break;
            }
        }
        //选择城市,选择结束,以Activity.result方式返回
        Intent intent = new Intent();
        // The caller receives both the index into listCity and the node itself.
        intent.putExtra("key_city_node", nodeIndex);
        intent.putExtra("key_city_node_name", listCity.get(nodeIndex));
        setResult(RESULT_OK, intent);
        // Stores the chosen name in the cache; locateCity does not do this.
        CacheUtils.setChooseCity(listCity.get(nodeIndex).getInfo().getBuildName());
        finish();

    }

    /**
     * Returns the first city whose build name exactly equals the label text; with no match the
     * activity stays open and sets no result.
     */
    private void locateCity(String title) {
        int cityIndex = -1;
        int len = listCity.size();
        for (int i = 0; i < len; i++) {
            AreaNode parentNode = listCity.get(i);
            if (title.equals(parentNode.getInfo().getBuildName())) {
                cityIndex = i;
                break;
            }
        }
        if (cityIndex == -1) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_city_node", cityIndex);
        intent.putExtra("key_city_node_name", listCity.get(cityIndex));
        // Unlike onItemClick, this result also carries the name under key_city_name.
        intent.putExtra("key_city_name", title);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Builds the area tree off the main thread and yields the node chosen as current city, or null
     * when there are no cities.
     */
    private class List2TreeTask extends AsyncTask<List<RetArea.AreaInfo>, Void, AreaNode> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AreaNode doInBackground(List<RetArea.AreaInfo>... list) {
            List<RetArea.AreaInfo> areaInfoList = list[0];
            //清除上次的缓存
            listCountry.clear();
            listProvince.clear();
            listCity.clear();
            listArea.clear();
            listProject.clear();
            listBuildingStage.clear();
            listBuilding.clear();
            listOwneShip.clear();
            //对所有的区域分组
            traversalAndGroupList(areaInfoList);

            //依次设置其父节点
            traversalAndsetChilren(listCountry, listProvince);
            // Each call links only two adjacent levels, top-down; a district whose pid points at a
            // province gets no parent here and is handled by addMunicipality.
            traversalAndsetChilren(listProvince, listCity);
            traversalAndsetChilren(listCity, listArea);
            traversalAndsetChilren(listArea, listProject);
            traversalAndsetChilren(listProject, listBuildingStage);
            traversalAndsetChilren(listBuildingStage, listBuilding);
            traversalAndsetChilren(listBuilding, listOwneShip);

            // Must follow the linking passes, because it reads the districts' parents and the
            // final listCity.
            addMunicipality();

            //获取当前城市
            if (listCity == null || listCity.isEmpty()) {
                // A null result makes onPostExecute show the failure state.
                return null;
            }
            //首先按定位城市匹配
            if (!TextUtils.isEmpty(mLocationCity)) {
                for (AreaNode areaNode : listCity) {
                    if (areaNode != null && areaNode.getInfo() != null) {
                        if (mLocationCity.equals(areaNode.getInfo().getBuildName())) {
                            return areaNode;
                        }
                    }
                }
                return listCity.get(0);
            }
            //其次判断用户选择的项目所属城市
            if (!TextUtils.isEmpty(CacheUtils.getProjectName())) {
                for (AreaNode areaNode : listCity) {
                    if (areaNode != null && areaNode.getInfo() != null) {
                        List<AreaNode> childAreaNodeList = areaNode.getChildren();
                        for (AreaNode childAreaNode : childAreaNodeList) {
                            List<AreaNode> areaNodes = childAreaNode.getChildren();
                            for (AreaNode node : areaNodes) {
                                if (CacheUtils.getProjectName().equals(node.getInfo().getBuildName())) {
                                    return areaNode;
                                }
                            }

                        }
                    }
                }
            }
            // With no match the first city in listCity is used.
            return listCity.get(0);
        }

        @Override
        protected void onPostExecute(AreaNode aBoolean) {
            super.onPostExecute(aBoolean);
            // Null means no cities were built, so the failure view replaces the list container.
            if (aBoolean == null) {
                mLoadStateView.loadDataFail();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUIContainer);
            } else {
                if (listCity.size() < 1) {
                    mLoadStateView.loadEmptyCity();
                    ViewUtil.visiable(mLoadStateView);
                    ViewUtil.gone(mUIContainer);
                    return;
                }
                // The list is filled only on success, after which the loading view is hidden and
                // the container shown.
                cuttentCity = aBoolean;
                initCityContent();
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUIContainer);

            }
        }
    }

}
