/*
 * Lists the bookable shower time slots for one date and gender and hands the slot the user taps
 * back to the calling screen. onCreate reads the date and gender extras, sets up a two-column grid
 * and requests the slots at once. The JSON response is parsed into the adapter, or the loading
 * view switches to an empty or failed state; tapping that view retries unless a request is already
 * running. Tapping a slot puts its model into the result intent under "key_choose_time_result"
 * with RESULT_OK and finishes.
 */
package com.evritor.community.ework.ordershower;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.adapter.BookBathRoomTimeRecycleAdapter;
import com.evritor.community.ework.data.BookBathRoomTimeModel;
import com.evritor.community.ework.download.BookBathRoomTimeElement;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.List;

/**
 * 沐浴预约--选择时间界面
 */
public class OrderChooseTimeActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;

    private BookBathRoomTimeRecycleAdapter mAdapter;

    private BookBathRoomTimeElement mTimeElement;

    private Gson mGson;

    /**
     * Date string given by the caller, sent as-is as the request's date.
     */
    private String selectDate;

    /**
     * True for man; it is sent as the request's gender and defaults to true when the caller gives
     * no extra.
     */
    private boolean sexMan;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_choose_time);
        // Binding has to come before the init steps, because initView and initEvent use the bound
        // views.
        ButterKnife.bind(this);
        initTitleBar();
        // initData runs before getTime because getTime reads mTimeElement and selectDate, and
        // initView runs before initEvent because initEvent registers on mAdapter.
        initData();
        initView();
        initEvent();
        getTime();
    }

    private void initTitleBar() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.choose_time);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mTimeElement = new BookBathRoomTimeElement();
        mGson = new Gson();

        selectDate = getIntent().getStringExtra("key_date_book_bath_room");
        sexMan = getIntent().getBooleanExtra("key_sex_book_bath_room", true);
    }

    private void initView() {
        mAdapter = new BookBathRoomTimeRecycleAdapter();
        // Two columns, filled top to bottom.
        mRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerview.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // Taps are ignored while a request is running, so retries never overlap.
        if (mLayoutLoadingStatus.isLoading()) {
            return;
        }
        getTime();
    }

    private void initEvent() {
        mAdapter.setSelectTimeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Repeated quick taps are dropped so only one result is returned.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The slot model comes from the tapped view's tag; a view with no tag is ignored.
                BookBathRoomTimeModel time = (BookBathRoomTimeModel) v.getTag();
                if (time != null) {
                    resultInfo(time);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 选择结果
     *
     * @param time
     */
    private void resultInfo(BookBathRoomTimeModel time) {
        Intent intent = new Intent();
        // The caller reads this extra with getParcelableExtra under the same key.
        intent.putExtra("key_choose_time_result", time);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getTime() {
        mLayoutLoadingStatus.loading();

        // The one element object is reused for every retry, so its date and gender are set again
        // before each request.
        mTimeElement.setSubDate(selectDate);
        mTimeElement.setGender(sexMan);

        ListStringRequest request = new ListStringRequest(mTimeElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // An empty body is shown the same way as an empty list, with the no-time state.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        List<BookBathRoomTimeModel> list = mGson.fromJson(response, new TypeToken<List<BookBathRoomTimeModel>>() {
                        }.getType());

                        if (!list.isEmpty()) {
                            mAdapter.setList(list);
                            ViewUtil.gone(mLayoutLoadingStatus);
                            ViewUtil.visiable(mLayoutUiContainer);
                        } else {
                            mLayoutLoadingStatus.loadEmptyTime();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        mLayoutLoadingStatus.loadDataFail();
                    }
                } else {
                    mLayoutLoadingStatus.loadEmptyTime();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLayoutLoadingStatus.loadDataFail();
                VolleyErrorHelper.handleError(error, OrderChooseTimeActivity.this);
            }
        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

}
