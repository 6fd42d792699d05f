/*
 * Presents a bottom dialog that lists bank cards for payment and lets the user pick one or ask to
 * add a new card, reporting either choice through SelectCallBack. The constructor copies the given
 * cards into mList, builds the adapter over that list and sets up the window. onCreate then
 * inflates the layout, attaches the adapter with a footer row for adding a card, and installs the
 * close and item listeners. setDataRefresh later replaces the list contents and refreshes the
 * adapter.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evritor.community.utils.Utils;
import com.evritor.community.wallet.adapter.BankCardListAdapter;
import com.evritor.community.wallet.http.bean.SelectBankCardPayBean;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class BankSelectDialog extends Dialog {
    private Context mContext;
    private ImageView iv_close;
    private TextView tv_title;
    private RecyclerView mRecyclerView;
    /**
     * Owned by the dialog: the constructor copies the caller's element references in, so later
     * additions or removals in the caller's list are not seen until setDataRefresh.
     */
    private List<SelectBankCardPayBean> mList = new ArrayList<>();
    private SelectCallBack mSelectCallBack;
    public BankCardListAdapter mAdapter;


    public BankSelectDialog(@NonNull Context context, List<SelectBankCardPayBean> list) {
        super(context, R.style.style_bottom_dialog);
        mContext = context;
        mList.addAll(list);
        mAdapter = new BankCardListAdapter(mList);
        init();
    }

    private void init() {
        Window window = getWindow();
        // Removes the decor padding so the MATCH_PARENT width is not inset, and anchors the window
        // at the bottom centre with the content behind it dimmed.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //Dim the background behind the dialog
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wallet_bank_card_seclect_dialog);
        initView();
        initListener();
    }

    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        tv_title = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.list);
        tv_title.setText("选择支付方式");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        addFootView(mAdapter);
    }

    private void addFootView(BankCardListAdapter adapter) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_bank_card_footview, null);
        adapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when Utils.isFastDoubleClick() reports a repeat tap; otherwise the
                // dialog is dismissed before the add-card callback runs.
                if (Utils.isFastDoubleClick())
                    return;
                dismiss();
                if (mSelectCallBack != null) {
                    mSelectCallBack.addBankCard();
                }
            }
        });
    }

    private void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses first, then passes the tapped card and its index. The selection flags
                // move only when a callback is set: every card is cleared and just the tapped one
                // is marked, e.g. tapping index 1 of three cards leaves the flags false, true,
                // false.
                dismiss();
                if (mSelectCallBack != null) {
                    mSelectCallBack.getSelect((SelectBankCardPayBean) adapter.getItem(position), position);
                    for (SelectBankCardPayBean bean : mList) {
                        bean.setSelect(false);
                    }
                    mList.get(position).setSelect(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setOnSelectLinstener(SelectCallBack selectCallBack) {
        mSelectCallBack = selectCallBack;
    }

    public interface SelectCallBack {
        void getSelect(SelectBankCardPayBean bean, int positon);
        void addBankCard();
    }

    public void setDataRefresh(List<SelectBankCardPayBean> list) {
        // Clears and refills mList in place instead of assigning a new list, because mAdapter was
        // constructed with this same list object; the adapter is then notified.
        if (!mList.isEmpty()) {
            mList.clear();
        }
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


}
