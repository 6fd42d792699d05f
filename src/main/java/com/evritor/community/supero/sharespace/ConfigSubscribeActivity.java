/*
 * Runs the booking confirmation screen for a shared-space room. The room detail bean and book day
 * arrive as intent extras, and initData runs before initView and initEvent, which read that data
 * and the bound views. The user picks time slots or days in a separate chooser, can change the
 * protocol enterprise, picks a reminder and a payment method, and submits. mFlag gates the submit
 * button through checkButton. bookNum, the unit prices and mDiscount drive the amount shown. The
 * order request returns a comma-separated reply, which decides between the success screen and
 * ShareSpacePayUtil.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.CustomDialog;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *
 * 确认预订
 */
public class ConfigSubscribeActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG ="ConfigSubscribeActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_conver)
    ImageView iv_conver;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.time_rcy)
    RecyclerView time_rcy;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.meet_company)
    TextView meet_company;
    @BindView(R.id.meet_tip)
    TextView meet_tip;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.btn_contants)
    Button btn_contants;
    @BindView(R.id.tv_go_pay)
    Button tv_go_pay;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_type_kind)
    TextView tv_pay_type_kind;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.ll_choose_time)
    LinearLayout mLlChooseTime;
    @BindView(R.id.time_rcy_new)
    RecyclerView time_rcy_new;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.tv_during_time)
    TextView tv_during_time;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.ll_not_free)
    LinearLayout ll_not_free;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.cb_fwp_pay)
    CheckBox mCbFwpPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox mCbWxPay;
    @BindView(R.id.cb_aliy_pay)
    CheckBox mCbAliyPay;
    @BindView(R.id.ll_fwp_pay)
    LinearLayout mLlFwpPay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout mLlWxPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout mLlAliPay;
    @BindView(R.id.loading_state_view)
    LoadStateView mLoadingStatus;
    @BindView(R.id.kind_fwp)
    TextView mKindFwp;
    @BindView(R.id.kind_rmb)
    TextView mKindRmb;
    /**
     * 单价(人民币)
     */
    private double RMBPrice;

    /**
     * 单价(服务币)
     */
    private double FWPCoin;

    /**
     * 可选的时间段或日期
     */
    private List<String> mStringList;
    /**
     * Each showTip call creates a new dialog and stores it here, replacing the previous reference.
     */
    private CustomDialog mDialog;
    /**
     * Starts as the intent extra and is replaced by the server reply in loadContent. Its price and
     * coin strings are parsed into RMBPrice and FWPCoin.
     */
    private MeetRoomDeatilBean mMeetRoomDeatilBean;
    /**
     * The first protocol enterprise by default, or the one returned by the company chooser. It
     * stays null when the room has none, which the order reply handler checks before reading its
     * pay type.
     */
    private MeetRoomDeatilBean.ProtocolEnterpriseBean mEnterpriseBean;
    /**
     * A single request element is reused, and its params are overwritten on every submit in
     * getPayId.
     */
    private ElementSubMeetRoom mElementSubMeetRoom;
    /**
     * Filled from the order reply as actual price, actual id and subscribe id, in that order.
     */
    private ReserveDeskPayBean mReserveDeskPayBean;
    private ShareSpacePayUtil mShareSpacePayUtil;
    /**
     * The index order must match the switch in the reminder picker listener, which maps positions
     * 0 to 4 to 15, 30, 60, 120 and 1440 minutes.
     */
    private ArrayList<String> mTipList;
    /**
     * 时间从小到大选择的时间用逗号隔开
     */
    private String selectedTimes;
    /**
     * Its onActivityResult is checked before the other request codes in this activity's
     * onActivityResult.
     */
    private PickContactUtil mPickContactUtil;

    /**
     * 0.预定时间 1.联系人 2.联系人手机号 3.企业名称
     */
    private boolean[] mFlag = {false, false, false, false};
    /**
     * Formats the 31 selectable days for day-based rooms as yyyy-MM-dd.
     */
    private DateFormat mDateFormat;
    /**
     * 优惠百分比(单独指定协议)
     */
    private double mDiscount = 1.0;

    /**
     * Starts from the intent's book day and is replaced by the date returned from the time
     * chooser.
     */
    private String bookDate;
    /**
     * 选择的时间段数量
     */
    private int bookNum;
    /**
     * 用户选择提醒时间(单位分钟）
     */
    private String reminderTime;
    private OptionsPickerView personPickerView;
    /**
     * Stays null when the room has no protocol enterprise, and is sent that way with the order.
     */
    private String enterpriseId;
    /**
     * 支付方式
     */
    private String mPayType;

    /**
     * 协议企业的支付方式   2.现付折扣 3.记账 1.直接免费
     */
    private String mEnterPrisePayType;

    /**
     * The submit button starts disabled, because mFlag[0] only turns true after a time is chosen
     * in ReserveChooseTimeActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_subscribe);
        // Binding must come before initView and initEvent, which both touch the injected views.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // Uses the device locale only for digit rendering; the pattern fixes the date layout.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        initTipList();
        mReserveDeskPayBean = new ReserveDeskPayBean();
        mShareSpacePayUtil = new ShareSpacePayUtil(this);
        mElementSubMeetRoom = new ElementSubMeetRoom();
        // The bean is dereferenced right below, so this screen needs the extra to be present.
        mMeetRoomDeatilBean = (MeetRoomDeatilBean) getIntent()
                .getSerializableExtra("key_code_meet_detail_bean");
        bookDate = getIntent().getStringExtra("key_code_space_book_day");
        mPickContactUtil = new PickContactUtil(this);
        // Double.parseDouble throws on a null or non-numeric price or coin string, so bad room
        // data fails inside onCreate.
        RMBPrice = Double.parseDouble(mMeetRoomDeatilBean.getPrice());
        FWPCoin = Double.parseDouble(mMeetRoomDeatilBean.getCoin());
    }


    private void initTipList() {
        mTipList = new ArrayList<>();
        mTipList.add("提前15分钟");
        mTipList.add("提前30分钟");
        mTipList.add("提前1小时");
        mTipList.add("提前2小时");
        mTipList.add("提前1天");
    }

    /**
     * bookNum is still 0 here, so any amount shown before a time is chosen comes out as zero.
     */
    private void initView() {
        initToolBar();
        initHead();
        List<String> strings = new ArrayList<>();
        // An empty list means no slot is marked as the user's own choice yet.
        initChooseTimeRcyNew(mMeetRoomDeatilBean,strings);
        initContact();
        // initPaySelect must run before initPayNum, because selectPayType branches on whether the
        // coin checkbox is already checked.
        initPaySelect();
        initPayNum(mMeetRoomDeatilBean);
        // Disables the button, since no time has been chosen yet.
        checkButton();
    }

    private void initToolBar() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_config_subscribe));
    }

    private void initHead() {
        // A room without a cover image shows the placeholder.
        List<MeetRoomDeatilBean.SpaceCoverBean> covers = mMeetRoomDeatilBean.getSpaceCover();
        GlideUtil.loadPic(this, covers == null || covers.isEmpty() ? null : covers.get(0).getFullUrl(), iv_conver,
                R.drawable.pic_smallpicplaceholder_home);
        tv_name.setText(mMeetRoomDeatilBean.getSpaceName());
        tv_addr.setText(mMeetRoomDeatilBean.getUnitName());
    }

    /**
     * The contact fields are filled from the cached login info. Because initEvent runs after
     * initView, these setText calls happen before the text watchers exist and do not trigger them.
     */
    private void initContact() {
        et_contact_name.setText(CacheUtils.getLoginInfo().getUserName());
        et_contact_phone.setText(CacheUtils.getLoginInfo().getTel());
        meet_tip.setText(mTipList.get(0));
        // The 15-minute default matches index 0 of mTipList, which is shown just above.
        reminderTime = String.valueOf(15);
        // Flags 1 and 2 start true because the fields are prefilled, and the watchers clear them
        // if a field is emptied. Flag 3 is set only here and never cleared, so the company never
        // blocks the button.
        mFlag[1] = true;
        mFlag[2] = true;
        mFlag[3] = true;
        personPickerView = new OptionsPickerView(this);
        personPickerView.setTitle("会前提醒");
        // For example, choosing index 3 shows the third-from-last tip label and stores "120". An
        // index outside 0 to 4 changes the label but leaves reminderTime as it was.
        personPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                meet_tip.setText(mTipList.get(options1));
                switch (options1) {
                    case 0:
                        reminderTime = String.valueOf(15);
                        break;
                    case 1:
                        reminderTime = String.valueOf(30);
                        break;
                    case 2:
                        reminderTime = String.valueOf(60);
                        break;
                    case 3:
                        reminderTime = String.valueOf(120);
                        break;
                    case 4:
                        reminderTime = String.valueOf(1440);
                        break;
                }
            }
        });

        // Caps the message at 100 characters.
        et_message.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        List<MeetRoomDeatilBean.ProtocolEnterpriseBean> protocolEnterpriseList =
                mMeetRoomDeatilBean.getProtocolEnterpriseList();
        // Only the first enterprise in the list is preselected. The user can pick another through
        // ll_company.
        if (protocolEnterpriseList != null && !protocolEnterpriseList.isEmpty()) {
            ViewUtil.visiable(ll_company);
            mEnterpriseBean = protocolEnterpriseList.get(0);
            enterpriseId = mEnterpriseBean.getEnterpriseId();
            ViewUtil.visiable(ll_pay_type);
            meet_company.setText(mEnterpriseBean.getEnterpriseName());
            mEnterPrisePayType = mEnterpriseBean.getPayType();
            switch (mEnterpriseBean.getPayType()) {
                case "1":
                    tv_pay_type.setText("优惠:");
                    tv_pay_type_kind.setText("免费");
                    break;
                case "2":
                    tv_pay_type.setText("现金折扣:");
                    // The discount is a percentage. For example, 85 gives mDiscount 0.85 for
                    // pricing and a label of 8.5 followed by the discount character.
                    mDiscount = mEnterpriseBean.getDiscount() / 100.0;
                    double currentDisCount = mEnterpriseBean.getDiscount() / 10.0;
                    tv_pay_type_kind.setText(String.valueOf(currentDisCount) + "折");
                    break;
                case "3":
                    tv_pay_type.setText("结算方式:");
                    tv_pay_type_kind.setText("记账");
                    break;
                default:
                    break;
            }
        } else {
            // With no enterprise, mEnterPrisePayType stays null and mDiscount stays 1.0, so cash
            // prices are shown undiscounted.
            ViewUtil.gone(ll_company);
        }
    }

    /**
     * 初始化支付方式选择
     */
    private void initPaySelect() {
        // Charge type 1 offers only the two cash options, 2 offers only coin, and 3 offers all
        // three with coin preselected. Any other value leaves every checkbox unchecked and
        // mPayType null.
        switch (mMeetRoomDeatilBean.getChargeType()) {
            //人民币
            case "1":
                ViewUtil.gone(mLlFwpPay);
                ViewUtil.visiable(mLlAliPay);
                ViewUtil.visiable(mLlWxPay);
                selectedAliyPay();
                break;
            //代币
            case "2":
                ViewUtil.gone(mLlAliPay);
                ViewUtil.gone(mLlWxPay);
                ViewUtil.visiable(mLlFwpPay);
                selectedFwpCoin();
                break;
            //全部
            case "3":
                ViewUtil.visiable(mLlAliPay);
                ViewUtil.visiable(mLlWxPay);
                ViewUtil.visiable(mLlFwpPay);
                selectedFwpCoin();
                break;
        }
    }

    /**
     * 选择代币支付
     */
    private void selectedFwpCoin() {
        // Every selector checks exactly one box, sets the matching mPayType code and recomputes
        // the amount. getPayId and goToPay later read those checkbox states.
        mCbFwpPay.setChecked(true);
        mCbWxPay.setChecked(false);
        mCbAliyPay.setChecked(false);
        // Code 3 is coin, 2 is the mCbWxPay option and 1 is the mCbAliyPay option. The code is
        // sent with the order.
        mPayType = "3";
        ViewUtil.visiable(mKindFwp);
        ViewUtil.gone(mKindRmb);
        // Coin amounts ignore mDiscount. For example, FWPCoin 20 with bookNum 3 passes "60.0" to
        // formartMoney.
        mTvMoney.setText(ShareSpaceUtils.formartMoney(String.valueOf(FWPCoin * bookNum)));
    }

    /**
     * 选择微信支付
     */
    private void selectedWxPay() {
        // Same as selectedAliyPay except for the checked box and pay type code 2.
        mCbFwpPay.setChecked(false);
        mCbWxPay.setChecked(true);
        mCbAliyPay.setChecked(false);
        mPayType = "2";
        ViewUtil.gone(mKindFwp);
        ViewUtil.visiable(mKindRmb);
        double price = RMBPrice * bookNum;
        // Multiplying BigDecimals built from the decimal strings keeps the discount product exact.
        // For example, 50 × 3 = 150.0, and 150.0 × 0.85 gives "127.500" before formatting.
        String priceStr = String.valueOf((new BigDecimal(Double.toString(price))
                .multiply(new BigDecimal(Double.toString(mDiscount)))));
        mTvMoney.setText(ShareSpaceUtils.formartMoney(priceStr));
    }

    /**
     * 选择支付宝支付
     */
    private void selectedAliyPay() {
        // Cash price is unit price × bookNum × mDiscount, computed the same way as in
        // selectedWxPay.
        mCbFwpPay.setChecked(false);
        mCbWxPay.setChecked(false);
        mCbAliyPay.setChecked(true);
        mPayType = "1";
        ViewUtil.gone(mKindFwp);
        ViewUtil.visiable(mKindRmb);
        double price = RMBPrice * bookNum;
        String priceStr = String.valueOf((new BigDecimal(Double.toString(price))
                .multiply(new BigDecimal(Double.toString(mDiscount)))));
        mTvMoney.setText(ShareSpaceUtils.formartMoney(priceStr));
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLlChooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1. onActivityResult treats result code 1 as a comma-separated slot
                // list and result code 2 as a single day.
                Intent intent = new Intent(ConfigSubscribeActivity.this, ReserveChooseTimeActivity.class);
                intent.putExtra("key_code_meet_detail_bean", mMeetRoomDeatilBean);
                // Always forwards the day from the launching intent, not the bookDate from a
                // previous choice.
                intent.putExtra("key_code_space_book_day", getIntent().getStringExtra("key_code_space_book_day"));
                startActivityForResult(intent, 1);
            }
        });
        btn_contants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPickContactUtil.pickContact();
            }
        });
        et_contact_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A whitespace-only name counts as empty, which clears flag 1 and disables the
                // button.
                if (s.toString().trim().equals("")) {
                    mFlag[1] = false;
                } else {
                    mFlag[1] = true;
                }
                checkButton();
            }
        });
        et_contact_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name field, applied to flag 2.
                if (s.toString().trim().equals("")) {
                    mFlag[2] = false;
                } else {
                    mFlag[2] = true;
                }
                checkButton();
            }
        });
        ll_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker data is set again each time it is shown. Its selections are handled
                // by the listener registered in initContact.
                personPickerView.setPicker(mTipList);
                personPickerView.setCyclic(false);
                personPickerView.setCancelable(true);
                personPickerView.show();
            }
        });
        mLlFwpPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedFwpCoin();
            }
        });
        mLlWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedWxPay();
            }
        });
        mLlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAliyPay();
            }
        });
        tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirmation dialog appears only when coin is checked, the valuation type is
                // not 1, and the enterprise pay type is empty or 2. For example, coin with
                // valuation 2 and enterprise type 3 orders at once. Every other combination calls
                // getPayId directly.
                if (mCbFwpPay.isChecked() && !"1".equals(mMeetRoomDeatilBean.getValuationType())
                        && TextUtils.isEmpty(mEnterPrisePayType)) {
                    showTip();
                    LogUtils.i(TAG, "代币支付--类型不免费--协议为空");
                } else if (mCbFwpPay.isChecked() && !"1".equals(mMeetRoomDeatilBean.getValuationType())
                        && !TextUtils.isEmpty(mEnterPrisePayType) && "2".equals(mEnterPrisePayType)) {
                    showTip();
                    LogUtils.i(TAG, "代币支付--类型不免费--协议不为空--协议不免费");
                } else {
                    getPayId();
                    LogUtils.i(TAG, "非代币支付////代币支付,类型免费////代币支付,类型不免费,协议为空////代币支付,类型不免费,协议不为空,协议免费(记账)");
                }
            }
        });
        ll_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConfigSubscribeActivity.this, ReserveVisitCompanyActivity.class);
                intent.putExtra("key_code_share_space_detail_bean", mMeetRoomDeatilBean);
                // Request code 2. Only result code 2 from the company chooser is handled.
                startActivityForResult(intent, 2);
            }
        });
    }

    private void showTip() {
        // Confirming places the order and then dismisses the dialog. Cancelling only dismisses it.
        mDialog = new CustomDialog(ConfigSubscribeActivity.this, R.style.customDialog, R.layout.switch_city);
        mDialog.show();
        TextView cancel = (TextView) mDialog.findViewById(R.id.cancel);
        TextView ok = (TextView) mDialog.findViewById(R.id.ok);
        cancel.setText("取消");
        ok.setText("确认");
        TextView dialogContent = (TextView) mDialog.findViewById(R.id.dialog_content);
        dialogContent.setText("是否确认支付?");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPayId();
                mDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Gathers the trimmed contact fields and the screen state into the request and queues it on
     * the application's request queue. The loading dialog stays up until either callback dismisses
     * it.
     */
    public void getPayId() {
        showLoadingDialog();
        String contactName = et_contact_name.getText().toString().trim();
        String contactPhone = et_contact_phone.getText().toString().trim();
        String message = et_message.getText().toString().trim();
        // selectedTimes and bookDate come from the last chooser result. The button stays disabled
        // until that result sets mFlag[0].
        mElementSubMeetRoom.setParams(
                mMeetRoomDeatilBean.getId(), selectedTimes, message, reminderTime, bookDate,
                mPayType, String.valueOf(bookNum), contactName, contactPhone, enterpriseId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
                mElementSubMeetRoom, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                LogUtils.i(TAG, "获取订单结果:" + response);
                // The reply is expected as "actualPrice,actualId,subscribeId". A reply with fewer
                // than three parts throws ArrayIndexOutOfBoundsException here.
                String[] strings = response.split(",");
                mReserveDeskPayBean.setActualPrice(strings[0]);
                mReserveDeskPayBean.setActualId(strings[1]);
                mReserveDeskPayBean.setSubscribeId(strings[2]);
                LogUtils.i(TAG, "获取订单Bean:" + String.valueOf(mReserveDeskPayBean));
                // The success screen opens directly when the price string is exactly "0.00", or
                // when the enterprise pay type is 1 (free) or 3 (account). A reply such as "0" or
                // "0.0" is not matched and goes on to goToPay.
                if ("0.00".equals(mReserveDeskPayBean.getActualPrice())) {
                    goToPaySuccessActivity(mReserveDeskPayBean.getSubscribeId());
                } else if (mEnterpriseBean != null && "1".equals(mEnterpriseBean.getPayType())) {
                    goToPaySuccessActivity(mReserveDeskPayBean.getSubscribeId());
                }else if (mEnterpriseBean != null && "3".equals(mEnterpriseBean.getPayType())) {
                    goToPaySuccessActivity(mReserveDeskPayBean.getSubscribeId());
                }else {
                    goToPay(mReserveDeskPayBean);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // Cash methods only get a network toast. For coin, the error message is compared
                // with the no_yue string, which gives result "2" on a match and "1" otherwise. A
                // null message becomes "null" and so gives "1".
                if (!mCbFwpPay.isChecked()) {
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.error_network));
                } else {
                    if (Utils.getString(R.string.no_yue).equals(String.valueOf(error.getMessage()))) {
                        Intent intent = new Intent(ConfigSubscribeActivity.this, PaymentResultFailActivity.class);
                        intent.putExtra("key_code_payment_result", "2");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ConfigSubscribeActivity.this, PaymentResultFailActivity.class);
                        intent.putExtra("key_code_payment_result", "1");
                        startActivity(intent);
                    }
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact picker result is checked first. When it handles the result, the time and
        // company branches are skipped.
        if (mPickContactUtil.onActivityResult(requestCode, resultCode, data)) {
            et_contact_name.setText(mPickContactUtil.getContactName());
            et_contact_phone.setText(mPickContactUtil.getContactPhone());
            mFlag[1] = true;
            mFlag[2] = true;
            checkButton();
        } else if (requestCode == 1 && resultCode == 1) {
            bookDate = data.getStringExtra("key_code_book_date");
            //用户选择的时间
            selectedTimes = data.getStringExtra("key_code_selected_time");
            // An empty string still splits into one element, so bookNum becomes 1.
            String[] strings = selectedTimes.split(",");
            List<String> timeList = new ArrayList<>();
            for (int i=0;i<strings.length;i++) {
                timeList.add(strings[i]);
            }
            bookNum = timeList.size();
            tv_choose_time.setText(bookDate);
            tv_choose_time.setTextColor(Color.DKGRAY);
            mFlag[0] = true;
            checkButton();
            loadContent(timeList);

        } else if(requestCode == 1 && resultCode == 2){
            bookNum = 1;
            List<String> timeList = new ArrayList<>();
            bookDate = data.getStringExtra("key_code_book_date");
            //用户选择的时间
            selectedTimes = data.getStringExtra("key_code_selected_time");
            timeList.add(bookDate);
            tv_choose_time.setText(bookDate);
            tv_choose_time.setTextColor(Color.DKGRAY);
            mFlag[0] = true;
            checkButton();
            loadContent(timeList);
        }else if (requestCode == 2 && resultCode == 2) {
            mEnterpriseBean =
                    (MeetRoomDeatilBean.ProtocolEnterpriseBean) data.getSerializableExtra("key_code_choose_company_name");
            enterpriseId = mEnterpriseBean.getEnterpriseId();
            ViewUtil.visiable(ll_pay_type);
            meet_company.setText(mEnterpriseBean.getEnterpriseName());
            mEnterPrisePayType = mEnterpriseBean.getPayType();
            // This mirrors the setup in initContact. With no default branch, an unknown pay type
            // leaves the old labels in place. The discount goes back to 1 here and is set again
            // only when the chosen enterprise has pay type 2, so other types are priced at full rate.
            mDiscount = 1;
            switch (mEnterpriseBean.getPayType()) {
                case "1":
                    tv_pay_type.setText("优惠:");
                    tv_pay_type_kind.setText("免费");
                    break;
                case "2":
                    tv_pay_type.setText("现金折扣:");
                    mDiscount = mEnterpriseBean.getDiscount() / 100.0;
                    double currentDisCount = mEnterpriseBean.getDiscount() / 10.0;
                    tv_pay_type_kind.setText(String.valueOf(currentDisCount) + "折");
                    break;
                case "3":
                    tv_pay_type.setText("结算方式:");
                    tv_pay_type_kind.setText("记账");
                    break;
            }
            // Recomputes the shown amount with the new pay type and discount.
            initPayNum(mMeetRoomDeatilBean);
        }
    }

    /**
     * 选择时间后重新加载内容
     * @param timeList
     */
    private void loadContent(final List<String> timeList) {
        // Fetches the room detail for the current id and bookDate and replaces the bean. Any
        // request error closes the screen.
        showLoadingDialog();
        ElementReserveMeetRoomDetail elementReserveMeetRoomDetail = new ElementReserveMeetRoomDetail();
        elementReserveMeetRoomDetail.setParams(mMeetRoomDeatilBean.getId(), bookDate);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest
                (elementReserveMeetRoomDetail, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "会议室详情数据"+response);
                dissmissLoadingDialog();
                Gson gson = new Gson();
                // Gson returns null for an empty reply, in which case the screen keeps its
                // previous data.
                mMeetRoomDeatilBean = gson.fromJson(response, new TypeToken<MeetRoomDeatilBean>() {
                }.getType());
                if (mMeetRoomDeatilBean != null) {
                    // initPayNum reads prices from the bean itself, so it is not affected by the
                    // fields being reassigned after it.
                    initPayNum(mMeetRoomDeatilBean);
                    RMBPrice = Double.parseDouble(mMeetRoomDeatilBean.getPrice());
                    FWPCoin = Double.parseDouble(mMeetRoomDeatilBean.getCoin());
                    // Passing timeList lets the adapter highlight the slots the user just chose.
                    initChooseTimeRcyNew(mMeetRoomDeatilBean, timeList);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                finish();
            }
        }));
    }

    /**
     * 初始化所需支付
     *
     * @param meetRoomDeatilBean
     */
    private void initPayNum(MeetRoomDeatilBean meetRoomDeatilBean) {
        // Enterprise pay type 1 shows the room as free whatever the valuation type. Otherwise
        // valuation 1 is free, and 2 or 3 are priced by selectPayType. Any other value leaves the
        // display unchanged.
        if (!TextUtils.isEmpty(mEnterPrisePayType) && "1".equals(mEnterPrisePayType)) {
            ViewUtil.gone(mTvMoney);
            ViewUtil.gone(ll_not_free);
            ViewUtil.visiable(tv_free);
            tv_go_pay.setText("立即预定");
        } else {
            switch (meetRoomDeatilBean.getValuationType()) {
                case "1":
                    ViewUtil.gone(mTvMoney);
                    ViewUtil.gone(ll_not_free);
                    ViewUtil.visiable(tv_free);
                    tv_go_pay.setText("立即预定");
                    break;
                case "2":
                    selectPayType(meetRoomDeatilBean);
                    break;
                case "3":
                    selectPayType(meetRoomDeatilBean);
                    break;
            }
        }
    }

    /**
     * Prices from the bean argument and the current checkbox, not from RMBPrice or FWPCoin. The
     * room counts as free only when formartMoney renders the unit amount as exactly "0".
     */
    private void selectPayType(MeetRoomDeatilBean meetRoomDeatilBean) {
        //选中代币支付
        if (mCbFwpPay.isChecked()) {
            if ("0".equals(ShareSpaceUtils.formartMoney(String.valueOf(Double.parseDouble("" + meetRoomDeatilBean.getCoin()))))) {
                ViewUtil.visiable(tv_free);
                ViewUtil.gone(mTvMoney);
                ViewUtil.gone(ll_not_free);
                tv_go_pay.setText("立即预定");
            } else {
                ViewUtil.gone(tv_free);
                ViewUtil.visiable(mTvMoney);
                ViewUtil.visiable(ll_not_free);
                // Coin total is unit coin × bookNum, with no discount applied.
                mTvMoney.setText(ShareSpaceUtils.formartMoney(String.valueOf(
                        Double.parseDouble("" + meetRoomDeatilBean.getCoin()) * bookNum)));
                tv_go_pay.setText("确认支付");
            }
        } else {
            if ("0".equals(ShareSpaceUtils.formartMoney(String.valueOf(Double.parseDouble(meetRoomDeatilBean.getPrice()))))) {
                ViewUtil.visiable(tv_free);
                ViewUtil.gone(mTvMoney);
                ViewUtil.gone(ll_not_free);
                tv_go_pay.setText("立即预定");
            } else {
                ViewUtil.gone(tv_free);
                ViewUtil.visiable(mTvMoney);
                ViewUtil.visiable(ll_not_free);
                // The cash total here uses plain double multiplication with mDiscount. For
                // example, 40 × 2 × 0.5 passes "40.0" to formartMoney.
                mTvMoney.setText(ShareSpaceUtils.formartMoney(String.valueOf(
                        Double.parseDouble(meetRoomDeatilBean.getPrice()) * bookNum * mDiscount)));
                tv_go_pay.setText("确认支付");
            }
        }
    }

    /**
     * 初始化时间
     *  @param bean
     * @param list
     */
    private void initChooseTimeRcyNew(MeetRoomDeatilBean bean, List<String> list) {
        // Shows the new horizontal list and hides the old one. The adapter is attached before the
        // switch and is refilled through setNewData. An empty valuation type leaves it holding
        // mStringList as it stood.
        ViewUtil.visiable(time_rcy_new);
        ViewUtil.gone(time_rcy);
        time_rcy_new.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        final ReserveMeetRoomeTimeAdapter adapter = new ReserveMeetRoomeTimeAdapter(R.layout.time_item, mStringList);
        time_rcy_new.setAdapter(adapter);
        if (!TextUtils.isEmpty(bean.getValuationType())) {
            switch (bean.getValuationType()) {
                case "1":
                    mStringList = new ArrayList<>();
                    int startTime = ShareSpaceUtils.formatMDHMTime(bean.getStartTime());
                    int endTime = ShareSpaceUtils.formatMDHMTime(bean.getEndTime());
                    // The end bound is excluded. For example, integer bounds 9 and 12 give "9",
                    // "10" and "11".
                    for (int i = startTime; i < endTime; i++) {
                        mStringList.add(String.valueOf(i));
                    }
                    adapter.setValuationType("2");
                    adapter.setSelectedTimeList(bean.getSelectedTimeList());
                    adapter.setMySelectedTime(list);
                    adapter.setIsToday(Utils.isToday(ShareSpaceUtils.StringToDate(bookDate)));
                    adapter.setNewData(mStringList);
                    break;
                case "2":
                    mStringList = new ArrayList<>();
                    int startTimes = ShareSpaceUtils.formatMDHMTime(bean.getStartTime());
                    int endTimes = ShareSpaceUtils.formatMDHMTime(bean.getEndTime());
                    for (int i = startTimes; i < endTimes; i++) {
                        mStringList.add(String.valueOf(i));
                    }
                    adapter.setValuationType("2");
                    adapter.setSelectedTimeList(bean.getSelectedTimeList());
                    adapter.setMySelectedTime(list);
                    adapter.setIsToday(Utils.isToday(ShareSpaceUtils.StringToDate(bookDate)));
                    adapter.setNewData(mStringList);
                    break;
                case "3":
                    mStringList = new ArrayList<>();
                    // The bound is inclusive, so the list holds 31 entries, from getMyTime(0) to
                    // getMyTime(30).
                    for (int i = 0; i <= 30; i++) {
                        mStringList.add(mDateFormat.format(ShareSpaceUtils.getMyTime(i)));
                    }
                    adapter.setValuationType("3");
                    adapter.setMySelectDays(list);
                    adapter.setBookedDateList(bean.getBookedDateList());
                    adapter.setWeekCycleList(bean.getWeekCycleList());
                    // 不可预约时间段

                    List<MeetRoomDeatilBean.UnBookDateBean> unBookDateBeanList = bean.getUnBookDateList();
                    // Only the date strings of the unbookable entries are passed to the adapter.
                    List<String> unBookDateBeans = new ArrayList<>();
                    for (MeetRoomDeatilBean.UnBookDateBean unBookDateBean : unBookDateBeanList) {
                        unBookDateBeans.add(unBookDateBean.getUnBookDate());
                    }
                    adapter.setUnBookDateList(unBookDateBeans);
                    adapter.setNewData(mStringList);
                    break;
            }
        }
    }

    /**
     * The button is enabled only when all four flags are true. The first false flag disables it
     * and returns.
     */
    private void checkButton() {
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                tv_go_pay.setEnabled(false);
                return;
            }
        }
        tv_go_pay.setEnabled(true);
    }

    /**
     * Hands the order reply to ShareSpacePayUtil. Cash choices call getPaymentInfo, and coin goes
     * straight to the success screen. An unknown charge type does nothing, and the loading dialog
     * is already dismissed at that point.
     */
    private void goToPay(ReserveDeskPayBean reserveDeskPayBean) {
        mShareSpacePayUtil.setPayBean(reserveDeskPayBean);
        mShareSpacePayUtil.setOrdName(Utils.getString(R.string.reserve_meet));
        mShareSpacePayUtil.setSpaceKind("2");
        switch (mMeetRoomDeatilBean.getChargeType()) {
            //人民币
            case "1":
                if (mCbAliyPay.isChecked()) {
                    mShareSpacePayUtil.getPaymentInfo();
                } else if (mCbWxPay.isChecked()) {
                    mShareSpacePayUtil.getPaymentInfo();
                }
                break;
            //代币
            case "2":
                goToPaySuccessActivity(mReserveDeskPayBean.getSubscribeId());
                break;
            //全部
            case "3":
                if (mCbFwpPay.isChecked()) {
                    goToPaySuccessActivity(mReserveDeskPayBean.getSubscribeId());
                } else if (mCbAliyPay.isChecked()) {
                    mShareSpacePayUtil.getPaymentInfo();
                } else if (mCbWxPay.isChecked()) {
                    mShareSpacePayUtil.getPaymentInfo();
                }
                break;
        }
    }

    private void goToPaySuccessActivity(String subscribeId) {
        Intent intent = new Intent(ConfigSubscribeActivity.this, PaymentResultSuccessActivity.class);
        intent.putExtra("key_code_share_space_kind", "2");
        intent.putExtra("key_code_subscribeid", subscribeId);
        startActivity(intent);
        // The result is set before finish, so the screen that started this one receives result
        // code 1.
        setResult(1);
        finish();
    }
}
