/*
 * Hosts the pay-code entry step of the wallet. onCreate sets the layout, binds the toolbar views,
 * sets the title from the launching Intent, and places a new WalletEnterPayCodeFragment into the
 * fl_container frame. The back arrow finishes the activity.
 */
package com.evritor.community.wallet;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.wallet.fragment.WalletEnterPayCodeFragment;
import com.module.oplus.R;

public class WalletEnterPayCodeActivity extends BaseSwipBackAppCompatActivity {
  private static final String TAG = "WalletEnterPayCodeActiv";
  /**
   * Key of the title string read in initTopBar; a caller that omits it gets a title with no text.
   */
  public static final String INTENT_TITLE_STRING = "intent_title_string";
  public static final String INTENT_WALLET_BANK_LAST_4_NUM = "intent_wallet_bank_last_4_number";
  public static final String INTENT_WALLET_BANK_NUMBER = "intent_wallet_bank_number";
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
  @BindView(R.id.fl_container)
  FrameLayout mFlContainer;
  private WalletEnterPayCodeFragment mWalletEnterPayCodeFragment;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet_enter_pay_code);
    // Binding must come after setContentView and before the init calls, which all use bound views
    // or the fl_container id from this layout.
    ButterKnife.bind(this);
    initTopBar();
    iniData();
    initFragment();
    initListener();
  }

  private void initTopBar() {
    String intent_title_string = getIntent().getStringExtra(INTENT_TITLE_STRING);
    mTvTitleActionBarTop.setText(intent_title_string );
    mImgBackActionBarTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  private void initFragment() {
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction ft = supportFragmentManager.beginTransaction();
    // A fresh fragment is created on every onCreate, and replace removes whatever fragment already
    // sits in fl_container, including one restored after the activity is recreated.
    mWalletEnterPayCodeFragment = new WalletEnterPayCodeFragment();
    ft.replace(R.id.fl_container, mWalletEnterPayCodeFragment);
    // commit only schedules the transaction, so the fragment is not yet attached when onCreate
    // returns.
    ft.commit();
  }

  private void iniData() {
    getIntent();
  }

  private void initListener() {

  }
}
