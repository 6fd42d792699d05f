/*
 * Lists the companies a visit can be booked with and returns the one tapped. The list comes only
 * from the starting intent: a ReserveVisitHeadBean under key_code_reserve_user_bean when that
 * extra is present, otherwise a MeetRoomDeatilBean under key_code_share_space_detail_bean. No
 * request is made and pull-to-refresh is disabled, so the list is fixed once onCreate finishes. An
 * empty list shows the empty-company state instead. A tapped row finishes the activity with result
 * code 2 and the ProtocolEnterpriseBean as an extra.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择接访公司
 */

public class ReserveVisitCompanyActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ReserveVisitAddrActivity";
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.ll_container_list)
    LinearLayout mLlContainer;
    /**
     * Filled once in initData and then handed to the adapter, so it must be complete before
     * initView runs.
     */
    private List<MeetRoomDeatilBean.ProtocolEnterpriseBean> mList = new ArrayList<>();
    private ReserveVisitCompanyAdapter mReserveVisitCompanyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_choose_company);
        ButterKnife.bind(this);
        // The order matters: initView decides between the empty view and the list by reading
        // mList, and initEvent attaches to the adapter that initView creates.
        initData();
        initView();
        initEvent();

    }

    private void initData() {
        Intent intent = getIntent();
        // The two extras are alternatives. If key_code_reserve_user_bean is present, the other key
        // is never read, even when this bean turns out null or has no companies.
        if (intent.hasExtra("key_code_reserve_user_bean")) {
            ReserveVisitHeadBean reserveVisitBean = (ReserveVisitHeadBean) intent.getSerializableExtra("key_code_reserve_user_bean");
            if (reserveVisitBean != null) {
                List<ReserveVisitHeadBean.HeadBean> protocolEnterpriseList = reserveVisitBean.getVisitorEnterprise();
                if (protocolEnterpriseList != null && !protocolEnterpriseList.isEmpty()) {
                    // Each HeadBean is copied into a new ProtocolEnterpriseBean carrying only the
                    // enterprise name, so both intent sources feed the same adapter type. Any
                    // other fields of the new bean stay at their defaults.
                    for (ReserveVisitHeadBean.HeadBean headBean : protocolEnterpriseList) {
                        MeetRoomDeatilBean.ProtocolEnterpriseBean bean = new MeetRoomDeatilBean.ProtocolEnterpriseBean();
                        bean.setEnterpriseName(headBean.getEnterpriseName());
                        mList.add(bean);
                    }
                }
            }
        } else if (intent.hasExtra("key_code_share_space_detail_bean")) {
            MeetRoomDeatilBean deatilBean = (MeetRoomDeatilBean) intent.getSerializableExtra("key_code_share_space_detail_bean");
            if (deatilBean != null) {
                List<MeetRoomDeatilBean.ProtocolEnterpriseBean> protocolEnterpriseList = deatilBean.getProtocolEnterpriseList();
                if (protocolEnterpriseList != null && !protocolEnterpriseList.isEmpty()) {
                    // These beans are added as they came from the extra, so they keep every field
                    // they were sent with.
                    mList.addAll(protocolEnterpriseList);
                }
            }
        }
    }

    private void initView() {
        // With neither extra present, or an empty company list, mList stays empty and the
        // overlay's empty-company view takes the place of the list.
        if (!mList.isEmpty()) {
            ViewUtil.gone(mLoadingStatus);
            ViewUtil.visiable(mLlContainer);
        } else {
            ViewUtil.visiable(mLoadingStatus);
            ViewUtil.gone(mLlContainer);
            mLoadingStatus.loadEmptyCompany();
        }
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_company_choose));
        // There is nothing to reload or page through, since the list is built from the intent
        // alone.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mReserveVisitCompanyAdapter = new ReserveVisitCompanyAdapter(R.layout.reserve_item_visit_company, mList);
        recyclerView.setAdapter(mReserveVisitCompanyAdapter);
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReserveVisitCompanyActivity.this.finish();
            }
        });
        mReserveVisitCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's tag is cast to the bean; a row with no tag does nothing.
                MeetRoomDeatilBean.ProtocolEnterpriseBean bean = (MeetRoomDeatilBean.ProtocolEnterpriseBean) view.getTag();
                if (null != bean) {
                    Intent intent = new Intent();
                    intent.putExtra("key_code_choose_company_name", bean);
                    setResult(2, intent);
                    finish();
                }
            }
        });
    }

}
