/*
 * Declares the bill-details roles: the presenter requests a bill order and receives activity
 * results, and the view shows a BillDataBean, opens the pay screen with a string, checks the pay
 * outcome, sets a result and closes.
 */
package com.evritor.community.individuation.ehouse.present;

import android.content.Intent;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.BillDataBean;

public interface BillDetailsContract {
    interface View extends BaseView<Presenter> {
        void skipToPayActivity(String obj);

        void setResult();

        void finish();

        void checkPayResult(boolean isSuccess, Intent intent);

        void showBillDetails(BillDataBean result);
    }

    interface Presenter extends BasePresenter {
        void requestBillOrder();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
