/*
 * Shows the confirmation page for a meeting room booking and submits it. onCreate runs initData,
 * then initView, then initEvent. initData reads the room detail and the chosen begin and end times
 * from the starting Intent. initView fills in the price, the duration and the total. initEvent
 * attaches listeners that keep three flags, which together decide whether the confirm button is
 * enabled. Confirm sends a Volley request built from the stored fields. A positive actual price
 * opens the payment screen, whose result returns through onActivityResult, while a zero price
 * finishes at once with a success result.
 */
package com.evritor.community.ework.ordermeeting;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetInvoice;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.data.BookMeetingRoomSuccessModel;
import com.evritor.community.ework.data.MeetingRoomDetailModel;
import com.evritor.community.ework.download.BookMeetingRoomElement;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.supero.invoice.InvoiceActivityNew;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description: 预定会议室订单确认页
 */
public class BookMeetingRoomOrderActivity extends BaseSwipBackAppCompatActivity {

    /**
     * 返回码-请求发票信息
     */
    private static final int REQUEST_INVOICE_INFO = 1;

    public static final int REQUSET_CODE_CONTACT = 2;

    /**
     * 是否需要投影仪 true需要 false不需要
     */
    private boolean needProjector = false;

    /**
     * Begin and end of the booking as strings in allDateFormat's pattern, passed in by the caller;
     * both are parsed in initData and again in initView.
     */
    private String selectBeginTime;
    private String selectEndTime;
    /**
     * Invoice text sent with the booking; it starts as the not-needed string and is replaced from
     * the invoice screen's result.
     */
    private String invoiceTitle;

    /**
     * 联系人的姓名和手机号
     */
    private String personName, personPhone, extraDemand;

    private Intent startIntent;

    /**
     * Confirm is enabled only when name and phone are both non-empty and the agreement box is
     * checked; the empty flags start true, so the button stays off until the watchers run.
     */
    private boolean isEmptyName = true, isEmptyPhone = true, isReadAgreement = false;
    /**
     * Parsed from the selected times in initData and used by bookMeetingRoom; they stay null if
     * parsing fails.
     */
    private Date selectBeginDate;
    private Date selectEndDate;
    /**
     * Pattern ##0.00 always prints two decimals and at least one integer digit, e.g. 5 becomes
     * 5.00 and 123.456 becomes 123.46.
     */
    private DecimalFormat decimalFormat;  //金额保留两位小数


    private SimpleDateFormat allDateFormat, ymdDateFormat, hmDateFormat;
    /**
     * A single request element reused for the booking call; it is also passed to
     * cancelPendingRequests in onDestroy.
     */
    private BookMeetingRoomElement mRoomElement;

    private MeetingRoomDetailModel mDetailModel;

    /**
     * Starts contact picking and decodes the picked contact in onActivityResult.
     */
    private PickContactUtil mPickContactUtil;   //选择联系人

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;      //返回按钮
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop; //标题
    @BindView(R.id.iv_pic_meeting_room)
    ImageView mIvPicMeetingRoom;    //会议室图片
    @BindView(R.id.tv_name_meeting_room)
    TextView mTvNameMeetingRoom;    //会议室名称
    @BindView(R.id.tv_price)
    TextView mTvPrice; //会议室市场价
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice; //原价
    @BindView(R.id.tv_hours)
    TextView mTvHours;  //预定时长

    @BindView(R.id.tv_money_reservation)
    TextView mTvMoneyReservation;   //预定预留金额
    @BindView(R.id.tv_select_invoice)
    TextView mTvSelectInvoice;   //发票
    @BindView(R.id.rl_select_invoice)
    RelativeLayout mRlSelectInvoice;

    @BindView(R.id.et_person_name)
    EditText mEtSignInPersonName;   //会议室会议签到人的姓名
    @BindView(R.id.rl_person_name)
    RelativeLayout mRlSignInPersonName;
    @BindView(R.id.et_personal_phone)
    EditText mEtSignInPersonalPhone;   //会议室会议签到人的手机号

    @BindView(R.id.et_reservaion_extra_demand)
    EditText mEtReservaionExtraDemand;   //预订额外需求

    @BindView(R.id.cb_konw_agreement)
    CheckBox mCbKonwAgreement;  //是否知晓协议

    @BindView(R.id.tv_agreement)
    TextView mTvAggrement;  //协议文本

    @BindView(R.id.tv_totle_money)
    TextView mTvTotleMoney; //预定总金额

    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;  //确定按钮

    /**
     * 预约成功后，本地直接跳转详情用的
     */
    private String orderId, messageBookSuccess;
    /**
     * Actual amount taken from the booking response; a value above zero routes to the payment
     * screen, and zero goes straight to success.
     */
    private float payMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_meeting_room_order);
        ButterKnife.bind(this);

        // Order matters: initView reads the model and times that initData sets, and initEvent's
        // default text fires the watchers, which then set the button state.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        startIntent = getIntent();
        invoiceTitle = getString(R.string.not_need_invoice);
        // Room detail from the caller; initView dereferences it without a check, so the starting
        // Intent has to carry it.
        mDetailModel = (MeetingRoomDetailModel) startIntent.getSerializableExtra("key_meeting_room_detail_info");
        selectBeginTime = startIntent.getStringExtra("key_order_meeting_begin_time");
        selectEndTime = startIntent.getStringExtra("key_order_meeting_end_time");
        needProjector = startIntent.getBooleanExtra("key_order_meeting_need_projector", false);
        allDateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm");
        ymdDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        hmDateFormat = new SimpleDateFormat("HH:mm");
        decimalFormat = new DecimalFormat("##0.00");
        mRoomElement = new BookMeetingRoomElement();

        // A parse failure is only printed, which leaves both dates null.
        try {
            selectBeginDate = allDateFormat.parse(selectBeginTime);
            selectEndDate = allDateFormat.parse(selectEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mPickContactUtil = new PickContactUtil(this);
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_order_confirm));

        mTvNameMeetingRoom.setText(mDetailModel.getName());
        String imgs = mDetailModel.getBoardroomImages();
        // With no image string, the loader gets that empty value along with the placeholder;
        // otherwise the first entry from splitImage is shown.
        if (TextUtils.isEmpty(imgs)) {
            GlideUtil.loadPic(this, mDetailModel.getBoardroomImages(), mIvPicMeetingRoom, R.drawable.pic_smallpicplaceholder);
        } else {
            String[] imgArray = UploadAdapter.splitImage(imgs);
            GlideUtil.loadPic(this, imgArray[0], mIvPicMeetingRoom, R.drawable.pic_smallpicplaceholder);
        }
        mTvPrice.setText(mDetailModel.getPriceUnit());
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
        mTvOriginalPrice.setText(mDetailModel.getOriginalPriceUnit());

        try {
            Date beginDate = allDateFormat.parse(selectBeginTime);
            Date endDate = allDateFormat.parse(selectEndTime);
            Calendar startCal = Calendar.getInstance(); // 日历对象
            startCal.setTime(beginDate);
            Calendar endCal = Calendar.getInstance(); // 日历对象
            endCal.setTime(endDate);
            // Only the hour fields are subtracted, so 09:00 to 12:00 gives 3 and 09:30 to 11:00
            // gives 2.
            int h = endCal.get(Calendar.HOUR_OF_DAY) - startCal.get(Calendar.HOUR_OF_DAY);
            mTvHours.setText(String.format(getString(R.string.hour_meeting_room), h + ""));
            // Total is the deposit plus hourly price times hours, e.g. bond 100 and price 50 for 3
            // hours gives 250, shown as 250.00.
            float totleMoney = mDetailModel.getBond() + mDetailModel.getPrice() * h;
            mTvTotleMoney.setText(getString(R.string.money_unit_rmb) + decimalFormat.format(totleMoney));

        } catch (ParseException e) {
            e.printStackTrace();
            mTvHours.setText("");
        }

        // The deposit is appended as is, not through decimalFormat.
        mTvMoneyReservation.setText(getString(R.string.money_unit_rmb) + mDetailModel.getBond());
        mEtReservaionExtraDemand.setHint(String.format(getString(R.string.hit_reservaion_extra_demand), mDetailModel.getEnterPriseName()));

    }

    private void initEvent() {

        // On each edit the name is stored and its empty flag recomputed, then the button state is
        // refreshed.
        mEtSignInPersonName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                personName = s.toString();
                if (TextUtils.isEmpty(personName)) {
                    isEmptyName = true;
                } else {
                    isEmptyName = false;
                }
                refreshConfirmButton();
            }
        });
        // Same handling as the name field, for the phone number.
        mEtSignInPersonalPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                personPhone = s.toString();
                if (TextUtils.isEmpty(personPhone)) {
                    isEmptyPhone = true;
                } else {
                    isEmptyPhone = false;
                }
                refreshConfirmButton();
            }
        });
        // Extra demand is only stored; it does not affect the button and stays null until the
        // field is edited.
        mEtReservaionExtraDemand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                extraDemand = s.toString();
            }
        });

        /**
         * 默认信息
         */
        mEtSignInPersonName.setText(CacheUtils.getLoginInfo().getUserName());
        // These default setText calls come after the watchers are attached, so the watchers fire
        // and set the name and phone flags from the login info.
        mEtSignInPersonalPhone.setText(CacheUtils.getLoginInfo().getTel());

        // The agreement flag mirrors the checkbox, and each change re-evaluates the button.
        mCbKonwAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isReadAgreement = isChecked;
                refreshConfirmButton();
            }
        });
    }

    /**
     * Recomputes the enabled state from the three flags; every watcher and the checkbox listener
     * call it after updating their flag.
     */
    private void refreshConfirmButton() {
        if (isEmptyName || isEmptyPhone || !isReadAgreement) {
            mBtnConfirm.setEnabled(false);
        } else {
            mBtnConfirm.setEnabled(true);
        }
    }

    /**
     * Handles the five views whose click listeners the binding class sets; the agreement and
     * confirm branches also return early when Utils.isFastDoubleClick reports a repeat.
     */
    @OnClick({R.id.img_back_action_bar_top, R.id.rl_select_invoice, R.id.rl_person_name, R.id.tv_agreement, R.id.btn_confirm
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.rl_select_invoice) {
            //发票
            Intent invoiceInfoIntent = new Intent(this, InvoiceActivityNew.class);
            invoiceInfoIntent.putExtra("key_pick_invoice", true);
            // The chosen invoice comes back in onActivityResult under REQUEST_INVOICE_INFO.
            startActivityForResult(invoiceInfoIntent, REQUEST_INVOICE_INFO);
        } else if (id == R.id.rl_person_name) {
            // The picked contact is read back in onActivityResult through mPickContactUtil.
            mPickContactUtil.pickContact();
        } else if (id == R.id.tv_agreement) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            Intent agreement = new Intent(this, MeetingRoomAgreementActivity.class);
            startActivity(agreement);
        } else if (id == R.id.btn_confirm) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            bookMeetingRoom();
        }
    }

    /**
     * Copies the current form state into mRoomElement and queues it; the loading dialog shown here
     * is dismissed in both the response listener and the error listener.
     */
    private void bookMeetingRoom() {
        showLoadingDialog();

        mRoomElement.setDetailModel(mDetailModel);
        // The date is sent as yyyy-MM-dd and the times as HH:mm, formatted from the dates parsed
        // in initData.
        mRoomElement.setsDate(ymdDateFormat.format(selectBeginDate));
        mRoomElement.setbTime(hmDateFormat.format(selectBeginDate));
        mRoomElement.seteTime(hmDateFormat.format(selectEndDate));
        mRoomElement.setInvoicetitle(invoiceTitle);
        mRoomElement.setCustName(personName);
        mRoomElement.setCustTel(personPhone);
        mRoomElement.setIsNeed(needProjector);
        mRoomElement.setLeaveMessage(extraDemand);

        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mRoomElement, BookMeetingRoomSuccessModel.class,
                new Response.Listener<BookMeetingRoomSuccessModel>() {
                    @Override
                    public void onResponse(BookMeetingRoomSuccessModel response) {
                        dissmissLoadingDialog();
                        // A null response is reported with the same network error message as a
                        // failed request.
                        if (response != null) {

                            payMoney = response.getActualPrice();
                            orderId = response.getSubscribeId();
                            messageBookSuccess = response.getSuccessMsg();
                            String orderTitle = "预订" + mDetailModel.getName();

                            // The trailing 6 is the same value that onActivityResult compares
                            // requestCode against when it handles the payment result.
                            if (payMoney > 0) {
                                SelectPaymentMethodActivity.selectPaymentMethod(BookMeetingRoomOrderActivity.this, mDetailModel.getName(), orderTitle, decimalFormat.format(payMoney), response.getActualId(), orderId, 6);
                            } else {
                                //0元支付直接调用
                                checkPayResult(true);
                            }

                        } else {
                            ToastUtil.shwoBottomToast(BookMeetingRoomOrderActivity.this, R.string.error_network);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        // Request errors go to VolleyErrorHelper, with the network error string as
                        // its fallback.
                        VolleyErrorHelper.handleError(error, BookMeetingRoomOrderActivity.this, R.string.error_network);
                    }
                }));
    }

    /**
     * 检查支付结果，
     *
     * @param payFinish 参数true代表支付成功，否则支付失败
     */
    private void checkPayResult(boolean payFinish) {
        // On success, puts the completion flag, success message and order id into the result, sets
        // RESULT_OK and finishes. On failure, shows a toast and opens the subscription detail for
        // orderId, either by class or by an ARouter path depending on
        // ConfigUtilsBean.PROJECT_FLAG.
        if (payFinish) {
            ToastUtil.shwoBottomToast(this, R.string.pay_success);
            Intent orderSuccess = new Intent();
            orderSuccess.putExtra("result_pay_complete", true);
            orderSuccess.putExtra("result_book_success_message", messageBookSuccess);
            orderSuccess.putExtra("key_id_subscribe_detail", orderId);
            setResult(RESULT_OK, orderSuccess);
            finish();
        } else {
            ToastUtil.shwoBottomToast(this, "支付失败");
            clearToast = false;
            if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                Intent subscribeDetailIntent = new Intent(this, SubscribeDetailsNewActivity.class);
                subscribeDetailIntent.putExtra("key_id_subscribe_detail", orderId);
                startActivity(subscribeDetailIntent);
            }else {
                ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                        .withString("key_id_subscribe_detail", orderId)
                        .navigation();
            }
        }
    }

    /**
     * Three results share this callback, checked in this order: invoice by request code, contact
     * as accepted by mPickContactUtil, then payment under request code 6.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_INVOICE_INFO) {
            if (data != null && data.hasExtra("key_invoice_info")) {
                RetInvoice.InvoiceInfo invoiceInfo = (RetInvoice.InvoiceInfo) data.getSerializableExtra("key_invoice_info");
                // An invoice with an empty id leaves the current title unchanged.
                if (invoiceInfo != null && !TextUtils.isEmpty(invoiceInfo.getId())) {
                    invoiceTitle = invoiceInfo.getInvoiceDesc();
                    mTvSelectInvoice.setText(invoiceTitle);
                }
            } else {
                // RESULT_OK without invoice data resets the choice to not needed; any other result
                // keeps the current choice.
                if (resultCode == RESULT_OK) {
                    invoiceTitle = getString(R.string.not_need_invoice);
                    mTvSelectInvoice.setText(invoiceTitle);
                }
            }

        } else if (mPickContactUtil.onActivityResult(requestCode, resultCode, data)) {
            personName = mPickContactUtil.getContactName();
            personPhone = mPickContactUtil.getContactPhone();

            // setText fires the watchers, which update the empty flags and the button.
            mEtSignInPersonName.setText(personName);
            mEtSignInPersonalPhone.setText(personPhone);

        } else if (requestCode == 6) {
            // A result without the completion extra counts as a failed payment.
            if (data != null && data.hasExtra("result_pay_complete")) {
                checkPayResult(data.getBooleanExtra("result_pay_complete", false));
            } else {
                checkPayResult(false);
            }
            // Finishes in both cases; on failure the detail screen has already been started by
            // checkPayResult.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes mRoomElement to cancelPendingRequests so that the booking request is cancelled
        // along with the page.
        MyApplication.getInstance().cancelPendingRequests(mRoomElement);
    }
}
