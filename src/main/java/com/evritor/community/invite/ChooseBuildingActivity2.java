/*
 * Loads a flat list of area records from the server through Volley and shows, for one city at a
 * time, that city's projects and their stages so the user can pick them. After Gson parses the
 * response, List2TreeTask sorts the records by type code into eight level lists and links each
 * record to its parent by pid and id. It then adds cities derived from districts and picks the
 * first city. GetBuildingByCityTask flattens that city's projects and stages into the adapter's
 * row list. Row taps open detail, company or city screens, and their results are passed back to
 * this activity's caller with setResult. The level lists, areaInfoList, cuttentCity and
 * isSetChildren are shared between the UI thread and the AsyncTasks, and the city picker only has
 * data after List2TreeTask has filled listCity.
 */
package com.evritor.community.invite;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ChooseBuildingDetailRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.code.ChooseCompanyActivity;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.data.RetArea.AreaInfo;
import com.evritor.community.download.BuildingCertificationElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
import com.module.oplus.R2;

import java.util.ArrayList;
import java.util.List;

public class ChooseBuildingActivity2 extends BaseSwipBackAppCompatActivity {

    private final String TAG = "ChooseBuildingActivity";

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.btn_drop_down)
    Button btnDropDown;
    @BindView(R2.id.btn_back)
    Button btnBack;
    @BindView(R2.id.btn_more)
    Button btnMore;


    @BindView(R2.id.recycler_view_role)
    RecyclerView mRecyclerView;
    /**
     * Created in initView before initEvent registers its listeners. It holds the flat project and
     * stage rows produced by combineBuildings and reports the selected nodes and the single or
     * multiple choice mode.
     */
    private ChooseBuildingRecyclerViewAdapter2 mAdapter;


    @BindView(R2.id.base_recyclerview_empty_item_loadstateview)
    LoadStateView mLoadStateView;
    @BindView(R2.id.ll_ui_container)
    LinearLayout mUiContainer;

    @BindView(R2.id.btn_confirm)
    Button btnConfirm;

    /**
     * Set to true while CheckChildTask is filling a tapped node's children, so single-choice row
     * taps are ignored until its onPostExecute resets the flag and opens the detail screen.
     */
    private boolean isSetChildren = false;


    /**
     * Holds the launching intent; it is read only in initData.
     */
    private Intent getIntent;

    /**
     * Stays null when the launching intent lacks the extra. The value "UIT002" sends row taps to
     * the company picker, and any value is passed on to the detail screens.
     */
    private String chooseBuildingTypeStaff;

    // 解析出来的数组
    private List<AreaNode> listCountry = new ArrayList<AreaNode>();
    /**
     * Each of these lists and listCountry holds the nodes of one type code, OBT001 to OBT008,
     * filled by traversalAndGroupList. List2TreeTask clears them before each rebuild, and later
     * steps link nodes across them by pid and id.
     */
    private List<AreaNode> listProvince = new ArrayList<AreaNode>();
    private List<AreaNode> listCity = new ArrayList<AreaNode>();
    private List<AreaNode> listArea = new ArrayList<AreaNode>();
    private List<AreaNode> listProject = new ArrayList<AreaNode>();
    private List<AreaNode> listBuildingStage = new ArrayList<AreaNode>();
    private List<AreaNode> listBuilding = new ArrayList<AreaNode>();
    private List<AreaNode> listOwneShip = new ArrayList<AreaNode>();

    /**
     * The city whose projects are listed. List2TreeTask sets it to listCity's first entry, a
     * city-picker result replaces it, and it is sent to the picker as the current choice.
     */
    private AreaNode cuttentCity;

    /**
     * One request element reused for every load. getBuildingCertificationList sets the token and
     * version again before each request.
     */
    private BuildingCertificationElement mBuildingCertificationElement;
    /**
     * Raw records from the last successful parse. They are kept because CheckChildTask searches
     * them for the children of a tapped node that has none linked yet.
     */
    private List<RetArea.AreaInfo> areaInfoList;

    /**
     * The app's versionName, sent with each request. It stays null if the package lookup throws.
     */
    private String version;

    /**
     * The order matters: views are bound before initView uses them, initData creates the request
     * element and version before getBuildingCertificationList sends them, and initEvent needs the
     * adapter that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        getBuildingCertificationList();
    }

    private void initData() {
        getIntent = getIntent();
        if (getIntent.hasExtra("key_type_staff_choose_building")) {
            chooseBuildingTypeStaff = getIntent.getStringExtra("key_type_staff_choose_building");
        }
        mBuildingCertificationElement = new BuildingCertificationElement();
        try {
            String pkName = this.getPackageName();
            // Reads versionName for this app's own package with flags 0. A NameNotFoundException
            // leaves version null and loading continues.
            version = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        ViewUtil.visiable(btnBack);
        // A placeholder title. List2TreeTask replaces it with the first city's name, or with a
        // no-city message.
        tvTitle.setText("深圳市");
        btnMore.setText("选择");
        // Confirm stays disabled until the adapter's callback reports a non-empty selection.
        btnConfirm.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ChooseBuildingRecyclerViewAdapter2();
        mRecyclerView.setAdapter(mAdapter);

        ViewUtil.visiable(btnMore);
    }

    @OnClick(R2.id.btn_back)
    public void back() {
        finish();
    }

    /**
     * 选择城市
     */
    @OnClick(R2.id.tv_title)
    public void choseCity() {
        // Drops the tap if it comes too soon after an earlier one, so the city picker is not
        // opened twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // listCity is empty until List2TreeTask has grouped the records, or when the data has no
        // city, and a tap then does nothing.
        if (listCity == null || listCity.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, ChooseCtiyActivity2.class);
        // Wraps the whole city list as the children of a new parent node so it fits in one
        // serializable extra. The choice comes back under "result_select_city" with request code
        // 1.
        AreaNode parent = new AreaNode();
        parent.setChildren(listCity);
        intent.putExtra("key_list_choose_city", parent);
        intent.putExtra("key_current_choose_city", cuttentCity);
        startActivityForResult(intent, 1);
    }

    @OnClick(R2.id.btn_confirm)
    public void saveSelectedList() {
        List<AreaNode> selectedBuildingList = mAdapter.getSelectedNodeList();
        // With nothing selected the tap does nothing and the activity stays open.
        if (selectedBuildingList.isEmpty()) {
            return;
        }
        // CaculateSelectAreaNumTask collects the children of the selected nodes off the UI thread,
        // then returns them with result code 3.
        new CaculateSelectAreaNumTask().execute(selectedBuildingList);
    }


    @OnClick(R2.id.base_recyclerview_empty_item_loadstateview)
    public void reload() {
        // Skipped while a load is running, so a tap on the load-state view cannot queue a second
        // request.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getBuildingCertificationList();
    }


    @OnClick(R2.id.btn_more)
    public void changeChoiceType() {
        // Switches the adapter to multiple choice, hides the button that started it and shows
        // the confirm button.
        ViewUtil.gone(btnMore);
        ViewUtil.visiable(btnConfirm);
        // Nothing in this activity switches multiple choice off again, so btnMore stays hidden
        // until the activity is recreated.
        mAdapter.setMultipleChoice(true);
    }

    private void initEvent() {
        // Each row view carries its AreaNode as the view tag, and this listener reads it back.
        mAdapter.setLookBuildingOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // In multiple-choice mode a tap here returns at once: the tapped node's info goes
                // back under "AREAINFO" with result code 10. A missing tag sends a null extra.
                if (mAdapter.isMultipleChoice()) {

                    AreaNode selectBuilding = (AreaNode) view.getTag();
                    Intent intent = new Intent();
                    intent.putExtra("AREAINFO", selectBuilding != null ? selectBuilding.getInfo() : null);
                    ChooseBuildingActivity2.this.setResult(10, intent);
                    finish();
                    return;
                }
                if (isSetChildren) {
                    return;
                }

                AreaNode selectBuilding = (AreaNode) view.getTag();
                // For "UIT002" the tapped node goes to the company picker with request code 2, and
                // its "ENTERPRISE" result is passed on in onActivityResult.
                if ("UIT002".equals(chooseBuildingTypeStaff)) {//选择公司
                    Intent intent = new Intent(ChooseBuildingActivity2.this, ChooseCompanyActivity.class);
                    intent.putExtra("CODE", chooseBuildingTypeStaff);
                    intent.putExtra("key_parent_choose_company", selectBuilding);
                    startActivityForResult(intent, 2);
                } else {
                    // Nodes loaded from the tree usually already have children. A childless node
                    // first gets children built from areaInfoList by CheckChildTask, which then
                    // opens the same detail screen with request code 0.
                    if (selectBuilding.getChildren().isEmpty()) {
                        new CheckChildTask().execute(selectBuilding);
                    } else {
                        Intent intent = new Intent(ChooseBuildingActivity2.this, ChooseBuildingDetailActivity2.class);
                        intent.putExtra("key_parent_choose_building", selectBuilding);
                        intent.putExtra("key_type_staff_choose_building", chooseBuildingTypeStaff);
                        startActivityForResult(intent, 0);
                    }
                }
            }
        });
        mAdapter.setAddOrDeleteCallBackListener(new ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener() {

            // Receives whether the selection is now empty and enables confirm only when it is not.
            @Override
            public void refreshConfimButton(boolean empty) {
                if (empty) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that finishes without an intent is ignored, and this activity stays open.
        if (data == null) {
            return;
        }
        // The extras are checked in a fixed order and only the first match acts. PROPERTY and
        // ENTERPRISE finish with code 1, result_selected_building with code 3, and a code-10 reply
        // to request 0 is passed on with code 10. A city result reloads the list here instead of
        // finishing.
        if (data.hasExtra("PROPERTY")) {
            this.setResult(1, data);
            finish();
        } else if (data.hasExtra("result_select_city")) {
            AreaNode selectCity = (AreaNode) data.getSerializableExtra("result_select_city");
            // Compares the ids with equals, so picking the city already shown does nothing. Both
            // nodes' info and the selected id must be non-null.
            if (!selectCity.getInfo().getId().equals(cuttentCity.getInfo().getId())) {
                this.cuttentCity = selectCity;

                // Hides the current rows at once so the old city's projects are not shown under
                // the new title while GetBuildingByCityTask runs.
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);

                tvTitle.setText(cuttentCity.getInfo().getBuildName());
                new GetBuildingByCityTask().execute(cuttentCity);
            }
        } else if (data.hasExtra("result_selected_building")) {
            this.setResult(3, data);
            finish();
        } else if (data.hasExtra("ENTERPRISE")) {
            this.setResult(1, data);
            finish();
        } else if (requestCode == 0 && resultCode == 10) {
            this.setResult(10, data);
            this.finish();
        }

    }


    private void getBuildingCertificationList() {
        // The loading state is what reload checks, so it is set before the request is queued.
        mLoadStateView.loading();
        mBuildingCertificationElement.setFixedParams(CacheUtils.getToken());
        mBuildingCertificationElement.setVersion(version);
        // Volley calls these listeners on the main thread. The response body is parsed there and
        // the tree is built in List2TreeTask.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mBuildingCertificationElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // A TypeToken for List<AreaInfo> gives Gson the element type. A body of JSON
                    // null gives a null list, which reaches List2TreeTask, leaves every level list
                    // empty and ends in the no-city failure state.
                    areaInfoList = gson.fromJson(response, new TypeToken<List<AreaInfo>>() {
                    }.getType());
                    new List2TreeTask().execute(areaInfoList);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only a parse exception lands here; errors in List2TreeTask do not.
                    mLoadStateView.loadDataFail();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are reported through VolleyErrorHelper, and the
                // load-state view then offers reloading.
                VolleyErrorHelper.handleError(error, ChooseBuildingActivity2.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }


    /**
     * 解析扁平数据
     *
     * @param list
     */
    private void traversalAndGroupList(List<AreaInfo> list) {
        // Null or empty input adds nothing. The lists are only appended to, so List2TreeTask
        // clears them before calling this.
        if (list == null || list.isEmpty()) {
            return;
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            AreaInfo areaInfo = list.get(i);

            // The type code fixes both the level and the target list: for example a record with
            // type "OBT003" gets level 3 and goes into listCity. Records with any other type, or a
            // null type, are dropped.
            if ("OBT001".equals(areaInfo.getType())) {//国家
                areaInfo.setLevel(1);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listCountry.add(areaNode);
                LogUtils.i(TAG, "增加国家:" + areaInfo.getBuildName());
            } else if ("OBT002".equals(areaInfo.getType())) {//省份
                areaInfo.setLevel(2);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listProvince.add(areaNode);
                LogUtils.i(TAG, "增加省份:" + areaInfo.getBuildName());
            } else if ("OBT003".equals(areaInfo.getType())) {//城市
                areaInfo.setLevel(3);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listCity.add(areaNode);
                LogUtils.i(TAG, "增加城市:" + areaInfo.getBuildName());

            } else if ("OBT004".equals(areaInfo.getType())) {//区
                areaInfo.setLevel(4);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listArea.add(areaNode);
                LogUtils.i(TAG, "增加区:" + areaInfo.getBuildName());

            } else if ("OBT005".equals(areaInfo.getType())) {//项目
                areaInfo.setLevel(5);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listProject.add(areaNode);
                LogUtils.i(TAG, "增加项目:" + areaInfo.getBuildName());

            } else if ("OBT006".equals(areaInfo.getType())) {//分期
                areaInfo.setLevel(6);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listBuildingStage.add(areaNode);
                LogUtils.i(TAG, "增加分期:" + areaInfo.getBuildName());

            } else if ("OBT007".equals(areaInfo.getType())) { //建造物
                areaInfo.setLevel(7);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listBuilding.add(areaNode);
                LogUtils.i(TAG, "增加建造物:" + areaInfo.getBuildName());

            } else if ("OBT008".equals(areaInfo.getType())) { //业权单位
                areaInfo.setLevel(8);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listOwneShip.add(areaNode);
                LogUtils.i(TAG, "增加业权单位:" + areaInfo.getBuildName());

            }
        }
    }


    /**
     * Links every child whose pid equals a parent's id, setting both parent and child sides. A
     * check against every parent makes the cost parents times children. A child matching no parent
     * keeps no parent, and an empty list on either side changes nothing.
     */
    private void traversalAndsetChilren(List<AreaNode> parentList, List<AreaNode> childList) {
        if (parentList == null || parentList.isEmpty() || childList == null || childList.isEmpty()) {
            return;
        }

        int parentSize = parentList.size();

        for (int i = 0; i < parentSize; i++) {
            AreaNode parent = parentList.get(i);

            int childSize = childList.size();

            for (int j = 0; j < childSize; j++) {
                AreaNode child = childList.get(j);

                // Each child's pid must be non-null here. A null parent id just fails to match.
                if (child.getInfo().getPid().equals(parent.getInfo().getId())) {
                    child.setParent(parent);
                    parent.addChildNode(child);
                    LogUtils.d(TAG, "parent:" + parent.getInfo().getBuildName() + "child:" + child.getInfo().getBuildName());
                }
            }
        }
    }

    /**
     * 给所有的区抽出上级城市，并将这些城市去重后加入到城市列表中
     */
    private void addMunicipality() {
        // setAllAreaParent runs first so districts whose pid points at a province, not a city,
        // also get a parent.
        setAllAreaParent();
        List<AreaNode> tempCityList = new ArrayList<AreaNode>();

        int size = listArea.size();

        for (int i = 0; i < size; i++) {
            AreaNode areaNode = listArea.get(i);

            //当从区中分离的城市，在现有的城市列表中能找到时，不加入到这个分离出来的城市列表中，已保证城市列表的不重复
            if (areaNode.getParent() == null || listCity.contains(areaNode.getParent()) || tempCityList.contains(areaNode.getParent())) {
                continue;
            }
            tempCityList.add(areaNode.getParent());
            LogUtils.i(TAG, "添加城市:" + areaNode.getParent().getInfo().getBuildName());
        }
        // For example, a district with pid P1, where P1 is a province id with no city record under
        // it, adds the P1 node to listCity. The province then appears in the picker like a city.
        // The derived entries come after the real cities, so listCity's first entry stays a real
        // city when one exists.
        this.listCity.addAll(tempCityList);

    }

    /**
     * 对的区级别设置上级城市
     */
    private void setAllAreaParent() {

        // Provinces come first and cities after them. If a district's pid matched both, the later
        // city match would overwrite the parent set earlier.
        List<AreaNode> parentList = new ArrayList<AreaNode>();
        parentList.addAll(listProvince);
        parentList.addAll(listCity);

        int sizeArea = listArea.size();
        int sizeParent = parentList.size();
        for (int i = 0; i < sizeArea; i++) {
            AreaNode areaNode = listArea.get(i);

            for (int j = 0; j < sizeParent; j++) {
                AreaNode parentNode = parentList.get(j);
                LogUtils.i(TAG, "parentNode.getInfo().getBuildName():" + parentNode.getInfo().getBuildName() + ",areaNode.getInfo().getBuildName()" + areaNode.getInfo().getBuildName());
                if (areaNode.getInfo().getPid().equals(parentNode.getInfo().getId())) {//Pid相同说明就是该区的父级城市。
                    areaNode.setParent(parentNode);
                    // traversalAndsetChilren has already linked districts under their cities, so
                    // this check stops the same district from being added twice. contains relies
                    // on AreaNode's equals.
                    if (parentNode.getChildren().contains(areaNode)) {
                        continue;
                    }
                    parentNode.addChildNode(areaNode);

                }
            }
        }
    }


    /**
     * 获取省份列表
     *
     * @param list
     * @return
     */
    private List<AreaNode> getProviceList(List<AreaInfo> list) {
        // Roots are records with a null or empty pid. Each is given level 1 and wrapped in a new
        // node, and null comes back for null or empty input.
        LogUtils.i(TAG, "----------------level: 1 ----------------------");
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<AreaNode> rootList = new ArrayList<AreaNode>();
        for (int i = 0; i < list.size(); i++) {
            AreaInfo areaInfo = list.get(i);
            if (TextUtils.isEmpty(areaInfo.getPid())) {
                areaInfo.setLevel(1);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                rootList.add(areaNode);
                LogUtils.d(TAG, "parent:" + areaInfo.getBuildName() + "child:" + areaInfo.getBuildName());
            }
        }
        return rootList;
    }


    /**
     * 获取城市树中可用的城市
     *
     * @param rootParent
     * @param list
     * @return
     */
    private List<AreaNode> getCityChildList(AreaNode rootParent, List<AreaInfo> list) {
        // Wraps each record whose pid equals the root's id in a new node and adds it under the
        // root. The new nodes' parent is not set, and each call makes new nodes again.
        if (list == null || list.isEmpty() || rootParent == null) {
            return null;
        }
        List<AreaNode> cities = new ArrayList<AreaNode>();
        int sizeProvice = list.size();
        for (int i = 0; i < sizeProvice; i++) {
            AreaInfo areaInfo = list.get(i);
            if (areaInfo.getPid().equals(rootParent.getInfo().getId())) {
                AreaNode city = new AreaNode();
                city.setInfo(areaInfo);
                rootParent.addChildNode(city);
                cities.add(city);
                LogUtils.d(TAG, "parent:" + rootParent.getInfo().getBuildName() + "child:" + areaInfo.getBuildName() + ",setLevel:" + areaInfo.getLevel());
            }
        }
        return cities;


    }

    /**
     * 获取子列表
     *
     * @param rootParent
     * @param list
     * @return
     */
    private List<AreaNode> getChildList(AreaNode rootParent, List<AreaInfo> list) {
        // Used by CheckChildTask. It builds new, childless nodes from the raw records and does not
        // set their parent. The result lists them in record order and is null when the list is
        // null or empty or the root is null.
        if (list == null || list.isEmpty() || rootParent == null) {
            return null;
        }
        List<AreaNode> cities = new ArrayList<AreaNode>();
        int sizeProvice = list.size();
        for (int i = 0; i < sizeProvice; i++) {
            AreaInfo areaInfo = list.get(i);
            if (areaInfo.getPid().equals(rootParent.getInfo().getId())) {
                AreaNode city = new AreaNode();
                city.setInfo(areaInfo);
                rootParent.addChildNode(city);
                cities.add(city);
                LogUtils.d(TAG, "parent:" + rootParent.getInfo().getBuildName() + "child:" + areaInfo.getBuildName() + ",Level:" + rootParent.getInfo().getLevel());
            }
        }
        return cities;


    }


    /**
     * 获取子级列表
     *
     * @param parentList
     * @param list
     * @return
     */
    private List<AreaNode> getChildList(List<AreaNode> parentList, List<AreaInfo> list) {
        // Same matching as the single-root version, repeated for each parent. The result is
        // grouped by parent in parentList order, then by record order.
        if (list == null || list.isEmpty() || parentList == null || parentList.isEmpty()) {
            return null;
        }
        List<AreaNode> cities = new ArrayList<AreaNode>();
        int sizeParent = parentList.size();
        int sizeInfo = list.size();
        for (int i = 0; i < sizeParent; i++) {
            AreaNode rootParent = parentList.get(i);
            for (int j = 0; j < sizeInfo; j++) {
                AreaInfo areaInfo = list.get(j);
                if (areaInfo.getPid().equals(rootParent.getInfo().getId())) {
                    AreaNode city = new AreaNode();
                    city.setInfo(areaInfo);
                    rootParent.addChildNode(city);
                    cities.add(city);
                    LogUtils.i(TAG, "----------------level:" + areaInfo.getLevel() + "----------------------");
                    LogUtils.d(TAG, "parent:" + rootParent.getInfo().getBuildName() + "child:" + areaInfo.getBuildName());
                }
            }
        }
        return cities;
    }


    /**
     * 在城市树中 ，获取子级列表
     *
     * @param rootParent
     * @param allChildList
     * @return
     */
    private List<AreaNode> getChildNodeList(AreaNode rootParent, List<AreaNode> allChildList) {
        // Links nodes that already exist instead of creating new ones, and does not clear the
        // root's current children first.
        if (allChildList == null || allChildList.isEmpty() || rootParent == null) {
            return null;
        }
        List<AreaNode> cities = new ArrayList<AreaNode>();

        int sizeInfo = allChildList.size();

        for (int j = 0; j < sizeInfo; j++) {
            AreaNode areaNode = allChildList.get(j);
            if (areaNode.getInfo().getPid().equals(rootParent.getInfo().getId())) {
                rootParent.addChildNode(areaNode);
                cities.add(areaNode);
                LogUtils.d(TAG, "parent:" + rootParent.getInfo().getBuildName() + "child:" + areaNode.getInfo().getBuildName() + ",parent,Level:" + rootParent.getInfo().getLevel());

            }
        }

        return cities;

    }


    /**
     * 在城市树中 ，获取子级列表
     *
     * @param parentList
     * @param allChildList
     * @return
     */
    private List<AreaNode> getChildNodeList(List<AreaNode> parentList, List<AreaNode> allChildList) {
        // For example, parents A (id 5) and B (id 6) with children whose pids are 6, 5 and 6 give
        // A [c2] and B [c1, c3], and the result is [c2, c1, c3].
        if (allChildList == null || allChildList.isEmpty() || parentList == null || parentList.isEmpty()) {
            return null;
        }
        List<AreaNode> cities = new ArrayList<AreaNode>();
        int sizeParent = parentList.size();

        int sizeInfo = allChildList.size();
        for (int i = 0; i < sizeParent; i++) {
            AreaNode areaNode = parentList.get(i);
            // Clears old links first because GetBuildingByCityTask calls this again on each city
            // switch. Without it the children from earlier runs, including copied stages, would
            // pile up.
            areaNode.getChildren().clear();
            for (int j = 0; j < sizeInfo; j++) {
                AreaNode childAreaNode = allChildList.get(j);
                LogUtils.i(TAG, "----------------level:" + childAreaNode.getInfo().getLevel() + "----------------------");
                if (childAreaNode.getInfo().getPid().equals(areaNode.getInfo().getId())) {
                    areaNode.addChildNode(childAreaNode);
                    cities.add(childAreaNode);
                    LogUtils.i(TAG, "parent:" + areaNode.getInfo().getBuildName());
                    LogUtils.d(TAG, "增加+++++child:" + childAreaNode.getInfo().getBuildName());

                } else {

                    LogUtils.i(TAG, "parent:" + areaNode.getInfo().getBuildName());
                    LogUtils.d(TAG, "跳过----child:" + childAreaNode.getInfo().getBuildName());
                }
            }
        }

        return cities;

    }


    /**
     * Builds the adapter's flat row order: each parent, then either a copy of it one level lower
     * if it has no children, then its matches from childList in list order. For example, project P
     * (id 9) with stages S1 and S2 gives [P, S1, S2].
     */
    private List<AreaNode> combineBuildings(List<AreaNode> parentList, List<AreaNode> childList) {
        if (parentList == null || parentList.isEmpty()) {
            return null;
        }
        int sizeParent = parentList.size();
        List<AreaNode> list = new ArrayList<AreaNode>();
        for (int i = 0; i < sizeParent; ++i) {
            AreaNode areaNodeParent = parentList.get(i);
            list.add(areaNodeParent);
            LogUtils.d(TAG, "增加parent:" + areaNodeParent.getInfo().getBuildName());
            if (areaNodeParent.getChildren().isEmpty()) {
                AreaNode addChild = new AreaNode();
                AreaInfo areaInfo = new AreaInfo();
                // The copy keeps the parent's id, code, name and pid, and only its level moves
                // down one step.
                areaInfo.setLevel(areaNodeParent.getInfo().getLevel() + 1);
                areaInfo.setId(areaNodeParent.getInfo().getId());
                areaInfo.setBuildCode(areaNodeParent.getInfo().getBuildCode());
                areaInfo.setBuildName(areaNodeParent.getInfo().getBuildName());
                areaInfo.setPid(areaNodeParent.getInfo().getPid());
                addChild.setInfo(areaInfo);
                list.add(addChild);
                LogUtils.d(TAG, "children.isempty(),手动增加child:" + areaNodeParent.getInfo().getBuildName());
            }
            if (childList != null && !childList.isEmpty()) {
                int sizechild = childList.size();
                for (int j = 0; j < sizechild; j++) {
                    AreaNode child = childList.get(j);
                    if (child.getInfo().getPid().equals(areaNodeParent.getInfo().getId())) {
                        list.add(child);
                        LogUtils.d(TAG, "数据组装,增加++++child:" + child.getInfo().getBuildName() + ",parent:" + areaNodeParent.getInfo().getBuildName());
                    } else {

                        LogUtils.d(TAG, "数据组装,跳过----child:" + child.getInfo().getBuildName() + ",parent:" + areaNodeParent.getInfo().getBuildName());
                    }
                }
            }
        }
        return list;

    }


    /**
     * Runs for one city at a time: it relinks projects under the city's children, then stages
     * under those projects and buildings under the stages, and hands the flat project and stage
     * rows to the adapter.
     */
    private class GetBuildingByCityTask extends AsyncTask<AreaNode, Void, List<AreaNode>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ViewUtil.gone(mUiContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
        }

        @Override
        protected List<AreaNode> doInBackground(AreaNode... cuttentCities) {

            List<AreaNode> cityChildList = cuttentCities[0].getChildren();
            // The city's children are usually districts. Projects are matched only one level below
            // them, so null comes back and the empty state shows when there are none or
            // listProject is empty.
            List<AreaNode> projectChildList = ChooseBuildingActivity2.this.getChildNodeList(cityChildList, listProject);
            if (projectChildList == null) {
                return null;
            }
            List<AreaNode> buildingStageList = ChooseBuildingActivity2.this.getChildNodeList(projectChildList, listBuildingStage);

            if (buildingStageList == null) {
                buildingStageList = new ArrayList<AreaNode>();
            }
            int sizeProject = projectChildList.size();
            for (int i = 0; i < sizeProject; i++) {
                AreaNode mProjcetNode = projectChildList.get(i);
                List<AreaNode> stageChildren = mProjcetNode.getChildren();
                // A project without stages gets a copy of itself as its only stage, with pid and
                // id both set to the project's id. The next call then links any buildings whose
                // pid is the project id under that copy, so every project row has a stage row to
                // select.
                if (stageChildren.isEmpty()) {
                    // 项目下没有分期时，复制项目自身作为分期
                    AreaNode addChild = new AreaNode();
                    AreaInfo areaInfo = new AreaInfo();
                    areaInfo.setLevel(mProjcetNode.getInfo().getLevel() + 1);
                    areaInfo.setId(mProjcetNode.getInfo().getId());
                    areaInfo.setBuildCode(mProjcetNode.getInfo().getBuildCode());
                    areaInfo.setBuildName(mProjcetNode.getInfo().getBuildName());
                    areaInfo.setPid(mProjcetNode.getInfo().getId());
                    addChild.setInfo(areaInfo);
                    buildingStageList.add(addChild);
                    mProjcetNode.addChildNode(addChild);
                    LogUtils.i(TAG, "拷贝自己:" + addChild.getInfo().getBuildName());
                } else {
                    buildingStageList.addAll(mProjcetNode.getChildren());
                }
            }
            // Only the linking matters here: the buildings become the stages' children, which
            // CaculateSelectAreaNumTask later collects.
            ChooseBuildingActivity2.this.getChildNodeList(buildingStageList, listBuilding);

            // Every project has at least one child by now, so combineBuildings makes no copies of
            // its own in this flow.
            return combineBuildings(projectChildList, buildingStageList);
        }

        @Override
        protected void onPostExecute(List<AreaNode> list) {
            super.onPostExecute(list);
            // The container stays hidden, so the previous city's rows are not shown under the new
            // title.
            if (list == null || list.isEmpty()) {
                mLoadStateView.loadEmptyBuilding();
                return;
            }
            mAdapter.setList(list);
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(mUiContainer);
        }
    }

    /**
     * Fills in the children of a tapped node that has none, then opens the detail screen for it.
     */
    private class CheckChildTask extends AsyncTask<AreaNode, Void, AreaNode> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isSetChildren = true;
            LogUtils.i(TAG, "CheckChildTask.excute");
        }

        @Override
        protected AreaNode doInBackground(AreaNode... areaNodes) {

            AreaNode selectBuilding = areaNodes[0];
            // The return value is not needed, because the matching records are added under
            // selectBuilding itself. If areaInfoList is null the node stays childless and the
            // detail screen still opens.
            ChooseBuildingActivity2.this.getChildList(selectBuilding, areaInfoList);

            return selectBuilding;
        }

        @Override
        protected void onPostExecute(AreaNode areaNode) {
            super.onPostExecute(areaNode);
            isSetChildren = false;
            Intent intent = new Intent(ChooseBuildingActivity2.this, ChooseBuildingDetailActivity2.class);
            intent.putExtra("key_parent_choose_building", areaNode);
            intent.putExtra("key_type_staff_choose_building", chooseBuildingTypeStaff);
            startActivityForResult(intent, 0);
        }
    }


    /**
     * Turns the selected stage rows into their combined children, usually buildings, and returns
     * them to the caller.
     */
    private class CaculateSelectAreaNumTask extends AsyncTask<List<AreaNode>, Void, List<AreaNode>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Blocks a second confirm tap while the task runs. It is never reset, because the
            // activity finishes in onPostExecute.
            btnConfirm.setClickable(false);
        }

        @Override
        protected List<AreaNode> doInBackground(List<AreaNode>... params) {
            List<AreaNode> selectedList = params[0];
            List<AreaNode> _list = new ArrayList<AreaNode>();
            for (int i = 0; i < selectedList.size(); ++i) {
                // Keeps selection order and repeats, so a node reached through two selected
                // parents appears twice.
                _list.addAll(selectedList.get(i).getChildren());
            }
            return _list;
        }

        @Override
        protected void onPostExecute(List<AreaNode> list) {
            super.onPostExecute(list);
            Intent intent = new Intent();
            AreaNode areaNode = new AreaNode();
            areaNode.setChildren(list);
            // Uses the same key and result code 3 as a result passed on from the detail screens in
            // onActivityResult.
            intent.putExtra("result_selected_building", areaNode);
            ChooseBuildingActivity2.this.setResult(3, intent);
            finish();

        }
    }

    private class List2TreeTask extends AsyncTask<List<AreaInfo>, Void, AreaNode> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AreaNode doInBackground(List<AreaInfo>... params) {
            List<AreaInfo> dataList = params[0];
            // Clearing first stops a reload from appending a second copy of every node, since
            // traversalAndGroupList only appends.
            ChooseBuildingActivity2.this.listCountry.clear();
            ChooseBuildingActivity2.this.listProvince.clear();
            ChooseBuildingActivity2.this.listCity.clear();
            ChooseBuildingActivity2.this.listArea.clear();
            ChooseBuildingActivity2.this.listProject.clear();
            ChooseBuildingActivity2.this.listBuildingStage.clear();
            ChooseBuildingActivity2.this.listBuilding.clear();
            ChooseBuildingActivity2.this.listOwneShip.clear();
            //先将数据进行分类到各个列表中
            ChooseBuildingActivity2.this.traversalAndGroupList(dataList);
            //再根据分类的列表中的id与pid来组合各级数据并建立层级关系。
            ChooseBuildingActivity2.this.traversalAndsetChilren(ChooseBuildingActivity2.this.listCountry, ChooseBuildingActivity2.this.listProvince);
            ChooseBuildingActivity2.this.traversalAndsetChilren(ChooseBuildingActivity2.this.listProvince, ChooseBuildingActivity2.this.listCity);
            ChooseBuildingActivity2.this.traversalAndsetChilren(ChooseBuildingActivity2.this.listCity, ChooseBuildingActivity2.this.listArea);
            ChooseBuildingActivity2.this.traversalAndsetChilren(ChooseBuildingActivity2.this.listArea, ChooseBuildingActivity2.this.listProject);
            ChooseBuildingActivity2.this.traversalAndsetChilren(ChooseBuildingActivity2.this.listProject, ChooseBuildingActivity2.this.listBuildingStage);
            ChooseBuildingActivity2.this.traversalAndsetChilren(ChooseBuildingActivity2.this.listBuildingStage, ChooseBuildingActivity2.this.listBuilding);
            // Only neighboring levels are paired, so a record whose parent is two levels up, such
            // as a project directly under a city, is not linked in this pass.
            ChooseBuildingActivity2.this.traversalAndsetChilren(ChooseBuildingActivity2.this.listBuilding, ChooseBuildingActivity2.this.listOwneShip);

            // 获取城市（根据区抽出城市）
            ChooseBuildingActivity2.this.addMunicipality();
            // listCity is never null here. The null return for an empty list tells onPostExecute
            // to show the no-city state.
            if (ChooseBuildingActivity2.this.listCity == null || ChooseBuildingActivity2.this.listCity.isEmpty()) {
                return null;
            }
            // Real cities keep the server's record order and derived ones follow, so the first
            // real city in the response becomes the default.
            return ChooseBuildingActivity2.this.listCity.get(0);
        }

        @Override
        protected void onPostExecute(AreaNode cuttentCity) {
            super.onPostExecute(cuttentCity);
            // With no city at all, the title shows a no-city message, the load-state view offers
            // reloading and a toast reports the failure.
            if (cuttentCity == null) {
                ViewUtil.gone(btnDropDown);
                mLoadStateView.loadDataFail();
                tvTitle.setText("没有可用的城市");
                ToastUtil.shwoBottomToast(ChooseBuildingActivity2.this, "获取认证区域列表失败");
            } else {
                // The drop-down is shown only when there is more than one city to choose from.
                if (ChooseBuildingActivity2.this.listCity.size() > 1) {
                    ViewUtil.visiable(btnDropDown);
                } else {
                    ViewUtil.gone(btnDropDown);
                }
                ChooseBuildingActivity2.this.cuttentCity = cuttentCity;
                tvTitle.setText(ChooseBuildingActivity2.this.cuttentCity.getInfo().getBuildName());
                // Loads the default city's projects the same way a city-picker result does.
                new GetBuildingByCityTask().execute(cuttentCity);
            }

        }

    }
}
