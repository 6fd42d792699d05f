/*
 * Shows one reserve-desk card, lets the user pick a location, a start date and a payment method,
 * and then places the order. onCreate runs initData to read the card from the intent, show its
 * prices, preselect a payment method and compute isFree. It then runs initView, which relies on
 * isFree, and then wires the click handlers. The pay button stays disabled until onActivityResult
 * receives a chosen location. Pressing it sends the card id, space id, dates and mPayType through
 * getPayId. Depending on the returned price and the card's pay type, the flow opens the order
 * details, a result screen, or ShareSpacePayUtil.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.module.oplus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 预定工位详情页
 */
public class ReserveDeskDetailActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ReserveDeskDetailActivity";
    @BindView(R.id.tv_reserve_desk_name)
    TextView tv_reserve_desk_name;
    @BindView(R.id.tv_reserve_desk_use_times)
    TextView tv_reserve_desk_use_times;
    @BindView(R.id.tv_reserve_desk_price_rmb)
    TextView tv_reserve_desk_price_rmb;
    @BindView(R.id.tv_reserve_desk_price_fwp)
    TextView tv_reserve_desk_price_fwp;
    @BindView(R.id.tv_reserve_desk_kind_name)
    TextView tv_reserve_desk_kind_name;
    @BindView(R.id.iv_search)
    ImageView imgBack;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_choose_location)
    LinearLayout mLlChooseLocation;
    @BindView(2131495638)
    TextView mTvMoney;
    @BindView(R.id.ll_fwp_pay)
    LinearLayout mLlFwpPay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout mLlWxPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout mLlAliPay;
    @BindView(2131495924)
    TextView mKindFwp;
    @BindView(2131495930)
    TextView mKindRmb;
    @BindView(2131493141)
    Button mButtonGoPay;
    @BindView(R.id.cb_ali)
    CheckBox mCbAliyPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox mCbWxPay;
    @BindView(R.id.cb_fwp_pay)
    CheckBox mCbFwpPay;
    @BindView(R.id.ll_location)
    LinearLayout mLocation;
    @BindView(R.id.ll_begin_time)
    LinearLayout mLlBeginTime;
    //选择支付方式
    private String mPayType;
    /**
     * Confirmation dialog for fwp payment; showTip creates a new one on every press.
     */
    private CustomDialog mDialog;
    /**
     * Card passed in under "key_code_reserve_desk"; the date listener, the payment selectors and
     * goToPay all read it.
     */
    private ReserveDeskBean.CardBean mCardBean;
    //选择日期
    private TimePickerDialog mDialogYearMonthDay;
    /**
     * Built in initData so it can capture the same date format, and handed to the picker when the
     * picker is first built.
     */
    private OnDateSetListener mOnDateSetListener;
    //30天的毫秒数，日期选择的最大范围
    private long oneYear = 30 * 24 * 60 * 60 * 1000L;
    /**
     * Start date as "yyyy/MM/dd"; defaults to today and changes when a date is picked.
     */
    private String mBeginTime;
    /**
     * Stays null when the card has no use-month value, and is then sent as null in the order
     * request.
     */
    private String mEndTime;
    /**
     * Id of the location returned by ChooseDeskActivity; null until one is chosen.
     */
    private String mSpaceId;
    /**
     * One parameter object, reused for every order request and refilled by setParams before each
     * send.
     */
    private ElementDeskPay mElementDeskPay;
    /**
     * Last order response; goToPay hands it to the payment helper.
     */
    private ReserveDeskPayBean mReserveDeskPayBean;
    //支付帮助类
    private ShareSpacePayUtil mShareSpacePayUtil;
    //是否选择了地点
    private boolean spaceId = false;
    //是否免费
    private boolean isFree;


    /**
     * The call order matters: initView reads isFree, which initData sets, and checkCommit disables
     * the pay button because no location has been chosen yet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_reserve_desk_detail);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        checkCommit();
    }

    /**
     * The pay button is enabled only after a location result has set the spaceId flag.
     */
    private void checkCommit() {
        mButtonGoPay.setEnabled(spaceId);
    }

    /**
     * A null card skips all display setup and leaves isFree false, so the page then shows the paid
     * layout.
     */
    private void initData() {
        mElementDeskPay = new ElementDeskPay();
        mShareSpacePayUtil = new ShareSpacePayUtil(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Bundle extras = getIntent().getExtras();
        mCardBean = (ReserveDeskBean.CardBean) extras.getSerializable("key_code_reserve_desk");
        // Each known pay type shows the matching prices and payment rows and preselects a method.
        // "1" preselects the ali option, while "2" and "3" preselect fwp. Any other code leaves
        // every row as laid out and mPayType unset.
        if (mCardBean != null && mCardBean.getPayType() != null) {
            switch (mCardBean.getPayType()) {
                case "1":
                    //人民币付款
                    ViewUtil.gone(tv_reserve_desk_price_fwp);
                    ViewUtil.visiable(tv_reserve_desk_price_rmb);
                    tv_reserve_desk_price_rmb.setText(Utils.getString(R.string.type_rmb) + ShareSpaceUtils.formartMoney(mCardBean.getPayAmount()));
                    ViewUtil.gone(mLlFwpPay);
                    ViewUtil.visiable(mLlAliPay);
                    ViewUtil.visiable(mLlWxPay);
                    selectedAliyPay();
                    // Free-ness is an exact string match, so "0" or "0.0" count as paid. For type
                    // "3", both amounts must equal "0.00": an rmb of "0.00" with an fwp of "5.00"
                    // is not free.
                    isFree = ("0.00").equals(mCardBean.getPayAmount());
                    break;
                case "2":
                    //积分付款
                    ViewUtil.visiable(tv_reserve_desk_price_fwp);
                    ViewUtil.gone(tv_reserve_desk_price_rmb);
                    tv_reserve_desk_price_fwp.setText(Utils.getString(R.string.type_fwp) + ShareSpaceUtils.formartMoney(mCardBean.getPayAmountFWP()));
                    ViewUtil.gone(mLlAliPay);
                    ViewUtil.gone(mLlWxPay);
                    ViewUtil.visiable(mLlFwpPay);
                    selectedFwpCoin();
                    isFree = ("0.00").equals(mCardBean.getPayAmountFWP());
                    break;
                case "3":
                    //都有
                    ViewUtil.visiable(tv_reserve_desk_price_fwp);
                    ViewUtil.visiable(tv_reserve_desk_price_rmb);
                    tv_reserve_desk_price_rmb.setText(Utils.getString(R.string.type_rmb) + ShareSpaceUtils.formartMoney(mCardBean.getPayAmount()));
                    tv_reserve_desk_price_fwp.setText(Utils.getString(R.string.type_fwp) + ShareSpaceUtils.formartMoney(mCardBean.getPayAmountFWP()));
                    ViewUtil.visiable(mLlAliPay);
                    ViewUtil.visiable(mLlWxPay);
                    ViewUtil.visiable(mLlFwpPay);
                    selectedFwpCoin();
                    isFree = ("0.00").equals(mCardBean.getPayAmountFWP()) && ("0.00").equals(mCardBean.getPayAmount());
                    break;
                default:
                    break;
            }
            // Empty text fields keep whatever the layout already shows instead of being blanked.
            if (!TextUtils.isEmpty(mCardBean.getTitle())) {
                tv_reserve_desk_name.setText(mCardBean.getTitle());
            }
            if (!TextUtils.isEmpty(mCardBean.getIntroduction())) {
                tv_reserve_desk_use_times.setText(mCardBean.getIntroduction());
                // Fake bold draws the introduction heavier without changing the typeface.
                tv_reserve_desk_use_times.getPaint().setFakeBoldText(true);
            }
            if (!TextUtils.isEmpty(mCardBean.getDescription())) {
                tv_reserve_desk_kind_name.setText(mCardBean.getDescription());
            }
            // Start defaults to today. The end comes from passing that date, Calendar.MONTH and
            // the parsed use-month count to ShareSpaceUtils.formartTime; a non-numeric count makes
            // parseInt throw.
            mBeginTime = dateFormat.format(new Date());
            tv_begin_time.setText(mBeginTime);
            if (!TextUtils.isEmpty(mCardBean.getUseMonth())) {
                mEndTime = ShareSpaceUtils.formartTime(dateFormat, new Date(), Calendar.MONTH, Integer.parseInt(mCardBean.getUseMonth()));
                tv_end_time.setText(mEndTime);
            }
        }
        // Picking a date resets the start and works out the end again from the same use-month
        // count, so the period length stays fixed.
        mOnDateSetListener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                tv_begin_time.setText(dateFormat.format(date));
                mBeginTime = dateFormat.format(date);
                if (!TextUtils.isEmpty(mCardBean.getUseMonth())) {
                    mEndTime = ShareSpaceUtils.formartTime(dateFormat, date, Calendar.MONTH, Integer.parseInt(mCardBean.getUseMonth()));
                    tv_end_time.setText(mEndTime);
                }
            }
        };
    }

    /**
     * Free cards hide the payment row, show the free label in place of an amount, and relabel the
     * button as reserve; others show the row with a confirm-pay label. The location block starts
     * hidden until a location is chosen.
     */
    private void initView() {
        if (isFree) {
            //如果是免费的话，就不显示支付
            ViewUtil.gone(ll_payment);
            mTvMoney.setText(Utils.getString(R.string.product_free));
            mButtonGoPay.setText(Utils.getString(R.string.reserve_right_now));
        } else {
            mButtonGoPay.setText(Utils.getString(R.string.btn_confirm_pay));
            ViewUtil.visiable(ll_payment);
        }
        ViewUtil.visiable(tvSub);
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_desk));
        ViewUtil.gone(mLocation);
    }

    /**
     * Tapping the subtitle opens the subscription list through ARouter with type "ALL".
     */
    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity)
                        .withString("key_type_subscribe", "ALL")
                        .navigation();
            }
        });

        // Request code 1 is what onActivityResult checks for the chosen location.
        mLlChooseLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReserveDeskDetailActivity.this, ChooseDeskActivity.class);
                intent.putExtra("key_code_reserve_desk", mCardBean);
                startActivityForResult(intent, 1);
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
        // Only a paid fwp order asks for confirmation first; ali, wx and free orders go straight
        // to the request.
        mButtonGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断支付方式，如果是积分支付的话，给出提示框，
                if (mCbFwpPay.isChecked() && !isFree) {
                    showTip();
                } else {
                    getPayId();
                }
            }
        });
        //选择开始日期（修改结束日期）
        mLlBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });

    }

    //选择日期对话框
    private void selectDate() {
        // The picker is built once and reused. Its bounds are fixed at that first build, so later
        // openings keep the original window.
        if (mDialogYearMonthDay == null) {
            // The window runs from now to now plus oneYear, which is 30 × 24 × 60 × 60 × 1000 =
            // 2,592,000,000 ms (30 days). The L suffix makes the last multiplication long, because
            // that value does not fit in an int.
            mDialogYearMonthDay = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(System.currentTimeMillis() + oneYear)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setCyclic(false)
                    .setCallBack(mOnDateSetListener)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId(getString(R.string.reserve_meet))
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .build();
        }
        mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
    }

    /**
     * 弹出提示是否积分支付
     */
    private void showTip() {
        // Reuses the generic switch_city dialog layout and replaces its button and content texts.
        mDialog = new CustomDialog(this, R.style.customDialog, R.layout.switch_city);
        mDialog.show();
        TextView cancel = (TextView) mDialog.findViewById(R.id.cancel);
        TextView ok = (TextView) mDialog.findViewById(R.id.ok);
        cancel.setText("取消");
        ok.setText("确认");
        ((TextView) mDialog
                .findViewById(R.id.dialog_content))
                .setText("是否确认支付?");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order request is sent before the dialog closes; cancel only closes it.
                getPayId();
                mDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        });
    }


    /**
     * Shows the loading dialog, then queues a request through the application's Volley queue; the
     * result arrives on the listeners below.
     */
    public void getPayId() {
        showLoadingDialog();
        // mSpaceId is set by the time the button can be pressed, because the button is disabled
        // until a location result arrives.
        mElementDeskPay.setParams(mCardBean.getId(), mSpaceId, mBeginTime, mEndTime, mPayType);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementDeskPay, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "获取订单结果" + response);
                Gson gson = new Gson();
                // A TypeToken is not needed for a plain class, but it gives the same result as
                // parsing with ReserveDeskPayBean.class.
                mReserveDeskPayBean = gson.fromJson(response, new TypeToken<ReserveDeskPayBean>() {
                }.getType());
                //实际价格为0时，直接跳转到订单详情
                if (("0.00").equals(mReserveDeskPayBean.getActualPrice())) {
                    // A zero actual price means no payment step is needed. The page opens the
                    // order details for the returned subscribe id, shows a toast, and closes
                    // itself, so the request code 2 result is never handled here.
                    Intent intent = new Intent(ReserveDeskDetailActivity.this, SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", mReserveDeskPayBean.getSubscribeId());
                    startActivityForResult(intent, 2);
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), "预定成功,请在订单详情中查看");
                    finish();
                } else {
                    goToPay(mReserveDeskPayBean);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Non-fwp failures show a generic network error. For fwp, the server message is
                // compared with the no_yue string. A match opens the fail screen with code "2",
                // and anything else, including a null message (valueOf turns it into "null"), uses
                // code "1".
                dissmissLoadingDialog();
                if (!mCbFwpPay.isChecked()) {
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.error_network));
                } else {
                    if (Utils.getString(R.string.no_yue).equals(String.valueOf(error.getMessage()))) {
                        Intent intent = new Intent(ReserveDeskDetailActivity.this, PaymentResultFailActivity.class);
                        intent.putExtra("key_code_payment_result", "2");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ReserveDeskDetailActivity.this, PaymentResultFailActivity.class);
                        intent.putExtra("key_code_payment_result", "1");
                        startActivity(intent);
                    }
                }
            }
        }));
    }

    /**
     * 选择积分支付
     */
    private void selectedFwpCoin() {
        // mPayType codes sent to the server differ from the card's pay-type codes: "3" is fwp, "2"
        // is wx and "1" is ali. Each selector unchecks the other two boxes, so only one method is
        // marked at a time.
        mCbFwpPay.setChecked(true);
        mCbWxPay.setChecked(false);
        mCbAliyPay.setChecked(false);
        mPayType = "3";
        ViewUtil.visiable(mKindFwp);
        ViewUtil.gone(mKindRmb);
        // The shown amount follows the selected method: fwp uses PayAmountFWP, while wx and ali
        // use PayAmount.
        mTvMoney.setText(ShareSpaceUtils.formartMoney(mCardBean.getPayAmountFWP()));

    }

    /**
     * 选择微信支付
     */
    private void selectedWxPay() {
        mCbFwpPay.setChecked(false);
        mCbWxPay.setChecked(true);
        mCbAliyPay.setChecked(false);
        mPayType = "2";
        ViewUtil.gone(mKindFwp);
        ViewUtil.visiable(mKindRmb);
        mTvMoney.setText(ShareSpaceUtils.formartMoney(mCardBean.getPayAmount()));
    }

    /**
     * 选择支付宝支付
     */
    private void selectedAliyPay() {
        mCbFwpPay.setChecked(false);
        mCbWxPay.setChecked(false);
        mCbAliyPay.setChecked(true);
        mPayType = "1";
        ViewUtil.gone(mKindFwp);
        ViewUtil.visiable(mKindRmb);
        mTvMoney.setText(ShareSpaceUtils.formartMoney(mCardBean.getPayAmount()));
    }

    /**
     * 选择支付方式
     *
     * @param mPayType 订单信息
     */
    private void goToPay(ReserveDeskPayBean mPayType) {
        // Inside this method mPayType is the order bean parameter, which hides the string field of
        // the same name.
        mShareSpacePayUtil.setPayBean(mPayType);
        mShareSpacePayUtil.setOrdName(Utils.getString(R.string.reserve_desk));
        mShareSpacePayUtil.setSpaceKind("1");
        // The branch follows the card's pay type, not mPayType. Card type "1" with either ali or
        // wx checked hands the order to getPaymentInfo. Card type "2" goes straight to the success
        // screen without calling the helper.
        switch (mCardBean.getPayType()) {
            case "1":
                //人名币支付
                if (mCbAliyPay.isChecked()) {
                    mShareSpacePayUtil.getPaymentInfo();
                } else if (mCbWxPay.isChecked()) {
                    mShareSpacePayUtil.getPaymentInfo();
                }
                break;
            case "2":
                //积分支付
                Intent intent = new Intent(ReserveDeskDetailActivity.this, PaymentResultSuccessActivity.class);
                // The result screen receives the subscribe id and space kind "1". setResult(1) is
                // reported to the activity that opened this page, and the page closes.
                intent.putExtra("key_code_subscribeid", mPayType.getSubscribeId());
                intent.putExtra("key_code_share_space_kind", "1");
                startActivity(intent);
                setResult(1);
                finish();
                break;
            case "3":
                //都有
                if (mCbFwpPay.isChecked()) {
                    // For card type "3", fwp follows the same direct-success path as type "2",
                    // while ali or wx goes through the payment helper.
                    Intent intent1 = new Intent(ReserveDeskDetailActivity.this, PaymentResultSuccessActivity.class);
                    intent1.putExtra("key_code_subscribeid", mPayType.getSubscribeId());
                    intent1.putExtra("key_code_share_space_kind", "1");
                    startActivity(intent1);
                    setResult(1);
                    finish();
                } else if (mCbAliyPay.isChecked()) {
                    mShareSpacePayUtil.getPaymentInfo();
                } else if (mCbWxPay.isChecked()) {
                    mShareSpacePayUtil.getPaymentInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, result code 1 and a non-null intent count as a chosen location. A
        // cancel or back press leaves the previous choice and the button state as they are.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            //选择地点返回结果
            ReserveChooseDeskBean chooseDeskBean = (ReserveChooseDeskBean) data.getExtras().getSerializable("key_code_choose_desk_bean");
            // Showing the location block, storing its id and setting the flag all happen together,
            // so the button is enabled only with a space id to send.
            if (chooseDeskBean != null) {
                ViewUtil.visiable(mLocation);
                tv_desk_name.setText(chooseDeskBean.getName());
                tv_desk_name.getPaint().setFakeBoldText(true);
                tv_desk_addr.setText(chooseDeskBean.getAddr());
                mSpaceId = chooseDeskBean.getId();
                spaceId = true;
                checkCommit();
            }
        } else if (requestCode == 3 && resultCode == 1) {
            //支付成功结果返回
            finish();
        }
    }


    /**
     * Payment-method container, hidden by initView for free cards.
     */
    @BindView(2131494506)
    LinearLayout ll_payment;
    @BindView(R.id.tv_desk_name)
    TextView tv_desk_name;
    @BindView(R.id.tv_desk_addr)
    TextView tv_desk_addr;
}
