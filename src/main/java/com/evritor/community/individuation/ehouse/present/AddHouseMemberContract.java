/*
 * Declares the view and presenter roles for adding a house member: the presenter takes name, phone
 * and identity choice and performs the add, and the view shows the unit name, identity choice and
 * submit state, then closes.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;

public interface AddHouseMemberContract {
    interface View extends BaseView<Presenter> {
        void showUnitName(String name);

        void selectIdentity(boolean isfamily);

        void setSubmitEnable(boolean isCheck);

        void finish();
    }

    interface Presenter extends BasePresenter {
        void setMemberName(String name);

        void setMemberPhone(String phone);

        void selectIdentity(boolean islease);

        void addHouseMemeber();
    }
}
