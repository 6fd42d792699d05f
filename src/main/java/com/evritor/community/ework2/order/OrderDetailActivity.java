/*
 * Shows one booking's details, fetched by the id and type passed in the launching intent. onCreate
 * sets up views, reads the extras, shows the load-state view and sends a Volley request built from
 * HouseBookDetailElement. If the request returns an info bean, the content container replaces the
 * load-state view and is filled with a title and a multi-line description. A null bean, a parse
 * exception or a network error puts the load-state view into failure mode instead, and tapping it
 * retries unless a load is already running.
 */
package com.evritor.community.ework2.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.ework2.data.HouseBookDetailBean;
import com.evritor.community.ework2.download.HouseBookDetailElement;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 我的预约信息
 */

public class OrderDetailActivity extends BaseSwipBackAppCompatActivity {

    LoadStateView mLoadStateView;
    View mUiContainer;
    TextView tv_name;
    TextView tv_desc;
    ImageView imgBack;
    TextView tvTitle;
    private HouseBookDetailBean houseBookDetailBean;
    private HouseBookDetailElement mHouseBookDetailElement;
    /**
     * Both come from the extras OrderActivity sets. mId is sent with the request; mType only
     * chooses the title and the description layout.
     */
    private String mId, mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        ViewUtil.visiable(mLoadStateView);
        // The load-state view is shown first so it can show progress or failure and accept retry
        // taps.
        ViewUtil.gone(mUiContainer);
        getComplainDetail();
    }

    private void initData() {
        mId = getIntent().getStringExtra("key_house_id");
        mType = getIntent().getStringExtra("key_house_type");
        mHouseBookDetailElement = new HouseBookDetailElement();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mUiContainer = findViewById(R.id.layout_ui_container);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        ViewUtil.visiable(imgBack);
        tvTitle.setText("预约详情");
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        if (mLoadStateView.isLoading()) return;
        getComplainDetail();
    }


    private void getComplainDetail() {
        mLoadStateView.loading();
        mHouseBookDetailElement.setParams(mId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHouseBookDetailElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            mHouseBookDetailElement.parseResponseData(response);
                            // If the result is null, this throws and is caught below, which leads
                            // to the failure display.
                            houseBookDetailBean = mHouseBookDetailElement.getRet().getInfo();
                            if (houseBookDetailBean != null) {
                                ViewUtil.gone(mLoadStateView);
                                ViewUtil.visiable(mUiContainer);
                                // setView reads the field just assigned, so it must run after that
                                // assignment.
                                setView();
                            } else {
                                mLoadStateView.loadDataFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLoadStateView.loadDataFail();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request through the element that built it.
        MyApplication.getInstance().cancelPendingRequests(mHouseBookDetailElement);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void setView() {
        if (houseBookDetailBean != null) {
            tv_name.setText(getTitle(mType));
            tv_desc.setText(getDesc());
        }
    }

    private String getDesc() {
        StringBuilder sb = new StringBuilder();
        // Type "4" lists the venue name, address, use time, purpose and application time. Type "5"
        // lists the stall name, address, lease term, purpose and application time. Any other type
        // gives an empty description, including "3", which does have a title. A null address
        // becomes an empty string.
        if ("4".equals(mType)) {
            sb.append("场地名称：").append(houseBookDetailBean.getHouseName()).append("\n");
            sb.append("场地地址：").append(houseBookDetailBean.getHouseAddr() == null ? "" : houseBookDetailBean.getHouseAddr()).append("\n");
            sb.append("使用时间：").append(getUseTime(houseBookDetailBean.getStartTime(), houseBookDetailBean.getEndTime())).append("\n");
            sb.append("场地用途：").append(houseBookDetailBean.getUseFor()).append("\n");
            sb.append("申请时间：").append(Utils.formatTime(houseBookDetailBean.getCreateTime()));
        } else if ("5".equals(mType)) {
            sb.append("铺位名称：").append(houseBookDetailBean.getHouseName()).append("\n");
            sb.append("铺位地址：").append(houseBookDetailBean.getHouseAddr() == null ? "" : houseBookDetailBean.getHouseAddr()).append("\n");
            sb.append("租期：").append(houseBookDetailBean.getLeaseTerm()).append("\n");
            sb.append("用途：").append(houseBookDetailBean.getUseFor()).append("\n");
            sb.append("申请时间：").append(Utils.formatTime(houseBookDetailBean.getCreateTime()));
        }
        return sb.toString();
    }

    private String getUseTime(String startTime, String endTime) {
        // Both values must be non-null decimal strings; otherwise an empty string is returned.
        if (startTime != null && endTime != null) {
            try {
                long startDate = Long.parseLong(startTime);
                long endDate = Long.parseLong(endTime);
                long second = endDate - startDate;
                // The limit is 24*3600*1000 = 86,400,000. For a start of 1,000,000 and an end of
                // 4,600,000, the gap is 3,600,000, so the end goes through formatHMTime. An end of
                // 100,000,000 gives a gap of 99,000,000, so both values use formatTime. A gap of
                // exactly the limit still uses formatHMTime.
                if (second > (24 * 3600 * 1000)) {
                    return Utils.formatTime(startTime) + "-" + Utils.formatTime(endTime);
                } else {
                    return Utils.formatTime(startTime) + "-" + Utils.formatHMTime(endTime);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

        return "";
    }

    /**
     * Returns an empty string for a null type or any type other than "3", "4" or "5".
     */
    public String getTitle(String type) {
        if ("3".equals(type)) {
            return "工位预订";
        } else if ("4".equals(type)) {
            return "场地预订";
        } else if ("5".equals(type)) {
            return "铺位预订";
        }
        return "";
    }

    private void initEvent() {
    }

}
