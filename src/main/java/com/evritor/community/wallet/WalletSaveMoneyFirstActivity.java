/*
 * Recharges the wallet from a bound bank card. onCreate wires the preset-amount boxes, the card
 * picker and the submit button, then reload fetches the bound cards and selects the first one.
 * submit checks that an amount and a card are present, asks for the pay code in
 * WalletPayCodeInputDialog and posts the pay order through AddPayOrderPresent. A success reply
 * opens WalletRechargeSuccessActivity; when that screen returns, this one finishes with RESULT_OK
 * so that WalletMoneyGateActivity can close as well. The card dialog, the loader and submit all
 * share mCards and mSelectCard.
 */
package com.evritor.community.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.wallet.dailogue.BankSelectDialog;
import com.evritor.community.wallet.dailogue.WalletPayCodeInputDialog;
import com.evritor.community.wallet.http.bean.SelectBankCardPayBean;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.evritor.community.wallet.http.present.AddPayOrderPresent;
import com.evritor.community.wallet.http.present.GetBankcardListPresent;
import com.evritor.community.wallet.utils.WalletUtils;
import com.lzy.okgo.model.Response;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Recharges the wallet from a bound bank card after the pay code is entered.
 */
public class WalletSaveMoneyFirstActivity extends BaseSwipBackAppCompatActivity {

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
    @BindView(R.id.et_input_money)
    EditText mEtInputMoney;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.cb_recharge_one_hundred)
    CheckBox cb_recharge_one_hundred;
    @BindView(R.id.cb_recharge_two_hundred)
    CheckBox cb_recharge_two_hundred;
    @BindView(R.id.cb_recharge_five_hundred)
    CheckBox cb_recharge_five_hundred;
    @BindView(R.id.cb_recharge_one_thousand)
    CheckBox cb_recharge_one_thousand;
    @BindView(R.id.fl_select_bank_card)
    FrameLayout mFlSelectBankCard;
    @BindView(R.id.iv_bank_icon)
    ImageView mIvBankIcon;
    @BindView(R.id.tv_bank_card_info)
    TextView mTvBankCardInfo;
    @BindView(R.id.iv_clear_money)
    ImageView mIvClearMoney;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    /**
     * Handed to BankSelectDialog when the dialog is constructed. After that, the dialog receives
     * new cards through setDataRefresh.
     */
    private final List<SelectBankCardPayBean> mCards = new ArrayList<>();
    /**
     * Null until reload finds a card or the user picks one. While it is null, submit refuses to
     * send.
     */
    private SelectBankCardPayBean mSelectCard;
    private BankSelectDialog mBankSelectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_save_money_first);
        ButterKnife.bind(this);
        mTvTitleActionBarTop.setText("充值");
        mImgBackActionBarTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // boxes and amounts are parallel arrays: box i fills in amounts[i], so the two arrays must
        // keep the same order and length.
        final CheckBox[] boxes = {cb_recharge_one_hundred, cb_recharge_two_hundred, cb_recharge_five_hundred, cb_recharge_one_thousand};
        final String[] amounts = {"100", "200", "500", "1000"};
        for (int i = 0; i < boxes.length; i++) {
            final int index = i;
            boxes[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (CheckBox box : boxes) {
                        // Checks only the tapped box and unchecks the others, so the boxes act as
                        // a single choice.
                        box.setChecked(box == v);
                    }
                    // Tapping a box overwrites the amount field; for example, the third box writes
                    // "500". Typing in the field afterwards does not uncheck the box.
                    mEtInputMoney.setText(amounts[index]);
                }
            });
        }
        mIvClearMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInputMoney.setText("");
            }
        });
        // Built before reload so that the card loader has a dialog to refresh when its reply
        // arrives.
        mBankSelectDialog = new BankSelectDialog(this, mCards);
        mBankSelectDialog.setOnSelectLinstener(new BankSelectDialog.SelectCallBack() {
            @Override
            public void getSelect(SelectBankCardPayBean bean, int positon) {
                // A card picked in the dialog replaces the auto-selected one, and then the dialog
                // closes.
                selectCard(bean);
                mBankSelectDialog.dismiss();
            }

            @Override
            public void addBankCard() {
            }
        });
        mFlSelectBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBankSelectDialog.show();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        reload();
    }

    public void reload() {
        // The load view shows progress until the card request ends.
        mLoadStateView.loading();
        new GetBankcardListPresent(this).getRequest(new WalletOkGoCallBack<CardList>() {
            @Override
            public void onSuccess(Response<CardList> response) {
                CardList body = response.body();
                // Any successful reply hides the load view, even one with no body or no cards. In
                // that case no card is selected.
                mLoadStateView.setVisibility(View.GONE);
                if (body != null && body.data != null) {
                    mBankSelectDialog.setDataRefresh(body.data);
                    if (!body.data.isEmpty()) {
                        // The first card returned becomes the default choice.
                        selectCard(body.data.get(0));
                    }
                }
            }

            @Override
            public void onError(Response<CardList> response) {
                // On failure the load view stays visible in its failed state.
                mLoadStateView.loadDataFail();
            }
        });
    }

    private void selectCard(SelectBankCardPayBean bean) {
        mSelectCard = bean;
        String no = bean.getBankCardNo();
        // Shows the bank name and the last four digits. A 16-digit number gives substring(12),
        // which is its final four characters. A number shorter than four is shown whole, because
        // the start index is kept at 0 or more.
        mTvBankCardInfo.setText(bean.getBankName() + " 尾号" + no.substring(Math.max(0, no.length() - 4)));
    }

    private void submit() {
        final String amount = mEtInputMoney.getText().toString().trim();
        // Only the trimmed text is checked, and only for emptiness; the text goes to the server as
        // typed.
        if (TextUtils.isEmpty(amount) || mSelectCard == null) {
            // When both the amount and the card are missing, the amount message wins because it is
            // tested first.
            WalletUtils.showMessage(this, TextUtils.isEmpty(amount) ? "请输入充值金额" : "请选择银行卡");
            return;
        }
        final WalletPayCodeInputDialog dialog = new WalletPayCodeInputDialog(this);
        dialog.setInputListener(new WalletPayCodeInputDialog.OnPayCodeListener() {
            @Override
            public void payCodeInputFinish(String pass_code) {
                // The code dialog closes before the request is sent, so after a failure the user
                // stays on this screen and can submit again.
                dialog.dismiss();
                // The current time in milliseconds, as a string, fills both order-number
                // arguments.
                String orderNo = String.valueOf(System.currentTimeMillis());
                new AddPayOrderPresent(WalletSaveMoneyFirstActivity.this).postRequest("充值", orderNo, "1", "", "1", "1", amount,
                        mSelectCard.getId(), pass_code, "", "", orderNo, "", new WalletOkGoCallBack<Result>() {
                            @Override
                            public void onSuccess(Response<Result> response) {
                                Result body = response.body();
                                // Success means the response_success code. The selected card and
                                // the amount travel on to the success screen, and its return is
                                // handled in onActivityResult.
                                if (body != null && Utils.getString(R.string.response_success).equals(body.code)) {
                                    Intent intent = new Intent(WalletSaveMoneyFirstActivity.this, WalletRechargeSuccessActivity.class);
                                    intent.putExtra("rechargeBankCardInfo", mSelectCard);
                                    intent.putExtra("amount", amount);
                                    startActivityForResult(intent, 1);
                                } else if (body != null) {
                                    // A non-success code shows the server's message and keeps this
                                    // screen open. A null body shows nothing.
                                    WalletUtils.showMessage(WalletSaveMoneyFirstActivity.this, body.message);
                                }
                            }

                            @Override
                            public void onError(Response<Result> response) {
                                // After a failed request the outcome of the charge is unknown, so
                                // the message tells the user to check the recharge result later.
                                WalletUtils.showMessage(WalletSaveMoneyFirstActivity.this, "充值请求失败，请稍后查看充值结果");
                            }
                        });
            }

            @Override
            public void forgetPwdListener() {
            }
        });
        dialog.show();
        dialog.setMoneyText(amount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the success screen, whatever its result code, finishes this screen with
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reply shape for the bound-card list; only data is read.
     */
    static class CardList {
        List<SelectBankCardPayBean> data;
    }

    /**
     * Reply shape for the pay order: a result code and a message.
     */
    static class Result {
        String code;
        String message;
    }
}
