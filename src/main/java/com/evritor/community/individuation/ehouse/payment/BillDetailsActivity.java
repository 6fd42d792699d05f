/*
 * Hosts the bill-details screen. It reads the unit, status, month and unit name from the launching
 * intent's "bundle" extra, places a BillDetailsFragment in the container and wires it to a
 * presenter. The presenter gets two use cases, one for bill details and one for creating the bill
 * order, which share one helper and executor pair. Results from started activities are forwarded
 * to the fragment, which hands them to its presenter.
 */
package com.evritor.community.individuation.ehouse.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.excutor.JobExecutor;
import com.evritor.community.excutor.UIThread;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.BillDetailsCase;
import com.evritor.community.individuation.ehouse.http.rxcase.BillOrderCase;
import com.evritor.community.individuation.ehouse.present.BillDetailsPresenter;
import com.module.oplus.R;

/**
 * 点击账单Activity
 */

public class BillDetailsActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Bundle key for whether the bill is already paid. It is shared with the fragment, which hides
     * the pay button when the flag is true.
     */
    public static final String IS_PAIED = "isPaied";
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    private BillDetailsFragment mBillDetailsFragment;
    private String unitCode;
    private String paymentStatus;
    private String paymentMonth;
    private String unitName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        ButterKnife.bind(this);
        // The intent must carry a Bundle under "bundle"; without it the next line throws a
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        unitCode = bundle.getString("unitCode");
        paymentStatus = bundle.getString("paymentStatus");
        paymentMonth = bundle.getString("paymentMonth");
        unitName = bundle.getString("key_code_unit_naem");
        // getBoolean gives false when the key is missing, so a bill counts as unpaid unless the
        // caller says otherwise.
        boolean isPaied = bundle.getBoolean(IS_PAIED);
        // The fragment is created on a fresh start. After recreation the restored fragment is
        // looked up and given a new presenter.
        if (savedInstanceState == null) {

            mBillDetailsFragment = new BillDetailsFragment();
            Bundle fragParam = new Bundle();
            // Only the paid flag, month and unit name go to the fragment. Unit code and status
            // stay here for the use cases.
            fragParam.putBoolean(IS_PAIED,isPaied);
            fragParam.putString("paymentMonth",paymentMonth);
            fragParam.putString("key_code_unit_naem",unitName);
            mBillDetailsFragment.setArguments(fragParam);
            addFragment(R.id.fragmentContainer, mBillDetailsFragment);
            // The presenter must be set before the fragment's onViewCreated, which calls start()
            // on it.
            initializeInjector(mBillDetailsFragment);
        } else {
            mBillDetailsFragment = (BillDetailsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
            if (mBillDetailsFragment != null) {
                // The restored fragment is a new instance without a presenter, so a fresh one is
                // built from the bundle values just read.
                initializeInjector(mBillDetailsFragment);
            }
        }
        initContentView();
        initEvent();
    }

    private void initContentView() {
        tvTitle.setText(R.string.bill_details);
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initializeInjector(BillDetailsFragment fragment) {
        // Each call creates its own helper, UI thread and job executor, and both use cases share
        // them.
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        UIThread uiThread = new UIThread();
        JobExecutor jobExecutor = new JobExecutor();
        final BillOrderCase billOrderUseCase = new BillOrderCase(
                jobExecutor, uiThread, retrofitHelper,
                unitCode,paymentMonth);
        final BillDetailsCase billDetailsCase = new BillDetailsCase(
                jobExecutor, uiThread, retrofitHelper,
                unitCode,paymentStatus,paymentMonth);
        // unitCode and paymentMonth feed the order case; unitCode, paymentStatus and paymentMonth
        // feed the details case.
        fragment.setPresenter(new BillDetailsPresenter(fragment, billDetailsCase, billOrderUseCase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null only if no fragment was found after recreation, in which case the result is
        // dropped.
        if (mBillDetailsFragment != null) {
            mBillDetailsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
