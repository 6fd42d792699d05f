/*
 * Lets the user search companies by keyword, one page at a time, and return the chosen company to
 * the caller. Submitting from the search box checks the keyword, resets paging and calls
 * searchCompany, which cancels any pending request on the shared search element before queuing a
 * new one. Pull-down reloads page 1 and pull-up asks for the next page. The response handler
 * replaces or appends to mList depending on isRefresh, and loadComplete switches between the
 * load-state view and the list container and sets the allowed pull directions. Tapping a row sets
 * result code 1 with an EnterpriseInfo extra and finishes.
 */
package com.evritor.community.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.SearchCompanyListRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanySearchBean;
import com.evritor.community.data.RetEnterprise;
import com.evritor.community.download.CompanySearchElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mContainer;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private EditText et_search;
    private String mProjectId;
    private RecyclerView mRecyclerView;
    private SearchCompanyListRecyclerViewAdapter mAdapter;

    /**
     * Page numbers start at 1. A new search, pull-down or reload resets this to 1, pull-up
     * increments it, and a failed pull-up decrements it back.
     */
    private int pageIndex = 1;
    private final int pageSize = 20;
    /**
     * True when the next response should replace mList, false when it should be appended for
     * paging.
     */
    private boolean isRefresh = true;
    /**
     * One element is reused for every request and is also the key passed to cancelPendingRequests.
     */
    private CompanySearchElement mCompanySearchElement;
    private List<CompanySearchBean> mList;

    /**
     * The last keyword that passed the length checks; paging and reload reuse it.
     */
    private String mSearchVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_company);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        // The project id is sent with each search request.
        mProjectId = getIntent().getStringExtra("key_project_id");
        Button btn_Back = (Button) findViewById(R.id.btn_back);
        Button btn_menu = (Button) findViewById(R.id.btn_menu);
        et_search = (EditText) findViewById(R.id.et_search);
        btn_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_menu.setText(R.string.title_cancel);
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the keyword and hides both panels, returning to the blank state that
                // initData sets up.
                et_search.setText("");
                ViewUtil.gone(mLoadStateView);
                ViewUtil.gone(mContainer);
            }
        });

        et_search.setHint(R.string.search_company_hint);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索的时候隐藏软键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input is ignored, so nothing is shown and no
                    // request is made.
                    String keyword = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        search(keyword);
                    }
                }
                // Returning false leaves the editor action to its default handling after the
                // search runs.
                return false;
            }
        });
    }

    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchCompanyListRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Prevents a second request from starting while the load-state view is already loading.
        if(!mLoadStateView.isLoading()){
            mLoadStateView.loading();
            isRefresh = true;
            pageIndex = 1;
            searchCompany();
        }
    }



    private void initEvent() {
        pullToRefreshRecyclerView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        isRefresh = true;
                        pageIndex = 1;
                        searchCompany();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        isRefresh = false;
                        // If this page fails, loadComplete rolls pageIndex back so the same page
                        // is requested again next time.
                        pageIndex++;
                        searchCompany();
                    }
                });

        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too soon after the previous one are ignored, so the result is not
                // set twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The adapter stores each row's bean as the view tag; a view without a tag does
                // nothing.
                CompanySearchBean companySearchBean = (CompanySearchBean) v.getTag();
                if (companySearchBean != null) {
                    companySearchBean.print();
                    RetEnterprise.EnterpriseInfo mEnterpriseInfo = new RetEnterprise.EnterpriseInfo();
                    mEnterpriseInfo.setId(companySearchBean.getCustId());
                    mEnterpriseInfo.setEnterpriseName(companySearchBean.getEnterpriseName());
                    Intent in = new Intent();
                    in.putExtra("ENTERPRISE", mEnterpriseInfo);
                    // The caller receives result code 1 with the customer id and name under the
                    // "ENTERPRISE" extra.
                    setResult(1, in);
                    finish();
                }
            }
        });
    }

    private void initData() {
        mCompanySearchElement = new CompanySearchElement();
        mList = new ArrayList<CompanySearchBean>();
        // Both panels stay hidden until the first search.
        ViewUtil.gone(mLoadStateView);
        ViewUtil.gone(mContainer);
    }


    private void search(String search) {
        if(TextUtils.isEmpty(search)){
            return;
        }
        // Any keyword shorter than 3 characters is rejected. If Utils.isEnglish accepts it, the
        // minimum rises to 5: "abcd" is rejected, while a 4-character keyword that isEnglish
        // rejects goes through. A rejection empties the list and shows a toast.
        if (search.length() < 3) {
            clearSearchList();
            ToastUtil.shwoBottomToast(MyApplication.getInstance(),
                    Utils.getString(R.string.character_too_short));
            return;
        }else if(Utils.isEnglish(search)){
            if (search.length() < 5) {
                clearSearchList();
                ToastUtil.shwoBottomToast(MyApplication.getInstance(),
                        Utils.getString(R.string.character_too_short));
                return;
            }
        }
        if (!search.equals("")) {
            // The loading panel replaces the list while the first page is fetched.
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.gone(mContainer);
            mLoadStateView.loading();
            mSearchVal = search;

            isRefresh = true;
            pageIndex = 1;
            searchCompany();

        }
    }


    private void clearSearchList() {
        ViewUtil.visiable(mContainer);
        ViewUtil.gone(mLoadStateView);
        if (mList != null) {
            mList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    private void searchCompany() {
        // Cancelling first stops an older response, for another keyword or page, from being merged
        // after this one.
        MyApplication.getInstance().cancelPendingRequests(mCompanySearchElement);
        mCompanySearchElement.setParams(mSearchVal, pageIndex, pageSize, mProjectId);
        mCompanySearchElement.setExtraParams("1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCompanySearchElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<CompanySearchBean> list = mCompanySearchElement.parseResponseData(response);
                        // A refresh replaces the list, while paging appends to it.
                        if (isRefresh) {
                            mList.clear();
                        }
                        if (list != null) {
                            mList.addAll(list);
                        }
                        // The size of this page alone decides whether more pages exist; a null
                        // parse result counts as 0.
                        loadComplete(true, list == null ? 0 : list.size());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadComplete(false, 0);
                    }
                }));
    }

    private void loadComplete(boolean isSuccess, int size) {
        // Ends the pull indicator on both success and failure.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // When mList is empty even after a refresh, the empty hint is shown instead of the
            // list.
            if (null == mList || mList.isEmpty()) {
                mLoadStateView.loadEmpty(R.string.search_empty_hint);
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mContainer);
            } else {
                ViewUtil.visiable(mContainer);
                ViewUtil.gone(mLoadStateView);
                // A page with fewer than pageSize items is the last one. For example, 13 results
                // disable pull-up and append the end marker CompanySearchBean(1), while 20 results
                // allow both directions. The marker lives in mList until the next refresh clears
                // it.
                if (size < pageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new CompanySearchBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            }
        } else {
            // On failure, a refresh leaves only pull-down enabled. A failed page undoes the
            // increment so that the next pull-up asks for the same page.
            mLoadStateView.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request so that its callbacks cannot reach the activity's views
        // after destruction.
        MyApplication.getInstance().cancelPendingRequests(mCompanySearchElement);
    }
}
