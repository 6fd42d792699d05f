/*
 * Shows the wallet account screen: the available balance, which can be masked, and the bound bank
 * cards as a swipeable card stack with a dot indicator. onCreate binds the views and builds the
 * adapter, swipe callback and delete dialog. It then starts a chain of two requests:
 * getAccountInfo stores the wallet status and balance, and on any successful HTTP response calls
 * getBankcardList, which rebuilds mList and resets positions, dots and swipe directions. The
 * add-card, balance and delete actions open other screens for a result. onActivityResult then
 * reloads or closes according to the request code and Constant.WALLET_ACCOUNT_STATUS. The back
 * button and the back key both finish with RESULT_OK.
 */
package com.evritor.community.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.wallet.adapter.BankCardAdapter;
import com.evritor.community.wallet.adapter.SwipeCardCallBack;
import com.evritor.community.wallet.adapter.SwipeCardLayoutManager;
import com.evritor.community.wallet.bean.BankCardBean;
import com.evritor.community.wallet.dailogue.DoubleSelcetDailog;
import com.evritor.community.wallet.http.Constant;
import com.evritor.community.wallet.http.WalletRequestPramasUtils;
import com.evritor.community.wallet.http.bean.AccountBankCardListBean;
import com.evritor.community.wallet.http.bean.AccountInfoBean;
import com.evritor.community.wallet.utils.WalletUtils;
import com.evritor.community.wallet.view.DotTab;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class WalletMyAccountActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "WalletMyAccountActivity";

    /**
     * Starts true, so the first balance response is shown in clear. showOrHideMoney toggles it,
     * and getAccountInfo reads it so that a refreshed balance keeps the current mask.
     */
    private boolean isShowMoney = true;
    /**
     * Balance string from the last successful account-info response, or null before one arrives.
     * It is shown when unmasked and is passed to the balance screen.
     */
    private String moneyNo;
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
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_hide_or_show)
    ImageView mIvHideOrShow;
    @BindView(R.id.tv_add_bank_card)
    TextView mTvAddBankCard;
    @BindView(R.id.dot_tab)
    DotTab mDotTab;
    @BindView(R.id.fl_money_top)
    FrameLayout mFlMoneyTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.iv_add_card)
    ImageView mIvAddCard;


    private SwipeCardLayoutManager scManager;
    /**
     * Swipe handler that shares positionList and the RecyclerView. Its allowed directions are
     * changed only through setItemSwipeDirs and the long-press handler.
     */
    private SwipeCardCallBack swipeCardCallBack;

    @BindView(R.id.rv_bank_card)
    RecyclerView mRvBankCard;

    private AccountBankCardListBean bankCardListBean;
    /**
     * Replaced on each successful card-list response by the list from the server. Its emptiness is
     * what the click handlers check before leaving delete mode.
     */
    private List<AccountBankCardListBean.DataBean> mDataBeanList = new ArrayList<>();
    /**
     * The list handed to BankCardAdapter at construction. getBankcardList clears and refills this
     * same instance and never assigns a new list.
     */
    private List<BankCardBean> mList = new ArrayList<>();
    /**
     * Holds the indices 0..n-1 of mList and is shared with swipeCardCallBack. initSwipeCardView
     * rebuilds it after every card reload.
     */
    private List<Integer> positionList = new ArrayList<>();
    private BankCardAdapter mBankCardAdapter;
    /**
     * One confirmation dialog shared by all cards. Its OK and cancel listeners act on
     * mDeleteBankCardBean.
     */
    private DoubleSelcetDailog mDeleteCardAlert;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_my_account);
        // Must run before initTitleBar and initView, because both use the bound views.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        ViewUtil.visiable(mLoadStateView);
        // The loading state is shown here because getAccountInfo does not show it itself.
        mLoadStateView.loading();
        getAccountInfo();
        initListener();
    }

    /**
     * Wires the card stack: ItemTouchHelper drives swipes through swipeCardCallBack. setListener
     * must come last because it registers listeners on the callback, the adapter and the dialog
     * created above.
     */
    private void initView() {
        mBankCardAdapter = new BankCardAdapter(mList);
        swipeCardCallBack = new SwipeCardCallBack(mRvBankCard, positionList);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCardCallBack);
        itemTouchHelper.attachToRecyclerView(mRvBankCard);
        scManager = new SwipeCardLayoutManager(this);
        mRvBankCard.setLayoutManager(scManager);
        mRvBankCard.setAdapter(mBankCardAdapter);

        mDeleteCardAlert = new DoubleSelcetDailog(this);


        setListener();
    }


    /**
     * requestCode         91绑卡
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK returns are handled; a cancelled screen leaves this one unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // 91 is the request code used by both add-card launches. The reload starts with
                // account info, which then reloads the cards.
                case 91:
                    ViewUtil.visiable(mLoadStateView);
                    mLoadStateView.loading();
                    getAccountInfo();
                    break;

                // 211 comes from the password screen opened to unbind a card. Status 1 closes this
                // screen with RESULT_OK, status 0 refreshes only the card list, and any other
                // status does nothing.
                case 211:
                    if (Constant.WALLET_ACCOUNT_STATUS == 1) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if (Constant.WALLET_ACCOUNT_STATUS == 0) {
                        getBankcardList();
                    }
                    break;

                // 861 comes from the balance screen. Status 0 reloads account info, which in turn
                // reloads the cards.
                case 861:
                    if (Constant.WALLET_ACCOUNT_STATUS == 1) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else if (Constant.WALLET_ACCOUNT_STATUS == 0) {
                        getAccountInfo();
                    }
                    break;

            }
        }


    }

    /**
     * Loads the bound cards. The request is tagged with this activity, and success is decided by
     * comparing the response code with the response_success string.
     */
    private void getBankcardList() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        OkGo.<String>get(ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/getBankcardList")
                .tag(this)
                .params(WalletRequestPramasUtils.setSimpleParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ViewUtil.gone(mLoadStateView);
                        bankCardListBean = new Gson().fromJson(response.body(), AccountBankCardListBean.class);

                        if (Utils.getString(R.string.response_success).equals(bankCardListBean.getCode())) {
                            mDataBeanList = bankCardListBean.getData();
                            // For example, three cards give three BankCardBean entries (bank name,
                            // card number, card type, id). initSwipeCardView then sets
                            // positionList to [0,1,2], three dots and LEFT|RIGHT swiping.
                            if (mDataBeanList.size() != 0) {
                                ViewUtil.gone(mIvAddCard);
                                if (!mList.isEmpty()) {
                                    mList.clear();
                                }
                                ViewUtil.gone(mIvAddCard);
                                ViewUtil.visiable(mRvBankCard);
                                ViewUtil.visiable(mDotTab);

                                for (AccountBankCardListBean.DataBean dataBean : mDataBeanList) {

                                    mList.add(new BankCardBean(dataBean.getBankName(),
                                            dataBean.getBankCardNo(), dataBean.getCardType(), dataBean.getId()));
                                }
                                initSwipeCardView();
                            } else {
                                ViewUtil.visiable(mIvAddCard);
                                ViewUtil.gone(mRvBankCard);
                                ViewUtil.gone(mDotTab);
                            }
                        } else {
                            // A failure code shows the server message. The loading view is already
                            // gone and the card views keep their previous state.
                            WalletUtils.showMessage(WalletMyAccountActivity.this, bankCardListBean.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Switches the loading view to its failure state; tapping it then calls
                        // reload.
                        mLoadStateView.loadDataFail();
                    }
                });
    }

    /**
     * Fetches the balance and wallet status. The status is stored before the code is checked, so
     * it is saved even when the response reports failure.
     */
    private void getAccountInfo() {
        OkGo.<String>get(ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/getAccountInfo")
                .params(WalletRequestPramasUtils.setSimpleParams())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AccountInfoBean bean = new Gson().fromJson(response.body(), AccountInfoBean.class);
                        //设置用户钱包状态
                        WalletUtils.setWalletAccountStatus(bean.getStatus());

                        if (Utils.getString(R.string.response_success).equals(bean.getCode())) {
                            moneyNo = bean.getData().getAvailableBalance();
                            // Respects the current mask, so a masked balance stays "****" after a
                            // refresh.
                            mTvMoney.setText(isShowMoney ? "¥" + moneyNo : "****");
                        } else {
                            ViewUtil.gone(mLoadStateView);
                            ToastUtil.shwoCenterToast(WalletMyAccountActivity.this, bean.getMessage());

                        }
                        // Runs after both success and failure codes, so the card list is always
                        // refreshed after a successful HTTP response. getBankcardList shows the
                        // loading view again.
                        getBankcardList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the card list is not requested.
                        mLoadStateView.loadDataFail();
                    }
                });
    }

    /**
     * Resets the stack after mList changes: positions 0..n-1, swipe directions, dots sized to the
     * adapter count, then a full redraw.
     */
    private void initSwipeCardView() {
        if (!mList.isEmpty()) {
            if (!positionList.isEmpty()) {
                positionList.clear();
            }
            for (int i = 0; i < mList.size(); i++) {
                positionList.add(i);
            }
        }
        setItemSwipeDirs();
        mDotTab.generateDots(mBankCardAdapter.getItemCount(), 16, 16, 16);
        mBankCardAdapter.notifyDataSetChanged();


    }

    /**
     * 设置顶部布局
     */
    private void initTitleBar() {
        // Looks up the same title-bar views that ButterKnife also binds, by id.
        TextView title = findViewById(R.id.tv_title_action_bar_top);
        ImageView back = findViewById(R.id.img_back_action_bar_top);
        TextView tv_subscribe = findViewById(R.id.tv_subscribe_action_bar_top);


        title.setText(getResources().getString(R.string.wallet_tile_my_account));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns RESULT_OK in every case, the same as the back key in onKeyDown.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // Reuses the subscribe text view as the link to TransactionRecordActivity.
        tv_subscribe.setVisibility(View.VISIBLE);
        tv_subscribe.setText("交易记录");
        tv_subscribe.setTextColor(Color.parseColor("#444444"));
        tv_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Leaves delete mode before navigating, but only once cards have been loaded.
                if (mBankCardAdapter != null && !mDataBeanList.isEmpty()) {
                    mBankCardAdapter.showDeleteCard(false);

                }
                Intent intent = new Intent(WalletMyAccountActivity.this, TransactionRecordActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Sets click handlers for the mask toggle, add-card text, balance area and empty-state
     * add-card image. Each handler except the mask toggle ignores fast double clicks.
     */
    private void initListener() {
        mIvHideOrShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideMoney();
            }
        });

        mTvAddBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // A long press sets swipe directions to 0. Leaving delete mode here restores them
                // from the card count, so the stack is swipeable again on return.
                if (mBankCardAdapter != null && !mDataBeanList.isEmpty()) {
                    if (swipeCardCallBack != null) {
                        mBankCardAdapter.showDeleteCard(false);
                        setItemSwipeDirs();

                    }
                }
                Intent intent = new Intent(WalletMyAccountActivity.this, AddBankCardActivity.class);
                intent.putExtra("my_account_to_add_card_activity", true);
                startActivityForResult(intent, 91);
            }
        });

        mFlMoneyTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (mBankCardAdapter != null && !mDataBeanList.isEmpty()) {
                    if (swipeCardCallBack != null) {
                        mBankCardAdapter.showDeleteCard(false);
                        setItemSwipeDirs();

                    }
                }

                Intent intent = new Intent(WalletMyAccountActivity.this, WalletMoneyGateActivity.class);
                intent.putExtra("key_code_wallet_account_balance", moneyNo);
                // Request 861; its result is handled in onActivityResult.
                startActivityForResult(intent, 861);
            }
        });

        // This image is visible only when the card list is empty, so there is no delete mode to
        // clear.
        mIvAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(WalletMyAccountActivity.this, AddBankCardActivity.class);
                intent.putExtra("my_account_to_add_card_activity", true);
                startActivityForResult(intent, 91);
            }
        });


    }

    private void setListener() {
        // The swipe callback reports the new top position, and the dot indicator is moved to it.
        swipeCardCallBack.setOnDotTab(new SwipeCardCallBack.DotTabCallback() {
            @Override
            public void setPosition(int position) {
                if (mDotTab != null) {
                    mDotTab.setPositionDotOnclick(position);
                }
            }
        });

        mBankCardAdapter.setOnDeleteCardListener(new BankCardAdapter.OnDeleteCardListener() {
            @Override
            public void onLongClick(ImageView mExceptionDetele, BankCardBean bean) {
                mDeleteBankCardBean = bean;
                mBankCardAdapter.showDeleteCard(true);
                swipeCardCallBack.setDefaultSwipeDirs(0);
                mExceptionDetele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Takes the last four characters of the card number, for example
                        // "6222020200001234" gives "1234". The number must have at least four
                        // characters, or substring throws StringIndexOutOfBoundsException.
                        String s = mDeleteBankCardBean.getBankCardNumber().substring(mDeleteBankCardBean.getBankCardNumber().length() - 4);
                        mDeleteCardAlert.setAlertText("是否要解除尾号" + s+"银行卡的绑定");
                        mDeleteCardAlert.showAtCenter(WalletMyAccountActivity.this);
                    }
                });
            }
        });

        // Confirming closes the dialog, leaves delete mode and restores swiping. It then asks for
        // the password, passing the chosen card as the extra and using request 211.
        mDeleteCardAlert.setOkOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Log.d(TAG, "onClick: 选择解除银行卡绑定");
                mDeleteCardAlert.dismiss();
                mBankCardAdapter.showDeleteCard(false);
                setItemSwipeDirs();
                Intent intent = new Intent(WalletMyAccountActivity.this, EnterPasswordActivity.class);
                intent.putExtra("unbind_bank_card_verify_pwd", mDeleteBankCardBean);
                startActivityForResult(intent, 211);
            }
        });

        // Cancelling only leaves delete mode and restores the swipe directions; no card is
        // unbound.
        mDeleteCardAlert.setOnDissmissListener(new DoubleSelcetDailog.OnCancelClickListener() {
            @Override
            public void onClick() {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Log.d(TAG, "onClick: 取消解除银行卡绑定");
                mBankCardAdapter.showDeleteCard(false);
                setItemSwipeDirs();

            }
        });

    }

    /**
     * The card chosen by the last long press. Both the delete-icon click and the dialog's OK
     * handler read it.
     */
    private BankCardBean mDeleteBankCardBean;

    /**
     * Flips the mask. For example, with moneyNo "12.50", a first tap shows "****" and a second tap
     * shows "¥12.50".
     */
    private void showOrHideMoney() {
        if (isShowMoney) {
            mIvHideOrShow.setImageResource(R.drawable.icon_invisable_money_wallet);
            mTvMoney.setText("****");
            isShowMoney = false;
        } else {
            mIvHideOrShow.setImageResource(R.drawable.icon_visable_money_wallet);
            mTvMoney.setText("¥" + moneyNo);
            isShowMoney = true;
        }
    }

    /**
     * Bound to the loading view's click in the binding class. Taps are ignored while it is
     * loading, so a spinner tap never starts a second request chain.
     */
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        if (mLoadStateView.isLoading()) {
            return;
        }
        getAccountInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets RESULT_OK and finishes, then still passes the key on to super. Other keys are
        // handled only by super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * One card sets directions to 0 so it cannot be swiped, and two or more allow LEFT|RIGHT. With
     * a null or empty mList nothing changes, including the adapter.
     */
    private void setItemSwipeDirs() {
        if (swipeCardCallBack != null && mList != null && !mList.isEmpty()) {
            if (mList.size() == 1) {
                swipeCardCallBack.setDefaultSwipeDirs(0);
                mBankCardAdapter.notifyDataSetChanged();

            } else {
                //设置滑动方向
                swipeCardCallBack.setDefaultSwipeDirs(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
                mBankCardAdapter.notifyDataSetChanged();
            }
        }
    }
}
