/*
 * Shows the user's electronic wallet and decides what each entry tap may do, based on two server
 * checks made in a fixed order. checkAccountIsOpen runs first and sets isOpenAccount. Only an
 * opened account then triggers getAccountInfo, which stores the balance, the withdrawal status and
 * the account status. doWithWhichStatus reads these shared results on every tap and either opens a
 * screen or shows a dialog or toast. Screens opened for a result feed back through
 * onActivityResult to repeat the matching request. A failed request records its step in
 * requestStep so that tapping the load view retries from that step.
 */
package com.evritor.community.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.download.EditModuleNavigateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.parking.ParkPayActivity;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ScreenUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.community.wallet.dailogue.DoubleButtonDialog;
import com.evritor.community.wallet.http.Constant;
import com.evritor.community.wallet.http.WalletRequestPramasUtils;
import com.evritor.community.wallet.http.bean.AccountInfoBean;
import com.evritor.community.wallet.http.bean.CheckAccountIsOpenBean;
import com.evritor.community.wallet.utils.WalletSharePreferenceUtils;
import com.evritor.community.wallet.utils.WalletUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.module.oplus.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseSwipBackAppCompatActivity implements PromptDialog.OnPromptClickListener {

    /**
     * Also serves as the event payload that getLatestState posts and onEvent matches, so this
     * activity reacts only to its own refresh request.
     */
    private static final String TAG = "MyWalletActivity";

    @BindView(R.id.img_back)
    ImageView imgBack;


    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.tv_account)
    TextView tv_account;


    @BindView(R.id.ll_qr_code)
    LinearLayout ll_qr_code;

    @BindView(R.id.ll_parking_pay)
    LinearLayout ll_parking_pay;


    @BindView(R.id.ll_wallet_more)
    LinearLayout ll_wallet_more;

    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    @BindView(R.id.ll_exec_optimization)
    LinearLayout ll_exec_optimization;

    @BindView(R.id.ll_account)
    LinearLayout ll_account;

    @BindView(R.id.mLlContainer)
    LinearLayout mLlContainer;

    @BindView(R.id.mLoadStateView)
    LoadStateView mLoadStateView;
    /**
     * Its OK button is handled in onPromptClick; checkStatus also passes it to
     * CacheUtils.checkIdentityStatus.
     */
    private PromptDialog mPromptDialog;
    private View statusBarView;

    private NoticeUIT003Dialog noticeUIT003Dialog;
    /**
     * Module picked in jumpService and held until the identity check in checkStatus decides
     * whether to open it.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;

    private EditModuleNavigateElement mEditModuleNavigateElement;
    /**
     * Set from the launch intent; getAccountInfo clears it after its first success, so the module
     * lookup runs at most once per true value.
     */
    private boolean isRequestExecOptimization;
    /**
     * Stays null until getExecOptimization finds the module coded "M020101"; while null, tapping
     * ll_exec_optimization only shows a not-provided toast.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo execOptimizationInfo;
    /**
     * Set to "1" when the open-account check fails and "2" when the account-info request fails;
     * reload restarts from the open-account check only for "1".
     */
    private String requestStep = "";

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private DoubleButtonDialog mDoubleButtonDialog;

    private CheckAccountIsOpenBean checkAccountIsOpenBean;
    /**
     * Defaults to false, so any tap before the first check succeeds offers the open-wallet dialog.
     */
    private boolean isOpenAccount;//记录是否开户
    private AccountInfoBean mAccountInfoBean;//记录钱包的状态
    /**
     * Kept from the account info and also persisted through WalletSharePreferenceUtils.
     */
    private String freeStatus;//记录提现的状态
    /**
     * Shown by doWithWhichStatus when the account status matches none of its known values.
     */
    private String errorMessage;
    private String availableBalance;//钱包余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setTranslucentStatus(this);
        int statusHeight = ScreenUtils.getStatusHeight(this);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // The status bar is made translucent above, so the header is padded down by the status bar
        // height to keep its content clear of it.
        ll_head.setPadding(0, statusHeight, 0, 0);
        initData();
        initView();
        initEvent();
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // Starts the request chain; the load view stays on loading until the open-account check
        // answers.
        checkAccountIsOpen();
        setViewEnable(false);
    }

    private void initData() {
        initDialog();
        // When true, the first successful getAccountInfo also fetches the navigation modules.
        isRequestExecOptimization = getIntent().getBooleanExtra("key_code_edit_module_head", false);

    }


    private void initStatusBar() {
        // Finds the platform status bar background view by its resource name once and caches it;
        // nothing is tinted if the lookup finds no view.
        if (statusBarView == null) {
            int resId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resId);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundResource(R.drawable.wallet_theme_blue);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, onResume would still read the extras of the intent that first started the
        // activity.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each extra is checked on its own, so several extras on one intent each run their branch.
        if (getIntent().hasExtra("key_code_wallet_account_locked")) {
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            checkAccountIsOpen();//已经开通电子钱包的判断
        }

        if (getIntent().hasExtra("key_code_wallet_account_frozen")) {//钱包被冻结的状态，直接返回，不允许进入
            // A frozen wallet closes the screen right away.
            finish();
        }

        if (getIntent().hasExtra("key_code_wallet_account_abnormal_or_discontinued")) {//钱包异常或中止的状态
            ToastUtil.shwoCenterToast(this, getIntent().getStringExtra("key_code_wallet_account_abnormal_or_discontinued"));
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            checkAccountIsOpen();//已经开通电子钱包的判断
        }
    }


    /**
     * 获取是否开户
     */
    private void checkAccountIsOpen() {
        // Tagged with this activity so that onDestroy can cancel the call through OkGo.
        GetRequest request = OkGo.get(ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/checkAccountIsOpen")
                .params(WalletRequestPramasUtils.setSimpleParams());
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ViewUtil.gone(mLoadStateView);
                checkAccountIsOpenBean = new Gson().fromJson(response.body(), CheckAccountIsOpenBean.class);
                // A success is decided by comparing the response code with the success string
                // resource; any other code only shows the server message.
                if (Utils.getString(R.string.response_success).equals(checkAccountIsOpenBean.getCode())) {
                    if ("1".equals(checkAccountIsOpenBean.getData().getIsOpenAccount())) {//开通钱包
                        isOpenAccount = true;

                        // Name and ID number are stored in decoded form, and only when both are
                        // present.
                        if (!TextUtils.isEmpty(checkAccountIsOpenBean.getData().getRealName()) && !TextUtils.isEmpty(checkAccountIsOpenBean.getData().getIdCardNo())) {
                            WalletSharePreferenceUtils.putWalletUserIdCardNo(WalletUtils.decode(checkAccountIsOpenBean.getData().getIdCardNo()));
                            WalletSharePreferenceUtils.putWalletAccountUserName(WalletUtils.decode(checkAccountIsOpenBean.getData().getRealName()));
                        }


                        // Account info is fetched only after the account is confirmed open.
                        getAccountInfo();//获取钱包的信息，
                    } else {//未开通钱包
                        isOpenAccount = false;

                        //未开户时，在这里将开户需要的信息保存下来
                        if ("1".equals(checkAccountIsOpenBean.getData().getIsCert()) && !TextUtils.isEmpty(checkAccountIsOpenBean.getData().getRealName()) && !TextUtils.isEmpty(checkAccountIsOpenBean.getData().getIdCardNo())) {//已经实名认证,将身份证保存进去
                            WalletSharePreferenceUtils.putWalletUserIdCardNo(WalletUtils.decode(checkAccountIsOpenBean.getData().getIdCardNo()));
                            WalletSharePreferenceUtils.putWalletAccountUserName(WalletUtils.decode(checkAccountIsOpenBean.getData().getRealName()));
                        }
                    }
                } else {
                    showMessage(checkAccountIsOpenBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Marks this step as failed so that reload repeats the open-account check.
                requestStep = "1";
                mLoadStateView.loadDataFail();
            }
        });
    }

    /**
     * 在验证是否开户之后获取钱包的信息，用于判断钱包的状态
     */
    private void getAccountInfo() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        GetRequest request = OkGo.get(ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/getAccountInfo")
                .params(WalletRequestPramasUtils.setSimpleParams());
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ViewUtil.gone(mLoadStateView);
                // completeRequest runs before the module lookup, so the balance and status are
                // updated even if that lookup later fails.
                mAccountInfoBean = new Gson().fromJson(response.body(), AccountInfoBean.class);
                completeRequest();
                if (isRequestExecOptimization) {
                    isRequestExecOptimization = false;
                    getExecOptimization();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any value other than "1" makes reload call getAccountInfo again.
                requestStep = "2";
                mLoadStateView.loadDataFail();
            }

        });
    }


    private void completeRequest() {
        if (mAccountInfoBean != null) {
            errorMessage = mAccountInfoBean.getMessage();
            // The status is handed to WalletUtils; doWithWhichStatus and the confirm listener
            // later branch on Constant.WALLET_ACCOUNT_STATUS.
            WalletUtils.setWalletAccountStatus(mAccountInfoBean.getStatus());
            // freeStatus and the balance are each overwritten only when present, so a response
            // without data keeps the previous values.
            if (mAccountInfoBean.getData() != null && mAccountInfoBean.getData().getFreeStatus() != null) {
                freeStatus = mAccountInfoBean.getData().getFreeStatus();
                WalletSharePreferenceUtils.putWalletAccountFreeStatus(freeStatus);
            }
            if (mAccountInfoBean.getData() != null && mAccountInfoBean.getData().getAvailableBalance() != null) {
                availableBalance = mAccountInfoBean.getData().getAvailableBalance();
                // The balance string is shown exactly as the server sent it.
                tv_account.setText(availableBalance);
            }
        }
    }


    /**
     * 弹框提示信息
     *
     * @param message
     */
    private void showMessage(String message) {
        ToastUtil.shwoCenterToast(this, message);
    }

    /**
     * 优执方的方法跳转
     */
    private void getExecOptimization() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();

        // Sent through the application's Volley queue, not OkGo.
        mEditModuleNavigateElement = new EditModuleNavigateElement();
        mEditModuleNavigateElement.setParams("M02", CacheUtils.getProjectId(), "6");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEditModuleNavigateElement, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ViewUtil.gone(mLoadStateView);
                mEditModuleNavigateElement.parseResponseData(response);
                // The search goes three levels deep: a top-level entry coded "M08", each of its
                // child modules, then their children. It stops at the first one coded "M020101".
                // If none matches, execOptimizationInfo keeps its earlier value.
                List<RetFunctionModuleNavigate.FunctionModuleInfo> listAll = mEditModuleNavigateElement.getRet().getList();
                if (listAll != null && listAll.size() > 0) {
                    for (int i = 0; i < listAll.size(); i++) {
                        if (listAll.get(i).getCode().equals("M08")) {//精选服务
                            if (listAll.get(i).getModules() != null && !listAll.get(i).getModules().isEmpty()) {
                                List<RetFunctionModuleNavigate.FunctionModuleInfo> jxfwList = listAll.get(i).getModules();
                                for (int j = 0; j < jxfwList.size(); j++) {
                                    RetFunctionModuleNavigate.FunctionModuleInfo jxfwInfo = jxfwList.get(j);
                                    if (jxfwInfo.getModules() != null && !jxfwInfo.getModules().isEmpty()) {
                                        for (int z = 0; z < jxfwInfo.getModules().size(); z++) {
                                            if (jxfwInfo.getModules().get(z).getCode().equals("M020101")) {//优执方
                                                execOptimizationInfo = jxfwInfo.getModules().get(z);
                                                return;
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ViewUtil.gone(mLoadStateView);
                // A failure here only shows a toast; requestStep is not changed, so reload does
                // not retry this lookup.
                ToastUtil.shwoBottomToast(MyWalletActivity.this, Utils.getString(R.string.error_network));
            }
        }));
    }


    //初始化dialog弹框
    private void initDialog() {
        mPromptDialog = new PromptDialog(this);
        mPromptDialog.setOnPromptClickListener(this);
        // Taps outside the dialog dismiss it.
        mPromptDialog.setCanceledOnTouchOutside(true);

        //认证弹框
        noticeUIT003Dialog = new NoticeUIT003Dialog(this);

        //钱包验证 开通的弹框
        mDoubleButtonDialog = new DoubleButtonDialog(this);
    }

    private void initView() {

        ViewUtil.visiable(imgBack);

        initBanner();//加载广告
    }

    private void initBanner() {

        // The list holds one entry, so the size check passes and the banner starts.
        List<Object> list = new ArrayList<>();
        list.add("....");

        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(list);
        // Pages change every 3000 ms.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6);
        if (list.size() > 0) {
            mBanner.start();
        }

        initBannerListener(mBanner);
    }

    @Override
    public void onPromptClick(boolean isOk) {
        if (isOk) {
            // The OK button is debounced; enterprise accounts are stopped with a toast before the
            // identity screen opens.
            if (Utils.isFastDoubleClick()) return;
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(MyWalletActivity.this, R.string.error_enterprise_account);
                return;
            }
            // Opened with request code 0, which onActivityResult's switch handles in its default
            // branch.
            IndividuationUtil.getIdentityIntent(this).navigation(this, 0);
        }
    }


    private void initBannerListener(Banner banner) {
        // Banner clicks are received but do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }


    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // The same drawable is used as placeholder and on load failure, so a failed image
            // still fills the banner.
            Glide.with(context).load(path)
                    .placeholder(R.drawable.wallet_banner)
                    .error(R.drawable.wallet_banner)
                    .into(imageView);
        }
    }


    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Passes the current account info; its message is shown when the account is locked
                // or suspended.
                doWithWhichStatus(ll_account, mAccountInfoBean);
            }
        });

        ll_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                doWithWhichStatus(ll_qr_code, mAccountInfoBean);
            }
        });

        mDoubleButtonDialog.setOnConfirmClickListener(new DoubleButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean click) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (!isOpenAccount) {//未开户时，点击去开通

                    if (click) {
                        Intent intent = null;
                        // Certification flag "0" leads to the full opening flow; any other value
                        // goes straight to setting a pay password. Both use request code 121, so a
                        // successful return repeats the open-account check.
                        if (checkAccountIsOpenBean.getData().getIsCert().equals("0")) {
                            intent = new Intent(MyWalletActivity.this, DredgeWalletActivity.class);
                        } else {//已经实名认证，设置支付密码
                            intent = new Intent(MyWalletActivity.this, SetPayPassCodeActivity.class);
                        }
                        startActivityForResult(intent, 121);
                    }
                } else {
                    if (Constant.WALLET_ACCOUNT_STATUS == 1) {//被锁定，需要重置密码
                        if (click) {
                            Intent intent = new Intent(MyWalletActivity.this, ForgotPayPwdActivity.class);
                            // A successful return with code 800 makes onActivityResult refetch the
                            // account info.
                            startActivityForResult(intent, 800);
                        }
                    } else if (Constant.WALLET_ACCOUNT_STATUS == 2) {//被中止，需要联系客服
                        if (click) {
                            // The activity closes first, then the dial action is launched with the
                            // service phone number.
                            finish();
                            WalletUtils.callPhone(MyWalletActivity.this, Utils.getString(R.string.wallet_phone_number));
                        }
                    }
                }

            }
        });

        ll_wallet_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                doWithWhichStatus(ll_wallet_more, mAccountInfoBean);
            }
        });


        // Unlike the other entries, this one and the parking entry are not debounced.
        ll_exec_optimization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doWithWhichStatus(ll_exec_optimization, mAccountInfoBean);
            }
        });

        ll_parking_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doWithWhichStatus(ll_parking_pay, mAccountInfoBean);
            }
        });
    }

    /**
     * 根据不同的钱包状态和点击事件对应的处理方式
     *
     * @param view
     */
    private void doWithWhichStatus(View view, AccountInfoBean mAccountInfoBean_) {

        if (!isOpenAccount) {//未开户的状态
            // Texts are set on every call because the same dialog is reused for the open, locked
            // and suspended cases.
            mDoubleButtonDialog.setConfirmButton(Utils.getString(R.string.cancel), Utils.getString(R.string.dredge_right_now));
            mDoubleButtonDialog.setConfirmInfo(Utils.getString(R.string.wallet_dredge_tip));
            mDoubleButtonDialog.show();
        } else if (Constant.WALLET_ACCOUNT_STATUS == 0) {//开通电子钱包，正常的状态
            if (view.equals(ll_wallet_more)) {
                startActivity(new Intent(this, WalletMoreActivity.class));
            } else if (view.equals(ll_account)) {
                startActivityForResult(new Intent(MyWalletActivity.this, WalletMyAccountActivity.class), 861);
            } else if (view.equals(ll_qr_code)) {
                //二维码入口不做处理
            } else if (view.equals(ll_exec_optimization)) {
                if (execOptimizationInfo != null) {
                    jumpService(execOptimizationInfo);
                } else {
                    ToastUtil.shwoBottomToast(MyWalletActivity.this, Utils.getString(R.string.not_provide_this_service));
                }
            } else if (view.equals(ll_parking_pay)) {
                startActivity(new Intent(this, ParkPayActivity.class));
            }
        } else if (Constant.WALLET_ACCOUNT_STATUS == 1) {//被锁定，需要重新设置密码
            mDoubleButtonDialog.setConfirmInfo(mAccountInfoBean_.getMessage());
            mDoubleButtonDialog.setConfirmButton(Utils.getString(R.string.wallet_cancel), Utils.getString(R.string.wallet_find_pwd_immediately));
            mDoubleButtonDialog.show();
        } else if (Constant.WALLET_ACCOUNT_STATUS == 2) {//被中止，需要联系客服
            mDoubleButtonDialog.setConfirmInfo(mAccountInfoBean_.getMessage());
            mDoubleButtonDialog.setConfirmButton(Utils.getString(R.string.wallet_cancel), Utils.getString(R.string.contact_customer_service));
            mDoubleButtonDialog.show();
        } else if (Constant.WALLET_ACCOUNT_STATUS == 3 || Constant.WALLET_ACCOUNT_STATUS == 4) {//状态被冻结
            // Reads the message from the field rather than the parameter; both hold the same
            // object when called from the listeners above.
            ToastUtil.shwoCenterToast(this, mAccountInfoBean.getMessage());
        } else {
            showMessage(errorMessage);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns refresh anything; a cancelled return leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 121://开户之后再次验证开户信息

                    ViewUtil.visiable(mLoadStateView);
                    mLoadStateView.loading();
                    checkAccountIsOpen();
                    break;

                case 800://重置密码之后重新获取钱包的信息

                    ViewUtil.visiable(mLoadStateView);
                    mLoadStateView.loading();
                    getAccountInfo();//获取钱包的信息，
                    break;

                case 861://从我的账户返回

                    ViewUtil.visiable(mLoadStateView);
                    mLoadStateView.loading();
                    getAccountInfo();//获取钱包的信息，
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkGo requests tagged with this activity, so their callbacks cannot touch
        // views after destruction.
        OkGo.getInstance().cancelTag(this);
    }


    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo serviceInfo) {
        //判断客户端是否被禁用
        if (JumpUtils.isForbidden(this, serviceInfo.getIsForbidden())) {
            ToastUtil.shwoBottomToast(MyWalletActivity.this, Utils.getString(R.string.unauthorized));
            return;
        }
        //判断版本是否支持
        if (!JumpUtils.isSupportVersion(this, serviceInfo.getAndroidVersion())) {
            JumpUtils.jumpMarketDetail(this);
            return;
        }

        if (JumpUtils.isIgnore(serviceInfo)) {
            JumpUtils.jumpto(MyWalletActivity.this, serviceInfo);
        } else {
            mClickInfo = serviceInfo;
            // The module is stored first because the identity check finishes in onEvent, which
            // reads mClickInfo.
            getLatestState(0);
        }
    }

    public void getLatestState(int position) {
        // Posts a HomeRefreshEvent carrying TAG; onEvent here acts only when the event's data
        // equals TAG.
        EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Both conditions must hold, so refresh events posted for other screens are ignored.
        if (event.isRefreshLatestStatus() && event.getEventData().equals(TAG)) {
            checkStatus();
            LogUtils.i(TAG, "需要认证的模块的跳转" + mClickInfo);
        }
    }

    private void checkStatus() {
        // A passed identity opens the stored module. During review it opens only if
        // JumpUtils.isIgnoreAuditting allows it; otherwise a toast says the data is under review.
        CacheUtils.checkIdentityStatus(MyWalletActivity.this, mPromptDialog, noticeUIT003Dialog, new IPassListener() {
            @Override
            public void onIdentityPass() {
                JumpUtils.jumpto(MyWalletActivity.this, mClickInfo);
            }

            @Override
            public void onIdentyAuditting() {
                if (JumpUtils.isIgnoreAuditting(mClickInfo)) {
                    JumpUtils.jumpto(MyWalletActivity.this, mClickInfo);
                } else {
                    ToastUtil.shwoBottomToast(MyWalletActivity.this, "资料审核中");
                }
            }
        });
    }

    @OnClick(R.id.mLoadStateView)
    public void reload() {

        // Taps during loading are ignored, so one failure cannot start duplicate requests.
        if (mLoadStateView.isLoading()) {
            return;
        }

        // A failed open-account check restarts the whole chain, because account info is only
        // requested for an opened account.
        if ("1".equals(requestStep)) {//请求检查开户的网络请求
            checkAccountIsOpen();
        } else {
            getAccountInfo();
        }
    }

    private void setViewEnable(boolean enable) {
        // Only the banner's enabled state is changed.
        mBanner.setEnabled(enable);
    }
}
