/*
 * Shows the wallet balance passed in by the caller and lets the user start a recharge. The OK
 * button opens WalletSaveMoneyFirstActivity for a result. When that screen reports RESULT_OK, this
 * screen passes RESULT_OK on to its own caller and closes, so a finished recharge unwinds both
 * screens at once.
 */
package com.evritor.community.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.module.oplus.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the wallet balance; OK opens the recharge screen, whose success comes back as RESULT_OK.
 */
public class WalletMoneyGateActivity extends BaseSwipBackAppCompatActivity {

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
    @BindView(R.id.tv_money_in_wallet)
    TextView mTvMoneyInWallet;
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    @BindView(R.id.tv_money_No)
    TextView mTvMoneyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_money_gate);
        ButterKnife.bind(this);
        mTvTitleActionBarTop.setText("余额");
        // The balance arrives as a ready-made string in the key_code_wallet_account_balance extra.
        // It is shown after a yuan sign, with no formatting applied here.
        mTvMoneyNo.setText("¥" + getIntent().getStringExtra("key_code_wallet_account_balance"));
        mImgBackActionBarTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 1. onActivityResult does not check it; it checks only the
                // result code.
                startActivityForResult(new Intent(WalletMoneyGateActivity.this, WalletSaveMoneyFirstActivity.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WalletSaveMoneyFirstActivity sets RESULT_OK whenever its success screen returns. Leaving
        // it with its back button finishes it without a result, which arrives here as
        // RESULT_CANCELED and keeps this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
