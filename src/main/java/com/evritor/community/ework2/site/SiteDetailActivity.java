/*
 * Shows the detail of one site. onCreate binds the views, reads the id from the intent, builds the
 * list adapter and its listeners, shows the loading view and then requests the detail through the
 * application's Volley queue. A non-null response is kept in mDetailBean and handed to the adapter
 * as three rows, and the content then replaces the loading view. A null response or an error
 * leaves the loading view in its failed state, where a tap retries. The click handlers and adapter
 * callbacks open other screens built from mDetailBean, and an OK result from a screen started for
 * result closes this one with OK as well.
 */
package com.evritor.community.ework2.site;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.ework2.MapGuidanceActivity;
import com.evritor.community.ework2.adapter.SiteDetailRecyclerAdapter;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.download.HouseDetailElement;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地详情界面
 */

public class SiteDetailActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_contact_service)
    TextView tv_contact_service;

    /**
     * Read from the key_house_id extra and passed to setParams before every request.
     */
    private String mId;//项目id
    /**
     * Created once in initData and reused for the first request and every retry; onDestroy passes
     * this same instance when cancelling.
     */
    private HouseDetailElement mDetailElement;
    private SiteDetailRecyclerAdapter mAdapter;
    /**
     * Null until the first successful response; the apply, map and web-detail handlers check it
     * before use.
     */
    private HouseBean mDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_detail);
        // Binding must come before initView and initEvent because both use the bound views, and
        // initEvent also needs the adapter that initView creates.
        ButterKnife.bind(this);
        initData(getIntent());
        initView();
        initEvent();
        //显示loading界面
        ViewUtil.visiable(mLayoutLoadingStatus);
        // The content stays hidden until onResponse receives a non-null bean.
        ViewUtil.gone(mUiContainer);
        mLayoutLoadingStatus.loading();
        getWelfareFlatDetail();
    }

    private void initData(Intent intent) {
        // Null when the extra is absent; it is still passed to setParams as it is.
        mId = intent.getStringExtra("key_house_id");
        mDetailElement = new HouseDetailElement();
    }

    private void initView() {

        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitle.setText(getString(R.string.title_site_detail));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SiteDetailRecyclerAdapter(this);
        mRecyclerview.setAdapter(mAdapter);
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status, R.id.tv_contact_service, R.id.tv_apply_check_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top://返回
                finish();
                break;
            case R.id.layout_loading_status://重试
                // The retry is skipped while a request is running, so repeated taps do not queue
                // duplicate requests.
                if (!mLayoutLoadingStatus.isLoading()) {
                    getWelfareFlatDetail();
                }
                break;

            case R.id.tv_contact_service://联系卖家
                if (!TextUtils.isEmpty(mDetailBean.getContactMobile())) {
                    Utils.callUp(this, mDetailBean.getContactMobile());
                }
                break;
            case R.id.tv_apply_check_in://申请入驻
                // A tap that Utils.isFastDoubleClick reports as a rapid repeat is dropped, so only
                // one booking screen opens.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (mDetailBean != null) {
                    Intent intent = new Intent(this, SiteBookActivity.class);
                    intent.putExtra("key_house_info", mDetailBean);
                    // Started for result so that onActivityResult can close this screen once the
                    // booking returns RESULT_OK.
                    startActivityForResult(intent, 0);
                }
                break;
        }
    }

    private void initEvent() {
        //轮播图监听
        mAdapter.setSliderClickListener(new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                Bundle bundle = slider.getBundle();
                // The slider's bundle carries its position in key_image_index (0 when absent) and
                // the paths string in key_image_paths, and both go unchanged to the picture
                // viewer.
                int imageIndex = bundle.getInt("key_image_index", 0);
                String imagePaths = bundle.getString("key_image_paths");
                Intent intent = new Intent(SiteDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", imagePaths);
                intent.putExtra("key_image_index_comment", imageIndex);
                startActivity(intent);
            }
        });

        //打开查看图片
        mAdapter.setLookRoomPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String imagePath, int imageIndex) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(SiteDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", imagePath);
                intent.putExtra("key_image_index_comment", imageIndex);
                startActivity(intent);
            }
        });

        mAdapter.setMapGuideClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (mDetailBean != null) {
                    Intent intent = new Intent(SiteDetailActivity.this, MapGuidanceActivity.class);
                    // Latitude and longitude are converted with Utils.getDouble and sent as
                    // doubles together with the address.
                    intent.putExtra("key_house_latitude", Utils.getDouble(mDetailBean.getLatitude()));
                    intent.putExtra("key_house_longitude", Utils.getDouble(mDetailBean.getLongitude()));
                    intent.putExtra("key_house_addr", mDetailBean.getHouseAddr());
                    startActivity(intent);
                }
            }
        });

        mAdapter.setWebDetailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (mDetailBean != null) {
                    Intent intent = new Intent(SiteDetailActivity.this, SiteWebDetailActivity.class);
                    intent.putExtra("key_house_info", mDetailBean);
                    // Also started for result, because the web page can lead on to a booking and
                    // its OK result is passed back through onActivityResult here.
                    startActivityForResult(intent, 0);
                }
            }
        });

        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (mLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mLayoutManager;
                    // The adapter's onResume is called only when scrolling stops with the last row
                    // visible; with 3 rows, for example, lastVisibleItem must be 2 and newState
                    // must be SCROLL_STATE_IDLE.
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    layoutManager.findFirstVisibleItemPosition();
                    if (lastVisibleItem == mAdapter.getItemCount() - 1) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            mAdapter.onResume();
                        }
                    }
                }
            }
        });

    }

    /**
     * 请求场地详情
     */
    private void getWelfareFlatDetail() {
        // Retries also come through here, so the loading view is set back to its loading state
        // each time.
        mLayoutLoadingStatus.loading();
        // The element is reused, so its parameters are set again from mId before every request.
        mDetailElement.setParams(mId, "");
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mDetailElement, HouseBean.class, new Response
                .Listener<HouseBean>() {
            @Override
            public void onResponse(HouseBean houseBean) {
                // A null bean is handled like a network error: the failed state is shown and the
                // content stays hidden.
                if (houseBean == null) {
                    mLayoutLoadingStatus.loadDataFail();
                    return;
                }
                mDetailBean = houseBean;
                // The adapter receives three copies made by clone(2), clone(0) and clone(1), added
                // to the list in that order.
                List<HouseBean> dataList = new ArrayList<>();
                dataList.add(houseBean.clone(2));
                dataList.add(houseBean.clone(0));
                dataList.add(houseBean.clone(1));
                mAdapter.setList(dataList);

                // Shows the mobile number that a tap on this view later dials.
                tv_contact_service.setText(mDetailBean.getContactMobile());

                ViewUtil.gone(mLayoutLoadingStatus);
                ViewUtil.visiable(mUiContainer);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the failed state is set; the content container stays gone, and a tap on the
                // loading view calls this method again.
                mLayoutLoadingStatus.loadDataFail();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, is passed on to this screen's caller and this
        // screen closes, so a finished booking also closes the detail screen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            // The adapter follows the activity's pause, resume and destroy calls.
            mAdapter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        // Passes the same mDetailElement instance that getWelfareFlatDetail uses to build each
        // request.
        MyApplication.getInstance().cancelPendingRequests(mDetailElement);
    }
}
