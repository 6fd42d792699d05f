/*
 * Declares the payment screen: the view shows the identity dialog and a list of PaymentBean
 * results, and the presenter takes activity results with the same parameters as
 * Activity.onActivityResult.
 */
package com.evritor.community.individuation.ehouse.present;

import android.content.Intent;

import com.evritor.community.individuation.ehouse.base.BasePresenter;
import com.evritor.community.individuation.ehouse.base.BaseView;
import com.evritor.community.individuation.ehouse.bean.PaymentBean;

import java.util.List;

public interface PaymentContract {
    interface View extends BaseView<Presenter> {
        void showIdentityDialog();

        void showPayResult(List<PaymentBean> paymentBeanList);
    }

    interface Presenter extends BasePresenter {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
