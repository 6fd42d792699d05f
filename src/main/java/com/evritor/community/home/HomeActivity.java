/*
 * Runs the main tabbed home screen. Once login settles as online, offline or still pending, it
 * makes sure a current project is chosen and waits for the function-module navigation to load. It
 * then attaches the pager adapter and tab indicator and starts background requests: push binding,
 * update check, user info, project picture, quick entries and unread count. When no project id is
 * cached, it locates the device, downloads the flat area list, builds an eight-level tree in
 * AsyncTasks, picks a city and takes the first sorted project of that city as current. Fragments
 * are driven through EventBus HomeRefreshEvent posts keyed by type strings. onDestroy clears
 * cached project state, cancels tagged requests and unregisters every listener this class
 * registered.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.adapter.CommonServiceAdapter;
import com.evritor.community.adapter.HomeFragmentPagerAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.data.RetArea;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetLogin;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.dialog.NoticeDialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.dialog.PromptDialogFailed;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.download.BindPushIdElement;
import com.evritor.community.download.BuildingCertificationElement;
import com.evritor.community.download.GetLatestStateElement;
import com.evritor.community.download.GetProjectPictureElement;
import com.evritor.community.download.PersonInfoElement;
import com.evritor.community.download.QuickModulesElement;
import com.evritor.community.download.UpdateInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.individuation.mct.HomePagerAdapterMct;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.models.LoginModel;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.project.ProjectSortComparator;
import com.evritor.community.push.ParserPushData;
import com.evritor.community.sortlistview.CharacterParser;
import com.evritor.community.supero.invoice.CheckMsgNumEvent;
import com.evritor.community.supero.invoice.ElementCheckMsgNum;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.LanguageUtils;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.NetworkUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.DisableScrollViewPager;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.viewpagerindicator.TabPageIndicator;
import com.evritor.community.yunwang.GetIMLoginData;
import com.evritor.community.yunwang.LoginSampleHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.module.oplus.R;
import com.module.oplus.R2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initData registers this activity as listener on both prompt dialogs, so the one onPromptClick
 * handles confirmations from either dialog.
 */
@Route(path = "/oplus/home/HomeActivity")
public class HomeActivity extends BaseNormalAppCompatActivity implements PromptDialog.OnPromptClickListener, PromptDialogFailed.OnPromptClickListener, ActivityUtils.HomeActivityTag {

    private static final String TAG = "HomeActivity";
    /**
     * Static, so it outlives this instance; within this class it is only set true, in onCreate's
     * already-logged-in branch.
     */
    public static boolean isSwitchCity;

    /**
     * ButterKnife fills these view fields in onCreate, so they are null before ButterKnife.bind
     * and must not be touched in earlier code.
     */
    @BindView(R2.id.vp_main)
    DisableScrollViewPager viewPager;
    @BindView(R2.id.indicator)
    TabPageIndicator pageIndicator;
    @BindView(R2.id.page_indicator_code)
    ImageView pageIndicatorCode;
    /**
     * Red dot for unread messages, shown or hidden by checkMsgNum; setContainer moves its left
     * margin according to the tab count.
     */
    @BindView(R2.id.have_message)
    ImageView have_message;
    @BindView(R2.id.load_state_view)
    LoadStateView mLoadStateView;
    @BindView(R2.id.linear_main)
    LinearLayout mContainer;
    @BindView(R2.id.tvNewsNotification)
    TextView tvNewsNotification;
    @BindView(R2.id.ll_enterprise)
    LinearLayout ll_enterprise;
    @BindView(R2.id.ll_fast_entrance)
    LinearLayout ll_fast_entrance;
    @BindView(R2.id.iv_fast_entrance)
    ImageView iv_fast_entrance;
    @BindView(R2.id.rl_fast_entrance)
    RelativeLayout rl_fast_entrance;
    @BindView(R2.id.indicator_cutline)
    View id_indicator_cutline;

    /**
     * Stays false until setContainer first attaches the adapter, which decides whether later calls
     * do first-time setup or only a refresh; onDestroy resets it.
     */
    private boolean isLoadedView = false;

    private HomeFragmentPagerAdapter pagerAdapter;
    private BindPushIdElement mBindPushIdElement;
    private NoticeDialog.INoticeConfirmListener mConfirmListener;
    private UpdateInfoElement mUpdateInfoElement;
    private PersonInfoElement mPersonInfoElement;
    private GetProjectPictureElement getProjectPictureElement;
    private ElementCheckMsgNum mElementCheckMsgNum;
    private QuickModulesElement mQuickModulesElement;

    /**
     * Set and cleared within one synchronous run of startBackgroundTask, so it only blocks a
     * nested call made while that method is still executing.
     */
    private boolean backgroundTaskIsRunning = false;
    private PromptDialog mPromptDialog;
    private PromptDialogFailed mPromptDialogFailed;

    /**
     * One-shot request from the launching intent; setContainer consumes and clears it the first
     * time it runs.
     */
    private boolean jumpToMyPassArea;
    private boolean jumpToGoodwelfare;
    private String mAccount;
    /**
     * Defaults to true; the launching intent can pass false to keep checkUpdate from showing the
     * cached update dialog.
     */
    private boolean showUpdateDialog = true;
    /**
     * Built from cached preference values in checkUpdate, while updateOnlineNoticeDialog is built
     * from a live error in getUpdateInfo; both are added under the same fragment tag.
     */
    private UpdateNoticeDialog updateNoticeDialog;
    private GetLatestStateElement latestStateElement;
    private BuildingCertificationElement mBuildingCertificationElement;
    private UpdateNoticeDialog updateOnlineNoticeDialog;
    private PopupWindow popWindow;
    private CommonServiceAdapter mCommonServiceAdapter;
    private HomePagerAdapterMct mAdapterMct;
    /**
     * Quick-entry tree parsed in getServiceModule, three levels deep: groups, their modules and
     * each module's children; the refresh event in onEvent replaces children of the first module
     * of the first group.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> mModuleInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i("PUSH", "HomeActivity onCreate...");
        LogUtils.e("Home", "onCreate....");
        // The language is set up after super.onCreate and before setContentView; ButterKnife.bind
        // must come before initView and initEvent because both use bound views.
        super.onCreate(savedInstanceState);
        LanguageUtils.initLanguage(this);
        setContentView(R.layout.activity_home1);
        ButterKnife.bind(this);
        PushManager.getInstance().bindAlias(getApplicationContext(), CacheUtils.getUserId());//设置别名
        // Registration here lets onEvent receive HomeRefreshEvent posts from fragments and from
        // this class's own network callbacks.
        EventBus.getDefault().register(this);
        initData(getIntent());
        initView();
        initEvent();
        NetworkUtils.getInstance().registerReceiver(this);
        // The screen starts in its loading state; only setContainer hides the loading view and
        // shows the tab container.
        mLoadStateView.loading();
        ViewUtil.gone(mContainer);
        // Three login states are handled. While login is in progress, the listener waits. If
        // already logged in, getFuncNav starts the project and module chain. Offline login shows
        // the tabs without background work and keeps the listener for a later online login. In any
        // other state the screen stays loading.
        if (LoginModel.getInstance().isLoading()) {
            LogUtils.e(TAG, "正在登录");
            LoginModel.getInstance().addLoginStatusChangedListener(listener);
        } else {
            if (LoginModel.getInstance().isLogin()) {
                LogUtils.e(TAG, "已经登录");
                getFuncNav();
                isSwitchCity = true;

            } else if (LoginModel.getInstance().isOfflineLogin()) {
                LogUtils.e(TAG, "离线登录进入");
                LoginModel.getInstance().addLoginStatusChangedListener(listener);
                setContainer(false);
            }
        }
    }

    /**
     * Fires the independent background requests once the tabs are up; setContainer calls it only
     * when passed true, which the offline path never does.
     */
    private void startBackgroundTask() {
        if (backgroundTaskIsRunning) return;
        backgroundTaskIsRunning = true;
        // Identity status "1" triggers CacheUtils.checkIdentityStatus with empty callbacks, so
        // only that call's own side effects matter here.
        if (!CacheUtils.getStatus().equals("0")) {
            if (CacheUtils.getStatus().equals("1")) {
                CacheUtils.checkIdentityStatus(new IPassListener() {
                    @Override
                    public void onIdentityPass() {

                    }

                    @Override
                    public void onIdentyAuditting() {

                    }
                });
            }
        }
        // Without a project id the location flow runs, and it ends by fetching the project picture
        // in GetBuildingByCityTask; with an id the picture is fetched right away.
        isEmptyProject = TextUtils.isEmpty(CacheUtils.getProjectId());
        if (isEmptyProject) {//取不到当前项目id，获取所有项目列表第一个项目id
            getLocation();
        } else {//获取当前选中项目的图片
            getProjectPicture();
        }
        startBindPush();
        checkUpdate();
        getUserInfo();
        //如果标志是快捷项目，则获取快捷入口数接口
        if (IndividuationUtil.getProjectFlag() == 4) {
            getServiceModule();
        }
        // A push payload cached earlier is handled and cleared here; checkPushInfo also refreshes
        // the unread-message dot.
        ParserPushData.PushInfo pushInfo = CacheUtils.getPushInfo();
        checkPushInfo(pushInfo);
        backgroundTaskIsRunning = false;
    }

    /**
     * Parses the quick-entry tree into mModuleInfoList and derives the click state used by the
     * fast-entrance button. The state becomes "1" when first group, first module and that module's
     * children all exist. It becomes "0" when that module exists but has no children, and "2" on a
     * network error. Otherwise it is left unchanged.
     */
    private void getServiceModule() {
        ListStringRequest listStringRequest = new ListStringRequest(mQuickModulesElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                mModuleInfoList = gson.fromJson(response, new TypeToken<List<RetFunctionModuleNavigate.FunctionModuleInfo>>() {
                }.getType());
                if (mModuleInfoList != null && !mModuleInfoList.isEmpty()) {
                    RetFunctionModuleNavigate.FunctionModuleInfo parent = null;
                    RetFunctionModuleNavigate.FunctionModuleInfo grandChild = null;
                    parent = mModuleInfoList.get(0);
                    if (parent != null) {
                        List<RetFunctionModuleNavigate.FunctionModuleInfo> childList = parent.getModules();
                        if (childList != null && !childList.isEmpty()) {
                            grandChild = childList.get(0);
                            if (grandChild != null) {
                                List<RetFunctionModuleNavigate.FunctionModuleInfo> list = grandChild.getModules();
                                if (list != null && !list.isEmpty()) {
                                    // Sticky, so a fragment that subscribes after this response
                                    // still receives the module list.
                                    EventBus.getDefault().postSticky(new HomeRefreshEvent(mModuleInfoList, "key_code_fast_module"));
                                }
                                isGtedMoudleList = (list != null && !list.isEmpty()) ? "1" : "0";
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isGtedMoudleList = "2";
                LogUtils.i(TAG, "获取快捷入口数据失败");
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The element objects are created once and reused both as request descriptors and as cancel
     * tags in onDestroy, so they must exist before any request is queued.
     */
    private void initData(Intent intent) {
        mBuildingCertificationElement = new BuildingCertificationElement();
        mPromptDialog = new PromptDialog(this);
        mPromptDialog.setOnPromptClickListener(this);
        mPromptDialogFailed = new PromptDialogFailed(this);
        mPromptDialogFailed.setOnPromptClickListener(this);
        mBindPushIdElement = new BindPushIdElement();
        mUpdateInfoElement = new UpdateInfoElement();
        latestStateElement = new GetLatestStateElement();
        mPersonInfoElement = new PersonInfoElement();
        getProjectPictureElement = new GetProjectPictureElement();
        mElementCheckMsgNum = new ElementCheckMsgNum();
        mQuickModulesElement = new QuickModulesElement();
        // mAccount is the first entry of the stored account info and keys the project picture
        // saved in getProjectPicture.
        mAccount = Utils.getAccountInfo(this)[0];
        if (intent.hasExtra("key_show_update_dialog")) {
            showUpdateDialog = intent.getBooleanExtra("key_show_update_dialog", true);
        }
        //判断是否跳转到我的福利
        if (intent.hasExtra("key_jump_to_good_welfare")) {
            jumpToGoodwelfare = intent.getBooleanExtra("key_jump_to_good_welfare", false);
        }
        //判断是否跳转到我的通证区域页面
        if (intent.hasExtra("key_jump_to_my_pass_area")) {
            jumpToMyPassArea = intent.getBooleanExtra("key_jump_to_my_pass_area", false);
        }
    }

    /*
    * 初始化布局
    * */
    private void initView() {
        // PROJECT_FLAG 3 selects HomePagerAdapterMct and any other value selects
        // HomeFragmentPagerAdapter; only one adapter field is non-null, so later code branches on
        // the same flag before using either.
        if (ConfigUtilsBean.PROJECT_FLAG != 3) {
            pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager());
        } else {
            mAdapterMct = new HomePagerAdapterMct(getSupportFragmentManager());
        }
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * With no enterprise module, ll_enterprise gets a light grey background and becomes clickable.
     * With an enterprise module and flag 4, the fast-entrance views appear. With an enterprise
     * module and any other flag, they are hidden and the bar is transparent and not clickable.
     */
    private void initTabPageIndicator() {
        if (mHaveNoEnterprise) {//无企业服务模块
            ll_enterprise.setBackgroundColor(0xFFFAFAFA);
            ll_enterprise.setClickable(true);
        } else {

            if (ConfigUtilsBean.PROJECT_FLAG != 4) {
                ViewUtil.gone(rl_fast_entrance);
                ViewUtil.gone(ll_fast_entrance);
                ll_enterprise.setBackgroundColor(Color.TRANSPARENT);
                ll_enterprise.setClickable(false);
            } else {
                ViewUtil.visiable(rl_fast_entrance);
                ll_fast_entrance.setClickable(true);
                ViewUtil.visiable(ll_fast_entrance);
                ll_enterprise.setBackgroundColor(0xFFFAFAFA);
            }
        }
    }

    /**
     * On the first call it swaps the loading view for the container and binds adapter and
     * indicator to the pager. On later calls it marks the adapter for update and notifies adapter
     * and indicator, so pages rebuild after a login or project change. Either way the enterprise
     * state and the indicator bar are recomputed.
     */
    private void setContainer(boolean begin) {
        LogUtils.e(TAG, "setContainer..." + isLoadedView + "," + begin);
        if (isLoadedView) {
            if (ConfigUtilsBean.PROJECT_FLAG != 3) {
                pagerAdapter.setUpdate(true);
                pagerAdapter.notifyDataSetChanged();
            } else {
                mAdapterMct.setUpdate();
                mAdapterMct.notifyDataSetChanged();
            }
            pageIndicator.notifyDataSetChanged();
            // Tells fragments to reload their function modules after the adapter refresh.
            EventBus.getDefault().post(new HomeRefreshEvent("", "type_refresh_function_module"));
            // mHaveNoEnterprise is read only from the standard adapter; in flag-3 mode it keeps
            // its previous value, false by default.
            if (pagerAdapter != null) {
                mHaveNoEnterprise = pagerAdapter.isHaveNoEnterprise();
            }
            initTabPageIndicator();
            LogUtils.i(TAG, "是否没有企业服务模块1:" + mHaveNoEnterprise);
        } else {
            isLoadedView = true;
            ViewUtil.gone(mLoadStateView);
            ViewUtil.visiable(mContainer);
            if (ConfigUtilsBean.PROJECT_FLAG != 3) {
                viewPager.setAdapter(pagerAdapter);
            } else {
                viewPager.setAdapter(mAdapterMct);
            }
            pageIndicator.setViewPager(viewPager);
            if (pagerAdapter != null) {
                mHaveNoEnterprise = pagerAdapter.isHaveNoEnterprise();
            }
            initTabPageIndicator();
            LogUtils.i(TAG, "是否没有企业服务模块2:" + mHaveNoEnterprise);
        }
        // A 4-tab layout puts the red dot 48dp from the left and any other count uses 18dp;
        // applyDimension converts dp to pixels, e.g. 48dp at density 2.0 gives 96px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) have_message.getLayoutParams();
        if (pagerAdapter != null) {
            if (pagerAdapter.getCount() == 4) {
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
                have_message.setLayoutParams(params);
            } else {
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                have_message.setLayoutParams(params);
            }
        }

        if (jumpToMyPassArea) {//判断是否跳转到我的通证区域页面
            jumpToMyPassArea = false;
            startActivity(new Intent(this, MyPassAreaListActivity.class));
        }
        // begin is true on the online function-nav paths and false for offline login, so offline
        // entry starts no network tasks.
        if (begin) {
            startBackgroundTask();
        }
    }

    /*
    * 初始化界面中各个点击事件
    * */
    private void initEvent() {

        // Selecting tab 2 records an analytics point that depends on whether the red dot is
        // visible, and tab 0 asks its fragment to auto-refresh its data.
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(TAG, "onPageSelected:position:" + position);
                if (2 == position) {
                    if (have_message.getVisibility() == View.VISIBLE) {
                        LogUtils.i(TAG, "有红点");
                        Utils.buryingPoint("AN-w-001-0001", "点击带红点我页面");
                    } else {
                        LogUtils.i(TAG, "无红点");
                        Utils.buryingPoint("AN-w-001-0002", "点击无红点我页面");
                    }
                }
                if (position == 0) {
                    EventBus.getDefault().post(new HomeRefreshEvent("", "type_auto_refresh_home_data"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // "0" only logs, "1" opens the quick-entry popup, and "2" retries the request after a
        // failure; before any response the state is "0", so early taps do nothing.
        ll_fast_entrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (isGtedMoudleList) {
                    case "0":
                        LogUtils.i(TAG, "暂无快捷入口数据");
                        break;
                    case "1":
                        inITPopupwindow();
                        break;
                    case "2":
                        getServiceModule();
                        break;
                }
            }
        });
    }

    private String isGtedMoudleList = "0";//"0",获取标志位重置,"1"，数据已返回,"2"，获取数据失败

    /**
     * Flattens the tree into grid rows; top-level groups are not shown. Each second-level module
     * becomes a header with span 3, filling the 3-column grid row. Each of its children gets a new
     * wrapper item with span 1 that holds only that child. For example, module A with children x
     * and y gives [A(3), wrap(x)(1), wrap(y)(1)]: a header row, then two cells.
     */
    private void inITPopupwindow() {
        if (mModuleInfoList != null && !mModuleInfoList.isEmpty()) {
            List<RetFunctionModuleNavigate.FunctionModuleInfo> listTmp = new ArrayList<>();
            for (int i = 0; i < mModuleInfoList.size(); i++) {
                List<RetFunctionModuleNavigate.FunctionModuleInfo> list = mModuleInfoList.get(i).getModules();
                for (int j = 0; list != null && j < list.size(); j++) {
                    RetFunctionModuleNavigate.FunctionModuleInfo tmp = list.get(j);
                    if (tmp != null) {
                        // setItemType and setSpanSize change the original module objects inside
                        // mModuleInfoList, not copies.
                        tmp.setItemType(1);
                        tmp.setSpanSize(3);
                        listTmp.add(tmp);
                        List<RetFunctionModuleNavigate.FunctionModuleInfo> listChild = tmp.getModules();
                        if (listChild != null && listChild.size() > 0) {
                            for (int m = 0; m < listChild.size(); m++) {
                                RetFunctionModuleNavigate.FunctionModuleInfo tmp1 = new RetFunctionModuleNavigate.FunctionModuleInfo();
                                tmp1.setItemType(2);
                                tmp1.setSpanSize(1);
                                tmp1.setModules(new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>());
                                listTmp.add(tmp1);
                                tmp1.getModules().add(listChild.get(m));
                                LogUtils.i(TAG, "tmp:" + tmp1.toString());
                            }
                        }
                    }
                }
            }
            initPopupAdapter((ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>) listTmp);
        } else {
            ToastUtil.showNonRedundantToast("暂无快捷入口数据");
        }
    }

    /**
     * One list per tree level, filled by traversalAndGroupList and linked by
     * traversalAndsetChilren; List2TreeTask clears them at the start of each run, and the
     * AsyncTask background threads write and read them.
     */
    private List<AreaNode> listCountry = new ArrayList<>(), listProvince = new ArrayList<>(), listCity = new ArrayList<>(), listArea = new ArrayList<>(), listProject = new ArrayList<>(), listBuildingStage = new ArrayList<>(), listBuilding = new ArrayList<>(), listOwneShip = new ArrayList<>();

    /**
     * Builds a full-screen, focusable popup with a 3-column grid whose span lookup reads each
     * item's span, 3 for headers and 1 for children, from the captured list.
     */
    private void initPopupAdapter(ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo> listTmp) {
        ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo> list1 = new ArrayList<>();
        for (int i = 0; i < listTmp.size(); i++) {
            list1.add(listTmp.get(i));
        }
        View popview = getLayoutInflater().inflate(R.layout.rcy_popupwindow_fast, null);
        RecyclerView recyclerView = (RecyclerView) popview.findViewById(R.id.recyclerview);
        final ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo> lsFast = list1;
        mCommonServiceAdapter = new CommonServiceAdapter(list1);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        mCommonServiceAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return lsFast.get(position).getSpanSize();
            }
        });
        recyclerView.setAdapter(mCommonServiceAdapter);
        popWindow = new PopupWindow(popview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        // An ARGB colour whose alpha is below full, so the popup dims the screen behind the grid
        // instead of hiding it.
        ColorDrawable dw = new ColorDrawable(0xC9303642);
        popWindow.setBackgroundDrawable(dw);
        //PopupWindow的显示位置
        if (!popWindow.isShowing()) {
            popWindow.showAtLocation(mContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        initPopupEvent(popview);
    }


    //初始化快捷入口事件
    private void initPopupEvent(View popview) {
        // A tap anywhere on the popup root, outside the grid items, dismisses it.
        popview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        mCommonServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked view's tag is cast to a module, so each item view must carry its
                // FunctionModuleInfo as tag; the event is sticky and the popup stays open.
                RetFunctionModuleNavigate.FunctionModuleInfo module = (RetFunctionModuleNavigate.FunctionModuleInfo) view.getTag();
                EventBus.getDefault().postSticky(new HomeRefreshEvent(module, "type_function_module_info"));
            }
        });
    }

    /*
    * eventBus通知并刷新界面
    *
    * */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Runs on the main thread, and each event matches at most one branch; the project-picture
        // request returns early before the others are checked.
        LogUtils.i(TAG, "收到事件:" + event.getEventType());
        if (event.isGetProjectPicture()) {
            getProjectPicture();
            return;
        }
        // A news notification shows the banner when another tab is selected, and is forwarded to
        // the news fragment when tab 0 is visible.
        if (event.isHomeNewsNoticification()) {
            if (viewPager.getCurrentItem() != 0) {
                ViewUtil.visiable(tvNewsNotification);
            } else {
                EventBus.getDefault().post(new HomeRefreshEvent("", "type_fragment_refresh_home_news"));
            }
        } else if (event.isScrollToNews()) {
            viewPager.setCurrentItem(0, false);
        } else if (event.isLoginSuccessByNetwokrReconnect()) {
            LogUtils.i(TAG, "event.isLoginSuccessByNetwokrReconnect()");
            startBackgroundTask();
        } else if (event.isBookBathRoomSuccess()) {
            NoticeDialog dialog = new NoticeDialog();
            dialog.setTitle(getString(R.string.title_dialog_book_meeting_room_success));
            dialog.setNotice(event.getMessageBookSuccess());
            // The confirm listener does nothing and is created once, then reused for every
            // booking-success dialog.
            if (mConfirmListener == null) {
                mConfirmListener = new NoticeDialog.INoticeConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                };
            }
            dialog.setConfirmListener(mConfirmListener);
            dialog.show(getSupportFragmentManager(), NoticeDialog.class.getSimpleName());
        } else if (event.isReturnHome()) {
            // Closes every other tracked activity and shows tab 0 without animation.
            ActivityUtils.getInstance().exitAllExcept(this);
            viewPager.setCurrentItem(0, false);
        } else if (event.isGetLatestStatus()) {
            getState(event);
        } else if (event.isReturnGoodWelfare()) {
        } else if (event.isHaveNewMsg()) {//聊天消息刷新主页未读消息标志位
            checkMsgNum();
        } else if ("refresh_module_list_emp_fast".equals(event.getEventType())) {//更新快捷入口
            //快捷入口数据更新
            LogUtils.i(TAG, "快捷入口数据更新:" + event.getModuleList().toString());
            // Replaces the children of the first module of the first group, the same node
            // getServiceModule checked, so mModuleInfoList must already be loaded.
            List<RetFunctionModuleNavigate.FunctionModuleInfo> list = event.getModuleList();
            RetFunctionModuleNavigate.FunctionModuleInfo up = mModuleInfoList.get(0).getModules().get(0);
            up.setModules(list);
        }
    }


    /*
     * 安全认证变更
     */

    @Override
    public void onPromptClick(boolean isConfirm) {
        // Only a confirm acts. A fast double click is ignored, and enterprise accounts get a toast
        // instead of navigation. Otherwise the identity route opens with request code 0, and its
        // result returns through onActivityResult.
        if (isConfirm) {
            if (Utils.isFastDoubleClick()) {
                return;
            }

            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(this, R.string.error_enterprise_account);
                return;
            }

            IndividuationUtil.getIdentityIntent(this).navigation(this, 0);

        }
    }

    /**
     * Sends the push SDK's client id together with user id and token so the server can target this
     * device; the outcome is only logged.
     */
    private void startBindPush() {
        String cid = PushManager.getInstance().getClientid(this);

        LogUtils.d(TAG, "PUSH,cid:" + cid);

        mBindPushIdElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mBindPushIdElement.setParams(cid);


        ListStringRequest request = new ListStringRequest(mBindPushIdElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                LogUtils.i(TAG, "推送绑定成功");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i(TAG, "推送绑定失败");
            }
        });

        MyApplication.getInstance().addToRequestQueue(request);

    }


    /**
     * After a completed check, the cached result decides whether the update dialog is shown, built
     * once from preferences and added only if not already attached; without one, the server is
     * queried. The completed flag is cleared on exit and in onDestroy, so each launch checks
     * again.
     */
    private void checkUpdate() {
        if (PreferencesUtils.getCheckUpdateCompleted(this)) {
            //如果检测到需要升级，显示升级对话框
            if (PreferencesUtils.getIsNeedUpdate(this)) {
                if (showUpdateDialog) {

                    if (updateNoticeDialog == null) {
                        updateNoticeDialog = new UpdateNoticeDialog();
                        updateNoticeDialog.setCode(PreferencesUtils.getLatestUpdateCode(this));
                        updateNoticeDialog.setDescribe(PreferencesUtils.getLatestVersionnumber(this));
                        updateNoticeDialog.setUpdateInfo(PreferencesUtils.getLatestUpdateInfo(this));
                    }

                    if (!updateNoticeDialog.isAdded()) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(updateNoticeDialog, "UpdateNoticeDialog");
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        } else {
            getUpdateInfo();
        }

    }

    /**
     * The server reports a needed update through an error. In that case UnkonwStatusException
     * carries code, description and data, which are stored so checkUpdate can rebuild the dialog
     * later without the network. A normal response means no update. Any other error leaves the
     * check incomplete.
     */
    private void getUpdateInfo() {
        mUpdateInfoElement.setmToken(CacheUtils.getToken());

        try {

            // If the package lookup fails, the stack trace is printed and the request goes out
            // without a version set.
            String pkName = this.getPackageName();
            mUpdateInfoElement.setcVersion(this.getPackageManager().getPackageInfo(pkName, 0)
                    .versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ListStringRequest request = new ListStringRequest(mUpdateInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PreferencesUtils.putCheckUpdateCompleted(HomeActivity.this, true);
                PreferencesUtils.putIsNeedUpdate(HomeActivity.this, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //如果检测到需要升级
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    PreferencesUtils.putIsNeedUpdate(HomeActivity.this, true);
                    UnkonwStatusException exception = (UnkonwStatusException) error;
                    PreferencesUtils.putLatestUpdateCode(HomeActivity.this, exception.getCode());
                    PreferencesUtils.putLatestVersionNumber(HomeActivity.this, exception.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(HomeActivity.this, exception.getData());
                    if (updateOnlineNoticeDialog == null) {
                        updateOnlineNoticeDialog = new UpdateNoticeDialog();
                        updateOnlineNoticeDialog.setVolleyError(error);
                    }

                    if (!updateOnlineNoticeDialog.isAdded()) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(updateOnlineNoticeDialog, "UpdateNoticeDialog");
                        // commitAllowingStateLoss lets the dialog be added even when the response
                        // arrives after the activity state has been saved.
                        transaction.commitAllowingStateLoss();
                    }

                } else {

                    PreferencesUtils.putCheckUpdateCompleted(HomeActivity.this, false);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * Copies the display name into the cached login info and saves the head photo URL under the
     * current account; failures are ignored.
     */
    private void getUserInfo() {
        mPersonInfoElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        GsonRequest<RetPersonalInfo.PersonalInfo> request = new GsonRequest<>(mPersonInfoElement, RetPersonalInfo.PersonalInfo.class, new Response.Listener<RetPersonalInfo.PersonalInfo>() {
            @Override
            public void onResponse(RetPersonalInfo.PersonalInfo response) {
                if (response != null) {
                    CacheUtils.getLoginInfo().setIndividualName(response.getIndividualName());
                    String account = Utils.getAccountInfo(HomeActivity.this)[0];
                    PreferencesUtils.putHeadPhotUrl(HomeActivity.this, account, response.getHeadPhoto());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Shows a loading dialog and stores the fetched identity list in the cache. It then retags the
     * incoming event as a latest-status refresh and reposts it so subscribers update; a parse
     * failure only prints the trace.
     */
    private void getState(final HomeRefreshEvent event) {
        showLoadingDialog();
        latestStateElement.setmToken(CacheUtils.getToken());
        ListStringRequest cancleRequestListener = new ListStringRequest(latestStateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                Gson gson = new Gson();
                try {
                    List<RetLogin.CustIdentity> list = gson.fromJson(response, new TypeToken<List<RetLogin.CustIdentity>>() {
                    }.getType());
                    CacheUtils.setIdentityState(list);
                    event.setEventType("type_refresh_latest_status");
                    LogUtils.i("HomeRefreshEvent", "刷新认证状态。。。");
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, HomeActivity.this);
                dissmissLoadingDialog();
            }
        });
        MyApplication.getInstance().addToRequestQueue(cancleRequestListener);
    }

    /**
     * Certificate success sets the pass-area flags and selects tab 0, or asks the pass-code
     * fragment to refresh when tab 0 is already showing. A result from the area-identity flow does
     * the same for tab 2. Request codes 100 and 101 refresh the welfare web page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult()");
        if(data != null){
            if (data.hasExtra("result_saved_head_pic")) {
            }

            if (data.hasExtra("result_saved_user_name")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("result_saved_user_name", true);
            }

            if (data.hasExtra("result_save_account_info")) {
                RetAccountInfo.AccountInfo info = (RetAccountInfo.AccountInfo) data.getSerializableExtra("result_save_account_info");
                Bundle bundle = new Bundle();
                bundle.putSerializable("result_save_account_info", info);
            }
            if (data.hasExtra("result_get_certificate_success") && data.getBooleanExtra("result_get_certificate_success", false)) {
                PreferencesUtils.putAddPassArea(this, true);
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    EventBus.getDefault().post(new HomeRefreshEvent("", "type_refresh_pass_code_fragment"));
                }
                PreferencesUtils.putCertificateChanged(this, true);
            }

            //定位到我的通证区域页面
            if (data.hasExtra("key_is_from_my_area_identy") && data.getBooleanExtra("key_is_from_my_area_identy", false)) {
                PreferencesUtils.putAddPassArea(this, true);
                if (viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(2, false);
                } else {
                    EventBus.getDefault().post(new HomeRefreshEvent("", "type_refresh_pass_code_fragment"));
                }
            }
        }
        if (requestCode == 101 || requestCode == 100) {//刷新精选和优惠
            EventBus.getDefault().post(new HomeRefreshEvent("", "type_refresh_good_welfare_web"));
        }
        // Every attached fragment gets every result regardless of which one started the request,
        // so fragments must filter by requestCode themselves.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * An empty response is ignored; otherwise the picture is saved under mAccount and pushed to
     * the pass-code fragment.
     */
    private void getProjectPicture() {
        getProjectPictureElement.setProjectId(CacheUtils.getProjectId());

        ListStringRequest cancleRequestListener = new ListStringRequest(getProjectPictureElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                PreferencesUtils.putCurrentProjectPicture(HomeActivity.this, mAccount, response);
                EventBus.getDefault().post(new HomeRefreshEvent(response, "type_fragment_pass_code_project_picture_refresh"));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApplication.getInstance().addToRequestQueue(cancleRequestListener);
    }

    /**
     * The loading dialog shown here stays up through the whole chain: location, then
     * getAllProject, List2TreeTask and GetBuildingByCityTask. Each end point or failure in that
     * chain dismisses it.
     */
    private void getLocation() {
        showLoadingDialog();
        LocationUtils.getInstance().startLocation(this, new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(boolean success, String province, double latitude, double longtitude) {
                LogUtils.e(TAG, "onlocation:" + success + "," + province + "," + latitude + "," + longtitude);
                CacheUtils.setLoacationCtivty(province);
                getAllProject();
            }
        });

    }

    /**
     * Downloads the flat area list and hands it to List2TreeTask; a parse failure or network error
     * dismisses the loading dialog and stops the chain there.
     */
    private void getAllProject() {
        mBuildingCertificationElement.setFixedParams(CacheUtils.getToken());
        mBuildingCertificationElement.setVersion(CacheUtils.getAppVersion());
        ListStringRequest requestListener = new ListStringRequest(mBuildingCertificationElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    List<RetArea.AreaInfo> list = gson.fromJson(response, new TypeToken<List<RetArea.AreaInfo>>() {
                    }.getType());

                    List2TreeTask task = new List2TreeTask();
                    task.execute(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    dissmissLoadingDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, HomeActivity.this);
                dissmissLoadingDialog();
            }
        });
        MyApplication.getInstance().addToRequestQueue(requestListener);
    }

    /**
     * 将集合转换为树结构
     */
    private class List2TreeTask extends AsyncTask<List<RetArea.AreaInfo>, Void, AreaNode> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected AreaNode doInBackground(List<RetArea.AreaInfo>... params) {
            List<RetArea.AreaInfo> list = params[0];
            listCountry.clear();
            listProvince.clear();
            listCity.clear();
            listArea.clear();
            listProject.clear();
            listBuildingStage.clear();
            listBuilding.clear();
            listOwneShip.clear();

            traversalAndGroupList(list);
            // The order matters: each pass links one level to the next, country to province and so
            // on down to ownership units, and addMunicipality relies on those parent links.
            traversalAndsetChilren(listCountry, listProvince);
            traversalAndsetChilren(listProvince, listCity);
            traversalAndsetChilren(listCity, listArea);
            traversalAndsetChilren(listArea, listProject);
            traversalAndsetChilren(listProject, listBuildingStage);
            traversalAndsetChilren(listBuildingStage, listBuilding);
            traversalAndsetChilren(listBuilding, listOwneShip);
            addMunicipality();

            List<RetLogin.ProjectInfo> pjList = new ArrayList<>();
            for (int i = 0; i < listProject.size(); i++) {
                RetLogin.ProjectInfo project = new RetLogin.ProjectInfo();
                project.setId(listProject.get(i).getInfo().getId());
                project.setProjectCode(listProject.get(i).getInfo().getBuildCode());
                project.setProjectName(listProject.get(i).getInfo().getBuildName());
                pjList.add(project);
                LogUtils.d(TAG, "i:" + i + ",projectInfo:" + project.toString());
            }
            CacheUtils.getLoginInfo().setProject(pjList);

            if (listCity == null || listCity.isEmpty())
                return null;
            AreaNode city = null;
            if (!TextUtils.isEmpty(CacheUtils.getLoacationCtivty())) {
                boolean hasNode = false;
                for (int i = 0; i < listCity.size(); i++) {
                    city = listCity.get(i);
                    if (city.getInfo() != null && !TextUtils.isEmpty(city.getInfo().getBuildName())) {
                        if (CacheUtils.getLoacationCtivty().equals(city.getInfo().getBuildName())) {
                            hasNode = true;
                            break;
                        }
                    }
                }
                if (!hasNode) {
                    city = listCity.get(0);
                }
            } else {
                city = listCity.get(0);
            }

            return city;
        }

        @Override
        protected void onPostExecute(AreaNode node) {
            super.onPostExecute(node);
            // With no usable city the chain ends here; the loading dialog is dismissed and no
            // project is set.
            if (node == null) {
                LogUtils.e(TAG, "没有可用的城市");
                dissmissLoadingDialog();
            } else {
                GetBuildingByCityTask task = new GetBuildingByCityTask();
                task.execute(node);
            }
        }
    }

    /**
     * Takes the chosen city's projects, gives any project without stages a synthetic stage, and
     * sorts the projects after filling their pinyin fields. It caches the first project as current
     * and returns its id; an empty id means no project was found.
     */
    private class GetBuildingByCityTask extends AsyncTask<AreaNode, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(AreaNode... params) {
            AreaNode city = params[0];
            List<AreaNode> areaGroup = city.getChildren();
            // getChildNodeList clears and re-links children, so projectGroup holds only projects
            // under this city's areas; a null result becomes an empty list.
            List<AreaNode> projectGroup = getChildNodeList(areaGroup, listProject);
            if (projectGroup == null) {
                projectGroup = new ArrayList<>();
            }
            List<AreaNode> buildingStageGroup = getChildNodeList(projectGroup, listBuildingStage);
            if (buildingStageGroup == null) {
                buildingStageGroup = new ArrayList<>();
            }
            for (int i = 0; i < projectGroup.size(); i++) {
                AreaNode pj = projectGroup.get(i);
                List<AreaNode> bs = pj.getChildren();
                // A project with no stage gets a copy of itself one level down, with the same id,
                // code and name and the project as its pid, so later stage-level code always finds
                // one.
                if (bs.isEmpty()) {
                    AreaNode bsNode = new AreaNode();
                    RetArea.AreaInfo info = new RetArea.AreaInfo();
                    info.setLevel(pj.getInfo().getLevel() + 1);
                    info.setId(pj.getInfo().getId());
                    info.setBuildCode(pj.getInfo().getBuildCode());
                    info.setBuildName(pj.getInfo().getBuildName());
                    info.setPid(pj.getInfo().getId());
                    bsNode.setInfo(info);
                    buildingStageGroup.add(bsNode);
                    pj.addChildNode(bsNode);
                    LogUtils.i(TAG, "拷贝自己:" + bsNode.getInfo().getBuildName());
                } else {
                    buildingStageGroup.addAll(bs);
                }
            }
            String currentProjectName = "";
            String currentProjectId = "";
            if (!projectGroup.isEmpty()) {
                try {
                    for (AreaNode node : projectGroup) {
                        String name = node.getInfo().getBuildName();
                        if (TextUtils.isEmpty(name)) {
                            continue;
                        }
                        String[] pingIn = CharacterParser.getInstance().getSpellingInitial(name);
                        if(pingIn ==null)continue;
                        node.getInfo().setPingyinName(pingIn[0]);
                        node.getInfo().setIpingyinName(pingIn[1]);
                    }
                    Collections.sort(projectGroup, new ProjectSortComparator());
                    for (int i = 0; i < projectGroup.size(); i++) {
                        currentProjectName = projectGroup.get(i).getInfo().getBuildName();
                        LogUtils.i(TAG, "i=" + i + ",项目名称:" + currentProjectName + ",拼音:" + projectGroup.get(i).getInfo().getPingyinName() + ",首字母:" + projectGroup.get(i).getInfo().getIpingyinName());
                    }
                    // currentProjectId is still empty here on every path, so the first project
                    // after sorting always becomes current.
                    if (TextUtils.isEmpty(currentProjectId)) {//默认第一个
                        AreaNode node = projectGroup.get(0);
                        currentProjectId = node.getInfo().getId();
                        currentProjectName = node.getInfo().getBuildName();
                        LogUtils.i(TAG, "默认项目:" + node.getInfo().getBuildName());
                    }
                    CacheUtils.setProjectId(currentProjectId);
                    CacheUtils.setProjectName(currentProjectName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            return currentProjectId;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dissmissLoadingDialog();
            // An empty id, from no projects or an exception, offers a retry dialog that restarts
            // the location flow.
            if (TextUtils.isEmpty(s)) {
                BaseConfirmDialog dialog = new BaseConfirmDialog(HomeActivity.this);
                dialog.setConfirmTitle("网络异常");
                dialog.setConfirmInfo("您的网络连接好像有点问题,是否尝试重新连接?");
                dialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
                dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(boolean isConfirm) {
                        if (isConfirm) {
                            getLocation();
                        }
                    }
                });
                dialog.show();

            } else {
                // On success fragments refresh with the new project id, then the picture and
                // function navigation load; setFuncNav ends in setContainer(true).
                EventBus.getDefault().post(new HomeRefreshEvent(s, "type_fragment_home_food_project_refresh"));
                EventBus.getDefault().post(new HomeRefreshEvent("", "type_get_project_success"));
                getProjectPicture();
                FunctionModel.getInstance().loadFuncNav();
                setFuncNav();
            }
        }
    }

    //拷贝生成一个新的子集合(树)
    private List<AreaNode> getChildNodeList(List<AreaNode> pList, List<AreaNode> cNodeList) {
        if (cNodeList == null || cNodeList.isEmpty())
            return null;
        if (pList == null || pList.isEmpty())
            return null;

        List<AreaNode> cList = new ArrayList<>();
        int pNodeSize = pList.size();
        int cNodeSize = cNodeList.size();
        for (int i = 0; i < pNodeSize; i++) {
            AreaNode pNode = pList.get(i);
            pNode.getChildren().clear();
            for (int j = 0; j < cNodeSize; j++) {
                AreaNode cNode = cNodeList.get(j);
                LogUtils.i(TAG, "----------------level:" + cNode.getInfo().getLevel() + "----------------------");
                if (cNode.getInfo().getPid().equals(pNode.getInfo().getId())) {
                    pNode.addChildNode(cNode);
                    cList.add(cNode);
                    LogUtils.i(TAG, "parent:" + pNode.getInfo().getBuildName());
                    LogUtils.d(TAG, "增加+++++child:" + cNode.getInfo().getBuildName());
                } else {
                    LogUtils.i(TAG, "parent:" + pNode.getInfo().getBuildName());
                    LogUtils.e(TAG, "跳过----child:" + cNode.getInfo().getBuildName());
                }
            }
        }

        return cList;
    }


    /////////////////////////将列表生成树形结构/////////////////////////////
    //遍历列表并分组
    private void traversalAndGroupList(List<RetArea.AreaInfo> mlist) {
        if (mlist == null || mlist.isEmpty())
            return;
        AreaNode node;
        for (int i = 0, size = mlist.size(); i < size; i++) {
            RetArea.AreaInfo item = mlist.get(i);
            if ("OBT001".equals(item.getType())) {
                item.setLevel(1);
                node = new AreaNode();
                node.setInfo(item);
                listCountry.add(node);
                LogUtils.i(TAG, "增加国家:" + item.getBuildName());
            } else if ("OBT002".equals(item.getType())) {
                item.setLevel(2);
                node = new AreaNode();
                node.setInfo(item);
                listProvince.add(node);
                LogUtils.i(TAG, "增加省份:" + item.getBuildName());
            } else if ("OBT003".equals(item.getType())) {
                item.setLevel(3);
                node = new AreaNode();
                node.setInfo(item);
                listCity.add(node);
                LogUtils.i(TAG, "增加城市:" + item.getBuildName());
            } else if ("OBT004".equals(item.getType())) {
                item.setLevel(4);
                node = new AreaNode();
                node.setInfo(item);
                listArea.add(node);
                LogUtils.i(TAG, "增加区:" + item.getBuildName());
            } else if ("OBT005".equals(item.getType())) {
                item.setLevel(5);
                node = new AreaNode();
                node.setInfo(item);
                listProject.add(node);
                LogUtils.i(TAG, "增加项目:" + item.getBuildName());
            } else if ("OBT006".equals(item.getType())) {
                item.setLevel(6);
                node = new AreaNode();
                node.setInfo(item);
                listBuildingStage.add(node);
                LogUtils.i(TAG, "增加分期:" + item.getBuildName());
            } else if ("OBT007".equals(item.getType())) {
                item.setLevel(7);
                node = new AreaNode();
                node.setInfo(item);
                listBuilding.add(node);
                LogUtils.i(TAG, "增加建造物:" + item.getBuildName());
            } else if ("OBT008".equals(item.getType())) {
                item.setLevel(8);
                node = new AreaNode();
                node.setInfo(item);
                listOwneShip.add(node);
                LogUtils.i(TAG, "增加业权单位:" + item.getBuildName());
            }
        }
    }

    //设置每个区域的子集合
    private void traversalAndsetChilren(List<AreaNode> parentList, List<AreaNode> childList) {
        if (parentList == null || parentList.isEmpty())
            return;
        if (childList == null || childList.isEmpty())
            return;
        int pSize = parentList.size();
        int cSize = childList.size();
        for (int i = 0; i < pSize; i++) {
            AreaNode pnode = parentList.get(i);
            for (int j = 0; j < cSize; j++) {
                AreaNode cnode = childList.get(j);
                if (cnode.getInfo().getPid().equals(pnode.getInfo().getId())) {
                    cnode.setParent(pnode);
                    pnode.addChildNode(cnode);
                    LogUtils.d(TAG, "parent:" + pnode.getInfo().getBuildName() + "child:" + cnode.getInfo().getBuildName());
                }
            }
        }
    }

    /*
    * 如果没有相应的城市，只有区域就虚拟出一个城市，没有城市的区域就挂在虚拟的城市下面
    * */
    private void addMunicipality() {
        setAllAreaParent();
        List<AreaNode> listTmp = new ArrayList<>();
        int size = listArea.size();
        for (int i = 0; i < size; i++) {
            AreaNode area = listArea.get(i);
            if (area.getParent() != null && !listCity.contains(area.getParent()) && !listTmp.contains(area.getParent())) {
                listTmp.add(area.getParent());
                LogUtils.i(TAG, "添加城市:" + area.getParent().getInfo().getBuildName());
            }
        }
        listCity.addAll(listTmp);
    }

    /**
     * Matches areas against provinces and cities together; the last matching parent in that
     * combined list wins, and the contains check avoids re-adding areas already linked to a city.
     */
    private void setAllAreaParent() {
        List<AreaNode> listTmp = new ArrayList<>();
        listTmp.addAll(listProvince);
        listTmp.addAll(listCity);
        int aSize = listArea.size();
        int pSize = listTmp.size();
        for (int i = 0; i < aSize; i++) {
            AreaNode area = listArea.get(i);
            for (int j = 0; j < pSize; j++) {
                AreaNode parent = listTmp.get(j);
                LogUtils.i(TAG, "parentNode.getInfo().getBuildName():" + parent.getInfo().getBuildName() + ",areaNode.getInfo().getBuildName()" + area.getInfo().getBuildName());
                if (area.getInfo().getPid().equals(parent.getInfo().getId())) {
                    area.setParent(parent);
                    if (!parent.getChildren().contains(area))
                        parent.addChildNode(area);
                }
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds.
     */
    private long firstTime = 0;
    /**
     * 主界面事件分发处理函数，监听返回键（退出）
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                long secondTime = System.currentTimeMillis();
                // Example: the first press at t=5000 with firstTime 0 differs by more than 1000,
                // so the toast shows, firstTime becomes 5000 and the key is consumed. A second
                // press at 5600 differs by 600, so the app logs out, clears project state and
                // finishes.
                if (secondTime - firstTime > 1000) {//如果两次按键时间间隔大于1000毫秒，则不退出
                    ToastUtil.shwoBottomToast(this, "再按一次退出程序");
                    firstTime = secondTime;//更新firstTime
                    return true;
                } else {
                    PreferencesUtils.putCheckUpdateCompleted(this, false);
                    LoginModel.getInstance().logout();
                    //退出程序
                    CacheUtils.setProjectId("");
                    CacheUtils.setProjectName("");
                    CacheUtils.setStatus("");
                    finish();
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Removes itself first so each change is handled once. Offline login re-adds it to wait for a
     * later online login, which then reaches setContainer's refresh path because isLoadedView is
     * already true.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int status, int reason, String message) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                LogUtils.e(TAG, "登录成功,执行后台任务");
                getFuncNav();
            } else if (LoginModel.getInstance().isOfflineLogin()) {
                LoginModel.getInstance().addLoginStatusChangedListener(listener);
                LogUtils.e(TAG, "登录失败,离线登录进入");
                setContainer(false);
            }
        }
    };

    @Override
    protected void onDestroy() {

        // Logs out the IM session, clears project and unit state and the update flag, and cancels
        // requests tagged with the reused elements. It also stops location and unregisters from
        // EventBus, the network receiver and login callbacks.
        super.onDestroy();
        LogUtils.e("Home", "onDestroy....");
        LoginSampleHelper.getInstance().loginOut_Sample();
        GetIMLoginData.getInstance().setImIsLoginSuccess(false);
        PreferencesUtils.putCheckUpdateCompleted(this, false);
        isLoadedView = false;
        FunctionModel.getInstance().destroy();
        CacheUtils.setUnitName("");
        CacheUtils.setProjectId("");
        MyApplication.getInstance().cancelPendingRequests(mBindPushIdElement);
        MyApplication.getInstance().cancelPendingRequests(latestStateElement);
        MyApplication.getInstance().cancelPendingRequests(mBuildingCertificationElement);
        MyApplication.getInstance().cancelPendingRequests(mPersonInfoElement);
        MyApplication.getInstance().cancelPendingRequests(getProjectPictureElement);
        FunctionModel.getInstance().setCancleRequest();
        LocationUtils.getInstance().stopLocation();
        EventBus.getDefault().unregister(this);
        NetworkUtils.getInstance().unregisterReceiver(this);
        if (listener != null) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Push payloads delivered to the running activity are acted on at once instead of through
        // the cache read in startBackgroundTask.
        super.onNewIntent(intent);
        LogUtils.i("PUSH", "HomeActivity onNewIntent...");
        if (intent.hasExtra("KEY_PUSH_INFO")) {
            ParserPushData.PushInfo pushInfo = (ParserPushData.PushInfo) intent.getSerializableExtra("KEY_PUSH_INFO");
            checkPushInfo(pushInfo);
        }


    }

    @Override
    public void updateView() {
        // Sets the inherited checkToken flag; then, if the pass-code tab is selected, gets that
        // fragment from whichever adapter is in use and refreshes it.
        checkToken = true;
        //如果当前选中的是通证页面
        if (pageIndicatorCode.isSelected()) {
            PassCodeFragment passCodeFragment = null;
            if (ConfigUtilsBean.PROJECT_FLAG != 3) {
                passCodeFragment = (PassCodeFragment) pagerAdapter.getPassCodeFragment();
            } else {
                passCodeFragment = (PassCodeFragment) mAdapterMct.getPassCodeFragment();
            }
            if (passCodeFragment != null) {
                passCodeFragment.updateView();
            }
        }
    }

    /**
     * Opens the page the push targets and clears the cached payload so startBackgroundTask does
     * not replay it; the unread count is refreshed in every case.
     */
    private void checkPushInfo(ParserPushData.PushInfo pushInfo) {
        if (pushInfo != null) {
            pushInfo.print();
            CommonJumpUtils.jumpToPage(this, pushInfo);
            CacheUtils.setPushInfo(null);
        }
        checkMsgNum();

    }

    private void checkMsgNum() {
        ListStringRequest request = new ListStringRequest(mElementCheckMsgNum, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "未读消息数: " + response);
                // Only the exact string "0" hides the dot; any other response, including empty,
                // shows it, and the sticky event gives late subscribers the same state.
                if ("0".equals(response)) {
                    ViewUtil.gone(have_message);
                    EventBus.getDefault().postSticky(new CheckMsgNumEvent(false, "type_check_msg_num"));
                } else {
                    ViewUtil.visiable(have_message);
                    EventBus.getDefault().postSticky(new CheckMsgNumEvent(true, "type_check_msg_num"));
                    LogUtils.i(TAG, "发送有未读消息的通知");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Copied from the standard pager adapter in setContainer and read by initTabPageIndicator.
     */
    private boolean mHaveNoEnterprise;
    private boolean isEmptyProject = false;

    /**
     * Project id fallback: first the cached id, then the user's saved project from preferences,
     * and finally the location-based lookup.
     */
    private void getFuncNav() {
        isEmptyProject = TextUtils.isEmpty(CacheUtils.getProjectId());
        LogUtils.e(TAG, "getFuncNav..." + isEmptyProject);
        if (isEmptyProject) {//取不到当前项目id，先读取保存的用户项目
            CacheUtils.setProjectId(PreferencesUtils.getUserProjectId(this));
            CacheUtils.setProjectName(PreferencesUtils.getUserProjectName(this));
            isEmptyProject = TextUtils.isEmpty(CacheUtils.getProjectId());
            if (isEmptyProject) {//仍取不到项目id，定位后获取项目列表第一个项目id
                getLocation();
            } else {
                FunctionModel.getInstance().loadFuncNav();
                setFuncNav();
            }
        } else {
            setFuncNav();
        }
    }

    /**
     * Registers the status listener on every call. Success and failure both lead to
     * setContainer(true), so the tabs appear even when the function navigation fails. An idle
     * model starts loading, and the listener finishes the job later.
     */
    private void setFuncNav() {
        LogUtils.e(TAG, "获取功能模块...");
        FunctionModel.getInstance().setLoadStatusChangedListener(mStatusListener);
        if (FunctionModel.getInstance().isLoading()) {
            LogUtils.e(TAG, "获取中...");
        } else if (FunctionModel.getInstance().isSucceed()) {
            LogUtils.e(TAG, "获取成功...");
            setContainer(true);
        } else if (FunctionModel.getInstance().isFailed()) {
            LogUtils.e(TAG, "获取失败...");
            setContainer(true);
        } else {
            LogUtils.e(TAG, "还未获取...");
            FunctionModel.getInstance().loadFuncNav();
        }
    }

    private FunctionModel.LoadStatusChangedListener mStatusListener = new FunctionModel.LoadStatusChangedListener() {
        @Override
        public void onLoadStatusChanged(int loadStatus) {
            LogUtils.e(TAG, "获取结束..." + loadStatus);
            if (FunctionModel.getInstance().isSucceed()) {
                LogUtils.e(TAG, "获取成功2...");
                setContainer(true);
            } else if (FunctionModel.getInstance().isFailed()) {
                LogUtils.e(TAG, "获取失败2...");
                setContainer(true);
            }
        }
    };

}
