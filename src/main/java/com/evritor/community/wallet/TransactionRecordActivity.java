/*
 * Lists the current month's wallet transactions. onCreate binds the shared action bar, builds a
 * RecyclerView in code and asks GetOrderListPresent for the month's orders. On a success reply it
 * puts one header row for the month at the front of mList, appends the returned records and
 * refreshes the adapter. mList is the one list that both the adapter and the click handler read,
 * so a tapped position maps straight to a row, and only record rows open
 * TransactionRecordDetailActivity.
 */
package com.evritor.community.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.wallet.adapter.TransactionRecordListAdapter;
import com.evritor.community.wallet.bean.TransactionRecordBean;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.evritor.community.wallet.http.present.GetOrderListPresent;
import com.evritor.community.wallet.utils.WalletUtils;
import com.lzy.okgo.model.Response;
import com.module.oplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * This month's wallet transactions under a month header; a tap opens the transaction detail.
 */
public class TransactionRecordActivity extends BaseSwipBackAppCompatActivity {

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

    /**
     * Owned here and handed to the adapter by reference. Rows are added here and then announced
     * with notifyDataSetChanged, so the adapter and the click handler index the same list.
     */
    private final List<TransactionRecordBean> mList = new ArrayList<>();
    private TransactionRecordListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);
        mTvTitleActionBarTop.setText("交易记录");
        mImgBackActionBarTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list view is created in code and placed into the fl_container frame instead of
        // coming from the layout.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransactionRecordListAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        mFlContainer.addView(recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 is the month header made by the TransactionRecordBean(String)
                // constructor. Only type 0 rows are records with details to show, so a tap on the
                // header does nothing.
                if (mList.get(position).getItemType() == 0) {
                    Intent intent = new Intent(TransactionRecordActivity.this, TransactionRecordDetailActivity.class);
                    // TransactionRecordBean is Serializable, which lets the whole row travel as an
                    // Intent extra.
                    intent.putExtra("transaction_record_detail", mList.get(position));
                    startActivity(intent);
                }
            }
        });
        // The month key is the year and month joined by a dash. The fixed locale keeps the digits
        // and format independent of the device's language settings.
        final String yearMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        new GetOrderListPresent(this).getRequest(yearMonth, "1", "50", new WalletOkGoCallBack<OrderList>() {
            @Override
            public void onSuccess(Response<OrderList> response) {
                OrderList body = response.body();
                // A reply counts as success only when its code equals the response_success string.
                // A null body is ignored without a message.
                if (body != null && Utils.getString(R.string.response_success).equals(body.code)) {
                    // The header goes in before the records so that it sits at position 0. It is
                    // added even when data is null, which leaves a header-only list.
                    mList.add(new TransactionRecordBean(yearMonth));
                    if (body.data != null) {
                        mList.addAll(body.data);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (body != null) {
                    // On a non-success code the server's message is shown and the list stays
                    // empty.
                    WalletUtils.showMessage(TransactionRecordActivity.this, body.message);
                }
            }

            // A failed request leaves the list empty and shows no message.
            @Override
            public void onError(Response<OrderList> response) {
            }
        });
    }

    /**
     * Shape of the order-list reply: a result code, a message and the month's records. The fields
     * are filled by whatever deserialises the response.
     */
    static class OrderList {
        String code;
        String message;
        List<TransactionRecordBean> data;
    }
}
