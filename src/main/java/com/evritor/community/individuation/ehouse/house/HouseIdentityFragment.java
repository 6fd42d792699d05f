/*
 * Shows the house-identity form, with city, community, building and identity rows plus a next-step
 * button, and acts as the view side of HouseIdentityContract: taps go to the presenter and the
 * presenter pushes text and enabled states back. The presenter must be injected through
 * setPresenter before onViewCreated, which starts it. City, community, building and next-step
 * screens are opened for a result with request code 0, and every result is handed to the
 * presenter's onActivityResult. The identity choice arrives instead as a HouseIdentitySelectEvent
 * on the EventBus, which the fragment listens to from onViewCreated until onDestroyView.
 */
package com.evritor.community.individuation.ehouse.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evritor.community.data.RetArea;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.present.HouseIdentityContract;
import com.evritor.community.project.ChangeCityActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.utils.ViewUtil;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.module.oplus.R;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseIdentityFragment extends BaseFragment implements HouseIdentityContract.View {
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_community)
    TextView mTvCommunity;
    @BindView(R.id.tv_building)
    TextView mTvBuilding;
    @BindView(R.id.tv_next_step)
    TextView mTvNextStep;
    @BindView(R.id.rl_select_buliding)
    RelativeLayout mRlSelectBuliding;
    @BindView(R.id.tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.rl_select_identity)
    RelativeLayout mRlSelectIdentity;
    /**
     * Set by the hosting activity; onViewCreated and the click handlers assume it is already
     * non-null.
     */
    private HouseIdentityContract.Presenter mPresenter;
    @BindView(R.id.bottom_sheet)
    BottomSheetLayout mBottomSheet;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_identity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so identity events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        mPresenter.start();
    }

    /**
     * Runs on the main thread because it touches views; the sheet is dismissed for every choice,
     * including cancel, which arrives with an empty code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HouseIdentitySelectEvent event) {
        mPresenter.selectIdentity(event);
        mBottomSheet.dismissSheet();
    }

    private void initView() {
        // The building row starts disabled and is enabled only when the presenter calls
        // setSelectBuildingEnable(true).
        setSelectBuildingEnable(false);
    }

    private void initEvent() {

    }

    @OnClick({R.id.rl_select_city, R.id.rl_select_community, R.id.rl_select_buliding, R.id
            .tv_next_step, R.id.rl_select_identity})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_select_city) {
            // The extra tells the city picker the choice is for a house; its answer comes back
            // through onActivityResult below.
            Intent it = new Intent(getActivity(), ChangeCityActivity.class);
            it.putExtra("key_is_select_house_city", true);
            startActivityForResult(it, 0);
        } else if (id == R.id.rl_select_community) {
            mPresenter.selectCommunity();
        } else if (id == R.id.rl_select_buliding) {
            mPresenter.selectBuilding();
        } else if (id == R.id.tv_next_step) {
            mPresenter.nextStep();
        } else if (id == R.id.rl_select_identity) {
            // Opens the owner, family and renter sheet inside the bottom_sheet layout; the choice
            // returns as an event, not as an activity result.
            HouseIdentitySelectFragment fragment = HouseIdentitySelectFragment.getFragment();
            fragment.show(getFragmentManager(), R.id.bottom_sheet);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dimissDialog() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showIdentityView(boolean isShow) {
        if (isShow) {
            ViewUtil.visiable(mRlSelectIdentity);
        } else {
            ViewUtil.gone(mRlSelectIdentity);
        }
    }

    @Override
    public void showCity(String city) {
        mTvCity.setText(city);
    }

    @Override
    public void showCommunity(String communityName) {
        mTvCommunity.setText(communityName);
    }

    @Override
    public void showBuiling(String buildingName) {
        mTvBuilding.setText(buildingName);
    }

    @Override
    public void showReviewType(String type) {
        mTvIdentity.setText(type);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadFail(boolean isLoadFail) {

    }

    /**
     * The community list travels as a Serializable extra, so the list the presenter supplies must
     * be serializable or the cast throws ClassCastException.
     */
    @Override
    public void selectCommunity(List<RetArea.AreaInfo> houses, String cityName) {
        Intent it = new Intent(getActivity(), ChangeProjectActivity.class);
        it.putExtra("key_is_select_house_project", true);
        it.putExtra("key_city_name", cityName);
        it.putExtra("key_project_list_by_city", (Serializable) houses);
        startActivityForResult(it, 0);
    }

    @Override
    public void selectBuilding(String projectId) {
        Intent it = new Intent(getActivity(), HouseBuildingActivity.class);
        it.putExtra("key_project_id", projectId);
        startActivityForResult(it, 0);
    }

    @Override
    public void setSelectBuildingEnable(boolean isEnable) {
        mRlSelectBuliding.setEnabled(isEnable);
    }

    /**
     * Review type "1" opens the owner screen with the project and building ids; any other value
     * opens the family or renter screen with the building id and the type itself.
     */
    @Override
    public void nextStep(String projectId, String buildingId, String reviewType) {
        if (reviewType.equals("1")) {
            Intent it = new Intent(getActivity(), HouseOwnerIdentityActivity.class);
            it.putExtra("key_project_id", projectId);
            it.putExtra("key_house_building_id", buildingId);
            startActivityForResult(it, 0);
        } else {
            Intent it = new Intent(getActivity(), HouseFamilyOrRenterIdentityActivity.class);
            it.putExtra("key_house_building_id", buildingId);
            it.putExtra("key_identity_review_type", reviewType);
            startActivityForResult(it, 0);
        }
    }

    @Override
    public void setNextStepEnable(boolean isEnable) {
        mTvNextStep.setEnabled(isEnable);
    }

    @Override
    public void finish(Intent intent) {
        FragmentActivity activity = getActivity();
        activity.setResult(FragmentActivity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void setPresenter(HouseIdentityContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
