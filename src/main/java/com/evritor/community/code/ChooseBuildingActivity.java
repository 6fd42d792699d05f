/*
 * Activity that loads the user's certifiable locations from the server and lets them pick a
 * building or a group of buildings. onCreate binds the views, picks an adapter from the mode
 * string in the intent and starts a location lookup. The location callback caches the city name
 * and sends the Volley request. Gson parses the reply into a flat list, and List2TreeTask builds a
 * tree from it across eight level lists and chooses a default city. GetBuildingByCityTask then
 * flattens that city's projects, stages and buildings into adapter rows. Taps and the confirm
 * button open child screens or return a result, and child results are passed back through
 * onActivityResult. The level lists and areaInfoList are filled by the tree task and read later by
 * the per-city task, by row taps and by jumpByProjectId.
 */
package com.evritor.community.code;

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
import com.evritor.community.adapter.ChooseBuildingExpandRecyclerViewAdapter;
import com.evritor.community.adapter.ChooseBuildingRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.download.BuildingCertificationElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.sortlistview.AreaNodeSortComparator;
import com.evritor.community.sortlistview.CharacterParser;
import com.evritor.community.sortlistview.SortBean;
import com.evritor.community.sortlistview.SortComparator;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
import com.module.oplus.R2;
import com.sina.weibo.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择房产页面
 *
 */
public class ChooseBuildingActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "ChooseBuildingActivity";
    /**
     * Request codes for the child screens; onActivityResult tells the replies apart by their extra
     * keys, not by these codes.
     */
    private static final int REQUEST_CODE_CHOOSE_COMPANY = 2;
    private static final int REQUEST_CODE_CHOOSE_BUILDING = 0;
    private static final int REQUEST_CODE_CHOOSE_CITY = 1;
    /**
     * Intent extra holding a project id; when it is present, jumpByProjectId opens that project as
     * soon as the tree is built.
     */
    private static final String KEY_PROJECT_ID = "key_project_id";
    private static final String KEY_CURRENT_CHOOSE_CITY = "key_current_choose_city";
    /**
     * Extra used to pass the city list to the city picker, wrapped as the children of one
     * placeholder node.
     */
    private static final String KEY_LIST_CHOOSE_CITY = "key_list_choose_city";
    @BindView(R2.id.recyclerView_choose_building)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ll_ui_container)
    LinearLayout mUiContainer;
    @BindView(R2.id.loadStateView_choose_building)
    LoadStateView mLoadStateView;
    @BindView(R2.id.btn_back)
    Button btnBack;
    @BindView(R2.id.btn_more)
    Button btnMore;
    @BindView(R2.id.btn_drop)
    Button btnDropDown;
    @BindView(R2.id.btn_cancel)
    Button btnCancel;
    @BindView(R2.id.btn_confirm)
    Button btnConfirm;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private Intent getIntent;
    /**
     * Flat server list as parsed by Gson; it is kept after the tree is built so that
     * CheckChildTask can make child nodes on demand.
     */
    private List<RetArea.AreaInfo> areaInfoList;
    /**
     * City whose buildings are shown; its id is compared with the city picker's result to skip
     * reloading the same city.
     */
    private AreaNode cuttentCity;
    private String mProjectId;
    /**
     * 是否正在加载子节点
     */
    private boolean isSetChildren = false;
    private View.OnClickListener itemOnClickListener;
    private ChooseBuildingExpandRecyclerViewAdapter expandAdapter;
    private ChooseBuildingRecyclerViewAdapter mAdapter;
    private ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener mAddOrDeleteCallBackListener;
    /**
     * Mode string from the intent. "UIT004" uses the expandable adapter and a confirm button,
     * "UIT002" sends taps to the company screen, and "UIT003" shows the multi-select button once
     * rows have loaded.
     */
    private String chooseBuildingTypeStaff;
    /**
     * One list per level, filled by traversalAndGroupList from the type code of each entry and
     * cleared at the start of every tree build; listCity also gains the provinces that
     * addMunicipality adds.
     */
    private List<AreaNode> listCountry = new ArrayList<>();
    private List<AreaNode> listProvince = new ArrayList<>();
    private List<AreaNode> listCity = new ArrayList<>();
    private List<AreaNode> listArea = new ArrayList<>();
    private List<AreaNode> listProject = new ArrayList<>();
    private List<AreaNode> listBuildingStage = new ArrayList<>();
    private List<AreaNode> listBuilding = new ArrayList<>();
    private List<AreaNode> listOwneShip = new ArrayList<>();
    /**
     * App version name sent with each certification request; it stays null if the package lookup
     * fails.
     */
    private String version;
    private BuildingCertificationElement mBuildingCertificationElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_building);
        ButterKnife.bind(this);
        // The project id is read here, and jumpByProjectId uses it only after the tree task
        // finishes.
        mProjectId = getIntent().getStringExtra(KEY_PROJECT_ID);
        // The order matters: initView reads the mode set in initData, initEvent registers
        // listeners on the adapter that initView created, and getLocation runs last because its
        // callback starts the network load.
        initData();
        initView();
        initEvent();
        getLocation();
    }

    private void initData() {
        getIntent = getIntent();
        // The mode is set only when the extra is present; otherwise the field keeps its default.
        if (getIntent.hasExtra("key_type_staff_choose_building")) {
            chooseBuildingTypeStaff = getIntent.getStringExtra("key_type_staff_choose_building");
        }
        mBuildingCertificationElement = new BuildingCertificationElement();
        // The version name goes into every request built by getBuildingCertificationList.
        try {
            String packageName = getPackageName();
            version = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        ViewUtil.visiable(btnBack);
        // Fixed title text shown until List2TreeTask replaces it with the default city's name.
        tvTitle.setText("深圳市");
        btnMore.setText("选择");
        // Confirm stays disabled until the adapter's add-or-delete callback reports a selection
        // that is not empty.
        btnConfirm.setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // UIT004 shows rows in the expandable adapter with confirm visible from the start; every
        // other mode uses the plain adapter, and confirm appears there only once something is
        // selected.
        if (chooseBuildingTypeStaff.equals("UIT004")) {
            expandAdapter = new ChooseBuildingExpandRecyclerViewAdapter();
            mRecyclerView.setAdapter(expandAdapter);
            ViewUtil.visiable(btnConfirm);
        } else {
            mAdapter = new ChooseBuildingRecyclerViewAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @OnClick(R2.id.btn_back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.tv_title)
    public void choseCity() {
        // Taps that come too fast after one another are dropped, so two pickers are not stacked.
        if(Utils.isFastDoubleClick()){
            return;
        }
        // Until List2TreeTask has filled listCity there is nothing to choose, so the tap does
        // nothing.
        if(listCity == null || listCity.isEmpty()){
            return;
        }
        Intent intent=new Intent(this,ChooseCtiyActivity.class);
        // The city list goes out as the children of a throwaway node so that it travels as a
        // single extra; the picker returns its choice under "result_select_city".
        AreaNode areaNode=new AreaNode();
        areaNode.setChildren(listCity);
        intent.putExtra(KEY_LIST_CHOOSE_CITY,areaNode);
        intent.putExtra(KEY_CURRENT_CHOOSE_CITY, cuttentCity);
        startActivityForResult(intent,REQUEST_CODE_CHOOSE_CITY);
    }

    @OnClick(R2.id.btn_confirm)
    public void saveSelectedList() {
        // In UIT004 the selected nodes are returned as they are; in other modes each selected node
        // is first replaced by its children on a background task.
        if ("UIT004".equals(chooseBuildingTypeStaff)) {
            if (expandAdapter.getSelectedNodeList().isEmpty()) {
                return;
            }
            Intent intent = new Intent();
            AreaNode areaNode = new AreaNode();
            areaNode.setChildren(expandAdapter.getSelectedNodeList());
            intent.putExtra("result_selected_building", areaNode);
            // Result code 3 is the same code used when a child screen's "result_selected_building"
            // is passed back in onActivityResult.
            setResult(3, intent);
            finish();
        } else {
            if (mAdapter.getSelectedNodeList().isEmpty()) {
                return;
            }
            new CaculateSelectAreaNumTask().execute(mAdapter.getSelectedNodeList());
        }
    }

    @OnClick(R2.id.loadStateView_choose_building)
    public void reload() {
        // While a load is running, taps on the state view do nothing, so the request is not sent
        // twice.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getBuildingCertificationList();
    }

    @OnClick(R2.id.btn_more)
    public void changeMutilChoiceType() {
        // Swaps the "选择" button for cancel; only the plain adapter has its multi-choice mode
        // switched here.
        ViewUtil.gone(btnMore);
        ViewUtil.visiable(btnCancel);
        if (!"UIT004".equals(chooseBuildingTypeStaff)) {
            mAdapter.setMultipleChoice(true);
        }
    }

    @OnClick(R2.id.btn_cancel)
    public void cancelMutilChoiceType() {
        ViewUtil.visiable(btnMore);
        ViewUtil.gone(btnCancel);
        if (!"UIT004".equals(chooseBuildingTypeStaff)) {
            mAdapter.setMultipleChoice(false);
        }
    }

    private void initEvent() {
        // One listener is shared by the "look building" action of both adapters; the tapped row's
        // AreaNode comes from the view tag.
        itemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // In multi-choice mode a tap means select, so it must not also open a screen.
                if ("UIT004".equals(chooseBuildingTypeStaff)) {
                    //多选
                    if (expandAdapter.isMultipleChoice()) {
                        return;
                    }
                } else {
                    //多选
                    if (mAdapter.isMultipleChoice()) {
                        return;
                    }
                }
                //正在设置孩子节点
                if (isSetChildren) {
                    return;
                }
                AreaNode obj = (AreaNode) view.getTag();
                // UIT002 always goes to the company screen with the node, whether or not it has
                // children.
                if (chooseBuildingTypeStaff.equals("UIT002")) {
                    Intent intent = new Intent(ChooseBuildingActivity.this, ChooseCompanyActivity.class);
                    intent.putExtra("CODE", chooseBuildingTypeStaff);
                    intent.putExtra("key_parent_choose_company", obj);
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE_COMPANY);
                } else {
                    // A node without children gets them built from the flat list in the background
                    // first; CheckChildTask then opens the detail screen itself.
                    if (obj.getChildren().isEmpty()) {
                        new CheckChildTask().execute(obj);
                    } else {
                        Intent intent = new Intent(ChooseBuildingActivity.this, ChooseBuildingDetailActivity.class);
                        intent.putExtra("key_parent_choose_building", obj);
                        intent.putExtra("key_type_staff_choose_building", chooseBuildingTypeStaff);
                        startActivityForResult(intent, REQUEST_CODE_CHOOSE_BUILDING);
                    }
                }
            }
        };
        // Adapter callback that toggles confirm by selection state; outside UIT004, confirm also
        // takes the place of cancel while the selection is not empty, and cancel comes back once
        // it is empty.
        mAddOrDeleteCallBackListener = new ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener() {
            @Override
            public void refreshConfimButton(boolean isEmpty) {
                if (isEmpty) {
                    btnConfirm.setEnabled(false);
                    if (!"UIT004".equals(chooseBuildingTypeStaff)) {
                        ViewUtil.visiable(btnCancel);
                        ViewUtil.gone(btnConfirm);
                    }
                } else {
                    btnConfirm.setEnabled(true);
                    if (!"UIT004".equals(chooseBuildingTypeStaff)) {
                        ViewUtil.gone(btnCancel);
                        ViewUtil.visiable(btnConfirm);
                    }
                }
            }
        };
        if("UIT004".equals(chooseBuildingTypeStaff)){
            expandAdapter.setLookBuildingOnClickListener(itemOnClickListener);
            expandAdapter.setAddOrDeleteCallBackListener(mAddOrDeleteCallBackListener);
        }else {
            mAdapter.setLookBuildingOnClickListener(itemOnClickListener);
            mAdapter.setAddOrDeleteCallBackListener(mAddOrDeleteCallBackListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by which extra the child set, so the request and result codes are not
        // checked here.
        if (data != null) {
            // A chosen property is passed straight to this activity's caller with result code 1,
            // and this screen closes.
            if (data.hasExtra("PROPERTY")) {
                setResult(1, data);
                finish();
            } else if (data.hasExtra("result_select_city")) {
                AreaNode tempAreaNode= (AreaNode) data.getSerializableExtra("result_select_city");
                // Picking the current city again does nothing, so the list is not rebuilt for no
                // reason.
                if(tempAreaNode.getInfo().getId().equals(cuttentCity.getInfo().getId())){
                    return;
                }
                cuttentCity=tempAreaNode;
				// The loader is shown and the content hidden before the per-city rebuild, which
				// shows them again when it finishes.
				ViewUtil.visiable(mLoadStateView);
				ViewUtil.gone(mUiContainer);
                tvTitle.setText(cuttentCity.getInfo().getBuildName());
                new GetBuildingByCityTask().execute(cuttentCity);
            } else if (data.hasExtra("result_selected_building")) {
                setResult(3, data);
                finish();
            } else if (data.hasExtra("ENTERPRISE")) {
                setResult(1, data);
                finish();
            }
        }
    }

    private void getBuildingCertificationList() {
        // The state view goes into loading before the request is sent, which is what reload checks
        // to drop repeated taps.
        mLoadStateView.loading();
        // The token and version are set again on every call, so a reload uses the current cached
        // token.
        mBuildingCertificationElement.setFixedParams(CacheUtils.getToken());
        mBuildingCertificationElement.setVersion(version);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mBuildingCertificationElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            // The reply is a JSON array of AreaInfo objects; it is kept in
                            // areaInfoList because CheckChildTask reads it later.
                            areaInfoList = gson.fromJson(response, new TypeToken<List<RetArea.AreaInfo>>() {
                            }.getType());
                            // Building the tree means nested loops over every level, so it runs
                            // off the main thread.
                            new List2TreeTask().execute(areaInfoList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLoadStateView.loadDataFail();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, ChooseBuildingActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    private class List2TreeTask extends AsyncTask<List<RetArea.AreaInfo>, Void, AreaNode> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AreaNode doInBackground(List<RetArea.AreaInfo>... params) {
            List<RetArea.AreaInfo> templist = params[0];
            sortAreaInfo(templist);

            // Clearing the shared lists keeps a second load from adding to the nodes of the first;
            // every build makes new AreaNode objects.
            listCountry.clear();
            listProvince.clear();
            listCity.clear();
            listArea.clear();
            listProject.clear();
            listBuildingStage.clear();
            listBuilding.clear();
            listOwneShip.clear();

            // Entries are grouped by type, then each level is linked to the one below by matching
            // pid to id, from country down to ownership unit.
            traversalAndGroupList(templist);
            traversalAndsetChilren(listCountry, listProvince);
            traversalAndsetChilren(listProvince, listCity);
            traversalAndsetChilren(listCity, listArea);
            traversalAndsetChilren(listArea, listProject);
            traversalAndsetChilren(listProject, listBuildingStage);
            traversalAndsetChilren(listBuildingStage, listBuilding);
            traversalAndsetChilren(listBuilding, listOwneShip);
            // Areas whose parent is a province, not a city, make that province choosable as a
            // city.
            addMunicipality();
            // With no cities at all, null tells onPostExecute to show the failure state.
            if(listCity==null||listCity.isEmpty())
            {
                return null;
            }
            // City name cached by the location callback. It is matched against each city's
            // buildName, and the first city is the fallback: with cities [A, B], a cached "B"
            // picks B, while a cached "C" or an empty value picks A.
            String cityName=CacheUtils.getLoacationCtivty();
            if(cityName==null||cityName.equals(""))
            {
                return listCity.get(0);
            }
            else{
                for(int i=0,size=listCity.size();i<size;i++)
                {
                    AreaNode areaNode=listCity.get(i);
                    if(areaNode!=null&&areaNode.getInfo()!=null&&cityName.equals(areaNode.getInfo().getBuildName())){
                        return areaNode;
                    }
                }
                return listCity.get(0);
            }
        }

        @Override
        protected void onPostExecute(AreaNode defaultCity) {
            super.onPostExecute(defaultCity);
            // No default city means no cities at all: the dropdown is hidden, the failure state is
            // shown, and a toast reports that the list could not be loaded.
            if(defaultCity==null)
            {
                ViewUtil.gone(btnDropDown);
                mLoadStateView.loadDataFail();
                tvTitle.setText("没有可用的城市");
                ToastUtil.shwoBottomToast(ChooseBuildingActivity.this,"获取认证区域列表失败");
            }else{
                // The dropdown arrow is shown only when there is more than one city to switch to.
                if(listCity.size()>1)
                {
                    ViewUtil.visiable(btnDropDown);
                }else{
                    ViewUtil.gone(btnDropDown);
                }
                cuttentCity=defaultCity;
                tvTitle.setText(cuttentCity.getInfo().getBuildName());
                // The building list loads in the background, while jumpByProjectId runs at once on
                // the finished tree and may open a child screen on top.
                new GetBuildingByCityTask().execute(defaultCity);
                jumpByProjectId();
            }
       }
    }


    private class GetBuildingByCityTask extends AsyncTask<AreaNode, Void, List<AreaNode>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Content is hidden and the loader shown on the main thread before the background
            // rebuild begins.
            ViewUtil.gone(mUiContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
        }

        //1.组装项目+楼栋阶段，2.平铺建筑物，3.组装项目+楼栋阶段+建筑物
        @Override
        protected List<AreaNode> doInBackground(AreaNode... params) {
            AreaNode areaNode = params[0];
            // The city's children are its areas, including those attached to a province by
            // setAllAreaParent.
            List<AreaNode> listCity = areaNode.getChildren();
            // Each area's children are replaced with the projects whose pid matches, and all those
            // projects come back as one list; null means there are none.
            List<AreaNode> allAddress = getChildNodeList(listCity, listProject);
            if (allAddress == null) {
                allAddress = new ArrayList<>();
            }
            // The stages under those projects are collected the same way, which also resets each
            // project's child list.
            List<AreaNode> nextList = getChildNodeList(allAddress, listBuildingStage);
            if (nextList == null) {
                nextList = new ArrayList<>();
            }

            for (int i = 0; i < allAddress.size(); i++) {
                AreaNode addAreaNode = allAddress.get(i);
                if (addAreaNode.getChildren().isEmpty()) {
                    AreaNode addselfNode = new AreaNode();
                    RetArea.AreaInfo addselfInfo = new RetArea.AreaInfo();
                    addselfInfo.setLevel(addAreaNode.getInfo().getLevel() + 1);
                    addselfInfo.setId(addAreaNode.getInfo().getId());
                    addselfInfo.setBuildCode(addAreaNode.getInfo().getBuildCode());
                    addselfInfo.setBuildName(addAreaNode.getInfo().getBuildName());
                    addselfInfo.setPid(addAreaNode.getInfo().getId());
                    addselfNode.setInfo(addselfInfo);
                    nextList.add(addselfNode);
                    addAreaNode.addChildNode(addselfNode);
                    LogUtils.i(TAG, "拷贝自己:" + addselfNode.getInfo().getBuildName());
                } else {
                    // Projects that have stages pass them to the building step as they are.
                    nextList.addAll(addAreaNode.getChildren());
                }
            }
            // Only the side effect is needed here: each stage's children are reset to the
            // buildings whose pid matches its id.
            getChildNodeList(nextList, listBuilding);
            // Projects and stages are sorted so that the combined rows list projects, and their
            // stages, in alphabetical order.
            sortAreaNode(allAddress);
            sortAreaNode(nextList);
            return combineBuildings(allAddress, nextList);
        }

        @Override
        protected void onPostExecute(List<AreaNode> areaNodes) {
            super.onPostExecute(areaNodes);
            // A city with no projects shows the empty-building state instead of the list.
            if (areaNodes == null || areaNodes.isEmpty()) {
                mLoadStateView.loadEmptyBuilding();
            } else {
                if ("UIT004".equals(chooseBuildingTypeStaff)) {
                    expandAdapter.setList(areaNodes);
                } else {
                    mAdapter.setList(areaNodes);
                }
                // Only UIT003 offers the multi-select button, and only once rows are present.
                if (chooseBuildingTypeStaff.equals("UIT003")) {
                    ViewUtil.visiable(btnMore);
                } else {
                    ViewUtil.gone(btnMore);
                }
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUiContainer);
            }
        }
    }

    /**
     * For each bean with no spelling, the spelling and initial come from CharacterParser using the
     * sort name. The sort letter is the first letter of the spelling in upper case, or "#" when
     * that is not A–Z: "shenzhen" gives "S", and "1hao" or an empty spelling gives "#". The input
     * list is then sorted in place with SortComparator, and that in-place sort is what
     * List2TreeTask relies on.
     */
    private List<SortBean> sortAreaInfo(List<? extends SortBean> templist) {
        if (templist == null || templist.size() < 1) {
            return null;
        }
        List<SortBean> persons = new ArrayList<SortBean>();
        for (int i = 0; i < templist.size(); i++) {
            SortBean sortModel = templist.get(i);
            if (sortModel != null) {
                String spelling = sortModel.getSpelling();
                if (spelling == null || spelling.equals("")) {
                    String pinyin[] = CharacterParser.getInstance()
                            .getSpellingInitial(sortModel.getSortName());
                    if (pinyin != null) {
                        sortModel.setSpelling(pinyin[0]);
                        sortModel.setInitial(pinyin[1]);
                    }
                }

                String sortString = sortModel.getSpelling();
                String sortLetter = null;
                if (sortString != null && !sortString.equals("")) {
                    sortLetter = sortString.substring(0, 1).toUpperCase();
                }
                if (sortLetter != null && sortLetter.matches("[A-Z]")) {
                    sortModel.setSortLetter(sortLetter);
                } else {
                    sortModel.setSortLetter("#");
                }
                persons.add(sortModel);
            }
        }
        Collections.sort(templist, new SortComparator());
        return persons;
    }

    /**
     * Same letter logic as sortAreaInfo, applied to each node's info; the node list itself is then
     * sorted in place with AreaNodeSortComparator.
     */
    private List<SortBean> sortAreaNode(List<AreaNode> templist) {
        if (templist == null || templist.size() < 1) {
            return null;
        }
        List<SortBean> persons = new ArrayList<SortBean>();
        for (int i = 0; i < templist.size(); i++) {
            SortBean sortModel = templist.get(i).getInfo();
            if (sortModel != null) {
                String spelling = sortModel.getSpelling();
                if (spelling == null || spelling.equals("")) {
                    String pinyin[] = CharacterParser.getInstance()
                            .getSpellingInitial(sortModel.getSortName());
                    if (pinyin != null) {
                        sortModel.setSpelling(pinyin[0]);
                        sortModel.setInitial(pinyin[1]);
                    }
                }

                String sortString = sortModel.getSpelling();
                String sortLetter = null;
                if (sortString != null && !sortString.equals("")) {
                    sortLetter = sortString.substring(0, 1).toUpperCase();
                }
                if (sortLetter != null && sortLetter.matches("[A-Z]")) {
                    sortModel.setSortLetter(sortLetter);
                } else {
                    sortModel.setSortLetter("#");
                }
                persons.add(sortModel);
            }
        }
        Collections.sort(templist, new AreaNodeSortComparator());
        return persons;
    }

    private class CaculateSelectAreaNumTask extends AsyncTask<List<AreaNode>, Void, List<AreaNode>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clicks on confirm are blocked while the task runs, so a second tap cannot start a
            // second result.
            btnConfirm.setClickable(false);
        }

        @Override
        protected List<AreaNode> doInBackground(List<AreaNode>... params) {
            List<AreaNode> list = params[0];
            List<AreaNode> arrayList = new ArrayList<>();
            // Each selected node is replaced by its direct children only. Two selected stages
            // holding 3 and 2 buildings give 5 nodes, and a selected node with no children adds
            // nothing.
            for (int i = 0; i < list.size(); i++) {
                arrayList.addAll(list.get(i).getChildren());
            }
            return arrayList;
        }

        @Override
        protected void onPostExecute(List<AreaNode> areaNodes) {
            super.onPostExecute(areaNodes);
            Intent intent = new Intent();
            // The buildings are wrapped as the children of a placeholder node and returned with
            // code 3, the same shape as the UIT004 path in saveSelectedList.
            AreaNode areaNode = new AreaNode();
            areaNode.setChildren(areaNodes);
            intent.putExtra("result_selected_building", areaNode);
            setResult(3, intent);
            finish();
        }
    }

    /**
     * Each type code from "OBT001" to "OBT008" sets level 1 to 8 on the entry and adds a new node
     * to the matching list; entries with any other type are dropped from the tree.
     */
    private void traversalAndGroupList(List<RetArea.AreaInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            RetArea.AreaInfo info = list.get(i);
            if ("OBT001".equals(info.getType())) {
                info.setLevel(1);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(info);
                listCountry.add(areaNode);
                LogUtils.i(TAG, "增加国家:" + info.getBuildName());
            } else if ("OBT002".equals(info.getType())) {
                info.setLevel(2);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(info);
                listProvince.add(areaNode);
                LogUtils.i(TAG, "增加省份:" + info.getBuildName());
            } else if ("OBT003".equals(info.getType())) {
                info.setLevel(3);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(info);
                listCity.add(areaNode);
                LogUtils.i(TAG, "增加城市:" + info.getBuildName());
            } else if ("OBT004".equals(info.getType())) {
                info.setLevel(4);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(info);
                listArea.add(areaNode);
                LogUtils.i(TAG, "增加区:" + info.getBuildName());
            } else if ("OBT005".equals(info.getType())) {
                info.setLevel(5);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(info);
                listProject.add(areaNode);
                LogUtils.i(TAG, "增加项目:" + info.getBuildName());
            } else if ("OBT006".equals(info.getType())) {
                info.setLevel(6);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(info);
                listBuildingStage.add(areaNode);
                LogUtils.i(TAG, "增加分期:" + info.getBuildName());
            } else if ("OBT007".equals(info.getType())) {
                info.setLevel(7);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(info);
                listBuilding.add(areaNode);
                LogUtils.i(TAG, "增加建造物:" + info.getBuildName());
            } else if ("OBT008".equals(info.getType())) {
                info.setLevel(8);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(info);
                listOwneShip.add(areaNode);
                LogUtils.i(TAG, "增加业权单位:" + info.getBuildName());
            }
        }
    }

    /**
     * Every child is compared with every parent by pid equals id, and each match gets both a
     * parent link and a child entry. Existing children are not cleared first, which works because
     * each tree build links fresh nodes only once.
     */
    private void traversalAndsetChilren(List<AreaNode> parentList, List<AreaNode> childList) {
        if (parentList == null || parentList.isEmpty() || childList == null || childList.isEmpty()) {
            return;
        }
        for (int i = 0; i < parentList.size(); i++) {
            AreaNode parentAreaNode = parentList.get(i);
            for (int j = 0; j < childList.size(); j++) {
                AreaNode childAreaNode = childList.get(j);
                if (childAreaNode.getInfo().getPid().equals(parentAreaNode.getInfo().getId())) {
                    childAreaNode.setParent(parentAreaNode);
                    parentAreaNode.addChildNode(childAreaNode);
                    LogUtils.d(TAG, "parent:" + parentAreaNode.getInfo().getBuildName() + "child:" + childAreaNode.getInfo().getBuildName());
                }
            }
        }
    }


    /**
     * After setAllAreaParent, any area whose parent is not in listCity must hang under a province.
     * That province is collected once, however many areas point to it, and then appended to
     * listCity. For example, areas X and Y under province P give P as one more city.
     */
    private void addMunicipality() {
        setAllAreaParent();
        List<AreaNode> citys=new ArrayList<>();
         for(int i=0,size=listArea.size() ;i<size;i++)
        {
            AreaNode areaNode=listArea.get(i);
            if(areaNode.getParent()!=null&&!listCity.contains(areaNode.getParent())){
                if(citys.contains(areaNode.getParent()))
                {
                    continue;
                }else{
                    citys.add(areaNode.getParent());
                    LogUtils.i(TAG,"添加城市:"+areaNode.getParent().getInfo().getBuildName());
                }
            }
        }
        listCity.addAll(citys);
    }

    /**
     * Areas are linked to provinces as well as cities, so areas that sit directly under a province
     * get a parent. The contains check keeps an area already attached to a city from being added
     * to that city's children twice.
     */
    private void setAllAreaParent()
    {
        List<AreaNode> provicesAndCitys=new ArrayList<>();
        provicesAndCitys.addAll(listProvince);
        provicesAndCitys.addAll(listCity);
        for(int i=0,areaSize=listArea.size() ;i<areaSize;i++)
        {
            AreaNode areaNode=listArea.get(i);
            for(int j=0,provicesAndCitySize=provicesAndCitys.size();j<provicesAndCitySize;j++)
            {
                AreaNode tempAreaNode=provicesAndCitys.get(j);
                LogUtils.i(TAG,"parentNode.getInfo().getBuildName():"+tempAreaNode.getInfo().getBuildName() +",areaNode.getInfo().getBuildName()"+areaNode.getInfo().getBuildName());
                if(areaNode.getInfo().getPid().equals(tempAreaNode.getInfo().getId()))
                {
                    areaNode.setParent(tempAreaNode);
                    if(!tempAreaNode.getChildren().contains(areaNode)){
                        tempAreaNode.addChildNode(areaNode);
                    }

                }
            }
        }
    }


    /**
     * Entries with an empty pid are taken as roots; each is set to level 1 and wrapped in a new
     * node.
     */
    private List<AreaNode> getProviceList(List<RetArea.AreaInfo> list) {
        LogUtils.i(TAG, "----------------level: 1 ----------------------");
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<AreaNode> parentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RetArea.AreaInfo parent = list.get(i);
            if (TextUtils.isEmpty(parent.getPid())) {
                parent.setLevel(1);
                AreaNode parentNode = new AreaNode();
                parentNode.setInfo(parent);
                parentList.add(parentNode);
                LogUtils.d(TAG, "parent:" + parent.getBuildName() + "child:" + parent.getBuildName());
            }
        }
        return parentList;
    }

    /**
     * New child nodes are made for every entry whose pid equals the node's id and are attached to
     * it; levels are not changed and no parent link is set.
     */
    private List<AreaNode> getCityChildList(AreaNode AreaNode, List<RetArea.AreaInfo> dataList) {
        if (dataList == null || dataList.isEmpty() || AreaNode == null) {
            return null;
        }
        List<AreaNode> areaNodeList = new ArrayList<>();
        int size = dataList.size();
        for (int j = 0; j < size; j++) {
            RetArea.AreaInfo childItem = dataList.get(j);
            if (childItem.getPid().equals(AreaNode.getInfo().getId())) {
                AreaNode childNode = new AreaNode();
                childNode.setInfo(childItem);
                AreaNode.addChildNode(childNode);
                areaNodeList.add(childNode);
                LogUtils.d(TAG, "parent:" + AreaNode.getInfo().getBuildName() + "child:" + childItem.getBuildName() + ",setLevel:" + childItem.getLevel());
            }
        }
        return areaNodeList;
    }

    /**
     * Used by CheckChildTask: this builds one level of new child nodes from the flat list by pid
     * match, without parent links. It returns null when the list is empty, and an empty list when
     * nothing matches.
     */
    private List<AreaNode> getChildList(AreaNode parentNode, List<RetArea.AreaInfo> dataList) {
        if (dataList == null || dataList.isEmpty() || parentNode == null) {
            return null;
        }
        List<AreaNode> childList = new ArrayList<>();
        int size = dataList.size();
        for (int j = 0; j < size; j++) {
            RetArea.AreaInfo childItem = dataList.get(j);
            if (childItem.getPid().equals(parentNode.getInfo().getId())) {
                AreaNode childNode = new AreaNode();
                childNode.setInfo(childItem);
                parentNode.addChildNode(childNode);
                childList.add(childNode);
                LogUtils.d(TAG, "parent:" + parentNode.getInfo().getBuildName() + "child:" + childItem.getBuildName() + ",Level:" + parentNode.getInfo().getLevel());
            }
        }
        return childList;
    }


    /**
     * Same match as the single-parent form, run for each parent in turn; the returned list holds
     * the new children grouped by parent in parent order.
     */
    private List<AreaNode> getChildList(List<AreaNode> parentList, List<RetArea.AreaInfo> childList) {

        if (childList == null || childList.isEmpty() || parentList == null || parentList.isEmpty()) {
            return null;
        }
        List<AreaNode> areaNodeList = new ArrayList<>();
        int size = parentList.size();
        int childSize = childList.size();
        for (int i = 0; i < size; i++) {
            AreaNode parentItem = parentList.get(i);
            for (int j = 0; j < childSize; j++) {
                RetArea.AreaInfo childItem = childList.get(j);
                if (childItem.getPid().equals(parentItem.getInfo().getId())) {
                    AreaNode childNode = new AreaNode();
                    childNode.setInfo(childItem);
                    parentItem.addChildNode(childNode);
                    areaNodeList.add(childNode);
                    LogUtils.i(TAG, "----------------level:" + childItem.getLevel() + "----------------------");
                    LogUtils.d(TAG, "parent:" + parentItem.getInfo().getBuildName() + "child:" + childItem.getBuildName());
                }
            }
        }
        return areaNodeList;
    }

    /**
     * Existing nodes are attached without first clearing the parent's children, so calling this
     * twice for the same parent adds the matches twice.
     */
    private List<AreaNode> getChildNodeList(AreaNode parentNode, List<AreaNode> childList) {

        if (childList == null || childList.isEmpty() || parentNode == null) {
            return null;
        }
        List<AreaNode> areaNodeList = new ArrayList<>();

        int childSize = childList.size();

        for (int j = 0; j < childSize; j++) {
            AreaNode childItem = childList.get(j);
            if (childItem.getInfo().getPid().equals(parentNode.getInfo().getId())) {
                parentNode.addChildNode(childItem);
                areaNodeList.add(childItem);
                LogUtils.d(TAG, "parent:" + parentNode.getInfo().getBuildName() + "child:" + childItem.getInfo().getBuildName() + ",parent,Level:" + parentNode.getInfo().getLevel());
            }
        }
        return areaNodeList;
    }

    /**
     * Links existing nodes by pid and returns every matched child in parent order, or null when
     * either list is empty.
     */
    private List<AreaNode> getChildNodeList(List<AreaNode> parentList, List<AreaNode> childList) {

        if (childList == null || childList.isEmpty() || parentList == null || parentList.isEmpty()) {
            return null;
        }
        List<AreaNode> areaNodeList = new ArrayList<>();
        int size = parentList.size();
        int childSize = childList.size();
        for (int i = 0; i < size; i++) {
            AreaNode parentItem = parentList.get(i);
            // Each parent's children are cleared before matching, so rebuilding a city after a
            // switch does not stack up copies from earlier runs.
            parentItem.getChildren().clear();
            for (int j = 0; j < childSize; j++) {
                AreaNode childItem = childList.get(j);
                LogUtils.i(TAG, "----------------level:" + childItem.getInfo().getLevel() + "----------------------");
                if (childItem.getInfo().getPid().equals(parentItem.getInfo().getId())) {
                    parentItem.addChildNode(childItem);
                    areaNodeList.add(childItem);
                    LogUtils.i(TAG, "parent:" + parentItem.getInfo().getBuildName());
                    LogUtils.d(TAG, "增加+++++child:" + childItem.getInfo().getBuildName());
                } else {
                    LogUtils.i(TAG, "parent:" + parentItem.getInfo().getBuildName());
                    LogUtils.d(TAG, "跳过----child:" + childItem.getInfo().getBuildName());
                }
            }
        }
        return areaNodeList;
    }


    /**
     * Builds the flat row list: each project comes first, followed by the rows that belong to it.
     * Outside UIT004, project P with stages S1 and S2 gives rows P, S1, S2. In UIT004 the
     * buildings take the place of the stages, so a stage S1 holding B1 and B2 gives rows P, B1,
     * B2.
     */
    private List<AreaNode> combineBuildings(List<AreaNode> addressList, List<AreaNode> nextList) {
        if (addressList == null || addressList.isEmpty()) {
            return null;
        }
        int size = addressList.size();
        List<AreaNode> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            AreaNode parent = addressList.get(i);
            result.add(parent);
            LogUtils.d(TAG, "增加parent:" + parent.getInfo().getBuildName());
            // A project with no children still gets a row below it, a self copy at level 7 in
            // UIT004 or one level deeper otherwise, keeping the project's own pid.
            if (parent.getChildren().isEmpty()) {
                AreaNode selfNode = new AreaNode();
                RetArea.AreaInfo selfInfo = new RetArea.AreaInfo();
                if ("UIT004".equals(chooseBuildingTypeStaff)) {
                    selfInfo.setLevel(7);
                } else {
                    selfInfo.setLevel(parent.getInfo().getLevel() + 1);
                }
                selfInfo.setId(parent.getInfo().getId());
                selfInfo.setBuildCode(parent.getInfo().getBuildCode());
                selfInfo.setBuildName(parent.getInfo().getBuildName());
                selfInfo.setPid(parent.getInfo().getPid());
                selfNode.setInfo(selfInfo);
                result.add(selfNode);
                LogUtils.d(TAG, "children.isempty(),手动增加child:" + parent.getInfo().getBuildName());
            }

            if (nextList == null || nextList.isEmpty()) continue;
            int allBuildingSize = nextList.size();
            for (int j = 0; j < allBuildingSize; j++) {
                AreaNode child = nextList.get(j);
                if (child.getInfo().getPid().equals(parent.getInfo().getId())) {
                    if ("UIT004".equals(chooseBuildingTypeStaff)) {
                        // In UIT004, when the matched stage has no buildings, all of the project's
                        // children are shown instead, and their level is set to 7 so they display
                        // as buildings.
                        if (child.getChildren().isEmpty()) {
                            for (int k = 0; k < parent.getChildren().size(); k++) {
                                parent.getChildren().get(k).getInfo().setLevel(7);
                            }
                            result.addAll(parent.getChildren());
                            LogUtil.d(TAG, "数据组装,增加++++child.getChildren():" + child.getInfo().getBuildName() + ",parent:" + parent.getInfo().getBuildName() + ",parent.getChildren():" + parent.getChildren().size());
                        } else {
                            result.addAll(child.getChildren());
                            LogUtil.d(TAG, "数据组装,增加++++child.getChildren():" + child.getInfo().getBuildName() + ",parent:" + parent.getInfo().getBuildName() + ",child.getChildren():" + child.getChildren().size());
                        }
                    } else {
                        result.add(child);
                    }
                    LogUtils.d(TAG, "数据组装,增加++++child:" + child.getInfo().getBuildName() + ",parent:" + parent.getInfo().getBuildName());
                } else {
                    LogUtils.d(TAG, "数据组装,跳过----child:" + child.getInfo().getBuildName() + ",parent:" + parent.getInfo().getBuildName());
                }
            }
        }
        return result;
    }

    private void jumpByProjectId() {
        // With no project id in the intent, nothing opens on its own.
        if (mProjectId == null || mProjectId.equals("")) {
            return;
        }
        // All projects are searched, not only those in the current city, and the first project
        // with the given id opens the same screen as a tap on it.
        for (int i = 0; i < listProject.size(); i++) {
            AreaNode projectNode=listProject.get(i);
            RetArea.AreaInfo areaInfo = projectNode.getInfo();
            if (areaInfo != null && mProjectId.equals(areaInfo.getId())) {
                if (chooseBuildingTypeStaff.equals("UIT002")) {
                    Intent intent = new Intent(this, ChooseCompanyActivity.class);
                    intent.putExtra("CODE", chooseBuildingTypeStaff);
                    intent.putExtra("key_parent_choose_company", projectNode);
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE_COMPANY);
                } else {
                    if (projectNode.getChildren().isEmpty()) {
                        new CheckChildTask().execute(projectNode);
                    } else {
                        Intent intent = new Intent(ChooseBuildingActivity.this, ChooseBuildingDetailActivity.class);
                        intent.putExtra("key_parent_choose_building", projectNode);
                        intent.putExtra("key_type_staff_choose_building", chooseBuildingTypeStaff);
                        // FLAG 1 is passed to the detail screen on this automatic path and by
                        // CheckChildTask, but not by a normal row tap.
                        intent.putExtra("FLAG", 1);
                        startActivityForResult(intent, REQUEST_CODE_CHOOSE_BUILDING);
                    }
                }
                return;
            }
        }
    }

    private void getLocation() {
        // The callback runs whether or not location permission was granted; it caches whatever
        // place name it gets, which List2TreeTask uses to choose the default city.
        LocationUtils.getInstance().startLocation(this, new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(boolean permission, String currentLocation, double lat, double lng) {
                CacheUtils.setLoacationCtivty(currentLocation);
                // The certification list is requested only from this callback, so loading waits
                // until the location lookup answers.
                getBuildingCertificationList();
            }
        });
    }

    private class CheckChildTask extends AsyncTask<AreaNode, Void, AreaNode> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The flag is set on the main thread before the background work starts, which makes
            // the row listener drop taps until onPostExecute clears it.
            isSetChildren = true;
            LogUtils.i(TAG, "CheckChildTask.excute");
        }

        @Override
        protected AreaNode doInBackground(AreaNode... params) {
            AreaNode areaNode = params[0];
            // One level of new child nodes is built from areaInfoList, so a node opened this way
            // has children but no grandchildren.
            getChildList(areaNode, areaInfoList);
            return areaNode;
        }

        @Override
        protected void onPostExecute(AreaNode areaNode) {
            super.onPostExecute(areaNode);
            // The flag is cleared before the detail screen opens, so taps work again when the user
            // returns.
            isSetChildren = false;
            Intent intent = new Intent(ChooseBuildingActivity.this, ChooseBuildingDetailActivity.class);
            intent.putExtra("key_parent_choose_building", areaNode);
            intent.putExtra("key_type_staff_choose_building", chooseBuildingTypeStaff);
            intent.putExtra("FLAG", 1);
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_BUILDING);
        }
    }
}
