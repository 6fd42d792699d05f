/*
 * Shows the rental car stores of one city and hands the store the user picks back to the calling
 * screen. On start it loads the city list first. If the list is non-empty, it picks a default
 * city, puts that city's id into the store request and loads the stores. Store loads use type 0
 * for the first load, a retry or a city change, and type 1 for pull-to-refresh; the two types end
 * and report errors differently. Changing city opens another screen with request code 2, whose
 * result replaces the city id, saves it and reloads the stores.
 */
package com.evritor.community.rentcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.RentCarStoreRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetRentCity;
import com.evritor.community.data.RetRentStore;
import com.evritor.community.download.RentCarCityElement;
import com.evritor.community.download.RentStoreElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.io.Serializable;
import java.util.List;

public class RentStoreActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView mPullToRefresh;

    @BindView(R.id.btn_change_project)
    Button btn_change_city;

    /**
     * Set true once a non-empty city list arrives and never set back, so it decides whether a
     * retry reloads stores or cities.
     */
    private boolean mHasCity = false;

    private RecyclerView mRecyclerView;

    private RentCarStoreRecyclerViewAdapter mAdapter;

    /**
     * The two elements carry request parameters and parsed results, and onDestroy uses them to
     * cancel their pending requests.
     */
    private RentCarCityElement mCarCityElement;

    private RentStoreElement mRentStoreElement;

    /**
     * Stays null until the city response arrives; getDefaultCity only reads it after checking that
     * it is non-empty.
     */
    private List<RetRentCity.RentCityInfo> mCityList;

    /**
     * Sent back with the chosen store so the caller gets both the city and the park.
     */
    private String mCityId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentstore);
        // Binding must come before initTitleBar, which uses btn_change_city, and initView must
        // come before initEvent, which sets a listener on mAdapter.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.get_car_store);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Stays hidden until a non-empty city list arrives, since changeCity needs mCityList.
        btn_change_city.setVisibility(View.GONE);
        btn_change_city.setText("切换城市");
        btn_change_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCity();
            }
        });
    }

    private void initData() {
        mCarCityElement = new RentCarCityElement();
        mRentStoreElement = new RentStoreElement();
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        getCityList();
    }

    private void initView() {
        mPullToRefresh.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView = mPullToRefresh.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Only pull-down from the top triggers a refresh, which always reloads stores (type 1).
        mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mAdapter = new RentCarStoreRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // Before any city is known the store request has no city parameter, so the retry fetches
        // cities instead.
        if (mHasCity){
            getRentCarStore(0);
        }else {
            getCityList();
        }
    }

    private void initEvent() {
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getRentCarStore(1);
            }
        });

        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view without a CarStoreInfo tag does nothing, so no result is set and the
                // screen stays open.
                RetRentStore.CarStoreInfo info = (RetRentStore.CarStoreInfo) v.getTag();
                if (info != null){
                    Intent intent = new Intent();
                    intent.putExtra("key_city_id", mCityId);
                    intent.putExtra("key_park_id", info.getId());
                    intent.putExtra("key_park_name", info.getName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels both request kinds so their listeners do not update views after the screen is
        // gone.
        MyApplication.getInstance().cancelPendingRequests(mCarCityElement);
        MyApplication.getInstance().cancelPendingRequests(mRentStoreElement);
        super.onDestroy();
    }

    /**
     * type 1 means pull-to-refresh, any other value a load behind the load-state view.
     */
    private void getRentCarStore(final int type){
        ListStringRequest request = new ListStringRequest(mRentStoreElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Must parse first, because getRet reads the parsed response.
                mRentStoreElement.parseResponseData(response);
                // Only a pull-to-refresh has a refresh indicator to stop.
                if (type == 1) {
                    mPullToRefresh.onRefreshComplete();
                }
                List<RetRentStore.CarStoreInfo> list = mRentStoreElement.getRet().getList();
                // A null or empty list shows the empty-store state over the list instead of
                // clearing the adapter.
                if (list != null && list.size() != 0){
                    ViewUtil.gone(mLoadStateView);
                    mAdapter.setList(list);
                }else {
                    ViewUtil.visiable(mLoadStateView);
                    mLoadStateView.loadEmptyCarStore();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed refresh keeps the current list and reports the error, while a failed
                // load shows the fail state, which a tap can retry through reload.
                if (type == 1){
                    mPullToRefresh.onRefreshComplete();
                    VolleyErrorHelper.handleError(error, RentStoreActivity.this);
                }else {
                    mLoadStateView.loadDataFail();
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void changeCity(){
        Intent intent = new Intent(this, RentChangeCityActivity.class);
        intent.putExtra("key_city_list", (Serializable) mCityList);
        // Request code 2 is the one onActivityResult checks for.
        startActivityForResult(intent, 2);
    }

    private void getCityList(){
        ListStringRequest request = new ListStringRequest(mCarCityElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mCarCityElement.parseResponseData(response);
                mCityList = mCarCityElement.getRet().getList();
                // An empty city list shows the same empty-store state and leaves mHasCity false.
                if (mCityList != null && mCityList.size() != 0){
                    mHasCity = true;
                    ViewUtil.visiable(btn_change_city);
                    mCityId = getDefaultCity();
                    mRentStoreElement.setParams(mCityId);
                    getRentCarStore(0);
                }else {
                    ViewUtil.visiable(mLoadStateView);
                    mLoadStateView.loadEmptyCarStore();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading view is still shown, so it turns into the fail state, and tapping it
                // retries the city list.
                mLoadStateView.loadDataFail();
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the city screen or returning no data leaves the current city and list
        // untouched.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null){
            mCityId = data.getStringExtra("key_city_id");
            mRentStoreElement.setParams(mCityId);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            getRentCarStore(0);
            // Saves the choice so getDefaultCity picks this city on the next visit.
            Utils.setRentCarCity(this, mCityId);
        }
    }

    /**
     * Needs a non-empty mCityList. For example, if the saved id is "12" and the list holds ids "5"
     * and "12", it returns "12"; if the saved id is "9" or there is none, it returns "5".
     */
    private String getDefaultCity(){
        String carCity = Utils.getRentCarCity(this);
        if (carCity == null || carCity.equals("")){
            return mCityList.get(0).getId();
        }
        for (int i = 0; i < mCityList.size(); i++) {
            if (carCity.equals(mCityList.get(i).getId())){
                return carCity;
            }
        }
        return mCityList.get(0).getId();
    }


}
