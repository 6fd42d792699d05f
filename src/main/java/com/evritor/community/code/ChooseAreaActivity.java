/*
 * Loads area records from the server, builds them into a tree of eight levels, and lists the
 * projects under one chosen city. onCreate reads the intent extras and calls getAreaList, whose
 * Volley response feeds List2TreeTask. That task sorts records into the per-level lists, links
 * each parent to its children and picks the first city. GetProjectByCityTask then gathers that
 * city's projects for the adapter. The per-level lists are shared by the background tasks and the
 * UI callbacks, and each rebuild clears them. When ACTION_TYPE is 1, the commit button sends the
 * selected project ids through RegisterElement, and a success leads to a LoginModel login and then
 * the home screen.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.AreaListAdapter;
import com.evritor.community.adapter.ChooseBuildingDetailRecyclerViewAdapter;
import com.evritor.community.adapter.SelectProjectListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.data.RetLogin;
import com.evritor.community.data.RetRegistger;
import com.evritor.community.download.AreaElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.RegisterElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ErrorUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChooseAreaActivity extends BaseSwipBackAppCompatActivity
        implements HttpDownload.OnDownloadFinishedListener, AreaListAdapter.OnChildClickListener {
    private final String TAG = "ChooseAreaActivity";
    private SelectProjectListAdapter mAdapter;
    private HttpDownload mHttpDownload;
    /**
     * ACTION_TYPE extra: 1 marks the registration flow, which sends an empty token, shows the
     * commit button and ignores row clicks; any other value uses the cached token.
     */
    private int mType;
    private ListView mListView;
    private AreaElement mAreaElement;
    private RegisterElement mRegisterElement;
    /**
     * Last parsed Volley response, handed to List2TreeTask as the flat input for the tree.
     */
    private List<RetArea.AreaInfo> areaInfoList;

    /**
     * Root built by convert from an HttpDownload area result; also stored through
     * CacheUtils.setAreaRoot.
     */
    private AreaNode mAreaRoot;
    /**
     * Level 3 and level 4 nodes of mAreaRoot in depth-first order; onChildClick indexes into this
     * list.
     */
    private List<AreaNode> mList;

    private Button btn_commit;

    private String mAccount, mAccountType;
    private String mPasscode;
    private LoginElement mLoginElement;
    /**
     * Comma-separated ids of the chosen nodes, for example "12,15", with mChosenNum holding their
     * count; both are reset to "" and 0 before each rebuild.
     */
    private String mChosenId;
    private int mChosenNum;
    @BindView(R.id.btn_dropdown_activity_choose_area)
    Button btnDropDown;
    @BindView(R.id.mLoadStateView)
    LoadStateView mLoadStateView;
    @BindView(R.id.mUiContainer)
    View mUiContainer;

    /**
     * One list per server type code, OBT001 to OBT008, in order: country, province, city,
     * district, project, building stage, building and ownership unit. traversalAndGroupList fills
     * them and List2TreeTask clears them before each rebuild.
     */
    private List<AreaNode> listCountry = new ArrayList<>(), listProvince = new ArrayList<>(), listCity = new ArrayList<>(),
            listArea = new ArrayList<>(), listProject = new ArrayList<>(), listBuildingStage = new ArrayList<>(),
            listBuilding = new ArrayList<>(), listOwneShip = new ArrayList<>();
    /**
     * City whose projects are shown; onActivityResult compares its id with the city picked in
     * ChooseCtiyActivity.
     */
    private AreaNode cuttentCity;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_area);
        ButterKnife.bind(this);

        // The extras must be read before initEvent and getAreaList, because both branch on mType.
        mType = getIntent().getIntExtra("ACTION_TYPE", 0);
        mAccount = getIntent().getStringExtra("ACCOUNT");
        mAccountType = getIntent().getStringExtra("TYPE");
        mPasscode = getIntent().getStringExtra("PASSWORD");
        // The init order matters: initTitleBar sets tv_title and initView creates btn_commit and
        // mAdapter, and initEvent uses all three.
        initTitleBar();
        initData();
        initView();
        initEvent();

        mChosenNum = 0;
        mChosenId = "";

        getAreaList();

    }

    private void initTitleBar() {
        tv_title = (TextView) findViewById(R.id.tv_title_home_activity_home1);
        Button btn_back = (Button) findViewById(R.id.btn_back_personal_activity_home1);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewUtil.visiable(btn_back);
    }

    private void initData() {
        mHttpDownload = new HttpDownload(this);

        mAreaElement = new AreaElement();
        mRegisterElement = new RegisterElement();
        mRegisterElement.setType(false);
        mLoginElement = new LoginElement();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list_area);
        btn_commit = (Button) findViewById(R.id.btn_submit);
        mAdapter = new SelectProjectListAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Tapping the load-state view retries the area request, but only when no load is in progress,
     * so taps cannot queue duplicate requests.
     */
    @OnClick(R.id.mLoadStateView)
    public void reload() {
        if (mLoadStateView.isLoading()) {
            return;
        }
        if (mType == 1)//注册传空
            mAreaElement.setFixedParams("");
        else//非注册
            mAreaElement.setFixedParams(CacheUtils.getToken());
        mChosenNum = 0;
        mChosenId = "";
        getAreaList();
    }

    private void initEvent() {
        // Only the registration flow shows the commit button and lets it submit.
        if (mType == 1) {
            btn_commit.setVisibility(View.VISIBLE);
            btn_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }
        mAdapter.setAddOrDeleteCallBackListener(new ChooseBuildingDetailRecyclerViewAdapter.AddOrDeleteCallBackListener() {
            @Override
            public void refreshConfimButton(boolean isEnable) {
                // The button's enabled state is set to the opposite of the flag the adapter
                // reports.
                if (isEnable) {
                    btn_commit.setEnabled(false);
                } else {
                    btn_commit.setEnabled(true);
                }
            }
        });
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Before any city has loaded, a title tap does nothing.
                if (listCity == null || listCity.isEmpty()) {

                } else {
                    Intent i = new Intent(ChooseAreaActivity.this, ChooseCtiyActivity.class);
                    // The city list travels as the children of a fresh node, so one serializable
                    // extra carries the whole list together with the current city; the request
                    // code is 1.
                    AreaNode previousNode = new AreaNode();
                    previousNode.setChildren(listCity);
                    i.putExtra("key_list_choose_city", previousNode);
                    i.putExtra("key_current_choose_city", cuttentCity);
                    startActivityForResult(i, 1);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of the result extra is checked, not requestCode or resultCode, so any
        // result carrying it switches the city.
        if (data != null && data.hasExtra("result_select_city")) {
            AreaNode choosedCity = (AreaNode) data.getSerializableExtra("result_select_city");
            // Picking the city already shown does nothing; any other city reloads its projects and
            // updates the title.
            if (choosedCity.getInfo().getId().equals(cuttentCity.getInfo().getId())) {
                return;
            } else {
                cuttentCity = choosedCity;
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);
                tv_title.setText(cuttentCity.getInfo().getBuildName());
                new GetProjectByCityTask().execute(cuttentCity);
            }
        }
    }

    private void getAreaList() {
        mLoadStateView.loading();
        if (mType == 1)//注册传空
            mAreaElement.setFixedParams("");
        else//非注册
            mAreaElement.setFixedParams(CacheUtils.getToken());
        // The response body is parsed as a JSON array of AreaInfo; a parse exception only switches
        // the view to the failed state.
        ListStringRequest request = new ListStringRequest(mAreaElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    Gson gson = new Gson();
                    Type typeOfSrc = new TypeToken<List<RetArea.AreaInfo>>() {
                    }.getType(); // 得到泛型的Type

                    areaInfoList = gson.fromJson(s, typeOfSrc);
                    // Grouping and linking nested loops over every record, so this work runs off
                    // the UI thread.
                    new List2TreeTask().execute(areaInfoList);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, ChooseAreaActivity.this);
                mLoadStateView.loadDataFail();
            }
        });
        // The request runs on the application-wide Volley queue, and the listeners above are
        // called back on the main thread.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Routes each record by its type code into one level list, wrapping it in a fresh node and
     * writing the matching level into the record. For example "OBT003" becomes level 3 in
     * listCity. Records with any other type code are dropped.
     */
    private void traversalAndGroupList(List<RetArea.AreaInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int length = list.size();
        for (int i = 0; i < length; i++) {
            RetArea.AreaInfo info = list.get(i);
            if ("OBT001".equals(info.getType())) {
                info.setLevel(1);
                AreaNode node = new AreaNode();
                node.setInfo(info);
                listCountry.add(node);
                LogUtils.i(TAG, "增加国家:" + info.getBuildName());

            } else if ("OBT002".equals(info.getType())) {
                info.setLevel(2);
                AreaNode node = new AreaNode();
                node.setInfo(info);
                listProvince.add(node);
                LogUtils.i(TAG, "增加省份:" + info.getBuildName());

            } else if ("OBT003".equals(info.getType())) {
                info.setLevel(3);
                AreaNode node = new AreaNode();
                node.setInfo(info);
                listCity.add(node);
                LogUtils.i(TAG, "增加城市:" + info.getBuildName());

            } else if ("OBT004".equals(info.getType())) {
                info.setLevel(4);
                AreaNode node = new AreaNode();
                node.setInfo(info);
                listArea.add(node);
                LogUtils.i(TAG, "增加区:" + info.getBuildName());

            } else if ("OBT005".equals(info.getType())) {
                info.setLevel(5);
                AreaNode node = new AreaNode();
                node.setInfo(info);
                listProject.add(node);
                LogUtils.i(TAG, "增加项目:" + info.getBuildName());

            } else if ("OBT006".equals(info.getType())) {
                info.setLevel(6);
                AreaNode node = new AreaNode();
                node.setInfo(info);
                listBuildingStage.add(node);
                LogUtils.i(TAG, "增加分期:" + info.getBuildName());

            } else if ("OBT007".equals(info.getType())) {
                info.setLevel(7);
                AreaNode node = new AreaNode();
                node.setInfo(info);
                listBuilding.add(node);
                LogUtils.i(TAG, "增加建造物:" + info.getBuildName());

            } else if ("OBT008".equals(info.getType())) {
                info.setLevel(8);
                AreaNode node = new AreaNode();
                node.setInfo(info);
                listOwneShip.add(node);
                LogUtils.i(TAG, "增加业权单位:" + info.getBuildName());
            }
        }
    }

    /**
     * Links every child whose pid equals a parent's id, sets the child's parent and appends it to
     * the parent's children. Every pair is compared, so the cost is parent count times child
     * count. Either list being null or empty leaves everything unlinked.
     */
    private void traversalAndsetChilren(List<AreaNode> parentList, List<AreaNode> childrenList) {
        if (parentList == null || parentList.isEmpty() || childrenList == null || childrenList.isEmpty()) {
            return;
        }
        for (int i = 0; i < parentList.size(); i++) {
            AreaNode parent = parentList.get(i);
            for (int j = 0; j < childrenList.size(); j++) {
                AreaNode child = childrenList.get(j);
                if (child.getInfo().getPid().equals(parent.getInfo().getId())) {
                    //同父亲的为亲兄弟
                    child.setParent(parent);

                    parent.addChildNode(child);

                    LogUtils.d(TAG, "parent:" + parent.getInfo().getBuildName() + "child:" + child.getInfo().getBuildName());
                }
            }
        }
    }

    /**
     * Promotes into listCity each district parent that is not already a city. For example, a
     * district whose pid points at a province P makes P a city entry, with the district as its
     * child. The check against childNodeList adds each such parent once, even when many districts
     * share it. Parents must already be set, so setAllAreaParent runs first.
     */
    private void addMunicipality() {
        setAllAreaParent();
        List<AreaNode> childNodeList = new ArrayList<>();//添加市级无区
        int areaSize = listArea.size();
        for (int i = 0; i < areaSize; i++) {
            AreaNode node = listArea.get(i);
            //每个区的父节点是否在城市列表中
            if (node.getParent() != null && !listCity.contains(node.getParent()) && !childNodeList.contains(node.getParent())) {
                childNodeList.add(node.getParent());
                LogUtils.i(TAG, "添加城市:" + node.getParent().getInfo().getBuildName());
            }
        }
        listCity.addAll(childNodeList);
    }

    /**
     * Lets a district hang directly under a province as well as under a city, by matching each
     * district's pid against both lists. If more than one node matches, the last match becomes the
     * parent.
     */
    private void setAllAreaParent() {
        List<AreaNode> parentNodeList = new ArrayList<>();
        parentNodeList.addAll(listProvince);
        parentNodeList.addAll(listCity);
        int areaSize = listArea.size(), parentSize = parentNodeList.size();
        for (int i = 0; i < areaSize; i++) {
            AreaNode areaNode = listArea.get(i);
            for (int j = 0; j < parentSize; j++) {
                AreaNode parentNode = parentNodeList.get(j);
                LogUtils.i(TAG, "parentNode.getInfo().getBuildName():"
                        + parentNode.getInfo().getBuildName() +
                        ",areaNode.getInfo().getBuildName()" + areaNode.getInfo().getBuildName());
                if (areaNode.getInfo().getPid().equals(parentNode.getInfo().getId())) {
                    areaNode.setParent(parentNode);
                    // traversalAndsetChilren may already have linked this district to its city,
                    // and this check keeps it from being added to the children twice.
                    if (parentNode.getChildren().contains(areaNode)) {

                    } else {
                        parentNode.addChildNode(areaNode);
                    }

                }
            }
        }
    }

    /**
     * Returns a flat list of the children that belong to any of the given parents, in parent
     * order, and rebuilds each parent's child list on the way. For example, districts D1 and D2
     * with projects P1 (pid D1) and P2 (pid D2) yield [P1, P2]. It returns null rather than an
     * empty list when either input is null or empty.
     */
    private List<AreaNode> getChildNodeList(List<AreaNode> parentList, List<AreaNode> childNodeList) {
        //根据父找子遍历一遍
        if (childNodeList == null || childNodeList.isEmpty() || parentList == null || parentList.isEmpty())
            return null;
        List<AreaNode> resultNodeList = new ArrayList<>();
        int parentSizeFather = parentList.size();
        int childrenSize = childNodeList.size();
        for (int i = 0; i < parentSizeFather; i++) {
            AreaNode parent = parentList.get(i);
            // Clearing first means that choosing the same district set again rebuilds its children
            // instead of appending duplicates.
            parent.getChildren().clear(); //清空上次的子节点

            for (int z = 0; z < childrenSize; z++) {
                AreaNode child = childNodeList.get(z);
                LogUtils.i(TAG, "----------------level:" + child.getInfo().getLevel() + "----------------------");
                if (child.getInfo().getPid().equals(parent.getInfo().getId())) {
                    parent.addChildNode(child);
                    resultNodeList.add(child);
                    LogUtils.i(TAG, "parent:" + parent.getInfo().getBuildName());
                    LogUtils.d(TAG, "增加+++++child:" + child.getInfo().getBuildName());

                } else {
                    LogUtils.i(TAG, "parent:" + parent.getInfo().getBuildName());
                    LogUtils.d(TAG, "跳过----child:" + child.getInfo().getBuildName());
                }
            }
        }
        return resultNodeList;
    }

    /**
     * Flattens parents and their matching children into one list, each parent followed by its own
     * children. A parent with no children gets a synthetic child one level deeper that copies its
     * id, code, name and pid. It returns null when there are no parents.
     */
    private List<AreaNode> combineBuildings(List<AreaNode> parentNodeList, List<AreaNode> childNodeList) {
        if (parentNodeList == null || parentNodeList.isEmpty()) {
            return null;
        }
        int parentSize = parentNodeList.size();
        List<AreaNode> resultList = new ArrayList<>();
        for (int i = 0; i < parentSize; i++) {
            AreaNode parentNode = parentNodeList.get(i);
            resultList.add(parentNode);
            LogUtils.d(TAG, "增加parent:" + parentNode.getInfo().getBuildName());
            //没有孩子时，手动增加一个
            if (parentNode.getChildren().isEmpty()) {
                AreaNode node = new AreaNode();
                RetArea.AreaInfo info = new RetArea.AreaInfo();
                info.setLevel(parentNode.getInfo().getLevel() + 1);
                info.setId(parentNode.getInfo().getId());
                info.setBuildCode(parentNode.getInfo().getBuildCode());
                info.setBuildName(parentNode.getInfo().getBuildName());
                info.setPid(parentNode.getInfo().getPid());
                node.setInfo(info);
                resultList.add(node);
                LogUtils.d(TAG, "children.isempty(),手动增加child:" + parentNode.getInfo().getBuildName());
            }
            if (childNodeList == null || childNodeList.isEmpty()) {

            } else {
                int childSize = childNodeList.size();
                for (int j = 0; j < childSize; j++) {
                    AreaNode childNode = childNodeList.get(j);
                    if (childNode.getInfo().getPid().equals(parentNode.getInfo().getId())) {
                        resultList.add(childNode);
                        LogUtils.d(TAG, "数据组装,增加++++child:" + childNode.getInfo().getBuildName() +
                                ",parent:" + parentNode.getInfo().getBuildName());
                    } else {
                        LogUtils.d(TAG, "数据组装,跳过----child:" + childNode.getInfo().getBuildName() +
                                ",parent:" + parentNode.getInfo().getBuildName());
                    }
                }
            }

        }
        return resultList;
    }

    @Override
    public void onDownloadFinished(String action, int code, String ex) {
        LogUtils.d("Download", "finished:" + action + "," + code + "," + ex);
        dissmissLoadingDialog();

        if (code != 0) {
            ErrorUtils.showToastLong(ChooseAreaActivity.this, R.string.error_load_failed, ex);
            mLoadStateView.loadDataFail();
            return;
        }

        if (mAreaElement.getAction().equals(action)) {
            RetArea ret = mAreaElement.getRet();

            // "000" is success; "10000" makes Utils.loginTimeout handle an expired session; any
            // other code leaves the view in the failed state.
            if (ret.getCode().equals("000")) {
                new ConvertListTask().execute(ret.getList());
            } else if (ret.getCode().equals("10000")) {
                ErrorUtils.showToastLong(this, R.string.error_login_timeout, ret.getCode());
                Utils.loginTimeout(ChooseAreaActivity.this);
            } else {
                ErrorUtils.showToastLong(ChooseAreaActivity.this, R.string.error_area, ret.getCode());
                mLoadStateView.loadDataFail();
            }
        } else if (mRegisterElement.getAction().equals(action)) {
            RetRegistger ret = mRegisterElement.getRet();

            if (ret.getCode().equals("000")) {
                ErrorUtils.showToastShort(ChooseAreaActivity.this, "恭喜您，您已经成功注册！", null);
                // Registration success chains straight into a login with the same account and
                // password.
                autoLogin();
            } else if (ret.getCode().equals("101")) {
                ErrorUtils.showToastLong(ChooseAreaActivity.this, "手机号或者邮箱已存在！", ret.getCode());
            } else {
                ErrorUtils.showToastLong(ChooseAreaActivity.this, "注册失败！", ret.getCode());
            }
        } else if (mLoginElement.getAction().equals(action)) {
            RetLogin ret = mLoginElement.getRet();

            if (ret.getCode().equals("000")) {
                // The login info is cached before navigating, so the home screen can read it.
                CacheUtils.setLoginInfo(ret.getLoginInfo());
                Utils.saveAccountInfo(this, mAccount, mPasscode);
                gotoHomePage();
            } else {
                ErrorUtils.showToastLong(this, "用户名或密码错误！", ret.getCode());
            }
        }
    }

    @Override
    public void onChildClick(int index) {
        LogUtils.d("click", "position:" + index);
        if (Utils.isFastDoubleClick())
            return;
        if (mType == 1)
            return;

        // mList is filled by ConvertListTask. Only nodes with children open the details screen,
        // and the node is handed over through CacheUtils rather than the intent.
        AreaNode node = mList.get(index);
        if (node.hasChildren()) {
            CacheUtils.setAreaNode(node);
            startActivity(new Intent(this, ChooseAreaDetailsActivity.class));
        }
    }

    /**
     * Collects, in depth-first pre-order, only the level 3 and level 4 nodes. For example, root(1)
     * → A(2) → B(3) → C(4) gives [B, C].
     */
    private List<AreaNode> getList(AreaNode areaRoot) {
        List<AreaNode> list = new ArrayList<>();
        traverse(areaRoot, list);
        return list;
    }

    private void traverse(AreaNode node, List<AreaNode> list) {
        if (node == null || list == null)
            return;
        if (node.getLevel() == 3 || node.getLevel() == 4) {
            list.add(node);
        }
        for (int i = 0; i < node.getChildren().size(); i++) {
            traverse(node.getChildren().get(i), list);
        }
    }

    /**
     * Builds the tree by pid matching in a single pass, and moves any record whose parent is not
     * yet in the tree to the end of the list to retry it. The given list is changed in place.
     */
    private AreaNode convert(List<RetArea.AreaInfo> list) {
        if (list == null || list.size() == 0)
            return null;
        AreaNode root = new AreaNode();
        int misses = 0;
        for (int i = 0; i < list.size(); i++) {
            RetArea.AreaInfo item = list.get(i);

            // An item with an empty pid becomes the root at level 1. Every other item is attached
            // under the first node whose id matches its pid, so its level is one more than its
            // parent's. Items that never find such a node are left out of the tree.
            if (item.getPid().equals("")) {
                root.setParent(null);
                root.setId(item.getId());
                root.setInfo(item);
                root.setLevel(1);
                misses = 0;
            } else if (!traverse(root, item)) {
                // misses counts failures in a row. Once it reaches the number of records left from
                // i, each remaining record has been tried with no new node added, so no more can
                // attach and the loop stops. Trace [A(pid ""), C(pid B), B(pid A)]: at i=1 C
                // misses, 1 < 2, so C moves to the end; B then attaches at i=1 and C at i=2.
                if (++misses >= list.size() - i) {
                    break;
                }
                list.remove(i);
                list.add(item);

                // The record moved down into slot i is read on the next pass, because i is stepped
                // back here.
                i--;
            } else {
                misses = 0;
            }
        }
        root.print();
        return root;
    }

    /**
     * Depth-first search for the first node whose id equals the record's pid. A match becomes the
     * parent of a new node one level deeper, and true means the record was placed.
     */
    private boolean traverse(AreaNode node, RetArea.AreaInfo info) {
        if (info.getPid().equals(node.getId())) {
            AreaNode item = new AreaNode();
            item.setParent(node);
            item.setId(info.getId());
            item.setInfo(info);
            item.setLevel(node.getLevel() + 1);

            node.getChildren().add(item);
            return true;
        }

        for (int i = 0; i < node.getChildren().size(); i++) {
            AreaNode item = node.getChildren().get(i);
            if (traverse(item, info)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the whole subtree and appends the id of each checked node at the target level, level 5
     * normally and level 4 for registration. For example, checked ids 7 and 9 give "7,9" and a
     * count of 2. Callers must reset mChosenId and mChosenNum first, or results carry over.
     */
    private void getChosenArea(AreaNode node) {
        int chosenLevel = 5;
        if (mType == 1)
            chosenLevel = 4;
        if (node != null) {
            if (node.getLevel() == chosenLevel && node.getCheck()) {
                mChosenNum++;
                if (mChosenId.equals("")) {
                    mChosenId = node.getId();
                } else {
                    mChosenId += ",";
                    mChosenId += node.getId();
                }
            }
            for (int i = 0; i < node.getChildren().size(); i++) {
                getChosenArea(node.getChildren().get(i));
            }
        }
    }

    private void submit() {
        List<AreaNode> areaNodes = mAdapter.getSelectProject();
        // With an empty selection the request is never sent; this check also makes the
        // trailing-comma removal below valid.
        if (areaNodes.isEmpty()) {
            ToastUtil.shwoBottomToast(ChooseAreaActivity.this, "请选择至少一个项目!");
            return;
        }
        mChosenNum = 0;
        mChosenId = "";

        StringBuilder item = new StringBuilder();
        for (int i = 0; i < areaNodes.size(); i++) {
            item.append(areaNodes.get(i).getInfo().getId());
            item.append(",");
            mChosenNum++;
        }
        // A comma is appended after every id and the last one is removed here, so ids 12 and 15
        // become "12,15" and not "12,15,".
        mChosenId = item.deleteCharAt(item.length() - 1).toString();

        // Account type "1" puts the account in the first slot and "2" in the second. Any other
        // value leaves the earlier parameters unchanged.
        if (mAccountType.equals("1"))
            mRegisterElement.setParams(mAccount, "", mPasscode, mAccountType);
        else if (mAccountType.equals("2"))
            mRegisterElement.setParams("", mAccount, mPasscode, mAccountType);
        mRegisterElement.setExtraParams(mChosenId);

        // The result returns asynchronously through onDownloadFinished under the register action.
        mHttpDownload.downloadTask(mRegisterElement);
    }

    public void gotoHomePage() {
        // All other tracked activities are closed before Home starts, and this one finishes too,
        // so Back cannot return into the registration flow.
        ActivityUtils.getInstance().exitAllExcept(this);
        startActivity(new Intent(ChooseAreaActivity.this, HomeActivity.class));
        finish();
    }

    public void autoLogin() {
        showLoadingDialog();
        // mLoginElement is filled here, but the login itself goes through LoginModel, so the
        // result arrives in the listener below.
        mLoginElement.setParams(mAccount, mPasscode);
        try {
            String packageName = getPackageName();
            // If the versionName lookup fails, the stack trace is printed and the login still
            // runs.
            String version = getPackageManager().getPackageInfo(packageName, 0).versionName;
            mLoginElement.setcVersion(version);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        // The listener is registered before login is called, so a status change reported during
        // that call still reaches this screen.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mAccount, mPasscode, false);

    }

    /**
     * The listener removes itself on its first callback, so each autoLogin handles exactly one
     * status change; isLogin decides success over the code.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int loginStatus, int code, String message) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                Utils.saveAccountInfo(ChooseAreaActivity.this, mAccount, mPasscode);
                gotoHomePage();
            } else {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(ChooseAreaActivity.this, message);
            }
        }
    };

    @Override
    protected void onDestroy() {
        mHttpDownload.clear();
        mAreaElement.clear();
        mRegisterElement.clear();
        mLoginElement.clear();
        mAreaRoot = null;
        // Removing the listener stops the LoginModel singleton from calling back into this
        // activity after it has been destroyed.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        super.onDestroy();
    }

    /**
     * Turns the flat area list into the level-linked node lists and returns the first city as the
     * one to show.
     */
    private class List2TreeTask extends AsyncTask<List<RetArea.AreaInfo>, Void, AreaNode> {

        public List2TreeTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AreaNode doInBackground(List<RetArea.AreaInfo>... params) {
            List<RetArea.AreaInfo> areaInfoList = params[0];
            // Clearing first keeps a reload from adding each record twice, because the same list
            // fields are reused.
            listCountry.clear();
            listProvince.clear();
            listCity.clear();
            listArea.clear();
            listProject.clear();
            listBuildingStage.clear();
            listBuilding.clear();
            listOwneShip.clear();
            traversalAndGroupList(areaInfoList);
            // Levels are linked top down in pairs, country to province through building to
            // ownership unit, and each pair is matched only by pid.
            traversalAndsetChilren(listCountry, listProvince);
            traversalAndsetChilren(listProvince, listCity);
            traversalAndsetChilren(listCity, listArea);
            traversalAndsetChilren(listArea, listProject);

            traversalAndsetChilren(listProject, listBuildingStage);
            traversalAndsetChilren(listBuildingStage, listBuilding);
            traversalAndsetChilren(listBuilding, listOwneShip);
            // Runs after the city-to-district linking, so districts whose parent is a province can
            // promote that province into listCity.
            addMunicipality();
            if (listCity != null && !listCity.isEmpty())
                return listCity.get(0);
            return null;
        }

        @Override
        protected void onPostExecute(AreaNode node) {
            super.onPostExecute(node);
            // A null result means no city exists after grouping and promotion, so the screen shows
            // the failure state instead of a project list.
            if (node == null) {
                ViewUtil.gone(btnDropDown);
                mLoadStateView.loadDataFail();
                tv_title.setText("没有可用的城市");
                ToastUtil.shwoBottomToast(ChooseAreaActivity.this, "获取认证区域列表失败");
                return;
            }
            // The dropdown is shown only when there is another city to switch to.
            if (listCity.size() > 1) {
                ViewUtil.visiable(btnDropDown);
            } else {
                ViewUtil.gone(btnDropDown);
            }

            cuttentCity = node;
            tv_title.setText(cuttentCity.getInfo().getBuildName());
            new GetProjectByCityTask().execute(node);
        }
    }

    /**
     * Started from onDownloadFinished on an area success; it builds the tree by pid alone, without
     * the type-code grouping.
     */
    private class ConvertListTask extends AsyncTask<List<RetArea.AreaInfo>, Void, Integer> {

        public ConvertListTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mLoadStateView.loading();
        }

        @Override
        protected Integer doInBackground(List<RetArea.AreaInfo>... params) {
            // convert changes the list it is given; the root is cached before mList is built from
            // it.
            mAreaRoot = convert(params[0]);
            CacheUtils.setAreaRoot(mAreaRoot);
            mList = getList(mAreaRoot);
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            ViewUtil.visiable(mUiContainer);
        }
    }

    /**
     * Takes one city and returns the projects whose pid matches one of that city's children, as
     * computed by getChildNodeList.
     */
    private class GetProjectByCityTask extends AsyncTask<AreaNode, Void, List<AreaNode>> {

        public GetProjectByCityTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ViewUtil.gone(mUiContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();

        }

        @Override
        protected List<AreaNode> doInBackground(AreaNode... params) {
            AreaNode areaNode = params[0];
            List<AreaNode> buildingStageList = areaNode.getChildren();
            // The city's children are usually districts, including those that addMunicipality
            // added under a promoted province.
            return getChildNodeList(buildingStageList, listProject);
        }

        @Override
        protected void onPostExecute(List<AreaNode> list) {
            super.onPostExecute(list);
            // The adapter is given the empty or null result anyway, so the previous city's
            // projects are not left on screen.
            if (list == null || list.isEmpty()) {
                mLoadStateView.loadEmptyProject();
                mAdapter.setList(list);
            } else {
                mAdapter.setList(list);

                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUiContainer);
            }

        }
    }

    /**
     * Runs getChosenArea over a subtree in the background, then calls the listener on the main
     * thread. The listener reads mChosenId and mChosenNum once the walk is done.
     */
    private class GetChosenAreaTask extends AsyncTask<AreaNode, Void, String> {

        private CheckChosenListener listener;

        public GetChosenAreaTask(CheckChosenListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        protected String doInBackground(AreaNode... params) {
            AreaNode node = params[0];
            getChosenArea(node);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (listener != null)
                listener.checkChosen();
        }
    }

    /**
     * Callback fired after GetChosenAreaTask has finished collecting the chosen ids.
     */
    private interface CheckChosenListener {
        void checkChosen();
    }

}
