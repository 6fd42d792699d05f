/*
 * Hosts the payment screen: it shows a titled bar with a back button, places a PaymentFragment in
 * fragmentContainer, and wires that fragment to a PaymentPresenter. The presenter is built by hand
 * from two use cases that share one RetrofitHelper, JobExecutor and UIThread.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.excutor.JobExecutor;
import com.evritor.community.excutor.UIThread;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.PaymentDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.TotalPaymentUseCase;
import com.evritor.community.individuation.ehouse.present.PaymentPresenter;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.google.gson.Gson;
import com.module.oplus.R;

/**
 * The path registered with ARouter to open this screen.
 */
@Route(path = "/oplus/Ehouse/Payment/PaymentActivity")
public class PaymentActivity extends BaseSwipBackAppCompatActivity{

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;



    @Override
    protected int getLayout() {
        return R.layout.activtiy_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initContentView and initEvent, which use tvTitle and imgBack.
        ButterKnife.bind(this);
        // On a first start the fragment is created and added. After recreation the fragment
        // manager has restored the fragment but not its presenter, so only the injector runs
        // again.
        if (savedInstanceState == null) {
            PaymentFragment paymentFragment = getPaymentFragment();
            addFragment(R.id.fragmentContainer, paymentFragment);
            initializeInjector(paymentFragment);
        } else {
            PaymentFragment paymentFragment = (PaymentFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
            // A null lookup means no fragment was restored in the container, and then nothing is
            // wired.
            if (paymentFragment != null) {
                initializeInjector(paymentFragment);
            }
        }

        initContentView();
        initEvent();
    }

    @NonNull
    public PaymentFragment getPaymentFragment() {
        return new PaymentFragment();
    }

    private void initContentView() {
        tvTitle.setText(Utils.getString(R.string.payment_bill));
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each call builds new helpers, and both use cases share the same JobExecutor, UIThread and
     * RetrofitHelper. The user id is read from CacheUtils once, here.
     */
    private void initializeInjector(PaymentFragment fragment) {
        RetrofitHelper mRetrofitHelper = new RetrofitHelper();
        UIThread mUIThread = new UIThread();
        JobExecutor mJobExecutor = new JobExecutor();

        TotalPaymentUseCase tpuc = new TotalPaymentUseCase(mJobExecutor, mUIThread, mRetrofitHelper, CacheUtils.getUserId());
        PaymentDetailsCase paymentDetailsCase = new PaymentDetailsCase(mJobExecutor,mUIThread,mRetrofitHelper,new Gson());
        // The fragment is passed to the presenter as its view and also receives the presenter,
        // linking the two in both directions.
        PaymentPresenter presenter = new PaymentPresenter(fragment, tpuc,paymentDetailsCase);
        fragment.setPresenter(presenter);
    }

}
