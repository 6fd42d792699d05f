/*
 * Shows one wallet transaction. onCreate sets the layout, binds the views, wires the back button
 * and title, reads a serialized TransactionRecordBean from the launching Intent, and then fills
 * the header and a list of label/value rows from it. initView depends on initData having stored
 * the bean first, so the order of calls in onCreate matters. Each detail row is a separately
 * inflated layout built by generateDetailView and appended to the bound LinearLayout.
 */
package com.evritor.community.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.wallet.bean.TransactionRecordBean;
import com.evritor.community.wallet.utils.WalletUtils;
import com.module.oplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransactionRecordDetailActivity extends BaseSwipBackAppCompatActivity {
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
  @BindView(R.id.tv_account_name)
  TextView mTvAccountName;
  @BindView(R.id.tv_money)
  TextView mTvMoney;
  @BindView(R.id.ll_container)
  LinearLayout mLlContainer;
  @BindView(R.id.iv_head_icon)
  CircleImageView mIvHeadIcon;
  /**
   * Set only by initData. It is null if the Intent carried no extra under the expected key, and in
   * that case initView fails on its first use of it.
   */
  private TransactionRecordBean mTransactionRecordBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transaction_record_detail);
    // Binding must follow setContentView because the views it looks up come from that layout, and
    // the init calls below all use the bound fields.
    ButterKnife.bind(this);
    initTopBar();
    initData();
    initView();
  }

  private void initData() {
    // Callers must put a TransactionRecordBean under this key; any other Serializable stored there
    // makes the cast throw a ClassCastException.
    mTransactionRecordBean = (TransactionRecordBean) getIntent().getSerializableExtra("transaction_record_detail");

  }

  private void initTopBar() {
    mImgBackActionBarTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mTvTitleActionBarTop.setText("账单详情");
  }

  private void initView() {
    mIvHeadIcon.setImageResource(R.drawable.icon_wallet_transction_normal);
    mTvAccountName.setText(mTransactionRecordBean.getOrderName());
    mTvMoney.setText(mTransactionRecordBean.getAmount());

    // Rows appear in the order they are added below: status, creation time, pay order number,
    // remark.
    View transaction_1 = generateDetailView("当前状态", getOrderStatus(mTransactionRecordBean.getStatus()));
    View transaction_2 = generateDetailView("收款时间", WalletUtils.transferToTime(mTransactionRecordBean.getCreateTime()));
    View transaction_3 = generateDetailView("交易单号", mTransactionRecordBean.getPayOrderNo());
    View transaction_4 = generateDetailView("备注", mTransactionRecordBean.getRemark());

    mLlContainer.addView(transaction_1);
    mLlContainer.addView(transaction_2);
    mLlContainer.addView(transaction_3);
    mLlContainer.addView(transaction_4);
  }

  /**
   * Inflates a fresh row on every call, so each row owns its own pair of TextViews. Both use 15sp
   * text, with the title and value colors taken from separate color resources.
   */
  private View generateDetailView(String title, String info) {
    View view = View.inflate(this, R.layout.layout_transaction_info_detail,null);
    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
    tv_title.setTextColor(getResources().getColor(R.color.reserve_six));
    TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
    tv_info.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
    tv_info.setTextColor(getResources().getColor(R.color.reserve_three));
    tv_title.setText(title);
    tv_info.setText(info);
    return view;
  }

  /**
   * Maps a status code string to its label, for example "2" gives "已支付". Any code outside "1" to
   * "5" keeps the default "未知状态", and a null status makes the String switch throw a
   * NullPointerException.
   */
  private String getOrderStatus(String status) {
    String orderStatus = "未知状态";
    switch (status) {
      case "1":
        orderStatus = "待支付";
        break;
      case "2":
        orderStatus = "已支付";
        break;
      case "3":
        orderStatus = "支付关闭";
        break;
      case "4":
        orderStatus = "支付超时";
        break;
      case "5":
        orderStatus = "通路返回的订单状态";
        break;
    }

    return orderStatus;
  }
}
