/*
 * Shows one paged list of food companies for a classify code, loaded from the server with Volley
 * and parsed with Gson into FoodCompanyModel items. Every load goes through getCompanyList, which
 * sends the fields isRefresh and pageIndex to the server and whose callbacks end in loadComplete.
 * loadComplete picks the pull-to-refresh mode, the empty or error state and what the adapter
 * shows. Pull-down, the HomeRefreshEvent subscriber and a project change seen in onResume set
 * isRefresh to true and pageIndex to 1 before loading, while pull-up sets isRefresh to false and
 * advances the page. Taps on a company or a product open a details screen carrying the model and
 * the classify code.
 */
package com.evritor.community.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.FoodShopListRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.download.FoodCompanyListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.most.flat.DividerItemDecoration;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class FoodListFragment extends BaseFragment {
    /**
     * Classify code sent with each request and passed to the detail screens; it is also the Volley
     * request tag and the preferences key for the last seen project id.
     */
    private String classify;
    /**
     * Request parameter object reused for every load; getCompanyList overwrites its fields before
     * each request.
     */
    private FoodCompanyListElement companyListElement;
    /**
     * Rows shown by the adapter: a refresh replaces them and a load-more extends them.
     */
    private List<FoodCompanyModel> companyModelList;
    private Gson mGson;
    /**
     * True when the next response should replace the list, false when it should be appended.
     */
    private boolean isRefresh = true;
    /**
     * One-based number of the page being requested; it goes back by one when a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Page size requested, and also the threshold loadComplete uses to decide that the last page
     * was reached.
     */
    private int pageSize = 10;

    LoadStateView loadStateView;
    PullToRefreshRecyclerView ptrList;
    LinearLayout mUiContainer;

    private RecyclerView mRecyclerView;
    private FoodShopListRecyclerViewAdapter mAdapter;

    /**
     * Maps a tab position to a classify code: 0 gives FC01, 1 gives FC02, 2 gives FC03, and any
     * other value falls back to FC01. The code is kept only in a field, not in the fragment
     * arguments.
     */
    public static FoodListFragment newInstance(int position) {
        FoodListFragment fragment = new FoodListFragment();
        switch (position) {
            case 0:
                fragment.classify = "FC01";
                break;
            case 1:
                fragment.classify = "FC02";
                break;
            case 2:
                fragment.classify = "FC03";
                break;
            default:
                fragment.classify = "FC01";
                break;
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        companyListElement = new FoodCompanyListElement();
        mGson = new Gson();
        companyModelList = new ArrayList<FoodCompanyModel>();
        // Registered here and unregistered in onDestroyView, so onCreateView registers again when
        // the view is rebuilt.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_food_list, container, false);
        loadStateView = (LoadStateView) rootView.findViewById(R.id.layout_loading_status);
        ptrList = (PullToRefreshRecyclerView) rootView.findViewById(R.id.listview_pull_to_refresh);
        mUiContainer = (LinearLayout) rootView.findViewById(R.id.layout_ui_container);
        // The binding connects the loading-state view's click to reload().
        ButterKnife.bind(this, rootView);
        // EventBus throws when the same subscriber is registered twice, so this is skipped on the
        // first view creation, which follows the registration in onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run before initEvent, because initEvent sets listeners on the adapter that
        // initView creates; the first page then loads at once.
        initView();
        initEvent();
        getCompanyList();
        return rootView;
    }

    /**
     * Reloads from page one when the event is meant for the home food list and carries non-empty
     * data. The loadStateView check skips events that arrive before the view has been created.
     */
    @Subscribe
    public void onEvent(HomeRefreshEvent homeRefreshEvent) {
        if (homeRefreshEvent.isHomeFoodRefresh()) {
            if (!TextUtils.isEmpty(homeRefreshEvent.getEventData())) {
                if (loadStateView != null) {
                    ViewUtil.visiable(loadStateView);
                    ViewUtil.gone(mUiContainer);
                    isRefresh = true;
                    pageIndex = 1;
                    getCompanyList();
                }
            }
        }
    }

    private void initView() {
        mRecyclerView = ptrList.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        mAdapter = new FoodShopListRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.layout_loading_status})
    public void reload() {
        // Ignores taps while a request is already running. Unlike the other load paths, it keeps
        // the current isRefresh and pageIndex, so it repeats whatever kind of load last ran.
        if (loadStateView.isLoading()) {
            return;
        }
        getCompanyList();
    }

    private void initEvent() {
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two quick taps would otherwise start the details screen twice.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // The adapter stores the row's company model as the view tag; a view without one
                // does nothing.
                FoodCompanyModel companyModel = (FoodCompanyModel)view.getTag();
                if(companyModel != null){
                    Intent intent = new Intent(getActivity(), FoodShopDetailsActivity.class);
                    intent.putExtra("key_food_company_info",companyModel);
                    intent.putExtra("key_food_type",classify);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setFoodOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // Product taps carry two keyed tags, the product and its company, and both are
                // passed to the food details screen.
                CompanyProductModel foodPicDetailModel = (CompanyProductModel)view.getTag(R.id.tag_pic_detail);
                FoodCompanyModel foodCompanyModel = (FoodCompanyModel)view.getTag(R.id.tag_pic_company);
                Intent intent = new Intent(getActivity(),FoodDetailsActivity.class);
                intent.putExtra("key_food_detail",foodPicDetailModel);
                intent.putExtra("key_food_company_info",foodCompanyModel);
                intent.putExtra("key_food_type",classify);
                startActivity(intent);
            }
        });

        ptrList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getCompanyList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Advanced before the request; loadComplete steps it back if this page fails, so
                // the next pull-up asks for the same page again.
                pageIndex++;
                getCompanyList();
            }
        });
    }

    private void getCompanyList() {
        // Shows the loading state, which reload() checks in order to drop taps while a request is
        // under way.
        loadStateView.loading();
        companyListElement.setprojectId(CacheUtils.getProjectId());
        companyListElement.setmToken(CacheUtils.getToken());
        companyListElement.setPageNo(pageIndex);
        companyListElement.setPageSize(pageSize);
        companyListElement.setClassify(classify);

        // The classify code is the request tag, so onDestroyView can cancel requests still queued
        // for this list.
        ListStringRequest request = new ListStringRequest(companyListElement, companyListElement.getClassify(), new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    // A malformed body is logged and handled as a failed load.
                    List<FoodCompanyModel> foodCompanyModels = mGson.fromJson(result, new TypeToken<List<FoodCompanyModel>>() {
                    }.getType());
                    // A null parse result counts as an empty page instead of a failure.
                    if (foodCompanyModels == null) foodCompanyModels = new ArrayList<>();
                    if (isRefresh) {
                        if (!companyModelList.isEmpty()) {
                            companyModelList.clear();
                        }
                        // On a refresh the parsed page becomes the whole list; on a load-more it
                        // is appended. In both cases loadComplete gets the size of this page
                        // alone, not of the whole list.
                        companyModelList = foodCompanyModels;
                    } else {
                        companyModelList.addAll(foodCompanyModels);
                    }
                    loadComplete(true, foodCompanyModels.size());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // While a first load or refresh shows the full-screen state view, the error goes
                // to handleErrorWithoutToast; a load-more failure goes to handleError.
                if (isRefresh && loadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
                loadComplete(false, 0);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the current project id differs from the one saved for this classify, reloads from
        // page one and then saves the current id, so a later resume under the same project does
        // nothing. If no view exists yet the reload is skipped, but the id is still saved.
        if (!PreferencesUtils.getCurrentProjectId(getActivity(), classify).equals(CacheUtils.getProjectId())) {
            if (mUiContainer != null && loadStateView != null) {
                ViewUtil.gone(mUiContainer);
                ViewUtil.visiable(loadStateView);
                isRefresh = true;
                pageIndex = 1;
                getCompanyList();
            }
            PreferencesUtils.putCurrentProjectId(getActivity(), classify, CacheUtils.getProjectId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by the same tag that getCompanyList gives each request.
        MyApplication.getInstance().cancelPendingRequests(companyListElement.getClassify());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ends the pull-to-refresh animation, then sets the screen from the outcome; a successful load
     * that leaves the list empty shows the empty state. Otherwise a page shorter than pageSize
     * marks the last page. With pageSize 10, a page of 7 allows only pull-down and appends one
     * extra FoodCompanyModel(1) entry after the rows, while a page of 10 keeps pull-up enabled.
     */
    private void loadComplete(boolean success, int size) {
        ptrList.onRefreshComplete();
        if (success) {
            if (companyModelList == null || companyModelList.isEmpty()) {
                loadStateView.loadEmptyFoodCompany();
                ViewUtil.visiable(loadStateView);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(loadStateView);
                if (size < pageSize) {
                    ptrList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    companyModelList.add(new FoodCompanyModel(1));
                } else {
                    ptrList.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(companyModelList);
            }
        } else {
            // On failure a refresh allows only pull-down, while a failed load-more undoes its page
            // step. For example, a pull-up that moved pageIndex from 2 to 3 and failed sets it
            // back to 2, so the next pull-up asks for page 3 again.
            loadStateView.loadDataFail();
            if (isRefresh) {
                ptrList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                ptrList.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
