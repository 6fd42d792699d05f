/*
 * Collects an online reservation for a merchant: party size, date and time slot, contact name,
 * phone and sex (the user's own, or another diner's), a private-room choice and free-text notes.
 * Text watchers, checkbox listeners and picker callbacks keep a set of "empty" flags, and
 * refreshConfirmButton combines them to enable the submit button. Submitting sends the form
 * through the Volley request queue; the reply either opens the payment screen or ends the activity
 * with a success result. onActivityResult routes three kinds of return: the contact picker, the
 * time-slot screen (request code 2) and payment (request code 6). onCreate must run initData
 * before initView and initEvent, because both read the merchant and the party-size list it loads.
 */
package com.evritor.community.goodwelfare;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.ReservationCompany;
import com.evritor.community.data.ReservationTimeModel;
import com.evritor.community.download.ReservationConfirmElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @ClassName: CompanyReservationActivity
 * @Description: 填写数据进行预约操作
 */

public class CompanyReservationActivity extends BaseSwipBackAppCompatActivity {
    /**
     * 通讯录页面的请求码
     */
    public static final int REQUSET_CODE_CONTACT = 1;

    /**
     * 选择预约时间页面的请求码
     */
    public static final int REQUSET_CODE_DATE = 2;
    /**
     * Sex codes sent to the server as the diner's sex.
     */
    private final String SEX_MAN = "1";
    private final String SEX_FEMALE = "2";
    /**
     * 标题左侧返回按钮
     */
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    /**
     * 标题
     */
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    /**
     * 用餐人数
     */
    @BindView(R.id.tv_personal_number)
    TextView mTvPersonalNumber;
    /**
     * 预约日期与时间
     */
    @BindView(R.id.tv_reservaion_date)
    TextView mTvReservaionDate;
    /**
     * Deposit notice; initView hides it when the merchant's deposit is empty or not above zero.
     */
    @BindView(R.id.tv_reservaion_subscription)
    TextView mTvReservaionSubscription;
    /**
     * 姓名
     */
    @BindView(R.id.et_reservaion_personal_name)
    EditText mEtReservaionPersonalName;
    /**
     * 联系电话
     */
    @BindView(R.id.et_reservaion_phone)
    EditText mEtReservaionPhone;
    /**
     * 性别选择
     */
    @BindView(R.id.rg_reservaion_sex)
    RadioGroup mRgReservaionSex;
    /**
     * 是否是别人预约
     */
    @BindView(R.id.cb_reservaion_for_other)
    CheckBox mCbReservaionForOther;
    /**
     * 别人用餐
     */
    @BindView(R.id.ll_reservaion_for_other)
    LinearLayout mLlReservaionForOther;
    /**
     * 别人姓名
     */
    @BindView(R.id.et_reservaion_other_personal_name)
    EditText mEtReservaionOtherPersonalName;
    /**
     * 别人性别选择
     */
    @BindView(R.id.rg_reservaion_other_sex)
    RadioGroup mRgReservaionOtherSex;
    /**
     * 别人电话号
     */
    @BindView(R.id.et_reservaion_other_phone)
    EditText mEtReservaionOtherPhone;
    /**
     * 单间预约Tag
     */
    @BindView(R.id.cb_reservaion_single_room)
    CheckBox mCbReservaionSingleRoom;
    /**
     * 其他要求
     */
    @BindView(R.id.et_reservaion_extra_demand)
    EditText mEtReservaionExtraDemand;
    /**
     * 立即预约
     */
    @BindView(R.id.btn_reservaion)
    Button mBtnReservaion;

    /**
     * 人数选择父布局
     */
    @BindView(R.id.rl_input_personal_number)
    RelativeLayout mRlInputPersonalNumber;

    /**
     * 日期选择父布局
     */
    @BindView(R.id.rl_reservaion_date)
    RelativeLayout mRlReservaionDate;

    /**
     * 单间预约父布局
     */
    @BindView(R.id.rl_reservaion_single_room)
    RelativeLayout mRlReservaionSingleRoom;


    /**
     * The empty flags start true, so the submit button stays disabled until each required field
     * has been set through its listener.
     */
    private boolean isEmptyPersonNumber = true;
    private boolean isEmptyReservationDate = true;
    private boolean isEmptyReservationPersonName = true;
    private boolean isEmptyReservationPersonPhone = true;
    /**
     * True while the "for someone else" checkbox is checked; it switches both validation and the
     * submitted identity to the other diner's fields.
     */
    boolean isReservationForOther = false;
    private boolean isEmptyReservationOtherPersonName = true;
    private boolean isEmptyReservationOtherPersonPhone = true;
    /**
     * Used as the sex until the matching radio group reports a change.
     */
    private String mSex = SEX_MAN;
    private String otherSex = SEX_MAN;
    /**
     * Order id, taken from the third comma-separated field of the submit response.
     */
    private String orderId;

    private OptionsPickerView pvOptions;
    private ArrayList<String> personNumbers;

    /**
     * Amount due, parsed from the first response field; zero or less skips payment.
     */
    private float payMoney;

    /**
     * One result Intent reused for every outcome; extras are added before setResult is called.
     */
    private Intent resultIntent;

    private SimpleDateFormat mDateFormat;//时间转换

    private SimpleDateFormat ymdDateFormat;//时间转换

    /**
     * Mirrors the private-room checkbox.
     */
    private boolean needVIP = false;

    //人数选择
    private String reservationPersonMunber = "1";
    //日期
    private String reservationDate = "";
    //时间
    private String reservationTime = "";
    //时间段ID
    private String reservationTimeId = "";

    /**
     * Latest text of each contact field, copied in by the text watchers.
     */
    private String personName = "";
    private String personPhone = "";
    private String otherPersonName = "";
    private String otherpersonPhone = "";
    /**
     * Null rather than an empty string when the notes box is cleared, so no note is submitted.
     */
    private String extraDemand;

    /**
     * Request element reused across submissions; confirmReservation overwrites each field before
     * every send.
     */
    private ReservationConfirmElement mConfirmElement;
    private DecimalFormat decimalFormat;
    private PickContactUtil mPickContactUtil;

    /**
     * 预约的商家
     */
    private ReservationCompany mReservationCompany;

    /**
     * Binds the views with ButterKnife before initData, initView and initEvent, since those
     * methods use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_reservaion);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }


    private void initData() {
        // The merchant is passed in under this extra; initView calls methods on it immediately, so
        // a missing extra throws NullPointerException.
        mReservationCompany = (ReservationCompany) getIntent().getSerializableExtra("key_reservation_company");
        personNumbers = new ArrayList<>();
        // Copies the resource array into a list for the options picker; the picker index maps
        // directly to this list.
        String[] stringArray = getResources().getStringArray(R.array.array_reservaion_person_number);
        for (int i = 0; i < stringArray.length; i++) {
            personNumbers.add(stringArray[i]);
        }
        // Two formats from the same Date: month-day text for display, and year-month-day text for
        // the request.
        mDateFormat = new SimpleDateFormat("MM月dd日");
        ymdDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mConfirmElement = new ReservationConfirmElement();
        // Formats amounts with two decimals, e.g. 12.5 becomes "12.50" and 0.5 becomes "0.50".
        decimalFormat = new DecimalFormat("##0.00");
        resultIntent = new Intent();
        mPickContactUtil = new PickContactUtil(this);
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.welfare_reservation_online));

        // The deposit is shown only when it parses to a value above zero; e.g. "20" fills the
        // format string, while "" or "0" hide the notice. Text that is not a number makes
        // parseFloat throw.
        if (TextUtils.isEmpty(mReservationCompany.getDeposit())) {
            ViewUtil.gone(mTvReservaionSubscription);
        } else {
            if (Float.parseFloat(mReservationCompany.getDeposit()) <= 0) {
                ViewUtil.gone(mTvReservaionSubscription);
            } else {
                mTvReservaionSubscription.setText(String.format(getString(R.string.reservaion_subscription), mReservationCompany.getDeposit()));
            }
        }

    }

    private void initEvent() {
        // Single-column, non-cyclic picker. Selecting index 2 stores the third array entry, shows
        // it with the "人" suffix and marks the party size as filled.
        pvOptions = new OptionsPickerView(this);
        pvOptions.setTitle("用餐人数");
        pvOptions.setPicker(personNumbers);
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                reservationPersonMunber = personNumbers.get(options1);
                mTvPersonalNumber.setText(reservationPersonMunber + "人");
                isEmptyPersonNumber = false;
                refreshConfirmButton();
            }
        });

        // Only updates the stored sex code; sex is not part of button validation.
        mRgReservaionSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_reservaion_man) {
                    mSex = SEX_MAN;
                } else if (checkedId == R.id.rb_reservaion_woman) {
                    mSex = SEX_FEMALE;
                }
            }
        });

        mRgReservaionOtherSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_reservaion_other_man) {
                    otherSex = SEX_MAN;
                } else if (checkedId == R.id.rb_reservaion_other_woman) {
                    otherSex = SEX_FEMALE;
                }
            }
        });

        // Unchecking hides the other-diner section and clears both of its fields. Their watchers
        // then set the other-diner empty flags back to true.
        mCbReservaionForOther.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isReservationForOther = isChecked;
                if (isChecked) {
                    ViewUtil.visiable(mLlReservaionForOther);
                } else {
                    ViewUtil.gone(mLlReservaionForOther);
                    mEtReservaionOtherPersonalName.setText("");
                    mEtReservaionOtherPhone.setText("");
                }
                refreshConfirmButton();
            }
        });

        // Only stores the checkbox state.
        mCbReservaionSingleRoom.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                needVIP = isChecked;
            }
        });

        // Each contact watcher follows the same pattern: store the text, set its empty flag from
        // TextUtils.isEmpty, then re-evaluate the button.
        mEtReservaionPersonalName.addTextChangedListener(new TextWatcher() {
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
                    isEmptyReservationPersonName = true;
                } else {
                    isEmptyReservationPersonName = false;
                }
                refreshConfirmButton();
            }
        });

        mEtReservaionPhone.addTextChangedListener(new TextWatcher() {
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
                    isEmptyReservationPersonPhone = true;
                } else {
                    isEmptyReservationPersonPhone = false;
                }
                refreshConfirmButton();
            }
        });

        mEtReservaionOtherPersonalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                otherPersonName = s.toString();
                if (TextUtils.isEmpty(otherPersonName)) {
                    isEmptyReservationOtherPersonName = true;
                } else {
                    isEmptyReservationOtherPersonName = false;
                }
                refreshConfirmButton();
            }
        });

        mEtReservaionOtherPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                otherpersonPhone = s.toString();
                if (TextUtils.isEmpty(otherpersonPhone)) {
                    isEmptyReservationOtherPersonPhone = true;
                } else {
                    isEmptyReservationOtherPersonPhone = false;
                }
                refreshConfirmButton();
            }
        });

        // Notes are optional, so this watcher does not touch the button state.
        mEtReservaionExtraDemand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    extraDemand = s.toString();
                } else {
                    extraDemand = null;
                }
            }
        });
        // Prefilling from the cached login runs after the watchers are registered, so the watchers
        // fire and clear the empty flags for name and phone when the cached values are non-empty.
        mEtReservaionPersonalName.setText(CacheUtils.getLoginInfo().getUserName());
        mEtReservaionPhone.setText(CacheUtils.getLoginInfo().getTel());

    }

    /**
     * rl_select_invoice opens the party-size picker. The submit, date and contact entries are
     * guarded against fast double clicks so they cannot start twice.
     */
    @OnClick({R.id.img_back_action_bar_top, R.id.btn_reservaion, R.id.rl_select_invoice, R.id.rl_reservaion_date, R.id.rl_sign_in_person_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top://返回
                finish();
                break;

            case R.id.btn_reservaion://预约
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                confirmReservation();
                break;

            case R.id.rl_select_invoice://选择预约人数
                selectPersonNumber();
                break;

            case R.id.rl_reservaion_date://选择预约时间
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The time-slot screen receives the merchant and returns its choice under
                // REQUSET_CODE_DATE.
                Intent intent = new Intent(this, SelectReservationTimeActivity.class);
                intent.putExtra("key_reservation_company", mReservationCompany);
                startActivityForResult(intent, REQUSET_CODE_DATE);
                break;

            case R.id.rl_sign_in_person_name://弹出联系人选择窗口
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                pickPhone();
                break;
        }
    }

    /**
     * @Title: confirmReservation
     * @Description:确认预约
     */
    private void confirmReservation() {
        // The loading dialog is dismissed in both the success and the error callback.
        showLoadingDialog();
        mConfirmElement.setSize(reservationPersonMunber);
        mConfirmElement.setSeatTime(reservationDate);
        mConfirmElement.setPeriodId(reservationTimeId);
        mConfirmElement.setNote(extraDemand);
        mConfirmElement.setEnterpriseId(mReservationCompany.getEnterpriseId());
        // The type flag tells the request whether the booking is for another person; the branch
        // below picks which name, phone and sex are sent to match it.
        mConfirmElement.setType(isReservationForOther);
        if (isReservationForOther) {
            mConfirmElement.setCellPhone(otherpersonPhone);
            mConfirmElement.setName(otherPersonName);
            mConfirmElement.setSex(otherSex);
        } else {
            mConfirmElement.setCellPhone(personPhone);
            mConfirmElement.setName(personName);
            mConfirmElement.setSex(mSex);
        }

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mConfirmElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                // 返回格式: 金额,商家信息,订单号
                String[] datas = response.split(",");
                payMoney = Float.parseFloat(datas[0]);
                String companys = datas[1];
                orderId = datas[2];
                if (payMoney > 0) {
                    // The trailing 6 matches the request code that onActivityResult treats as the
                    // payment result.
                    SelectPaymentMethodActivity.selectPaymentMethod(CompanyReservationActivity.this, "商家订座", "商家订座", decimalFormat.format(payMoney), companys, orderId, 6);
                } else {
                    checkPayResult(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, CompanyReservationActivity.this, R.string.reservaion_fail);
            }
        }));
    }


    /**
     * @Title: pickPhone
     * @Description: 选择手机联系人
     */
    private void pickPhone() {
        mPickContactUtil.pickContact();
    }

    /**
     * @Title: selectPersonNumber
     * @Description: 选择预约人数
     */
    private void selectPersonNumber() {
        pvOptions.show();
    }

    /**
     * @Title: refreshConfirmButton
     * @Description:刷新确认按钮的显示状态
     */
    private void refreshConfirmButton() {
        // Party size and date are always required. After that, only the active identity's name and
        // phone are checked. Example: with "for someone else" checked and the other diner's phone
        // empty, the button stays disabled even if the user's own fields are filled.
        if (isEmptyPersonNumber || isEmptyReservationDate) {
            mBtnReservaion.setEnabled(false);
        } else {
            if (isReservationForOther) {
                if (isEmptyReservationOtherPersonName || isEmptyReservationOtherPersonPhone) {
                    mBtnReservaion.setEnabled(false);
                } else {
                    mBtnReservaion.setEnabled(true);
                }
            } else {
                if (isEmptyReservationPersonName || isEmptyReservationPersonPhone) {
                    mBtnReservaion.setEnabled(false);
                } else {
                    mBtnReservaion.setEnabled(true);
                }
            }
        }
    }

    /**
     * @Title: checkPayResult
     * @Description: 检验支付结果 装配通知让下一界面支付成功，刷新列表
     */
    private void checkPayResult(boolean result) {
        // On success the activity returns RESULT_OK with the amount, the date and time text and
        // the order id, then finishes.
        if (result) {
            resultIntent.putExtra("result_pay_complete", true);
            resultIntent.putExtra("result_pay_order_price", payMoney);
            resultIntent.putExtra("result_reservation_date", reservationDate);
            resultIntent.putExtra("result_reservation_time", reservationTime);
            resultIntent.putExtra("key_id_subscribe_detail", orderId);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            clearToast = false;
            ToastUtil.shwoBottomToast(this, "支付失败");
            // On failure the activity returns result code 1 and opens the order detail screen for
            // orderId so the order can still be viewed.
            resultIntent.putExtra("result_pay_complete", false);
            // When the project flag is 6, the detail screen is reached through an ARouter path
            // instead of a direct Intent.
            if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                Intent intent1 = new Intent(this, SubscribeDetailsNewActivity.class);
                intent1.putExtra("key_id_subscribe_detail", orderId);
                startActivity(intent1);
                setResult(1, resultIntent);
                finish();
            } else {
                ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail", orderId).navigation();
                setResult(1, resultIntent);
                finish();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are processed, except for payment (code 6), where any other
        // result counts as a failed payment.
        if (resultCode == RESULT_OK) {
            // The contact helper is asked first; when it handles the result, its name and phone
            // are written into the other-diner fields, which fires their watchers and updates the
            // button.
            if (mPickContactUtil.onActivityResult(requestCode, resultCode, data)) {
                otherPersonName = mPickContactUtil.getContactName();
                otherpersonPhone = mPickContactUtil.getContactPhone();
                mEtReservaionOtherPersonalName.setText(otherPersonName);
                mEtReservaionOtherPhone.setText(otherpersonPhone);
            } else if (REQUSET_CODE_DATE == requestCode) {
                // The time screen returns a Date and a slot model. The date is kept in
                // year-month-day form for the request, the slot id and time text are kept, and the
                // label combines the month-day text with the slot time.
                Date mDate = (Date) data.getSerializableExtra("result_reservation_date");
                ReservationTimeModel time = (ReservationTimeModel) data.getSerializableExtra("result_reservation_time");
                reservationDate = ymdDateFormat.format(mDate);
                reservationTimeId = time.getId();
                reservationTime = time.getPeriodTime();
                mTvReservaionDate.setText(mDateFormat.format(mDate) + " " + reservationTime);
                isEmptyReservationDate = false;
                refreshConfirmButton();
            } else if (requestCode == 6) {
                // A payment return that lacks the completion extra is treated as a failure.
                if (data != null && data.hasExtra("result_pay_complete")) {
                    boolean result = data.getBooleanExtra("result_pay_complete", false);
                    checkPayResult(result);
                } else {
                    checkPayResult(false);
                    resultIntent.putExtra("result_pay_complete", false);
                    setResult(1, resultIntent);
                }
                finish();
            }
        } else if (requestCode == 6) {
            checkPayResult(false);
        }
    }
}
