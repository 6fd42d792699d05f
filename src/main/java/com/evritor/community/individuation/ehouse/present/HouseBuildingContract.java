/*
 * Declares a building list screen: the presenter adds nothing to BasePresenter, and the view
 * receives the list of HouseBuildingBean items to show.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;

import java.util.List;

public interface HouseBuildingContract {
    interface View extends BaseView<Presenter> {
        void showBuildingList(List<HouseBuildingBean> houseBuildingBeanList);
    }

    interface Presenter extends BasePresenter {
    }
}
