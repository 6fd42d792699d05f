/*
 * Shows one service category as a three-column grid of its modules, with a banner slider above it
 * that is filled from a network ad request. The module list is taken from the FunctionModuleInfo
 * given to setFunctionModule, which must be set before onActivityCreated. Each module is cloned,
 * and a synthetic "more" cell may be appended; the ad request is then queued, and its reply builds
 * the banner header and picks the content or empty state. Taps on cells or slides go through
 * jumpService or jumpAD. Modules that need identity checks wait in mClickInfo while an EventBus
 * round trip keyed by TAG fetches the latest status.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.adapter.DefaultServiceModuleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceADInfo;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.download.EmployeeServiceADElement;
import com.evritor.community.download.EnterpriceServiceADElement;
import com.evritor.community.download.ServiceADElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the prompt listener so that the PromptDialog built in onCreate and handed to
 * CacheUtils.checkIdentityStatus reports its confirm or cancel to onPromptClick.
 */
public class ComServiceFragment extends BaseFragment implements PromptDialog.OnPromptClickListener {


    public final static String EDIT_MODULE = "edit_module";

    /**
     * Bundle key under which onSaveInstanceState stores mModuleInfo, so a recreated fragment can
     * rebuild its grid without the caller setting it again.
     */
    private final static String KEY_MODULE_INFO = "key_com_service_module_info";

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.load_state_view)
    LoadStateView loadStateView;

    @BindView(R.id.ui_container)
    RelativeLayout uiContainer;
    @BindView(R.id.iv_bridge_logo_header)
    ImageView mIvServiceLogo;

    @BindView(R.id.pull_scroll_view)
    PullToRefreshRecyclerView pullToRefreshView;

    private PromptDialog mPromptDialog;
    private DefaultServiceModuleAdapter mAdapter;

    /**
     * The category entry whose modules fill the grid; it also selects the ad request type and
     * which list-refresh events are accepted, and it is passed whole to the edit screen.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;//模块信息
    private RetFunctionModuleNavigate.FunctionModuleInfo mUpdateModuleInfo;//模块信息
    private String mTitle;

    private EnterpriceServiceADElement mEnterpriceServiceADElement;
    private EmployeeServiceADElement mEmployeeServiceADElement;
    /**
     * The only ad element that getServiceAD fills and queues; all three elements are passed to
     * cancelPendingRequests in onDestroyView.
     */
    private ServiceADElement mServiceADElement;

    private RecyclerView mRecyclerView;

    private LinearLayout mHeadView;
    private SliderLayout mSliderLayout;
    /**
     * Last parsed ad reply, or null after a failed or unparsable request; read by the slider
     * setup, the auto-cycle checks and SliderClickListener.
     */
    private ServiceADInfo mInfo;
    /**
     * Set on every initBanner call; SliderClickListener calls it with a throwaway View that
     * carries either a news item or a module as a tag.
     */
    private View.OnClickListener mServiceADListener;


    /**
     * Not only a log tag: getLatestState sends it as event data and onEvent matches replies
     * against it, and setFunctionModule changes it for enterprise services so each kind of
     * fragment acts only on its own replies.
     */
    private String TAG = "ServiceFragment";
    private View mRoot;
    private Unbinder mUnbinder;
    /**
     * The list object handed to the adapter in initview; loadCompleted uses its emptiness to
     * choose between the grid and the empty-state view.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mDefalutServiceList = new ArrayList<>();

    /**
     * dataType value that marks the synthetic "more" cell added by addMoreModule and recognised in
     * the item click handler.
     */
    public final static int MORE_MODULE = 1;
    /**
     * Set from the visibility hint in loadCompleted and used up by the next initBanner call. The
     * ad reply runs initBanner before loadCompleted, so the first load never starts cycling here;
     * a later pull-to-refresh does, if the fragment was visible.
     */
    private boolean isAuto = false;
    /**
     * Module that is waiting for an identity-status reply; the checkStatus callbacks jump to it.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;
    private NoticeUIT003Dialog noticeUIT003Dialog;

    /**
     * Sets only the title; the module info still has to come from setFunctionModule or from a
     * saved state before onActivityCreated.
     */
    public static ComServiceFragment newInstance(String title) {
        ComServiceFragment fragment = new ComServiceFragment();
        fragment.setTitle(title);
        return fragment;
    }


    /**
     * Stores the category and rebuilds mDefalutServiceList from it. onActivityCreated calls it
     * again with the stored value, so a caller's call is followed by a second rebuild from the
     * same data.
     */
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo) {
        mModuleInfo = functionModuleInfo;
        if (JumpUtils.isEnterpriceService(mModuleInfo)) {
            TAG = "ServiceFragment1";
            //来自企业服务
            new HomeRefreshEvent("", "refresh_module_list_ent");
        }

        getDefaultModules(functionModuleInfo);
    }


    /**
     * 获取默认模块数据
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> getDefaultModules(RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo) {
        // A null or empty module list yields an empty copy, which getDefalutList may still turn
        // into a single "more" cell.
        List<RetFunctionModuleNavigate.FunctionModuleInfo> modules = functionModuleInfo.getModules();
        List<RetFunctionModuleNavigate.FunctionModuleInfo> cloneModules = new ArrayList<>();
        if (modules != null && !modules.isEmpty()) {
            for (RetFunctionModuleNavigate.FunctionModuleInfo item : modules) {
                // Cloning keeps the "more" cell out of mModuleInfo's own list, which is later sent
                // to the edit screen; a module whose clone throws is dropped from the grid.
                try {
                    cloneModules.add(item.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        // initview hands this exact list to the adapter, so a rebuild after initview replaces the
        // field but not what the grid already shows.
        mDefalutServiceList = getDefalutList(cloneModules);
        return mDefalutServiceList;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "onCreate...");
        // Restores only when no caller set the module first and a saved bundle exists.
        if (mModuleInfo == null && savedInstanceState != null) {
            mModuleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) savedInstanceState.getSerializable(KEY_MODULE_INFO);
        }
        // Both dialogs are created once here and reused by every identity check.
        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setOnPromptClickListener(this);
        mPromptDialog.setCanceledOnTouchOutside(true);
        noticeUIT003Dialog = new NoticeUIT003Dialog(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_MODULE_INFO, mModuleInfo);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The EventBus registration here is paired with the unregister in onDestroyView;
        // registering the same subscriber twice makes EventBus throw, so the two must stay in
        // matching lifecycle callbacks.
        mRoot = inflater.inflate(R.layout.fragment_service, container, false);
        //ButterKnife绑定
        mUnbinder = ButterKnife.bind(this, mRoot);
        //注册EventBus
        EventBus.getDefault().register(this);

        LogUtils.e(TAG, "onCreateView...");
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e(TAG, "onActivityCreated...");

        // mModuleInfo must be set through setFunctionModule or restored in onCreate before this runs, because
        // getDefaultModules reads its modules and would fail on null. It runs before initview
        // because the adapter is handed mDefalutServiceList at creation.
        setFunctionModule(mModuleInfo);

        initview();

        initData();

        loadData();
    }

    private void initview() {
        if (ConfigUtils.IS_SHOW_BRIDGE_LOGO) {
            ViewUtil.visiable(mIvServiceLogo);
        }

        tvTitle.setText(mTitle);


        // Only pull-down is enabled, and the pull-up callback is empty.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mRecyclerView = pullToRefreshView.getRefreshableView();

        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        mAdapter = new DefaultServiceModuleAdapter(R.layout.fragment_edit_head_item, mDefalutServiceList);
        // Three modules per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(mAdapter);
        initEvent();
    }

    private void initData() {
        mEmployeeServiceADElement = new EmployeeServiceADElement();
        mEnterpriceServiceADElement = new EnterpriceServiceADElement();
        mServiceADElement = new ServiceADElement();
    }

    @OnClick({R.id.load_state_view})
    public void onClick() {
        // A tap on the load-state view retries the full load, but only when no load is running.
        if (loadStateView.isLoading()) {

        } else {
            loadData();
        }

    }

    private void initEvent() {
        //事件处理放在recyclerview的item事件中

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                // The module is read from the item view's tag, not looked up by position, so the
                // adapter must set each cell's module as its tag.
                RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) view.getTag();
                // The "more" cell opens the edit screen with the whole category rather than
                // jumping to a service.
                if (MORE_MODULE == moduleInfo.getDataType()) {

                    //跳转到编辑页面
                    //编辑页面逻辑需要mModuleInfo
                    ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.EditServiceActivity)
                            .withSerializable("key_code_edit_module_head", mModuleInfo)
                            .navigation();
                } else {
                    moduleInfo.print();
                    jumpService(moduleInfo);
                    LogUtils.i("ServiceFragment", moduleInfo.getCode());
                }
            }
        });


        // Pull-down reloads only the ad banner, without the loading view; the module grid is not
        // fetched again.
        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getServiceAD();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
    }

    /**
     * 配置SliderLayout
     */
    private void initBanner() {
        // The header is inflated and added once per view. Slides are built from mInfo only at that
        // moment, so later ad replies change mInfo, clicks and auto-cycle checks but keep the
        // slides already built.
        if (mHeadView == null) {
            mHeadView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler_item_service_head, null, false);
            mSliderLayout = (SliderLayout) mHeadView.findViewById(R.id.slider_head);
            initSliderLayout(mSliderLayout);
            //head的add位置不能更改，否则需要注意position的更改
            mAdapter.addHeaderView(mHeadView);
        }
        if (isAuto) {
            isAuto = false;
            // Cycling starts only with more than one news item, since a single slide has nothing
            // to rotate to.
            if (mInfo != null && mInfo.getNews() != null && mInfo.getNews().size() > 1) {
                mSliderLayout.startAutoCycle();
            }
        }


        setServiceADListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                // The slider sets only one of the two tags: a news item goes to jumpAD and a
                // module goes to jumpService.
                ServiceADInfo.ServiceNewsInfo serviceNewsInfo = (ServiceADInfo.ServiceNewsInfo) v.getTag(R.id.tag_first);
                RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) v.getTag(R.id.tag_second);
                if (serviceNewsInfo != null) {
                    serviceNewsInfo.print();
                    jumpAD(serviceNewsInfo);
                }

                if (moduleInfo != null) {
                    jumpService(moduleInfo);
                    moduleInfo.print();
                }


            }
        });
    }

    private void initSliderLayout(SliderLayout sliderLayout) {
        if (mInfo != null) {
            //服务动态广告图片
            List<String> listResImage = new ArrayList<>();

            //标题
            List<String> titles = new ArrayList<>();

            // isEmpty chooses the banner: "1" builds one slide per non-null news item, "0" one
            // clickable static cover, "2" one static cover with no click handler, and anything
            // else, including "1" with no news list, an empty slider.
            if ("1".equals(mInfo.getIsEmpty()) && mInfo.getNews() != null) {
                //加载动态广告信息
                for (int i = 0; i < mInfo.getNews().size(); i++) {
                    ServiceADInfo.ServiceNewsInfo item = mInfo.getNews().get(i);
                    if (item != null) {
                        listResImage.add(item.getNewsCover());
                        titles.add(item.getTitle());
                    }
                }

                SliderLayoutUtils.initSliderLayout(sliderLayout, listResImage, titles, getActivity(), this, null, new SliderClickListener());

            } else if ("0".equals(mInfo.getIsEmpty()) && !TextUtils.isEmpty(mInfo.getStaticCover())) {
                //服务无广告信息，加载静态图片
                listResImage.add(mInfo.getStaticCover());
                titles.add(mInfo.getDefaultTitle());

                SliderLayoutUtils.initSliderLayout(sliderLayout, listResImage, titles, getActivity(), this, null, new SliderClickListener());
            } else if ("2".equals(mInfo.getIsEmpty()) && !TextUtils.isEmpty(mInfo.getStaticCover())) {
                //服务无广告信息，加载静态图片
                listResImage.add(mInfo.getStaticCover());
                titles.add(mInfo.getDefaultTitle());

                // A null click listener makes the static cover of type "2" inert.
                SliderLayoutUtils.initSliderLayout(sliderLayout, listResImage, titles, getActivity(), this, null, null);
            } else {
                SliderLayoutUtils.initSliderLayout(sliderLayout, null, null, getActivity(), this, null, null);
            }
        } else {
            SliderLayoutUtils.initSliderLayout(sliderLayout, null, null, getActivity(), this, null, null);
        }

    }

    /**
     * 显示加载状态并获取服务广告
     */
    private void loadData() {
        // Used on first load and on retry; pull-to-refresh calls getServiceAD directly, without
        // this loading view.
        ViewUtil.visiable(loadStateView);
        loadStateView.loading();

        //从网络上获取数据
        getServiceAD();
    }

    /**
     * 获取服务广告信息
     */
    private void getServiceAD() {
        // Sends "1" for employee services and "2" for every other category, enterprise included.
        mServiceADElement.setParams(CacheUtils.getProjectId(), JumpUtils.isEmployeeService(mModuleInfo) ? "1" : "2");
        MyApplication.getInstance().addToRequestQueue(
                (new ListStringRequest(
                        mServiceADElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                //parser data
                                ServiceADInfo info = mServiceADElement.parseResponseData(response);
                                if (info != null) {
                                    info.print();
                                }
                                mInfo = info;
                                initBanner();
                                loadCompleted();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                //handle error
                                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                                // Failure clears mInfo and then finishes through the same path as
                                // success, so the refresh indicator stops and the grid or empty
                                // view is still chosen.
                                mInfo = null;
                                initBanner();
                                loadCompleted();
                            }
                        })));
    }


    /**
     * 刷新个人和企业不同模块内容
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Only replies to this fragment's own getLatestState call, marked by isRefreshLatestStatus
        // and eventData equal to TAG, start the identity check.
        if (event.isRefreshLatestStatus() && event.getEventData().equals(TAG)) {
            checkStatus(0);
        }
        // List refresh events apply only to the matching category, and an empty list is ignored.
        // The new list replaces the adapter data as given, with no "more" cell appended, and
        // mDefalutServiceList is not updated, so loadCompleted still checks the earlier list.
        if (JumpUtils.isEmployeeService(mModuleInfo)) {
            if ("refresh_module_list_emp".equals(event.getEventType())) {
                List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList = event.getModuleList();
                LogUtils.i(TAG, "个人服务" + moduleList);
                if (!moduleList.isEmpty()) {
                    mAdapter.setNewData(moduleList);
                }
            }
        } else if (JumpUtils.isEnterpriceService(mModuleInfo)) {
            if ("refresh_module_list_ent".equals(event.getEventType())) {
                List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList = event.getModuleList();
                LogUtils.i(TAG, "企业服务" + moduleList);
                if (!moduleList.isEmpty()) {
                    mAdapter.setNewData(moduleList);
                }
            }
        }
    }

    /**
     * 检查当前的身份认证状态
     *
     * @param type 对身份认证状态的检测
     */
    private void checkStatus(int type) {
        // On a passed check the pending module opens. While an audit is running it opens only if
        // JumpUtils allows it during audit; otherwise a toast reports that the review is in
        // progress.
        CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog, new IPassListener() {
            @Override
            public void onIdentityPass() {
                JumpUtils.jumpto(ComServiceFragment.this, mClickInfo);
            }

            @Override
            public void onIdentyAuditting() {
                if (JumpUtils.isIgnoreAuditting(mClickInfo)) {
                    JumpUtils.jumpto(ComServiceFragment.this, mClickInfo);
                } else {
                    ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
                }
            }
        });
    }


    /**
     * 获取默认显示项
     *
     * @param moduleList 数据源
     * @return
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> getDefalutList(List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList) {

        // The "more" cell is added only to employee or enterprise categories whose hasModules is
        // non-zero; for example, hasModules 1 with five modules gives six cells, with "more" last.
        if (JumpUtils.isEmployeeService(mModuleInfo)) {
            LogUtils.i(TAG, "个人是否显示更多" + mModuleInfo.getHasModules());
            if (mModuleInfo.getHasModules() != 0) {
                moduleList = addMoreModule(moduleList);
            }
        } else if (JumpUtils.isEnterpriceService(mModuleInfo)) {
            LogUtils.i(TAG, "企业是否显示更多" + mModuleInfo.getHasModules());
            if (mModuleInfo.getHasModules() != 0) {
                moduleList = addMoreModule(moduleList);
            }
        }

        return moduleList;
    }

    @NonNull
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> addMoreModule(List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList) {
        // A list that already holds a MORE_MODULE item is returned unchanged, so repeated rebuilds
        // never add a second "more" cell.
        if (moduleList != null) {
            RetFunctionModuleNavigate.FunctionModuleInfo item1 = new RetFunctionModuleNavigate.FunctionModuleInfo();
            item1.setDataType(MORE_MODULE);
            // The "more" cell carries the category's code.
            item1.setCode(mModuleInfo.getCode());

            for (RetFunctionModuleNavigate.FunctionModuleInfo item : moduleList) {

                if (MORE_MODULE == item.getDataType()) {
                    return moduleList;
                }
            }
            moduleList.add(item1);
        } else {
            // getDefaultModules never passes null, so this branch is not reached from the calls
            // shown; it would return a list holding only the "more" cell, as the loop over the new
            // empty list never runs.
            moduleList = new ArrayList<>();
            RetFunctionModuleNavigate.FunctionModuleInfo item2 = new RetFunctionModuleNavigate.FunctionModuleInfo();
            item2.setDataType(MORE_MODULE);
            item2.setCode(mModuleInfo.getCode());

            for (RetFunctionModuleNavigate.FunctionModuleInfo item : moduleList) {

                if (MORE_MODULE == item.getDataType()) {
                    return moduleList;
                }
            }
            moduleList.add(item2);

        }
        return moduleList;
    }

    /**
     * 加载服务广告完成
     */
    private void loadCompleted() {

        LogUtils.e(TAG, "loadCompleted...");
        // Remembered for the next initBanner call, which starts auto-cycling only if the fragment
        // was visible when this load finished.
        isAuto = getUserVisibleHint();
        pullToRefreshView.onRefreshComplete();

        // Content or empty state depends only on the module list, so a failed ad request still
        // shows the grid.
        if (mDefalutServiceList != null && !mDefalutServiceList.isEmpty()) {
            ViewUtil.gone(loadStateView);
            ViewUtil.visiable(uiContainer);
        } else {
            ViewUtil.visiable(loadStateView);
            ViewUtil.gone(uiContainer);
            loadStateView.loadEmpty("暂无服务信息");
        }
    }


    /**
     * 服务点击跳转
     *
     * @param moduleInfo
     */
    private void jumpService(RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo) {

        // Checks run in order: a forbidden module only shows a toast, an unsupported app version
        // opens the market page, and an ignorable module jumps at once. Any other module is stored
        // and waits for the identity-status reply.
        if (JumpUtils.isForbidden(getActivity(), moduleInfo.getIsForbidden())) {
            ToastUtil.shwoBottomToast(getActivity(), Utils.getString(R.string.unauthorized));
            return;
        }
        if (!JumpUtils.isSupportVersion(getActivity(), moduleInfo.getAndroidVersion())) {
            LogUtils.e(TAG, "isSupportVersion: false");
            JumpUtils.jumpMarketDetail(getActivity());
            return;
        }
        if (JumpUtils.isIgnore(moduleInfo)) {
            JumpUtils.jumpto(this, moduleInfo);
        } else {
            mClickInfo = moduleInfo;
            // The jump happens later, in checkStatus, once onEvent receives the reply that matches
            // TAG.
            getLatestState(0);
        }

    }


    /**
     * 跳转到详情界面
     */
    private void jumpNews(String newsUrl) {
        // An empty URL does nothing; a non-empty one is turned into the detail page address by
        // HtmlUtils.
        if (!TextUtils.isEmpty(newsUrl)) {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                    .withBoolean("key_html_show_action_bar", false)
                    .withString("key_home_detail_url", HtmlUtils.getHomeDetailUrl(newsUrl))
                    .navigation();
        }
    }

    /**
     * 请求获取最新的身份认证状态
     */
    public void getLatestState(int type) {
        // The type argument is not used; only TAG goes into the event, so that onEvent can
        // recognise the answer.
        EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
    }

    @Override
    public void onPromptClick(boolean confirmed) {
        // Only a confirm acts. Enterprise accounts get an error toast instead of the identity
        // screen, and double taps are dropped.
        if (confirmed) {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            if (CacheUtils.isEnterpriseAccount()) {
                //企业账号不能进行身份认证
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                return;
            }
            //身份认证入口
            IndividuationUtil.getIdentityIntent(getActivity())
                    .navigation(getActivity(), 0);
        }
    }

    /**
     * These three overrides only log.
     */
    @Override
    public void initView() {
        LogUtils.e(TAG, "initView...");
    }

    @Override
    public void showView(int state) {
        LogUtils.e(TAG, "showView...");
    }

    @Override
    public void resetView() {
        LogUtils.e(TAG, "resetView...");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(TAG, "setUserVisibleHint..." + isVisibleToUser);

        // setUserVisibleHint can arrive before initview has created the adapter; the null check
        // skips slider work until then.
        if (mAdapter != null) {
            if (isVisibleToUser) {
                onSliderLayoutResume();
            } else {
                onSliderLayoutPause();
            }
        }
    }


    /**
     * 跳转到广告信息
     *
     * @param info
     */
    private void jumpAD(ServiceADInfo.ServiceNewsInfo info) {

        // The news type picks the target screen; shake and lottery share one activity, and
        // unmatched types do nothing.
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
            }
        }
    }

    /**
     * A null or empty URL opens nothing; the same rule holds for the two methods below.
     */
    private void jumpCrazyBuy(String url) {
        if ((url != null) && (!url.equals(""))) {
            Intent intent = new Intent(getActivity(), CrazyBuyProductListWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            startActivity(intent);
        }
    }

    private void jumpGroupon(String url) {
        if ((url != null) && (!url.equals(""))) {
            Intent intent = new Intent(getActivity(), GroupOnProductWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            startActivity(intent);
        }
    }

    private void jumpShakeAndLottery(String url) {
        if ((url != null) && (!url.equals(""))) {
            Intent intent = new Intent(getActivity(), ShakeAndLotteryWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            startActivity(intent);
        }
    }


    /**
     * 设置服务广告的点击处理事件
     *
     * @param mServiceADListener
     */
    public void setServiceADListener(View.OnClickListener mServiceADListener) {
        this.mServiceADListener = mServiceADListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume..." + getUserVisibleHint());

        // Resuming while hidden keeps the slider paused, so only the visible page cycles.
        if (getUserVisibleHint()) {
            onSliderLayoutResume();
        } else {
            onSliderLayoutPause();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e(TAG, "onPause...");

        onSliderLayoutPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e(TAG, "onDestroyView...");
        // Requests are cancelled here so their callbacks do not reach the unbound views, and the
        // slider teardown clears the header so the next view builds a fresh one.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        EventBus.getDefault().unregister(this);

        //取消网络请求
        MyApplication.getInstance().cancelPendingRequests(mEmployeeServiceADElement);
        MyApplication.getInstance().cancelPendingRequests(mEnterpriceServiceADElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceADElement);

        onSliderLayoutDestroy();
    }


    public void onSliderLayoutResume() {
        if (mSliderLayout != null) {
            if (mAdapter != null) {

                // Restarts cycling only with more than one news item, and refreshes the adapter so
                // the header is redrawn.
                if (mInfo != null && mInfo.getNews() != null && mInfo.getNews().size() > 1) {
                    mSliderLayout.startAutoCycle();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void onSliderLayoutPause() {
        if (mSliderLayout != null) {
            mSliderLayout.stopAutoCycle();
        }
    }

    /**
     * Clearing mHeadView makes the next initBanner inflate and add a new header with slides built
     * from the current mInfo.
     */
    public void onSliderLayoutDestroy() {
        if (mSliderLayout != null) {
            mSliderLayout.stopAutoCycle();
            mSliderLayout.removeAllSliders();
            mSliderLayout = null;
            mHeadView = null;
        }
    }


    /**
     * 处理Slider的点击事件
     */
    private class SliderClickListener implements BaseSliderView.OnSliderClickListener {
        @Override
        public void onSliderClick(BaseSliderView slider) {
            // The slide index from the bundle defaults to 0 when the key is missing.
            int postion = slider.getBundle().getInt("key_image_index", 0);
            View view = new View(getContext());
            // With isEmpty "1" a click maps to the news item of the stored slide index (null items
            // have no slide), and the key defaults to 0. With isEmpty "0", a module is built from
            // mInfo's fields and opened as a service instead.
            if (mInfo != null && "1".equals(mInfo.getIsEmpty()) && mInfo.getNews() != null
                    && postion < mInfo.getNews().size() && mServiceADListener != null) {
                //普通的新闻信息
                ServiceADInfo.ServiceNewsInfo serviceNewsInfo = null;
                // The index counts down on non-null items only, matching how the slides were
                // built. For example, with news [A, null, B] and index 1, A takes it to 0, the
                // null item is skipped, and B is chosen. The size check uses the full list, nulls
                // included.
                for (ServiceADInfo.ServiceNewsInfo n : mInfo.getNews()) {
                    if (n != null && postion-- == 0) {
                        serviceNewsInfo = n;
                    }
                }
                if (serviceNewsInfo != null && mServiceADListener != null) {
                    view.setTag(R.id.tag_first, serviceNewsInfo);

                    mServiceADListener.onClick(view);
                }
            } else if (mInfo != null && mInfo.getIsEmpty().equals("0") && mServiceADListener != null) {
                //跳转到服务
                RetFunctionModuleNavigate.FunctionModuleInfo functionModuleInfo = new RetFunctionModuleNavigate.FunctionModuleInfo();
                functionModuleInfo.setName(mInfo.getModuleName());
                functionModuleInfo.setBusCode(mInfo.getBusCode());
                functionModuleInfo.setCode(mInfo.getModuleCode());
                functionModuleInfo.setShowType(mInfo.getShowType());
                view.setTag(R.id.tag_second, functionModuleInfo);

                mServiceADListener.onClick(view);
            }
        }
    }
}
