/*
 * Declares the house identity flow: the presenter reacts to an identity selection event, starts
 * community and building selection, advances to the next step and handles activity results. The
 * view shows city, community, building and review type, opens the community picker with an area
 * list and city name and the building picker for a project id, toggles those steps' buttons, and
 * closes with a result Intent.
 */
package com.evritor.community.individuation.ehouse.present;

import android.content.Intent;

import com.evritor.community.data.RetArea;
import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.house.HouseIdentitySelectEvent;

import java.util.List;

public interface HouseIdentityContract {
    interface View extends BaseView<Presenter> {
        void showIdentityView(boolean isShow);

        void showCity(String city);

        void showCommunity(String communityName);

        void showBuiling(String buildingName);

        void showReviewType(String type);

        void selectCommunity(List<RetArea.AreaInfo> houses, String cityName);

        void selectBuilding(String projectId);

        void setSelectBuildingEnable(boolean isEnable);

        void nextStep(String projectId, String buildingId, String reviewType);

        void setNextStepEnable(boolean isEnable);

        void finish(Intent intent);
    }

    interface Presenter extends BasePresenter {
        void selectIdentity(HouseIdentitySelectEvent event);

        void selectCommunity();

        void selectBuilding();

        void nextStep();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
