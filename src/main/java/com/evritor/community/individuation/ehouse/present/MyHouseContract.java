/*
 * Declares the my-house list screen: the presenter adds nothing to BasePresenter, and the view
 * shows a list of HouseBean items.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.HouseBean;

import java.util.List;

public interface MyHouseContract {
    interface View extends BaseView<Presenter> {
        void showHouseList(List<HouseBean> beanList);
    }

    interface Presenter extends BasePresenter {
    }
}
