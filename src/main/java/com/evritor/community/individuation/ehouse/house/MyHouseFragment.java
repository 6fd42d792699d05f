/*
 * Shows the user's houses in a RecyclerView with pull-to-refresh turned off, and drives navigation
 * from that list. It acts as the view of MyHouseContract: the presenter, injected through
 * setPresenter, is started when the view is created, again on a retry, and again after a
 * successful identification. The presenter reports back through showLoading, showHouseList,
 * hideLoading or loadFail. Both the activity's HouseEvent and the add row open
 * HouseIdentityActivity with request code 0, differing only in the KEY_HOUSE_IDENTITY flag, while
 * tapping a house opens its members screen. EventBus registration and the presenter's lifetime
 * both run from onViewCreated to onDestroyView.
 */
package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.adapter.itemdecoration.HorizontalDividerItemDecoration;
import com.evritor.community.individuation.ehouse.adapter.MyHouseAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.present.MyHouseContract;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHouseFragment extends BaseFragment implements MyHouseContract.View {

  @BindView(R.id.loadingView)
  LoadStateView mLoadingView;
  @BindView(R.id.listview_pull_to_refresh)
  PullToRefreshRecyclerView mRecyclerviewPtr;
  @BindView(R.id.uicontainer)
  RelativeLayout mUicontainer;
  private MyHouseContract.Presenter mPresenter;

  private MyHouseAdapter mAdapter;
  private RecyclerView mRecyclerView;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_my_house;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This registration pairs with the unregister in onDestroyView, so a recreated view registers
    // again without being registered twice.
    EventBus.getDefault().register(this);
    initView();
    initEvent();
    // mPresenter must already be set at this point, since it is dereferenced without a null check.
    mPresenter.start();
  }

  /**
   * Runs on the main thread because it starts an activity. The true flag marks the request as
   * coming from the top-bar action rather than from the add row.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(HouseEvent event) {
    Intent intent = new Intent(getActivity(), HouseIdentityActivity.class);
    intent.putExtra("KEY_HOUSE_IDENTITY", true);
    startActivityForResult(intent, 0);
  }

  private void initView() {
    // Pull-to-refresh is disabled, so the list reloads only through calls to start.
    mRecyclerviewPtr.setMode(PullToRefreshBase.Mode.DISABLED);
    mRecyclerView = mRecyclerviewPtr.getRefreshableView();

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
        .color(android.R.color.transparent)
        .build());

    // The adapter must be created here before initEvent runs, because initEvent sets the adapter's
    // click listener; swapping those two calls would dereference a null adapter.
    mAdapter = getMyHouseAdapter();
    mRecyclerView.setAdapter(mAdapter);
  }

  @NonNull
  public MyHouseAdapter getMyHouseAdapter() {
    return new MyHouseAdapter();
  }

  @OnClick({R.id.loadingView, R.id.rl_add})
  public void onClick(View view) {
    int id = view.getId();
    // A click on the loading view acts as a retry after a failed or empty load.
    if (id == R.id.loadingView) {
      mPresenter.start();
    } else if (id == R.id.rl_add) {
      Intent intent = new Intent(getActivity(), HouseIdentityActivity.class);
      intent.putExtra("KEY_HOUSE_IDENTITY", false);
      startActivityForResult(intent, 0);
    }
  }

  private void initEvent() {
    mAdapter.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each row view carries its HouseBean as its tag, and a view with no tag is ignored.
        HouseBean houseBean = (HouseBean) v.getTag();
        if (houseBean != null) {
          Intent intent = new Intent(getActivity(), HouseMembersActivity.class);
          intent.putExtra("key_house_bean", houseBean);
          startActivity(intent);
        }
      }
    });
  }

  @Override
  public void setPresenter(MyHouseContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public void showHouseList(List<HouseBean> beanList) {
    mAdapter.setHouseBeanList(beanList);
  }

  @Override
  public void showLoading() {
    mLoadingView.loading();
  }

  @Override
  public void hideLoading() {
    // The loading view and the list container swap visibility here; onActivityResult swaps them
    // back before it reloads.
    ViewUtil.gone(mLoadingView);
    ViewUtil.visiable(mUicontainer);
  }

  @Override
  public void showDialog() {

  }

  @Override
  public void dimissDialog() {

  }

  @Override
  public void showToast(String message) {

  }

  @Override
  public void loadFail(boolean isEmptyHouse) {
    // true selects the empty-house state and false the generic load-failure state. Both keep the
    // loading view on screen, and clicking it retries.
    if (isEmptyHouse) {
      mLoadingView.loadEmptyHouse();
    } else {
      mLoadingView.loadDataFail();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getActivity();
    //绑定房屋成功后刷新
    if (resultCode == Activity.RESULT_OK
        && data != null
        && data.hasExtra("result_identity_house_success")
        && data.getBooleanExtra("result_identity_house_success", false)
        ) {
      ViewUtil.gone(mUicontainer);
      ViewUtil.visiable(mLoadingView);
      mPresenter.start();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    // The null check covers a view destroyed before any presenter was set.
    if (mPresenter != null) {
      mPresenter.destroy();
    }
  }
}
