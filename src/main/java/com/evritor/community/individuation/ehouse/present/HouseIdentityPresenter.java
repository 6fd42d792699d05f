/*
 * Coordinates a house identity screen where the user picks a city, a community, a building and,
 * when isIdentityHouse is true, an identity role. Picker results arrive through onActivityResult
 * and role choices through selectIdentity. Each updates the selection fields and empty flags, then
 * setNextStepEnable redraws city, community and building and decides whether the next step is
 * allowed. A new city clears the community and building, and a new community clears the building,
 * so lower-level choices never outlive their parent. nextStep hands projectId, buildId and
 * reviewType to the view.
 */
package com.evritor.community.individuation.ehouse.present;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetArea;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.individuation.ehouse.house.HouseIdentitySelectEvent;
import com.evritor.community.utils.CacheUtils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HouseIdentityPresenter implements HouseIdentityContract.Presenter {

    private final HouseIdentityContract.View mView;
    private boolean isEmptyCommunity = true;
    private boolean isEmptyBuilding = true;
    private boolean isEmptyIdentity = true;

    /**
     * Fixed for the presenter's lifetime; when false, the identity role is not needed for the next
     * step.
     */
    private final boolean isIdentityHouse;

    private String city;
    /**
     * Community list for the current city, taken from the city picker result; null until that
     * result arrives.
     */
    private List<RetArea.AreaInfo> projectInfoList;
    /**
     * Starts as "1", the same value an owner choice sets, so without a selectIdentity call the
     * next step carries "1".
     */
    private String reviewType;

    //已经选择的社区
    private String projectName;
    private String projectId;

    //已经选择的楼栋
    private String buildName;
    private String buildId;

    @Inject
    Activity mActivity;



    @Inject
    public HouseIdentityPresenter(HouseIdentityContract.View view,
                                  boolean isIdentityHouse, Activity activity) {
        mView = view;
        // Prefers the user's chosen city and falls back to the cached location city when no choice
        // is stored.
        city = TextUtils.isEmpty(CacheUtils.getChooseCity()) ? CacheUtils.getLoacationCtivty() : CacheUtils.getChooseCity();
        this.isIdentityHouse = isIdentityHouse;
        reviewType = "1";

        projectName = "";
        projectId = "";

        buildName = "";
        buildId = "";

        mActivity= activity;

    }

    @Inject
    void setPresenter() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showCity(city);
        mView.showIdentityView(isIdentityHouse);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void selectIdentity(HouseIdentitySelectEvent event) {
        // name stays "" when the event reports none of owner, family or renter. reviewType then
        // keeps its previous value, but the identity still counts as chosen.
        String name = "";
        if (event.isOwner()) {
            reviewType = "1";
            name = mActivity.getString(R.string.tv_house_owner);
        } else if (event.isFamily()) {
            reviewType = "2";
            name = mActivity.getString(R.string.tv_house_family);
        } else if (event.isRenter()) {
            reviewType = "3";
            name = mActivity.getString(R.string.tv_house_renter);
        }
        mView.showReviewType(name);
        isEmptyIdentity = false;
        setNextStepEnable();
    }

    @Override
    public void selectCommunity() {
        if (projectInfoList == null) {
            // An empty list is passed instead of null when no city result has been received yet.
            projectInfoList = new ArrayList<RetArea.AreaInfo>();
        }
        mView.selectCommunity(projectInfoList, city);
    }

    @Override
    public void selectBuilding() {
        // projectId is "" until a community is picked, and the building picker is disabled in that
        // state.
        mView.selectBuilding(projectId);
    }

    @Override
    public void nextStep() {
        mView.nextStep(projectId, buildId, reviewType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and null data change no selection, but setNextStepEnable still runs
        // and redraws the fields.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("key_city_node_name")) {
                    // A city result resets community and building and disables the building
                    // picker, because both belonged to the previous city.
                    city = ((AreaNode)data.getSerializableExtra("key_city_node_name")).getInfo().getBuildName();
                    projectInfoList = (List<RetArea.AreaInfo>) data.getSerializableExtra("key_city_project_list");
                    isEmptyBuilding = true;
                    isEmptyCommunity = true;
                    projectName = "";
                    projectId = "";

                    buildName = "";
                    buildId = "";

                    mView.setSelectBuildingEnable(false);
                } else if (data.hasExtra("key_project_id") && data.hasExtra("key_project_name")) {
                    projectName = data.getStringExtra("key_project_name");
                    projectId = data.getStringExtra("key_project_id");
                    isEmptyCommunity = false;
                    isEmptyBuilding = true;

                    buildName = "";
                    buildId = "";
                    mView.setSelectBuildingEnable(true);
                } else if (data.hasExtra("result_selected_house_building")) {
                    HouseBuildingBean bean = (HouseBuildingBean) data.getSerializableExtra("result_selected_house_building");
                    buildName = bean.getName();
                    buildId = bean.getId();
                    isEmptyBuilding = false;
                } else if (data.hasExtra("result_identity_house_success")) {
                    // This branch ends the screen and passes the same result data to the view.
                    mView.finish(data);
                }
            }
        }

        setNextStepEnable();
    }

    private void setNextStepEnable() {
        boolean isNextStepEnalbe = false;
        if (isIdentityHouse) {
            // For example, with community and building chosen but no role, an identity screen
            // keeps the button off while a non-identity screen enables it.
            isNextStepEnalbe = isEmptyCommunity || isEmptyBuilding || isEmptyIdentity ? false : true;
        } else {
            isNextStepEnalbe = isEmptyCommunity || isEmptyBuilding ? false : true;
        }
        mView.showCity(city);
        mView.showCommunity(projectName);
        mView.showBuiling(buildName);
        mView.setNextStepEnable(isNextStepEnalbe);
    }

    @Override
    public void destroy() {
    }
}
