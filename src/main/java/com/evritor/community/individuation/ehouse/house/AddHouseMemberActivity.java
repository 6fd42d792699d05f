/*
 * Hosts the add-house-member screen: it binds its back button and title, places an
 * AddHouseMemberFragment in the container and wires it to an AddHouseMemberPresenter built around
 * the HouseBean from the launching Intent. The presenter must be set before the fragment's view is
 * created, because the fragment calls mPresenter.start() in onViewCreated. On recreation the
 * restored fragment is looked up rather than re-added, and is wired to a new presenter.
 */
package com.evritor.community.individuation.ehouse.house;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.excutor.JobExecutor;
import com.evritor.community.excutor.UIThread;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.AddHouseMemberUseCase;
import com.evritor.community.individuation.ehouse.present.AddHouseMemberPresenter;
import com.module.oplus.R;

/**
 * ARouter path under which this screen is registered for navigation.
 */
@Route(path = "/oplus/Ehouse/House/AddHouseMemberActivity")
public class AddHouseMemberActivity extends BaseSwipBackAppCompatActivity {

  @BindView(R.id.img_back_action_bar_top)
  ImageView  imgBack;
  @BindView(R.id.tv_title_action_bar_top)
  TextView   tvTitle;

  @Override protected int getLayout() {
    return R.layout.activity_add_house_member;
  }

  /**
   * Requires a HouseBean extra under "key_house_bean"; without it initializeInjector fails when it
   * calls getUnitId.
   */
  protected void onCreate(Bundle saveInstanceState) {
    super.onCreate(saveInstanceState);
    ButterKnife.bind(this);
    HouseBean houseBean = getIntent().getParcelableExtra("key_house_bean");
    // Only a fresh start adds the fragment; after recreation the FragmentManager has already
    // restored it, and adding again would stack a second copy.
    if (saveInstanceState == null) {
      AddHouseMemberFragment addHouseMemberFragment = getAddHouseMemberFragment();
      initializeInjector(addHouseMemberFragment, houseBean) ;
      addFragment(R.id.fragmentContainer, addHouseMemberFragment );
    } else {
      // The restored fragment keeps no presenter across recreation, so it is found by container id
      // and wired again.
      AddHouseMemberFragment addHouseMemberFragment = (AddHouseMemberFragment)
          getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
      initializeInjector(addHouseMemberFragment, houseBean) ;
    }
    // Runs after ButterKnife.bind, which fills tvTitle and imgBack; calling these earlier would
    // hit null views.
    initContentView() ;
    initEvent() ;
  }

  @NonNull
  public AddHouseMemberFragment getAddHouseMemberFragment() {
    return new AddHouseMemberFragment();
  }

  private void initContentView() {
    tvTitle.setText("我的房屋");
  }

  private void initEvent() {
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * Builds a new RetrofitHelper, UIThread and JobExecutor per call, so each presenter gets its own
   * collaborators.
   */
  private void initializeInjector(AddHouseMemberFragment addHouseMemberFragment, HouseBean houseBean) {
    RetrofitHelper retrofitHelper = new RetrofitHelper() ;
    UIThread uiThread = new UIThread() ;
    JobExecutor jobExecutor = new JobExecutor();
    // The use case receives only the unit id, while the presenter below receives the whole
    // HouseBean.
    AddHouseMemberUseCase ahmuc = new AddHouseMemberUseCase( jobExecutor, uiThread,
        retrofitHelper, houseBean.getUnitId()) ;

    // The fragment serves as the presenter's view and the activity as its context.
    AddHouseMemberPresenter addHouseMemberPresenter = new AddHouseMemberPresenter(addHouseMemberFragment,
        ahmuc, houseBean, AddHouseMemberActivity.this );

    // Links the fragment back to the presenter so its clicks and text changes reach it.
    addHouseMemberFragment.setPresenter(addHouseMemberPresenter);
  }
}
