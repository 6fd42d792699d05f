/*
 * Shower booking screen: it shows the instructions, price and ad images, lets the user pick date,
 * gender and time slot, then submits the booking and routes it to payment. onCreate starts two
 * independent requests, one for the remark with price and gender and one for the ad pictures, and
 * each has its own loading view that retries when tapped. Changing date or gender clears the
 * chosen slot, and a slot returned from OrderChooseTimeActivity under request code 4 enables
 * submit. A booking with a positive price opens payment under request code 6, while a zero price
 * counts as paid. In both cases checkPayResult either returns the order id and message to the
 * caller or opens the order details.
 */
package com.evritor.community.ework.ordershower;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetHomeAd;
import com.evritor.community.download.HomeAdElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.data.BathRoomRemarkModel;
import com.evritor.community.ework.data.BookBathRoomTimeModel;
import com.evritor.community.ework.data.BookMeetingRoomSuccessModel;
import com.evritor.community.ework.download.BathRoomRemarkElement;
import com.evritor.community.ework.download.BookBathRoomElement;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 沐浴预约界面
 */
public class OrderShowerRoomActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "OrderShowerRoomActivity";
    @BindView(R.id.slider_fragment_ework)
    SliderLayout mSliderFragmentEwork;
    @BindView(R.id.tv_order_remark)
    TextView mTvOrderRemark;
    @BindView(R.id.tv_order_cost)
    TextView mTvOrderCost;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    /**
     * A second loading view, used only for the picture slider, so a failed ad request does not
     * hide the booking form.
     */
    @BindView(R.id.layout_loading_pic)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    PercentLinearLayout mLayoutUiContainer;
    @BindView(R.id.ll_select_sex)
    LinearLayout mLlSelectSex;
    //预约日期选择器
    private TimePickerView datePickerView;

    private BathRoomRemarkElement mRemarkElement;

    /**
     * Reused across reloads; it is cleared before each non-empty refill.
     */
    private ArrayList<String> imagePaths;

    private SimpleDateFormat ymdDateFormat;
    private SimpleDateFormat hmDateFormat;

    /**
     * Formats the amount to pay with two decimals, e.g. 12.5 gives "12.50" and 0.5 gives "0.50".
     */
    private DecimalFormat decimalFormat;

    private BaseSliderView.OnSliderClickListener sliderClickListener;

    private HomeAdElement mHomeAdElement;
    //预约
    private BookBathRoomElement mBookBathRoomElement;

    private String selectDate;
    //sexMan true 男 false女
    private boolean sexMan = true;

    /**
     * Id of the chosen slot; it is set to empty whenever the slot is cleared.
     */
    private String timeId;

    /**
     * Moment the screen was created, used as the picker's starting date.
     */
    private Date currentDate;
    /**
     * Today at 00:00, compared with picked dates so that today itself is allowed.
     */
    private Date currenYMDtDate;

    /**
     * These three fields are filled from the booking response and read later by checkPayResult,
     * possibly after returning from payment.
     */
    private String orderId;
    private float payMoney;
    private String messageBookSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_shower_room);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        // initView shows selectDate, so it must run after initData sets it; initEvent builds
        // datePickerView, which orderDate needs.
        initView();
        initEvent();
        getBathRoomRemark();
        getBathRoomPic();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.shower_room);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {

        mRemarkElement = new BathRoomRemarkElement();
        mBookBathRoomElement = new BookBathRoomElement();
        mHomeAdElement = new HomeAdElement();
        imagePaths = new ArrayList<>();

        ymdDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        hmDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        decimalFormat = new DecimalFormat("##0.00");

        currentDate = new Date();

        // The booking date starts as today.
        selectDate = ymdDateFormat.format(currentDate);

        String currentTime = ymdDateFormat.format(currentDate);
        try {
            // Parsing the date-only text drops the time of day, e.g. 14:30 on some day becomes
            // 00:00 on that day.
            currenYMDtDate = ymdDateFormat.parse(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initView() {

        tv_order_date.setText(selectDate);
    }

    @OnClick(R.id.btn_order_date)
    public void orderDate() {
        if (Utils.isFastDoubleClick()) {
            return;
        }

        datePickerView.show();
    }

    @OnClick(R.id.btn_order_time)
    public void orderTime() {
        if (Utils.isFastDoubleClick()) {
            return;
        }

        Intent intent = new Intent(this, OrderChooseTimeActivity.class);
        intent.putExtra("key_date_book_bath_room", selectDate);
        intent.putExtra("key_sex_book_bath_room", sexMan);
        // Request code 4 is the one onActivityResult matches for the slot result.
        startActivityForResult(intent, 4);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // btn_submit is enabled only once a slot comes back in onActivityResult, and clearing the
        // slot disables it again.
        bookBathRoom();
    }

    @OnClick({R.id.iv_select_man, R.id.iv_select_woman, R.id.layout_loading_status, R.id.layout_loading_pic})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_select_man) {
            ViewUtil.gone(mLlSelectSex);
            // Slots are chosen per gender, so switching gender clears the slot; picking the
            // current gender again keeps it.
            if (!sexMan) {
                clearChosenTime();
            }
            sexMan = true;
        } else if (id == R.id.iv_select_woman) {
            if (sexMan) {
                clearChosenTime();
            }
            sexMan = false;
            ViewUtil.gone(mLlSelectSex);
        } else if (id == R.id.layout_loading_status) {
            // Retry taps are ignored while the remark request is still loading.
            if (mLayoutLoadingStatus.isLoading()) {
                return;
            }
            getBathRoomRemark();
        } else if (id == R.id.layout_loading_pic) {
            if (mLoadStateView.isLoading()) {
                return;
            }
            getBathRoomPic();
        }
    }

    private void clearChosenTime() {
        btn_submit.setEnabled(false);
        tv_order_time.setText("");
        timeId = "";
    }

    private void initEvent() {

        sliderClickListener = new BaseSliderView.OnSliderClickListener() {

            @Override
            public void onSliderClick(BaseSliderView slider) {

                Bundle bundle = slider.getBundle();
                // The index defaults to 0 when the slider's bundle has none.
                int index = bundle.getInt("key_image_index", 0);
                String filePaths = bundle.getString("key_image_paths");

                Intent intent = new Intent(OrderShowerRoomActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", filePaths);
                intent.putExtra("key_image_index_comment", index);
                OrderShowerRoomActivity.this.startActivity(intent);
            }
        };

        final Calendar calendar = Calendar.getInstance();
        datePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Only the current and the next calendar year can be picked.
        datePickerView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        datePickerView.setTitle(getString(R.string.book_date));
        datePickerView.setCyclic(false);
        datePickerView.setCancelable(true);
        datePickerView.setTime(currentDate);

        // 时间选择后回调
        datePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                LogUtils.i(TAG, "currenYMDtDate:" + currenYMDtDate + ",selectDate:" + date);
                // Any time on today is at or after today's midnight, so today is accepted. An
                // earlier day shows a toast and leaves selectDate unchanged.
                if (date.before(currenYMDtDate)) {
                    ToastUtil.shwoBottomToast(OrderShowerRoomActivity.this, R.string.order_meeting_room_must_after_current);

                } else {
                    selectDate = ymdDateFormat.format(date);
                    tv_order_date.setText(selectDate);

                    // Any accepted date, even the same one, clears the slot because slots are
                    // listed per date.
                    btn_submit.setEnabled(false);
                    tv_order_time.setText("");
                    timeId = "";
                }
            }
        });
    }

    /**
     * 获取沐浴要知道
     */
    private void getBathRoomRemark() {
        mLayoutLoadingStatus.loading();

        GsonRequest<BathRoomRemarkModel> request = new GsonRequest<>(mRemarkElement, BathRoomRemarkModel.class, new Response.Listener<BathRoomRemarkModel>() {
            @Override
            public void onResponse(BathRoomRemarkModel remarkModel) {
                if (remarkModel != null) {
                    ViewUtil.gone(mLayoutLoadingStatus);
                    ViewUtil.visiable(mLayoutUiContainer);

                    mTvOrderRemark.setHint(remarkModel.getDesc());
                    // The price is shown followed by the currency unit string.
                    mTvOrderCost.setText(remarkModel.getPrice() + getString(R.string.money_unit_rmb_cn));

                    // An empty gender from the server lets the user choose. Otherwise the gender
                    // is fixed: "0" means man, and any other value means woman.
                    if (TextUtils.isEmpty(remarkModel.getGender())) {
                        ViewUtil.visiable(mLlSelectSex);
                    } else {
                        ViewUtil.gone(mLlSelectSex);
                        sexMan = remarkModel.getGender().equals("0");
                    }
                } else {
                    mLayoutLoadingStatus.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLayoutLoadingStatus.loadDataFail();
                VolleyErrorHelper.handleError(error, OrderShowerRoomActivity.this);
            }
        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 获取洗浴广告图片
     */
    private void getBathRoomPic() {
        mLoadStateView.loading();
        // Ad position code sent along with the project id to select which images come back.
        String adsPosition = "ADP005";
        mHomeAdElement.setParams(CacheUtils.getProjectId(), adsPosition);
        ListStringRequest request = new ListStringRequest(mHomeAdElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    RetHomeAd list = mHomeAdElement.parseListResponse(response);

                    // An empty list leaves the previous imagePaths in place, and the slider is
                    // still built from them.
                    if(!list.getList().isEmpty()){
                        if(!imagePaths.isEmpty()){
                            imagePaths.clear();
                        }
                        int size = list.getList().size();
                        for(int i = 0;i < size;i ++){
                            RetHomeAd.AdvInfo advInfo = list.getList().get(i);
                            String url = advInfo.getAdvertisingImg();
                            imagePaths.add(url);
                        }
                    }

                    ViewUtil.gone(mLoadStateView);
                    SliderLayoutUtils.initFoodsliderLayout(mSliderFragmentEwork,imagePaths,OrderShowerRoomActivity.this,sliderClickListener );
                }catch (Exception e){
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadDataFail();
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A slot result is applied only for RESULT_OK, so backing out of the slot screen keeps the
        // current choice.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null) {
                BookBathRoomTimeModel timeModel = data.getParcelableExtra("key_choose_time_result");
                timeId = timeModel.getId();
                tv_order_time.setText(timeModel.getContent());

                btn_submit.setEnabled(true);
            }
        } else if (requestCode == 6) {
            if (data != null && data.hasExtra("result_pay_complete")) {
                checkPayResult(data.getBooleanExtra("result_pay_complete", false));
            } else {
                checkPayResult(false);
            }

            // This screen closes after either outcome; on failure the details screen has already
            // been started.
            finish();
        }
    }

    private void bookBathRoom() {
        showLoadingDialog();
        // The request element is reused, so all three fields are set again on each submit.
        mBookBathRoomElement.setSubDate(selectDate);
        mBookBathRoomElement.setGender(sexMan);
        mBookBathRoomElement.setTimerangeId(timeId);

        GsonRequest<BookMeetingRoomSuccessModel> request = new GsonRequest<BookMeetingRoomSuccessModel>(mBookBathRoomElement, BookMeetingRoomSuccessModel.class, new Response.Listener<BookMeetingRoomSuccessModel>() {
            @Override
            public void onResponse(BookMeetingRoomSuccessModel model) {
                dissmissLoadingDialog();
                if (model != null) {
                    // 支付
                    payMoney = model.getActualPrice();
                    orderId = model.getSubscribeId();
                    messageBookSuccess = model.getSuccessMsg();

                    String title = getString(R.string.title_book_bath_room);
                    // A positive actual price goes to payment, e.g. 12.5 is passed as "12.50";
                    // zero or less is treated as already paid.
                    if (payMoney > 0) {
                        SelectPaymentMethodActivity.selectPaymentMethod(OrderShowerRoomActivity.this, title, title, decimalFormat.format(payMoney), model.getActualId(), orderId, 6);
                    } else {
                        checkPayResult(true);
                    }
                } else {
                    ToastUtil.shwoBottomToast(OrderShowerRoomActivity.this, R.string.error_network);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // For a server status error with code "e01" the server's own description is shown;
                // every other error shows the generic network message.
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException statusException = (UnkonwStatusException) error;
                    if (statusException.getCode().equals("e01")) {
                        VolleyErrorHelper.handleError(error, OrderShowerRoomActivity.this, statusException.getDescribe());
                    } else {
                        VolleyErrorHelper.handleError(error, OrderShowerRoomActivity.this, R.string.error_network);
                    }
                } else {
                    VolleyErrorHelper.handleError(error, OrderShowerRoomActivity.this, R.string.error_network);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void checkPayResult(boolean result) {
        // On success the caller receives RESULT_OK with the order id and the success message from
        // the booking response.
        if (result) {
            ToastUtil.shwoBottomToast(this, R.string.pay_success);

            Intent intent = new Intent();
            intent.putExtra("key_id_subscribe_detail", orderId);
            intent.putExtra("result_book_success_message", messageBookSuccess);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.shwoBottomToast(this, "支付失败");
            clearToast = false;
            // On failure the booking's detail screen is opened for the same order id.
            Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
            intent.putExtra("key_id_subscribe_detail", orderId);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad slider cycles only while the screen is in the foreground.
        if (mSliderFragmentEwork != null)
            mSliderFragmentEwork.startAutoCycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause()");
        if (mSliderFragmentEwork != null)
            mSliderFragmentEwork.stopAutoCycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSliderFragmentEwork != null) {
            mSliderFragmentEwork.stopAutoCycle();
            mSliderFragmentEwork.removeAllSliders();
        }
        // Cancels pending requests for each of the three elements this screen builds requests
        // from.
        MyApplication.getInstance().cancelPendingRequests(mRemarkElement);
        MyApplication.getInstance().cancelPendingRequests(mBookBathRoomElement);
        MyApplication.getInstance().cancelPendingRequests(mHomeAdElement);
    }
}
