/*
 * Builds a service home screen: a pull-to-refresh list of banner, activity, recommendation and
 * headline rows, a paged service menu, project switching, and routing of taps to other screens. On
 * start the list is first filled from per-project ACache entries and then auto-refreshed; with no
 * cache a loading view is shown and the data is fetched. Fetching is a chain of Volley requests
 * (banner, activity, recommendation, headline), and each one appends rows to mTmpList on success
 * or error before starting the next. loadViewComplete then swaps mTmpList into mList and the
 * adapter. Cache keys end with the project name shown on btnChangeProject, so that text decides
 * which project's data is read and written.
 */
package com.evritor.community.supero;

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
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.app.MyApplication;
import com.evritor.community.complain.ComplainDetailActivityNew;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.LocationProjectBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetLogin;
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
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.redflower.RedFlowerListActivity;
import com.evritor.community.repair.RepairDetailNewActivity;
import com.evritor.community.supero.adapter.PersonalServiceAdapter;
import com.evritor.community.supero.adapter.ServiceMenuAdapater;
import com.evritor.community.supero.data.ScratchCardBean;
import com.evritor.community.supero.data.ServiceActivityInfo;
import com.evritor.community.supero.data.ServiceHeadlineInfo;
import com.evritor.community.supero.data.ServiceItemBean;
import com.evritor.community.supero.data.ServiceMessageInfo;
import com.evritor.community.supero.data.ServiceRecommendInfo;
import com.evritor.community.supero.download.ScratchCardElement;
import com.evritor.community.supero.download.ServiceActivityElement;
import com.evritor.community.supero.download.ServiceMessageElement;
import com.evritor.community.supero.download.ServiceRecommendElement;
import com.evritor.community.supero.food.OptimizationActivity;
import com.evritor.community.supero.helper.ServiceItemHelper;
import com.evritor.community.supero.topline.TopLineContentElement;
import com.evritor.community.supero.topline.TopLineContentListBean;
import com.evritor.community.supero.view.viewpagerlayout.ViewPagerIndicator;
import com.evritor.community.supero.view.viewpagerlayout.ViewPagerLayout;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ACache;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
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
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PromptDialog.OnPromptClickListener so the identity prompt, which checkStatus hands to
 * CacheUtils, reports the user's choice back through onPromptClick.
 */
public class PersonalServiceFragment extends BaseHomefragment implements PromptDialog.OnPromptClickListener{

    /**
     * Also used as the EventBus payload in getLatestState, and onEvent only runs checkStatus when
     * the event data equals this value.
     */
    private final static String TAG = "PersonalServiceFragment";

    /**
     * Passed as the limit to ServiceItemHelper both for the paged menu in initServiceMenu and for
     * the vertical menu rows added to the list.
     */
    private final int MENU_LIMIT = 6;

    /**
     * Module supplied by the host through setFunctionModule. It picks the banner request
     * parameter, feeds the button and menu rows, and is sent to the service editor.
     * initServiceMenu reads its id directly, so it must be set before that method runs.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;
    /**
     * Service waiting on an identity check: jumpService stores it before posting the status event,
     * and the callbacks in checkStatus open it once the status allows.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;
    /**
     * Filled only by a fast-entrance event. The type-7 click sends the first module of its first
     * entry to the editor when the list is not empty.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleInfoList;

    /**
     * Lets the host preset the service that checkStatus will open after a status check.
     */
    public void setClickInfo(RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo) {
        this.mClickInfo = mClickInfo;
    }

    /**
     * Only stores the module. It takes effect at the next request chain or menu rebuild, not on
     * the views already shown.
     */
    @Override
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo module) {
        mModuleInfo = module;
    }

    /**
     * Bound in onCreateView by ButterKnife and released by the Unbinder in onDestroy.
     */
    @BindView(R.id.btn_scan)
    Button btn_scan;
    @BindView(R.id.btn_change_project)
    Button btnChangeProject;
    @BindView(R.id.ptr_classic_framelayout)
    MPtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.xrecycler_view)
    RecyclerView mRefreshableView;
    @BindView(R.id.load_state_view)
    LoadStateView mLoadStateView;
    @BindView(R.id.ui_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.pager_menu)
    ViewPagerLayout mPagerMenu;

    /**
     * Request descriptors created in initData. Each is handed to a ListStringRequest and also
     * parses its own response; several are passed to cancelPendingRequests in onDestroy.
     */
    private CitySwitchElement mCitySwitchElement;
    private ServiceADElement mServiceADElement;
    private ServiceMessageElement mServiceMessageElement;
    private ServiceActivityElement mServiceActivityElement;
    private ServiceRecommendElement mServiceRecommendElement;
    private ScratchCardElement mScratchCardElement;

    /**
     * Descriptor for the headline request, the last step of the load chain.
     */
    private TopLineContentElement mTopLineContentElement;

    /**
     * Kept across view re-creation, so the layout is inflated and the fragment registered with
     * EventBus only the first time onCreateView runs.
     */
    private View mRoot;
    /**
     * Built in initEvent and shared by the list adapter and the menu adapter, so it must exist
     * before either adapter is created.
     */
    private View.OnClickListener mListener;
    /**
     * Per-activity cache. Keys are a section prefix plus the current project name, for example
     * "SERVICE_ACTIVITY" followed by the button text.
     */
    private ACache mCache;
    /**
     * City-switch dialog. Each call to showSwitchCityDialog replaces it, and changeProject and
     * onActivityResult dismiss it.
     */
    private CustomDialog mDialog;
    private Unbinder mUnBinder;
    private String mProjectName;
    /**
     * Created lazily by loadView or loadViewComplete, whichever runs first, and reused afterwards
     * through setNewData.
     */
    private PersonalServiceAdapter mAdapter;
    /**
     * Header/footer wrapper set on the RecyclerView. mHandler ignores messages while this is still
     * null.
     */
    private RecyclerAdapterWithHF mRecyclerAdapterWithHF;

    /**
     * Banner from the last request, or from the cache on some errors. setGuideView uses it when a
     * load completes. The "001" error path leaves the previous value in place.
     */
    private ServiceADInfo mHeadBannerADInfo;

    /**
     * Buffer the request chain fills. loadData creates or clears it, and loadViewComplete moves it
     * into mList and sets it to null.
     */
    private List<ServiceItemBean> mTmpList;

    /**
     * True only when loadView found no cache and showed the loading state. loadViewComplete uses
     * it to choose between hiding that state and ending a pull refresh.
     */
    private boolean isLoading;

    /**
     * Banners handed in through setBanner and setBannerAct. Their autoplay follows onResume and
     * onPause.
     */
    private Banner mBanner;

    private Banner mBannerAct;

    /**
     * Plain factory with no arguments. The host supplies the module later through
     * setFunctionModule.
     */
    public static PersonalServiceFragment newInstance() {
        return new PersonalServiceFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "onCreate...");
        // Both dialogs are created up front because checkStatus passes them to
        // CacheUtils.checkIdentityStatus whenever a gated service is tapped.
        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setOnPromptClickListener(this);
        mPromptDialog.setCanceledOnTouchOutside(true);


        noticeUIT003Dialog=new NoticeUIT003Dialog(getActivity());
    }

 

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");
        // Inflating and registering only while mRoot is null keeps EventBus from registering twice
        // when the view is rebuilt. onDestroy undoes the registration.
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.fragment_personal_service, container, false);
            EventBus.getDefault().register(this);
            LogUtils.i(TAG, "重新创建视图");
        }
        LogUtils.i(TAG, "项目ID:" + CacheUtils.getProjectId());
        LogUtils.i(TAG, "项目名称:" + CacheUtils.getProjectName());
        // The cache must be ready before onActivityCreated, because loadView reads it right away.
        mCache = ACache.get(getActivity());
        // Binding runs on every call, including when mRoot is reused.
        mUnBinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e(TAG, "onActivityCreated...");
        // Order matters: initview needs the bound views, initEvent builds mListener before any
        // adapter exists, initData creates the request elements that loadCache and loadData use,
        // and loadView starts loading.
        initview();
        initEvent();
        initData();
        loadView();
    }

    @Override
    public void initView() {
        LogUtils.e(TAG, "initView");
    }

    /**
     * Configures the pull-to-refresh frame and the list layout, then sets the button text. That
     * text is the suffix of every cache key, so it has to be set before loadView reads the cache.
     */
    private void initview() {
        LogUtils.i(TAG, "initHomeView");

        mLoadStateView.setType(1);
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.setResistance(1.7f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(800);
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        // loadView later calls getLayoutManager().scrollToPosition, which needs this manager
        // already set.
        mRefreshableView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Prefers the project name held by CacheUtils and saves it to preferences. When it is
        // empty, the name saved in preferences from an earlier run is used.
        mProjectName = CacheUtils.getProjectName();
        if (TextUtils.isEmpty(mProjectName)) {
            mProjectName = PreferencesUtils.getUserProjectName(getActivity());
        } else {
            PreferencesUtils.putUserProjectName(getContext(), mProjectName);
            LogUtils.i(TAG, "用户项目1: " + PreferencesUtils.getUserProjectName(getActivity()));
        }
        LogUtils.i(TAG, "当前项目名称" + mProjectName);
        btnChangeProject.setText(mProjectName);
    }

    private void initEvent() {
        // Opens the scanner with give type "2".
        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("key_code_give_type","2");
                startActivity(intent);
            }
        });

        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a load is in progress, so a second chain cannot start on top
                // of the first.
                if(mLoadStateView.isLoading()) {
                    return;
                }
                loadData();
                LogUtils.i(TAG, "重新加载");
            }
        });

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtils.i(TAG, "下拉刷新,加载新的数据");
                // When online the whole chain reloads. When offline nothing is fetched, and a
                // REFRESH_COMPLETED message one second later ends the refresh.
                if (Utils.isNetworkConnected(getContext()))
                    loadData();
                else{
                    // mHandler uses the Looper of the thread that constructed the fragment, so the
                    // delayed message is handled there and not on this worker thread.
                    new Thread(){
                        public void run() {
                            super.run();
                            mHandler.sendEmptyMessageDelayed(REFRESH_COMPLETED, 1000);
                        };
                    }.start();
                }
            }
        });

        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                LogUtils.i(TAG, "上拉加载,加载更多数据");
                // Nothing is fetched on load-more. Only when offline does a GET_MORE_COMPLETED
                // message a second later close the footer.
                if (!Utils.isNetworkConnected(getContext())) {
                    new Thread(){
                        public void run() {
                            super.run();
                            mHandler.sendEmptyMessageDelayed(GET_MORE_COMPLETED, 1000);
                        };
                    }.start();
                }
            }
        });

        // Without a network connection the tap does nothing. REQUEST_CODE_CHANGE_PROJECT brings the result to
        // onActivityResult.
        btnChangeProject.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Utils.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), ChangeProjectActivity.class);
                    startActivityForResult(intent, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
                }
            }
        });

        // Single click router for list and menu items. Each view's tag holds a ServiceItemBean,
        // and its item type picks both the cast and the destination.
        mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so one tap cannot open two screens.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                LogUtils.i("ServiceItemHelper", "点击了......");
                // A view without a tag falls through the null check and does nothing.
                ServiceItemBean object = (ServiceItemBean) v.getTag();
                if (object != null) {
                    // Types 1 and 6 are banner entries. Type 1 goes through jumpService gating,
                    // and type 6 opens a web page chosen by its flags.
                    if (object.getItemType() == 1) {
                        ServiceADInfo itemInfo = (ServiceADInfo) object;
                        itemInfo.print();
                        jumpAD(itemInfo);
                        LogUtils.i(TAG, "跳原生界面");
                    } else if (object.getItemType() == 6) {
                        ServiceADInfo.ServiceNewsInfo itemInfo = (ServiceADInfo.ServiceNewsInfo) object;
                        itemInfo.print();
                        jumpAD(itemInfo);
                        LogUtils.i(TAG, "跳H5界面");
                    } else if (object.getItemType() == 2) {
                        // Service tiles go through jumpService, which may defer the jump until an
                        // identity status check returns.
                        RetFunctionModuleNavigate.FunctionModuleInfo itemInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) object;
                        itemInfo.print();
                        jumpService(itemInfo);
                    } else if (object.getItemType() == 7) {
                        // Opens the service editor with REQUEST_CODE_EDIT_MODULE. An OK result rebuilds the
                        // menu in onActivityResult.
                        Postcard build = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.EditServiceActivity);
                        // The editor always gets the current module. The fast-entrance module is
                        // added only when a fast-entrance event has filled mModuleInfoList.
                        build.withSerializable("key_code_edit_module_head",mModuleInfo);
                        if (mModuleInfoList!=null && !mModuleInfoList.isEmpty()){
                            // Takes the first module of the first entry, so that entry's module
                            // list must not be empty.
                            RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = mModuleInfoList.get(0).getModules().get(0);
                            build.withSerializable("key_code_fast_module",functionModuleInfo);
                            LogUtils.i(TAG, "mModuleInfo:"+mModuleInfo);
                            LogUtils.i(TAG, "functionModuleInfo:"+functionModuleInfo);
                        }
                        // Starting through the activity with REQUEST_CODE_EDIT_MODULE sends the
                        // result to onActivityResult, which rebuilds the menu.
                        build.navigation(getActivity(),IntentUtil.REQUEST_CODE_EDIT_MODULE);

                    } else if (object.getItemType() == 8) {
                        ServiceMessageInfo.MessageInvitationInfo itemInfo = (ServiceMessageInfo.MessageInvitationInfo) object;
                        itemInfo.print();
                        jumpInvitation(itemInfo.getId());
                    } else if (object.getItemType() == 9) {
                        ServiceMessageInfo.MessageRewardInfo itemInfo = (ServiceMessageInfo.MessageRewardInfo) object;
                        itemInfo.print();
                        jumpReward(itemInfo.getId());
                    } else if (object.getItemType() == 10) {
                        ServiceMessageInfo.MessageAnnouncementInfo itemInfo = (ServiceMessageInfo.MessageAnnouncementInfo) object;
                        itemInfo.print();
                        jumpNoticeDetail(itemInfo.getId());
                    } else if (object.getItemType() == 11) {
                        ServiceMessageInfo.MessageSubInfo itemInfo = (ServiceMessageInfo.MessageSubInfo) object;
                        itemInfo.print();
                        jumpSubDetail(itemInfo.getId());
                    } else if (object.getItemType() == 12) {
                        ServiceMessageInfo.MessageCmplainInfo itemInfo = (ServiceMessageInfo.MessageCmplainInfo) object;
                        itemInfo.print();
                        jumpComplainDetail(itemInfo.getId());
                    } else if (object.getItemType() == 13) {
                        ServiceMessageInfo.MessageRepairInfo itemInfo = (ServiceMessageInfo.MessageRepairInfo) object;
                        itemInfo.print();
                        jumpRepairDetail(itemInfo.getId());
                    } else if (object.getItemType() == 4) {
                        ServiceActivityInfo.ActivityDetailInfo itemInfo = (ServiceActivityInfo.ActivityDetailInfo) object;
                        itemInfo.print();
                        jumpActivity(itemInfo);
                    } else if (object.getItemType() == 14) {
                        // Types 14 and 15 are the "more" links for activities and recommended
                        // products.
                        jumpActivityMore();
                    } else if (object.getItemType() == 5) {
                        ServiceRecommendInfo.RecommendProductInfo itemInfo = (ServiceRecommendInfo.RecommendProductInfo) object;
                        itemInfo.print();
                        jumpProduct(itemInfo.getId());
                    } else if (object.getItemType() == 15) {
                        ServiceRecommendInfo itemInfo = (ServiceRecommendInfo) object;
                        jumpProductMore(itemInfo);
                    } else if (object.getItemType() == 19) {
                        // Type 19 opens the headline list and type 20 opens a single headline.
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Topline.TopLineNewsActivity).navigation();
                    } else if (object.getItemType() == 20) {
                        TopLineContentListBean.ShowDataBean itemInfo = (TopLineContentListBean.ShowDataBean) object;
                        itemInfo.print();
                        // Dispatches on the template type. Anything other than "NEWS", "VR" or
                        // "EDU" is ignored.
                        if ("NEWS".equals(itemInfo.getTempletType())) {
                            JumpUtils.jumpHeadlineDetail(itemInfo.getId());
                        } else if ("VR".equals(itemInfo.getTempletType())) {
                            JumpUtils.jumpVRDetail(itemInfo.getId(),itemInfo.getVrId(),itemInfo.getVrTempletTitle());
                        } else if ("EDU".equals(itemInfo.getTempletType())) {
                            JumpUtils.jumpEdu(itemInfo.getId(),getActivity());

                        }
                    }
                }
            }
        };
    }

    private void initData() {
        // Creates every request element before loadView, because loadCache parses with them and
        // loadData sends them.
        mCitySwitchElement = new CitySwitchElement();
        mServiceADElement = new ServiceADElement();
        mServiceMessageElement = new ServiceMessageElement();
        mServiceActivityElement = new ServiceActivityElement();
        mServiceRecommendElement = new ServiceRecommendElement();

        mScratchCardElement = new ScratchCardElement();
        mTopLineContentElement = new TopLineContentElement();
    }

    /**
     * Rebuilds the paged menu. With a module id, the module is cached as JSON under SERVICE_HEAD
     * plus the project name. Without one, the cached module for this project is read back and the
     * menu is rebuilt from it.
     */
    private void initServiceMenu() {
        mPagerMenu.setIndicatorStyleResource(R.drawable.pic_lunbo3,
                R.drawable.pic_lunbo2);
        mPagerMenu.setIndicatorVisibility(ViewPagerIndicator.IndicatorVisibility.Visible);
        ServiceMenuAdapater adapater = new ServiceMenuAdapater(getContext());
        adapater.setOnItemClickListener(mListener);
        // This list is built from mModuleInfo, and the else branch below replaces it with the
        // cached module's list.
        List<ServiceItemBean> list = ServiceItemHelper.getServiceMenuItem(mModuleInfo, MENU_LIMIT).getList();
        LogUtils.i(TAG, "mModuleInfo:"+mModuleInfo);
        if (!TextUtils.isEmpty(mModuleInfo.getId())){
            String module = new Gson().toJson(mModuleInfo);
            putCache("SERVICE_HEAD" + btnChangeProject.getText().toString().trim(), module);
        }else{
            String cache = mCache.getAsString("SERVICE_HEAD" + btnChangeProject.getText().toString().trim());
            // Gson returns null for a null string, so a project with no SERVICE_HEAD entry passes
            // null to the menu builder.
            RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = new Gson().fromJson(cache, new TypeToken<RetFunctionModuleNavigate.FunctionModuleInfo>() {
            }.getType());
            list=ServiceItemHelper.getServiceMenuItem(moduleInfo, MENU_LIMIT).getList();

        }
        adapater.setList(list);
        mPagerMenu.setAdapter(adapater);
    }

    /**
     * Both the click router and a back reference to this fragment are handed to the adapter.
     */
    private void setItemClickListener() {
        mAdapter.setOnItemClickListener(mListener);
        mAdapter.setFragmentt(this);
    }

    private void loadView() {
        // A cache hit shows the cached rows at once and then refreshes. A miss shows the loading
        // view and fetches directly.
        if (loadCache()) {
            if (mAdapter == null) {
                // The first creation also binds the adapter to the RecyclerView and adds the
                // footer view. Later calls only replace the data.
                mAdapter = new PersonalServiceAdapter(mList);
                setItemClickListener();
                mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
                mRefreshableView.setAdapter(mRecyclerAdapterWithHF);
                mAdapter.bindToRecyclerView(mRefreshableView);
                View load = View.inflate(getActivity(), R.layout.item_oplus_load_view_201901,null);
                mAdapter.addFooterView(load);
            } else {
                mAdapter.setNewData(mList);
            }
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(mLoadStateView);
            // The 100 ms delay lets the new rows lay out before scrolling to the top. autoRefresh
            // then fires onRefreshBegin, which calls loadData when online.
            mPtrClassicFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshableView.getLayoutManager().scrollToPosition(0);
                    // The null and isRefreshing checks skip a second refresh while one is already
                    // running.
                    if (mPtrClassicFrameLayout != null) {
                        if (!mPtrClassicFrameLayout.isRefreshing()) {
                            mPtrClassicFrameLayout.autoRefresh();
                        }
                    }
                }
            }, 100);
        } else {
            ViewUtil.gone(mUiContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            // Setting isLoading makes loadViewComplete hide the loading view instead of calling
            // refreshComplete.
            isLoading = true;
            loadData();

        }
    }

    /**
     * Rows currently shown. The adapter holds this list after setNewData, so loadCache and
     * loadViewComplete clear it in place before it is replaced.
     */
    private List<ServiceItemBean> mList = new ArrayList<>();

    /**
     * Rebuilds mList from the cached banner, message, activity and recommendation responses of the
     * current project. It returns true if any of them is present. Example: with only
     * SERVICE_ACTIVITY cached, the list becomes a null-banner row, the activity rows and a blank
     * row, and the result is true.
     */
    private boolean loadCache() {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        boolean isLoadComplete = false;

        // Every lookup is keyed by the button text, so a project switch that changes the text
        // reads another project's cache.
        String cache = mCache.getAsString("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim());
        ServiceADInfo initBannerBean = null;
        if (!TextUtils.isEmpty(cache)) {
            initBannerBean = mServiceADElement.parseResponseData(cache);
            ServiceItemHelper.addServiceBanner(mList, initBannerBean);
            isLoadComplete = true;
            LogUtils.i(TAG, "info:" + initBannerBean);
        } else {
            // A banner row is always added, even with no cache, so the banner keeps its place at
            // the top.
            ServiceItemHelper.addServiceBanner(mList, null);
        }

        cache = mCache.getAsString("SERVICE_MESSAGE" + btnChangeProject.getText().toString().trim());
        if (!TextUtils.isEmpty(cache)) {
            ServiceMessageInfo messageInfo = mServiceMessageElement.parseResponseData(cache);
            ServiceItemHelper.addServiceMessage(mList, messageInfo);
            isLoadComplete = true;
        }

        cache = mCache.getAsString("SERVICE_ACTIVITY" + btnChangeProject.getText().toString().trim());
        if (!TextUtils.isEmpty(cache)) {
            ServiceActivityInfo activityInfo = mServiceActivityElement.parseResponseData(cache);
            ServiceItemHelper.addServiceActivity(mList, activityInfo);
            isLoadComplete = true;
        }

        cache = mCache.getAsString("SERVICE_RECOMMEND" + btnChangeProject.getText().toString().trim());
        if (!TextUtils.isEmpty(cache)) {
            ServiceRecommendInfo messageInfo = mServiceRecommendElement.parseResponseData(cache);
            ServiceItemHelper.addServiceRecommend(mList, messageInfo);
            isLoadComplete = true;
        }
        // The blank row is added only when something was cached. On a full miss mList holds just
        // the null banner row.
        if(isLoadComplete)
            ServiceItemHelper.addServiceBlank(mList);
        return isLoadComplete;
    }

    private void loadData() {
        // Resets the buffer before the chain starts, so rows from an earlier run are not mixed in.
        if (mTmpList == null) {
            mTmpList = new ArrayList<>();
        } else {
            mTmpList.clear();
        }

        // Starts the chain: banner, then activity, then recommendation, then headline, with
        // loadViewComplete at the end.
        getServiceAD();
    }

    private void getServiceAD() {
        // The second parameter is "1" when JumpUtils.isEmployeeService accepts the module and "2"
        // otherwise.
        mServiceADElement.setParams(CacheUtils.getProjectId(), JumpUtils.isEmployeeService(mModuleInfo) ? "1" : "2");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceADElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mHeadBannerADInfo = mServiceADElement.parseResponseData(response);
                        if(mHeadBannerADInfo != null)
                            mHeadBannerADInfo.print();
                        // The raw response is cached rather than the parsed object, so loadCache
                        // parses it again with the same element.
                        putCache("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim(), response);
                        ServiceItemHelper.addServiceBanner(mTmpList, mHeadBannerADInfo);
                        LogUtils.i(TAG, "有配置默认banner");
                        // Rows are added in order: banner, buttons, vertical menu. The error path
                        // keeps that order so the list layout does not change on failure.
                        ServiceItemHelper.addServiceButtons(mTmpList, mModuleInfo);
                        ServiceItemHelper.addServiceMenu_vertical(mTmpList, mModuleInfo, MENU_LIMIT);
                        getServiceMessage();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                        // Error code "001" adds a null banner row. Any other UnkonwStatusException
                        // uses the cached banner if there is one. Other errors add no banner row,
                        // but the buttons, the menu and the next request still follow.
                        if (error instanceof UnkonwStatusException){
                            if ("001".equals(((UnkonwStatusException) error).getCode())){
                                ServiceItemHelper.addServiceBanner(mTmpList, null);
                                LogUtils.i(TAG, "没有配置默认banner");
                            }else {
                                // The fallback also updates mHeadBannerADInfo, so the guide check
                                // uses the cached banner.
                                String cache = mCache.getAsString("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim());
                                if(!TextUtils.isEmpty(cache)){
                                    LogUtils.i(TAG, "网络出错,但有该项目缓存");
                                    mHeadBannerADInfo = mServiceADElement.parseResponseData(cache);
                                    ServiceItemHelper.addServiceBanner(mTmpList, mHeadBannerADInfo);
                                }
                            }
                        }
                        // Both branches continue the chain, so one failed request never stops the
                        // list from completing.
                        ServiceItemHelper.addServiceButtons(mTmpList, mModuleInfo);
                        ServiceItemHelper.addServiceMenu_vertical(mTmpList, mModuleInfo, MENU_LIMIT);
                        getServiceMessage();
                    }
                }
        ));
    }

    /**
     * The guide is shown only when PROJECT_FLAG is 0 and the fragment is currently visible to the
     * user, as tracked by mVisibleToUser. The banner and no-banner variants share the third page.
     */
    private void setGuideView(ServiceADInfo headBannerADInfo) {
        // Within the shown gate, the guide layout depends on whether the banner has any images
        // according to hasBannerImgs.
        if (ConfigUtilsBean.PROJECT_FLAG==0 &&mVisibleToUser){

        // Both variants use the "homepage" label and three pages. The first two pages differ, and
        // the third is always layout_guide_home_3.
        if (hasBannerImgs(headBannerADInfo)) {
            NewbieGuide.with(getActivity())
                    .setLabel("homepage")
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_guide_home_1))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_guide_home_2, R.id.iv))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_guide_home_3, R.id.iv))
                    .show();

        } else {
            NewbieGuide.with(getActivity())
                    .setLabel("homepage")
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_guide_home_no_banner_1))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_guide_home_no_banner_2))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_guide_home_3, R.id.iv))
                    .show();
        }
        }

    }

    /**
     * With an isEmpty value of "1" and a non-empty news list, the result is true as soon as one
     * news entry has a cover. Otherwise the static cover decides. Example: news [null, no cover,
     * cover] gives true at index 2. With "1" and news entries that all lack a cover, the result is
     * false and the static cover is never checked.
     */
    public boolean hasBannerImgs(ServiceADInfo headBannerADInfo) {
        boolean hasBannerImgs = false;
        if (headBannerADInfo != null) {
            if ("1".equals(headBannerADInfo.getIsEmpty())
                    && headBannerADInfo.getNews() != null
                    && !headBannerADInfo.getNews().isEmpty()) {
                for (int i = 0; i < headBannerADInfo.getNews().size(); i++) {
                    ServiceADInfo.ServiceNewsInfo bannerBean = headBannerADInfo.getNews().get(i);
                    if (bannerBean != null && bannerBean.getNewsCover() != null) {
                        hasBannerImgs = true;
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(headBannerADInfo.getStaticCover())) {
                hasBannerImgs = true;
            }
        }
        return hasBannerImgs;
    }

    /**
     * Goes straight to the activity step. No message request is sent here.
     */
    private void getServiceMessage() {
        getServiceActivity();
    }

    /**
     * Second step of the chain. Success caches and adds the activity rows, and error adds them
     * from the cache when present. Both then go on to the recommendation step.
     */
    private void getServiceActivity() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceActivityElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ServiceActivityInfo model = mServiceActivityElement.parseResponseData(response);
                        if (model != null)
                            model.print();
                        putCache("SERVICE_ACTIVITY" + btnChangeProject.getText().toString().trim(), response);
                        ServiceItemHelper.addServiceActivity(mTmpList, model);
                        getServiceRecommend();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                        String cache = mCache.getAsString("SERVICE_ACTIVITY" + btnChangeProject.getText().toString().trim());
                        if(!TextUtils.isEmpty(cache)) {
                            ServiceActivityInfo model = mServiceActivityElement.parseResponseData(cache);
                            ServiceItemHelper.addServiceActivity(mTmpList, model);
                        }
                        getServiceRecommend();
                    }
                }
        ));
    }

    /**
     * Third step. Success adds the recommendation rows and a blank row, starts the headline
     * request, and then may open the scratch card. The error path adds cached rows and the blank
     * row but never opens the scratch card.
     */
    private void getServiceRecommend() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceRecommendElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ServiceRecommendInfo model = mServiceRecommendElement.parseResponseData(response);
                        if (model != null)
                            model.print();
                        putCache("SERVICE_RECOMMEND" + btnChangeProject.getText().toString().trim(), response);
                        ServiceItemHelper.addServiceRecommend(mTmpList, model);
                        // The blank row follows the recommendation rows on both paths, so the
                        // headline rows come after it.
                        ServiceItemHelper.addServiceBlank(mTmpList);

                        getEnterpriseHeadline();
                        // The scratch-card check runs after the headline request has been queued,
                        // so the list still completes while that page opens.
                        if (model !=null){
                            jumpScratchOff(model.getGameId(), model.getMetaData());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                        String cache = mCache.getAsString("SERVICE_RECOMMEND" + btnChangeProject.getText().toString().trim());
                        if(!TextUtils.isEmpty(cache)) {
                            ServiceRecommendInfo model = mServiceRecommendElement.parseResponseData(cache);
                            ServiceItemHelper.addServiceRecommend(mTmpList, model);
                        }
                        ServiceItemHelper.addServiceBlank(mTmpList);
                        getEnterpriseHeadline();
                    }
                }
        ));
    }

    /**
     * Final step. Both success and error add a headline row, passing null on error, and then
     * finish the load.
     */
    private void getEnterpriseHeadline() {
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTopLineContentElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ServiceHeadlineInfo model = mTopLineContentElement.parseResponseData(response);
                        if (model != null)
                            model.print();
                        // Unlike the other sections, this key ends with the user project id from
                        // preferences, not with the button text.
                        putCache("SERVICE_HEADLINE" + PreferencesUtils.getUserProjectId(getActivity()), response);
                        ServiceItemHelper.addServiceHeadline(mTmpList, model);
                        loadViewComplete();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                        ServiceItemHelper.addServiceHeadline(mTmpList, null);
                        loadViewComplete();
                    }
                }
        ));
    }

    /**
     * Publishes the collected rows. The old list is cleared first because the adapter may still
     * hold it, and mTmpList is then handed over and set to null so the next loadData starts a new
     * buffer.
     */
    private void loadViewComplete() {
        if(mList != null) {
            mList.clear();
        }
        mList = mTmpList;
        mTmpList = null;
        // Created here only when loadView took the cache-miss path. This path does not bind to the
        // RecyclerView or add the footer view the way loadView does.
        if (mAdapter == null) {
            mAdapter = new PersonalServiceAdapter(mList);
            setItemClickListener();
            mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
            mRefreshableView.setAdapter(mRecyclerAdapterWithHF);
        } else {
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
        }
        // A first load clears the flag and swaps the loading view for the content. A refresh ends
        // the pull-to-refresh header.
        if (isLoading) {
            isLoading = false;
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(mLoadStateView);
        } else {
            mPtrClassicFrameLayout.refreshComplete();
        }
       // Each completed load also re-checks the guide and the city switch.
       setGuideView(this.mHeadBannerADInfo);
        checkCity();
    }

    /**
     * Runs on the main thread, so it can touch views. Each event type is handled by at most one
     * branch, in the order written.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {

        if (event
                .isHomeFoodRefresh()) {
            LogUtils.d(TAG, "HomeFoodRefresh初始化");

        } else if (event.isGetLatestHomeNews()) {
            LogUtils.d(TAG, "GetLatestHomeNews初始化");

        } else if (event.isLoginSuccessByNetwokrReconnect()) {
            LogUtils.d(TAG, "LoginSuccessByNetwokrReconnect初始化");
            // The button may already be unbound, hence the null check. Changing its text also
            // changes which cache keys later loads use.
            if(btnChangeProject != null)
                btnChangeProject.setText(CacheUtils.getProjectName());
        } else if (event.isGetDefaultProject()) {
            LogUtils.i(TAG, "isGetDefaultProject");
            if(btnChangeProject != null) {
                btnChangeProject.setText(CacheUtils.getProjectName());
            }
        } else if(event.isRedFlowerPaySuccess()){
            LogUtils.i(TAG,"....");
            if (mPtrClassicFrameLayout != null) {
                if (!mPtrClassicFrameLayout.isRefreshing()) {
                    mPtrClassicFrameLayout.autoRefresh();
                }
            }
        } else if (event.isRefreshFunctionModule()) {
            LogUtils.e(TAG, "isRefreshFunctionModule...");
            if (mModuleInfo != null) {
                // Replaces the module with the latest one for the same code and rebuilds the menu.
                // The mModuleInfo null check only skips this when no module was ever set.
                mModuleInfo = FunctionModel.getInstance().getFuncModule(mModuleInfo.getCode());
                initServiceMenu();
            }
        } else if (event.isRefreshLatestStatus()) {
            // Second half of the status round trip that getLatestState starts. Only an event
            // carrying this fragment's TAG runs the check.
            if (event.getEventData().equals(TAG)) {
                checkStatus(0);
            }
        } else if (event.isFastEntrance()) {
            mModuleInfoList = event.getModuleList();
        } else if ("type_function_module_info".equals(event.getEventType())) {
            // Lets other screens route a service through the same gating as a tap here.
            jumpService(event.getFunctionModuleInfo());
        }
    }

    /**
     * Runs only while HomeActivity.isSwitchCity is set, and compares against the region code of
     * the first project in the login info.
     */
    private void checkCity() {
        if (HomeActivity.isSwitchCity) {
            RetLogin.LoginInfo loginInfo = LoginCacheUtil.getLoginInfo();

            if (loginInfo != null) {
                List<RetLogin.ProjectInfo> list = loginInfo.getProject();
                if (list != null && list.size() > 0) {
                    RetLogin.ProjectInfo projectInfo = list.get(0);
                    if (projectInfo != null) {
                        LogUtils.i(TAG, "认证:" + projectInfo);
                        String myCity = projectInfo.getRegionCode();
                        getLocation(myCity);
                        // The flag is cleared only after a project was found, so a missing login
                        // or project leaves the check pending for the next completed load.
                        HomeActivity.isSwitchCity = false;
                    }
                }
            }
        }
    }

    /**
     * Starts a location lookup and compares the located city with the region code passed in.
     */
    private void getLocation(final String myCity) {
        LocationUtils.getInstance().startLocation(getContext(), new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(boolean isSuccess, String city, double lat, double lon) {
                // A prompt is requested only when both values are non-empty and the located city
                // does not contain myCity as a substring. An empty value on either side does
                // nothing.
                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(myCity) && !city.contains(myCity)) {
                    LogUtils.i(TAG, "不在同一个城市");
                    getLocationCityProject(city);
                }
            }
        });
    }

    /**
     * Asks how many projects the located city has.
     */
    private void getLocationCityProject(final String city) {
        mCitySwitchElement.setCName(city);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest
                (mCitySwitchElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LocationProjectBean locationProjectBean = new Gson().fromJson(response, new TypeToken<LocationProjectBean>() {
                        }.getType());
                        LogUtils.i(TAG, "获取定位城市的项目个数" + locationProjectBean);
                        if (locationProjectBean != null) {
                            // Type "2" shows nothing. Type "1" and every other value show the
                            // switch dialog.
                            switch (locationProjectBean.getProjectNumType()) {
                                case "1":
                                    showSwitchCityDialog(locationProjectBean, city);
                                    break;
                                case "2":
                                    LogUtils.i(TAG, "该城市没有项目,不用弹框提示");
                                    break;
                                default:
                                    showSwitchCityDialog(locationProjectBean, city);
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
     * Creates a new dialog each call and stores it in mDialog, so later dismiss calls reach the
     * latest one.
     */
    private void showSwitchCityDialog(final LocationProjectBean locationProjectBean, final String city) {
        mDialog = new CustomDialog(getContext(), R.style.customDialog, R.layout.switch_city);
        mDialog.show();
        TextView cancelView = (TextView) mDialog.findViewById(R.id.cancel);
        TextView okView = (TextView) mDialog.findViewById(R.id.ok);
        TextView textView = (TextView) mDialog.findViewById(R.id.dialog_content);
        textView.setText(Utils.getString(R.string.welcome) + city + Utils.getString(R.string.is_change_project));
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK with type "1" opens the project picker pre-filled with the city. Type "3"
                // switches straight to the returned project. Any other type does nothing on OK,
                // and the dialog stays open.
                if ("1".equals(locationProjectBean.getProjectNumType())) {
                    Intent intent = new Intent(getActivity(), ChangeProjectActivity.class);
                    intent.putExtra("key_code_location_city", city);
                    startActivityForResult(intent, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
                } else if ("3".equals(locationProjectBean.getProjectNumType())) {
                    changeProject(locationProjectBean.getProjectId(), locationProjectBean.getBuildName());
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult请求码" + requestCode + "返回码" + resultCode + "数据" + data);
        // REQUEST_CODE_CHANGE_PROJECT is the project picker. A picker closed without
        // data only dismisses the city dialog. REQUEST_CODE_EDIT_MODULE is the service editor.
        if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String projectId = data.getStringExtra("key_project_id");
                String projectName = data.getStringExtra("key_project_name");
                changeProject(projectId, projectName);

            }
        } else if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && data == null) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (requestCode == IntentUtil.REQUEST_CODE_EDIT_MODULE && resultCode == Activity.RESULT_OK) {
            // The editor's changes are picked up by rebuilding the paged menu. The list itself is
            // not reloaded.
            initServiceMenu();
        }
    }

    /**
     * Switches the current project and reloads the screen for it.
     */
    private void changeProject(String projectId, String projectName) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // CacheUtils and preferences are both updated, so initview on a later start finds the same
        // name in either place.
        CacheUtils.setProjectId(projectId);
        CacheUtils.setProjectName(projectName);
        PreferencesUtils.putUserProjectName(getContext(), projectName);

        LogUtils.i(TAG, "Status:" + CacheUtils.getStatus());
        // With status "0" the project id is also saved to preferences. With "1" the identity
        // status is checked again, and its callbacks only log.
        if (CacheUtils.getStatus().equals("0"))
            PreferencesUtils.putUserProjectId(getContext(), projectId);
        else if (CacheUtils.getStatus().equals("1")) {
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
        // Setting the button text before onRefreshing makes loadView read the new project's cache
        // keys.
        btnChangeProject.setText(CacheUtils.getProjectName());
        onRefreshing();
        // Tells other screens the project changed, then reloads function navigation and IM data
        // for it.
        EventBus.getDefault().post(new HomeRefreshEvent(projectId, "type_activity_get_project_picture"));
        FunctionModel.getInstance().loadFuncNav();
        GetIMLoginData.getInstance().loadIMData();
    }

    /**
     * Reloads the same way as the first start: cached rows first, then refresh or fetch.
     */
    private void onRefreshing() {
        loadView();
    }

    /**
     * Message codes posted by the offline refresh and load-more paths.
     */
    private static final int REFRESH_COMPLETED = 0;
    private static final int GET_MORE_COMPLETED = 1;

    /**
     * Finishes the offline refresh and load-more paths on the Handler's thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Ignores messages that arrive before the frame and the wrapper adapter exist.
            if (mPtrClassicFrameLayout == null || mRecyclerAdapterWithHF == null) {
                return false;
            }
            switch (msg.what) {
                case REFRESH_COMPLETED:
                    mPtrClassicFrameLayout.refreshComplete();
                    // Ending an offline refresh reuses the cached banner to decide the guide
                    // layout.
                    String banner = mCache.getAsString("SERVICE_BANNER_P" + btnChangeProject.getText().toString().trim());
                    if (!TextUtils.isEmpty(banner)) {
                        ServiceADInfo bannerADInfo = mServiceADElement.parseResponseData(banner);
                        ServiceItemHelper.addServiceBanner(mTmpList, bannerADInfo);
                        setGuideView(bannerADInfo);
                    }
                    break;
                case GET_MORE_COMPLETED:
                    // Closes the load-more footer with hasMore set to true.
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                    break;
            }
            return false;
        }
    });

    /**
     * Empty overrides required by the base class.
     */
    @Override
    public void resetView() {

    }

    @Override
    public void showView(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The EventBus unregister matches the one-time registration in onCreateView. Pending requests
     * are cancelled for the city, banner, message, activity and recommendation elements.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mUnBinder != null)
            mUnBinder.unbind();

        MyApplication.getInstance().cancelPendingRequests(mCitySwitchElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceADElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceMessageElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceActivityElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceRecommendElement);


    }

    /**
     * Writes cache entries so later cold starts can show data at once.
     */
    private void putCache(final String key, final String itemBean) {
        // An empty key or a null value is skipped, so nothing is stored without a project name. An
        // empty response string is still written.
        if(TextUtils.isEmpty(key) || itemBean == null) return;

        // Writes on a new thread so the Volley callbacks that call this do not wait on storage.
        new Thread(){
            public void run() {
                super.run();
                // kept for 30 days
                mCache.put(key, itemBean, 2592000);
            };
        }.start();
    }

    /**
     * Created in onCreate, before any tap can reach checkStatus.
     */
    private PromptDialog mPromptDialog;
    private NoticeUIT003Dialog noticeUIT003Dialog;

    /**
     * Asks CacheUtils for the identity status using the two dialogs. A pass opens mClickInfo.
     */
    private void checkStatus(int flag) {
        CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog,noticeUIT003Dialog, new IPassListener() {
            @Override
            public void onIdentityPass() {
                JumpUtils.jumpto(PersonalServiceFragment.this, mClickInfo);
            }

            @Override
            public void onIdentyAuditting() {
                // During an audit, only services that JumpUtils.isIgnoreAuditting accepts open.
                // The rest show a toast.
                if (JumpUtils.isIgnoreAuditting(mClickInfo)) {
                    JumpUtils.jumpto(PersonalServiceFragment.this, mClickInfo);
                } else {
                    ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
                }
            }
        });
    }

    /**
     * Posts the status request instead of checking directly. onEvent receives it on the main
     * thread and runs checkStatus.
     */
    public void getLatestState(int flag) {
        EventBus.getDefault().post(new HomeRefreshEvent(PersonalServiceFragment.TAG, "type_get_latest_status"));
    }

    /**
     * Confirming the prompt opens the identity screen unless it is a rapid repeat tap or an
     * enterprise account. Cancelling does nothing.
     */
    @Override
    public void onPromptClick(boolean type) {

        if (type) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                return;
            }
            // The identity screen starts with request code 0, which onActivityResult does not
            // handle.
            IndividuationUtil.getIdentityIntent(getActivity()).navigation(getActivity(), 0);
        }

    }

    /**
     * Gating order: a forbidden service shows a toast, an unsupported version opens the market
     * page, and an ignored service jumps at once. Anything else waits for the status round trip.
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo itemInfo) {
        if (JumpUtils.isForbidden(getActivity(), itemInfo.getIsForbidden())) {
            ToastUtil.shwoBottomToast(getActivity(), Utils.getString(R.string.unauthorized));
            return;
        }

        // Reached only for services that are not forbidden.
        if (!JumpUtils.isSupportVersion(getActivity(), itemInfo.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            JumpUtils.jumpMarketDetail(getActivity());
            return;
        }

        if (JumpUtils.isIgnore(itemInfo)) {
            JumpUtils.jumpto(this, itemInfo);
        } else {
            // mClickInfo must be stored before the event is posted, because checkStatus reads it
            // when the event returns.
            mClickInfo = itemInfo;
            getLatestState(0);
        }

    }

    /**
     * Converts a banner into a module with name, bus code, code and show type, so it goes through
     * the same jumpService gating as a service tile.
     */
    private void jumpAD(ServiceADInfo itemInfo) {
        if (itemInfo != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo newInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            newInfo.setName(itemInfo.getModuleName());
            newInfo.setBusCode(itemInfo.getBusCode());
            newInfo.setCode(itemInfo.getModuleCode());
            newInfo.setShowType(itemInfo.getShowType());
            jumpService(newInfo);
        }
    }

    /**
     * The first matching flag wins. News and the six and seven flags open the generic detail page,
     * shake and lottery share one page, and the zero flag goes through service gating. No match
     * does nothing.
     */
    private void jumpAD(ServiceADInfo.ServiceNewsInfo itemInfo) {
        if (itemInfo != null) {
            if (itemInfo.isNews()) {
                jumpNews(itemInfo.getNewsUrl());
            } else if (itemInfo.isCrazyBuy()) {
                jumpCrazyBuy(itemInfo.getNewsUrl());
            } else if (itemInfo.isGroupon()) {
                jumpGroupon(itemInfo.getNewsUrl());
            } else if (itemInfo.isShake()) {
                jumpShakeAndLottery(itemInfo.getNewsUrl());
            } else if (itemInfo.isLottery()) {
                jumpShakeAndLottery(itemInfo.getNewsUrl());
            } else if (itemInfo.isSix()) {
                jumpNews(itemInfo.getNewsUrl());
            } else if (itemInfo.isSeven()) {
                jumpNews(itemInfo.getNewsUrl());
            } else if (itemInfo.isZero()) {
                jumpZYYX(itemInfo);
            }
        }
    }

    /**
     * Same conversion as jumpAD for a banner, applied to a news entry.
     */
    private void jumpZYYX(ServiceADInfo.ServiceNewsInfo itemInfo) {
        if (itemInfo != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo newInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
            newInfo.setName(itemInfo.getModuleName());
            newInfo.setBusCode(itemInfo.getBusCode());
            newInfo.setCode(itemInfo.getModuleCode());
            newInfo.setShowType(itemInfo.getShowType());
            jumpService(newInfo);
        }
    }

    /**
     * Wraps the URL with HtmlUtils.getHomeDetailUrl and hides the action bar. The other web jumps
     * pass the URL unchanged.
     */
    private void jumpNews(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
            intent.putExtra("key_home_detail_url", HtmlUtils.getHomeDetailUrl(url));
            intent.putExtra("key_html_show_action_bar", false);
            startActivity(intent);
        }
    }

    /**
     * An empty or null URL opens nothing. The same rule holds for the groupon and shake/lottery
     * jumps.
     */
    private void jumpCrazyBuy(String url) {
        if (url != null && !"".equals(url)) {
            Intent intent = new Intent(getActivity(), CrazyBuyProductListWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            startActivity(intent);
        }
    }

    private void jumpGroupon(String url) {
        if (url != null && !"".equals(url)) {
            Intent intent = new Intent(getActivity(), GroupOnProductWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            startActivity(intent);
        }
    }

    private void jumpShakeAndLottery(String url) {
        if (url != null && !"".equals(url)) {
            Intent intent = new Intent(getActivity(), ShakeAndLotteryWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            startActivity(intent);
        }
    }

    /**
     * The id must be non-empty but is not passed on. The list screen opens without it.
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

    private void jumpActivity(ServiceActivityInfo.ActivityDetailInfo itemInfo) {
        if (itemInfo != null) {
            Intent intent = new Intent(getActivity(), HomeDetailActivity.class);
            intent.putExtra("key_html_show_action_bar", false);
            intent.putExtra("key_home_detail_url", HtmlUtils.getActUrl(itemInfo.getId()));
            startActivity(intent);
        }
    }

    /**
     * Builds a module with a fixed code and name so the common news screen shows the activity
     * list.
     */
    private void jumpActivityMore() {
        RetFunctionModuleNavigate.FunctionModuleInfo module = new RetFunctionModuleNavigate.FunctionModuleInfo();
        module.setCode("M040102");
        module.setName("活动列表");
        Intent intent = new Intent(getActivity(), NewsCommonActivity.class);
        intent.putExtra("module_info_state", module);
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
     * Carries the recommendation's bus name and bus code to the product screen.
     */
    private void jumpProductMore(ServiceRecommendInfo itemInfo) {
        RetFunctionModuleNavigate.FunctionModuleInfo info = new RetFunctionModuleNavigate.FunctionModuleInfo();
        info.setName(itemInfo.getBusName());
        info.setBusCode(itemInfo.getBusCode());
        Intent intent = new Intent(getActivity(), OptimizationActivity.class);
        intent.putExtra("key_service_jump_info", info);
        startActivity(intent);
    }

    /**
     * With metadata, it is parsed as push data and opened at once. Without it, the result is
     * fetched first. No gameId means no jump.
     */
    private void jumpScratchOff(String gameId, String metaData) {

        if(!TextUtils.isEmpty(gameId)) {
            if(!TextUtils.isEmpty(metaData)) {
                ParserPushData.PushInfo pushInfo = ParserPushData.parseData(metaData);
                CommonJumpUtils.jumpToPage(getContext(), pushInfo);
            }else{
                getScratchOffResult(gameId);
            }
        }
        else
            LogUtils.i(TAG, "没有gameId,不跳转");

    }

    /**
     * Fetches the scratch card for the game and opens it only when draws remain.
     */
    private void getScratchOffResult(String gameId) {
        mScratchCardElement.setParams(gameId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mScratchCardElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ScratchCardBean cardBean = new Gson().fromJson(response, new TypeToken<ScratchCardBean>() {
                        }.getType());
                        if(cardBean != null) {
                            // The draw count arrives as a string and is parsed here. Example: "3"
                            // opens the card, and "0" only logs.
                            if(Integer.parseInt(cardBean.getDrawCount()) > 0) {
                                Intent intent = new Intent(getActivity(), ScratchCardActivity.class);
                                intent.putExtra("key_code_scratch_card_bean", cardBean);
                                startActivity(intent);
                            }else{
                                LogUtils.i(TAG, "没有刮奖次数了");
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtils.i(TAG, "获取刮奖结果出错");
                    }
                }
        ));
    }

    /**
     * Called by the adapter side so this fragment can pause and resume the banner's autoplay.
     */
    public void setBanner(Banner banner) {
        this.mBanner = banner;
    }

    public void setBannerAct(Banner bannerAct) {
        this.mBannerAct = bannerAct;
    }

    /**
     * Autoplay runs only while the fragment is resumed. onPause stops it again.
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
    /**
     * Starts false, so no guide is shown until a true visibility hint arrives.
     */
    private boolean mVisibleToUser;
    /**
     * mVisibleToUser mirrors the visibility hint and gates the newbie guide in setGuideView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

       if (isVisibleToUser){
         mVisibleToUser=true;
       }else{
           mVisibleToUser=false;
       }
    }
}
