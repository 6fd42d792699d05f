/*
 * Shows the companies on one floor of a building and opens a company's detail page when its row is
 * tapped. onViewCreated runs three steps in order: it sets the list's layout manager, reads the
 * floor number and building id from the arguments and starts the first request, then installs a
 * retry handler on the loading-state view. Each request reuses the same ElegantCompanyElement. The
 * response is parsed as a JSON list of ElegantCompanyBean; an empty result switches the state view
 * to the empty-company message, and a non-empty one hides the state view, reveals the container
 * and builds a fresh adapter. onDestroy releases the view bindings and cancels requests made
 * through that element.
 */
package com.evritor.community.supero.elegant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.List;

public class ElegantFragment extends BaseFragment {

    private static final String TAG = "ElegantFragment";

    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.listview_pull_to_refresh)
    RecyclerView recyclerView;


    private Unbinder mUnBinder;
    /**
     * This single element carries the parameters for every request and is the object handed to
     * cancelPendingRequests in onDestroy.
     */
    private ElegantCompanyElement mElegantCompanyElement;

    /**
     * Kept in fields so a retry tap resends the same floor and building that came from the
     * arguments.
     */
    private String mFloorNum;
    private String mBuildId;
    private List<ElegantCompanyBean> mCompanyBeanList;

    public ElegantFragment() {
    }

    public static ElegantFragment newInstance() {
        return new ElegantFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elegant, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps while a request is running are ignored, so repeated taps cannot queue
                // duplicate requests.
                if (mLoadStateView.isLoading()) {
                    return;
                }

                getCompanyList(mFloorNum,mBuildId);
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() {
        mElegantCompanyElement = new ElegantCompanyElement();
        // newInstance sets no arguments, so the creator must supply a Bundle with floor_num and
        // build_id; if getArguments returns null, the next line throws NullPointerException.
        final Bundle arguments = getArguments();
        mFloorNum = arguments.getString("floor_num");
        mBuildId = arguments.getString("build_id");
        getCompanyList(mFloorNum,mBuildId);
    }

    private void getCompanyList(String floorNum, String buildId) {
        mLoadStateView.loading();
        mElegantCompanyElement.setParams(floorNum, buildId);
        ListStringRequest listStringRequest = new ListStringRequest(mElegantCompanyElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        // Gson returns null for an empty body or a literal JSON null, which is why
                        // the next check tests for null as well as for an empty list.
                        mCompanyBeanList = gson.fromJson(response, new TypeToken<List<ElegantCompanyBean>>() {
                        }.getType());
                        LogUtils.i(TAG, String.valueOf(mCompanyBeanList));
                        if (mCompanyBeanList == null || mCompanyBeanList.isEmpty()) {
                            mLoadStateView.loadEmptyCompany();
                        } else {
                            // Once the list is shown, the state view is gone, so its retry click
                            // can no longer fire.
                            ViewUtil.gone(mLoadStateView);
                            ViewUtil.visiable(mUiContainer);
                            // Every successful response builds a new adapter over the newly parsed
                            // list rather than updating the old one.
                            initRecyclerView();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mLoadStateView.loadDataFail();

            }
        });

        MyApplication.getInstance().addToRequestQueue(listStringRequest);

    }

    private void initRecyclerView() {
        final ElegantCompanyAdapter elegantCompanyAdapter = new ElegantCompanyAdapter(R.layout.item_company_list, mCompanyBeanList);
        recyclerView.setAdapter(elegantCompanyAdapter);
        elegantCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean comes from the tapped row view's tag, not from the adapter data at
                // position; if no bean is in the tag, the tap does nothing.
                ElegantCompanyBean elegantCompanyBean = (ElegantCompanyBean) view.getTag();
                if (elegantCompanyBean != null) {
                    // Only a non-empty company id opens the detail page; the id is logged either
                    // way.
                    if (!TextUtils.isEmpty(elegantCompanyBean.getId())) {
                        String detailUrl = HtmlUtils.getCompanyDetail("/Pages/newIndex/Miens/detail.html", elegantCompanyBean.getId());
                        Intent intent = new Intent(getContext(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", detailUrl);
                        intent.putExtra("key_html_show_action_bar", false);
                        startActivity(intent);
                        LogUtils.i(TAG, detailUrl);
                    }
                    LogUtils.i(TAG, "" + elegantCompanyBean.getId());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the three bound view fields; the request cancellation uses the same
        // element that every getCompanyList call used.
        mUnBinder.unbind();
        MyApplication.getInstance().cancelPendingRequests(mElegantCompanyElement);
    }
}
