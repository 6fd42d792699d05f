/*
 * Shows a grid of service modules with a banner row on top and pull-to-refresh, filling it first
 * from cached JSON and then from two chained Volley requests (banner, then modules). Each request
 * chain builds a fresh item list in mContentList, and loadViewComplete swaps it into mList, which
 * the adapter and the span lookup read. A tap on a module opens a parking web page, shows a "not
 * open" dialog, or, when JumpUtils does not allow a direct jump, first posts an EventBus event and
 * jumps only after the identity check in checkStatus passes. The EventBus registration, the Volley
 * requests and the banner autoplay follow the fragment lifecycle.
 */
package com.evritor.community.individuation.mct;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.app.MyApplication;
import com.evritor.community.code.CodeIdentityActivityNew;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetNotice;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.download.NoticeElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.BaseFragment;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.individuation.mct.adapter.MctCommonAdapter;
import com.evritor.community.individuation.mct.data.MctFunctionModuleInfo;
import com.evritor.community.individuation.mct.data.RcyCommonItemBean;
import com.evritor.community.individuation.mct.data.SecondLevelTitleBean;
import com.evritor.community.individuation.mct.element.MctBannerElement;
import com.evritor.community.individuation.mct.element.MctModuleElement;
import com.evritor.community.qr_Code.QrCodeScanActivity_Smwy;
import com.evritor.community.utils.ACache;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.MPtrClassicFrameLayout;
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
 * 应用模块
 */
public class MctServiceFragment extends BaseFragment implements PromptDialog.OnPromptClickListener {

    /**
     * Root view, inflated once and reused when the view is recreated, so the EventBus registration
     * done at inflation happens only once per instance.
     */
    private View mRoot;
    @BindView(R.id.btn_richscan)
    ImageView btn_richscan;// 二维码
    @BindView(R.id.tv_app_name)
    TextView tv_app_name;

    @BindView(R.id.mPtrClassicFrameLayout)
    MPtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.lsv_refreshable)
    RecyclerView mRefreshableView;
    @BindView(R.id.load_state_view)
    LoadStateView mLoadStateView;
    @BindView(R.id.content_container)
    LinearLayout mUiContainer;
    private MctBannerElement mMctBannerElement;

    private static final String TAG = "MctServiceFragment";
    private NoticeElement mNoticeElement;//获取公告与轮播接口
    private PromptDialog mPromptDialog;
    private MctBaseConfirmDialog deleteConfirmDialog;
    /**
     * Only cleared when the module request fails; nothing shown here fills it.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleInfoList;
    private MctModuleElement mMctModuleElement;
    /**
     * Module chosen by the last tap, kept until the asynchronous identity check in checkStatus
     * decides whether to open it.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;
    private Unbinder mUnBinder;
    private NoticeUIT003Dialog noticeUIT003Dialog;


    private MctCommonAdapter mMctCommonAdapter;
    /**
     * Items the adapter currently shows; the span lookup reads this field on each call, so it
     * follows each swap done in loadViewComplete.
     */
    private List<RcyCommonItemBean> mList;
    /**
     * List that a network reload builds into; it is set to null once handed over to mList, so the
     * next reload starts from a new list.
     */
    private List<RcyCommonItemBean> mContentList;

    /**
     * Flags for empty results; parseModulesData shows the empty-data state only while the first
     * entry is true.
     */
    private boolean[] isLoadEmpty = {false, false};


    /**
     * Main-thread handler; message 0 closes the pull-to-refresh header, which is how a refresh
     * started without network ends.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ignores the message once the view binding has gone and the layout reference is null.
            super.handleMessage(msg);
            if (mPtrClassicFrameLayout != null) {
                if (msg.what == 0) {

                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        }
    };
    /**
     * Banner supplied from outside through setBanner; its autoplay runs only between onResume and
     * onPause.
     */
    private Banner mBanner;

    /**
     * Lets a caller preset the module that checkStatus opens after identity passes.
     */
    public void setClickInfo(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        mClickInfo = info;
    }

    public static MctServiceFragment newInstance() {
        return new MctServiceFragment();
    }


    /**
     * Creates the dialogs here rather than with the view, so they live as long as the fragment
     * instance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "onCreate...");
        initDialog();
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // Clicks in this dialog come back to onPromptClick; it is also passed to the identity
        // check in checkStatus.
        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setOnPromptClickListener(this);
        mPromptDialog.setCanceledOnTouchOutside(true);
        noticeUIT003Dialog = new NoticeUIT003Dialog(getActivity());
    }

    /**
     * Undoes the registration done in onCreateView and cancels the queued requests of both request
     * elements, so no callback reaches the fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mUnBinder != null)
            mUnBinder.unbind();
        MyApplication.getInstance().cancelPendingRequests(mMctModuleElement);
        MyApplication.getInstance().cancelPendingRequests(mNoticeElement);
    }

    /**
     * Binds the views again on every call, even when the cached root is reused, so the fields
     * point at the current view tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtils.i(TAG, "onCreateView...");
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.fragment_mct_service, container, false);
            EventBus.getDefault().register(this);
        }
        mUnBinder = ButterKnife.bind(this, mRoot);
        return mRoot;
    }


    @Override
    public void showView(int index) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void resetView() {

    }

    /**
     * Order matters: the request elements must exist before the views and listeners use them, and
     * loadContentView needs both the views and the refresh handler in place.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e(TAG, "onActivityCreated...");
        initMctData();
        initMctView();
        initMctEvent();
        loadContentView();
    }

    private void initMctData() {
        mNoticeElement = new NoticeElement();
        mMctModuleElement = new MctModuleElement();
    }

    /**
     * Four-column grid: full-width rows use span 4 and each module cell uses span 1.
     */
    private void initMctView() {
        MctUtils.intTextBold(tv_app_name);
        initPtrFrameLayout();
        mRefreshableView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // A non-empty project name in CacheUtils is copied into preferences; otherwise the saved
        // preference value is used. The name is only logged here.
        String projectName = CacheUtils.getProjectName();
        if (TextUtils.isEmpty(projectName)) {
            projectName = PreferencesUtils.getUserProjectName(getActivity());
        } else {
            PreferencesUtils.putUserProjectName(getContext(), projectName);
        }
        LogUtils.i(TAG, "缓存项目: " + projectName);

    }


    /**
     * A resistance of 1.7 makes the header move slower than the finger; a ratio of 1.2 means the
     * header must be pulled to 1.2 times its height; with pull-to-refresh off, the refresh starts
     * on release. Ignoring horizontal moves keeps sideways swipes from starting a pull.
     */
    private void initPtrFrameLayout() {
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.setResistance(1.7f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(800);
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
    }

    /**
     * Builds a new dialog with the given message on each call and replaces the previous one;
     * confirming dismisses it, the other button only shows a toast and leaves it open.
     */
    private void initDeletDialogListener(String contentString) {
        deleteConfirmDialog = new MctBaseConfirmDialog(getContext());
        deleteConfirmDialog.setConfirmButton(Utils.getString(R.string.expect_this), Utils.getString(R.string.close));
        deleteConfirmDialog.setConfirmInfo(contentString);
        deleteConfirmDialog.setConfirmTitle(Utils.getString(R.string.not_open_now));
        deleteConfirmDialog.setOnConfirmClickListener(new MctBaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isConfirm) {
                if (isConfirm) {
                    deleteConfirmDialog.dismiss();
                } else {
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), R.string.tips_get_expect);
                }
            }
        });
    }

    /**
     * True while the first load shows the full-screen loading state instead of the refresh header;
     * loadViewComplete uses it to choose which one to close.
     */
    private boolean isLoading = false;

    /**
     * 先加载本地再加载网络数据
     */
    private void loadContentView() {

        // Any exception while reading the cache, such as a parse returning null or an empty banner
        // list, leads to the same path as having no cache: a full network load.
        try {
            boolean isloadCached = loadCache();
            if (isloadCached) {
                LogUtils.i(TAG, "加载缓存数据");
                mMctCommonAdapter = new MctCommonAdapter(mList);
                mMctCommonAdapter.setFragment(this);
                mRefreshableView.setAdapter(mMctCommonAdapter);
                setItemSpanSize();
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadStateView);

                // After the cached list is shown, waits 100 ms, scrolls to the top and starts a
                // pull-to-refresh, whose handler fetches fresh data from the network.
                mPtrClassicFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshableView.getLayoutManager().scrollToPosition(0);
                        if (mPtrClassicFrameLayout != null && !mPtrClassicFrameLayout.isRefreshing()) {
                            mPtrClassicFrameLayout.autoRefresh();
                        }

                    }
                }, 100);
            } else {
                // With no cache, the content is hidden and the loading state stays visible until
                // loadViewComplete swaps it back.
                LogUtils.i(TAG, "加载网络数据");
                ViewUtil.gone(mUiContainer);
                ViewUtil.visiable(mLoadStateView);
                mLoadStateView.loading();
                isLoading = true;
                loadNetData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ViewUtil.gone(mUiContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            isLoading = true;
            loadNetData();
        }
    }

    /**
     * The grid asks this lookup for each position, and it answers with that item's own span size
     * from the current mList.
     */
    private void setItemSpanSize() {
        mMctCommonAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                LogUtils.i(TAG, "item尺寸:" + mList.get(i).getSpanSize());
                return mList.get(i).getSpanSize();
            }
        });
    }

    /**
     * Rebuilds mList from the two cached responses: the banner entry first, then the module rows.
     * Returns true if either cache key held text, even when it only yields the banner.
     */
    private boolean loadCache() throws Exception {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        boolean isReaded = false;
        //轮播
        String cacheString = ACache.get(MyApplication.getInstance()).getAsString("SERVICE_BANNER_P");
        if (!TextUtils.isEmpty(cacheString)) {
            RetNotice mRetNotice = mNoticeElement.parseListResponse(cacheString);
            // Only the first notice is used as the single banner row; an empty list throws here
            // and the caller falls back to the network.
            RetNotice.NoticeInfo info = mRetNotice.getList().get(0);
            MctUtils.putCache("SERVICE_BANNER_P", cacheString);
            info.setItemType(RcyCommonItemBean.ITEM_TYPE_BANNER);
            info.setSpanSize(4);
            mList.add(info);
            isReaded = true;
        }
        // Module rows are appended after the banner, so the banner stays at position 0.
        String moduleCache = ACache.get(MyApplication.getInstance()).getAsString("SERVICE_MODULE");
        if (!TextUtils.isEmpty(moduleCache)) {//加载模块
            parseModulesData(moduleCache, mList);
            isReaded = true;
        }
        LogUtils.i(TAG, "item尺寸....加载缓存数据" + isReaded);
        return isReaded;
    }


    /**
     * Starts a network reload: clears or creates the list the requests fill, then runs banner
     * request, module request and loadViewComplete in that order.
     */
    private void loadNetData() {
        if (mContentList == null) {
            mContentList = new ArrayList<>();
        } else {
            mContentList.clear();
        }
        getMctBannerData();
    }

    /**
     * 获取轮播
     */
    private void getMctBannerData() {
        // Asks for the current project's notices; the second argument is passed as given.
        mNoticeElement.setParams(CacheUtils.getProjectId(), "1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mNoticeElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    RetNotice mRetNotice = mNoticeElement.parseListResponse(response);
                    // Success path: the first notice becomes a full-width banner row and the
                    // module request follows. An empty list or a parse error uses the placeholder
                    // banner instead.
                    if (mRetNotice != null && !mRetNotice.getList().isEmpty()) {
                        RetNotice.NoticeInfo info = mRetNotice.getList().get(0);
                        MctUtils.putCache("SERVICE_BANNER_P", response);
                        info.setItemType(RcyCommonItemBean.ITEM_TYPE_BANNER);
                        info.setSpanSize(4);
                        mContentList.add(info);
                        //加载模块数据
                        loadNetWorkData();
                    } else {
                        loadEmptyBanner();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadEmptyBanner();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the banner is taken from the last cached response, if any.
                getBannerCache();
            }
        }));
    }

    /**
     * Same banner handling as the network success path, but with the cached response; each failing
     * case ends in loadEmptyBanner, so the module request always follows.
     */
    private void getBannerCache() {
        String cacheString = ACache.get(MyApplication.getInstance()).getAsString("SERVICE_BANNER_P");
        if (!TextUtils.isEmpty(cacheString)) {
            LogUtils.i(TAG, "没有公告数据,但有缓存");
            try {
                RetNotice mRetNotice = mNoticeElement.parseListResponse(cacheString);
                if (mRetNotice != null && !mRetNotice.getList().isEmpty()) {
                    RetNotice.NoticeInfo info = mRetNotice.getList().get(0);
                    MctUtils.putCache("SERVICE_BANNER_P", cacheString);
                    info.setItemType(RcyCommonItemBean.ITEM_TYPE_BANNER);
                    info.setSpanSize(4);
                    mContentList.add(info);
                    loadNetWorkData();
                    LogUtils.i(TAG, "有配置默认新闻");
                } else {
                    LogUtils.i(TAG, "没有公告数据,且没有缓存");
                    loadEmptyBanner();
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadEmptyBanner();
            }

        } else {
            LogUtils.i(TAG, "没有公告数据,且没有缓存");
            loadEmptyBanner();
        }
    }

    /**
     * Adds a banner row with no notice data, so position 0 is always a banner row whichever banner
     * path ran, then continues with the module request.
     */
    private void loadEmptyBanner() {
        isLoadEmpty[0] = false;
        RetNotice.NoticeInfo info = new RetNotice.NoticeInfo();
        info.setItemType(RcyCommonItemBean.ITEM_TYPE_BANNER);
        info.setSpanSize(4);
        mContentList.add(info);
        loadNetWorkData();
    }

    /**
     * 获取模块
     */
    private void loadNetWorkData() {
        // Saves the raw module response to the cache before parsing it, so the next cold start can
        // show it. Either outcome ends in loadViewComplete.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mMctModuleElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MctUtils.putCache("SERVICE_MODULE", response);
                parseModulesData(response, mContentList);
                loadViewComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mModuleInfoList != null) {
                    mModuleInfoList.clear();
                    mModuleInfoList = null;
                }
                loadViewComplete();
            }
        }));
    }

    /**
     * Gson turns the response into a list of groups. Group index 1 goes first, under the title
     * "企业服务"; group index 0 follows, under "个人服务". For two groups with 3 and 5 modules the list
     * gets: title (4), 3 modules in one row, title (4), 4 modules plus 1 on the next row, then a
     * full-width blank row.
     */
    private void parseModulesData(String response, List<RcyCommonItemBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        List<MctFunctionModuleInfo> mMctFunctionModuleInfoList = new Gson().fromJson(response, new TypeToken<List<MctFunctionModuleInfo>>() {
        }.getType());

        // With no groups the method returns before adding the titles and the blank row, so the
        // list keeps only the banner.
        if (mMctFunctionModuleInfoList == null || mMctFunctionModuleInfoList.isEmpty()) {
            LogUtils.i(TAG, "获取模块接口数据为空");
            if (isLoadEmpty[0]) {
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);
                mLoadStateView.loadEmptyData();
            }
            return;
        }
        //企业板块
        if (mMctFunctionModuleInfoList.size() > 1 && mMctFunctionModuleInfoList.get(1) != null) {
            SecondLevelTitleBean mSecondLevelTitleBean = new SecondLevelTitleBean();
            mSecondLevelTitleBean.setTitle("企业服务");
            mSecondLevelTitleBean.setItemType(RcyCommonItemBean.ITEM_TYPE_SECOND_LEVEL_TITLE);
            mSecondLevelTitleBean.setSpanSize(4);
            list.add(mSecondLevelTitleBean);

            List<MctFunctionModuleInfo> mMctFunctionModuleInfoList1 = mMctFunctionModuleInfoList.get(1).getModules();
            if (mMctFunctionModuleInfoList1 != null && !mMctFunctionModuleInfoList1.isEmpty()) {
                //具体模块
                for (MctFunctionModuleInfo info : mMctFunctionModuleInfoList1) {
                    // Null module entries are skipped; the remaining ones become single-cell grid
                    // items.
                    if (info == null) {
                        LogUtils.i(TAG, "单个模块为空");
                        continue;
                    }
                    info.setItemType(RcyCommonItemBean.ITEM_TYPE_FUNCTION_MODULE);
                    info.setSpanSize(1);
                    list.add(info);
                }
            }
        } else {
            LogUtils.i(TAG, "没有配置企业服务相关数据");
        }

        //个人服务
        if (mMctFunctionModuleInfoList.size() > 0 && mMctFunctionModuleInfoList.get(0) != null) {
            SecondLevelTitleBean mSecondLevelTitleBean = new SecondLevelTitleBean();
            mSecondLevelTitleBean.setTitle("个人服务");
            mSecondLevelTitleBean.setItemType(RcyCommonItemBean.ITEM_TYPE_SECOND_LEVEL_TITLE);
            mSecondLevelTitleBean.setSpanSize(4);
            list.add(mSecondLevelTitleBean);

            List<MctFunctionModuleInfo> mMctFunctionModuleInfoList0 = mMctFunctionModuleInfoList.get(0).getModules();
            if (mMctFunctionModuleInfoList0 != null && !mMctFunctionModuleInfoList0.isEmpty()) {
                //具体模块
                for (MctFunctionModuleInfo info : mMctFunctionModuleInfoList0) {
                    if (info == null) {
                        LogUtils.i(TAG, "单个模块为空");
                        continue;
                    }
                    info.setItemType(RcyCommonItemBean.ITEM_TYPE_FUNCTION_MODULE);
                    info.setSpanSize(1);
                    list.add(info);
                }
            }
        } else {
            LogUtils.i(TAG, "没有配置个人服务相关数据");
        }

        // A full-width blank row is always the last item after a non-empty parse.
        RcyCommonItemBean bean = new RcyCommonItemBean(RcyCommonItemBean.ITEM_TYPE_BLANK, 4);
        list.add(bean);
        LogUtils.i(TAG, "添加了留白");
    }

    /**
     * Clears the list the adapter showed before and then hands it the newly built one. It creates
     * and wires the adapter on the first load, and later passes the new list to setNewData.
     */
    private void loadViewComplete() {
        if (mList != null) {
            mList.clear();
        }
        mList = mContentList;
        mContentList = null;
        if (mMctCommonAdapter == null) {
            mMctCommonAdapter = new MctCommonAdapter(mList);
            mMctCommonAdapter.setFragment(this);
            mRefreshableView.setAdapter(mMctCommonAdapter);
            setItemSpanSize();
        } else {
            mMctCommonAdapter.setNewData(mList);
        }
        // A first load hides the loading state; any other load came from pull-to-refresh or a
        // retry, so the refresh header is closed.
        if (isLoading) {
            isLoading = false;
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(mLoadStateView);
        } else {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // Sets the click listener again on each completion, replacing the previous one.
        initAdapterListener(mMctCommonAdapter);
    }


    private void initAdapterListener(MctCommonAdapter mMctCommonAdapter) {
        mMctCommonAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item view carries its bean as the tag; titles, banner and blank rows are
                // ignored here.
                RcyCommonItemBean bean = ((RcyCommonItemBean) v.getTag());
                if (bean == null || bean.getItemType() != RcyCommonItemBean.ITEM_TYPE_FUNCTION_MODULE) {
                    return;
                }
                MctFunctionModuleInfo info = (MctFunctionModuleInfo) bean;
                //停车
                if ("M020224".equals(info.getCode())) {
                    String url = "http://parking.example:9080/H5/parkingCard.html#/cardList?";
                    if (CacheUtils.getLoginInfo().getSubjectList() != null && CacheUtils.getLoginInfo().getSubjectList().size() > 0) {
                        url += "subjectId=" + Uri.encode(CacheUtils.getLoginInfo().getSubjectList().get(0).getSubjectId());
                    }
                    url += "&userId=" + Uri.encode(CacheUtils.getUserId()) + "&token=" + Uri.encode(CacheUtils.getToken()) + "&projectId=" + Uri.encode(CacheUtils.getProjectId())
                            + "&phone=" + Uri.encode(CacheUtils.getLoginInfo().getTel()) + "&name=" + Uri.encode(CacheUtils.getLoginInfo().getUserName());
                    ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HtmlActivity)
                            .withString("key_home_detail_url", url)
                            .withBoolean("key_html_show_action_bar", false)
                            .navigation();
                }
                //暂未开放
                else if ("M03".equals(info.getCode())) {
                    // Modules with this code only show the "not open now" dialog.
                    initDeletDialogListener(Utils.getString(R.string.tips_content));
                    deleteConfirmDialog.show();
                } else {
                    LogUtils.i(TAG, "跳转" + info.getCode());
                    // Copies the tapped module's fields into the navigation model that JumpUtils
                    // takes.
                    RetFunctionModuleNavigate.FunctionModuleInfo mFunctionModuleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
                    mFunctionModuleInfo.setCode(info.getCode());
                    mFunctionModuleInfo.setName(info.getName());
                    mFunctionModuleInfo.setId(info.getId());
                    mFunctionModuleInfo.setBusName(info.getBusName());
                    mFunctionModuleInfo.setBusCode(info.getBusCode());
                    mFunctionModuleInfo.setUseQrCode(info.getUseQrCode());
                    mFunctionModuleInfo.setAndroidVersion(info.getAndroidVersion());
                    mFunctionModuleInfo.setImg(info.getImg());
                    mFunctionModuleInfo.setBusinessID(info.getBusinessID());
                    mFunctionModuleInfo.setClassify(info.getClassify());
                    mFunctionModuleInfo.setIsForbidden(info.getIsForbidden());
                    mFunctionModuleInfo.setGuideInfo(info.getGuideInfo());
                    mFunctionModuleInfo.setHomePageImg(info.getHomePageImg());
                    mFunctionModuleInfo.setHasModules(info.getHasModules());
                    mFunctionModuleInfo.setPid(info.getPid());
                    mFunctionModuleInfo.setSystem(info.getSystem());
                    mFunctionModuleInfo.setSelectImg(info.getSelectImg());
                    mFunctionModuleInfo.setShowType(info.getShowType());
                    mFunctionModuleInfo.setIsRecommend(info.getIsRecommend());
                    mFunctionModuleInfo.setUrl(info.getUrl());
                    // Modules that JumpUtils lets skip the check open at once; the others are kept
                    // in mClickInfo and opened only after the status event comes back through
                    // onEvent and checkStatus.
                    if (JumpUtils.isIgnore(mFunctionModuleInfo)) {
                        JumpUtils.jumpto(MctServiceFragment.this, mFunctionModuleInfo);
                    } else {
                        mClickInfo = mFunctionModuleInfo;
                        getLatestState();
                    }
                }
            }
        });
    }


    /**
     * Posts a refresh event tagged with this fragment's name; onEvent acts only on status events
     * whose data equals the same name.
     */
    public void getLatestState() {
        HomeRefreshEvent event = new HomeRefreshEvent("MctServiceFragment", "type_get_latest_status");
        EventBus.getDefault().post(event);
    }

    private void initMctEvent() {

        btn_richscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), QrCodeScanActivity_Smwy.class);
                startActivity(intent);
            }
        });

        // Tapping the state view retries the network load, except while it still shows loading.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLoadStateView.isLoading()) {
                    return;
                }
                loadNetData();
                LogUtils.i(TAG, "重新加载");
            }
        });

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtils.i(TAG, "下拉刷新,加载新的数据");
                // Without a network no request is made; a worker thread sends message 0 to the
                // main handler with a 1 s delay, so the header closes after a second.
                if (Utils.isNetworkConnected(getContext())) {
                    loadNetData();
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }.start();
                }
            }
        });
    }

    /**
     * Prompt dialog result: on confirm, repeated fast taps are dropped, enterprise accounts get an
     * error toast, and other users go to identity verification, started from the host activity
     * with request code 0.
     */
    @Override
    public void onPromptClick(boolean isConfirm) {
        if (isConfirm) {
            if (Utils.isFastDoubleClick())
                return;

            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                return;
            } else {
                Intent intent = new Intent(getActivity(), CodeIdentityActivityNew.class);
                getActivity().startActivityForResult(intent, 0);
            }

        }
    }


    /**
     * Runs on the main thread. Only a latest-status event whose data matches this fragment's name
     * leads to checkStatus; the food refresh event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {

        if (event.isHomeFoodRefresh()) {
            LogUtils.d(TAG, "HomeFoodRefresh初始化");
        } else if (event.isRefreshLatestStatus()) {
            if (event.getEventData().equals("MctServiceFragment"))
                checkStatus();
        }
    }

    /**
     * 检查认证状态
     */

    private void checkStatus() {
        // Passes both dialogs to the identity check; on pass the stored module opens, and while
        // the account is under review it opens only if JumpUtils allows that module during review.
        CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog, new IPassListener() {

            @Override
            public void onIdentityPass() {
                JumpUtils.jumpto(MctServiceFragment.this, mClickInfo);
            }

            @Override
            public void onIdentyAuditting() {
                if (JumpUtils.isIgnoreAuditting(mClickInfo)) {
                    JumpUtils.jumpto(MctServiceFragment.this, mClickInfo);
                } else {
                    ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
                }
            }
        });
    }

    public void setBanner(Banner banner) {
        mBanner = banner;
    }

    /**
     * Banner autoplay runs only while the fragment is resumed and stops again in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBanner != null)
            mBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBanner != null)
            mBanner.stopAutoPlay();
    }
}
