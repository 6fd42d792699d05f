/*
 * Top level of the building list. It acts as the view half of a presenter contract. The hosting
 * activity sets the presenter. onViewCreated sets up the list and tap handling, then calls start.
 * The presenter drives the screen through showLoading, showBuildingList, hideLoading and loadFail.
 * A tap caches the chosen building in CacheUtils and opens HouseBuildingChildActivity. A selection
 * that comes back is relayed as this activity's result. The loading view doubles as a retry
 * button. The presenter is destroyed when the view is torn down.
 */
package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.adapter.itemdecoration.HorizontalDividerItemDecoration;
import com.evritor.community.individuation.ehouse.adapter.HouseBuildingRecyclerAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.individuation.ehouse.present.HouseBuildingContract;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.List;

/**
 *  所在项目的楼栋单元 2级联动 Fragment
 */


public class HouseBuildingFragment extends BaseFragment implements HouseBuildingContract.View {


    @BindView(R.id.loadingView)
    LoadStateView mLoadingView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initView, so showBuildingList can only fill the list once onViewCreated has run.
     */
    private HouseBuildingRecyclerAdapter mAdapter;
    /**
     * Null until setPresenter is called by the activity. Both onViewCreated and the retry click
     * dereference it.
     */
    private HouseBuildingContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_building;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
        // Called last, so the adapter and its tap listener exist before the presenter delivers any
        // data.
        mPresenter.start();
    }

    private void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(android.R.color.transparent).build());
        mAdapter = new HouseBuildingRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }
    @OnClick(R.id.loadingView)
    public void onClick() {
        mPresenter.start();
    }
    private void initEvent() {
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Utils.isFastDoubleClick()){
                    return;
                }

                HouseBuildingBean buildingBean = (HouseBuildingBean) v.getTag();
                if(buildingBean != null){
                    // The building is handed over through CacheUtils rather than the intent.
                    // HouseBuildingChildActivity falls back to this cache when its extra is
                    // missing.
                    CacheUtils.setHouseBuildingBean(buildingBean);
                    Intent intent = new Intent(getActivity(),HouseBuildingChildActivity.class);
                    // Request code 0 is not checked in onActivityResult.
                    startActivityForResult(intent,0);
                }

            }
        });
    }

    @Override
    public void setPresenter(HouseBuildingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showBuildingList(List<HouseBuildingBean> houseBuildingBeanList) {
        // Hands the list to the adapter. It does not change which view is visible; hideLoading
        // does that.
        mAdapter.setBuildingBeanList(houseBuildingBeanList);
    }

    @Override
    public void showLoading() {
        mLoadingView.loading();
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void dimissDialog() {

    }

    @Override
    public void hideLoading() {
        ViewUtil.gone(mLoadingView);
        ViewUtil.visiable(mRecyclerView);
    }

    @Override
    public void loadFail(boolean isEmpty) {
        if(isEmpty){
            mLoadingView.loadEmptyHouseBuilding();
        }else {
            mLoadingView.loadDataFail();
        }
    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK && data != null){
            if(data.hasExtra("result_selected_house_building")){
                getActivity().setResult(Activity.RESULT_OK,data);
                getActivity().finish();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mPresenter!=null){
            mPresenter.destroy();
        }
    }
}
