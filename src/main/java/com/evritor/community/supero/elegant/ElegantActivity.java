/*
 * Shows companies floor by floor for a building of the current project. getBuildBean loads the
 * shared area data and finds the project whose id matches the cached project id. It then runs
 * CheckChildTask, which attaches that project's child buildings off the main thread. The first
 * time, the first building is shown and its floors are fetched by getElegantData. After that, a
 * tap on the building row opens ChooseBuildingIDActivity in single-choice mode, and its reply
 * (request 0, result 1) loads the chosen building. Choosing a floor makes createFragment put an
 * ElegantFragment for that floor into the frame.
 */
package com.evritor.community.supero.elegant;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonDataUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ElegantActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Argument keys that createFragment uses to pass the building id and floor value to
     * ElegantFragment.
     */
    public static final String BUILD_ID = "build_id";
    public static final String FLOOR_NUM = "floor_num";
    private final String TAG = "ElegantActivity";


    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.layout_ui_container)
    LinearLayout uiContainer;
    @BindView(R.id.ll_builder_num)
    LinearLayout mLLBuilderNum;
    @BindView(R.id.tv_property)
    TextView mTvProperty;
    @BindView(R.id.rv_sort)
    RecyclerView mRecyclerView;
    @BindView(R.id.lin_fragment)
    FrameLayout mLLFramlayout;

    /**
     * Replaced by initRecyclerView on each successful floor response.
     */
    private ElegantFloorAdapter mElegantFloorAdapter;
    /**
     * Request parameters for the floor list. It is created once in initData, given new parameters
     * by each getElegantData call, and passed to cancelPendingRequests in onDestroy.
     */
    private ElegantFloorElement mElegantFloorElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elegant);
        ButterKnife.bind(this);
        initView();
        // initData runs before getBuildBean, so mElegantFloorElement exists by the time the
        // asynchronous chain reaches getElegantData.
        initData();
        initEvent();
        getBuildBean();
    }
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        if (mLoadStateView.isLoading()) return;//加载时不让点击
        // Shows the loading state, then retries the whole chain, starting from the project lookup.
        mLoadStateView.loading();
        getBuildBean();
    }
    private void initEvent() {

        mLLBuilderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                // The building row reuses the getBuildBean chain. Once mTvProperty holds a name,
                // CheckChildTask opens the chooser instead of loading the first building.
                getBuildBean();

            }
        });
    }

    private void getBuildBean() {
        CommonDataUtils.getInstance().loadData(new CommonDataUtils.OnDataLoadingListener() {

            @Override
            public void onLoaded(int resultCode) {

                // Result code 0 means the shared data loaded, and any other code shows the failure
                // state. If the list is empty or no project matches the cached id, nothing further
                // happens and the view stays as it is.
                if (resultCode == 0) {
                    List<AreaNode> projectList = CommonDataUtils.getInstance().getProjectList();

                    if (!(projectList.size() == 0 || projectList.isEmpty()))
                        for (int i = 0; i < projectList.size(); i++) {
                            AreaNode areaNode = projectList.get(i);
                            RetArea.AreaInfo building = areaNode.getInfo();
                            // Nodes without info are skipped. Only the first project whose id
                            // equals the cached project id is processed, because the loop breaks
                            // after it.
                            if (building == null) continue;
                            if (CacheUtils.getProjectId().equals(building.getId())) {
                                LogUtils.i(TAG, areaNode.getInfo().getBuildName());
                                new CheckChildTask().execute(areaNode);
                                break;
                            }

                        }
                } else {
                    mLoadStateView.loadDataFail();
                }

            }
        });
    }

    /**
     * Builds a project's child buildings in the background. Back on the main thread, it either
     * loads the first child or opens the chooser.
     */
    private class CheckChildTask extends AsyncTask<AreaNode, Void, AreaNode> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AreaNode doInBackground(AreaNode... parent) {
            AreaNode tempParent = parent[0];
            // getChildList adds the children to tempParent itself, so they reach onPostExecute
            // through the returned node.
            getChildList(tempParent, CommonDataUtils.getInstance().getPrimalData());
            return tempParent;
        }

        @Override
        protected void onPostExecute(AreaNode tempParent) {
            super.onPostExecute(tempParent);
            // An empty building label means no building has been chosen yet, so the first child is
            // taken. This needs the project to have at least one child. Otherwise the chooser is
            // opened with UIT001, which makes it single choice, and its answer comes back to
            // onActivityResult with request code 0.
            if (TextUtils.isEmpty(mTvProperty.getText())) {
                mTvProperty.setText(tempParent.getChildren().get(0).getInfo().getBuildName());
                getElegantData(tempParent.getChildren().get(0).getInfo().getId());
            } else {
                Intent intent = new Intent(ElegantActivity.this, ChooseBuildingIDActivity.class);
                intent.putExtra("key_parent_choose_building", tempParent);
                intent.putExtra("key_type_staff_choose_building", "UIT001");
                startActivityForResult(intent, 0);
            }

        }
    }
    /**
     * 获取子节点
     *
     * @param parent   父节点
     * @param nodeList 完整数据
     * @return 返回子节点
     */
    private List<AreaNode> getChildList(AreaNode parent, List<RetArea.AreaInfo> nodeList) {
        // Returns null for missing input. Otherwise each entry whose pid equals the parent's id
        // becomes a new child node, added both to the parent and to the returned list. For
        // example, a parent with id A and entries whose pids are A, B and A gets two children, in
        // list order.
        if (nodeList == null || nodeList.isEmpty() || parent == null) {
            return null;
        }
        List<AreaNode> tempList = new ArrayList<>();
        AreaNode node;
        RetArea.AreaInfo areaInfo;
        for (int i = 0, count = nodeList.size(); i < count; i++) {
            areaInfo = nodeList.get(i);
            if (areaInfo.getPid().equals(parent.getInfo().getId())) {
                node = new AreaNode();
                node.setInfo(areaInfo);
                parent.addChildNode(node);
                tempList.add(node);
                LogUtils.d(TAG, "parent:" + parent.getInfo().getBuildName() + "child:" + areaInfo.getBuildName() + ",Level:" + parent.getInfo().getLevel());
            }
        }
        return tempList;
    }
    private void initData() {
        mElegantFloorElement = new ElegantFloorElement();
    }

    private void getElegantData(final String build_id) {
        // The loading view appears here and is hidden only when a non-empty response arrives. An
        // empty response leaves it showing.
        mLoadStateView.loading();
        // 根据楼栋id获取楼层
        mElegantFloorElement.setParams(build_id);

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElegantFloorElement, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                if (!TextUtils.isEmpty(response)) {
                    ViewUtil.gone(mLoadStateView);
                    // The response is read as a bracketed list of quoted floor values. The first
                    // and last characters are dropped, the rest is split on commas, quotes are
                    // removed and 楼 is appended. For example, ["1","2"] becomes 1楼 and 2楼. An
                    // empty list [] still yields one entry, 楼.
                    String responseShort = response.substring(1, response.length() - 1);
                    final String[] split = responseShort.split(",");
                    final List<FloorFloorBean> floorBeanList = new ArrayList<>();
                    for (String s : split) {
                        FloorFloorBean floorFloorBean = new FloorFloorBean(s.replace("\"", "") + "楼");
                        floorBeanList.add(floorFloorBean);
                    }
                    initRecyclerView(floorBeanList, build_id);
                    LogUtils.i(TAG, floorBeanList.toString());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
               // Any request error switches the loading view to its failure state. Tapping it then
               // calls reload().
               mLoadStateView.loadDataFail();
            }
        }));
    }

    private void initRecyclerView(final List<FloorFloorBean> floorBeanList, final String build_id) {

        // Needs at least one floor. The first floor starts selected, and its fragment is shown at
        // once.
        floorBeanList.get(0).setSelect(true);
        mElegantFloorAdapter = new ElegantFloorAdapter(R.layout.item_sort_list, floorBeanList);
        mRecyclerView.setAdapter(mElegantFloorAdapter);
        // Removes the 楼 suffix added while parsing, so the fragment gets the raw floor value; for
        // example, 1楼 becomes 1.
        createFragment(floorBeanList.get(0).getFloor().replace("楼", ""), build_id);
        mElegantFloorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one floor ends up selected. The whole list is redrawn, and the tapped
                // floor's fragment replaces the current one.
                for (int i = 0; i < floorBeanList.size(); i++) {
                    if (i == position) {
                        floorBeanList.get(i).setSelect(true);
                    } else {
                        floorBeanList.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                createFragment(floorBeanList.get(position).getFloor().replace("楼", ""), build_id);
            }
        });

    }

    private void createFragment(String floor_se, String build_id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ElegantFragment fragment = ElegantFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString(FLOOR_NUM, floor_se);
        bundle.putString(BUILD_ID, build_id);
        fragment.setArguments(bundle);
        // Each call replaces the fragment shown in lin_fragment with a new one.
        fragmentTransaction.replace(R.id.lin_fragment, fragment);
        // commitAllowingStateLoss lets the swap go through even when a response arrives after the
        // activity's state has been saved. If that happens, the change may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initView() {
        tvTitle.setText("企业俱乐部");
        ViewUtil.visiable(imgBack);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's single-choice reply is handled. It sets the building name and reloads
        // the floors for that building.
        if (requestCode == 0 && resultCode == 1 && data != null) {

            AreaNode areaNode = (AreaNode) data.getSerializableExtra("key_parent_choose_propety");
            mTvProperty.setText(areaNode.getInfo().getBuildName());
            getElegantData(areaNode.getInfo().getId());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the floor element to cancelPendingRequests when the screen is destroyed, which
        // targets the request that getElegantData queued.
        MyApplication.getInstance().cancelPendingRequests(mElegantFloorElement);
    }
}
