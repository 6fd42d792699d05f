/*
 * Declares the house members screen: the view shows the unit name, the member list and the add
 * option, starts adding a member for a HouseBean and asks to confirm a deletion by phone. The
 * presenter triggers the add, prepares the delete dialog for one member and deletes.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.bean.HouseMemberBean;

import java.util.List;

public interface HouseMembersContract {
    interface View extends BaseView<Presenter> {
        void showUnitName(String unitName);

        void showMembers(List<HouseMemberBean> listBeen);

        void showAddMemberView(boolean visiable);

        void addHouseMember(HouseBean houseBean);

        void showDeleteDialog(String phone);
    }

    interface Presenter extends BasePresenter {
        void addHouseMember();

        void showDeleteDialog(HouseMemberBean memberBean);

        void deleteHouseMember();
    }
}
