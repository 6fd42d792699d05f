/*
 * Pass-code home tab: it shows a QR pass code that is redrawn whenever GenerateCodeUtil reports a
 * new code, keeps a push connection through CodeConnectUtil whose JSON messages drive a notice
 * panel, and shows parking state and theme-activity banners. Control starts in onActivityCreated
 * with initView, showView(0) and getThemeActivities; showView either blocks an unverified user
 * with a prompt or opens the connection. Pushes and the activities response both end in
 * showPassNotice, which reads the shared flags haveActivities and havePassCode and the three
 * description strings. The connection is closed in onStop, reopened in onResume only when onStop
 * closed it, and requests, timers, dialogs and the EventBus registration are released in
 * onDestroyView.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.PassCodeActivitiesBean;
import com.evritor.community.data.PassCodePushModel;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.dialog.NoPassJurisdictionDialog;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.dialog.PromptDialogFailed;
import com.evritor.community.dialog.TemporaryPassCodeNoticeDialog;
import com.evritor.community.download.ParkStateElement;
import com.evritor.community.download.PassCodeActivitiesElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.base.BaseHomefragment;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.home.callback.IRefreshFragment;
import com.evritor.community.models.LoginModel;
import com.evritor.community.parking.ParkPayActivity;
import com.evritor.community.passphrase.CodeConnectUtil;
import com.evritor.community.passphrase.EncodeUtil;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.passphrase.PassCodeRefreshElement;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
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
import de.tavendo.autobahn.WebSocketHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the host's IRefreshFragment and as the click listener of both prompt dialogs; only the
 * confirm click of PromptDialog is acted on in onPromptClick.
 */
public class PassCodeFragment extends BaseHomefragment implements IRefreshFragment, PromptDialog.OnPromptClickListener, PromptDialogFailed.OnPromptClickListener {

    private static final String TAG = "PassCodeFragment";

    private static final String KEY_LOAD_PASSCODE = "key_load_passcode";
    private static final String KEY_VALUE_CERTIFICATTE_INFO = "key_value_certificate_info";

    /**
     * 停车位信息控制
     */
    @BindView(R.id.iv_parking_state)
    ImageView iv_parking_state;

    @BindView(R.id.tv_parking_state)
    TextView tv_parking_state;

    /**
     * Four-step pulse run on v_parking_state when the parking-image timer finishes; built once in
     * initAnimation, then cancelled and rewound by doAnimation and onDestroyView.
     */
    private AnimationSet mAnimationSet;

    /**
     * Parking state (1, 2 or 3) passed to the last doAnimation call; the timer's onFinish reads it
     * to pick the final image and label.
     */
    private int mType;

    /**
     * Timer of 1600 ms that cycles the parking images every 400 ms before settling on mType;
     * restarted by doAnimation and cancelled in onDestroyView.
     */
    private CountDownTimer mAnimationTimer;

    @BindView(R.id.load_state_view)
    LoadStateView mLoadStateView;

    private Bundle saveBundle;

    @BindView(R.id.qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.btn_back)
    Button mBtnBack;

    @BindView(R.id.tv_pass_success_notice)
    TextView mTvPassSuccessNotice;

    @BindView(R.id.ll_container_pass_success_info)
    RelativeLayout mLlContainerPassSuccessInfo;

    @BindView(R.id.tv_pass_failed_notice)
    TextView mTvPassFailNotice;

    @BindView(R.id.ll_container_pass_failed_info)
    LinearLayout mLlContainerPassFailInfo;

    @BindView(R.id.tv_activities)
    TextView mTvActivities;

    @BindView(R.id.ll_container_activities)
    LinearLayout mLlContainerActivities;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_passcode_out_date)
    ImageView mIvPassCodeOutDate;

    /**
     * One-minute timer started by reloadFragment(3); when it finishes it calls openConnection
     * again.
     */
    private CountDownTimer reOpenConnectionCountDownTimer;

    /**
     * Five-second timer whose finish closes the connection unless a push message has arrived
     * first.
     */
    private CountDownTimer webSocketTimeOutCountDownTimer;

    @BindView(R.id.ll_pass_notice)
    LinearLayout mLlPassNotice;

    @BindView(R.id.ui_container)
    RelativeLayout uiContainer;

    private final int passAnimationTag = 100;

    private int passSuccessAnimationDuration = 1000;

    private int tvPassSuccessVisiableDuration = 5000;

    /**
     * Set to true by the first push message in either text handler; the timeout timer closes the
     * connection only while this is still false.
     */
    private boolean openWebSocketSuccess = false;

    private boolean closeConnectionBySelf = false;

    /**
     * False only when the activities response reports the pass code outdated; then manual refresh
     * is ignored and tapping the fail panel opens the pass-area list.
     */
    private boolean havePassCode = true;

    /**
     * Together with the three description strings below, this state is filled by
     * getThemeActivities and pushes, and is passed into every showPassNotice call, so a later push
     * keeps the banner and fail text already known.
     */
    private boolean haveActivities = false;

    private String activitiesDescription = "";

    private String passFailDescription = "";

    private ImageView ivBackground;

    private String projectPicturePath;
    private String mAccount;

    /**
     * Metadata from the activities response; jumpToAnyWhere parses it when the banner is tapped,
     * and an empty value means no jump.
     */
    private String jumpMeData = "";

    /**
     * Greeting or last door-open description shown in the success panel; refreshFragment replaces
     * it on each connect, updateQrVal or successful openDoor push.
     */
    private String passSuccessDescription = "";

    /**
     * Set when parkingPay finds the identity under audit, so the following getLatestState(3) opens
     * parking pay instead of the invite page; it is cleared just before that launch.
     */
    private boolean isParking = false;

    @Deprecated
    private TemporaryPassCodeNoticeDialog temporaryPassCodeNoticeDialog;

    private NoticeUIT003Dialog noticeUIT003Dialog;

    private Gson gson;

    private WebSocketConnection mConnection;

    private WebSocketHandler webSocketHandler;

    private PromptDialog mPromptDialog;

    @Deprecated
    private NoPassJurisdictionDialog noPassJurisdictionDialog;

    private FlakeView mFlakeView;

    private String socketUri;

    /**
     * True after onStop closed the connection while the tab was visible; onResume reopens only in
     * that case and then clears it.
     */
    private boolean isStoped = false;

    @BindView(R.id.passcode_starlayout)
    RelativeLayout starLayout;

    public static PassCodeFragment newInstance(String arg) {
        return new PassCodeFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.e(TAG, "onAttach...");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "onCreate...");
        // One prompt dialog is reused for the fragment's lifetime; showView and reloadFragment
        // check isShowing before showing it, and touching outside does not close it.
        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setOnPromptClickListener(this);
        mPromptDialog.setCanceledOnTouchOutside(false);
        noPassJurisdictionDialog = new NoPassJurisdictionDialog(getActivity());
        noPassJurisdictionDialog.setType("1");
        temporaryPassCodeNoticeDialog = new TemporaryPassCodeNoticeDialog(getActivity());
        noticeUIT003Dialog = new NoticeUIT003Dialog(getActivity());
        // These request elements are also passed to cancelPendingRequests in onDestroyView.
        mParkStateElement = new ParkStateElement();
        mPassCodeActivitiesElement = new PassCodeActivitiesElement();
        gson = new Gson();
    }

    /**
     * Set by the host through setFunctionModule; initView reads its sub-modules for the invite
     * button and the visibility checks pass it to JumpUtils.isShowPassCode.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;

    @Override
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo) {
        mModuleInfo = moduleInfo;
    }

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e(TAG, "onCreateView...");
        View view;
        // Project flag 4 uses its own layout; showPassNotice swaps banner backgrounds under the
        // same flag.
        if (ConfigUtilsBean.PROJECT_FLAG != 4) {
            view = inflater.inflate(R.layout.fragment_pass_code, container, false);
        }else{
            view = inflater.inflate(R.layout.fragment_pass_code_ehouse, container, false);
        }
        // Views must be bound here, before onActivityCreated runs initView on them; mUnbinder
        // releases them in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so onEvent is delivered only while
        // the view exists.
        EventBus.getDefault().register(this);
        // Index 0 of the account info is the key used to look up the stored project picture that
        // initView loads as background.
        mAccount = Utils.getAccountInfo(getActivity())[0];
        projectPicturePath = PreferencesUtils.getCurrentProjectPicture(getActivity(), mAccount);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e(TAG, "onActivityCreated...");
        // initView wires the click handlers, timers and animations first; showView then decides
        // between the verification prompt and opening the connection, and getThemeActivities fills
        // the notice panel.
        initView();
        showView(0);
        getThemeActivities();
    }

    @OnClick(R.id.load_state_view)
    public void reload() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the visible tab closes its connection; isStoped records that so onResume knows to
        // reopen it.
        if (getUserVisibleHint()){
            closeConnection();
            isStoped = true;
        }
    }

    @Override
    public void initView() {
        ViewUtil.gone(mBtnBack);
        mTvTitle.setText(Utils.getString(R.string.title_passage));
        LogUtils.e(TAG, "initView...");
        ivBackground = (ImageView) getView().findViewById(R.id.iv_bg_activity_code_indentity);
        // Without a stored project picture the bundled background is loaded; otherwise that
        // drawable is the placeholder while the picture loads, and Glide keeps the decoded result
        // in its disk cache.
        if (TextUtils.isEmpty(projectPicturePath)) {
            Glide.with(this).load(R.drawable.bg_times_square)
                    .crossFade()
                    .into(ivBackground);
        } else {
            Glide.with(this)
                    .load(projectPicturePath)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.bg_times_square)
                    .crossFade().into(ivBackground);
        }
        // The greeting is set from the cached nickname at start; pushes may later replace it
        // through showPassNotice.
        mTvPassSuccessNotice.setText(String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName()));
        Button inviteBtn = (Button) getView().findViewById(R.id.btn_invite);
        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteVisitor();
            }
        });
        // The parking view opens parking pay, which first checks the identity status.
        v_parking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parkingPay();
            }
        });
        initEvent();
        initAnimation();
        // The parking view starts hidden; ParkStateResponseListener shows it once a state arrives.
        ViewUtil.invisible(v_parking);
        // The invite button is made visible only when at least one sub-module passes
        // JumpUtils.isPassCodeInvite; with a null module or no sub-modules it keeps its layout
        // visibility.
        if (mModuleInfo != null) {
            List<RetFunctionModuleNavigate.FunctionModuleInfo> modules = mModuleInfo.getModules();
            if (modules != null && modules.size() > 0) {
                for (int i = 0; i < modules.size(); i++) {
                    if (JumpUtils.isPassCodeInvite(modules.get(i))){
                        ViewUtil.visiable(inviteBtn);
                    }
                }
            }
        }
    }

    private void startRainAnimation() {
        // Any previous flake view is removed first, so repeated calls leave at most one snow
        // overlay in uiContainer.
        if (mFlakeView != null) {
            uiContainer.removeView(mFlakeView);
            mFlakeView = null;
        }
        // Construction or start failures are printed and leave the panel without the overlay.
        try {
            mFlakeView = new FlakeView(getActivity());

            // 下雪
            uiContainer.addView(mFlakeView);

            mFlakeView.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showView(int tag) {
        LogUtils.e(TAG, "showView..." + CacheUtils.getStatus());
        // The pass code is blocked only when the cached status is "0" and the module does not
        // force the pass code; for example status "1", or status "0" with a module that shows the
        // pass code, takes the else branch and opens the connection.
        if (CacheUtils.getStatus().equals("0") && JumpUtils.isShowPassCode(mModuleInfo) == false) {
            ViewUtil.gone(uiContainer);
            ViewUtil.visiable(mLoadStateView);
            // Enterprise accounts get a toast instead of the verification prompt; both cases end
            // in the empty-verification state.
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
            } else {
                if (!mPromptDialog.isShowing()) {
                    mPromptDialog.show();
                }
            }
            mLoadStateView.loadEmptyVerification();
        } else {
            passSuccessDescription = String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName());
            getParkingState();
            // Code type and listener are set on the shared CodeConnectUtil before openConnection,
            // so its messages reach codeConnectListener.
            CodeConnectUtil.getInstance().setCodeType(1);
            CodeConnectUtil.getInstance().setCodeConnectListener(codeConnectListener);
            openConnection();
        }
    }

    @Override
    public void resetView() {
        LogUtils.e(TAG, "resetView...");
        // The null checks cover calls made after the views were unbound; the connection is closed
        // in every case.
        if (mLoadStateView != null) {
            if (uiContainer != null){
                ViewUtil.gone(uiContainer);
            }
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
        }
        closeConnection();
    }

    @OnClick(R.id.refresh_code)
    public void clickRefreshPassCode() {
        // Debounced, and ignored while the pass code is outdated; clearing isAuto makes the next
        // refreshPassCode show a success toast.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (havePassCode == false) {
            return;
        }
        isAuto = false;
        GenerateCodeUtil.updateForce();
    }

    private void initEvent() {
        mConnection = new WebSocketConnection();
        // The push path is the server base, "/02/" and the current token; updateView rebuilds it
        // from the token of that moment.
        socketUri = ConfigUtils.SERVER_PASS_CODE_PUSH + "/02/" + CacheUtils.getToken();
        webSocketHandler = new WebSocketHandler() {
            @Override
            public void onOpen() {
                super.onOpen();
                LogUtils.i(TAG, "打开长连接>>>>>>");
            }

            @Override
            public void onClose(int code, String reason) {
                super.onClose(code, reason);
                LogUtils.e(TAG, "<<<<<<关闭长连接,code:" + code + ",reason:" + reason);
                // Only a close not begun by this fragment stops the timeout timer and runs
                // offlineCode; a self-initiated close is just logged.
                if (closeConnectionBySelf == false) {
                    if (webSocketTimeOutCountDownTimer != null) {
                        webSocketTimeOutCountDownTimer.cancel();
                    }
                    offlineCode();
                } else {
                    LogUtils.i(TAG, "onClose:主动断开长连接");
                }
            }

            @Override
            public void onTextMessage(String payload) {
                super.onTextMessage(payload);
                LogUtils.i(TAG, "<<<<<<收到推送>>>>>>,内容为:" + payload);
                // A message shows the link works, so the timeout is stopped and a visible loading
                // view is swapped for the UI.
                openWebSocketSuccess = true;
                webSocketTimeOutCountDownTimer.cancel();
                if (mLoadStateView != null && mLoadStateView.getVisibility() == View.VISIBLE) {
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(uiContainer);
                }
                // Parse errors and a missing act (equals on null throws) are caught here, and the
                // message is then dropped.
                try {
                    PassCodePushModel passCodePushModel = gson.fromJson(payload, PassCodePushModel.class);
                    if (passCodePushModel != null) {
                        // Only a "connect" message has its private value and number saved; every
                        // parsed message then goes to refreshFragment under the same bundle key.
                        if (passCodePushModel.getAct().equals("connect")) {
                            Utils.savePassCode(getActivity(), passCodePushModel.getPrivateVal(), passCodePushModel.getPrivateNum());
                        }

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("key_data_refresh_fragment", passCodePushModel);
                        refreshFragment(true, bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Sixty-second countdown whose one-second ticks only log; finishing reopens the
        // connection, giving one retry a minute after reloadFragment(3).
        reOpenConnectionCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.i(TAG, "millisUntilFinished:" + millisUntilFinished + ",倒计时:" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                openConnection();
            }
        };

        // Five-second limit for the first push: if openWebSocketSuccess is still false when it
        // finishes, the connection is closed and offlineCode runs.
        webSocketTimeOutCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.d(TAG, "长连接超时剩余时间:" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                if (openWebSocketSuccess == false) {
                    closeConnection();
                    offlineCode();
                }
            }
        };
        // Tapping the activities banner follows the metadata stored by getThemeActivities.
        mLlContainerActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i(TAG, "点击了活动跳转");
                jumpToAnyWhere();
            }
        });
        // The fail panel acts only while the pass code is outdated, leading to the pass-area list.
        mLlContainerPassFailInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (havePassCode == false) {
                    startActivity(new Intent(getActivity(), MyPassAreaListActivity.class));
                }
            }
        });
    }

    private void jumpToAnyWhere() {
        // Empty metadata means the banner leads nowhere; otherwise it is parsed as push data and
        // routed by CommonJumpUtils.
        if (!TextUtils.isEmpty(jumpMeData)) {
            ParserPushData.PushInfo pushInfo = ParserPushData.parseData(jumpMeData);
            CommonJumpUtils.jumpToPage(getContext(), pushInfo);
            pushInfo.print();
        } else {
            LogUtils.i(TAG, "跳转参数为空");
        }
    }

    /**
     * Runs on the main thread; the three event kinds are tested in order and only the first match
     * acts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent mDialogEvent) {
        if (mDialogEvent.isPasscodeBackgroundRefresh()) {
            if (ivBackground != null) {
                Glide.with(this)
                        .load(mDialogEvent.getEventData())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .crossFade().into(ivBackground);
            }
        } else if (mDialogEvent.isRefreshLatestStatus()) {
            // Only latest-status events whose data equals this fragment's TAG are handled; events
            // carrying any other value are ignored.
            if (mDialogEvent.getEventData().equals(TAG)) {
                getLatestState(3);
            }
        } else if (mDialogEvent.isRefreshPassCodeFragment()) {
            // Activities are reloaded only when the module does not force the pass code.
            if (JumpUtils.isShowPassCode(mModuleInfo) == false) {
                getThemeActivities();
            }
        }
    }

    @Override
    public void onPromptClick(boolean isTrue) {
        LogUtils.e(TAG, "onPromptClick..." + isTrue);
        // Only the confirm click acts; it is debounced, and non-enterprise users are sent to the
        // identity screen with request code 0.
        if (isTrue) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
            } else {
                IndividuationUtil.getIdentityIntent(getActivity()).navigation(getActivity(), 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored flag is cleared right after the toast, so the toast shows once until the flag
        // is set again.
        if(PreferencesUtils.getAddPassArea(getActivity())){
            ToastUtil.shwoBottomToast(getActivity(),"您的资料已经提交，我们会尽快审核");
            PreferencesUtils.putAddPassArea(getActivity(),false);
        }
        // Reopening happens only if onStop closed the connection while visible. The inner test is
        // the negation of showView's blocking test, so status "0" with a module that hides the
        // pass code stays closed, while for example status "2" reconnects and reloads parking
        // state.
        if (getUserVisibleHint() && isStoped) {
            if (!CacheUtils.getStatus().equals("0") || JumpUtils.isShowPassCode(mModuleInfo)) {
                openConnection();
                getParkingState();
            }
            isStoped = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared connection is closed and views unbound, then pending requests are cancelled
        // by the same objects and TAG they were queued with, so their callbacks are not delivered
        // to the unbound views.
        CodeConnectUtil.getInstance().close();
        if (mUnbinder != null){
            mUnbinder.unbind();
        }
        MyApplication.getInstance().cancelPendingRequests(mParkStateElement);
        MyApplication.getInstance().cancelPendingRequests(TAG);
        MyApplication.getInstance().cancelPendingRequests(mPassCodeActivitiesElement);
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        if (mAnimationTimer != null) {
            mAnimationTimer.cancel();
        }

        // Pending timer and pulse are stopped so neither touches the parking views after
        // unbinding.
        if (mAnimationSet != null && !mAnimationSet.hasEnded()) {
            mAnimationSet.cancel();
        }

        // The prompt is dismissed so its window does not outlive the fragment's view.
        if (mPromptDialog.isShowing()) {
            mPromptDialog.dismiss();
        }
        if (mFlakeView != null) {
            mFlakeView.onDestory();
            if (uiContainer != null) {
                uiContainer.removeView(mFlakeView);
            }
            mFlakeView = null;
        }
        // Also cancels any code-refresh request still queued by refreshPassCode.
        MyApplication.getInstance().cancelPendingRequests(mPassCodeRefreshElement);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refreshFragment(boolean success, Bundle bundle) {
        // A failed refresh shows the load-failure state and runs offlineCode only when the load
        // view still exists.
        if (!success) {
            if (mLoadStateView != null) {
                mLoadStateView.loadDataFail();
                offlineCode();
            }
            return;
        }
        // Push data arrives under "key_data_refresh_fragment"; a bundle without it shows the
        // empty-invitation state, and the bundle itself must be non-null here.
        if (bundle.containsKey("key_data_refresh_fragment")) {
            PassCodePushModel passCodePushModel = (PassCodePushModel) bundle.getSerializable("key_data_refresh_fragment");
            // connect and updateQrVal only refresh the greeting, falling back to "Hello" when the
            // nickname is empty, and redraw the panel as success without rain.
            if (passCodePushModel.getAct().equals("connect") || passCodePushModel.getAct().equals("updateQrVal")) {
                if (TextUtils.isEmpty(CacheUtils.getLoginInfo().getNickName())) {
                    passSuccessDescription = "Hello";
                } else {
                    passSuccessDescription = String.format(getString(R.string.tv_pass_code_user_notice), CacheUtils.getLoginInfo().getNickName());
                }
                showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, true);
            } else if (passCodePushModel.getAct().equals("openDoor")) {
                //开门
                if (passCodePushModel.getCode().equals("000")) {
                    //开门成功
                    GenerateCodeUtil.updateForce();
                    // For openDoor code "000" a new code has just been forced, the phone vibrates
                    // and the push's describe text becomes the success text, redrawn with rain.
                    Utils.callVibrate(getActivity());
                    passSuccessDescription = passCodePushModel.getDescribe();
                    showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, true, true);
                } else if (passCodePushModel.getCode().equals("001")) {
                    //开门失败
                    GenerateCodeUtil.updateForce();
                    // The "001" branch and the catch-all branch below differ only in the log line:
                    // both force a new code, store describe as the fail text and redraw the fail
                    // panel.
                    passFailDescription = passCodePushModel.getDescribe();
                    showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false);
                } else {
                    LogUtils.e(TAG, "开门失败:" + passCodePushModel.getCode());
                    GenerateCodeUtil.updateForce();
                    passFailDescription = passCodePushModel.getDescribe();
                    showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, false);
                }
            } else {
                LogUtils.e(TAG, "未知的推送类型,passCodePushModel.getAct():" + passCodePushModel.getAct());
            }
        } else {
            mLoadStateView.loadEmptyInvitation();
        }
    }

    private void getPassCodeQrInfo(boolean isHttp) {
        // true maps the cached status string to reloadFragment, and Integer.parseInt throws
        // NumberFormatException if it is not numeric; false always takes status 2, closing the
        // connection.
        if (isHttp) {
            int status = Integer.parseInt(CacheUtils.getStatus());
            reloadFragment(status);
        } else {
            reloadFragment(2);
        }
    }

    @Override
    public void reloadFragment(int status) {
        LogUtils.i(TAG, "reloadFragment()");
        // Status 1 opens the connection and shows loading until a push or a drawn code swaps it
        // out; 0 and any unknown value ask for verification; 2 closes the connection; 3 schedules
        // a reopen in one minute.
        switch (status) {
            case 1:
                refreshFragment2(true, null);
                ViewUtil.gone(uiContainer);
                mLoadStateView.loading();
                ViewUtil.visiable(mLoadStateView);
                break;
            case 0:
                if (!mPromptDialog.isShowing()) {
                    if (CacheUtils.isEnterpriseAccount()) {
                        ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                    } else {
                        mPromptDialog.show();
                    }
                }
                //认证不存在、加载失败，重新认证
                mLoadStateView.loadEmptyVerification();
                break;
            case 2:
                refreshFragment2(false, null);
                break;
            case 3:
                // Cancel before start, so a repeated call restarts the full minute instead of
                // keeping the first countdown.
                reOpenConnectionCountDownTimer.cancel();
                reOpenConnectionCountDownTimer.start();
                break;
            default:
                if (!mPromptDialog.isShowing()) {
                    if (CacheUtils.isEnterpriseAccount()) {
                        ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                    } else {
                        mPromptDialog.show();
                    }
                }
                //审核异常，认证不存在、加载失败，重新认证
                mLoadStateView.loadEmptyVerification();
                break;
        }
    }

    @Override
    public void inviteVisitor() {
        LogUtils.i(TAG, "邀请访客");
        // The identity check decides the target: verified users open the invite page, users under
        // audit post a HomeRefreshEvent carrying TAG.
        CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog, new IPassListener() {
            @Override
            public void onIdentityPass() {
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Invite.InviteActivity).navigation();
            }

            @Override
            public void onIdentyAuditting() {
                EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
            }
        });
    }

    @Override
    public void getLatestState(int type) {
        // Only type 3 is handled. isParking, set by parkingPay, routes both a verified and an
        // under-audit result to parking pay and is cleared before launch; without it, verification
        // opens the invite page and audit shows a toast.
        if (type == 3) {
            CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog, new IPassListener() {
                @Override
                public void onIdentityPass() {
                    if (isParking == true) {
                        isParking = false;
                        Intent intent = new Intent(getActivity(), ParkPayActivity.class);
                        startActivityForResult(intent, IntentUtil.REQUEST_CODE_PARKING);
                    } else {
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Invite.InviteActivity).navigation();
                    }
                }

                @Override
                public void onIdentyAuditting() {
                    if (isParking == true) {
                        isParking = false;
                        Intent intent = new Intent(getActivity(), ParkPayActivity.class);
                        startActivityForResult(intent, IntentUtil.REQUEST_CODE_PARKING);
                    } else {
                        ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
                    }
                }
            });
        }
    }

    private void openConnection() {
        // GenerateCodeUtil receives passCodeChangedListener first, then the shared connection is
        // opened as type 1, the same type showView sets.
        GenerateCodeUtil.updatePassCode(passCodeChangedListener);
        CodeConnectUtil.getInstance().setCodeType(1);
        CodeConnectUtil.getInstance().openConnection();
    }

    private void closeConnection() {
        // The pending login listener is removed first, so a later login cannot reopen the
        // connection being closed here.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        GenerateCodeUtil.destroy();
        CodeConnectUtil.getInstance().closeConnection();
    }

    public void refreshFragment2(boolean success, Bundle bundle) {
        // Any queued one-minute reopen is cancelled first so it cannot undo a close requested
        // here.
        if (reOpenConnectionCountDownTimer != null) {
            reOpenConnectionCountDownTimer.cancel();
        }
        if (success) {
            openConnection();
        } else {
            closeConnection();
        }
    }

    private void getParkingState() {
    }

    public void updateView() {
        // Rebuilds socketUri from the current token, then reruns showView's block-or-connect
        // decision.
        socketUri = ConfigUtils.SERVER_PASS_CODE_PUSH + "/02/" + CacheUtils.getToken();
        showView(0);
    }

    /**
     * 跳转到泊车缴费页面
     */
    private void parkingPay() {
        // Verified users go straight to parking pay under REQUEST_CODE_PARKING; under audit
        // isParking is set so the latest-status path ends in parking pay as well.
        CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog, new IPassListener() {
            @Override
            public void onIdentityPass() {
                Intent intent = new Intent(getActivity(), ParkPayActivity.class);
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_PARKING);
            }

            @Override
            public void onIdentyAuditting() {
                isParking = true;
                EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
            }
        });
    }

    private PassCodeActivitiesElement mPassCodeActivitiesElement;

    /**
     * Fills the shared activity and pass-code state from one response, using the bean's msg both
     * as activity text and as fail text. Empty data, a null bean or malformed JSON reset to no
     * activities, a valid pass code and empty texts. Every response then ends in a success-style
     * showPassNotice without rain; a request error only goes to VolleyErrorHelper.
     */
    private void getThemeActivities() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeActivitiesElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String data) {
                LogUtils.i(TAG, "查询主题活动:" + data);
                if (!TextUtils.isEmpty(data)) {
                    try {
                        PassCodeActivitiesBean passCodeActivitiesBean = gson.fromJson(data, PassCodeActivitiesBean.class);
                        if (passCodeActivitiesBean != null) {
                            jumpMeData = passCodeActivitiesBean.getMetaData();
                            if (passCodeActivitiesBean.existActivities()) {
                                haveActivities = true;
                                activitiesDescription = passCodeActivitiesBean.getMsg();
                            } else {
                                haveActivities = false;
                                activitiesDescription = "";
                            }
                            // The outdated check is independent of the activities check; with both
                            // true, showPassNotice shows the banner together with the outdated
                            // badge.
                            if (passCodeActivitiesBean.passCodeOutDate()) {
                                havePassCode = false;
                                passFailDescription = passCodeActivitiesBean.getMsg();
                            } else {
                                havePassCode = true;
                                passFailDescription = "";
                            }
                        } else {
                            haveActivities = false;
                            activitiesDescription = "";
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
                    haveActivities = false;
                    activitiesDescription = "";
                    havePassCode = true;
                    passFailDescription = "";
                }
                showPassNotice(haveActivities, activitiesDescription, havePassCode, passFailDescription, passSuccessDescription, false, true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, getActivity());
            }
        }));
    }

    /**
     * Picks one panel by priority: activities banner first, then for a valid pass code the success
     * or fail panel by isSuccess, otherwise the outdated state. The parameters shadow the fields
     * of the same names. Example: an openDoor "000" push with haveActivities true shows the banner
     * and starts rain; with it false the success panel shows the describe text and no rain starts.
     */
    private void showPassNotice(boolean haveActivities, String activitiesDescription, boolean havePassCode, String passFailDescription, String passSuccessDescription, boolean isRain, boolean isSuccess) {
        if (haveActivities) {
            //显示主题活动
            ViewUtil.visiable(mLlContainerActivities);
            mTvActivities.setText(activitiesDescription);
            ViewUtil.gone(mLlContainerPassSuccessInfo);
            ViewUtil.gone(mLlContainerPassFailInfo);
            // Under project flag 4 the banner image is used for the activity, fail and outdated
            // states, and plain white only for success.
            if(ConfigUtilsBean.PROJECT_FLAG == 4){
                mLlPassNotice.setBackgroundResource(R.drawable.pass_page_banner);
            }
            if (havePassCode) {
                ViewUtil.gone(mIvPassCodeOutDate);
            } else {
                ViewUtil.visiable(mIvPassCodeOutDate);
            }
            // Rain starts only on the banner path; the success panel does not start it.
            if (isRain) {
                startRainAnimation();
            }
        } else if (havePassCode) {
            //如果通行码成功，显示通行码成功信息
            if (isSuccess) {
                ViewUtil.gone(mIvPassCodeOutDate);
                ViewUtil.gone(mLlContainerActivities);
                ViewUtil.visiable(mLlContainerPassSuccessInfo);
                if(ConfigUtilsBean.PROJECT_FLAG == 4){
                    mLlPassNotice.setBackgroundColor(Color.WHITE);
                }
                ViewUtil.gone(mLlContainerPassFailInfo);
                mTvPassSuccessNotice.setText(passSuccessDescription);
            } else {
                //如果是通行码失败,显示本社区无权限
                ViewUtil.gone(mIvPassCodeOutDate);
                ViewUtil.gone(mLlContainerActivities);
                ViewUtil.gone(mLlContainerPassSuccessInfo);
                ViewUtil.visiable(mLlContainerPassFailInfo);
                if(ConfigUtilsBean.PROJECT_FLAG == 4){
                    mLlPassNotice.setBackgroundResource(R.drawable.pass_page_banner);
                }
                mTvPassFailNotice.setText(passFailDescription);
            }
        } else {
            //通行码失效
            ViewUtil.visiable(mIvPassCodeOutDate);
            ViewUtil.gone(mLlContainerActivities);
            ViewUtil.gone(mLlContainerPassSuccessInfo);
            ViewUtil.visiable(mLlContainerPassFailInfo);
            if(ConfigUtilsBean.PROJECT_FLAG == 4){
                mLlPassNotice.setBackgroundResource(R.drawable.pass_page_banner);
            }
            mTvPassFailNotice.setText(passFailDescription);
        }
    }

    /**
     * Failures and abnormal closes of the shared connection ask CodeConnectUtil to reconnect; a
     * normal close is left alone.
     */
    private CodeConnectUtil.CodeConnectListener codeConnectListener = new CodeConnectUtil.CodeConnectListener() {
        @Override
        public void onFailed() {
            LogUtils.e(TAG, "onFailed");
            CodeConnectUtil.getInstance().tryReconnection();
        }

        @Override
        public void onClose(boolean normal) {
            LogUtils.e(TAG, "onClose:" + normal);
            if (!normal) {
                CodeConnectUtil.getInstance().tryReconnection();
            }
        }

        // Same handling as webSocketHandler.onTextMessage, with a null check on the timeout timer.
        @Override
        public void onTextMessage(String payload) {
            LogUtils.e(TAG, "onTextMessage:" + payload);
            openWebSocketSuccess = true;
            if (webSocketTimeOutCountDownTimer != null) {
                webSocketTimeOutCountDownTimer.cancel();
            }
            if (mLoadStateView != null && mLoadStateView.getVisibility() == View.VISIBLE) {
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(uiContainer);
            }
            try {
                PassCodePushModel passCodePushModel = gson.fromJson(payload, PassCodePushModel.class);
                if (passCodePushModel != null) {
                    if (passCodePushModel.getAct().equals("connect")) {
                        Utils.savePassCode(getActivity(), passCodePushModel.getPrivateVal(), passCodePushModel.getPrivateNum());
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_data_refresh_fragment", passCodePushModel);
                    refreshFragment(true, bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * True for automatic code changes; clickRefreshPassCode clears it for one request and
     * refreshPassCode sets it back.
     */
    private boolean isAuto = true;

    private String mPassCode;
    /**
     * Each new code is stored, encoded with the user id, "B" and the app version, drawn off the
     * main thread and sent to the server. If login is still loading, a login listener is also
     * added so the QR is drawn again once login finishes.
     */
    private GenerateCodeUtil.PassCodeChangedListener passCodeChangedListener = new GenerateCodeUtil.PassCodeChangedListener() {
        @Override
        public void onPassCodeChanged(String passCode) {
            mPassCode = passCode;
            if (LoginModel.getInstance().isLoading()){
                LogUtils.e(TAG,"isLoading");
                LoginModel.getInstance().addLoginStatusChangedListener(listener);
            }
            String key = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, "B", CacheUtils.getAppVersion());
            LogUtils.e(TAG, "onPassCodeChanged");
            new DrawPassCodeTask().execute(key);
            refreshPassCode();
        }
    };

    /**
     * It removes itself before acting, so it fires once per registration. After a successful login
     * it redraws the QR from the stored mPassCode and restarts the shared connection as type 1;
     * for any other outcome it only unregisters.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int oldStatus, int newStatus, String token) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                String key = EncodeUtil.encodeKey(CacheUtils.getUserId(), mPassCode, "B", CacheUtils.getAppVersion());
                LogUtils.e(TAG, "onLoginStatusChanged");
                new DrawPassCodeTask().execute(key);
                CodeConnectUtil.getInstance().closeConnection();
                CodeConnectUtil.getInstance().setCodeType(1);
                CodeConnectUtil.getInstance().openConnection();
            }
        }
    };

    private PassCodeRefreshElement mPassCodeRefreshElement = new PassCodeRefreshElement();

    private void refreshPassCode() {
        // Taking the flag and resetting it ties the toast to this one request: after a manual
        // refresh isAutoRefresh is false and the toast shows, while later automatic refreshes see
        // true.
        final boolean isAutoRefresh = isAuto;
        isAuto = true;
        mPassCodeRefreshElement.setParams(mPassCode);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPassCodeRefreshElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                mPassCodeRefreshElement.parseResponse(result);
                if (!isAutoRefresh) {
                    ToastUtil.shwoCenterToast(getActivity(), "刷新成功");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The fragment may be detached when the error arrives, so the handler runs only
                // while an activity is attached.
                if (getActivity() != null) {
                    VolleyErrorHelper.handleError(volleyError, getActivity());
                }
            }
        }));
    }

    /**
     * 车位信息控制
     */
    ParkStateElement mParkStateElement;

    /**
     * Target of the pulse animation that starts when the image cycle finishes.
     */
    @BindView(R.id.v_parking_state)
    View v_parking_state;

    /**
     * Parking container shown or hidden by the parking response and tapped to open parking pay.
     */
    @BindView(R.id.v_parking)
    View v_parking;

    @Override
    public void changeFoodSortType(int sortType) {

    }

    private void initAnimation() {

        // Counts down 1600 ms in 400 ms steps; created once here, restarted by doAnimation and
        // cancelled in onDestroyView.
        mAnimationTimer = new CountDownTimer(1600, 400) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division: a tick with 1200 ms left gives 3 and shows status 1, 800 ms
                // gives 2 and status 2, 400 ms gives 1 and status 3; results of 0 or 4 change
                // nothing.
                long ticksLeft = millisUntilFinished / 400;
                if (ticksLeft == 1) {
                    iv_parking_state.setImageResource(R.drawable.pic_parkingstatus3);
                    tv_parking_state.setText(R.string.label_no_parking);
                } else if (ticksLeft == 2) {
                    iv_parking_state.setImageResource(R.drawable.pic_parkingstatus2);
                    tv_parking_state.setText(R.string.label_parking_limited);
                } else if (ticksLeft == 3) {
                    iv_parking_state.setImageResource(R.drawable.pic_parkingstatus1);
                    tv_parking_state.setText(R.string.label_parking_lots);
                }
            }

            @Override
            public void onFinish() {
                // The cycle ends on the state recorded in mType, then starts the pulse; any other
                // mType keeps the last tick's image.
                if (mType == 1) {
                    iv_parking_state.setImageResource(R.drawable.pic_parkingstatus1);
                    tv_parking_state.setText(R.string.label_parking_lots);
                } else if (mType == 2) {
                    iv_parking_state.setImageResource(R.drawable.pic_parkingstatus2);
                    tv_parking_state.setText(R.string.label_parking_limited);
                } else if (mType == 3) {
                    iv_parking_state.setImageResource(R.drawable.pic_parkingstatus3);
                    tv_parking_state.setText(R.string.label_no_parking);
                }
                v_parking_state.startAnimation(mAnimationSet);
            }
        };

        // Four 250 ms scale steps offset by 250 ms run back to back for 1000 ms in all, pivoting
        // on the left edge at mid-height. Each grow to 1.2 is followed by a shrink to 0.83, and
        // fillAfter keeps each result, so after a pair the combined scale is 1.2 × 0.83 ≈ 0.996,
        // close to the original size.
        final long ALPHA_TIME = 250;

        Animation sAlphaAnimation1 = new ScaleAnimation(1.0F, 1.2F, 1.0F, 1.2F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0.5F);
        sAlphaAnimation1.setDuration(ALPHA_TIME);
        sAlphaAnimation1.setFillAfter(true);

        Animation sAlphaAnimation2 = new ScaleAnimation(1.0F, 0.83F, 1.0F, 0.83F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0.5F);
        sAlphaAnimation2.setDuration(ALPHA_TIME);
        sAlphaAnimation2.setStartOffset(250);
        sAlphaAnimation2.setFillAfter(true);

        Animation sAlphaAnimation3 = new ScaleAnimation(1.0F, 1.2F, 1.0F, 1.2F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0.5F);
        sAlphaAnimation3.setDuration(ALPHA_TIME);
        sAlphaAnimation3.setStartOffset(500);
        sAlphaAnimation3.setFillAfter(true);

        Animation sAlphaAnimation4 = new ScaleAnimation(1.0F, 0.83F, 1.0F, 0.83F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0.5F);
        sAlphaAnimation4.setDuration(ALPHA_TIME);
        sAlphaAnimation4.setStartOffset(750);
        sAlphaAnimation4.setFillAfter(true);

        // false lets each child keep its own interpolator instead of sharing the set's.
        mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(sAlphaAnimation1);
        mAnimationSet.addAnimation(sAlphaAnimation2);
        mAnimationSet.addAnimation(sAlphaAnimation3);
        mAnimationSet.addAnimation(sAlphaAnimation4);
    }

    /**
     * Package-level entry used by ParkStateResponseListener. It records the target state, stops
     * and rewinds the pulse, and restarts the image timer from the beginning even mid-cycle; the
     * pulse only starts again from the timer's onFinish.
     */
    final void doAnimation(int type) {
        mType = type;
        if (mAnimationSet != null) {
            mAnimationSet.cancel();
            mAnimationSet.reset();
        }

        if (mAnimationTimer != null) {
            mAnimationTimer.cancel();
            mAnimationTimer.start();
        }
    }

    @Override
    public void changerWelfareFragment(int type) {

    }

    /**
     * REQUEST_CODE_PARKING is the request code used by every ParkPayActivity launch here. Only an OK result
     * refreshes parking state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtil.REQUEST_CODE_PARKING && resultCode == Activity.RESULT_OK) {
            getParkingState();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Renders the encoded key as a 200 dp QR bitmap in the background and shows it on the main
     * thread. A null bitmap or already unbound views leave the screen unchanged; otherwise the
     * loading view gives way to the UI.
     */
    private class DrawPassCodeTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LogUtils.d(TAG, "绘制通行二维码");
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String input = params[0];
            return EncodingHandler.createQRCode(input, Utils.getDip(200, getActivity()));
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null && iv_qrcode != null) {
                iv_qrcode.setImageBitmap(bitmap);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(uiContainer);
                // The temporary-pass-code notice shows once: its stored flag is cleared right
                // after the dialog opens, and parking state is reloaded at the same time.
                if (PreferencesUtils.getTemporaryPassCodeNotice(getActivity())) {
                    temporaryPassCodeNoticeDialog.show();
                    PreferencesUtils.putTemporaryPassCodeNotice(getActivity(), false);
                    getParkingState();
                }
            }
        }
    }

    @Override
    public void addFragmentListener(int type, IRefreshFragment fragment) {

    }

    private void offlineCode() {

    }
}
