/*
 * Shows the result screen after a wallet top-up. initData reads the bank card bean and the amount
 * from the intent, and initView writes them into two text views. The back arrow, the OK button and
 * the hardware back key all call backToAccountActivity, which returns RESULT_OK to the caller and
 * finishes. Swipe-back is turned off in onCreate.
 */
package com.evritor.community.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.wallet.http.bean.SelectBankCardPayBean;
import com.module.oplus.R;

public class WalletRechargeSuccessActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;

    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;

    @BindView(R.id.tv_save_action_bar_top)
    TextView mTvSaveActionBarTop;

    @BindView(R.id.tv_subscribe_action_bar_top)
    TextView mTvSubscribeActionBarTop;

    @BindView(R.id.tv_more_action_bar_top)
    TextView mTvMoreActionBarTop;

    @BindView(R.id.tv_invite_action_bar_top)
    TextView mTvInviteActionBarTop;

    @BindView(R.id.img_delete_action_bar_top)
    ImageView mImgDeleteActionBarTop;

    @BindView(R.id.img_more_action_bar_top)
    ImageView mImgMoreActionBarTop;

    @BindView(R.id.have_message)
    ImageView mHaveMessage;

    @BindView(R.id.img_share_action_bar_top)
    ImageView mImgShareActionBarTop;

    @BindView(R.id.img_shopping_trolley_action_bar_top)
    ImageView mImgShoppingTrolleyActionBarTop;

    @BindView(R.id.tv_number_trolley_action_bar_top)
    TextView mTvNumberTrolleyActionBarTop;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_bank_card_info)
    TextView mTvBankCardInfo;

    @BindView(R.id.tv_recharge_amount)
    TextView mTvRechargeAmount;

    @BindView(R.id.tv_ok)
    TextView mTvOk;

    private SelectBankCardPayBean mBankCardInfo;//充值银行卡信息
    private String amount;//充值金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge_success);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);//禁止滑出界面
        initData();//初始化参数
        initTopBar();//初始化顶部导航
        initView();//初始化部件
        setListener();//设置按钮监听器
    }

    /**
     * 初始化参数
     */
    private void initData() {
        // The bean is cast from Serializable, so the sender must put a SelectBankCardPayBean under
        // "rechargeBankCardInfo". initView dereferences it without a null check, so the extra must
        // be present.
        mBankCardInfo = (SelectBankCardPayBean) getIntent().getSerializableExtra("rechargeBankCardInfo");
        amount = getIntent().getStringExtra("amount");
    }

    /**
     * 初始化顶部导航
     */
    private void initTopBar() {
        mImgBackActionBarTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToAccountActivity();
            }
        });
        mTvTitleActionBarTop.setText("充值详情");
    }

    /**
     * 初始化部件
     */
    private void initView() {
        // For a bank card, shows the bank name plus the last four characters of the card number;
        // for example, number "6222000011112222" gives " 尾号2222" after the name. The number needs
        // at least four characters, or substring throws. Other payment sources show the name
        // alone.
        if (mBankCardInfo.isBankCard()) {
            mTvBankCardInfo.setText(mBankCardInfo.getBankName() + " 尾号"
                    + mBankCardInfo.getBankCardNo().substring(mBankCardInfo.getBankCardNo().length() - 4));
        } else {
            mTvBankCardInfo.setText(mBankCardInfo.getBankName());
        }
        // The amount string is shown exactly as received, with no formatting.
        mTvRechargeAmount.setText(amount);
    }

    /**
     * 设置按钮监听器
     */
    private void setListener() {
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToAccountActivity();
            }
        });
    }

    /**
     * 系统返回键被点击时
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same RESULT_OK exit as the two buttons. The event is then still
        // passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToAccountActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回到我的帐户界面
     */
    private void backToAccountActivity() {
        // The result is set before finish so the caller's onActivityResult receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

}
