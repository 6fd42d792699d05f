/*
 * Lets the user pick a visit location and returns it to the caller as the "ADDR" extra with result
 * code 1. Startup runs as a chain: a Volley request fetches every area record, List2TreeTask
 * builds the area tree and project list in the background, GetHistoryListTask appends saved
 * history addresses, and getAddrList appends the server's related addresses. The chain shares
 * visitAddrInfoList, and each step starts the next, so their sections appear in that order. The
 * user can tap a listed address, or type a detailed address under the project chosen from the
 * popup and press confirm.
 */
package com.evritor.community.most.food;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ChooseAddrRecyclerViewAdapter;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.ProjectListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.data.RetLogin;
import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.download.BuildingCertificationElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.VisitAddrElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
import com.module.oplus.R2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择地址
 */
@Route(path = "/oplus/Food/ChooseAddrActivity")
public class ChooseAddrActivity extends BaseSwipBackAppCompatActivity implements
        HttpDownload.OnDownloadFinishedListener {

    private final String TAG = "ChooseAddrActivity";
    private HttpDownload mHttpDownload;
    private EditText et_addr;

    private VisitAddrElement mVisitAddrElement;
    private TextView tv_project;
    private BuildingCertificationElement mBuildingCertificationElement;
    private PopupWindow mPopupMenu;
    private List<RetLogin.ProjectInfo> mProjectList;
    private ProjectListAdapter listAdapter;
    /**
     * Starts as the cached project id and is replaced when a project is picked in the popup.
     * submit and the list click handler copy it into the returned address.
     */
    private String mProjectId = "";
    /**
     * Built up across the loading chain: history header and entries first, then the related-unit
     * header and the server results. It is never cleared, so each call to getAddrList appends
     * another header and another copy of the results.
     */
    public List<RetVisitAddr.VisitAddrInfo> visitAddrInfoList = new ArrayList<>();
    private Button btn_save;
    /**
     * Chooses which saved history is loaded: repair-and-complain history when true, order history
     * otherwise.
     */
    private boolean isRepair = false;

    @BindView(R2.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R2.id.layout_ui_container)
    View mUiContainer;
    @BindView(R2.id.rv_activity_choose_addr)
    RecyclerView mRecyclerView;

    private ChooseAddrRecyclerViewAdapter mAdapter;
    private List<RetVisitAddr.VisitAddrInfo> mHistoryList;
    /**
     * Set only after the project and history steps both finish. reload uses it to decide whether
     * to restart from the projects or fetch only the addresses.
     */
    private boolean loadProjectSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_addr);
        // Must run before initView, because initView uses the bound mRecyclerView.
        ButterKnife.bind(this);
        initTitleBar();
        // initData sets mProjectId before getAllProject starts, because the background task
        // compares project ids against it.
        initData();
        initPopMenu();
        // initView assigns tv_project and mAdapter, which initEvent dereferences, so initView must
        // come first.
        initView();
        initEvent();
        getAllProject();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_save = (Button) findViewById(R.id.btn_change_project);
        tv_title.setText("选择位置");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setText("确定");
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void initData() {
        mHttpDownload = new HttpDownload(this);
        mVisitAddrElement = new VisitAddrElement();
        mBuildingCertificationElement = new BuildingCertificationElement();
        mProjectId = CacheUtils.getProjectId();
        Intent intent = getIntent();
        isRepair = intent.getBooleanExtra("key_is_from_repair_and_complain", false);
    }

    private void initView() {
        tv_project = (TextView) findViewById(R.id.tv_project);
        et_addr = (EditText) findViewById(R.id.et_addr);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(this, OrientationHelper.VERTICAL));

        mAdapter = getChooseAdressAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @NonNull
    public ChooseAddrRecyclerViewAdapter getChooseAdressAdapter() {
        return new ChooseAddrRecyclerViewAdapter();
    }

    @OnClick(R2.id.layout_loading_status)
    public void reload() {
        // Ignores taps while a request is in flight, so repeated taps do not queue duplicate
        // requests.
        if (mLoadStateView.isLoading()) {
            return;
        }

        if (!loadProjectSuccess) {
            // getAllProject does not show the loading state itself, unlike getAddrList, so it is
            // set here.
            mLoadStateView.loading();
            getAllProject();
        } else {
            getAddrList();
        }
    }

    private void initEvent() {
        tv_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupMenu.showAsDropDown(tv_project, 0, 0);
            }
        });

        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row's tag holds its VisitAddrInfo. Rows whose tag is null, such as section
                // headers, are ignored.
                RetVisitAddr.VisitAddrInfo visitAddrInfo = (RetVisitAddr.VisitAddrInfo) view.getTag();
                if (visitAddrInfo != null) {
                    LogUtils.i(TAG, "VisitAddrInfo:" + visitAddrInfo.toString());
                    if (TextUtils.isEmpty(visitAddrInfo.getTypeAddress())) {
                        //地址没有类型时默认为"1"
                        visitAddrInfo.setTypeAddress("1");
                    } else if (!visitAddrInfo.getTypeAddress().equals("1")) {
                        // Addresses of any type other than "1" take the currently selected project
                        // id. Type "1" addresses keep their own project id.
                        visitAddrInfo.setProjectId(mProjectId);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("ADDR", visitAddrInfo);
                    // Result code 1 with the "ADDR" extra is the same contract that submit uses.
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }

    private void getAddrList() {
        mLoadStateView.loading();
        mVisitAddrElement.setFixedParams(CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mVisitAddrElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    RetVisitAddr ret = mVisitAddrElement.parseListResponse(response);
                    // The "关联单位" header is added before the results so it sits above them, after
                    // any history section.
                    addItemTitle();
                    List<RetVisitAddr.VisitAddrInfo> tempList = ret.getList();
                    visitAddrInfoList.addAll(tempList);
                    mAdapter.setList(visitAddrInfoList);
                    // The confirm button stays hidden until this succeeds, so a manual address
                    // cannot be submitted before the list has loaded.
                    btn_save.setVisibility(View.VISIBLE);
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mUiContainer);
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure leaves the loading view showing its fail state, and tapping it calls
                // reload.
                VolleyErrorHelper.handleErrorWithoutToast(error, ChooseAddrActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    public void addItemTitle() {
        visitAddrInfoList.add(new RetVisitAddr.VisitAddrInfo("关联单位", 1));
    }

    @Override
    public void onDownloadFinished(String action, int errorcode, String result) {
        Log.d("Download", "finished:" + action + "," + errorcode + "," + result);
        dissmissLoadingDialog();
        // A non-zero errorcode is a transport failure. Server status codes are checked only after
        // that.
        if (errorcode != 0) {
            ToastUtil.shwoBottomToast(ChooseAddrActivity.this, R.string.error_load_failed);
            return;
        }

        if (mVisitAddrElement.getAction().equals(action)) {
            RetVisitAddr ret = mVisitAddrElement.getRet();
            if (!ret.getCode().equals("000")) {
                // The server code "10000" is treated as an expired login and routed to the
                // login-timeout handler. Any other code besides "000" just shows a load error.
                if (ret.getCode().equals("10000")) {
                    ToastUtil.shwoBottomToast(ChooseAddrActivity.this, R.string.error_login_timeout);
                    Utils.loginTimeout(ChooseAddrActivity.this);
                } else {
                    ToastUtil.shwoBottomToast(ChooseAddrActivity.this, R.string.error_load_failed);
                }
                return;
            }


        }
    }

    private void initPopMenu() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popmenu, null);
        ListView listView = (ListView) popupView.findViewById(R.id.list_project);

        listAdapter = new ProjectListAdapter(this);
        listView.setAdapter(listAdapter);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        mPopupMenu = new PopupWindow(popupView, -1, -2);
        mPopupMenu.setAnimationStyle(R.style.popwindowAnimStyle);
        // Setting focusable, a background drawable and outside-touchable together lets a tap
        // outside the popup dismiss it.
        mPopupMenu.setFocusable(true);
        mPopupMenu.setBackgroundDrawable(new PaintDrawable());
        mPopupMenu.setOutsideTouchable(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupMenu.dismiss();
                // mProjectList is filled by List2TreeTask.onPostExecute and is the list behind
                // listAdapter, so positions line up with the rows shown.
                tv_project.setText(mProjectList.get(position).getProjectName());
                mProjectId = mProjectList.get(position).getId();
            }
        });
    }

    private void submit() {
        String addr = et_addr.getText().toString().trim();
        // After trim, an input of only spaces becomes "" and is rejected here.
        if (addr == null || addr.equals("")) {
            ToastUtil.shwoBottomToast(ChooseAddrActivity.this, "请输入详细地址!");
            return;
        }
        RetVisitAddr.VisitAddrInfo visitAddrInfo = new RetVisitAddr.VisitAddrInfo();
        // A typed address is marked type "0", which separates it from the list types that the
        // click handler recognises.
        visitAddrInfo.setTypeAddress("0");
        visitAddrInfo.setProjectId(mProjectId);
        visitAddrInfo.setProjectName(tv_project.getText().toString());
        visitAddrInfo.setAddr(addr);
        // The unit name joins the project label and the typed text with no separator. For example,
        // project "Park" with address "B2-301" gives "ParkB2-301".
        visitAddrInfo.setUnitName(tv_project.getText() + addr);

        Intent intent = new Intent();
        intent.putExtra("ADDR", visitAddrInfo);
        setResult(1, intent);
        finish();
    }

    private void getAllProject() {
        mBuildingCertificationElement.setFixedParams(CacheUtils.getToken());
        // Sends the app version along with the token for this request.
        mBuildingCertificationElement.setVersion(CacheUtils.getAppVersion());

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mBuildingCertificationElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // The response is parsed as a flat JSON array of area records. Malformed JSON
                    // throws into the catch and shows the fail state.
                    List<RetArea.AreaInfo> list = gson.fromJson(response, new TypeToken<List<RetArea.AreaInfo>>() {
                    }.getType());
                    // Grouping and linking run off the main thread, because linking compares every
                    // parent against every child at each level.
                    new List2TreeTask().execute(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, ChooseAddrActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    private class List2TreeTask extends AsyncTask<List<RetArea.AreaInfo>, Void, List<RetLogin.ProjectInfo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<RetLogin.ProjectInfo> doInBackground(List<RetArea.AreaInfo>... lists) {
            // The lists are shared fields, so they are cleared first. A rerun after reload would
            // otherwise add duplicate nodes and double-link children.
            List<RetArea.AreaInfo> allList = lists[0];//所有数据 包括国家，省等
            listCountry.clear();//清除之前list数据
            listProvince.clear();
            listCity.clear();
            listArea.clear();
            listProject.clear();
            listBuildingStage.clear();
            listBuilding.clear();
            listOwneShip.clear();
            //遍历整个list,将数据按照类型归类，生成列表
            traversalAndGroupList(allList);

            //分级设置父子关系
            traversalAndsetChilren(listCountry, listProvince);
            // Levels are linked top-down, each level to the next. A child whose pid matches no
            // parent at the level above stays unlinked but is still kept.
            traversalAndsetChilren(listProvince, listCity);
            traversalAndsetChilren(listCity, listArea);
            traversalAndsetChilren(listArea, listProject);
            traversalAndsetChilren(listProject, listBuildingStage);
            traversalAndsetChilren(listBuildingStage, listBuilding);
            traversalAndsetChilren(listBuilding, listOwneShip);
            // Only project-level nodes become ProjectInfo entries, in server order. The id, code
            // and name come from the node's info.
            List<RetLogin.ProjectInfo> projectInfoList = new ArrayList<>();
            for (int i = 0; i < listProject.size(); i++) {
                RetLogin.ProjectInfo projectInfo = new RetLogin.ProjectInfo();
                projectInfo.setId(listProject.get(i).getInfo().getId());
                projectInfo.setProjectCode(listProject.get(i).getInfo().getBuildCode());
                projectInfo.setProjectName(listProject.get(i).getInfo().getBuildName());
                projectInfoList.add(projectInfo);
                LogUtils.d(TAG, "i:" + i + ",projectInfo:" + projectInfo.toString());
                // Records the name of the project whose id matches mProjectId for the label. If
                // none matches, projectName keeps its earlier value, which is null on the first
                // run.
                if (mProjectId.equals(listProject.get(i).getInfo().getId())) {
                    projectName = listProject.get(i).getInfo().getBuildName();
                }
            }
            return projectInfoList;
        }

        @Override
        protected void onPostExecute(List<RetLogin.ProjectInfo> result) {
            super.onPostExecute(result);
            // The new project list is written into the cached login info, and the popup then reads
            // it back from there.
            CacheUtils.getLoginInfo().setProject(result);
            mProjectList = CacheUtils.getLoginInfo().getProject();
            listAdapter.setList(mProjectList);
            tv_project.setText(projectName);
            // Starts the history step only after the projects are in place, keeping the history
            // section ahead of the related-unit section.
            new GetHistoryListTask().execute();
        }
    }

    private class GetHistoryListTask extends AsyncTask<Void, Void, List<RetVisitAddr.VisitAddrInfo>> {

        @Override
        protected List<RetVisitAddr.VisitAddrInfo> doInBackground(Void... params) {
            if (isRepair) {
                mHistoryList = PreferencesUtils.getRepairHistoryAddr(ChooseAddrActivity.this);
            } else {
                mHistoryList = PreferencesUtils.getOrderHistoryAddr(ChooseAddrActivity.this);
            }
            if (mHistoryList != null && !mHistoryList.isEmpty()) {
                // The "历史位置" header is added only when there is at least one saved address.
                visitAddrInfoList.add(new RetVisitAddr.VisitAddrInfo(
                        "历史位置", 1));
                Iterator<RetVisitAddr.VisitAddrInfo> iterator = mHistoryList.iterator();
                while (iterator.hasNext()) {
                    RetVisitAddr.VisitAddrInfo visitAddrInfo = iterator.next();
                    // Drops saved entries that equal something already in visitAddrInfoList.
                    // Equality is whatever VisitAddrInfo.equals defines. Removing through the
                    // iterator avoids a ConcurrentModificationException.
                    if (visitAddrInfoList.contains(visitAddrInfo)) {
                        iterator.remove();
                        LogUtils.i("hhh", "清除已有数据" + visitAddrInfo);
                    }
                }
                LogUtils.i("hhh", visitAddrInfoList.toString());
                // The surviving history entries are appended after the header.
                visitAddrInfoList.addAll(mHistoryList);

            }
            return visitAddrInfoList;
        }

        @Override
        protected void onPostExecute(List<RetVisitAddr.VisitAddrInfo> lists) {
            super.onPostExecute(lists);
            // From here on, reload fetches only the addresses and skips the project step.
            loadProjectSuccess = true;
            getAddrList();

        }
    }

    /**
     * 遍历所有数据，按类型归类
     */
    private void traversalAndGroupList(List<RetArea.AreaInfo> list) {
        // An empty or null response leaves all eight level lists empty, so the project list and
        // the popup end up empty.
        if (list == null || list.isEmpty()) {
            return;
        }
        RetArea.AreaInfo info;
        AreaNode node;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            info = list.get(i);
            // Each recognised type code maps to one level list and a level number from 1 to 8, in
            // the order of the lists declared below. Records with any other type are dropped.
            if ("OBT001".equals(info.getType())) {
                info.setLevel(1);
                node = new AreaNode();
                node.setInfo(info);
                listCountry.add(node);
                LogUtils.i(TAG, "增加国家:" + info.getBuildName());
            } else if ("OBT002".equals(info.getType())) {
                info.setLevel(2);
                node = new AreaNode();
                node.setInfo(info);
                listProvince.add(node);
                LogUtils.i(TAG, "增加省份:" + info.getBuildName());
            } else if ("OBT003".equals(info.getType())) {
                info.setLevel(3);
                node = new AreaNode();
                node.setInfo(info);
                listCity.add(node);
                LogUtils.i(TAG, "增加城市:" + info.getBuildName());
            } else if ("OBT004".equals(info.getType())) {
                info.setLevel(4);
                node = new AreaNode();
                node.setInfo(info);
                listArea.add(node);
                LogUtils.i(TAG, "增加区:" + info.getBuildName());
            } else if ("OBT005".equals(info.getType())) {
                info.setLevel(5);
                node = new AreaNode();
                node.setInfo(info);
                listProject.add(node);
                LogUtils.i(TAG, "增加项目:" + info.getBuildName());
            } else if ("OBT006".equals(info.getType())) {
                info.setLevel(6);
                node = new AreaNode();
                node.setInfo(info);
                listBuildingStage.add(node);
                LogUtils.i(TAG, "增加分期:" + info.getBuildName());
            } else if ("OBT007".equals(info.getType())) {
                info.setLevel(7);
                node = new AreaNode();
                node.setInfo(info);
                listBuilding.add(node);
                LogUtils.i(TAG, "增加建造物:" + info.getBuildName());
            } else if ("OBT008".equals(info.getType())) {
                info.setLevel(8);
                node = new AreaNode();
                node.setInfo(info);
                listOwneShip.add(node);
                LogUtils.i(TAG, "增加业权单位:" + info.getBuildName());
            }
        }
    }

    /**
     * Eight level lists, from country down to ownership unit. They are filled by
     * traversalAndGroupList and linked by traversalAndsetChilren, both called from the background
     * task.
     */
    private List<AreaNode> listCountry = new ArrayList<>();//国家
    private List<AreaNode> listProvince = new ArrayList<>();
    private List<AreaNode> listCity = new ArrayList<>();
    private List<AreaNode> listArea = new ArrayList<>();
    private List<AreaNode> listProject = new ArrayList<>();
    private List<AreaNode> listBuildingStage = new ArrayList<>();
    private List<AreaNode> listBuilding = new ArrayList<>();
    private List<AreaNode> listOwneShip = new ArrayList<>();

    /**
     * 对每一级进行遍历设置子类
     */
    private void traversalAndsetChilren(List<AreaNode> parents, List<AreaNode> children) {
        // Linking is skipped when either level is empty. In that case no node below that point
        // gets a parent either.
        if (parents == null || parents.isEmpty() || children == null || children.isEmpty()) {
            return;
        }

        for (int i = 0; i < parents.size(); i++) {
            AreaNode parent = parents.get(i);
            for (int j = 0; j < children.size(); j++) {
                AreaNode child = children.get(j);
                // Matching is by the child's pid equalling the parent's id. A child whose pid
                // matches several parents would be attached to each of them, but setParent keeps
                // only the last.
                if (child.getInfo().getPid().equals(parent.getInfo().getId())) {
                    child.setParent(parent);
                    parent.addChildNode(child);
                    LogUtils.d(TAG, "parent:" + parent.getInfo().getBuildName() + "child:" + child.getInfo().getBuildName());
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the download helpers and the history list before the activity is torn down.
        mHttpDownload.clear();
        mVisitAddrElement.clear();
        mProjectList = null;
        if (mHistoryList != null) {
            mHistoryList.clear();
        }
        super.onDestroy();
        // Pending requests tagged with either element are cancelled, so their listeners do not act
        // on a finished screen.
        MyApplication.getInstance().cancelPendingRequests(mVisitAddrElement);
        MyApplication.getInstance().cancelPendingRequests(mBuildingCertificationElement);
    }

    /**
     * Written by List2TreeTask.doInBackground and read in its onPostExecute to fill the project
     * label.
     */
    private String projectName;

}
