/*
 * Declares the roles for submitting a family or renter member: the presenter collects name and
 * phone and submits, and the view toggles the submit button and closes.
 */
package com.evritor.community.individuation.ehouse.present;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;

public interface HouseFamilyOrRenterIdentityContract {
    interface View extends BaseView<Presenter> {
        void setSubmitEnable(boolean enable);

        void finish();
    }

    interface Presenter extends BasePresenter {
        void setMemberName(String name);

        void setMemberPhone(String phone);

        void submit();
    }
}
