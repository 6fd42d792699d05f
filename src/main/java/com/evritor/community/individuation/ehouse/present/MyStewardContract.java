/*
 * Declares the steward screen: the view shows the steward list or one steward, controls auto play
 * and the indicator, dials a phone number and shows the identity dialog. The presenter calls,
 * copies the WeChat id and picks the steward at a position.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.StewardBean;

import java.util.List;

public interface MyStewardContract {
    interface View extends BaseView<Presenter> {
        void startAutoPlay(boolean isAuto);

        void showStewardList(List<StewardBean> data);

        void showStewardBean(StewardBean data);

        void callPhone(String telephone);

        void showIdentityDialog();

        void showIndicator(boolean bVisible);
    }

    interface Presenter extends BasePresenter {
        void callphone();

        void copyWechatId();

        void showCurrentSteward(int pos);
    }
}
