/*
 * Lets the user pick a project. After the location permission check and a location fix, it
 * downloads a flat area list and sorts each entry by its type code into one of eight level lists.
 * It links those lists into a parent-child tree, chooses a default city, and shows the projects
 * under that city's districts in a searchable list with a letter side bar. The level lists are
 * shared fields: List2TreeTask rebuilds them and picks a city, then GetProjectByCityTask reads
 * them, and the city picker later reads them by index. Choosing a project either returns it to the
 * caller or, in identity mode, hands it to CodeSubmitActivity.
 */
package com.evritor.community.project;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.code.CodeSubmitActivity;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetArea;
import com.evritor.community.data.SortModel;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.BuildingCertificationElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.sortlistview.SortBaseAdapter;
import com.evritor.community.sortlistview.SortSideBar;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.ClearEditText;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own list click listener and permission callback. The whole screen state lives in the
 * fields below and is rebuilt on every successful area download.
 */
public class ChangeProjectActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    private final static String TAG = ChangeProjectActivity.class.getSimpleName();
    public static final int PERMESSION_LOCATION = 110;

    private ListView mListView;
    private SortBaseAdapter mSortBaseAdapter;
    private ClearEditText mClearEditText;
    private SortSideBar mSortSideBar;
    private TextView mSideBarDialog;
    private BuildingCertificationElement mAreaElement;
    private LoadStateView mLoadStateView;
    private View mUIContainer;
    /**
     * Set only when the intent carries key_code_identity. The values UIT001 and UIT002 choose the
     * title, and the value is forwarded unchanged to CodeSubmitActivity.
     */
    private String mIdentity;//码身份
    /**
     * City name read from key_code_location_city, and only when no identity extra is present. When
     * it is non-empty, List2TreeTask selects the city whose build name equals it exactly.
     */
    private String mLocationCity;
    /**
     * Passed through to CodeSubmitActivity without being read here.
     */
    private boolean isFromMyAreaIdenty = false;

    private TextView tv_title;
    /**
     * When true, city names never replace the title, and a project tap opens CodeSubmitActivity
     * instead of returning a result.
     */
    private boolean isSelectIdentyProject = false;//判断是码身份的选择项目还是一般项目选择

    /**
     * One list per level, from level 1 (country) to level 8 (ownership unit), refilled on each
     * tree rebuild. addMunicipality also appends to listCity, and ChangeCityActivity returns an
     * index into listCity in its current order.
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
     * The city chosen by the last tree rebuild, kept for display.
     */
    private AreaNode cuttentCity;
    private List<SortModel> mSourceList = new ArrayList<>();
    private List<SortModel> mSearchedList = new ArrayList<>();
    /**
     * The raw parsed response, handed to List2TreeTask as its only argument.
     */
    private List<RetArea.AreaInfo> areaInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_project);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // initTitleBar must run before initData, because initData writes to tv_title. initView
        // must run before the permission or location calls, because both use mLoadStateView.
        initTitleBar();
        initData(getIntent());
        initView();
        initEvent();
        // From Android 6.0 onward location is a runtime permission. Older versions grant it at
        // install time, so the code goes straight to getLocation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPermession();
        } else {
            getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions dispatch to onPermissionsGranted or onPermissionsDenied, and to the
        // method annotated with PERMESSION_LOCATION.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(PERMESSION_LOCATION)
    private void getPermession() {
        // Both permissions must be held before a location fix is requested. hasPermissions is
        // false if either one is missing.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            getLocation();
        } else {
            // Showing the failed state first keeps the load view tappable, and its click listener
            // re-runs this whole check.
            mLoadStateView.loadDataFail();
            EasyPermissions.requestPermissions(this, getString(R.string.get_location_permession),
                    PERMESSION_LOCATION, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        getLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A refusal leaves the failed state in place. The dialog only offers a way to the system
        // settings and starts no location request.
        mLoadStateView.loadDataFail();
        BaseConfirmDialog dialog = new BaseConfirmDialog(this);
        dialog.setConfirmTitle("位置信息被关闭");
        dialog.setConfirmInfo(Utils.getString(R.string.location_function));
        dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean enter) {
                // When the dialog reports enter, this app's system details page opens, where the
                // user can grant the permissions by hand.
                if (enter) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            }
        });
        dialog.setConfirmButton("知道了", "去设置");
        dialog.show();
    }

    private void initTitleBar() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        // This button opens the city picker with the current listCity. The chosen city comes back
        // through onActivityResult.
        Button btnChangeCity = (Button) findViewById(R.id.btn_change_project);

        tv_title.setText("城市");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnChangeCity.setText(R.string.title_change_city);
        btnChangeCity.setVisibility(View.VISIBLE);
        btnChangeCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeProjectActivity.this, ChangeCityActivity.class);
                // The list is passed in its current order, so the returned key_city_node index
                // stays valid only until the next tree rebuild reorders or refills listCity.
                intent.putExtra("key_city_list", (Serializable) listCity);
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_CHANGE_CITY);
            }
        });
    }

    private void initData(Intent intent) {
        // The identity extra takes precedence. Because mLocationCity is only read in the else
        // branch, identity mode never preselects by city name and falls back to the cached project
        // or the first city.
        if (intent.hasExtra("key_code_identity")) {
            mIdentity = intent.getStringExtra("key_code_identity");
            isFromMyAreaIdenty = intent.getBooleanExtra("key_is_from_my_area_identy", false);
            isSelectIdentyProject = true;
            // Any other identity value keeps the title set in initTitleBar.
            if (mIdentity.equals("UIT002")) {
                tv_title.setText(R.string.title_your_work_place);
            } else if (mIdentity.equals("UIT001")) {
                tv_title.setText(R.string.title_your_house_place);
            }
        } else if (intent.hasExtra("key_code_location_city")) {
            mLocationCity = intent.getStringExtra("key_code_location_city");
        }
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list_project);
        mClearEditText = (ClearEditText) findViewById(R.id.et_search);
        mSortSideBar = (SortSideBar) findViewById(R.id.id_sidebar_project);
        mSideBarDialog = (TextView) findViewById(R.id.id_sidebar_dialog);
        mLoadStateView = (LoadStateView) findViewById(R.id.id_loading_status);
        mUIContainer = findViewById(R.id.id_container);
        // The adapter holds the list view so that scrollToLetter can move it to the section for a
        // letter.
        mSortBaseAdapter = new SortBaseAdapter(this, mListView);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mSortBaseAdapter);
        mAreaElement = new BuildingCertificationElement();
        // The token is set once here. Every getAreaList call reuses this element, and onDestroy
        // cancels pending requests through the same object.
        mAreaElement.setFixedParams(CacheUtils.getToken());

        mSortSideBar.setOnTouchingChangedListener(new SortSideBar.OnTouchingChangedListener() {
            @Override
            public void onTouchingChanged(String s, boolean isTouching) {
                // While a finger is on the side bar, the touched letter appears in the bubble and
                // the list scrolls to it. Lifting the finger only hides the bubble.
                if (isTouching) {
                    mSideBarDialog.setVisibility(View.VISIBLE);
                    mSideBarDialog.setText(s);
                    mSortBaseAdapter.scrollToLetter(s);
                } else {
                    mSideBarDialog.setVisibility(View.INVISIBLE);
                }
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means leading and trailing spaces do not change the filter. The side
                // bar is refreshed so that it lists only letters present in the filtered result.
                String text = s.toString().trim();
                mSortBaseAdapter.searchList(text); // 根据输入框输入值的改变来过滤搜索
                mSortSideBar.setLetters(mSortBaseAdapter.getLetters());
            }
        });

        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during loading are ignored, so a second location request is not started on
                // top of one already running.
                if (mLoadStateView.isLoading())
                    return;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getPermession();
                } else {
                    getLocation();
                }
            }
        });
        // The screen starts with the loading view showing and the list hidden. They swap only when
        // GetProjectByCityTask finds projects.
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mUIContainer);
    }

    @Override
    protected void onDestroy() {
        // Cancels the queued area requests tied to mAreaElement before the activity goes away.
        MyApplication.getInstance().cancelPendingRequests(mAreaElement);
        super.onDestroy();
    }

    /**
     * 定位
     */
    private void getLocation() {
        // The loading state is shown before the location callback arrives, which also blocks retry
        // taps until then.
        mLoadStateView.loading();
        LocationUtils.getInstance().startLocation(this, new LocationUtils.OnLocationListener() {

            @Override
            public void onLocation(boolean isSuccess, String city, double latitude, double longitude) {
                // isSuccess and the coordinates are not checked. The reported city is cached and
                // the area list is requested in every case, so a failed fix still goes on to load
                // areas.
                CacheUtils.setLoacationCtivty(city);
                getAreaList();
            }
        });
    }

    /**
     * 请求服务器获取区域列表
     */
    private void getAreaList() {
        // getLocation has already set loading, but calling it again keeps this method correct when
        // it is called on its own.
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mAreaElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // The body is read as a JSON array of area entries. If Gson yields null,
                    // List2TreeTask groups nothing, returns null and the failed state is shown. A
                    // malformed body throws and is caught below.
                    areaInfoList = gson.fromJson(response, new TypeToken<List<RetArea.AreaInfo>>() {
                    }.getType());
                    //将list转换成树形结构,并且获取到城市列表
                    new List2TreeTask().execute(areaInfoList);
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are handled without a toast. The failed state can be tapped to run
                // permission, location and download again.
                VolleyErrorHelper.handleErrorWithoutToast(error, ChangeProjectActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on GetProjectByCityTask having filled the adapter with RetArea.AreaInfo
        // items. A null item is ignored.
        RetArea.AreaInfo areaInfo = (RetArea.AreaInfo) mSortBaseAdapter.getItem(position);
        if (areaInfo != null) {
            if (isSelectIdentyProject) {
                Intent intent = new Intent(this, CodeSubmitActivity.class);
                intent.putExtra("key_code_identity", mIdentity);
                intent.putExtra("key_project_id", areaInfo.getId());
                intent.putExtra("key_is_from_my_area_identy", isFromMyAreaIdenty);
                // Any RESULT_OK that does not carry REQUEST_CODE_CHANGE_CITY is passed straight back to the
                // caller in identity mode.
                startActivityForResult(intent, 0);
            } else {
                // In normal mode, the id and build name of the tapped project go back to the
                // caller, and this screen closes.
                Intent intent = new Intent();
                intent.putExtra("key_project_id", areaInfo.getId());
                intent.putExtra("key_project_name", areaInfo.getBuildName());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 遍历模块项目并根据类型进行分组
     *
     * @param areaList
     */
    private void traversalAndGroupList(List<RetArea.AreaInfo> areaList) {
        if (areaList == null || areaList.isEmpty()) {
            return;
        }

        int size = areaList.size();
        // A new node wraps each entry, so nodes never carry children or parents over from an
        // earlier rebuild.
        for (int i = 0; i < size; i++) {
            RetArea.AreaInfo areaInfo = areaList.get(i);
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
            } else if ("OBT007".equals(areaInfo.getType())) {//建筑物
                areaInfo.setLevel(7);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listBuilding.add(areaNode);
                LogUtils.i(TAG, "增加建造物:" + areaInfo.getBuildName());
            } else if ("OBT008".equals(areaInfo.getType())) {//业权单位
                areaInfo.setLevel(8);
                AreaNode areaNode = new AreaNode();
                areaNode.setInfo(areaInfo);
                listOwneShip.add(areaNode);
                LogUtils.i(TAG, "增加业权单位:" + areaInfo.getBuildName());
            }

        }
    }

    /**
     * 遍历子列表并设置父节点
     *
     * @param parentList 父列表
     * @param childList  子列表
     */
    private void traversalAndsetChilren(List<AreaNode> parentList, List<AreaNode> childList) {
        if (parentList == null || parentList.isEmpty() || childList == null || childList.isEmpty()) {
            return;
        }

        for (int i = 0; i < parentList.size(); i++) {
            AreaNode parentNode = parentList.get(i);

            for (int j = 0; j < childList.size(); j++) {
                AreaNode childNode = childList.get(j);

                if (childNode.getInfo().getPid().equals(parentNode.getInfo().getId())) {//找到parent对应的主键就设置成子节点，并且将子节点添加成父节点的子节点
                    childNode.setParent(parentNode);
                    parentNode.addChildNode(childNode);
                    LogUtils.d(TAG, "parent:" + parentNode.getInfo().getBuildName() + "child:" + childNode.getInfo().getBuildName());
                }
            }
        }
    }

    /**
     * 区的上级不在城市列表里面时（如直辖市），把该上级节点添加为城市
     */
    private void addMunicipality() {
        // Districts must first be linked to both provinces and cities, so that a district sitting
        // directly under a province has a parent to inspect.
        setAllAreaParent();
        List<AreaNode> listMuni = new ArrayList<>();
        int size = listArea.size();
        for (int i = 0; i < size; i++) {
            AreaNode areaNode = listArea.get(i);
            //区的上级不在城市里面是不是直辖市
            if (areaNode.getParent() != null && !listCity.contains(areaNode.getParent()) && !listMuni.contains(areaNode.getParent())) {
                listMuni.add(areaNode.getParent());
                LogUtils.i(TAG, "添加城市:" + areaNode.getParent().getInfo().getBuildName());
            }
        }
        // These are appended after the real cities, so they come after them in the list the picker
        // receives.
        listCity.addAll(listMuni);
    }

    /**
     * Provinces are searched before cities. If both match a district's pid, the later match, the
     * city, wins setParent. The contains check stops a district already linked under its city from
     * being added twice.
     */
    private void setAllAreaParent() {
        List<AreaNode> listTmpParent = new ArrayList<>();
        listTmpParent.addAll(listProvince);
        listTmpParent.addAll(listCity);
        int areaSize = listArea.size();
        int parentSize = listTmpParent.size();

        for (int i = 0; i < areaSize; i++) {
            AreaNode areaNode = listArea.get(i);
            for (int j = 0; j < parentSize; j++) {
                AreaNode parentNode = listTmpParent.get(j);
                LogUtils.i(TAG, "parentNode.getInfo().getBuildName():" + parentNode.getInfo().getBuildName() + ",areaNode.getInfo().getBuildName()" + areaNode.getInfo().getBuildName());
                if (areaNode.getInfo().getPid().equals(parentNode.getInfo().getId())) {
                    areaNode.setParent(parentNode);
                    if (!parentNode.getChildren().contains(areaNode)) {
                        parentNode.addChildNode(areaNode);
                    }
                }
            }
        }
    }

    /**
     * 清空父节点已有的子节点后，重新把匹配的子节点加入父节点，并返回所有匹配到的子节点
     *
     * @param childList  父节点列表
     * @param parentList 候选子节点列表
     * @return 匹配到的子节点，列表为空时返回null
     */
    private List<AreaNode> getChildNodeList(List<AreaNode> childList, List<AreaNode> parentList) {
        if (parentList == null || parentList.isEmpty() || childList == null || childList.isEmpty()) {
            return null;
        }

        List<AreaNode> listTmp = new ArrayList<>();

        int childSize = childList.size();
        int parentSize = parentList.size();
        for (int i = 0; i < childSize; i++) {
            AreaNode childNode = childList.get(i);
            //添加子节点时，需要把之前添加的子节点清空掉
            childNode.getChildren().clear();
            for (int j = 0; j < parentSize; j++) {
                AreaNode parentNode = parentList.get(j);
                LogUtils.i(TAG, "----------------level:" + parentNode.getInfo().getLevel() + "----------------------");
                if (parentNode.getInfo().getPid().equals(childNode.getInfo().getId())) {
                    childNode.addChildNode(parentNode);
                    listTmp.add(parentNode);
                    LogUtils.i(TAG, "parent:" + childNode.getInfo().getBuildName());
                    LogUtils.d(TAG, "增加+++++child:" + parentNode.getInfo().getBuildName());
                } else {
                    LogUtils.i(TAG, "parent:" + childNode.getInfo().getBuildName());
                    LogUtils.d(TAG, "跳过----child:" + parentNode.getInfo().getBuildName());
                }
            }
        }

        return listTmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's OK result is handled here. An index of -1, or one beyond
        // listCity, shows the empty-project state with the returned city name as the title.
        if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                int position = data.getIntExtra("key_city_node", -1);
                if (position == -1 || listCity == null || position >= listCity.size()) {
                    if (!isSelectIdentyProject)
                        tv_title.setText(data.getStringExtra("key_city_name"));
                    mLoadStateView.loadEmptyProject();
                    ViewUtil.visiable(mLoadStateView);
                    ViewUtil.gone(mUIContainer);
                } else {
                    AreaNode changeCityNode = listCity.get(position);
                    if (!isSelectIdentyProject)
                        tv_title.setText(changeCityNode.getInfo().getBuildName());
                    // A valid index reloads projects for that city without downloading or
                    // rebuilding the tree.
                    new GetProjectByCityTask().execute(changeCityNode);
                }
            }
        } else if (isSelectIdentyProject && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void initEvent() {

    }

    /**
     * The tree is built and the default city chosen off the main thread. onPostExecute then shows
     * the city on the main thread and starts the project query.
     */
    private class List2TreeTask extends AsyncTask<List<RetArea.AreaInfo>, Void, AreaNode> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AreaNode doInBackground(List<RetArea.AreaInfo>... lists) {
            List<RetArea.AreaInfo> areaList = lists[0];
            // Clearing makes a retry or repeated download replace the tree instead of adding
            // duplicate nodes to it.
            listCountry.clear();
            listProvince.clear();
            listCity.clear();
            listArea.clear();
            listProject.clear();
            listBuildingStage.clear();
            listBuilding.clear();
            listOwneShip.clear();

            // The order matters. Grouping must come before any linking, and addMunicipality runs
            // last because it needs the district parents set above.
            traversalAndGroupList(areaList);//遍历分类
            traversalAndsetChilren(listCountry, listProvince);//国家下面添加省份
            traversalAndsetChilren(listProvince, listCity);//省份下面添加城市
            traversalAndsetChilren(listCity, listArea);//城市下面添加区
            traversalAndsetChilren(listArea, listProject);//区下面添加项目
            traversalAndsetChilren(listProject, listBuildingStage);//项目下面添加分期
            traversalAndsetChilren(listBuildingStage, listBuilding);//分期下面添加建造物
            traversalAndsetChilren(listBuilding, listOwneShip);//建造物下面添加业权单位
            addMunicipality();//区的上级不在城市里面时，把上级添加为城市

            // Null is returned when no city or municipality exists, and onPostExecute turns that
            // into the failed state.
            if (listCity == null || listCity.isEmpty()) {
                return null;
            } else {
                //根据定位到的城市默认选择定位后默认去定位的城市
                if (!TextUtils.isEmpty(mLocationCity)) {
                    for (AreaNode areaNode : listCity) {
                        if (areaNode != null && areaNode.getInfo() != null && mLocationCity.equals(areaNode.getInfo().getBuildName())) {
                            return areaNode;
                        }
                    }

                    //查找不到就返回一个
                    return listCity.get(0);
                }
                //根据已选的项目或者默认去已选的项目的城市
                if (!TextUtils.isEmpty(CacheUtils.getProjectName())) {
                    // This looks two levels down, city then district then project, so only a
                    // project directly under one of the city's children can select that city.
                    for (AreaNode areaNode : listCity) {
                        if (areaNode != null && areaNode.getInfo() != null) {
                            List<AreaNode> childAreaList = areaNode.getChildren();
                            for (AreaNode projectNode : childAreaList) {
                                List<AreaNode> projectNodeList = projectNode.getChildren();
                                for (AreaNode node : projectNodeList) {
                                    if (CacheUtils.getProjectName().equals(node.getInfo().getBuildName())) {
                                        return areaNode;
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // Without a matching cached project, the first city in listCity becomes the default.
            return listCity.get(0);
        }

        @Override
        protected void onPostExecute(AreaNode node) {
            super.onPostExecute(node);
            // A null node means the tree held no city.
            if (node == null) {
                mLoadStateView.loadDataFail();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUIContainer);
            } else {
                if (listCity.size() < 1) {
                    mLoadStateView.loadEmptyCity();
                    ViewUtil.visiable(mLoadStateView);
                    ViewUtil.gone(mUIContainer);
                } else {
                    cuttentCity = node;
                    // In identity mode the title stays on the place title chosen in initData.
                    if (!isSelectIdentyProject)
                        tv_title.setText(cuttentCity.getInfo().getBuildName());
                    new GetProjectByCityTask().execute(node);
                }
            }
        }
    }

    /**
     * Finds the projects that lie under a given city's child nodes. Both the initial load and the
     * city picker use it.
     */
    private class GetProjectByCityTask extends AsyncTask<AreaNode, Void, List<AreaNode>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<AreaNode> doInBackground(AreaNode... nodes) {
            // Only the city's direct children are scanned, so a project whose parent is the city
            // itself is not returned.
            List<AreaNode> areaList = nodes[0].getChildren();
            return getChildNodeList(areaList, listProject);
        }

        @Override
        protected void onPostExecute(List<AreaNode> areaInfos) {
            super.onPostExecute(areaInfos);
            if (areaInfos == null || areaInfos.isEmpty()) {
                mLoadStateView.loadEmptyProject();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUIContainer);

                // The adapter and side bar are emptied, so the projects of an earlier city are no
                // longer shown or tappable.
                mSortBaseAdapter.setList(null);
                mSortSideBar.setLetters(mSortBaseAdapter.getLetters());
            } else {
                List<RetArea.AreaInfo> listInfo = new ArrayList<>();
                for (int i = 0; i < areaInfos.size(); i++) {
                    AreaNode areaNode = areaInfos.get(i);
                    RetArea.AreaInfo areaInfo = areaNode.getInfo();
                    // When PROJECT_FLAG equals 7, only entries with one of the two listed sort
                    // names are kept, and every entry is kept otherwise. If the filter keeps none,
                    // the list is shown empty rather than the empty state.
                    if (ConfigUtilsBean.PROJECT_FLAG == 7) {
                        if ("君子广场".equals(areaInfo.getSortName()) || "新华保险大厦".equals(areaInfo.getSortName())) {
                            listInfo.add(areaInfo);
                        }
                    } else {
                        listInfo.add(areaInfo);
                    }
                }
                // The adapter receives AreaInfo items, which onItemClick casts back when a row is
                // tapped.
                mSortBaseAdapter.setList(listInfo);
                mSortSideBar.setLetters(mSortBaseAdapter.getLetters());

                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUIContainer);
            }
        }
    }
}
