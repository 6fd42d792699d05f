/*
 * Runs a payment-code screen. onCreate sets the layout, binds the views with Butter Knife and then
 * wires the click handlers, so every handler can use bound fields. The bind button starts
 * EnterPasswordActivity for a result, and a matching result swaps the tip layout for the success
 * layout. The choose-bank row opens a bottom popup with a bank list and dims the window until the
 * popup closes. The bar-code image opens InvoiceDialogActivity. A screenshot listener is started
 * in onResume and stopped in onPause, guarded by a flag, and only when a manager object is
 * present.
 */
package com.evritor.community.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.supero.invoice.InvoiceDialogActivity;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.wallet.adapter.BankListAdapter;
import com.evritor.community.wallet.bean.BankNameBean;
import com.module.oplus.R;

import java.util.List;

public class PaymentCodeActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Used as the log tag, and also sent as the show-flag extra to InvoiceDialogActivity so that
     * screen can tell which caller opened it.
     */
    private final String TAG = "PaymentCodeActivity";

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.go_to_bind)
    Button go_to_bind;
    @BindView(R.id.include_layout_tip)
    View include_layout_tip;
    @BindView(R.id.include_layout_success)
    View include_layout_success;
    @BindView(R.id.ll_choose_bank)
    LinearLayout ll_choose_bank;
    @BindView(R.id.rl_container)
    RelativeLayout mContainer;
    @BindView(R.id.iv_payment_bar_code)
    ImageView iv_payment_bar_code;
    @BindView(R.id.iv_payment_qr_code)
    ImageView iv_payment_qr_code;

    private PopupWindow mPopWindow;
    private BankListAdapter mBankListAdapter;
    /**
     * Keeps start and stop of screenshot listening paired, so repeated onResume calls do not
     * register the listener twice and onPause does not stop a listener that never started.
     */
    private boolean isHasScreenShotListener = false;
    private ScreenShotListenManager screenShotListenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_code);
        // Must follow setContentView, because the binding looks up views in the decor view.
        // initView and initEvent come after it because they dereference the bound fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        tvTitle.setText(Utils.getString(R.string.payment_code));
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        go_to_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentCodeActivity.this, EnterPasswordActivity.class);
                // REQUEST_CODE_ENTER_PASSWORD_VERIFICATION is sent both as an extra and as the request code.
                // onActivityResult swaps the tip layout for the success layout only when the
                // request code and the result code are both that value.
                intent.putExtra("key_code_password_title", "开启付款");
                intent.putExtra("key_code_password_tip", "输入支付密码,以验证身份");
                intent.putExtra("key_code_request_code", IntentUtil.REQUEST_CODE_ENTER_PASSWORD_VERIFICATION);
                intent.putExtra("KEY_CODE_ENTER_PASSWORD_FLAG", IntentUtil.KEY_CODE_FLAG_DREDGE_PAY_CODE);
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_ENTER_PASSWORD_VERIFICATION);
            }
        });
        ll_choose_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh list and a fresh popup. mPopWindow and mBankListAdapter
                // are overwritten with the newest instances.
                List<BankNameBean> list = BankListAdapter.generateBankList();
                initPopupAdapter(list);
            }
        }
        );
        iv_payment_bar_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaymentCodeActivity.this, InvoiceDialogActivity.class);
                intent.putExtra("key_code_show_flag", TAG);
                // The request code 103 is a literal here. The password request code comes from
                // IntentUtil.
                startActivityForResult(intent, 103);
            }
        });
    }

    private void initPopupAdapter(List<BankNameBean> bankList) {
        // The view is inflated with no parent, since the PopupWindow becomes its container.
        View contentView = getLayoutInflater().inflate(R.layout.rcy_popupwindow_bank, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        mBankListAdapter = new BankListAdapter(bankList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mBankListAdapter);
        View viewHead = getLayoutInflater().inflate(R.layout.wallet_popup_head, null);
        TextView tv_choose_bank = (TextView) viewHead.findViewById(R.id.tv_choose_bank);
        ImageView iv_close_popup = (ImageView) viewHead.findViewById(R.id.iv_close_popup);
        tv_choose_bank.getPaint().setFakeBoldText(true);
        // The head view with the title and close icon is added as an adapter header, so it scrolls
        // with the bank rows instead of staying fixed.
        mBankListAdapter.addHeaderView(viewHead);
        // The final true makes the popup focusable. Both sizes start as MATCH_PARENT, and the
        // height is replaced on the next lines.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        int height = getResources().getDisplayMetrics().heightPixels; //获取屏幕的高度
        // For a display 1920 px tall, the height becomes Math.round(1920 * 0.6f) = 1152 px, and
        // the width stays full screen.
        mPopWindow.setHeight(Math.round(height * 0.6f));  //设置弹窗的高度为屏幕高度的0.6
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.update();
        ColorDrawable dw = new ColorDrawable(0xc9303642);
        mPopWindow.setBackgroundDrawable(dw);
        // The window is dimmed to 0.5 only when the popup is actually shown. The dismiss listener
        // set in initPopupEvent restores it to 1.
        if (!mPopWindow.isShowing()) {
            mPopWindow.setAnimationStyle(R.style.my_popwindow_anim_style);
            mPopWindow.showAtLocation(mContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            setBackgroundAlpha(0.5f, PaymentCodeActivity.this);
        }
        initPopupEvent(contentView, iv_close_popup);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public static void setBackgroundAlpha(float bgAlpha, Context context) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException. The alpha applies to the whole activity window, not just its
        // background.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    private void initPopupEvent(View contentView, ImageView iv_close_popup) {
        // A tap on the popup's content area that no child consumes closes the popup. The isShowing
        // check keeps a second tap from dismissing an already closed window.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        iv_close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });
        // Every way of closing the popup runs this listener: a content tap, the close icon, an
        // outside touch or Back. So the window alpha always returns to fully opaque.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f, PaymentCodeActivity.this);
            }
        });

        mBankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        startScreenShotListen();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopScreenShotListen();
    }

    private void startScreenShotListen() {
        // Nothing happens while screenShotListenManager is null. When it is set, the listener is
        // attached before startListen, so the first captured shot already has a handler.
        if (!isHasScreenShotListener && null != screenShotListenManager) {
            screenShotListenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                @Override
                public void onShot(String imagePath) {
                    LogUtils.i(TAG, "正在截屏....");
                    ToastUtil.showNonRedundantToast("正在截屏...");
                }
            });
            screenShotListenManager.startListen();
            isHasScreenShotListener = true;
        }
    }

    private void stopScreenShotListen() {
        // Stops only what startScreenShotListen started, and resets the flag so the next onResume
        // can start again.
        if (isHasScreenShotListener && null != screenShotListenManager) {
            screenShotListenManager.stopListen();
            isHasScreenShotListener = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtil.REQUEST_CODE_ENTER_PASSWORD_VERIFICATION && resultCode == IntentUtil.REQUEST_CODE_ENTER_PASSWORD_VERIFICATION) {
            ViewUtil.gone(include_layout_tip);
            ViewUtil.visiable(include_layout_success);
        }
    }
}
