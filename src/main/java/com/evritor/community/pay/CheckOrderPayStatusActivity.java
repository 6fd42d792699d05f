/*
 * Shows the status of one pay order, identified by the "key_pay_order_no" extra. A loading view
 * covers the screen while GetOrderStatusPresent queries the wallet server. On success the status
 * code selects one of three status rows, and on failure the loading view switches to its failed
 * state.
 */
package com.evritor.community.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.evritor.community.wallet.http.present.GetOrderStatusPresent;
import com.lzy.okgo.model.Response;
import com.module.oplus.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Asks the wallet server for the status of the pay order "key_pay_order_no" and marks the step it
 * has reached: 1 to pay, 2 paid, 3 closed.
 */
public class CheckOrderPayStatusActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.tv_order_status_1)
    TextView mTvOrderStatus_1;
    @BindView(R.id.tv_order_status_2)
    TextView mTvOrderStatus_2;
    @BindView(R.id.tv_order_status_3)
    TextView mTvOrderStatus_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order_pay_status);
        ButterKnife.bind(this);
        tvTitle.setText("支付状态");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading starts before the request, so the wait shows a loading state.
        mLoadStateView.loading();
        new GetOrderStatusPresent(this).getRequest(getIntent().getStringExtra("key_pay_order_no"), new WalletOkGoCallBack<Status>() {
            @Override
            public void onSuccess(Response<Status> response) {
                Status body = response.body();
                // The loading view is hidden on every success, even when the body is missing or
                // lacks the success code, which leaves no row selected.
                mLoadStateView.setVisibility(View.GONE);
                if (body != null && Utils.getString(R.string.response_success).equals(body.code)) {
                    // Exactly one row is selected for data "1", "2" or "3", and any other value
                    // deselects all three, e.g. "2" selects only the second.
                    mTvOrderStatus_1.setSelected("1".equals(body.data));
                    mTvOrderStatus_2.setSelected("2".equals(body.data));
                    mTvOrderStatus_3.setSelected("3".equals(body.data));
                }
            }

            @Override
            public void onError(Response<Status> response) {
                mLoadStateView.loadDataFail();
            }
        });
    }

    /**
     * Holds the reply's code and data as strings; data carries the step number.
     */
    static class Status {
        String code;
        String data;
    }
}
