/*
 * Lists the user's pass areas fetched from the server and lets the user add a new one, re-verify
 * an entry or renew it. onCreate binds the views, prepares the request element, sets up the
 * pull-to-refresh list and its item listeners, then starts the first load. Every load goes through
 * getPassAresList, whether it starts at creation, from a pull-down, from a tap on the status view
 * or on return from a started screen. That method sends a request carrying the token and switches
 * between the list, an empty state and a failure state. Add, re-verify and renew all start their
 * screens with request code 0, so returning from them refreshes the list.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.PassAuthenticationRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.code.CodeSubmitActivity;
import com.evritor.community.data.PassAuthenticationModle;
import com.evritor.community.download.PassAreaElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.List;

/**
 * @Description: 我的通行地址列表
 */
@Route(path = "/oplus/Personal/MyPassAreaListActivity")
public class MyPassAreaListActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_more_action_bar_top)
    TextView tvMore;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    /**
     * The same request element is reused for every load, and its fixed params are refreshed with
     * the current token before each send.
     */
    private PassAreaElement mPassAreaElement;
    private PassAuthenticationRecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Holds the last parsed response; each successful load replaces it as a whole.
     */
    private List<PassAuthenticationModle> passAuthenticationModleList;

    /**
     * Optional screen title from the "TITLE" extra; a null or empty value falls back to the
     * default pass area title.
     */
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pass_area);
        ButterKnife.bind(this);
        // Read before initView, which picks the title from it.
        mTitle = getIntent().getStringExtra("TITLE");
        initData();
        initView();
        initEvent();
        // The first load runs last so the adapter it fills already exists.
        getPassAresList();
    }

    private void initData() {
        mPassAreaElement = new PassAreaElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvMore.setText(R.string.title_add);
        if (mTitle != null && !mTitle.equals("")) {
            tvTitle.setText(mTitle);
        } else {
            tvTitle.setText(R.string.title_my_pass_area);
        }

        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 初始化列表
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new PassAuthenticationRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Only pull-down refresh is enabled, so the empty onPullUpToRefresh is never needed.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload(){
        // Ignores taps while the status view reports loading, so tapping it cannot start duplicate
        // requests.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getPassAresList();
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_more_action_bar_top)
    public void addPassArea(){
        // Returns early when Utils.isFastDoubleClick reports true, and enterprise accounts get a
        // toast instead of the identity screen.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (CacheUtils.isEnterpriseAccount()) {
            ToastUtil.shwoBottomToast(this, R.string.error_enterprise_account);
            return;
        }
        // Request code 0 makes onActivityResult reload the list when the identity screen returns.
        IndividuationUtil.getIdentityIntent(this)
                .withBoolean("key_is_from_my_area_identy", true)
                .navigation(this, 0);
    }
    private void initEvent() {
        mAdapter.setReIdentyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (CacheUtils.isEnterpriseAccount()) {
                    ToastUtil.shwoBottomToast(MyPassAreaListActivity.this, R.string.error_enterprise_account);
                    return;
                }
                // The clicked view's tag must hold the row's PassAuthenticationModle, or the cast
                // fails.
                PassAuthenticationModle passAuthenticationModle = (PassAuthenticationModle) v.getTag();
                String identy = passAuthenticationModle.getIdentity();
                // 判断跳转到另个页面

                serviceIdentifySkip(identy);
                // Whatever the identity type, re-verification ends by opening the identity screen
                // with request code 0.
                IndividuationUtil.getIdentityIntent(MyPassAreaListActivity.this)
                        .withBoolean("key_is_from_my_area_identy", true)
                        .navigation(MyPassAreaListActivity.this, 0);
            }
        });
        mAdapter.setRenewalIdentyListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (CacheUtils.isEnterpriseAccount()) {
                    ToastUtil.shwoBottomToast(MyPassAreaListActivity.this, R.string.error_enterprise_account);
                    return;
                }
                PassAuthenticationModle item = (PassAuthenticationModle) view.getTag();
                String identy = item.getIdentity();
                // 判断跳转到另个页面
                if (identy.equals("UIT003") || identy.equals("UIT004")) {
                    ToastUtil.shwoCenterToast(MyPassAreaListActivity.this, "请到服务端续期");
                } else {
                    serviceIdentifySkip(identy);
                    Intent intent = new Intent(MyPassAreaListActivity.this, CodeSubmitActivity.class);
                    if (item != null) {
                        // The row's model is passed under key_renewal_identifition, and request
                        // code 0 brings a reload on return.
                        intent.putExtra("key_renewal_identifition", item);
                    }
                    intent.putExtra("key_is_from_my_area_identy", true);
                    startActivityForResult(intent, 0);
                }
            }
        });


        // Pull-down reuses the same loader, which ends the refresh animation on success, on a
        // parse failure and on a network error.
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getPassAresList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            }
        });
    }

    private void serviceIdentifySkip(String identy) {
        if (TextUtils.isEmpty(identy) && ("UIT003".equals(identy) || "UIT004".equals(identy))) {
            IndividuationUtil.getIdentityIntent(this)
                    .withBoolean("key_is_from_my_area_identy", true)
                    .navigation(this, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 0, including a cancel, hides the list, shows the status view
        // and reloads; other request codes are ignored.
        switch (requestCode) {
            case 0:
                ViewUtil.gone(mUiContainer);
                ViewUtil.visiable(mLoadStateView);
                getPassAresList();
                break;
        }
    }

    private void getPassAresList() {
        // Marks the status view as loading, which reload() checks before it starts another
        // request.
        mLoadStateView.loading();
        // The token is set on each call, so a token that changed since the last load is picked up.
        mPassAreaElement.setFixedParams(CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassAreaElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // The response body is parsed as a JSON array of PassAuthenticationModle. Any
                    // exception from parsing or from the UI updates below goes to the catch, which
                    // shows the failure state and still ends the refresh.
                    passAuthenticationModleList = gson.fromJson(response, new TypeToken<List<PassAuthenticationModle>>() {
                    }.getType());
                    pullToRefreshRecyclerView.onRefreshComplete();
                    // The add action becomes visible once a response parses; the error listener
                    // shows it too.
                    ViewUtil.visiable(tvMore);
                    // An empty list clears the rows, hides mUiContainer and shows the empty state.
                    if (passAuthenticationModleList.isEmpty()) {
                        mAdapter.setList(passAuthenticationModleList);
                        ViewUtil.gone(mUiContainer);
                        ViewUtil.visiable(mLoadStateView);
                        mLoadStateView.loadEmptyVerification();
                    } else {
                        mAdapter.setList(passAuthenticationModleList);
                        ViewUtil.gone(mLoadStateView);
                        ViewUtil.visiable(mUiContainer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors show the failure state without a toast and end the
                // pull-down animation.
                mLoadStateView.loadDataFail();
                ViewUtil.visiable(tvMore);
                VolleyErrorHelper.handleErrorWithoutToast(error, MyPassAreaListActivity.this);
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }));
    }
}
