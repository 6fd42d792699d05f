/*
 * Screen for entering a visitor invitation, or for showing an existing one read-only, and
 * submitting it to the server. onCreate reads the LOCK, SUBSTATUS and SUBDETAILS extras. When LOCK
 * is true, init fills the fields from the passed details and locks them; otherwise text watchers
 * and picker results set entries of mFlag, and checkFlag enables the submit buttons once the
 * required entries are set. Turning on the concierge option first checks the picked time against
 * fixed windows and then asks the server for parking status. submit validates the form, fills
 * mNewInvitationElement and queues a Volley request; a reply with a pay id leads through a confirm
 * dialog to the payment screen, and a paid or free invitation leads to InviteDetailActivity.
 * Cancelling goes through the same dialog with mConfirmType 1 and is sent with HttpDownload, whose
 * reply arrives in onDownloadFinished.
 */
package com.evritor.community.invite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetArea;
import com.evritor.community.data.RetCancelOrder;
import com.evritor.community.data.RetInvitationDetails;
import com.evritor.community.data.RetNewInvitation;
import com.evritor.community.data.RetSubDetails;
import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.datepicker.WheelDatePickerDialog;
import com.evritor.community.dialog.ConfirmDialog;
import com.evritor.community.download.CancelOrderElement;
import com.evritor.community.download.GetParkingElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.InvitationDetailsElement;
import com.evritor.community.download.NewInvitationElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * "新建邀请"/"邀请详情"页面
 */
@Route(path = "/oplus/invite/NewInviteActivity")
public class NewInviteActivity extends BaseSwipBackAppCompatActivity implements
        HttpDownload.OnDownloadFinishedListener, ConfirmDialog.OnConfirmClickListener,
        AlipayUtils.OnAlipayListener, WheelDatePickerDialog.OnDateTimePickListener {

    /**
     * Runs element-based download tasks and reports back through onDownloadFinished; in this class
     * only the cancel request is started through it, and onDestroy calls clear on it.
     */
    private HttpDownload mHttpDownload;
    /**
     * Request description for creating an invitation: init gives it the token and user id, and
     * submit adds the form values and concierge extras before NewInvitation queues it.
     */
    private NewInvitationElement mNewInvitationElement;
    /**
     * Request description for invitation details, given only the token in init; onDownloadFinished
     * opens InviteDetailActivity when a result for its action carries code 000.
     */
    private InvitationDetailsElement mInvitationDetailsElement;
    /**
     * Parking status request; getParkingStatus sets the picked visit time on it before each send.
     */
    private GetParkingElement mGetParkingElement;
    private ConfirmDialog mConfirmDialog;
    /**
     * Chooses what onConfirmClick does with the shared dialog: 0 after a created invitation needs
     * payment, 1 after the user asks to cancel.
     */
    private int mConfirmType;
    private AlipayUtils mAlipayUtils;
    private CancelOrderElement mCancelOrderElement;
    /**
     * Submit button used when ConfigUtilsBean.PROJECT_FLAG is 4, in place of btn_save; checkFlag
     * always sets both to the same enabled state.
     */
    private Button btn_login_activity_login;

    /**
     * Visit time picker; init sets its minute step to 10, and picks come back through
     * onDateTimePick.
     */
    private WheelDatePickerDialog mDateTimeDialog;

    private Button btn_contacts, btn_save, btn_cancel, btn_pay;
    private EditText mGuestName, mGuestPhone, mCause;
    private RelativeLayout rtly_time, rtly_address, rtly_parking_add, rtly_special_phone, rtly_led_sreen_hint;
    private TextView tv_title, tv_time, tv_addr, tv_hint_parking, tv_hint_led_sreen;
    private LinearLayout lly_operate, ll_invite;
    private RelativeLayout id_concierge;
    private CheckBox btn_concierge, cb_invite;
    /**
     * Plate number returned by ParkingActivity as CARNUM, or the passed details' park value in the
     * detail view; starts empty and is sent only when concierge is on.
     */
    private String mCarNum = "";
    /**
     * Welcome text for the LED screen, returned by LEDScreenActivity as WELCOMES or taken from the
     * passed details' remark; submit requires it while mFlag[4] is set.
     */
    private String mWelcomes;
    /**
     * mConciergeChecked holds the concierge state apart from the checkbox, whose click handler may
     * uncheck it at once; mLock is true in the read-only detail view and is also set after a new
     * invitation asks for payment.
     */
    private boolean mConciergeChecked = false, mLock;

    /**
     * Request codes for startActivityForResult; the address row starts ChooseVisitAddrActivity
     * under REQUEST_FOR_TIME, and onActivityResult reads VISITADDR under that same code, so both
     * places must change together.
     */
    private static final int REQUEST_FOR_TIME = 1;
    private static final int REQUEST_FOR_PARK = 2;
    private static final int REQUEST_FOR_LEDS = 3;
    private static final int REQUEST_FOR_ADDR = 4;
    /**
     * Passed to the payment selector; onActivityResult checks this code for the
     * result_pay_complete extra, apart from the picker branches.
     */
    private static final int REQUEST_FOR_PAY = 6;
    /**
     * Visit address returned under REQUEST_FOR_TIME; submit refuses to send without it and takes
     * the unit, building and project ids and the unit name from it.
     */
    private RetVisitAddr.VisitAddrInfo mVisitAddrInfo;
    /**
     * Existing invitation passed as SUBDETAILS; init reads it without a null check when mLock is
     * true, and its presence with SUBSTATUS "1" shows the cancel and pay row.
     */
    private RetSubDetails.SubDetailsInfo mSubDetailsInfo;

    private PickContactUtil mPickContactUtil;
    /**
     * mId is the invitation id and mPayId and mPayPrice the payment for it; they come from the
     * passed details or from the create response and feed payOrder and the cancel request.
     * mPayName is set once in the constructor.
     */
    private String mId, mPayId, mPayName, mPayPrice, mStatus;

    /**
     * Area returned under REQUEST_FOR_ADDR with result code 10; its building name is shown in the
     * address row.
     */
    private RetArea.AreaInfo mAreaInfo;

    //	0: 姓名
    //	1: 电话
    //	2: 时间
    //	3: 地点
    //	4: 接待
    //	5: 车位
    //	6: 欢迎语
    //	7: 事由
    private boolean[] mFlag = new boolean[]{false, false, false, false, false, false, false, false};

    /**
     * Sets the payment title that payOrder later passes as both the name and the description
     * argument.
     */
    public NewInviteActivity() {
        mPayName = Utils.getString(R.string.concierge_service);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        // The extras must be read before initTitleBar and init, since both branch on mLock and
        // init reads mSubDetailsInfo.
        Intent intent = getIntent();
        mLock = intent.getBooleanExtra("LOCK", false);
        mStatus = intent.getStringExtra("SUBSTATUS");
        mSubDetailsInfo = (RetSubDetails.SubDetailsInfo) intent.getSerializableExtra("SUBDETAILS");
        initTitleBar();
        init();
    }

    public int getLayoutRes() {
        return R.layout.activity_new_invite;
    }

    @Override
    public void onCheckFinished(boolean isV8) {

    }

    /**
     * Sets the title and picks the submit button: the detail view hides both, PROJECT_FLAG 4 shows
     * btn_login_activity_login, any other value shows btn_save, and the shown one starts disabled
     * until checkFlag finds the form ready.
     */
    private void initTitleBar() {
        btn_login_activity_login = (Button) findViewById(R.id.btn_login_activity_login);
        tv_title = (TextView) findViewById(R.id.tv_title);

        Button btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // btn_save is looked up here rather than in initView, so initTitleBar must run before
        // init, whose watchers and results call checkFlag on it.
        btn_save = (Button) findViewById(R.id.btn_change_project);
        if (mLock) {
            tv_title.setText(Utils.getString(R.string.invited_detail));
            btn_save.setVisibility(View.INVISIBLE);
            btn_login_activity_login.setVisibility(View.INVISIBLE);
        } else {
            tv_title.setText(getResources().getString(R.string.title_invite_new));
            if (ConfigUtilsBean.PROJECT_FLAG != 4) {
                btn_save.setVisibility(View.VISIBLE);
                btn_login_activity_login.setVisibility(View.GONE);
                btn_save.setEnabled(false);
                btn_save.setText(getResources().getString(R.string.title_invite_save));
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit();
                    }
                });
            } else {
                btn_save.setVisibility(View.GONE);
                btn_login_activity_login.setEnabled(false);
                btn_login_activity_login.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up views, wires click handlers and builds the request helpers, then either fills and
     * locks the form from mSubDetailsInfo or clears it, attaches watchers and schedules the
     * keyboard.
     */
    private void init() {
        initView();
        setClickListener();

        mHttpDownload = new HttpDownload(this);
        mNewInvitationElement = new NewInvitationElement();
        mInvitationDetailsElement = new InvitationDetailsElement();
        mGetParkingElement = new GetParkingElement();
        mConfirmDialog = new ConfirmDialog(this);
        mConfirmDialog.setOnConfirmClickListener(this);
        mAlipayUtils = new AlipayUtils(this);
        mAlipayUtils.setOnAlipayListener(this);
        mCancelOrderElement = new CancelOrderElement();

        // Each request element gets the cached token up front; later calls add only the
        // per-request params.
        mNewInvitationElement.setFixedParams(CacheUtils.getToken(), CacheUtils.getUserId());
        mInvitationDetailsElement.setFixedParams(CacheUtils.getToken());
        mGetParkingElement.setFixedParams(CacheUtils.getToken());
        mCancelOrderElement.setFixedParams(CacheUtils.getToken());

        mDateTimeDialog = new WheelDatePickerDialog(this);
        mDateTimeDialog.setOnDateTimePickListener(this);
        mDateTimeDialog.setMinuteIncrease(10);

        mPickContactUtil = new PickContactUtil(this);

        // Detail view: fills the form from the passed invitation, shows the concierge rows and
        // hides their empty-value hints, then disables editing. The checkbox is set checked while
        // mConciergeChecked stays false; lockView makes the checkbox unclickable, so its listener
        // does not run here.
        if (mLock) {
            mGuestName.setText(mSubDetailsInfo.getGuest());
            mGuestPhone.setText(mSubDetailsInfo.getContactPhone());
            mCause.setText(mSubDetailsInfo.getDescription());
            tv_time.setText(mSubDetailsInfo.getSubscribeTime());
            tv_addr.setText(mSubDetailsInfo.getAddr());
            mCarNum = mSubDetailsInfo.getPark();
            mWelcomes = mSubDetailsInfo.getRemark();
            btn_concierge.setChecked(true);
            rtly_parking_add.setVisibility(View.VISIBLE);
            rtly_led_sreen_hint.setVisibility(View.VISIBLE);
            rtly_special_phone.setVisibility(View.VISIBLE);

            // These ids and the price are what payOrder and the cancel request from the operate
            // row use.
            mId = mSubDetailsInfo.getId();
            mPayId = mSubDetailsInfo.getActualId();
            mPayPrice = mSubDetailsInfo.getPrice();

            tv_hint_parking.setVisibility(View.GONE);
            tv_hint_led_sreen.setVisibility(View.GONE);

            lockView();
        } else {
            // Clearing the text before the watchers are added means no watcher fires for it, so
            // every mFlag entry stays false at start and the submit button stays disabled.
            mGuestName.setText("");
            mGuestPhone.setText("");
            mCause.setText("");
            tv_time.setText("");
            tv_addr.setText("");
            mGuestName.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Whitespace-only input counts as empty; each watcher re-runs checkFlag so the
                    // submit button follows every edit.
                    mFlag[0] = !s.toString().trim().equals("");
                    checkFlag();
                }
            });
            mGuestPhone.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only non-emptiness is tracked while typing; the phone number format is
                    // checked later in submit.
                    mFlag[1] = !s.toString().trim().equals("");
                    checkFlag();
                }
            });
            mCause.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The cause is index 7, which checkFlag requires together with indexes 0 to 3.
                    mFlag[7] = !s.toString().trim().equals("");
                    checkFlag();
                }
            });

            // Any message to mHandler focuses the name field and opens the keyboard after the 500
            // ms delay; onDestroy drops the message if the screen closes first.
            mHandler.sendEmptyMessageDelayed(1, 500);
        }

        // The cancel and pay row shows only for passed details with SUBSTATUS "1"; onConfirmClick
        // can show it later for a newly created invitation that needs payment.
        if (mSubDetailsInfo != null) {
            if ("1".equals(mStatus)) {
                lly_operate.setVisibility(View.VISIBLE);
            } else {
                lly_operate.setVisibility(View.GONE);
            }
        } else {
            lly_operate.setVisibility(View.GONE);
        }

        // A tap anywhere on the ll_invite row flips cb_invite, whose state submit sends as "1" or
        // "0".
        ll_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_invite.setChecked(!cb_invite.isChecked());
            }
        });
    }

    /**
     * Looks up the form views and shows either the concierge row or the ll_invite row by
     * PROJECT_FLAG: value 4 shows only ll_invite, any other value only the concierge row.
     */
    public void initView() {
        btn_contacts = (Button) findViewById(R.id.btn_contants);
        mGuestName = (EditText) findViewById(R.id.et_guest_name);
        mGuestPhone = (EditText) findViewById(R.id.et_guest_phone);
        mCause = (EditText) findViewById(R.id.et_cause);
        rtly_time = (RelativeLayout) findViewById(R.id.id_time);
        rtly_address = (RelativeLayout) findViewById(R.id.id_address);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_addr = (TextView) findViewById(R.id.tv_address);
        id_concierge = (RelativeLayout) findViewById(R.id.id_concierge);
        if (ConfigUtilsBean.PROJECT_FLAG != 4) {
            id_concierge.setVisibility(View.VISIBLE);
        } else {
            id_concierge.setVisibility(View.GONE);
        }

        ll_invite = (LinearLayout) findViewById(R.id.ll_invite);
        if (ConfigUtilsBean.PROJECT_FLAG != 4) {
            ll_invite.setVisibility(View.GONE);
        } else {
            ll_invite.setVisibility(View.VISIBLE);
        }

        cb_invite = (CheckBox) findViewById(R.id.cb_invite);

        btn_concierge = (CheckBox) findViewById(R.id.cb_concierge_switch);
        rtly_parking_add = (RelativeLayout) findViewById(R.id.id_reserved_parking);
        rtly_special_phone = (RelativeLayout) findViewById(R.id.id_special_service);
        rtly_led_sreen_hint = (RelativeLayout) findViewById(R.id.id_led_sreen);
        lly_operate = (LinearLayout) findViewById(R.id.id_operate);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        tv_hint_parking = (TextView) findViewById(R.id.tv_reserved_parking_hint);
        tv_hint_led_sreen = (TextView) findViewById(R.id.tv_led_sreen_hint);
    }

    /**
     * Makes the inputs and pickers inert for the detail view; the parking and LED rows stay
     * clickable and pass mLock on to their screens.
     */
    private void lockView() {
        btn_contacts.setClickable(false);
        mGuestName.setEnabled(false);
        mGuestPhone.setEnabled(false);
        mCause.setEnabled(false);
        rtly_time.setClickable(false);
        rtly_address.setClickable(false);
        btn_concierge.setClickable(false);
        tv_hint_parking.setVisibility(View.GONE);
        tv_hint_led_sreen.setVisibility(View.GONE);
    }

    private void setClickListener() {
        btn_contacts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isFastDoubleClick makes rapid repeated taps open the picker only once; the same
                // guard is used on the other picker rows.
                if (Utils.isFastDoubleClick()) return;
                mPickContactUtil.pickContact();
            }
        });

        rtly_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                mDateTimeDialog.show();
            }
        });

        rtly_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(NewInviteActivity.this, ChooseVisitAddrActivity.class);
                // Started under REQUEST_FOR_TIME; onActivityResult reads the VISITADDR extra for
                // that code.
                startActivityForResult(intent, REQUEST_FOR_TIME);
            }
        });

        btn_concierge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When concierge is already on, a tap turns it off directly. When it is off, the
                // checkbox is unchecked again at once and checkConcierge decides; only a "0"
                // parking reply turns it on, through setConciergeEnable(true).
                if (mConciergeChecked) {
                    setConciergeEnable(false);
                } else {
                    btn_concierge.setChecked(false);
                    checkConcierge();
                }
            }
        });

        rtly_parking_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(NewInviteActivity.this, ParkingActivity.class);
                // Passes the current plate and mLock; the chosen plate comes back in
                // onActivityResult as CARNUM with result code 1.
                intent.putExtra("CARNUM", mCarNum);
                intent.putExtra("LOCK", mLock);
                startActivityForResult(intent, REQUEST_FOR_PARK);
            }
        });

        rtly_special_phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        rtly_led_sreen_hint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(NewInviteActivity.this, LEDScreenActivity.class);
                // Passes the current welcome text and mLock; the edited text comes back in
                // onActivityResult as WELCOMES with result code 1.
                intent.putExtra("WELCOMES", mWelcomes);
                intent.putExtra("LOCK", mLock);
                startActivityForResult(intent, REQUEST_FOR_LEDS);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // cancelOrder only shows the confirm dialog; the cancel request is sent from
                // onConfirmClick when the user agrees.
                cancelOrder();
            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                payOrder();
            }
        });

        btn_login_activity_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same submit path as btn_save, for projects where PROJECT_FLAG is 4.
                submit();
            }
        });
    }

    /**
     * 设置是否显示 "智慧停车, LED大屏, 专属电话"
     */
    private void setConciergeEnable(boolean enable) {
        // Each branch acts only on a real change, so repeated calls do nothing. mFlag[4] follows
        // the state, so while it is set checkFlag also requires the welcome text in mFlag[6].
        if (enable) {
            if (!mConciergeChecked) {
                mConciergeChecked = true;
                btn_concierge.setChecked(true);
                rtly_parking_add.setVisibility(View.VISIBLE);
                rtly_led_sreen_hint.setVisibility(View.VISIBLE);
                rtly_special_phone.setVisibility(View.VISIBLE);
                mFlag[4] = true;
                checkFlag();
            }
        } else {
            if (mConciergeChecked) {
                mConciergeChecked = false;
                btn_concierge.setChecked(false);
                rtly_parking_add.setVisibility(View.GONE);
                rtly_led_sreen_hint.setVisibility(View.GONE);
                rtly_special_phone.setVisibility(View.GONE);
                mFlag[4] = false;
                checkFlag();
            }
        }
    }

    @Override
    public void onDownloadFinished(String action, int code, String result) {
        // Dispatches by comparing action with each element's action. A non-zero code or any server
        // code other than 000 ends in a failure toast; in the details and cancel branches, code
        // 10000 sends the user to login instead.
        Log.d("Download", "finished:" + action + "," + code + "," + result);
        // The loading dialog is dismissed first for every result, including an action that matches
        // no branch.
        dissmissLoadingDialog();
        if (mNewInvitationElement.getAction().equals(action)) {
            if (code == 0) {
                RetNewInvitation ret = mNewInvitationElement.getRet();
                if (ret.getCode().equals("000")) {
                    mId = ret.getId();
                    gotoInviteDetails();
                } else {
                    ToastUtil.shwoBottomToast(this, R.string.error_failed);
                }
            } else {
                ToastUtil.shwoBottomToast(this, R.string.error_failed);
            }
        } else if (mInvitationDetailsElement.getAction().equals(action)) {
            if (code == 0) {
                RetInvitationDetails ret = mInvitationDetailsElement.getRet();
                // Details success opens InviteDetailActivity with the returned info and closes
                // this screen; every other failure except 10000 also closes it.
                if (ret.getCode().equals("000")) {
                    Intent intent = new Intent(NewInviteActivity.this, InviteDetailActivity.class);
                    intent.putExtra("INVITATIONSTATUS", "1");
                    intent.putExtra("INVITATIONDETAILS", ret.getInfo());
                    startActivity(intent);
                    finish();
                } else {
                    if (ret.getCode().equals("10000")) {
                        ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                        Utils.loginTimeout(this);
                    } else {
                        ToastUtil.shwoBottomToast(this, R.string.error_failed);
                        finish();
                    }
                }
            } else {
                ToastUtil.shwoBottomToast(this, R.string.error_failed);
                finish();
            }
        } else if (mCancelOrderElement.getAction().equals(action)) {
            if (code == 0) {
                RetCancelOrder ret = mCancelOrderElement.getRet();
                if (ret.getCode().equals("000")) {
                    ToastUtil.shwoBottomToast(this, Utils.getString(R.string.delete_success));
                    // Result 100 is the same code set after creation and after a successful
                    // payment.
                    setResult(100);
                    finish();
                } else if (ret.getCode().equals("10000")) {
                    ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
                    Utils.loginTimeout(this);
                } else {
                    ToastUtil.shwoBottomToast(this, R.string.error_failed);
                }
            } else {
                ToastUtil.shwoBottomToast(this, R.string.error_failed);
            }
        }
    }

    @Override
    public void onDateTimePick(boolean isLegal, String date) {
        if (isLegal) {
            tv_time.setText(date);
            mFlag[2] = true;
            checkFlag();
            // A new time outside the concierge windows turns concierge off and shows the reason; a
            // time inside keeps it on without asking for parking again.
            if (mConciergeChecked) {
                String time = tv_time.getText().toString().trim();
                if (!isConciergeEnable(time)) {
                    setConciergeEnable(false);
                    showConciergeDialog();
                }
            }
        } else {
            tv_time.setText("");
            mFlag[2] = false;
            checkFlag();
            ToastUtil.shwoBottomToast(this, Utils.getString(R.string.earliest_time) + date);
            if (mConciergeChecked) {
                setConciergeEnable(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("CODE", "result:" + requestCode + "," + resultCode);
        // Pickers answer with result code 1, the area picker with 10; any other code, such as a
        // cancelled picker, leaves the state as it was. data is read without a null check in these
        // branches.
        if (requestCode == REQUEST_FOR_TIME && resultCode == 1) {
            mVisitAddrInfo = (RetVisitAddr.VisitAddrInfo) data.getSerializableExtra("VISITADDR");
            if (mVisitAddrInfo != null) {
                tv_addr.setText(mVisitAddrInfo.getUnitName());
                mFlag[3] = true;
            } else {
                mFlag[3] = false;
            }
            checkFlag();
        } else if (requestCode == REQUEST_FOR_PARK && resultCode == 1) {
            // An empty plate leaves mFlag[5] false and shows the hint; checkFlag never reads
            // mFlag[5], so parking alone never blocks submit.
            mCarNum = data.getStringExtra("CARNUM");
            if (mCarNum != null && !mCarNum.equals("")) {
                mFlag[5] = true;
                tv_hint_parking.setVisibility(View.GONE);
            } else {
                mFlag[5] = false;
                tv_hint_parking.setVisibility(View.VISIBLE);
            }
            checkFlag();
        } else if (requestCode == REQUEST_FOR_LEDS && resultCode == 1) {
            // Empty welcome text clears mFlag[6], which keeps submit disabled while concierge is
            // on.
            mWelcomes = data.getStringExtra("WELCOMES");
            if (mWelcomes != null && !mWelcomes.equals("")) {
                mFlag[6] = true;
                tv_hint_led_sreen.setVisibility(View.GONE);
            } else {
                mFlag[6] = false;
                tv_hint_led_sreen.setVisibility(View.VISIBLE);
            }
            checkFlag();
        } else if (requestCode == REQUEST_FOR_ADDR && resultCode == 10) {
            mAreaInfo = (RetArea.AreaInfo) data.getSerializableExtra("AREAINFO");
            if (mAreaInfo != null) {
                tv_addr.setText(mAreaInfo.getBuildName());
                mFlag[3] = true;
            } else {
                mFlag[3] = false;
            }
            checkFlag();
        } else if (mPickContactUtil.onActivityResult(requestCode, resultCode, data)) {
            mGuestName.setText(mPickContactUtil.getContactName());
            mGuestPhone.setText(mPickContactUtil.getContactPhone());
        }
        // Checked outside the chain above, so a payment result is read whatever branch ran; a
        // result without the extra is ignored.
        if (requestCode == REQUEST_FOR_PAY && data != null && data.hasExtra("result_pay_complete")) {
            boolean paySuccess = data.getBooleanExtra("result_pay_complete", false);
            checkPayResult(paySuccess);
        }
    }

    /**
     * Validates in order name, phone, cause, time, address, welcome text and earliest time,
     * showing a toast for the first failure and returning; it does not rely on checkFlag having
     * disabled the button.
     */
    public void submit() {
        String guestName = mGuestName.getText().toString().trim();
        if (guestName == null || guestName.equals("")) {
            ToastUtil.shwoBottomToast(this, R.string.hint_null_guest_name);
            return;
        }

        // Spaces inside the number are removed too, so "12 34 56" is checked and sent as "123456".
        String guestPhone = mGuestPhone.getText().toString().trim().replace(" ", "");
        if (guestPhone == null || guestPhone.equals("")) {
            ToastUtil.shwoBottomToast(this, R.string.invite_hint_guest_tel);
            return;
        }
        // The number passes if any of the three Utils patterns accepts it.
        if (!Utils.isMobileNO(guestPhone) && !Utils.isTelNO(guestPhone)
                && !Utils.isSpecTelNO(guestPhone)) {
            ToastUtil.shwoBottomToast(this, R.string.invite_hint_valid_tel);
            return;
        }
        String cause = mCause.getText().toString().trim();
        if (cause == null || cause.equals("")) {
            ToastUtil.shwoBottomToast(this, R.string.invite_hint_cause);
            return;
        }
        String visitTime = tv_time.getText().toString().trim();
        if (visitTime == null || visitTime.equals("")) {
            ToastUtil.shwoBottomToast(this, R.string.hint_null_visit_time);
            return;
        }
        if (mVisitAddrInfo == null) {
            ToastUtil.shwoBottomToast(this, R.string.hint_null_visit_addr);
            return;
        }
        // With concierge on, only the welcome text is required; an empty plate still passes.
        if (mFlag[4]) {
            if (mCarNum == null || mCarNum.equals("")) {
            }
            if (mWelcomes == null || mWelcomes.equals("")) {
                ToastUtil.shwoBottomToast(this, Utils.getString(R.string.please_enter_welcome_content));
                return;
            }
        }
        // Re-checks the picked time against the dialog's earliest allowed time, since the clock
        // keeps moving while the form is open.
        if (!mDateTimeDialog.checkDate()) {
            ToastUtil.shwoBottomToast(this, Utils.getString(R.string.earliest_time) + mDateTimeDialog.getLeastTime());
            return;
        }

        // The visitor fields and address ids come from the form, the host's name and phone from
        // the cached login info, and the last argument is cb_invite as "1" or "0".
        mNewInvitationElement.setParams(
                "邀请访客",
                guestName,
                guestPhone,
                "1",
                visitTime,
                mVisitAddrInfo == null ? "" : mVisitAddrInfo.getUnitId(),
                mVisitAddrInfo == null ? "" : mVisitAddrInfo.getBuildId(),
                mVisitAddrInfo == null ? "" : mVisitAddrInfo.getUnitName(),
                CacheUtils.getLoginInfo().getUserName(),
                CacheUtils.getLoginInfo().getTel(),
                mVisitAddrInfo == null ? "" : mVisitAddrInfo.getProjectId(),
                cause,
                cb_invite.isChecked() ? "1" : "0");

        // Concierge extras are added only when mConciergeChecked is set; the LED fields other than
        // the welcome text are sent empty.
        if (mConciergeChecked) {
            mNewInvitationElement.setExtraConcierge(true);
            mNewInvitationElement.setExtraParking(mCarNum);
            mNewInvitationElement.setExtraLed("", "", "", mWelcomes);
            mNewInvitationElement.setExtraLift();
        } else {
            mNewInvitationElement.setExtraConcierge(false);
        }
        NewInvitation();
    }

    /**
     * A time must be picked, it must fall in a concierge window, and only then is the server asked
     * whether parking is free.
     */
    private void checkConcierge() {
        String time = tv_time.getText().toString().trim();
        if (time == null || time.equals("")) {
            ToastUtil.shwoBottomToast(this, Utils.getString(R.string.invite_hint_time));
            return;
        }
        if (!isConciergeEnable(time)) {
            showConciergeDialog();
            return;
        }
        getParkingStatus(time);
    }

    private void showConciergeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Utils.getString(R.string.tips));
        builder.setMessage(Utils.getString(R.string.during_time_limit)
                + "\n" + Utils.getString(R.string.am_time)
                + "\n" + Utils.getString(R.string.pm_time));
        builder.setPositiveButton(Utils.getString(R.string.btn_i_konw), null);
        builder.show();
    }

    /**
     * 接待服务只在 9:30-11:00 和 14:00-16:30 之间可用
     */
    private boolean isConciergeEnable(String time) {
        if (time == null || time.equals("")) return false;
        int t = getTime(time);
        LogUtils.e("TIME", ":" + t);
        // t is the time as HHMM, and both ends of each window are inclusive: 10:40 gives 1040,
        // which is at least 930 and at most 1100, so true; 12:00 gives 1200, above 1100 and below
        // 1400, so false; 16:40 gives 1640, above 1630, so false.
        if (t >= 930 && (t <= 1100 || t >= 1400) && t <= 1630) return true;
        else return false;
    }

    private int getTime(String time) {
        // Reads the last five characters as HH:mm, so a value ending in "09:30" gives 930; a
        // string shorter than five characters or not numeric there gives 0, which
        // isConciergeEnable treats as outside every window.
        if (time == null || time.equals("")) return 0;
        try {
            String date = time.substring(time.length() - 5).replace(":", "");
            return Integer.parseInt(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The response body is a bare status string: "1" shows that parking is full, "0" turns
     * concierge on, and any other value only closes the loading dialog.
     */
    private void getParkingStatus(String time) {
        showLoadingDialog();
        mGetParkingElement.setParams(time);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetParkingElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String status) {
                dissmissLoadingDialog();
                if ("1".equals(status)) {
                    ToastUtil.shwoBottomToast(NewInviteActivity.this, Utils.getString(R.string.parking_is_full));
                } else if ("0".equals(status)) {
                    setConciergeEnable(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, NewInviteActivity.this);
                dissmissLoadingDialog();
            }
        }));
    }

    /**
     * Ready when name, phone, time and address (indexes 0 to 3) and cause (7) are set; with
     * concierge on (4) the welcome text (6) is needed too. For example, 0 to 3 and 7 true with 4
     * true and 6 false leaves both buttons disabled, and the same values with 4 false enable them.
     */
    private void checkFlag() {
        boolean isReady = true;
        for (int i = 0; i < 4; i++) {
            if (!mFlag[i]) {
                isReady = false;
                break;
            }
        }
        if (!mFlag[7]) {
            isReady = false;
        }
        if (isReady) {
            if (mFlag[4]) {
                if (mFlag[6]) {
                    btn_save.setEnabled(true);//按钮可用
                    btn_login_activity_login.setEnabled(true);
                } else {
                    btn_save.setEnabled(false);
                    btn_login_activity_login.setEnabled(false);
                }
            } else {
                btn_save.setEnabled(true);
                btn_login_activity_login.setEnabled(true);
            }
        } else {
            btn_save.setEnabled(false);
            btn_login_activity_login.setEnabled(false);
        }
    }

    /**
     * Sends the create request through the Volley queue rather than mHttpDownload, so its result
     * is handled in these listeners and not in onDownloadFinished.
     */
    private void NewInvitation() {
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mNewInvitationElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // The reply can arrive after the activity is destroyed; returning then keeps the
                // callbacks away from its views and dialogs.
                if (isDestroyed()) return;
                dissmissLoadingDialog();
                mNewInvitationElement.parseResponseStr(result);
                // Result 100 is set as soon as the invitation exists, before any payment.
                setResult(100);
                RetNewInvitation ret = mNewInvitationElement.getRet();
                // A non-empty pay id means payment is due: the ids and price are kept and the
                // confirm dialog shows the price, with onConfirmClick continuing as type 0;
                // without one the screen goes straight to details.
                if (ret.getPayId() != null && !ret.getPayId().equals("")) {
                    mId = ret.getId();
                    mPayId = ret.getPayId();
                    mPayPrice = ret.getPrice();
                    mConfirmType = 0;
                    mConfirmDialog.setConfirmInfo(getPayConfrimStr(mPayPrice));
                    mConfirmDialog.show();
                } else {
                    mId = ret.getId();
                    gotoInviteDetails();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (isDestroyed()) return;
                dissmissLoadingDialog();
                if (volleyError instanceof UnkonwStatusException) {
                    // Status 103 gets its own message about the visit time limit; other unknown
                    // statuses fall back to the generic failure text.
                    if ("103".equals(((UnkonwStatusException) volleyError).getCode())) {
                        ToastUtil.shwoBottomToast(NewInviteActivity.this, Utils.getString(R.string.limit_visit_time));
                    } else {
                        VolleyErrorHelper.handleError(volleyError, NewInviteActivity.this, getString(R.string.error_failed));
                    }
                } else {
                    VolleyErrorHelper.handleError(volleyError, NewInviteActivity.this);
                }
            }
        }));
    }

    /**
     * Opens details by mId and closes this screen; reached after a free invitation is created and
     * after a successful payment.
     */
    private void gotoInviteDetails() {
        Intent intent = new Intent(this, InviteDetailActivity.class);
        intent.putExtra("SUBID", mId);
        startActivity(intent);
        finish();
    }

    /**
     * Created without a looper argument, so it is bound to the thread that builds the activity,
     * the main thread; every message focuses the name field and opens the keyboard.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mGuestName.requestFocus();
            InputMethodManager imm = (InputMethodManager) mGuestName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mGuestName, 0);
        }
    };

    @Override
    public void onConfirmClick(boolean isOK) {
        if (mConfirmType == 0) {
            lockView();
            lly_operate.setVisibility(View.VISIBLE);
            tv_title.setText(Utils.getString(R.string.invited_detail));
            btn_save.setVisibility(View.INVISIBLE);
            btn_login_activity_login.setVisibility(View.INVISIBLE);
            mLock = true;
            if (isOK) {
                payOrder();
            }
        } else if (mConfirmType == 1) {
            if (isOK) {
                showLoadingDialog();
                mCancelOrderElement.setParams(mId);
                mHttpDownload.downloadTask(mCancelOrderElement);
            }
        }
    }

    @Override
    public void onPayFinished(int code, String info) {
        LogUtils.i("PAY", "onPayFinished:" + code + "," + info);
        // Only code 0 leads to details; other codes are just logged and the screen stays open.
        if (code == 0) {
            setResult(100);
            gotoInviteDetails();
        }
    }


    /**
     * mPayName fills both name arguments and the price is formatted to 2 decimals; the selector's
     * result returns to onActivityResult under REQUEST_FOR_PAY.
     */
    private void payOrder() {
        SelectPaymentMethodActivity.selectPaymentMethod(
                this,
                mPayName,
                mPayName,
                Utils.formatPrice(mPayPrice, 2),
                mPayId,
                mId,
                REQUEST_FOR_PAY
        );
    }

    /**
     * Only sets the dialog up; the request is sent from onConfirmClick as type 1 and answered in
     * onDownloadFinished.
     */
    private void cancelOrder() {
        mConfirmType = 1;
        mConfirmDialog.setConfirmInfo(Utils.getString(R.string.need_delete_subscribe));
        mConfirmDialog.show();
    }

    /**
     * Builds the confirm text as the cost label, the price formatted to 2 decimals, then the
     * tariff label.
     */
    private String getPayConfrimStr(String price) {
        return Utils.getString(R.string.concierge_service_cost)
                + Utils.formatPrice(price, 2)
                + Utils.getString(R.string.traiff_standrad);
    }

    @Override
    protected void onDestroy() {
        // mHttpDownload.clear runs before the base onDestroy, and pending mHandler messages, such
        // as the delayed keyboard one, are removed after it.
        mHttpDownload.clear();
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Matches onPayFinished for the payment screen's result: success sets 100 and opens details,
     * failure leaves the screen as it is.
     */
    private void checkPayResult(boolean paySuccess) {
        if (paySuccess) {
            setResult(100);
            gotoInviteDetails();
        }
    }
}
