/*
 * Shows the signed-in user's pass code as a QR image and reacts to door-open pushes that arrive
 * over a persistent connection. onCreate checks the login state: if logged in it loads theme
 * activities, if loading or offline it waits on a login listener, and otherwise it goes to login
 * and returns before any code or connection setup. Each new code from the generator is encoded,
 * drawn off the main thread by DrawPassCodeTask, then reported to the server by refreshPassCode.
 * showPassNotice turns the shared flags and descriptions into the notice area and mNoticeType,
 * which the notice click handler later reads. Every exit to the home screen goes through
 * gotoHomeActivity, which is latched so it runs once.
 */
package com.evritor.community.supero;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.PassCodeActivitiesBean;
import com.evritor.community.data.PassCodePushModel;
import com.evritor.community.dialog.NoPassJurisdictionDialog;
import com.evritor.community.download.PassCodeActivitiesElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.models.LoginModel;
import com.evritor.community.passphrase.CodeConnectUtil;
import com.evritor.community.passphrase.EncodeUtil;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.passphrase.PassCodeRefreshElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.droidflakes.FlakeView;
import com.evritor.qrcode.EncodingHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.module.oplus.R;

public class PassCodeActivity extends BaseNormalAppCompatActivity {
    /**
     * Shared parser for push messages and activity responses; created in initData, so initData
     * must run before any JSON can arrive.
     */
    private Gson mGson;
    private static final String TAG = "PassCodeActivity";
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ui_container)
    FrameLayout uiContainer;
    @BindView(R.id.v_notice)
    View vNotice;
    @BindView(R.id.v_count_down)
    View vCountDown;
    @BindView(R.id.iv_pass_code_out_date)
    ImageView ivPassCodeOutDate;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    /**
     * Latest code from the generator callback; it stays null until the first onPassCodeChanged,
     * yet the login listener encodes it as it is.
     */
    private String mPassCode;
    /**
     * Latch so startCountDown builds its timer at most once per instance.
     */
    private boolean startTime = true;
    private Handler mHandler;
    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause forces a fresh
     * code; the first resume does not.
     */
    private boolean isStoped = false;
    /**
     * Zero means unknown; getActiveTime then falls back to the saved value and then to 60 seconds.
     */
    private int countDownNumber = 0;//动态码活跃倒计时
    /**
     * Message `what` for the delayed auto-exit to home; onDestroy removes pending ones so none
     * fires after teardown.
     */
    private final int passAnimationTag = 100;
    /**
     * Set just before HomeActivity is started, so the timer, the delayed message and the clicks
     * can't start it twice.
     */
    private boolean alreadSartActivity = false;
    /**
     * Once true, the delayed auto-exit message is ignored; the exit button and the countdown
     * finish set it because they navigate themselves.
     */
    private boolean isClickFinish = false;
    //是否显示升级弹框
    private boolean showUpdateDialog = true;

    /**
     * False when the server reports the pass as expired; it selects notice type 4 and blocks
     * refresh by tapping the QR image.
     */
    private boolean havePassCode = true;
    /**
     * True when the server reports an active theme activity; it makes showPassNotice use type 1,
     * and the auto-exit handler stops the rain animation only when it is set.
     */
    private boolean haveActivities = false;
    private String activitiesDescription = "";
    private String passFailDescription = "";
    private String passSuccessDescription = "";
    private LoginModel.LoginStatusChangedListener listener;
    private boolean jumpToGoodwelfare;//跳到福利
    private boolean jumpToMyPassArea;//跳到通行证
    /**
     * Set only in showPassNotice and read by the notice click listener; types 2 and 3 have no
     * click action.
     */
    private int mNoticeType = 0;//1活动类型，2用户开门成功，3用户开门失败,4通行证超过有效期
    /**
     * Created only when the countdown view is shown, so it is null otherwise; every use checks for
     * null first.
     */
    private CountDownTimer closeActivityCountDownTimer;
    private AnimationDrawable animationDrawable;
    //是否显示倒计时
    private boolean showCountDownView = false;
    private PassCodeActivitiesElement mPassCodeActivitiesElement;
    private PassCodeRefreshElement mPassCodeRefreshElement;

    /**
     * False marks the next server refresh as user-triggered so a success toast appears;
     * refreshPassCode resets it to true after reading it.
     */
    private boolean isAuto = true;
    /**
     * Rain overlay added to uiContainer while a success notice for an activity is shown; null when
     * no overlay is present.
     */
    private FlakeView mFlakeView;
    /**
     * Dismissed before leaving for home and in onDestroy.
     */
    private NoPassJurisdictionDialog openFailDialog;

    /**
     * initData must run before initView because initView reads showCountDownView and the Gson
     * instance; initAnimation needs the ButterKnife-bound ivGif.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        initAnimation();
        // While login is loading or offline, the listener waits for a final state; only a full
        // login loads activities at once.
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
            // Returning here skips code generation and the push connection entirely for a
            // logged-out user.
            return;
        }
        // The listener is called for each new code; it encodes and draws the code, then reports it
        // to the server.
        GenerateCodeUtil.updatePassCode(new GenerateCodeUtil.PassCodeChangedListener() {
            @Override
            public void onPassCodeChanged(String result) {
                mPassCode = result;
                // The type letter is "A" in countdown mode and "B" in permanent mode, matching the
                // 0/1 code type set on the connection below.
                String str = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, showCountDownView ? "A" : "B", CacheUtils.getAppVersion());
                LogUtils.e(TAG, mPassCode + "," + str);
                // A new task is needed for each code because an AsyncTask instance can be executed
                // only once.
                new DrawPassCodeTask().execute(str);
                refreshPassCode();
            }
        });
        // The type and the listener are set before openConnection so the connection opens with
        // both in place.
        CodeConnectUtil.getInstance().setCodeType(showCountDownView ? 0 : 1);//0：倒计时类型；1：永久类型
        CodeConnectUtil.getInstance().setCodeConnectListener(new CodeConnectUtil.CodeConnectListener() {
            @Override
            public void onFailed() {
                // Any failure triggers a reconnect attempt.
                LogUtils.e(TAG, "onFailed");
                CodeConnectUtil.getInstance().tryReconnection();
            }

            @Override
            public void onClose(boolean showToast) {
                LogUtils.e(TAG, "onClose:" + showToast);
                // A close with showToast false is retried; a close with showToast true leaves the
                // connection closed.
                if (!showToast) {
                    CodeConnectUtil.getInstance().tryReconnection();
                }
            }

            @Override
            public void onTextMessage(String response) {//收到推送
                LogUtils.i(TAG, "<<<<<<收到推送>>>>>>,内容为:" + response);
                try {
                    TextUtils.isEmpty(response);
                    PassCodePushModel passCodePushModel = mGson.fromJson(response, PassCodePushModel.class);
                    if (passCodePushModel.getAct().equals("connect")) {
                        // The countdown timer was already built in initView, so this value takes
                        // effect on a later launch, through the saved preference.
                        setActiveTime(passCodePushModel.getActiveTime());
                        passSuccessDescription = String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName());
                        showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false, true);
                    } else if (passCodePushModel.getAct().equals("openDoor")) {
                        if (passCodePushModel.getCode().equals("000")) { //成功开门
                            Utils.callVibrate(PassCodeActivity.this);
                            passSuccessDescription = passCodePushModel.getDescribe();
                            // startCount and startTimerTask are both true only here, so rain and
                            // the auto-exit to home follow a successful opening.
                            showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, true, true, true);
                        } else if (passCodePushModel.getCode().equals("001")) {
                            // "001" and all other failure codes are handled the same way: a forced
                            // new code plus the failure notice.
                            GenerateCodeUtil.updateForce();
                            passFailDescription = passCodePushModel.getDescribe();
                            showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false, false);
                        } else {
                            LogUtils.i(TAG, "开门失败");
                            GenerateCodeUtil.updateForce();
                            passFailDescription = passCodePushModel.getDescribe();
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

    private void initData() {
        // Countdown mode is the default when the extra is absent; the update-dialog flag keeps its
        // default true unless the extra is present.
        showCountDownView = getIntent().getBooleanExtra("key_show_passcode_countdown", true);
        if (getIntent().hasExtra("key_show_update_dialog")) {
            showUpdateDialog = getIntent().getBooleanExtra("key_show_update_dialog", true);
        }
        mPassCodeRefreshElement = new PassCodeRefreshElement();
        mPassCodeActivitiesElement = new PassCodeActivitiesElement();
        mGson = new Gson();
        // The greeting is built from the cached nickname, so the login info must already be cached
        // when the screen opens.
        passSuccessDescription = String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName());
        // The listener removes itself first and re-registers only when still offline; a full login
        // redraws the code, reopens the connection, and loads activities.
        listener = new LoginModel.LoginStatusChangedListener() {
            @Override
            public void onLoginStatusChanged(int loadState, int resultCode, String errorMessage) {
                LoginModel.getInstance().removeLoginStatusChangedListener(listener);
                if (LoginModel.getInstance().isLogin()) {
                    String str = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, showCountDownView ? "A" : "B", CacheUtils.getAppVersion());
                    LogUtils.e(TAG, mPassCode + "," + str);
                    new DrawPassCodeTask().execute(str);
                    // Closing before opening re-applies the code type on a fresh connection after
                    // login completes.
                    CodeConnectUtil.getInstance().closeConnection();
                    CodeConnectUtil.getInstance().setCodeType(showCountDownView ? 0 : 1);//0：倒计时类型；1：永久类型
                    CodeConnectUtil.getInstance().openConnection();
                    getThemeActivities();
                } else if (LoginModel.getInstance().isOfflineLogin()) {
                    LoginModel.getInstance().addLoginStatusChangedListener(listener);
                } else {
                    goLoginActivity();
                }
            }
        };

        // A Handler built with no arguments binds to the looper of the thread running onCreate,
        // the main thread, so handleMessage may touch views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A pending auto-exit is dropped when the user or the countdown already started
                // leaving.
                if (msg.what == passAnimationTag && !isClickFinish) {
                    if (haveActivities)
                        stopRainAnimation();
                    if (closeActivityCountDownTimer != null) {
                        closeActivityCountDownTimer.cancel();
                    }
                    gotoHomeActivity();
                }
            }
        };
    }

    private void initView() {
        openFailDialog = new NoPassJurisdictionDialog(this);
        openFailDialog.setType("2");

        ivNotice.setImageResource(R.drawable.pic_smile);
        tvNotice.setText(String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName()));
        // Countdown mode hides the back button and starts the exit timer; permanent mode shows the
        // back button and no timer.
        if (showCountDownView) {
            ViewUtil.gone(btnBack);
            ViewUtil.visiable(vCountDown);
            startCountDown();
        } else {
            ViewUtil.visiable(btnBack);
            ViewUtil.gone(vCountDown);
        }

    }

    private void initEvent() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fast-double-click guard stops one tap from firing twice.
                if (Utils.isFastDoubleClick()) return;

                //1活动类型，2用户开门成功，3用户开门失败,4通行证超过有效期
                if (mNoticeType == 1) {
                    if (closeActivityCountDownTimer != null) {
                        closeActivityCountDownTimer.cancel();
                    }
                    jumpToGoodwelfare = true;
                    stopRainAnimation();
                    gotoHomeActivity();
                } else if (mNoticeType == 4) {
                    // Type 4 is set only when the pass has expired, and this check repeats that
                    // before setting the jump flag.
                    if (!havePassCode) {//通行证超过有效期，跳转到通行证首页
                        jumpToMyPassArea = true;
                        stopRainAnimation();
                        gotoHomeActivity();
                    }
                }
            }
        });
    }

    private void initAnimation() {
        // The cast needs the layout to give ivGif an AnimationDrawable; it runs before the login
        // check, so onDestroy can always stop it.
        animationDrawable = (AnimationDrawable) ivGif.getDrawable();
        animationDrawable.start();
    }


    /**
     * 获取主题活动
     */
    private void getThemeActivities() {
        // The request is tagged with mPassCodeActivitiesElement so onDestroy can cancel it. An
        // empty body, a null bean or bad JSON all reset to defaults: no activity and a valid pass.
        // The same getMsg text feeds both descriptions, so when an activity exists and the pass is
        // expired, type 1 shows that text with the out-of-date icon visible. The notice is drawn
        // without rain or auto-exit.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeActivitiesElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, "查询主题活动:" + response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                PassCodeActivitiesBean passCodeActivitiesBean = mGson.fromJson(response, PassCodeActivitiesBean.class);
                                if (passCodeActivitiesBean != null) {
                                    if (passCodeActivitiesBean.existActivities()) {
                                        haveActivities = true;
                                        activitiesDescription = passCodeActivitiesBean.getMsg();
                                    } else {
                                        activitiesDescription = "";
                                        haveActivities = false;
                                    }

                                    if (passCodeActivitiesBean.passCodeOutDate()) {
                                        havePassCode = false;
                                        passFailDescription = passCodeActivitiesBean.getMsg();
                                    } else {
                                        havePassCode = true;
                                    }
                                } else {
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
                // On a network error the flags and the notice are left unchanged.
                VolleyErrorHelper.handleError(volleyError, PassCodeActivity.this);
            }
        }));
    }

    /**
     * The parameters shadow the fields of the same name, and callers pass those fields. An
     * activity gives type 1 with a 4000 ms auto-exit; no activity with a valid pass gives type 2
     * or 3, chosen by scessDescription, with a 1000 ms auto-exit; an expired pass without an
     * activity gives type 4 and no auto-exit. For example, a failed open push with no activity and
     * a valid pass shows type 3 with the failure text and schedules nothing.
     */
    private void showPassNotice(boolean haveActivities, String activitiesDescription, boolean havePassCode, String passFailDescription, String passSuccessDescription, boolean startCount, boolean startTimerTask, boolean scessDescription) {
        if (haveActivities) {
            mNoticeType = 1;
            ivNotice.setImageResource(R.drawable.pic_heart);
            tvNotice.setText(activitiesDescription);
            if (havePassCode) {
                ViewUtil.gone(ivPassCodeOutDate);
            } else {
                ViewUtil.visiable(ivPassCodeOutDate);
            }
            if (startCount)
                startRainAnimation();
            if (startTimerTask)
                mHandler.sendEmptyMessageDelayed(passAnimationTag, 4000);
        } else {
            if (havePassCode) {
                if (scessDescription) {
                    mNoticeType = 2;
                    ivNotice.setImageResource(R.drawable.pic_smile);
                    tvNotice.setText(passSuccessDescription);
                } else {
                    mNoticeType = 3;
                    ivNotice.setImageResource(R.drawable.pic_smile);
                    tvNotice.setText(passFailDescription);
                }
                if (startTimerTask)
                    mHandler.sendEmptyMessageDelayed(passAnimationTag, 1000);
            } else {
                ViewUtil.visiable(ivPassCodeOutDate);
                mNoticeType = 4;
                ivNotice.setImageResource(R.drawable.pic_caveat);
                tvNotice.setText(passFailDescription);
            }
        }
    }


    /**
     * 开始动画
     */
    private void startRainAnimation() {
        // Any earlier overlay is removed first so repeated success pushes don't stack flake views.
        if (mFlakeView != null) {
            uiContainer.removeView(mFlakeView);
            mFlakeView = null;
        }
        // If creating or attaching the overlay throws, the error is logged and the screen goes on
        // without rain.
        try {
            mFlakeView = new FlakeView(this);
            uiContainer.addView(mFlakeView);
            mFlakeView.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止动画
     */
    private void stopRainAnimation() {
        if (mFlakeView != null) {
            // uiContainer is checked because the overlay may be stopped after views are unbound.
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
        // Forcing an update after a pause replaces the code that was visible while the screen was
        // away.
        if (isStoped)
            GenerateCodeUtil.updateForce();
        isStoped = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isStoped = true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In countdown mode Back goes to home; in permanent mode it only closes this screen.
            if (showCountDownView) {
                gotoHomeActivity();
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void dimissDialog() {
        // The dialog is dismissed only while it is showing.
        if (openFailDialog != null && openFailDialog.isShowing()) {
            openFailDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown unregisters the listener, stops the generator and the connection, and drops
        // pending auto-exit messages before the requests tagged by both elements are cancelled.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        GenerateCodeUtil.destroy();
        CodeConnectUtil.getInstance().close();
        mHandler.removeMessages(passAnimationTag);
        dimissDialog();
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mPassCodeActivitiesElement);
        MyApplication.getInstance().cancelPendingRequests(mPassCodeRefreshElement);
        // The timer is cancelled so onFinish can't navigate after destroy.
        if (closeActivityCountDownTimer != null) {
            closeActivityCountDownTimer.cancel();
            closeActivityCountDownTimer = null;
        }
        animationDrawable.stop();
        animationDrawable = null;
    }

    @OnClick(R.id.iv_exit)
    public void close() {
        // isClickFinish is set before navigation so a queued auto-exit message is ignored.
        isClickFinish = true;
        stopRainAnimation();
        gotoHomeActivity();
    }

    @OnClick(R.id.iv_refresh_img_ok)
    public void refresh() {
        // If the generator then reports a new code, refreshPassCode sees isAuto false and shows
        // the success toast.
        isAuto = false;
        GenerateCodeUtil.updateForce();
    }

    @OnClick(R.id.iv_qr_code)
    public void clickCodeRefresh() {
        if (Utils.isFastDoubleClick()) return;
        // Tapping the QR image does nothing while the pass is expired.
        if (!havePassCode) return;
        isAuto = false;
        GenerateCodeUtil.updateForce();
    }

    private class DrawPassCodeTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            // The QR image is 220 dp square, converted to pixels for this screen.
            return EncodingHandler.createQRCode(strings[0], Utils.getDip(220, PassCodeActivity.this));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap leaves the previous QR image in place.
            if (bitmap != null) {
                ivQrCode.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * commit writes synchronously and returns whether the write succeeded; the value lives under
     * key "TIME" in the "ActiveTime" preferences.
     */
    public static boolean saveActiveTime(Context cxt, int time) {
        SharedPreferences settings = cxt.getSharedPreferences("ActiveTime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("TIME", time);
        return editor.commit();
    }

    /**
     * Returns 0 when nothing has been saved, which getActiveTime treats as unknown.
     */
    public static int loadActiveTime(Context cxt) {
        SharedPreferences settings = cxt.getSharedPreferences("ActiveTime", Context.MODE_PRIVATE);
        return settings.getInt("TIME", 0);
    }

    /**
     * Fallback chain: the field first, then the saved value, then 60; for example, a field of 0
     * and a saved value of 0 yield 60 seconds.
     */
    private int getActiveTime() {
        if (countDownNumber <= 0)
            countDownNumber = loadActiveTime(this);
        if (countDownNumber <= 0)
            countDownNumber = 60;
        return countDownNumber;
    }

    /**
     * Only positive times are saved; setActiveTime(0) zeroes the field, so the next getActiveTime
     * reloads the saved value.
     */
    private void setActiveTime(int time) {
        countDownNumber = time;
        if (time > 0)
            saveActiveTime(this, time);
    }

    private void refreshPassCode() {
        // The flag is read and reset at once, so only the first refresh after a manual action
        // counts as manual.
        final boolean auto = isAuto;
        isAuto = true;
        mPassCodeRefreshElement.setParams(mPassCode);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeRefreshElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mPassCodeRefreshElement.parseResponse(response);
                        // The toast is shown only for user-triggered refreshes, and only after the
                        // server answers.
                        if (!auto) {
                            ToastUtil.shwoCenterToast(PassCodeActivity.this, "刷新成功");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        VolleyErrorHelper.handleError(volleyError, PassCodeActivity.this);
                    }
                }));
    }

    /**
     * 跳转到登录页面
     */
    private void goLoginActivity() {
        // Builds the login or guide route with the login-failed flag, then finishes this screen.
        if (Utils.isFastDoubleClick())
            return;
        Postcard goLogin = IndividuationUtil.getLoginOrGuideIntent(this, false, true);
        goLogin.withBoolean("key_login_fail_from_main", true);
        goLogin.navigation();
        finish();
    }

    /**
     * 跳转到首页
     */
    private void gotoHomeActivity() {
        // Besides the double-click guard, the latch keeps later triggers from starting home again.
        // The jump flags set by the notice click reach HomeActivity as extras. Other activities
        // are closed except this one, which finishes after starting home.
        if (Utils.isFastDoubleClick()) return;
        if (alreadSartActivity) return;
        dimissDialog();
        alreadSartActivity = true;
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        intent.putExtra("key_jump_to_good_welfare", jumpToGoodwelfare);
        intent.putExtra("key_jump_to_my_pass_area", jumpToMyPassArea);
        ActivityUtils.getInstance().exitAllExcept(this);
        startActivity(intent);
        finish();
    }

    private void startCountDown() {
        if (startTime) {
            startTime = false;
            countDownNumber = getActiveTime();
            tvCountDown.setText(countDownNumber + "'");
            // The duration is the active time in seconds times 1000, ticking every second; for 30
            // the label starts at "30'", and each tick shows whole seconds through integer
            // division, so 29500 ms shows "29 '".
            closeActivityCountDownTimer = new CountDownTimer(countDownNumber * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountDown.setText((millisUntilFinished / 1000) + " '");
                }

                @Override
                public void onFinish() {
                    tvCountDown.setText("0'");
                    // Marking the finish as a click makes a pending auto-exit message do nothing
                    // after this navigation.
                    isClickFinish = true;
                    stopRainAnimation();
                    gotoHomeActivity();
                }
            };
            closeActivityCountDownTimer.start();
        }
    }
}
