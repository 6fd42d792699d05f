/*
 * Shows one bill's details and drives its payment. onViewCreated starts the presenter and reads
 * the paid flag, month and unit name from the arguments; the pay button is shown and wired only
 * for unpaid bills. The presenter calls back into the view methods here to show loading, bill
 * lines, the order result and the payment outcome. The outcome opens either a success screen or an
 * order-detail screen, sets an OK result on the activity and closes it.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.individuation.ehouse.adapter.BillDetailsAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.BillDataBean;
import com.evritor.community.individuation.ehouse.present.BillDetailsContract;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账单详情Fragment
 */

public class BillDetailsFragment extends BaseFragment implements BillDetailsContract.View{

    private static final String TAG = "BillDetailsFragment";
    @BindView(R.id.tv_payment_total_price)
    TextView mTvPaymentTotalPrice;
    @BindView(R.id.tv_payment_state)
    TextView tv_payment_state;
    @BindView(R.id.tv_payment_house_name)
    TextView mTvPaymentHouseName;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingView;
    @BindView(R.id.uicontainer)
    RelativeLayout mUicontainer;
    @BindView(R.id.rcl_bill_list)
    ListView mRclBillList;
    @BindView(R.id.btn_merge)
    Button mBtnMerge;
    /**
     * Must be set through setPresenter before onViewCreated, which calls start() on it.
     */
    private BillDetailsContract.Presenter mPresenter;
    private String totalPrice;
    /**
     * Null until an order string arrives. On a failed payment, the order-detail screen is opened
     * only when it is set.
     */
    private String orderID;
    private String productName;
    private String unitName;
    private String mBillTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_details;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This registration is matched by the unregister in onDestroyView, so the two must stay
        // paired.
        EventBus.getDefault().register(this);
        mPresenter.start();
        Bundle bundle = getArguments();
        boolean isPaied = bundle.getBoolean(BillDetailsActivity.IS_PAIED);
        productName = bundle.getString("paymentMonth");
        unitName = bundle.getString("key_code_unit_naem");
        // The month string plus a fixed suffix becomes the title used for payment and on the
        // success screen. A missing month puts the text "null" in front.
        mBillTitle = productName + "物业费";
        initView(isPaied);
    }

    private void initView(boolean isPaided) {
        // Unpaid bills get a visible, wired pay button. Paid bills hide it and attach no listener.
        if (!isPaided) {
            mBtnMerge.setVisibility(View.VISIBLE);
            initEvent();
        } else {
            mBtnMerge.setVisibility(View.GONE);
        }
        mTvPaymentHouseName.setText(unitName);
        tv_payment_state.getPaint().setFakeBoldText(true);
    }


    private void initEvent() {
        mBtnMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presses that Utils.isFastDoubleClick reports as a fast repeat are dropped before
                // an order is requested.
                if (Utils.isFastDoubleClick()) return;
                mPresenter.requestBillOrder();
            }
        });
    }

    @Override
    public void skipToPayActivity(String obj) {
        // obj must be a comma-separated string with at least three parts. Part 0 is the price,
        // part 2 the order id, and parts 0 to 2 go to the payment screen. For "88.00,x,123" the
        // price is "88.00" and the order id is "123".
        String[] infos = obj.split(",");
        totalPrice = infos[0];
        orderID = infos[2];
        SelectPaymentMethodActivity.selectPaymentMethod(getActivity(), mBillTitle, mBillTitle, infos[0], infos[1], infos[2], 6);
    }

    @Override
    public void setResult() {
        Intent intent1 = new Intent();
        intent1.putExtra("result_refresh_repair_list", true);                   //ResultCode=-1
        getActivity().setResult(Activity.RESULT_OK, intent1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG,"BillDetailsFragment...onActivityResult");
        // Results arrive here through the activity's forwarding and are handed to the presenter
        // unchanged.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void checkPayResult(boolean isSuccess, Intent intent) {
        // On success the screen opens the success page with the title and price, marks the
        // activity result OK, then closes.
        if (isSuccess) {
            Intent intent1 = new Intent(getActivity(), PaySuccessActivity.class);
            intent1.putExtra("key_type_pay_success", "type_bill_pay_success");
            intent1.putExtra("key_food_detail_info", mBillTitle);                 //订单详情，产品名
            intent1.putExtra("PRODUCTPRICE", totalPrice);               //订单价格
            startActivity(intent1);
            setResult();
            finish();
            LogUtils.i(TAG,"缴费支付成功...");
        } else {
            showToast("支付失败");
            Intent intent1 = new Intent(getActivity(), SubscribeDetailsNewActivity.class);            //进入预订详情页
            // On failure without an order id, only the toast appears and the screen stays open.
            if (orderID != null) {
                intent1.putExtra("key_id_subscribe_detail", orderID);         //页面传递参数，订单号
                startActivity(intent1);
                setResult();
                finish();
                LogUtils.i(TAG,"缴费支付失败...");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainMessage event) {
        LogUtils.i(TAG,"....:"+event.getMessage());
        // Replaces the unit name read from the arguments with the event's message text.
        mTvPaymentHouseName.setText(event.getMessage());
    }


    @Override
    public void setPresenter(BillDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        mLoadingView.loading();
    }

    @Override
    public void hideLoading() {
        ViewUtil.gone(mLoadingView);
        ViewUtil.visiable(mUicontainer);
    }

    @Override
    public void loadFail(boolean isPayFail) {
        // A payment failure only shows a toast. Any other failure switches the loading view to its
        // failure state.
        if (isPayFail) {
            showToast("支付失败");
        }else {
            mLoadingView.loadDataFail();
        }
    }

    @Override
    public void showDialog() {
        // The dialog instance is reused, and the isAdded check keeps it from being shown twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogFragment();
        }
        if (!mLoadingDialog.isAdded()) {
            mLoadingDialog.show(getFragmentManager(), "LoadingDialog");
        }
    }

    @Override
    public void dimissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isAdded()) {
            // Allowing state loss lets the dismissal run even after the fragment state has been
            // saved, when a normal dismiss would throw.
            mLoadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showToast(String info) {
        ToastUtil.shwoBottomToast(getActivity(),info);
    }

    @Override
    public void showBillDetails(BillDataBean result) {
        // Each call builds a new adapter from the bean's list, replacing any earlier one. The
        // total is shown with a yuan sign in front.
        mTvPaymentTotalPrice.setText("¥"+result.getTotalAmount());
        BillDetailsAdapter billDetailsAdapter = new BillDetailsAdapter(getContext(),R.layout.item_bill_details,result.getList());
        mRclBillList.setAdapter(billDetailsAdapter);
    }
}
