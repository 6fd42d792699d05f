/*
 * Shows the user's pass code as a QR image, keeps it refreshed, reacts to door-opening results
 * pushed over a connection, and then returns to the home page. onCreate binds views, checks the
 * login state and then subscribes to GenerateCodeUtil for new pass codes and to CodeConnectUtil
 * for pushed messages. Each new code is encoded, drawn into a bitmap on a background task and
 * reported to the server; a drawn code starts the page's countdown while startTime is set. The
 * activities request and the push handler fill shared flags and description strings, which
 * showPassNotice turns into the visible notice panel. Every exit path goes through
 * gotoHomeActivity, which navigates at most once.
 */
package com.evritor.community.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.PassCodeActivitiesBean;
import com.evritor.community.data.PassCodePushModel;
import com.evritor.community.data.RetCertificate;
import com.evritor.community.dialog.NoPassJurisdictionDialog;
import com.evritor.community.download.PassCodeActivitiesElement;
import com.evritor.community.download.PassCodeJumpElement;
import com.evritor.community.download.QRInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.models.LoginModel;
import com.evritor.community.passphrase.CodeConnectUtil;
import com.evritor.community.passphrase.EncodeUtil;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.passphrase.PassCodeRefreshElement;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.SPUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.droidflakes.FlakeView;
import com.evritor.qrcode.EncodingHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.module.oplus.R;
import com.module.oplus.R2;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;

/**
 * Registers the activity with ARouter under this path, so other modules can open it without a
 * class reference.
 */
@Route(path = "/oplus/home/ShowPassCodeActivity")
public class ShowPassCodeActivity extends BaseNormalAppCompatActivity {
    private static final String TAG = "ShowPassCodeActivity";
    @Deprecated
    @BindView(R2.id.iv_finish)
    ImageView ivFinish;
    @Deprecated
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R2.id.iv_gif)
    ImageView ivGif;
    @BindView(R2.id.ll_container_pass_fail_notice)
    LinearLayout mLlContainerPassFailInfo;
    /**
     * Taken from ivGif's drawable in initData, started in onCreate, then stopped and nulled in
     * onDestroy.
     */
    private AnimationDrawable animationDrawable;
    private QRInfoElement mQrInfoElement;
    private RetCertificate.CertificateInfo mCertificateInfo;
    @BindView(R2.id.fl_qr_code_container)
    FrameLayout mFlQrCodeContainer;
    @BindView(R2.id.ll_container_countdown)
    LinearLayout mCountDownContainer;
    @BindView(R2.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R2.id.bottom_view)
    View bottomContainer;
    @Deprecated
    @BindView(R2.id.tv_definite_time)
    TextView tvDefiniteTime;
    /**
     * Created in initData; onDestroy disconnects it only when it reports being connected.
     */
    private WebSocketConnection mConnection;
    /**
     * Built in initData from the push server address, the fixed segment "/01/" and the cached
     * token.
     */
    private String soketUri;
    private NoPassJurisdictionDialog openFailDialog;

    /**
     * Gates creation of the close countdown in DrawPassCodeTask.onPostExecute. It is cleared after
     * the first timer starts and set again in onActivityResult, so the next drawn code starts a
     * fresh timer.
     */
    private boolean startTime = true;
    /**
     * Set in onPause and checked in onResume, so a new code is forced only when returning from a
     * pause, not on the first resume.
     */
    private boolean isStoped = false;
    /**
     * Removes itself first, so each registration handles at most one login change. On login it
     * draws a code from the current mPassCode, reopens the code connection and fetches activities.
     * An offline login re-registers to wait for the next change; any other state goes to login.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int loginStatus, int loginType, String errorMsg) {
            LoginModel.getInstance().removeLoginStatusChangedListener(this);
            if (LoginModel.getInstance().isLogin()) {
                String content = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, "A", CacheUtils.getAppVersion());
                LogUtils.e(TAG, mPassCode + "," + content);
                new DrawPassCodeTask().execute(content);
                // 重新连接WebSocket
                CodeConnectUtil.getInstance().closeConnection();
                CodeConnectUtil.getInstance().setCodeType(0);
                CodeConnectUtil.getInstance().openConnection();
                getThemeActivities();
            } else if (LoginModel.getInstance().isOfflineLogin()) {
                // Registration is renewed here because the listener removed itself at the top of
                // this callback.
                LoginModel.getInstance().addLoginStatusChangedListener(listener);
            } else {
                goLoginActivity();
            }
        }
    };
    @Deprecated
    private WebSocketHandler webSocketHandler;
    /**
     * Remaining seconds of the close countdown, rewritten on every tick; jumpToAnyWhere stores it
     * so a later countdown resumes from it.
     */
    private int countDownNumber = 0;//倒计时秒数
    private CountDownTimer closeActivityCountDownTimer;
    private FlakeView mFlakeView;
    private Gson mGson;
    private PassCodeActivitiesElement mPassCodeActivitiesElement;
    @BindView(R2.id.ll_container_activities)
    LinearLayout mLlContainerActivities;
    @BindView(R2.id.tv_activities)
    TextView mTvActivities;
    @BindView(R2.id.fl_ui_container)
    FrameLayout uiContainer;
    @BindView(R2.id.ll_state_view)
    LoadStateView mLoadStateView;
    private CountDownTimer webSocketTimeOutCountDownTimer;
    /**
     * Length of the connection timeout timer in seconds; initEvent turns 3 into a 3000 ms timer
     * with 1000 ms ticks.
     */
    private int webSocketTimeOutCount = 3;//长连接超时
    /**
     * The message code for the delayed exit. showPassNotice sends it, while onDestroy and the
     * activities click remove it.
     */
    private final int passAnimationTag = 100;
    /**
     * Set just before the home page is started, so later calls to gotoHomeActivity only log and
     * return.
     */
    private boolean alreadSartActivity = false;
    /**
     * When true, the delayed exit message is ignored, because close() or the countdown end has
     * already navigated.
     */
    private boolean isClickFinish = false;
    /**
     * Metadata from the activities response; jumpToAnyWhere parses it into the page to open.
     */
    private String jumpMeData = "";
    /**
     * Read from the launching intent and passed on unchanged to the home page.
     */
    private boolean showUpdateDialog = true;
    /**
     * Becomes false when the activities response reports an outdated pass code. While false,
     * tapping the code does not refresh it, and the fail panel becomes a link to the pass area.
     */
    private boolean havePassCode = true;
    @BindView(R2.id.ll_pass_notice)
    LinearLayout mLlPassNotice;
    @BindView(R2.id.iv_pass_code_out_date)
    ImageView mIvPassCodeOutDate;
    @BindView(R2.id.ll_container_pass_success_notice)
    RelativeLayout mLlContainerPassSuccessInfo;
    @BindView(R2.id.tv_pass_success_notice)
    TextView mTvPassSuccessNotice;
    private boolean haveActivities = false;
    private String activitiesDescription = "";
    @BindView(R2.id.tv_pass_fail_notice)
    TextView mTvPassFailNotice;
    private String passFailDescription = "";
    private String passSuccessDescription = "";
    private PassCodeJumpElement mPassCodeJumpElement;
    private PassCodeRefreshElement mPassCodeRefreshElement;
    private boolean closeConnectionBySelf = false;
    /**
     * Set by the first non-empty pushed message; the timeout timer's onFinish returns early when
     * it is true.
     */
    private boolean openWebSocketSuccess = false;
    /**
     * Passed as an intent extra to the home page; set when the user taps the activities panel.
     */
    private boolean jumpToGoodwelfare;
    /**
     * Passed as an intent extra to the home page; set when the user taps the fail panel while the
     * code is outdated.
     */
    private boolean jumpToMyPassArea;
    /**
     * Latest code delivered by GenerateCodeUtil; it is encoded into the QR content and sent by
     * refreshPassCode.
     */
    private String mPassCode;
    // 延迟结束页面并跳转主页
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == passAnimationTag && !isClickFinish) {
                if (haveActivities) {
                    stopRainAnimation();
                }
                if (closeActivityCountDownTimer != null) {
                    closeActivityCountDownTimer.cancel();
                }
                gotoHomeActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag value 4 selects the alternate layout. Both layouts must contain every id bound
        // below, because ButterKnife fails on a missing required view.
        if (ConfigUtilsBean.PROJECT_FLAG != 4) {
            setContentView(R.layout.activity_show_pass_code);
        } else {
            setContentView(R.layout.activity_show_pass_code_ehouse);
        }
        // Binding must come before initData, which reads the drawable of the bound ivGif.
        ButterKnife.bind(this);
        initData();
        initView();
        initAnimation();
        initEvent();
        // Stores 60 seconds, so the first countdown started by DrawPassCodeTask runs for 60
        // seconds.
        setActiveTime(60);
        LogUtils.i(TAG, "//初始化倒计时为60s");
        animationDrawable.start();
        // Loading and offline states wait for the listener, and a logged-in user fetches
        // activities at once. Any other state goes to login and returns before the code
        // subscription and connection are set up.
        if (LoginModel.getInstance().isLoading()) {
            LogUtils.e(TAG, "isLoading");
            LoginModel.getInstance().addLoginStatusChangedListener(listener);
        } else if (LoginModel.getInstance().isLogin()) {
            LogUtils.e(TAG, "isLogin");
            getThemeActivities();
        } else if (LoginModel.getInstance().isOfflineLogin()) {
            LogUtils.e(TAG, "isOfflineLogin");
            LoginModel.getInstance().addLoginStatusChangedListener(listener);
        } else {
            LogUtils.e(TAG, "isFailed");
            goLoginActivity();
            return;
        }
        // Each new code is encoded with the user id, "A" and the app version. It is then drawn off
        // the UI thread and reported to the server through refreshPassCode.
        GenerateCodeUtil.updatePassCode(new GenerateCodeUtil.PassCodeChangedListener() {
            @Override
            public void onPassCodeChanged(String passCode) {
                mPassCode = passCode;
                String content = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, "A", CacheUtils.getAppVersion());
                LogUtils.e(TAG, mPassCode + "," + content);
                new DrawPassCodeTask().execute(content);
                refreshPassCode();
            }
        });
        CodeConnectUtil.getInstance().setCodeType(0);
        CodeConnectUtil.getInstance().setCodeConnectListener(new CodeConnectUtil.CodeConnectListener() {
            @Override
            public void onFailed() {
                LogUtils.e(TAG, "onFailed");
                // A failure leads straight to a reconnect attempt, while a close leads to one only
                // when it did not come from this side.
                CodeConnectUtil.getInstance().tryReconnection();
            }

            @Override
            public void onClose(boolean isSelf) {
                LogUtils.e(TAG, "onClose:" + isSelf);
                if (!isSelf) {
                    CodeConnectUtil.getInstance().tryReconnection();
                }
            }

            @Override
            public void onTextMessage(String txt) {
                LogUtils.i(TAG, "<<<<<<收到推送>>>>>>,内容为:" + txt);
                try {
                    // Any non-empty message counts as proof that the connection works and cancels
                    // the timeout timer.
                    if (!TextUtils.isEmpty(txt)) {
                        openWebSocketSuccess = true;
                        webSocketTimeOutCountDownTimer.cancel();
                    }
                    mGson = new Gson();
                    // Gson yields null for an empty message, and getAct then throws. Such a
                    // message, or one that cannot be parsed, ends in the catch below and leaves
                    // the notice unchanged.
                    PassCodePushModel model = mGson.fromJson(txt, PassCodePushModel.class);
                    // "connect" rebuilds the greeting from the cached nickname and shows it with
                    // no animation and no delayed exit.
                    if (model.getAct().equals("connect")) {
                        if (TextUtils.isEmpty(CacheUtils.getLoginInfo().getNickName())) {
                            passSuccessDescription = "Hello";
                        } else {
                            passSuccessDescription = String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName());
                        }
                        showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false, true);
                    } else if (model.getAct().equals("openDoor")) {
                        // "000" vibrates and shows the server text with animation and a delayed
                        // exit. "001" and every other code force a new pass code and show the
                        // server text as a failure.
                        if (model.getCode().equals("000")) {//开门成功
                            LogUtils.i(TAG, "开门成功");
                            Utils.callVibrate(ShowPassCodeActivity.this);
                            passSuccessDescription = model.getDescribe();
                            showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, true, true, true);
                        } else if (model.getCode().equals("001")) {
                            LogUtils.i(TAG, "开门001,001：token无效");
                            GenerateCodeUtil.updateForce();
                            passFailDescription = model.getDescribe();
                            showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false, false);
                        } else {
                            LogUtils.i(TAG, "开门失败");
                            GenerateCodeUtil.updateForce();
                            passFailDescription = model.getDescribe();
                            showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        CodeConnectUtil.getInstance().openConnection();
    }

    /**
     * Queues the theme activities request. A response fills jumpMeData, the activities flag and
     * text, and the pass code flag and fail text, then refreshes the notice with no animation or
     * exit. Errors go to VolleyErrorHelper only, leaving the state and notice as they were.
     */
    private void getThemeActivities() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeActivitiesElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                LogUtils.i(TAG, "查询主题活动:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // Uses the Gson instance created in initData, so initData must run before
                        // this request is sent.
                        PassCodeActivitiesBean bean = mGson.fromJson(result, PassCodeActivitiesBean.class);
                        if (bean != null) {
                            jumpMeData = bean.getMetaData();
                            if (bean.existActivities()) {
                                haveActivities = true;
                                activitiesDescription = bean.getMsg();
                            } else {
                                activitiesDescription = "";
                                haveActivities = false;
                            }
                            // The same server message serves as the activities text and as the
                            // fail text when both conditions hold.
                            if (bean.passCodeOutDate()) {
                                havePassCode = false;
                                passFailDescription = bean.getMsg();
                            } else {
                                havePassCode = true;
                            }
                        } else {
                            // A null, malformed or empty response falls back to no activities, a
                            // valid pass code and an empty fail text.
                            activitiesDescription = "";
                            haveActivities = false;
                            havePassCode = true;
                            passFailDescription = "";
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        activitiesDescription = "";
                        haveActivities = false;
                        havePassCode = true;
                        passFailDescription = "";
                    }
                } else {
                    activitiesDescription = "";
                    haveActivities = false;
                    havePassCode = true;
                    passFailDescription = "";
                }
                showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false, true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, ShowPassCodeActivity.this);
            }
        }));
    }

    /**
     * isSuccess==true,显示通行成功信息
     */
    private void showPassNotice(boolean haveActivities,
                                String activitiesDescription,
                                boolean havePassCode,
                                String passFailDescription,
                                String passSuccessDescription,
                                boolean startAnimation,
                                boolean delayToExit,
                                boolean isSuccess) {
        // The parameters shadow the fields of the same names, so callers pass the fields in
        // explicitly. The activities panel takes priority and uses a 4000 ms exit. Otherwise a
        // valid code shows the success or fail panel and uses a 1000 ms exit, and an outdated code
        // shows the fail panel with no exit. For example, "000" with no activities and a valid
        // code shows success and goes home after 1 s.
        if (haveActivities) {
            ViewUtil.visiable(mLlContainerActivities);
            mTvActivities.setText(activitiesDescription);
            ViewUtil.gone(mLlContainerPassSuccessInfo);
            ViewUtil.gone(mLlContainerPassFailInfo);
            if (havePassCode) {
                ViewUtil.gone(mIvPassCodeOutDate);
            } else {
                ViewUtil.visiable(mIvPassCodeOutDate);
            }
            if (startAnimation) {
                startRainAnimation();
            }
            if (delayToExit) {
                mHandler.sendEmptyMessageDelayed(passAnimationTag, 4000);
            }
        } else if (havePassCode) {
            if (isSuccess) {
                ViewUtil.gone(mIvPassCodeOutDate);
                ViewUtil.gone(mLlContainerActivities);
                ViewUtil.visiable(mLlContainerPassSuccessInfo);
                ViewUtil.gone(mLlContainerPassFailInfo);
                mTvPassSuccessNotice.setText(passSuccessDescription);
            } else {
                ViewUtil.gone(mIvPassCodeOutDate);
                ViewUtil.gone(mLlContainerActivities);
                ViewUtil.gone(mLlContainerPassSuccessInfo);
                ViewUtil.visiable(mLlContainerPassFailInfo);
                mTvPassFailNotice.setText(passFailDescription);
            }
            if (delayToExit) {
                mHandler.sendEmptyMessageDelayed(passAnimationTag, 1000);
            }
        } else {
            ViewUtil.visiable(mIvPassCodeOutDate);
            ViewUtil.gone(mLlContainerActivities);
            ViewUtil.gone(mLlContainerPassSuccessInfo);
            ViewUtil.visiable(mLlContainerPassFailInfo);
            mTvPassFailNotice.setText(passFailDescription);
        }
    }
    @Deprecated
    private void opConnection() {
        // The timeout timer starts before connecting; a WebSocketException falls back to the
        // offline code.
        webSocketTimeOutCountDownTimer.start();
        LogUtils.i(TAG, "soketUri:" + soketUri);
        try {
            mConnection.connect(soketUri, webSocketHandler);
        } catch (WebSocketException e) {
            e.printStackTrace();
            showOfflineCode();
        }
    }

    /**
     * 初始化Data数据
     */
    private void initData() {
        // Builds the request elements reused for queuing and for cancelling by key in onDestroy,
        // and prepares the fail dialog with type "2".
        mQrInfoElement = new QRInfoElement();
        animationDrawable = (AnimationDrawable) ivGif.getDrawable();
        mConnection = new WebSocketConnection();
        soketUri = ConfigUtils.SERVER_PASS_CODE_PUSH + "/01/" + CacheUtils.getToken();
        openFailDialog = new NoPassJurisdictionDialog(this);
        openFailDialog.setType("2");
        // The stored default of true stays unless the launching intent carries this extra.
        if (getIntent().hasExtra("key_show_update_dialog")) {
            showUpdateDialog = getIntent().getBooleanExtra("key_show_update_dialog", true);
        }
        mPassCodeRefreshElement = new PassCodeRefreshElement();
        mPassCodeActivitiesElement = new PassCodeActivitiesElement();
        mPassCodeJumpElement = new PassCodeJumpElement();
        mGson = new Gson();
        // Greeting defaults to "Hello" when the cached nickname is empty, otherwise the formatted
        // string with the nickname.
        if (TextUtils.isEmpty(CacheUtils.getLoginInfo().getNickName())) {
            passSuccessDescription = "Hello";
        } else {
            passSuccessDescription = String.format(getString(R.string.tv_pass_code_user_notice),
                    CacheUtils.getLoginInfo().getNickName());
        }
    }

    /**
     * 初始化View数据
     */
    private void initView() {
        // The nickname is formatted even when empty; showPassNotice later replaces this text with
        // passSuccessDescription.
        mTvPassSuccessNotice.setText(String.format(getString(R.string.tv_pass_code_user_notice),
                CacheUtils.getLoginInfo().getNickName()));
    }

    private void startRainAnimation() {
        // Any previous flake view is removed first, so at most one is attached to uiContainer.
        // Construction or attach failures are only printed.
        if (mFlakeView != null) {
            uiContainer.removeView(mFlakeView);
            mFlakeView = null;
        }
        try {
            mFlakeView = new FlakeView(this);
            uiContainer.addView(mFlakeView);
            mFlakeView.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRainAnimation() {
        // onDestory runs before removal, and the null check on uiContainer covers calls made
        // during teardown.
        if (mFlakeView != null) {
            mFlakeView.onDestory();
            if (uiContainer != null) {
                uiContainer.removeView(mFlakeView);
            }
            mFlakeView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStoped) {
            GenerateCodeUtil.updateForce();
        }
        isStoped = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isStoped = true;
    }

    /**
     * 组合动画
     */
    private AnimatorSet getAnimatorSet(ImageView view, float startX, float endX, float startY,
                                       float endY, int duration) {
        AnimatorSet set = new AnimatorSet();
        // Both translations repeat forever (-1 is infinite) at linear speed and take their
        // duration from the set.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setInterpolator(new LinearInterpolator());

        ValueAnimator valueAnimator1 = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        valueAnimator1.setRepeatCount(-1);
        valueAnimator1.setInterpolator(new LinearInterpolator());

        set.playTogether(valueAnimator, valueAnimator1);
        set.setDuration(duration);
        return set;
    }

    /**
     * 网络错误的时候点击重新加载reload
     */
    @OnClick(R2.id.ll_state_view)
    public void reload() {
        if (mLoadStateView.isLoading()) {
            return;
        }
    }

    /**
     * 点击关闭按回调
     */
    @OnClick(R2.id.iv_finish)
    public void gotoHomeActivity() {
        // The close button, the back key, the delayed message, the countdown end and the fail
        // panel all reach this method. The double-click check and alreadSartActivity keep it from
        // navigating twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (alreadSartActivity) {
            LogUtils.i(TAG, "已经跳转过主页了");
            return;
        }
        // In shake mode with the saved shake preference on, the page only finishes and no home
        // page is started.
        if (ConfigUtilsBean.USE_SHARK_SHOW_PASSCODE && SPUtils.getPrefBoolean("is_shake_pass")) {
            finish();
        } else {
            LogUtils.i(TAG, "跳转主页");
            dimissDialog();
            alreadSartActivity = true;
            Intent intentMain = new Intent(ShowPassCodeActivity.this, HomeActivity.class);
            intentMain.putExtra("key_show_update_dialog", showUpdateDialog);
            intentMain.putExtra("key_jump_to_good_welfare", jumpToGoodwelfare);
            intentMain.putExtra("key_jump_to_my_pass_area", jumpToMyPassArea);
            // All other activities are closed before the home page starts, so this page and the
            // new home page are the only ones left.
            ActivityUtils.getInstance().exitAllExcept(this);
            startActivity(intentMain);
            finish();
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // A 3-second timer that logs the remaining whole seconds each second.
        webSocketTimeOutCountDownTimer = new CountDownTimer(webSocketTimeOutCount * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.d(TAG, "长连接超时剩余时间:" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                if (openWebSocketSuccess) {
                    return;
                }
            }
        };
        // The countdown and any pending delayed exit are cancelled so the page does not go home
        // while the jumped-to page is open. The welfare flag is passed on when home is reached later.
        mLlContainerActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeActivityCountDownTimer != null) {
                    closeActivityCountDownTimer.cancel();
                }
                mHandler.removeMessages(passAnimationTag);
                jumpToGoodwelfare = true;
                stopRainAnimation();
                jumpToAnyWhere();
            }
        });
        // Only acts when the pass code is outdated, and it sends the user home with the pass area
        // flag set.
        mLlContainerPassFailInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!havePassCode) {
                    jumpToMyPassArea = true;
                    stopRainAnimation();
                    gotoHomeActivity();
                }
            }
        });
    }

    private void jumpToAnyWhere() {
        // Opens the page described by jumpMeData, then stores the seconds left. With 42 seconds
        // left, 42 is saved, and the next timer started after onActivityResult runs for 42
        // seconds. A count of 0 is not saved, so the earlier stored value remains.
        ParserPushData.PushInfo jumpData = ParserPushData.parseData(jumpMeData);
        CommonJumpUtils.jumpToPage(this, jumpData);
        jumpData.print();
        setActiveTime(countDownNumber);
        LogUtils.i(TAG, "点击跳转倒计时:" + countDownNumber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the next drawn code start a new countdown from the stored seconds.
        startTime = true;
    }

    /**
     * 获取通行码信息
     */
    @Deprecated
    private void getPassCodeQrInfo() {
        // Shows the loading state and sends a request keyed by the token. On success it caches the
        // audit text and draws the code; on failure it shows the network-fail state and the bottom
        // bar.
        mLoadStateView.loading();
        mQrInfoElement.setFixedParams(CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<RetCertificate.CertificateInfo>(mQrInfoElement,
                RetCertificate.CertificateInfo.class, TAG, new Response.Listener<RetCertificate.CertificateInfo>() {
            @Override
            public void onResponse(RetCertificate.CertificateInfo info) {
                CacheUtils.getLoginInfo().setAuditDesc(info.getAuditDesc());
                mCertificateInfo = info;
                showPassCodeUI(true, mCertificateInfo);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, ShowPassCodeActivity.this);
                showPassCodeUI(false, mCertificateInfo);
                ViewUtil.visiable(bottomContainer);
            }
        }));
    }

    private void showPassCodeUI(boolean success, RetCertificate.CertificateInfo certificateInfo) {
        // Success shows the code number and draws its QR value; failure switches the state view to
        // the network-fail state.
        if (success) {
            tvCode.setText(certificateInfo.getQrNum());
            new DrawPassCodeTask().execute(certificateInfo.getQrVal());
        } else {
            mLoadStateView.loadNetWorkFail();
        }
    }

    private void showPassCodeUI(boolean success, PassCodePushModel model) {
        if (success) {
            tvCode.setText(model.getQrNum());
            tvDefiniteTime.setText("有效期至：" + model.getLoseTime());
            new DrawPassCodeTask().execute(model.getQrVal());
        } else {
            mLoadStateView.loadNetWorkFail();
        }
    }

    /**
     * Encodes one string into a QR bitmap 180 dp wide in the background, then shows it on the UI
     * thread. A null bitmap leaves the views as they were.
     */
    private class DrawPassCodeTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... params) {
            return EncodingHandler.createQRCode(params[0], Utils.getDip(180, ShowPassCodeActivity.this));
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            LogUtils.i(TAG, "重绘通行码" + startTime);
            if (result != null) {
                ivQrcode.setImageBitmap(result);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mFlQrCodeContainer);
                ViewUtil.visiable(mCountDownContainer);
                ViewUtil.visiable(ivQrcode);
                ViewUtil.visiable(bottomContainer);
                if (startTime) {
                    startTime = false;
                    // Reads the stored seconds, which fall back to 60 when none above zero is
                    // saved.
                    countDownNumber = getActiveTime();
                    tvCountDown.setText(countDownNumber + "'");
                    // For example, 60 seconds gives a 60000 ms timer ticking every 1000 ms. Each
                    // tick shows whole seconds rounded down, so 59999 ms shows 59.
                    closeActivityCountDownTimer = new CountDownTimer(countDownNumber * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvCountDown.setText((millisUntilFinished / 1000) + " '");
                            countDownNumber = (int) (millisUntilFinished / 1000);
                            LogUtils.i(TAG, "倒计时:" + countDownNumber);
                        }

                        @Override
                        public void onFinish() {
                            tvCountDown.setText("0'");
                            // Set before navigating, so a pending delayed exit message is ignored
                            // afterwards.
                            isClickFinish = true;
                            stopRainAnimation();
                            gotoHomeActivity();
                        }
                    };
                    closeActivityCountDownTimer.start();
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int KeyCode, KeyEvent event) {
        // Back is routed through gotoHomeActivity, and the key event is still passed on to super.
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            gotoHomeActivity();
        }
        return super.onKeyUp(KeyCode, event);
    }

    private void dimissDialog() {
        if (openFailDialog != null && openFailDialog.isShowing()) {
            openFailDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the login listener and tears down the code generator and connection. It then
        // removes the pending exit message and cancels requests by their element keys before
        // stopping the countdown and animation.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        GenerateCodeUtil.destroy();
        CodeConnectUtil.getInstance().close();
        mHandler.removeMessages(passAnimationTag);
        dimissDialog();
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mQrInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mPassCodeActivitiesElement);
        MyApplication.getInstance().cancelPendingRequests(mPassCodeRefreshElement);
        if (closeActivityCountDownTimer != null) {
            closeActivityCountDownTimer.cancel();
            closeActivityCountDownTimer = null;
        }
        if (mConnection.isConnected()) {
            closeConnectionBySelf = true;
            mConnection.disconnect();
            mConnection = null;
        }
        animationDrawable.stop();
        animationDrawable = null;
    }

    private void showOfflineCode() {
        // Index 1 of the stored offline code is shown as text and index 0 is drawn; a null result
        // leaves the view unchanged.
        String[] offlineCode = Utils.getPassCode(ShowPassCodeActivity.this);
        if (offlineCode != null) {
            tvCode.setText(offlineCode[1]);
            tvDefiniteTime.setText("");
            new DrawPassCodeTask().execute(offlineCode[0]);
        }
    }

    @OnClick(R2.id.iv_close)
    public void close() {
        // Marks the exit as user-driven, so the delayed exit message no longer navigates.
        isClickFinish = true;
        stopRainAnimation();
        gotoHomeActivity();
    }

    /**
     * False marks the next refresh as user-triggered. refreshPassCode reads it and resets it to
     * true, so only the refresh right after a tap shows a toast.
     */
    private boolean isAuto = true;

    /**
     * 刷新通行码
     */
    @OnClick(R2.id.iv_refresh)
    public void refresh() {
        isAuto = false;
        // Forcing an update leads to onPassCodeChanged, which redraws the code and calls
        // refreshPassCode.
        GenerateCodeUtil.updateForce();
    }

    @OnClick(R2.id.fl_qr_code_container)
    public void clickCodeRefresh() {
        // Ignored on a fast repeat tap or while the pass code is outdated.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (!havePassCode) {
            return;
        }
        isAuto = false;
        GenerateCodeUtil.updateForce();
    }

    public static boolean saveActiveTime(Context context, int time) {
        // Stores the seconds under "TIME" in the private "ActiveTime" preferences; commit writes
        // synchronously and returns whether it succeeded.
        SharedPreferences share = context.getSharedPreferences("ActiveTime", MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();//取得编辑器
        editor.putInt("TIME", time);
        return editor.commit();
    }

    /**
     * Returns 0 when nothing has been stored yet.
     */
    public static int loadActiveTime(Context context) {
        int time = 0;
        SharedPreferences share = context.getSharedPreferences("ActiveTime", MODE_PRIVATE);
        time = share.getInt("TIME", 0);
        return time;
    }

    private int getActiveTime() {
        countDownNumber = loadActiveTime(this);
        // Zero or negative stored values fall back to 60 seconds.
        if (countDownNumber <= 0) {
            countDownNumber = 60;
        }
        return countDownNumber;
    }

    private void setActiveTime(int time) {
        // The field is always updated, but only positive values are stored, so 0 keeps the
        // previously stored time.
        countDownNumber = time;
        if (countDownNumber > 0) {
            saveActiveTime(this, time);
        }
    }

    private void initAnimation() {
    }

    /**
     * 刷新通行码
     */
    private void refreshPassCode() {
        // The flag is captured and reset before the request, so later automatic refreshes stay
        // silent.
        final boolean auto = isAuto;
        isAuto = true;
        mPassCodeRefreshElement.setParams(mPassCode);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeRefreshElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mPassCodeRefreshElement.parseResponse(response);
                if (!auto) {
                    ToastUtil.shwoCenterToast(ShowPassCodeActivity.this, "刷新成功");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, ShowPassCodeActivity.this);
            }
        }));
    }

    private void goLoginActivity() {
        // A fast repeat call is ignored. Otherwise it opens the login or guide page with a flag
        // marking that it came after a failed login, then finishes this page.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Postcard postcard = IndividuationUtil.getLoginOrGuideIntent(this, false, true);
        postcard.withBoolean("key_login_fail_from_main", true);
        postcard.navigation();
        finish();
    }
}
