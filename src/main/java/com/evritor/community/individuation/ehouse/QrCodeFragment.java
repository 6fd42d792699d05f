/*
 * Shows a pass QR code that is drawn from an encoded pass code, listens on a push connection for
 * door-open results, and sends the user to HomeActivity when a countdown ends or a pass succeeds.
 * initCommonPassCodeFragment checks the login state, fetches theme activities, registers a
 * pass-code listener that redraws the QR through DrawPassCodeTask and reports the code with
 * refreshPassCode, and opens the push connection. The flags haveActivities and havePassCode and
 * the three description strings are shared state: the activities response and push messages update
 * them, and each showPassNotice call redraws the notice banner from them. The remaining countdown
 * seconds are stored in SharedPreferences, so a hidden or left screen resumes from the saved
 * value.
 */
package com.evritor.community.individuation.ehouse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.PassCodeActivitiesBean;
import com.evritor.community.data.PassCodePushModel;
import com.evritor.community.data.RetCertificate;
import com.evritor.community.dialog.NoPassJurisdictionDialog;
import com.evritor.community.download.PassCodeActivitiesElement;
import com.evritor.community.download.QRInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.BaseFragment;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.models.LoginModel;
import com.evritor.community.passphrase.CodeConnectUtil;
import com.evritor.community.passphrase.EncodeUtil;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.passphrase.PassCodeRefreshElement;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.droidflakes.FlakeView;
import com.evritor.qrcode.EncodingHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.module.oplus.R;

import de.tavendo.autobahn.WebSocketConnection;

public class QrCodeFragment extends BaseFragment {
    /**
     * Extra keys shared with HomeActivity: gotoHomeActivity puts all three on its intent, and
     * initData reads the update-dialog flag back from the hosting activity's intent.
     */
    private static final String KEY_SHOW_UPDATE_DIALOG = "key_show_update_dialog";
    private static final String KEY_JUMP_TO_GOOD_WELFARE = "key_jump_to_good_welfare";
    private static final String KEY_JUMP_TO_MY_PASS_AREA = "key_jump_to_my_pass_area";
    private static final String TAG = "QrCodeFragment";
    @Deprecated
    @BindView(R.id.tv_definite_time)
    TextView tvDefiniteTime;
    @Deprecated
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @Deprecated
    @BindView(R.id.tv_pass_code)
    TextView tvCode;
    @BindView(R.id.iv_pass_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_pass_page_bottom)
    View bottomContainer;
    @BindView(R.id.ll_pass_notice)
    LinearLayout mLlPassNotice;
    @BindView(R.id.ll_container_activities)
    LinearLayout mLlContainerActivities;
    @BindView(R.id.tv_activities)
    TextView mTvActivities;
    @BindView(R.id.ll_container_pass_fail_info)
    LinearLayout mLlContainerPassFailInfo;
    @BindView(R.id.tv_pass_fail_notice)
    TextView mTvPassFailNotice;
    @BindView(R.id.ll_container_pass_success_info)
    RelativeLayout mLlContainerPassSuccessInfo;
    @BindView(R.id.tv_pass_success_notice)
    TextView mTvPassSuccessNotice;
    @BindView(R.id.iv_pass_code_out_date)
    ImageView mIvPassCodeOutDate;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ui_container)
    FrameLayout uiContainer;
    @BindView(R.id.ll_count_down_container)
    LinearLayout mCountDownContainer;
    @BindView(R.id.fl_qr_code_container)
    FrameLayout mFlQrCodeContainer;
    @BindView(R.id.loadStateView)
    LoadStateView mLoadStateView;
    /**
     * Seconds left on the close countdown. Each timer tick updates it, setActiveTime stores it,
     * and getActiveTime falls back to 60 when nothing positive is stored.
     */
    private int countDownNumber = 0;
    /**
     * The what value of the delayed message that mHandler turns into a jump home after a
     * successful pass; the activities click removes it.
     */
    private final int passAnimationTag = 100;
    /**
     * Set before launching HomeActivity, so gotoHomeActivity acts only once even when the timer,
     * the handler and several clicks all call it.
     */
    private boolean alreadSartActivity = false;
    private QRInfoElement mQrInfoElement;
    private AnimationDrawable animationDrawable;
    /**
     * Set when the user or the countdown closes the screen; the delayed handler message then skips
     * its own jump home.
     */
    private boolean isClickFinish = false;
    private boolean showUpdateDialog = true;
    /**
     * False when the activities response reports the pass code as out of date. It shows the
     * out-of-date badge, blocks tap-to-refresh and enables the fail panel's click.
     */
    private boolean havePassCode = true;
    private boolean haveActivities = false;
    private String activitiesDescription = "";
    private String passFailDescription = "";
    /**
     * Metadata from the activities response; jumpToAnyWhere parses it to choose the page that
     * opens when the activities banner is tapped.
     */
    private String jumpMeData = "";
    private boolean jumpToGoodwelfare;
    private boolean jumpToMyPassArea;
    private boolean openWebSocketSuccess = false;
    /**
     * Length of the push timeout timer in seconds; initEvent multiplies it by 1000, giving 3000
     * ms.
     */
    private int webSocketTimeOutCount = 3;
    private CountDownTimer webSocketTimeOutCountDownTimer;
    private String mPassCode;
    private WebSocketConnection mConnection;
    private String soketUri;
    private NoPassJurisdictionDialog openFailDialog;
    private CountDownTimer closeActivityCountDownTimer;
    /**
     * While true, the next successful QR draw starts the close countdown and then clears this
     * flag. It is set again on show, on resume without a timer and on activity result.
     */
    private boolean startTime = true;
    /**
     * Set on pause or hide. The next resume or show forces a new pass code.
     */
    private boolean isStoped = false;
    /**
     * While hidden, onResume and onPause do nothing, because onHiddenChanged handles the stop and
     * restart.
     */
    private boolean isHided = false;
    private PassCodeRefreshElement mPassCodeRefreshElement;
    private Gson mGson;
    private String passSuccessDescription = "";
    private RetCertificate.CertificateInfo mCertificateInfo;
    private Unbinder mUnbinder;
    /**
     * Registered while login is loading or offline. It first unregisters itself. If now logged in,
     * it redraws the QR with the current code, restarts the push connection and refetches
     * activities. If still offline, it registers again to wait for the next change. Otherwise it
     * goes to login.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int status, int oldStatus, String message) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                String tmpStr = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, "A", CacheUtils.getAppVersion());
                LogUtils.e(TAG, "登录后重绘通行码");
                new DrawPassCodeTask().execute(tmpStr);
                // The connection is closed before the type is set and it is reopened, so the push
                // channel restarts under the logged-in session with code type 0.
                CodeConnectUtil.getInstance().closeConnection();
                CodeConnectUtil.getInstance().setCodeType(0);
                CodeConnectUtil.getInstance().openConnection();
                getThemeActivities();
            } else if (LoginModel.getInstance().isOfflineLogin()) {
                LoginModel.getInstance().addLoginStatusChangedListener(this);
            } else {
                goLoginActivity();
            }
        }
    };

    /**
     * Fast double taps are ignored. The login or guide page is opened and the host activity is
     * finished, so the QR screen is removed from the stack.
     */
    private void goLoginActivity() {
        if (Utils.isFastDoubleClick()) return;
        Postcard postcard = Utils.getLoginOrGuideIntent(getActivity(), false, false);
        postcard.withBoolean("key_login_fail_from_main", true);
        postcard.navigation();
        getActivity().finish();
    }

    /**
     * Queries the theme activities and sets the activity and pass-code flags from the reply. An
     * empty, null or malformed reply resets them to the defaults: no activities, pass code valid
     * and empty descriptions. The banner is then redrawn as a success state with no animation and
     * no delayed jump. Network errors only go to VolleyErrorHelper and leave the banner unchanged.
     */
    private void getThemeActivities() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeActivitiesElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "查询主题活动:"+response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        PassCodeActivitiesBean activitiesBean = mGson.fromJson(response, PassCodeActivitiesBean.class);
                        if (activitiesBean != null) {
                            // The metadata is stored before the activities check, so it is kept
                            // even when no activity exists.
                            jumpMeData = activitiesBean.getMetaData();
                            if(activitiesBean.existActivities()) {
                                haveActivities = true;
                                activitiesDescription = activitiesBean.getMsg();
                            }else{
                                activitiesDescription = "";
                                haveActivities = false;
                            }
                            // passFailDescription is replaced only when the code is out of date.
                            // Otherwise it keeps any earlier text, for example from a failed door
                            // push. When both conditions hold, both descriptions take the same
                            // getMsg text.
                            if (activitiesBean.passCodeOutDate()) {
                                havePassCode = false;
                                passFailDescription = activitiesBean.getMsg();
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
                // passSuccessDescription passes through unchanged, so the greeting or the last
                // door-success text remains.
                showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false,true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, getActivity());
            }
        }));

    }

    /**
     * 根据主题活动和通行码状态刷新通行提示
     */
    private void showPassNotice(boolean haveActivities, String activitiesStr, boolean havePassCode, String totalDescription, String userNotice, boolean exeSuccessAnim, boolean needInterceptClicks, boolean isSuccess) {
        // The activities branch takes priority: the success and fail panels are hidden, and only
        // the out-of-date badge still follows havePassCode. Without activities, a valid code shows
        // the success or the fail panel according to isSuccess. An out-of-date code always shows
        // the fail panel and schedules no jump. Example: a "000" push with activities plays the
        // rain and goes home after 4000 ms; without activities it shows the success panel and goes
        // home after 1000 ms.
        if (haveActivities) {
            ViewUtil.visiable(mLlContainerActivities);
            mTvActivities.setText(activitiesStr);
            ViewUtil.gone(mLlContainerPassSuccessInfo);
            ViewUtil.gone(mLlContainerPassFailInfo);
            mLlPassNotice.setBackgroundResource(R.drawable.pass_page_banner);
            if (havePassCode) {
                ViewUtil.gone(mIvPassCodeOutDate);
            } else {
                //通行码过期
                ViewUtil.visiable(mIvPassCodeOutDate);
            }
            //需要执行动画
            if (exeSuccessAnim) {
                startRainAnimation();
            }
            //延时跳转主页
            if (needInterceptClicks) {
                // The longer 4000 ms delay lets the rain animation play before mHandler leaves for
                // home.
                mHandler.sendEmptyMessageDelayed(passAnimationTag, 4000);
            }
        } else {
            if (havePassCode) {
                if(isSuccess) {
                    //显示通行成功
                    ViewUtil.gone(mIvPassCodeOutDate);
                    ViewUtil.gone(mLlContainerActivities);
                    ViewUtil.visiable(mLlContainerPassSuccessInfo);
                    mLlPassNotice.setBackgroundColor(Color.WHITE);
                    ViewUtil.gone(mLlContainerPassFailInfo);
                    mTvPassSuccessNotice.setText(userNotice);

                }else{
                    //显示通行失败
                    ViewUtil.gone(mIvPassCodeOutDate);
                    ViewUtil.gone(mLlContainerActivities);
                    ViewUtil.gone(mLlContainerPassSuccessInfo);
                    mLlPassNotice.setBackgroundResource(R.drawable.pass_page_banner);
                    ViewUtil.visiable(mLlContainerPassFailInfo);
                    mTvPassFailNotice.setText(totalDescription);

                }
                //延时跳转主页
                if (needInterceptClicks) {
                    mHandler.sendEmptyMessageDelayed(passAnimationTag, 1000);
                }
            }else{
                // The out-of-date state ignores exeSuccessAnim and needInterceptClicks, so no rain
                // is shown and no automatic jump is scheduled.
                ViewUtil.visiable(mIvPassCodeOutDate);
                ViewUtil.gone(mLlContainerActivities);
                ViewUtil.gone(mLlContainerPassSuccessInfo);
                mLlPassNotice.setBackgroundResource(R.drawable.pass_page_banner);
                ViewUtil.visiable(mLlContainerPassFailInfo);
                mTvPassFailNotice.setText(totalDescription);
            }
        }
    }

    /**
     * 开始雨动画
     */
    private void startRainAnimation() {
        // Any existing flake view is removed before a new one is added, so repeated success pushes
        // never stack rain layers in uiContainer.
        if (mFlakeView != null) {
            uiContainer.removeView(mFlakeView);
            mFlakeView = null;
        }
        // A failure while building or starting the flake view is printed and swallowed, so the
        // notice still shows without rain.
        try {
            mFlakeView = new FlakeView(getActivity());
            uiContainer.addView(mFlakeView);
            mFlakeView.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.iv_finish)
    public void gotoHomeActivity() {
        // Two guards apply: fast double taps are dropped, and the screen leaves only once per
        // fragment.
        if (Utils.isFastDoubleClick()) return;
        if (alreadSartActivity) {
            LogUtils.i(TAG, "已经跳转过首页了");
            return;
        }
        LogUtils.i(TAG, "跳转主页");
        dismissDialog();
        alreadSartActivity = true;
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra(KEY_SHOW_UPDATE_DIALOG, showUpdateDialog);
        intent.putExtra(KEY_JUMP_TO_GOOD_WELFARE, jumpToGoodwelfare);
        intent.putExtra(KEY_JUMP_TO_MY_PASS_AREA, jumpToMyPassArea);
        // Other tracked activities are closed except this one, HomeActivity is started, and then
        // this one finishes, leaving HomeActivity as the remaining screen.
        ActivityUtils.getInstance().exitAllExcept(getActivity());
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * 关闭开门失败弹窗
     */
    private void dismissDialog() {
        // Dismisses only when the dialog exists and is showing; otherwise it does nothing.
        if (openFailDialog != null && openFailDialog.isShowing()) {
            openFailDialog.dismiss();
        }
    }

    /**
     * 停止雨动画
     */
    private void stopRainAnimation() {
        //取消雪花
        if (mFlakeView != null) {
            // The flake view is stopped first. uiContainer is null-checked on its own, so the
            // reference is still dropped even when the container is gone.
            mFlakeView.onDestory();
            if (uiContainer != null) {
                uiContainer.removeView(mFlakeView);
            }
            mFlakeView = null;
        }
    }

    /**
     * @return 获取倒计时时间
     */
    private int getActiveTime() {
        // Reads the stored seconds, and any value of zero or below becomes 60. Example: stored 42
        // returns 42; nothing stored reads 0 and returns 60.
        countDownNumber = loadActiveTime(getContext());
        if (countDownNumber <= 0) {
            countDownNumber = 60;
        }
        return countDownNumber;
    }

    /**
     * Reads "TIME" from the private "ActiveTime" preferences, or 0 when absent; saveActiveTime
     * writes the same key.
     */
    public static int loadActiveTime(Context context) {
        SharedPreferences perPreferences = context.getSharedPreferences("ActiveTime", Context.MODE_PRIVATE);
        return perPreferences.getInt("TIME", 0);
    }

    private View mRoot;

    public static QrCodeFragment newInstance() {
        return new QrCodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView....");

        // A project flag other than 4 inflates the common layout; 4 inflates the ehouse layout.
        // Both must contain every view bound below.
        if (ConfigUtilsBean.PROJECT_FLAG != 4) {
            mRoot = inflater.inflate(R.layout.fragment_pass_code_common, container, false);
        } else {
            mRoot = inflater.inflate(R.layout.fragment_pass_code_common_ehouse, container, false);
        }

        // Binding happens before the init step because initData already reads ivGif's drawable and
        // initEvent attaches listeners to bound views.
        mUnbinder = ButterKnife.bind(this, mRoot);

        initCommonPassCodeFragment();

        return mRoot;
    }

    /**
     * initData runs before initEvent because it creates the request elements and dialog that later
     * steps use. setActiveTime(60) stores a full minute on each creation, so a new screen never
     * resumes an old countdown. When login has failed, the method returns before pass-code updates
     * and the push connection are set up.
     */
    private void initCommonPassCodeFragment() {
        initData();
        initView();
        initEvent();

        setActiveTime(60);
        animationDrawable.start();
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
        // Each new pass code is kept in mPassCode, encoded the same way as after login, drawn to a
        // QR bitmap off the main thread and reported to the server by refreshPassCode.
        GenerateCodeUtil.updatePassCode(new GenerateCodeUtil.PassCodeChangedListener() {
            @Override
            public void onPassCodeChanged(String passCodeStr) {
                mPassCode = passCodeStr;
                String tmpStr = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, "A", CacheUtils.getAppVersion());
                LogUtils.e(TAG, "通行码已更新");
                new DrawPassCodeTask().execute(tmpStr);
                refreshPassCode();
            }
        });
        // The code type is set before the listener is attached and the connection is opened at the
        // end, so no push arrives before the handlers exist.
        CodeConnectUtil.getInstance().setCodeType(0);
        CodeConnectUtil.getInstance().setCodeConnectListener(new CodeConnectUtil.CodeConnectListener() {
            @Override
            public void onFailed() {
                LogUtils.e(TAG, "onFailed");
                // Every failure retries. A close retries only when the callback reports isClose as
                // false.
                CodeConnectUtil.getInstance().tryReconnection();
            }

            @Override
            public void onClose(boolean isClose) {
                LogUtils.e(TAG, "onClose:" + isClose);
                if (!isClose) {
                    CodeConnectUtil.getInstance().tryReconnection();
                }
            }

            @Override
            public void onTextMessage(String payload) {
                // Any non-empty payload counts as proof that the connection works and cancels the
                // timeout timer. "connect" rebuilds the greeting from the nickname. "openDoor"
                // with "000" vibrates and shows success with rain and a delayed jump. "001" or any
                // other code forces a new pass code and shows the pushed failure text. Exceptions,
                // such as a null act field hitting equals, are printed and dropped.
                LogUtils.i(TAG, "<<<<<<收到推送>>>>>>,内容为:" + payload);
                try {
                    if (!TextUtils.isEmpty(payload)) {
                        openWebSocketSuccess = true;
                        webSocketTimeOutCountDownTimer.cancel();
                    }
                    // A new Gson replaces mGson on each message; getThemeActivities later parses
                    // with whichever instance was set last.
                    mGson = new Gson();
                    PassCodePushModel passCodePushModel = mGson.fromJson(payload, PassCodePushModel.class);
                    if (passCodePushModel.getAct().equals("connect")) {
                        //长连接成功
                        passSuccessDescription = String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName());
                        showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false,true);
                    } else if (passCodePushModel.getAct().equals("openDoor")) {
                        //开门推送
                        if (passCodePushModel.getCode().equals("000")) {
                            //推送开门成功
                            LogUtils.i(TAG, "开门成功");
                            Utils.callVibrate(getContext());
                            passSuccessDescription = passCodePushModel.getDescribe();
                            showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, true, true,true);
                        } else if (passCodePushModel.getCode().equals("001")) {
                            //开门失败
                            LogUtils.i(TAG, "开门001,001：token无效");
                            GenerateCodeUtil.updateForce();
                            passFailDescription = passCodePushModel.getDescribe();
                            showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false,false);
                        }else{
                            //开门失败
                            LogUtils.i(TAG, "开门失败");
                            GenerateCodeUtil.updateForce();
                            passFailDescription = passCodePushModel.getDescribe();
                            showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false,false);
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
     * Created in initData. It serves as the request for theme activities and as the tag for
     * cancelling them in onDestroy.
     */
    private PassCodeActivitiesElement mPassCodeActivitiesElement;

    /**
     * isAuto is captured and then reset to true, so only the first refresh after a manual tap
     * shows the "刷新成功" toast. Example: a tap sets isAuto false, and the next code change shows the
     * toast; later automatic changes stay silent.
     */
    private void refreshPassCode() {
        boolean isAutoRefresh = isAuto;
        isAuto = true;
        // The request parameters take the current code before the request is queued, so the server
        // receives the code just drawn.
        mPassCodeRefreshElement.setParams(mPassCode);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeRefreshElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mPassCodeRefreshElement.parseResponse(response);
                if (!isAutoRefresh) {
                    ToastUtil.shwoCenterToast(MyApplication.getInstance(), "刷新成功");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, getActivity());
            }
        }));
    }

    private void initData() {
        mQrInfoElement = new QRInfoElement();
        // The cast requires ivGif's drawable in the layout to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        animationDrawable = (AnimationDrawable) ivGif.getDrawable();
        /////////////////////////////////////推送/////////////////////
        mConnection = new WebSocketConnection();
        soketUri = ConfigUtils.SERVER_PASS_CODE_PUSH + "/" + "01" + "/" + CacheUtils.getToken();
        openFailDialog = new NoPassJurisdictionDialog(getActivity());
        openFailDialog.setType("2");

        // The host intent overrides the default true only when the extra is present.
        if (getActivity().getIntent().hasExtra(KEY_SHOW_UPDATE_DIALOG)) {
            showUpdateDialog = getActivity().getIntent().getBooleanExtra(KEY_SHOW_UPDATE_DIALOG, true);
        }
        mPassCodeRefreshElement = new PassCodeRefreshElement();
        mPassCodeActivitiesElement = new PassCodeActivitiesElement();
        mGson = new Gson();
        // The initial success text greets the logged-in user by nickname. A "connect" push
        // rebuilds it in the same way.
        passSuccessDescription = String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName());
    }

    @Override
    public void initView() {

    }

    @Override
    public void resetView() {

    }

    private void initEvent() {
        // The timer runs 3000 ms with 1000 ms ticks that only log the remaining seconds. Its
        // finish does nothing, and a received push cancels it.
        webSocketTimeOutCountDownTimer = new CountDownTimer(webSocketTimeOutCount * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.d(TAG, "长连接超时剩余时间:" + (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
            }
        };
        // Tapping the activities banner cancels both the close countdown and any pending delayed
        // jump, so the user reaches the target page instead of being sent home. It then sets the
        // welfare flag, stops the rain and jumps.
        mLlContainerActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeActivityCountDownTimer != null) {
                    closeActivityCountDownTimer.cancel();
                    closeActivityCountDownTimer = null;
                }
                mHandler.removeMessages(passAnimationTag);
                jumpToGoodwelfare = true;
                stopRainAnimation();
                jumpToAnyWhere();
            }
        });
        // The fail panel reacts only when the pass code is out of date. It marks the jump to the
        // pass area for HomeActivity and leaves.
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
        // Marks the close as user-driven, so a pending handler message will not call
        // gotoHomeActivity a second time.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickFinish = true;
                gotoHomeActivity();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void close() {
        isClickFinish = true;
        stopRainAnimation();
        gotoHomeActivity();
    }

    @OnClick(R.id.iv_refresh)
    public void refresh() {
        // Clearing isAuto makes the next refreshPassCode show the success toast.
        isAuto = false;
        GenerateCodeUtil.updateForce();
    }

    @OnClick(R.id.fl_qr_code_container)
    public void clickCodeRefresh() {
        if (Utils.isFastDoubleClick()) return;
        // An out-of-date pass code disables tap-to-refresh on the QR area.
        if (!havePassCode) {
            return;
        }
        isAuto = false;
        GenerateCodeUtil.updateForce();
    }

    /**
     * 跳转任何地方
     */
    private void jumpToAnyWhere() {
        // Opens the page described by jumpMeData, then stores the remaining seconds, so the
        // countdown can continue from there when the QR screen draws again.
        ParserPushData.PushInfo pushInfo = ParserPushData.parseData(jumpMeData);
        CommonJumpUtils.jumpToPage(getContext(), pushInfo);
        pushInfo.print();
        setActiveTime(countDownNumber);
        LogUtils.i(TAG, "点击跳转倒计时:" + countDownNumber);
    }

    /**
     * Encodes the string into a QR bitmap of 180 dip on a background thread, then shows it on the
     * main thread.
     */
    private class DrawPassCodeTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            return EncodingHandler.createQRCode(params[0], Utils.getDip(180, getContext()));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            LogUtils.i(TAG, "重绘通行码" + startTime);
            // A null bitmap, or a view already cleared by unbinding, leaves the screen as it is,
            // still in its loading state.
            if (bitmap != null && ivQrcode != null) {
                ivQrcode.setImageBitmap(bitmap);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mFlQrCodeContainer);
                ViewUtil.visiable(mCountDownContainer);
                ViewUtil.visiable(ivQrcode);
                ViewUtil.visiable(bottomContainer);
                // Only the first draw after startTime is set starts the countdown. Example: 42
                // stored seconds show "42 '" and run a 42000 ms timer that ticks every second and
                // sends the user home at zero.
                if (startTime) {
                    startTime = false;
                    countDownNumber = getActiveTime();
                    tvCountDown.setText(countDownNumber + " '");
                    closeActivityCountDownTimer = new CountDownTimer(countDownNumber * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvCountDown.setText(String.valueOf(millisUntilFinished / 1000) + " '");
                            // Each tick keeps countDownNumber current, so hiding or jumping away
                            // stores the real remaining seconds.
                            countDownNumber = (int) (millisUntilFinished / 1000);
                            LogUtils.i(TAG, "倒计时:" + countDownNumber + " '");
                        }

                        @Override
                        public void onFinish() {
                            tvCountDown.setText("0'");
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
    public void showView(int viewType) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the countdown is cancelled, the remaining seconds are stored and the screen
        // is marked as stopped. When shown again, startTime lets the next draw restart the
        // countdown from the stored value, and a stopped screen forces a new code.
        if (hidden) {
            LogUtils.i(TAG, "隐藏...");
            isHided = true;
            if (closeActivityCountDownTimer != null) {
                closeActivityCountDownTimer.cancel();
            }
            setActiveTime(countDownNumber);
            isStoped = true;
        } else {
            isHided = false;
            LogUtils.i(TAG, "显示..." + isStoped);
            startTime = true;
            if (isStoped) {
                GenerateCodeUtil.updateForce();
            }
            isStoped = false;
        }
    }

    /**
     * The in-memory value always changes, but only positive values are stored, so passing 0 keeps
     * the previously stored seconds.
     */
    private void setActiveTime(int activeTime) {
        countDownNumber = activeTime;
        if (activeTime > 0) {
            saveActiveTime(getActivity(), activeTime);
        }
    }

    /**
     * Writes with commit, which is synchronous, and returns whether the write succeeded.
     */
    public static boolean saveActiveTime(Context context, int activeTime) {
        SharedPreferences perPreferences = context.getSharedPreferences("ActiveTime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = perPreferences.edit();
        editor.putInt("TIME", activeTime);
        return editor.commit();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden. startTime is reset only when no countdown exists, so a countdown
        // that kept running through the pause is not started twice.
        if (!isHided) {
            LogUtils.i(TAG, "onResume...");
            if (isStoped) {
                if (closeActivityCountDownTimer == null) {
                    startTime = true;
                }
                GenerateCodeUtil.updateForce();
            }
            isStoped = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the screen as stopped so that the next resume forces a new pass code. Nothing is
        // marked while hidden.
        if (!isHided) {
            LogUtils.i(TAG, "onPause...");
            isStoped = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Any result re-arms startTime, so the next QR draw starts a new countdown from the
            // stored seconds.
            startTime = true;

    }

    @Override
    public void onDestroy() {
        // Unregisters the login listener, tears down code generation and the push connection, and
        // removes the pending delayed jump before views are unbound, so no callback or message
        // acts on this fragment afterwards.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        GenerateCodeUtil.destroy();
        CodeConnectUtil.getInstance().close();
        mHandler.removeMessages(passAnimationTag);
        dismissDialog();
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Pending requests are cancelled by their element objects, which serve as the request
        // tags.
        MyApplication.getInstance().cancelPendingRequests(mQrInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mPassCodeActivitiesElement);
        MyApplication.getInstance().cancelPendingRequests(mPassCodeRefreshElement);
        if (closeActivityCountDownTimer != null) {
            closeActivityCountDownTimer.cancel();
            closeActivityCountDownTimer = null;
        }
        if (mConnection.isConnected()) {
            mConnection.disconnect();
            mConnection = null;
        }
        animationDrawable.stop();
        animationDrawable = null;
    }

    /**
     * Runs the delayed jump home queued by showPassNotice. It is skipped when a close was already
     * triggered. The rain is stopped only when activities were showing, and the countdown is
     * cancelled before leaving.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == passAnimationTag) {
                if (!isClickFinish) {
                    if (haveActivities) {
                        stopRainAnimation();
                    }
                    if (closeActivityCountDownTimer != null) {
                        closeActivityCountDownTimer.cancel();
                    }
                    gotoHomeActivity();
                }
            }
        }
    };
    private FlakeView mFlakeView;
    /**
     * True while pass-code refreshes are automatic; manual refresh taps clear it for one
     * refreshPassCode call.
     */
    private boolean isAuto = true;
}
