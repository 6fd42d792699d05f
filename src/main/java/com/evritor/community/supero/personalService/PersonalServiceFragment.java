/*
 * Builds a service home page: a pull-to-refresh list whose rows (banner, service buttons, a capped
 * vertical menu, activities, recommended products, headlines) come from a chain of network
 * requests. onActivityCreated runs initview, initEvent, initData and loadView in that order.
 * loadView first fills mList from ACache entries keyed by the project-name text on
 * btnChangeProject, then refreshes. loadData collects fresh rows into mTmpList one request at a
 * time until loadViewComplete swaps them into the adapter, and a failed step falls back to its
 * cached JSON before calling the next. Row clicks are dispatched by item type, and modules that
 * need verification pass through an EventBus round trip to checkStatus.
 */
package com.evritor.community.supero.personalService;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.app.MyApplication;
import com.evritor.community.complain.ComplainDetailActivityNew;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.LocationProjectBean;
import com.evritor.community.data.RetFunctionModuleNavigate.FunctionModuleInfo;
import com.evritor.community.data.RetLogin;
import com.evritor.community.data.RetLogin.ProjectInfo;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.download.CitySwitchElement;
import com.evritor.community.download.ServiceADElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.FoodDetailsActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.HomeDetailActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.NewsCommonActivity;
import com.evritor.community.home.base.BaseHomefragment;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.invite.InviteDetailActivity;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.notice.NoticeDetailsActivity;
import com.evritor.community.okHttp.callBack.BaseOPlusOkGoCallBack;
import com.evritor.community.okHttp.error.OkgoErrorHelper;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.redflower.RedFlowerListActivity;
import com.evritor.community.repair.RepairDetailNewActivity;
import com.evritor.community.supero.ScratchCardActivity;
import com.evritor.community.supero.adapter.PersonalServiceAdapter;
import com.evritor.community.supero.data.ScratchCardBean;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceHeadlineInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
import com.evritor.community.supero.data.ServiceMessageInfo.MessageAnnouncementInfo;
import com.evritor.community.supero.data.ServiceMessageInfo.MessageCmplainInfo;
import com.evritor.community.supero.data.ServiceMessageInfo.MessageInvitationInfo;
import com.evritor.community.supero.data.ServiceMessageInfo.MessageRepairInfo;
import com.evritor.community.supero.data.ServiceMessageInfo.MessageRewardInfo;
import com.evritor.community.supero.data.ServiceMessageInfo.MessageSubInfo;
import com.evritor.community.supero.data.ServiceRecommendInfo;
import com.evritor.community.supero.data.ServiceRecommendInfo.RecommendProductInfo;
import com.evritor.community.supero.download.ScratchCardElement;
import com.evritor.community.supero.download.ServiceActivityElement;
import com.evritor.community.supero.download.ServiceMessageElement;
import com.evritor.community.supero.download.ServiceRecommendElement;
import com.evritor.community.supero.food.OptimizationActivity;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.supero.mvp.bean.CodeBean;
import com.evritor.community.supero.topline.TopLineContentElement;
import com.evritor.community.supero.topline.TopLineContentListBean;
import com.evritor.community.supero.view.viewpagerlayout.ViewPagerLayout;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ACache;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.GsonUtil;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.CustomDialog;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.MPtrClassicFrameLayout;
import com.evritor.community.yunwang.GetIMLoginData;
import com.evritor.community.zxing.activity.CaptureActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.module.oplus.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 便民服务查询界面
 */
public class PersonalServiceFragment extends BaseHomefragment implements PromptDialog.OnPromptClickListener, PersonalServicePresent.Contract.View {

    /**
     * Scan entry point: the listener set in initEvent opens CaptureActivity with the extra
     * "key_code_give_type" set to "2" and expects no result back.
     */
    @BindView(R.id.btn_scan)
    Button btn_scan;

    /**
     * Besides tagging logs, this value is the event data that onEvent compares against for the
     * latest-status event. getLatestState posts the same text as a literal, so renaming TAG
     * without changing that literal silently stops checkStatus from ever running.
     */
    private static final String TAG = "PersonalServiceFragment";
    /**
     * The trimmed text of this button is the suffix of the banner, message, activity and recommend
     * cache keys. Whatever sets the text therefore decides which project's cached rows are read
     * and written, so the text must be updated before a reload starts.
     */
    @BindView(R.id.btn_changeProject)
    Button btnChangeProject;
    /**
     * Upper bound on menu entries. initServiceMenu takes the smaller of the module count and this
     * value: with 9 sub-modules only the first 6 are shown, with 4 all 4 are shown, and with none
     * the menu row is left empty. The same limit is passed to ServiceItemHelper when building the
     * vertical menu.
     */
    private final int MENU_LIMIT = 6;
    /**
     * Banners are handed in from outside through setBanner and setBannerAct. Their autoplay is
     * started in onResume and stopped in onPause, and either may stay null, which those methods
     * check.
     */
    private Banner mBanner, mBannerAct;

    /**
     * Stores the module that checkStatus will open once the identity check passes. jumpService
     * writes the same field for modules that need verification.
     */
    public void setClickInfo(FunctionModuleInfo mClickInfo) {
        this.mClickInfo = mClickInfo;
    }

    /**
     * Pending module waiting for the identity check. It is read later, inside the listener created
     * by checkStatus, so it must be set before getLatestState posts its event.
     */
    private FunctionModuleInfo mClickInfo;
    private Unbinder mUnBinder;
    private CustomDialog mDialog;//切换城市dialog
    private PromptDialog mPromptDialog;
    private NoticeUIT003Dialog noticeUIT003Dialog;//消息提示框
    private ACache mCache;
    /**
     * Rows currently shown by the adapter. loadCache rebuilds it in place from cached JSON, and
     * loadViewComplete replaces it with the finished mTmpList.
     */
    private List<ServiceItemBean> mList = new ArrayList<>();
    /**
     * Rows being collected by the running request chain. loadData creates or clears it and
     * loadViewComplete sets it back to null, so a non-null value means a load is in progress; the
     * handler uses this to decide whether a cached banner can still be appended.
     */
    private List<ServiceItemBean> mTmpList;
    /**
     * Root view kept for the fragment's lifetime. onCreateView inflates it and registers with
     * EventBus only while it is null, and later calls reuse the same view and bind it again.
     */
    private View mRoot;
    /**
     * Header/footer wrapper set on the RecyclerView by initAdapter. The handler checks it for
     * null, so refresh-completion messages that arrive before the adapter exists are dropped.
     */
    private RecyclerAdapterWithHF mRecyclerAdapterWithHF;
    private String mProjectName;
    /**
     * Mirrors the visibility hint and is one of the two conditions checked in setGuideView before
     * the newbie guide is shown.
     */
    private boolean mVisibleToUser;

    public static PersonalServiceFragment newInstance() {
        return new PersonalServiceFragment();
    }
    @BindView(R.id.pager_menu)
    ViewPagerLayout mPagerMenu;

    @BindView(R.id.quickrecyclerview)
    RecyclerView mRefreshableView;
    @BindView(R.id.ptr_classic_frame_layout)
    MPtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.loadstate_view)
    LoadStateView mLoadStateView;
    @BindView(R.id.ui_container)
    RelativeLayout mUiContainer;
    private PersonalServiceAdapter mAdapter;
    private CitySwitchElement mCitySwitchElement;
    private ServiceADElement mServiceADElement;
    private ServiceMessageElement mServiceMessageElement;
    private ServiceActivityElement mServiceActivityElement;
    private ServiceRecommendElement mServiceRecommendElement;
    private ScratchCardElement mScratchCardElement;
    private TopLineContentElement mTopLineContentElement;
    /**
     * Function module whose sub-modules feed the service buttons and the vertical menu. It also
     * chooses the "type" request parameter: "1" when JumpUtils.isEmployeeService accepts it,
     * otherwise "2". onEvent replaces it whenever function modules are refreshed.
     */
    private FunctionModuleInfo mModuleInfo;
    //快捷优惠代码判断是否快捷跳转
    private List<FunctionModuleInfo> mModuleInfoList;

    /**
     * Sets the module used for buttons and the menu. A value set after loadView has built the rows
     * only reaches the menu when initServiceMenu runs or the next load rebuilds the list.
     */
    @Override
    public void setFunctionModule(FunctionModuleInfo moduleInfo) {
        this.mModuleInfo = moduleInfo;
    }

    /**
     * Set by both project-switch paths. The next function-module refresh event clears it and calls
     * onRefreshing once, so the page is reloaded only after the new project's modules have been
     * requested.
     */
    private boolean isChangeProject;

    private PersonalServicePresent mPresent;

    /**
     * Creates the dialogs once per fragment instance. The prompt dialog reports back through
     * onPromptClick, and both dialogs are passed to CacheUtils.checkIdentityStatus by checkStatus.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "onCreate...");
        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setOnPromptClickListener(this);
        mPromptDialog.setCanceledOnTouchOutside(true);

        noticeUIT003Dialog = new NoticeUIT003Dialog(getActivity());
    }

    /**
     * Because mRoot survives view recreation, each call returns the same root after binding it
     * again with ButterKnife. The cache handle is fetched on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.fragment_personal_service, container,
                    false);
            // Registration happens only on first inflation, pairing with the single unregister in
            // onDestroy. Registering the same subscriber twice makes EventBus throw, which reusing
            // the root would otherwise cause.
            EventBus.getDefault().register(this);
            LogUtils.i(TAG, "重新创建视图");
        }

        LogUtils.i(TAG, "项目ID:" + CacheUtils.getProjectId());
        LogUtils.i(TAG, "项目名称:" + CacheUtils.getProjectName());

        mCache = ACache.get(getActivity());

        mUnBinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    /**
     * The order is required: initview reads btnChangeProject, which is bound in onCreateView.
     * initData must create the request elements before loadView, because loadCache calls
     * mServiceADElement.parseResponseData and the request chain uses the other elements.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e(TAG, "onActivityCreated...");
        initview();
        initEvent();
        initData();
        loadView();
    }

    /**
     * Interface hook that only logs; the real view setup is the lowercase initview called from
     * onActivityCreated.
     */
    @Override
    public void initView() {
        LogUtils.e(TAG, "initView");
    }

    private void initview() {
        LogUtils.i(TAG, "initHomeView");
        mLoadStateView.setType(1);

        // Pull header tuning. The library divides finger movement by the resistance, so a 170 px
        // drag moves the header about 100 px, and a refresh needs a pull of 1.2 times the header
        // height. With pull-to-refresh off, the refresh starts on release rather than as soon as
        // that offset is reached.
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.setResistance(1.7f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(800);
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mRefreshableView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The project name comes from CacheUtils first and falls back to preferences only when
        // that is empty. A non-empty cached name is written back to preferences, so the fallback
        // holds the last name seen. The button text set at the end becomes the cache-key suffix.
        mProjectName = CacheUtils.getProjectName();

        //计算缓存有没有获取到
        if (TextUtils.isEmpty(mProjectName)) {
            mProjectName = PreferencesUtils.getUserProjectName(getActivity());
        }
        //保存项目名称
        else {
            PreferencesUtils.putUserProjectName(getContext(), mProjectName);
            LogUtils.i(TAG, "用户项目1: " + PreferencesUtils.getUserProjectName(getActivity()));
        }

        LogUtils.i(TAG, "当前项目名称" + mProjectName);
        btnChangeProject.setText(mProjectName);
    }

    private void initEvent() {

        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("key_code_give_type", "2");
                startActivity(intent);
            }
        });
        // Retry on the load-state view. Taps are ignored while it shows loading; otherwise the
        // step counter is reset and loadData starts the whole request chain again.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mLoadStateView.isLoading()) {
                    return;
                }
                requestIndext = 0;
                loadData();
                LogUtils.i(TAG, "重新加载");
            }
        });

        // With a network connection a pull restarts the request chain. Without one, a worker
        // thread posts message 0 with a delay of 1000 ms; the handler then closes the header and
        // reapplies the cached banner, so the pull ends after about a second instead of hanging.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtils.i(TAG, "下拉刷新,加载新的数据");

                if (Utils.isNetworkConnected(getContext())) {
                    requestIndext = 0;
                    loadData();
                } else {
                    new Thread() {
                        public void run() {
                            super.run();
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }.start();
                }
            }
        });

        // Load-more only acts offline: it posts message 1 after 1000 ms so the footer finishes.
        // With a connection this listener starts nothing itself.
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                LogUtils.i(TAG, "上拉加载,加载更多数据");
                if (!Utils.isNetworkConnected(getContext())) {
                    new Thread() {
                        public void run() {
                            super.run();
                            mHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }.start();
                }
            }
        });

        btnChangeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chooser opens only with a network. REQUEST_CODE_CHANGE_PROJECT is handled in
                // onActivityResult.
                if (Utils.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), ChangeProjectActivity.class);
                    startActivityForResult(intent, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
                }
            }
        });
    }

    /**
     * Main-thread handler for the delayed messages posted from the worker threads above. The
     * Handler is created in a field initializer, so it binds to the thread that constructs the
     * fragment, and messages sent from the worker threads are handled there. The callback returns
     * false for every message.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (mPtrClassicFrameLayout == null || mRecyclerAdapterWithHF == null) {
                return false;
            }

            switch (msg.what) {
                //下拉刷新
                case 0:
                    mPtrClassicFrameLayout.refreshComplete();
                    // The cached banner for the current project-name key is parsed again. It is
                    // appended to mTmpList only while a load is in progress (the list is
                    // non-null), and it is used for the newbie guide either way. With no cached
                    // banner, only the header is closed.
                    String bannerString = mCache.getAsString("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim());
                    if (!TextUtils.isEmpty(bannerString)) {
                        ServiceADInfo headBannerADInfo = mServiceADElement.parseResponseData(bannerString);
                        if (mTmpList != null) {
                            ServiceItemHelper.addServiceBanner(mTmpList, headBannerADInfo);
                        }
                        setGuideView(headBannerADInfo);
                    }
                    break;
                //上拉加载更多
                case 1:
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Request descriptors for the Volley calls. The same objects are also used as cancel tags in
     * onDestroy, and the city and scratch-card elements get their parameters set just before each
     * request.
     */
    private void initData() {
        mCitySwitchElement = new CitySwitchElement();
        mServiceADElement = new ServiceADElement();
        mServiceMessageElement = new ServiceMessageElement();
        mServiceActivityElement = new ServiceActivityElement();
        mServiceRecommendElement = new ServiceRecommendElement();
        mScratchCardElement = new ScratchCardElement();
        mTopLineContentElement = new TopLineContentElement();

    }

    /**
     * Rebuilds the menu inside rows whose view type is 39 without reloading the page. Each
     * matching row's module list is cleared and filled with up to MENU_LIMIT non-null sub-modules
     * of mModuleInfo, and the whole adapter is redrawn. Nothing happens before initAdapter has
     * created the adapter.
     */
    private void initServiceMenu() {
        if (mAdapter == null) {
            return;
        }
        FunctionModuleInfo functionModuleInfo;
        List<ServiceItemBean> list = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getItemViewType(i) == 39) {
                ServiceItemBean serviceItemBean = mAdapter.getData().get(i);
                serviceItemBean.getList().clear();

                if (mModuleInfo != null && mModuleInfo.getModules() != null && mModuleInfo.getModules().size() > 0) {
                    int limit = mModuleInfo.getModules().size() < MENU_LIMIT ? mModuleInfo.getModules().size() : MENU_LIMIT;
                    for (int j = 0; j < limit; j++) {
                        functionModuleInfo = mModuleInfo.getModules().get(j);
                        if (functionModuleInfo != null) {
                            // Item type 2 is what the click listener casts to FunctionModuleInfo
                            // and routes through jumpService, so menu entries get the forbidden,
                            // version and identity checks.
                            functionModuleInfo.setItemType(2);
                            list.add(functionModuleInfo);
                        }
                    }
                }
                serviceItemBean.setList(list);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called from initAdapter right after the adapter is built; the adapter gets the shared click
     * listener and a reference back to this fragment.
     */
    private void setItemClickListener() {
        mAdapter.setOnItemClickListener(mListener);
        mAdapter.setFragmentt(this);
    }

    /**
     * One listener serves every row. The clicked view's tag must hold the ServiceItemBean, and its
     * item type picks both the cast and the destination. A tag of the wrong subclass for its type
     * fails at the cast, and types not listed are ignored. Fast double taps are dropped before any
     * work.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (Utils.isFastDoubleClick()) {
                return;
            }
            LogUtils.i("ServiceItemHelper", "点击了......");
            ServiceItemBean itemBean = (ServiceItemBean) v.getTag();

            if (itemBean != null) {
                // Type 1 is the head banner as a whole. It is turned into a FunctionModuleInfo by
                // jumpAD, while type 6 is a single banner news item dispatched by its kind flags.
                if (itemBean.getItemType() == 1) {

                    ServiceADInfo adInfo = (ServiceADInfo) itemBean;
                    adInfo.print();
                    jumpAD(adInfo);
                    LogUtils.i(TAG, "跳原生界面");
                } else if (itemBean.getItemType() == 6) {
                    ServiceADInfo.ServiceNewsInfo adInfo = (ServiceADInfo.ServiceNewsInfo) itemBean;
                    adInfo.print();
                    jumpAD(adInfo);
                    LogUtils.i(TAG, "跳H5界面");
                }
                else if (itemBean.getItemType() == 2) {
                    FunctionModuleInfo functionModuleInfo = (FunctionModuleInfo) itemBean;
                    functionModuleInfo.print();
                    jumpService(functionModuleInfo);
                }
                //添加便民服务新加的item的跳转
                else if (itemBean.getItemType() == 7) {
                    // Opens the service editor with REQUEST_CODE_EDIT_MODULE. onActivityResult rebuilds the
                    // menu when the editor returns RESULT_OK. The quick-entry module is the first
                    // module of the first list received through the fast-entrance event.
                    Postcard postcard = ARouter.getInstance()
                            .build(ArouterDefaultPath_Module_O_Plus.Home.EditServiceActivity);
                    //利用实现Serializable接口进行数据序列化
                    postcard.withSerializable("key_code_edit_module_head", mModuleInfo);

                    if (mModuleInfoList != null && !mModuleInfoList.isEmpty()) {
                        FunctionModuleInfo functionModuleInfo = mModuleInfoList.get(0).getModules().get(0);
                        postcard.withSerializable("key_code_fast_module", functionModuleInfo);
                        LogUtils.i(TAG, "mModuleInfo:" + mModuleInfo);
                        LogUtils.i(TAG, "functionModuleInfo:" + functionModuleInfo);
                    }
                    postcard.navigation(getActivity(), IntentUtil.REQUEST_CODE_EDIT_MODULE);

                }
                //个人邀请
                else if (itemBean.getItemType() == 8) {
                    MessageInvitationInfo adInfo = (MessageInvitationInfo) itemBean;
                    adInfo.print();
                    jumpInvitation(adInfo.getId());
                }
                //我的奖励
                else if (itemBean.getItemType() == 9) {
                    MessageRewardInfo adInfo = (MessageRewardInfo) itemBean;
                    adInfo.print();
                    jumpReward(adInfo.getId());
                }
                //邻里公告
                else if (itemBean.getItemType() == 10) {
                    MessageAnnouncementInfo adInfo = (MessageAnnouncementInfo) itemBean;
                    adInfo.print();
                    jumpNoticeDetail(adInfo.getId());
                }
                //物业通知
                else if (itemBean.getItemType() == 11) {
                    MessageSubInfo adInfo = (MessageSubInfo) itemBean;
                    adInfo.print();
                    jumpSubDetail(adInfo.getId());
                }
                //投诉建议
                else if (itemBean.getItemType() == 12) {
                    MessageCmplainInfo adInfo = (MessageCmplainInfo) itemBean;
                    adInfo.print();
                    jumpComplainDetail(adInfo.getId());
                }
                //物业报修
                else if (itemBean.getItemType() == 13) {
                    MessageRepairInfo adInfo = (MessageRepairInfo) itemBean;
                    adInfo.print();
                    jumpRepairDetail(adInfo.getId());
                }
                else if (itemBean.getItemType() == 4) {
                    ServiceActivityInfo.ActivityDetailInfo detailInfo = (ServiceActivityInfo.ActivityDetailInfo) itemBean;
                    detailInfo.print();
                    jumpActivity(detailInfo);
                } else if (itemBean.getItemType() == 14) {
                    jumpActivityMore();
                } else if (itemBean.getItemType() == 5) {
                    RecommendProductInfo productInfo = (RecommendProductInfo) itemBean;
                    productInfo.print();
                    jumpProduct(productInfo.getId());
                } else if (itemBean.getItemType() == 15) {
                    ServiceRecommendInfo serviceRecommendInfo = (ServiceRecommendInfo) itemBean;
                    jumpProductMore(serviceRecommendInfo);
                }
                else if (itemBean.getItemType() == 19) {
                    ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Topline.TopLineNewsActivity).navigation();
                } else if (itemBean.getItemType() == 20) {

                    TopLineContentListBean.ShowDataBean bean = (TopLineContentListBean.ShowDataBean) itemBean;
                    bean.print();
                    // A headline opens by template type: "NEWS" opens the article, "VR" passes the
                    // VR id and title, and "EDU" also needs the activity. Any other template type
                    // does nothing.
                    if ("NEWS".equals(bean.getTempletType())) {
                        JumpUtils.jumpHeadlineDetail(bean.getId());
                    } else if ("VR".equals(bean.getTempletType())) {
                        JumpUtils.jumpVRDetail(bean.getId(), bean.getVrId(), bean.getVrTempletTitle());
                    } else if ("EDU".equals(bean.getTempletType())) {
                        JumpUtils.jumpEdu(bean.getId(), getActivity());
                    }
                }
            }
        }
    };

    /**
     * True only on the path where no cache exists and the loading view is shown. loadViewComplete
     * then reveals the list instead of closing the pull header; on refreshes it stays false.
     */
    private boolean isLoading = false;

    /**
     * Step counter for mRequestLoadMoreListener. Retry and pull-to-refresh reset it to 0, and
     * loadDataComplete advances it by one.
     */
    int requestIndext = 0;
    /**
     * With any cached section, the cached rows are shown at once. About 100 ms later the list
     * scrolls to the top and starts an automatic pull refresh, which reaches loadData through
     * onRefreshBegin. With no cache, the list is hidden, the loading view is shown and the chain
     * starts directly, with isLoading marking that case.
     */
    private void loadView() {

        if (loadCache()) {

            if (mAdapter == null) {
                initAdapter();
            }
            else {
                mAdapter.setNewData(mList);
            }


            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(mLoadStateView);

            // The runnable checks isRefreshing so that a refresh already running is not started a
            // second time.
            mPtrClassicFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshableView.getLayoutManager().scrollToPosition(0);
                    if (mPtrClassicFrameLayout != null && !mPtrClassicFrameLayout.isRefreshing()) {
                        mPtrClassicFrameLayout.autoRefresh();
                    }
                }
            },100);
        } else {
            ViewUtil.gone(mUiContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            isLoading = true;
            loadData();
        }
    }

    /**
     * Builds the adapter over the current mList and sets the header/footer wrapper as the
     * RecyclerView adapter, then binds the inner adapter to the same view. The listener is
     * attached first, so rows are clickable from the first layout. The footer view is added once
     * here.
     */
    private void initAdapter() {
        mAdapter =new PersonalServiceAdapter(mList);
        setItemClickListener();
        mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        mRefreshableView.setAdapter(mRecyclerAdapterWithHF);
        mAdapter.bindToRecyclerView(mRefreshableView);
        View view = View.inflate(getActivity(),R.layout.item_oplus_load_view_201901,null);
        mAdapter.addFooterView(view);
    }

    /**
     * Rebuilds mList from cache in fixed order: banner, buttons and menu, message, activity,
     * recommend. Buttons and menu are added only when the banner cache exists, and without it a
     * banner row with null info is still added but does not count. For example, with only the
     * activity cache the list becomes null banner, activity, blank, and the method returns true;
     * with no cache it holds just the null banner and returns false.
     */
    private boolean loadCache() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        else {
            mList.clear();
        }

        boolean hasCache = false;
        String bannerJson = mCache.getAsString("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim());
        if (!TextUtils.isEmpty(bannerJson)) {
            ServiceADInfo info = mServiceADElement.parseResponseData(bannerJson);
            ServiceItemHelper.addServiceBanner(mList, info);
            ServiceItemHelper.addServiceButtons(mList, mModuleInfo);
            ServiceItemHelper.addServiceMenu_vertical(mList, mModuleInfo, MENU_LIMIT);
            LogUtils.i(TAG, "info:" + info);
            hasCache = true;
        } else {
            ServiceItemHelper.addServiceBanner(mList, null);
        }

        String messageJson = mCache.getAsString("SERVICE_MESSAGE" + btnChangeProject.getText().toString().trim());
        if (!TextUtils.isEmpty(messageJson)) {
            ServiceMessageInfo info = mServiceMessageElement.parseResponseData(messageJson);
            ServiceItemHelper.addServiceMessage(mList, info);
            hasCache = true;
        }

        String activityJson = mCache.getAsString("SERVICE_ACTIVITY" + btnChangeProject.getText().toString().trim());
        if (!TextUtils.isEmpty(activityJson)) {
            ServiceActivityInfo info = mServiceActivityElement.parseResponseData(activityJson);
            ServiceItemHelper.addServiceActivity(mList, info);
            hasCache = true;
        }

        String recommendJson = mCache.getAsString("SERVICE_RECOMMEND" + btnChangeProject.getText().toString().trim());
        if (!TextUtils.isEmpty(recommendJson)) {
            ServiceRecommendInfo info = mServiceRecommendElement.parseResponseData(recommendJson);
            ServiceItemHelper.addServiceRecommend(mList, info);
            hasCache = true;
        }
        if (hasCache) {
            // 底部空白
            ServiceItemHelper.addServiceBlank(mList);
        }
        return hasCache;
    }

    /**
     * Last parsed head banner. loadViewComplete passes it to setGuideView, so it must be set
     * during the chain for the guide to choose its banner layouts.
     */
    private ServiceADInfo mHeadBannerADInfo;//全局头部Banner实体(为了智能引导)
    /**
     * The chain appends rows to mTmpList in order, and each callback calls the next step whether
     * it succeeded or failed. It runs getServiceAD, then getServiceMessage, getServiceActivity,
     * getServiceRecommend and getEnterpriseHeadline, which ends in loadViewComplete.
     */
    private void loadData() {
        if (mTmpList == null) {
            mTmpList = new ArrayList<>();
        } else {
            mTmpList.clear();
        }
        getServiceAD();
    }

    /**
     * The guide is shown only when PROJECT_FLAG is 0 or 7 and the page is visible. Banner images
     * pick the normal layouts over the no-banner ones, and a non-empty module list adds the middle
     * page. For example, with a banner cover and 5 modules there are three pages (home_1, home_2,
     * home_3); with no cover and no modules there are two (no_banner_1, home_3).
     */
    private void setGuideView(ServiceADInfo serviceADInfo) {
        if ((ConfigUtilsBean.PROJECT_FLAG == 0 || ConfigUtilsBean.PROJECT_FLAG == 7) && mVisibleToUser) {
            if (hasBannerImgs(serviceADInfo)) {
                if (mModuleInfo != null && mModuleInfo.getModules() != null && mModuleInfo.getModules().size() > 0) {
                    setHasMiddleGuideView(R.layout.layout_guide_home_1, R.id.iv_next_step,
                            R.layout.layout_guide_home_2, R.id.iv_next_step,
                            R.layout.layout_guide_home_3, R.id.iv_know);
                } else {
                    setNoMiddleGuideView(R.layout.layout_guide_home_1, R.id.iv_next_step,
                            R.layout.layout_guide_home_3, R.id.iv_know);
                }
            } else {
                if (mModuleInfo != null && mModuleInfo.getModules() != null && mModuleInfo.getModules().size() > 0) {
                    setHasMiddleGuideView(R.layout.layout_guide_home_no_banner_1, R.id.iv_next_step,
                            R.layout.layout_guide_home_no_banner_2, R.id.iv_next_step,
                            R.layout.layout_guide_home_3, R.id.iv_know);
                } else {
                    setNoMiddleGuideView(R.layout.layout_guide_home_no_banner_1, R.id.iv_next_step,
                            R.layout.layout_guide_home_3, R.id.iv_know);
                }
            }
        }
    }
    /**
     * Each page closes only through its own button because tapping elsewhere is disabled. Both
     * builders use the same "homepage" label, so the library treats them as one guide.
     */
    private void setNoMiddleGuideView(int first, int btnFirst, int last, int btnLast) {
        NewbieGuide.with(getActivity())
                .setLabel("homepage")
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(first, btnFirst))
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(last, btnLast))
                .show();
    }

    private void setHasMiddleGuideView(int fist, int btnfist, int middle, int btnmiddle, int last, int btnlast) {
        NewbieGuide.with(getActivity())
                .setLabel("homepage")
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(fist, btnfist))
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(middle, btnmiddle))
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(last, btnlast))
                .show();
    }

    /**
     * When isEmpty is "1" and the news list is non-empty, it returns true at the first news item
     * with a non-null cover; for [null, cover null, cover set] that is the third item. In every
     * other case, including "1" with an empty list, it returns true only for a non-empty static
     * cover. A null info gives false.
     */
    public boolean hasBannerImgs(ServiceADInfo adInfo) {
        if (adInfo != null) {
            if ("1".equals(adInfo.getIsEmpty())
                    && adInfo.getNews() != null && !adInfo.getNews().isEmpty()) {
                //判断是否为空
                for (int i = 0; i < adInfo.getNews().size(); i++) {
                    ServiceADInfo.ServiceNewsInfo newsInfo = adInfo.getNews().get(i);
                    if (newsInfo != null && newsInfo.getNewsCover() != null) {
                        return true;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(adInfo.getStaticCover())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ends every load. The old rows are cleared, and the finished mTmpList becomes mList and is
     * given to the adapter, or builds the adapter on the first load. mTmpList is set to null to
     * mark that no load is running. A first load reveals the list; a refresh closes the pull
     * header. The guide and the city check run only after the rows are in place.
     */
    private void loadViewComplete() {
        if (mList != null) {
            mList.clear();
        }
        mList = mTmpList;
        mTmpList = null;
        if (mAdapter == null) {
            initAdapter();
        }
        else {
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
        }

        if (isLoading) {
            isLoading = false;
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(mLoadStateView);
        }
        else {
            mPtrClassicFrameLayout.refreshComplete();
        }

        setGuideView(mHeadBannerADInfo);
        checkCity();//检测城市
    }

    /**
     * Delivered on the main thread. Only the first matching flag is handled, so one event never
     * triggers two branches, and the food-refresh, latest-news and employee-list flags only log or
     * do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {

        if (event.isHomeFoodRefresh()) {
            LogUtils.d(TAG, "HomeFoodRefresh初始化");
        }
        else if (event.isGetLatestHomeNews()) {
            LogUtils.d(TAG, "GetLatestHomeNews初始化");
        }
        else if (event.isLoginSuccessByNetwokrReconnect()) {
            // After a reconnect login or a default-project event, the button text is reset from
            // CacheUtils. This also changes the cache-key suffix used by the next load.
            LogUtils.d(TAG, "LoginSuccessByNetwokrReconnect初始化");
            if (btnChangeProject != null) {
                btnChangeProject.setText(CacheUtils.getProjectName());
            }
        }
        else if (event.isGetDefaultProject()) {
            LogUtils.i(TAG, "isGetDefaultProject");
            if (btnChangeProject != null) {
                btnChangeProject.setText(CacheUtils.getProjectName());
            }
        }
        else if (event.isRedFlowerPaySuccess()) {
            LogUtils.i(TAG, "....");
            if (mPtrClassicFrameLayout != null && !mPtrClassicFrameLayout.isRefreshing()) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }
        else if (event.isRefreshFunctionModule()) {
            // 功能配置更新
            LogUtils.e(TAG, "isRefreshFunctionModule...");
            // A pending project switch first reloads the page through onRefreshing. The module is
            // then fetched again by its code, or taken as "M02" from the function navigation when
            // none was set, and the menu is rebuilt on the existing rows.
            if (isChangeProject) {
                isChangeProject = false;
                onRefreshing();
            }
            if (mModuleInfo != null) {
                mModuleInfo = FunctionModel.getInstance().getFuncModule(mModuleInfo.getCode());
                initServiceMenu();
            }
            else {
                mModuleInfo = FunctionModel.getFuncModule(FunctionModel.getInstance().getFuncNav(), "M02");
                initServiceMenu();
            }
        }
        else if (event.isRefreshLatestStatus()) {
            // Only events whose data matches TAG come from this fragment's getLatestState, so
            // other screens' status events are ignored here.
            if (event.getEventData().equals(TAG)) {
                checkStatus(0);
            }
        }

        // 快捷优惠接收
        else if (event.isFastEntrance( )) {
            // Stores the fast-entrance module lists; the first module of the first list is later
            // passed to the service editor for type 7 rows.
            mModuleInfoList = event.getModuleList();
        }
        else if ("type_function_module_info".equals(event.getEventType())) {
            jumpService(event.getFunctionModuleInfo());
        }
        else if (event.isRefreshListEmployee()) {
        }
        else if (event.isAutoRefreshHome()) {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }
    }

    /**
     * Runs after each load but acts only while HomeActivity.isSwitchCity is set. It uses the
     * region code of the first project in the cached login info and clears the flag once location
     * has started. If there is no login info, no project, or a null first project, the flag stays
     * set and the check repeats after the next load.
     */
    private void checkCity() {
        if (HomeActivity.isSwitchCity) {
            RetLogin.LoginInfo loginInfo = LoginCacheUtil.getLoginInfo();
            if (loginInfo != null) {
                List<ProjectInfo> projectInfo = loginInfo.getProject();
                if (projectInfo != null && projectInfo.size() > 0) {
                    ProjectInfo region = projectInfo.get(0);
                    if (region != null) {
                        LogUtils.i(TAG, "认证:" + region);
                        final String myCity = region.getRegionCode();
                        getLocation(myCity);
                        //执行过清空
                        HomeActivity.isSwitchCity = false;
                    }
                }
            }
        }
    }

    /**
     * The city query runs only when both names are non-empty and the located city text does not
     * contain the project's region code. For example, a located "Alpha City" with code "Alpha"
     * stays quiet, while "Beta City" queries Beta's projects. A failed location that reports an
     * empty city does nothing.
     */
    private void getLocation(final String myCity) {
        LocationUtils.getInstance().startLocation(getContext(), new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(boolean isSuccess, final String city, double lat,
                                   double lon) {
                //这个条件必须满足
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(myCity) &&
                        !city.contains(myCity)) {
                    LogUtils.i(TAG, "不在同一个城市");
                    //匹配到新城市,查询该城市的项目
                    getLocationCityProject(city);
                }
            }
        });
    }

    //查询该城市是否有项目
    private void getLocationCityProject(final String city) {
        mCitySwitchElement.setCName(city);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCitySwitchElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response1) {
                Gson gson1 = new Gson();
                final LocationProjectBean locationProjectBean = gson1.fromJson(response1, new TypeToken<LocationProjectBean>() {
                }.getType());
                LogUtils.i(TAG, "获取定位城市的项目个数" + locationProjectBean);
                if (locationProjectBean != null) {
                    switch (locationProjectBean.getProjectNumType()) {
                        case "1":
                        default:
                            showSwitchCityDialog(locationProjectBean, city);
                            break;
                        //无项目
                        case "2":
                            LogUtils.i(TAG, "该城市没有项目,不用弹框提示");
                            break;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i(TAG, "获取该城市的项目个数失败");
            }
        }));
    }

    /**
     * The dialog is created anew on each call and kept in mDialog so project changes can dismiss
     * it. OK on type "1" opens the project chooser with the located city as an extra. OK on "3"
     * switches straight to the project named in the response. On other types OK does nothing and
     * leaves the dialog open, and Cancel only dismisses it.
     */
    private void showSwitchCityDialog(final LocationProjectBean locationProjectBean, final String city) {
        mDialog = new CustomDialog(getContext(), R.style.customDialog, R.layout.switch_city);
        mDialog.show();
        TextView mCancelView = (TextView) mDialog.findViewById(R.id.cancel);
        TextView mOkView = (TextView) mDialog.findViewById(R.id.ok);
        TextView mMessage = (TextView) mDialog.findViewById(R.id.dialog_content);
        mMessage.setText(Utils.getString(R.string.welcome) + city + Utils.getString(R.string.is_change_project));

        mOkView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ("1".equals(locationProjectBean.getProjectNumType())) {
                    Intent intent = new Intent(getActivity(), ChangeProjectActivity.class);
                    intent.putExtra("key_code_location_city", city);
                    startActivityForResult(intent, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
                }
                //跳转到新定位的城市
                else if ("3".equals(locationProjectBean.getProjectNumType())) {
                    isChangeProject = true;
                    changeProject(locationProjectBean.getProjectId(), locationProjectBean.getBuildName());
                }

            }
        });

        mCancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult" + "请求码" + requestCode + "返回码" + resultCode + "数据" + data);
        // REQUEST_CODE_CHANGE_PROJECT is the project chooser. RESULT_OK with data switches project and sets
        // isChangeProject, so the next function-module refresh event reloads the page. Returning
        // without data only closes the city dialog. REQUEST_CODE_EDIT_MODULE is the service editor,
        // after which the menu is rebuilt.
        if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                isChangeProject = true;
                changeProject(data.getStringExtra("key_project_id"), data.getStringExtra("key_project_name"));
            }
        } else if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && data == null) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            //快捷优惠项目传递
        } else if (requestCode == IntentUtil.REQUEST_CODE_EDIT_MODULE && Activity.RESULT_OK == resultCode) {
            initServiceMenu();
        }

    }

    /**
     * Writes the new project id and name to CacheUtils and the name to preferences. The id is
     * written to preferences only when the status is "0", and status "1" runs an identity check
     * whose callbacks only log. The button text is set from CacheUtils, which also changes the
     * cache-key suffix. The list is hidden behind the loading view until isChangeProject drives
     * the reload, after function navigation and IM data are requested.
     */
    private void changeProject(String projectId, String projectName) {

        if (mDialog != null) {
            mDialog.dismiss();
        }

        CacheUtils.setProjectId(projectId);
        CacheUtils.setProjectName(projectName);
        PreferencesUtils.putUserProjectName(getContext(), projectName);// 保存项目名称
        LogUtils.i(TAG, "Status:" + CacheUtils.getStatus());
        if (CacheUtils.getStatus().equals("0")) {
            PreferencesUtils.putUserProjectId(getContext(), projectId);
            //审核中的状态再验证,不通知状态
        } else if (CacheUtils.getStatus().equals("1")) {
            CacheUtils.checkIdentityStatus(new IPassListener() {
                @Override
                public void onIdentityPass() {
                    LogUtils.i(TAG, "onIdentityPass");
                }

                @Override
                public void onIdentyAuditting() {
                    LogUtils.i(TAG, "onIdentyAuditting");
                }
            });
        }

        btnChangeProject.setText(CacheUtils.getProjectName());

        EventBus.getDefault().post(new HomeRefreshEvent(projectId, "type_activity_get_project_picture"));
        ViewUtil.gone(mUiContainer);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();

        FunctionModel.getInstance().loadFuncNav();
        // --加载云网接口
        GetIMLoginData.getInstance().loadIMData();
    }

    /**
     * Resets the step counter and rebuilds through loadView, so cached rows for the newly selected
     * project appear before the network refresh.
     */
    private void onRefreshing() {
        requestIndext = 0;
        loadView();
    }

    /**
     * Only calls super; because the root view is reused, unbinding and unregistering wait until
     * onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Balances onCreateView: unregisters from EventBus once and unbinds ButterKnife. Volley
     * requests are cancelled by their element tags, and every OkGo request here is tagged with
     * this fragment, so one cancelTag call stops them all.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }

        MyApplication.getInstance().cancelPendingRequests(mCitySwitchElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceADElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceMessageElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceActivityElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceRecommendElement);
        MyApplication.getInstance().cancelPendingRequests(mTopLineContentElement);

        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Writes on a new thread so disk work stays off the main thread, which means a read
     * immediately after may not see the value yet. An empty key or a null JSON string is skipped,
     * but an empty JSON string is still stored.
     */
    private void putCache(final String key, final String json) {
        if (!TextUtils.isEmpty(key) && json != null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // 缓存30天
                    mCache.put(key, json, 2592000);
                }
            }.start();
        }
    }

    /**
     * 用户状态检测
     */
    private void checkStatus(int source) {
        // The dialogs are passed in so CacheUtils can prompt when verification is missing. Passing
        // opens mClickInfo. While the profile is under review, the module opens only if
        // JumpUtils.isIgnoreAuditting allows it, otherwise a toast is shown.
        CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog, new IPassListener() {
            @Override
            public void onIdentityPass() {
                JumpUtils.jumpto(PersonalServiceFragment.this, mClickInfo);
            }

            @Override
            public void onIdentyAuditting() {
                if (JumpUtils.isIgnoreAuditting(mClickInfo)) {
                    JumpUtils.jumpto(PersonalServiceFragment.this, mClickInfo);
                } else {
                    ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
                }
            }
        });

    }

    /**
     * Starts the identity check indirectly: the posted event returns to onEvent on the main thread
     * with TAG as its data, and onEvent then calls checkStatus.
     */
    public void getLatestState(int source) {
        EventBus.getDefault().post(new HomeRefreshEvent("PersonalServiceFragment", "type_get_latest_status"));
    }

    /**
     * Only confirmation acts, after dropping fast double taps. Enterprise accounts get an error
     * toast instead of the identity screen, which is opened through ARouter with request code 0.
     */
    @Override
    public void onPromptClick(boolean confirmed) {
        if (confirmed) {

            if (Utils.isFastDoubleClick()) {
                return;
            }

            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                return;
            }

            // 跳转身份认证页面

            IndividuationUtil.getIdentityIntent(getActivity()).navigation(getActivity(), 0);
        }
    }

    /**
     * The checks run in order: a forbidden module shows a toast, an unsupported app version opens
     * the market page, a module marked to ignore verification opens at once, and any other module
     * is stored in mClickInfo while its status check runs through getLatestState.
     */
    private void jumpService(FunctionModuleInfo info) {

        if (JumpUtils.isForbidden(getActivity(), info.getIsForbidden())) {
            ToastUtil.shwoBottomToast(getActivity(), Utils.getString(R.string.unauthorized));
        } else if (!JumpUtils.isSupportVersion(getActivity(), info.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            JumpUtils.jumpMarketDetail(getActivity());
        } else {
            // 不需要验证
            if (JumpUtils.isIgnore(info)) {
                JumpUtils.jumpto(PersonalServiceFragment.this, info);
            }
            // 需要验证
            else {
                mClickInfo = info;
                getLatestState(0);
            }
        }
    }

    /**
     * Copies name, business code, module code and show type into a new FunctionModuleInfo, so a
     * banner tap goes through the same checks in jumpService as a menu tap.
     */
    private void jumpAD(ServiceADInfo info) {
        if (info != null) {
            FunctionModuleInfo moduleInfo = new FunctionModuleInfo();
            moduleInfo.setName(info.getModuleName());
            moduleInfo.setBusCode(info.getBusCode());
            moduleInfo.setCode(info.getModuleCode());
            moduleInfo.setShowType(info.getShowType());
            jumpService(moduleInfo);
        }
    }

    /**
     * The first true flag wins, in the order listed. News, six and seven all open the news page,
     * shake and lottery share one web page, and zero goes through the module path. An item with no
     * flag set does nothing.
     */
    private void jumpAD(ServiceADInfo.ServiceNewsInfo info) {
        if (info != null) {

            if (info.isNews()) {
                jumpNews(info.getNewsUrl());
            } else if (info.isCrazyBuy()) {
                jumpCrazyBuy(info.getNewsUrl());
            } else if (info.isGroupon()) {
                jumpGroupon(info.getNewsUrl());
            } else if (info.isShake()) {
                jumpShakeAndLottery(info.getNewsUrl());
            } else if (info.isLottery()) {
                jumpShakeAndLottery(info.getNewsUrl());
            } else if (info.isSix()) {
                jumpNews(info.getNewsUrl());
            } else if (info.isSeven()) {
                jumpNews(info.getNewsUrl());
            } else if (info.isZero()) {
                jumpZYYX(info);
            }
        }
    }

    /**
     * 资源预约
     */
    private void jumpZYYX(ServiceADInfo.ServiceNewsInfo info) {
        if (info != null) {
            FunctionModuleInfo moduleInfo = new FunctionModuleInfo();
            moduleInfo.setName(info.getModuleName());
            moduleInfo.setBusCode(info.getBusCode());
            moduleInfo.setCode(info.getModuleCode());
            moduleInfo.setShowType(info.getShowType());
            jumpService(moduleInfo);
        }
    }

    /**
     * The raw URL is expanded by HtmlUtils.getHomeDetailUrl and the detail page hides its action
     * bar. An empty URL opens nothing.
     */
    private void jumpNews(String newsUrl) {
        if (!TextUtils.isEmpty(newsUrl)) {
            Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
            intent.putExtra("key_home_detail_url", HtmlUtils.getHomeDetailUrl(newsUrl));
            intent.putExtra("key_html_show_action_bar", false);
            startActivity(intent);
        }
    }

    private void jumpCrazyBuy(String newsUrl) {
        if (newsUrl != null && !newsUrl.equals("")) {
            Intent intent = new Intent(getActivity(), CrazyBuyProductListWebActivity.class);
            intent.putExtra("key_home_detail_url", newsUrl);
            startActivity(intent);
        }
    }

    private void jumpGroupon(String newsUrl) {
        if (newsUrl != null && !newsUrl.equals("")) {
            Intent intent = new Intent(getActivity(), GroupOnProductWebActivity.class);
            intent.putExtra("key_home_detail_url", newsUrl);
            startActivity(intent);
        }
    }

    private void jumpShakeAndLottery(String newsUrl) {
        if (newsUrl != null && !newsUrl.equals("")) {
            Intent intent = new Intent(getActivity(), ShakeAndLotteryWebActivity.class);
            intent.putExtra("key_home_detail_url", newsUrl);
            startActivity(intent);
        }

    }

    /**
     * The id only gates the jump; RedFlowerListActivity is opened without it.
     */
    private void jumpReward(String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getContext(), RedFlowerListActivity.class);
            startActivity(intent);
        }
    }

    private void jumpInvitation(String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getActivity(), InviteDetailActivity.class);
            intent.putExtra("SUBID", id);
            startActivity(intent);
        }
    }

    private void jumpSubDetail(String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getActivity(), SubscribeDetailsNewActivity.class);
            intent.putExtra("key_id_subscribe_detail", id);
            startActivity(intent);
        }
    }

    private void jumpComplainDetail(String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getActivity(), ComplainDetailActivityNew.class);
            intent.putExtra("key_incidentinfo_repair", id);
            startActivity(intent);
        }
    }

    private void jumpRepairDetail(String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getActivity(), RepairDetailNewActivity.class);
            intent.putExtra("key_incidentinfo_repair", id);
            startActivity(intent);
        }
    }

    private void jumpNoticeDetail(String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getActivity(), NoticeDetailsActivity.class);
            intent.putExtra("key_id_notice_detail", id);
            startActivity(intent);
        }
    }

    private void jumpActivity(ServiceActivityInfo.ActivityDetailInfo info) {
        if (info != null) {
            Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
            intent.putExtra("key_html_show_action_bar", false);
            intent.putExtra("key_home_detail_url", HtmlUtils.getActUrl(info.getId()));
            startActivity(intent);
        }
    }

    /**
     * The full activity list is opened as a synthetic module with the fixed code "M040102", passed
     * to NewsCommonActivity as a serializable extra.
     */
    private void jumpActivityMore() {
        FunctionModuleInfo moduleInfo = new FunctionModuleInfo();
        moduleInfo.setCode("M040102");
        moduleInfo.setName("活动列表");
        Intent intent = new Intent(getActivity(), NewsCommonActivity.class);
        intent.putExtra("module_info_state", moduleInfo);
        startActivity(intent);
    }

    private void jumpProduct(String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent(getActivity(), FoodDetailsActivity.class);
            intent.putExtra("key_push_food_detail", id);
            startActivity(intent);
        }
    }

    /**
     * Builds a module from the recommend block's business name and code, which
     * OptimizationActivity receives under "key_service_jump_info".
     */
    private void jumpProductMore(ServiceRecommendInfo serviceRecommendInfo) {

        FunctionModuleInfo moduleInfo = new FunctionModuleInfo();
        moduleInfo.setName(serviceRecommendInfo.getBusName());
        moduleInfo.setBusCode(serviceRecommendInfo.getBusCode());

        Intent intent = new Intent(getActivity(), OptimizationActivity.class);
        intent.putExtra("key_service_jump_info", moduleInfo);
        startActivity(intent);

    }

    /**
     * Runs after the recommend step. Without a gameId nothing happens. With non-empty metadata
     * JSON it is parsed as push data and opened through CommonJumpUtils without a request;
     * otherwise the draw result is fetched from the server.
     */
    private void jumpScratchOff(String gameId, String json) {

        if (!TextUtils.isEmpty(gameId)) {
            if (!TextUtils.isEmpty(json)) {
                ParserPushData.PushInfo info = ParserPushData.parseData(json);
                CommonJumpUtils.jumpToPage(getContext(), info);
            } else {
                getScratchOffResultByOkgo(gameId);
            }
        } else {
            LogUtils.i(TAG, "没有gameId,不跳转");
        }
    }

    /**
     * The request is tagged with this fragment, so onDestroy cancels it. The scratch card opens
     * only when the returned draw count, a numeric string, is above zero: "3" opens it and "0"
     * only logs. Errors only log.
     */
    private void getScratchOffResultByOkgo(String gameId) {

        PostRequest<CodeBean<ScratchCardBean>> request = OkGo.<CodeBean<ScratchCardBean>>post(ConfigUtils.SERVER_HOME + "/game/goDraw").tag(this);
        request.params("token", CacheUtils.getToken());
        request.params("gameId", gameId);
        CacheUtils.addStatParams(request);
        request.execute(new BaseOPlusOkGoCallBack<CodeBean<ScratchCardBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CodeBean<ScratchCardBean>> response) {

                ScratchCardBean bean = response.body().getData();
                if (bean != null) {
                    if (Integer.parseInt(bean.getDrawCount()) > 0) {
                        Intent intent = new Intent(getActivity(), ScratchCardActivity.class);
                        intent.putExtra("key_code_scratch_card_bean", bean);
                        startActivity(intent);
                    } else {
                        LogUtils.i(TAG, "没有刮奖次数了");
                    }
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<CodeBean<ScratchCardBean>> response) {
                LogUtils.i(TAG, "获取刮奖结果出错");
            }


        });
    }

    /**
     * Volley version of the draw request: the game id goes into the element and the raw response
     * is parsed with Gson. It uses the same draw-count rule before opening the scratch card.
     */
    private void getScratchOffResult(String gameId) {
        mScratchCardElement.setParams(gameId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mScratchCardElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                Gson gson = new Gson();
                ScratchCardBean bean = gson.fromJson(result, new TypeToken<ScratchCardBean>() {
                }.getType());
                if (bean != null) {

                    if (Integer.parseInt(bean.getDrawCount()) > 0) {

                        Intent intent = new Intent(getActivity(), ScratchCardActivity.class);
                        intent.putExtra("key_code_scratch_card_bean", bean);
                        startActivity(intent);
                    } else {
                        LogUtils.i(TAG, "没有刮奖次数了");
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                LogUtils.i(TAG, "获取刮奖结果出错");
            }
        }));
    }


    @Override
    public void resetView() {
    }

    @Override
    public void showView(int position) {

    }

    public void setBanner(Banner mBanner) {
        this.mBanner = mBanner;
    }

    public void setBannerAct(Banner mBannerAct) {
        this.mBannerAct = mBannerAct;
    }

    /**
     * Pairs with onPause so banner autoplay runs only while the fragment is resumed; banners that
     * were never set are skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
        if (mBannerAct != null) {
            mBannerAct.startAutoPlay();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
        if (mBannerAct != null) {
            mBannerAct.stopAutoPlay();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // mVisibleToUser mirrors the visibility hint and gates the newbie guide.
        super.setUserVisibleHint(isVisibleToUser);

            if (isVisibleToUser) {
                mVisibleToUser = true;
            } else {
                mVisibleToUser = false;
            }
    }

    /**
     * Presenter contract methods. Saving goes through putCache and is asynchronous, while reading
     * hits the cache directly on the calling thread.
     */
    @Override
    public void saveCacheJson(String key, String json) {
        putCache(key, json);
    }

    @Override
    public String getCacheJson(String key) {
        return mCache.getAsString(key);
    }

    /**
     * Gives the presenter the button whose trimmed text forms the per-project cache keys.
     */
    @Override
    public Button getBtnChangeProject() {
        return btnChangeProject;
    }

    @Override
    public FunctionModuleInfo getModuleInfo() {
        return mModuleInfo;
    }

    /**
     * Moves the step counter on. With an adapter it ends the adapter's load-more state and
     * redraws; without one it runs the next step at once. For example, after step 0 the counter is
     * 1, and with no adapter case 1 calls back here, so it jumps straight to step 2.
     */
    @Override
    public void loadDataComplete() {
        requestIndext++;
        if (mAdapter!=null) {
            mAdapter.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        }else {
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * Presenter-driven chain by step. Step 0 requests the banner, 1 is skipped, 2 requests
     * activities, 3 recommendations and 4 headlines. Step 5 ends load-more, swaps in the collected
     * rows and advances to 6. From 6 on, only load-more is ended.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mRequestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener(){
        @Override
        public void onLoadMoreRequested() {
            switch (requestIndext) {
                case 0:
                    mPresent.getServiceAdByOkGo();
                    break;
                case 1:
                    loadDataComplete();
                    break;
                case 2:
                    mPresent.getServiceActivityByOkGo();
                    break;
                case 3:
                    mPresent.getServiceRecommendByOkgo();
                    break;
                case 4:
                    mPresent.getEnterpriseHeadlineByOkgo();
                    break;
                case 5:
                    if (mAdapter!=null) {
                        mAdapter.loadMoreEnd();
                    }
                    loadViewComplete();
                    loadDataComplete();
                    break;
                default:
                    mAdapter.loadMoreEnd();
                    break;
            }
        }
    };
    /**
     * OkGo获取便民服务banner
     */
    private void getServiceAdByOkGo() {

        // Parameters: the current token and project id, "type" "1" for employee service modules
        // and "2" otherwise, and version "2". On success the data is serialised to JSON and cached
        // under the banner key before the banner, buttons and menu rows are added and the next
        // step starts.
        PostRequest<CodeBean<ServiceADInfo>> request = OkGo.<CodeBean<ServiceADInfo>>post(ConfigUtils.SERVER_ADV + "/dataSync/getNews").tag(this);
        request.params("token", CacheUtils.getToken());
        request.params("projectId", CacheUtils.getProjectId());
        request.params("type", JumpUtils.isEmployeeService(mModuleInfo) ? "1" : "2");
        request.params("version", "2");

        CacheUtils.addStatParams(request);

        request.execute(new BaseOPlusOkGoCallBack<CodeBean<ServiceADInfo>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CodeBean<ServiceADInfo>> response) {
                CodeBean<ServiceADInfo> body = response.body();
                if (body != null) {
                    body.getData().print();
                }

                Gson gson = new Gson();
                String json = gson.toJson(body.getData());
                putCache("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim(), json);
                ServiceItemHelper.addServiceBanner(mTmpList, body.getData());
                LogUtils.i(TAG, "有配置默认banner");
                ServiceItemHelper.addServiceButtons(mTmpList, mModuleInfo);
                ServiceItemHelper.addServiceMenu_vertical(mTmpList, mModuleInfo, MENU_LIMIT);

                getServiceMessageByOkGo();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<CodeBean<ServiceADInfo>> response) {
                // Failure handling keeps the chain going. Server code "001" adds a banner row with
                // null info. Any other UnkonwStatusException code uses the cached banner when one
                // exists, and other exceptions add no banner row. Buttons and menu are added in
                // every failure case before the next step starts.
                Throwable exeption = response.getException();
                OkgoErrorHelper.handleErrorWithoutToast(exeption, getActivity());
                if (exeption instanceof UnkonwStatusException) {
                    String code = ((UnkonwStatusException) exeption).getCode();
                    if ("001".equals(code)) {
                        ServiceItemHelper.addServiceBanner(mTmpList, null);
                        LogUtils.i(TAG, "没有配置默认banner");
                    } else {
                        String bannerJson = mCache.getAsString("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim());
                        if (!TextUtils.isEmpty(bannerJson)) {
                            LogUtils.i(TAG, "网络出错,但有该项目缓存");
                            try {
                                mHeadBannerADInfo = GsonUtil.json2T(bannerJson, ServiceADInfo.class);
                                ServiceItemHelper.addServiceBanner(mTmpList, mHeadBannerADInfo);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                ServiceItemHelper.addServiceButtons(mTmpList, mModuleInfo);
                ServiceItemHelper.addServiceMenu_vertical(mTmpList, mModuleInfo, MENU_LIMIT);
                getServiceMessageByOkGo();
            }
        });

    }

    @Deprecated
    private void getServiceAD() {
        // Volley first step of loadData. Success parses and stores the head banner for the guide,
        // caches the raw response under the banner key, adds banner, buttons and menu, then calls
        // getServiceMessage. Errors follow the same "001" and cached-banner fallback as the OkGo
        // variant.
        mServiceADElement.setParams(CacheUtils.getProjectId(), JumpUtils.isEmployeeService(mModuleInfo) ? "1" : "2");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceADElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {

                mHeadBannerADInfo = mServiceADElement.parseResponseData(result);
                if (mHeadBannerADInfo != null) {
                    mHeadBannerADInfo.print();
                }
                putCache("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim(), result);
                ServiceItemHelper.addServiceBanner(mTmpList, mHeadBannerADInfo);
                LogUtils.i(TAG, "有配置默认banner");
                ServiceItemHelper.addServiceButtons(mTmpList, mModuleInfo);
                ServiceItemHelper.addServiceMenu_vertical(mTmpList, mModuleInfo, MENU_LIMIT);

                getServiceMessage();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                if (error instanceof UnkonwStatusException) {
                    String code = ((UnkonwStatusException) error).getCode();
                    if ("001".equals(code)) {
                        ServiceItemHelper.addServiceBanner(mTmpList, null);
                        LogUtils.i(TAG, "没有配置默认banner");
                    } else {
                        String bannerJson = mCache.getAsString("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim());
                        if (!TextUtils.isEmpty(bannerJson)) {
                            LogUtils.i(TAG, "网络出错,但有该项目缓存");
                            mHeadBannerADInfo = mServiceADElement.parseResponseData(bannerJson);
                            ServiceItemHelper.addServiceBanner(mTmpList, mHeadBannerADInfo);
                        }
                    }
                }
                ServiceItemHelper.addServiceButtons(mTmpList, mModuleInfo);
                ServiceItemHelper.addServiceMenu_vertical(mTmpList, mModuleInfo, MENU_LIMIT);
                getServiceMessage();
            }
        }));
    }

    /**
     * This step adds no rows of its own; it only moves on to the activity step. The Volley variant
     * below does the same.
     */
    private void getServiceMessageByOkGo() {

        getServiceActivityByOkGo();
    }

    @Deprecated
    private void getServiceMessage() {
        getServiceActivity();
    }

    /**
     * Activity step. convertResponse reads the "data" array and turns each non-empty "showData"
     * into an ActivityDetailInfo with its dataType and item type 4, so taps reach jumpActivity.
     * For example, [{dataType:"A", showData:"{...}"}, {showData:""}] yields one row. JSON or Gson
     * failures are printed, and an info object is still returned without its list set.
     */
    private void getServiceActivityByOkGo() {

        PostRequest<ServiceActivityInfo> request = OkGo.<ServiceActivityInfo>post(ConfigUtils.SERVER_HOME + "/bbsApp/getActListByType").tag(this);
        request.params("token", CacheUtils.getToken());
        request.params("projectId", CacheUtils.getProjectId());

        CacheUtils.addStatParams(request);


        request.execute(new BaseOPlusOkGoCallBack<ServiceActivityInfo>() {
            @Override
            public ServiceActivityInfo convertResponse(okhttp3.Response response) throws Throwable {
                List<ServiceItemBean> tempList = new ArrayList<>();
                ServiceActivityInfo info = new ServiceActivityInfo();
                JSONObject jsonObject;
                JSONArray jsonArray = null;
                String str = response.body().string();
                handlerReponseString(response, str);
                try {
                    jsonObject = new JSONObject(str);
                    String result = jsonObject.optString("data");
                    jsonArray = new JSONArray(result);
                    Gson gson = new Gson();
                    if (jsonArray != null) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            if (jsonItem != null) {
                                String dataType =  jsonItem.optString("dataType");
                                String showData =  jsonItem.optString("showData");

                                if (!TextUtils.isEmpty(showData)) {
                                    ServiceActivityInfo.ActivityDetailInfo activityDetailInfo = gson.fromJson(showData, ServiceActivityInfo.ActivityDetailInfo.class);
                                    activityDetailInfo.setDataType(dataType);
                                    activityDetailInfo.setItemType(4);
                                    tempList.add(activityDetailInfo);
                                }
                            }
                        }
                    }

                    info.setList(tempList);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                return info;
            }

            // Success caches the serialised info under the activity key, appends the activity rows
            // and starts the recommend step. Errors use the cached activity JSON when present, and
            // both paths continue the chain.
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ServiceActivityInfo> response) {

                ServiceActivityInfo info = response.body();
                if (info != null) {
                    info.print();
                }
                Gson gson = new Gson();
                String json = gson.toJson(info);

                putCache("SERVICE_ACTIVITY" + btnChangeProject.getText().toString().trim(), json);
                ServiceItemHelper.addServiceActivity(mTmpList, info);
                getServiceRecommendByOkgo();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ServiceActivityInfo> response) {
                response.getException();
                OkgoErrorHelper.handleErrorWithoutToast(response.getException(), getActivity());

                String activityJson = mCache.getAsString("SERVICE_ACTIVITY" + btnChangeProject.getText().toString().trim());
                if (!TextUtils.isEmpty(activityJson)) {
                    ServiceActivityInfo info = GsonUtil.json2T(activityJson, ServiceActivityInfo.class);
                    ServiceItemHelper.addServiceActivity(mTmpList, info);
                }
                getServiceRecommendByOkgo();
            }
        });
    }

    @Deprecated
    private void getServiceActivity() {
        // Volley activity step: it caches the raw response rather than re-serialised JSON, and on
        // error parses the cached text with the same element before calling getServiceRecommend.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceActivityElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                ServiceActivityInfo info = mServiceActivityElement.parseResponseData(result);
                if (info != null) {
                    info.print();
                }

                putCache("SERVICE_ACTIVITY" + btnChangeProject.getText().toString().trim(), result);
                ServiceItemHelper.addServiceActivity(mTmpList, info);
                getServiceRecommend();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());

                String activityJson = mCache.getAsString("SERVICE_ACTIVITY" + btnChangeProject.getText().toString().trim());
                if (!TextUtils.isEmpty(activityJson)) {
                    ServiceActivityInfo info = mServiceActivityElement.parseResponseData(activityJson);
                    ServiceItemHelper.addServiceActivity(mTmpList, info);
                }
                getServiceRecommend();
            }
        }));
    }

    private void getServiceRecommendByOkgo() {

        // On success the serialised data is cached under the recommend key, then recommend and
        // blank rows are added. The headline request starts before the scratch-off check, so a
        // draw result may arrive while the list is still loading. On error the cached recommend
        // JSON is used when it parses, and the blank row and headline step follow.
        PostRequest<CodeBean<ServiceRecommendInfo>> request = OkGo.<CodeBean<ServiceRecommendInfo>>post(ConfigUtils.SERVER_HOME + "/product/getRecommendedProductList").tag(this);
        request.params("token", CacheUtils.getToken());
        request.params("projectId", CacheUtils.getProjectId());

        CacheUtils.addStatParams(request);


        request.execute(new BaseOPlusOkGoCallBack<CodeBean<ServiceRecommendInfo>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<CodeBean<ServiceRecommendInfo>> response) {

                CodeBean<ServiceRecommendInfo> body = response.body();
                if (body != null) {
                    body.getData().print();
                }
                Gson gson = new Gson();
                String json = gson.toJson(body.getData());

                putCache("SERVICE_RECOMMEND" + btnChangeProject.getText().toString().trim(), json);
                ServiceItemHelper.addServiceRecommend(mTmpList, body.getData());
                // 底部空白
                ServiceItemHelper.addServiceBlank(mTmpList);

                getEnterpriseHeadlineByOkgo();
                if (body!=null) {

                    jumpScratchOff(body.getData().getGameId(), body.getData().getMetaData());
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<CodeBean<ServiceRecommendInfo>> response) {
                OkgoErrorHelper.handleErrorWithoutToast(response.getException(), getActivity());

                String recommendJson = mCache.getAsString("SERVICE_RECOMMEND" + btnChangeProject.getText().toString().trim());

                if (!TextUtils.isEmpty(recommendJson)) {
                    try {
                        ServiceRecommendInfo info = GsonUtil.json2T(recommendJson, ServiceRecommendInfo.class);
                        ServiceItemHelper.addServiceRecommend(mTmpList, info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 底部空白
                ServiceItemHelper.addServiceBlank(mTmpList);
                getEnterpriseHeadlineByOkgo();

            }
        });
    }
    @Deprecated
    private void getServiceRecommend() {
        // Volley recommend step: it caches the raw response, adds the recommend rows, starts the
        // headline step, and then checks the scratch-off game when the parsed info is not null. On
        // error only the cached recommend rows are added before the headline step.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceRecommendElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {

                ServiceRecommendInfo info = mServiceRecommendElement.parseResponseData(result);
                if (info != null) {
                    info.print();
                }
                putCache("SERVICE_RECOMMEND" + btnChangeProject.getText().toString().trim(), result);
                ServiceItemHelper.addServiceRecommend(mTmpList, info);

                getEnterpriseHeadline();
                if (info!=null) {

                    jumpScratchOff(info.getGameId(), info.getMetaData());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());


                String recommendJson = mCache.getAsString("SERVICE_RECOMMEND" + btnChangeProject.getText().toString().trim());

                if (!TextUtils.isEmpty(recommendJson)) {
                    ServiceRecommendInfo info = mServiceRecommendElement.parseResponseData(recommendJson);
                    ServiceItemHelper.addServiceRecommend(mTmpList, info);
                }
                getEnterpriseHeadline();
            }
        }));
    }

    private void getEnterpriseHeadlineByOkgo() {

        // Final step. Requests headlines with isNewsHead "Y" and turns each non-empty "showData"
        // into a ShowDataBean of item type 20, which the click listener opens by template type.
        // The cache key uses the project id stored in preferences, not the button text. Success
        // and error both end in loadViewComplete, with error adding a headline row with null info.
        PostRequest<ServiceHeadlineInfo> request = OkGo.<ServiceHeadlineInfo>post(ConfigUtils.SERVER_HOME + "/bbsApp/getNewsListByType").tag(this);
        request.params("projectId", CacheUtils.getProjectId());
        request.params("token", CacheUtils.getToken());
        request.params("isNewsHead", "Y");

        CacheUtils.addStatParams(request);

        request.execute(new BaseOPlusOkGoCallBack<ServiceHeadlineInfo>() {
            @Override
            public ServiceHeadlineInfo convertResponse(okhttp3.Response response) throws Throwable {
                ServiceHeadlineInfo info = new ServiceHeadlineInfo();
                JSONObject jsonObject;
                JSONArray jsonArray = null;
                String str = response.body().string();
                handlerReponseString(response, str);
                try {
                    jsonObject = new JSONObject(str);
                    String result = jsonObject.optString("data");
                    jsonArray = new JSONArray(result);
                    Gson gson = new Gson();
                    List<ServiceItemBean> items = new ArrayList<>();
                    if (jsonArray != null) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonItem = jsonArray.getJSONObject(i);
                            if (jsonItem != null) {
                                String showData = jsonItem.optString("showData");

                                if (!TextUtils.isEmpty(showData)) {
                                    TopLineContentListBean.ShowDataBean showDataBean = gson.fromJson(showData, TopLineContentListBean.ShowDataBean.class);
                                    showDataBean.setItemType(20);
                                    items.add(showDataBean);
                                }
                            }
                        }
                    }

                    info.setList(items);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                return info;
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ServiceHeadlineInfo> response) {
                ServiceHeadlineInfo info = response.body();
                if (info != null) {
                    info.print();
                }
                Gson gson = new Gson();
                String json = gson.toJson(info);

                putCache("SERVICE_HEADLINE" + PreferencesUtils.getUserProjectId(getActivity()), json);
                ServiceItemHelper.addServiceHeadline(mTmpList, info);
                loadViewComplete();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<ServiceHeadlineInfo> response) {
                OkgoErrorHelper.handleErrorWithoutToast(response.getException(), getActivity());
                ServiceItemHelper.addServiceHeadline(mTmpList, null);
                loadViewComplete();
            }
        });
    }


    @Deprecated
    private void getEnterpriseHeadline() {
        // Volley headline step: it caches the raw response under the same preference-based key
        // and, on success or error, ends the chain with loadViewComplete.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTopLineContentElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                ServiceHeadlineInfo info = mTopLineContentElement.parseResponseData(result);
                if (info != null) {
                    info.print();
                }

                putCache("SERVICE_HEADLINE" + PreferencesUtils.getUserProjectId(getActivity()), result);
                ServiceItemHelper.addServiceHeadline(mTmpList, info);

                loadViewComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());

                ServiceItemHelper.addServiceHeadline(mTmpList, null);

                loadViewComplete();
            }
        }));
    }

}
