/*
 * Shows the home feed as a paged list. The list is first filled from a JSON array cached under the
 * current project name, then from network pages fetched with Volley, and taps on items and their
 * buttons open detail screens. initView sets up the views, wires the listeners and loads the data,
 * in that order. getHomeListData asks for page mPageIndex and replaces or extends
 * fillHomeDataList, which then passes through loadComplete, initHomeList and initHomeListContent
 * to set up the adapter, the end footer and the load-more state. Like toggles go through
 * getIsLike, one-item refreshes through getDataById, and project changes through changeProject,
 * which updates the cached project and reruns initView.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.adapter.HomeContentAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.complain.ComplainDetailActivityNew;
import com.evritor.community.data.ActRefreshBean;
import com.evritor.community.data.HomeDataMapBean;
import com.evritor.community.data.HomeListDataBean;
import com.evritor.community.data.HomeRefreshBean;
import com.evritor.community.data.HomeShowDataBean;
import com.evritor.community.data.IsLikeBean;
import com.evritor.community.data.LocationProjectBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.RetLogin;
import com.evritor.community.download.CitySwitchElement;
import com.evritor.community.download.HomeListByIdElement;
import com.evritor.community.download.HomeListIsLikeElement;
import com.evritor.community.download.HomeListNewElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.base.BaseHomefragment;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.invite.InviteDetailActivity;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.repair.RepairDetailNewActivity;
import com.evritor.community.search.CompanyOrBuildingSearchActivity;
import com.evritor.community.search.CompanySearchActivity;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ACache;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.GsonUtil;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.CustomDialog;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.yunwang.GetIMLoginData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Home screen fragment. All of its real work starts from onCreateView and initView, and the load
 * callbacks share the page counter, the accumulated list, the last tapped item and one
 * like-request flag for each item kind.
 */
public class HomeFragmentNative extends BaseHomefragment {

    /**
     * Tag given to each LogUtils call in this class.
     */
    private static final String TAG = "HomeFragmentNative";
    //控件代码
    private View mRoot;
    /**
     * Butterknife handle returned by the bind call in onCreateView. It is overwritten on each bind
     * and released only in onDestroy.
     */
    private Unbinder mUnBinder;
    /**
     * Search box used as a button. initHomeView makes it unfocusable, so a tap reaches the click
     * listener, which opens a search screen instead of editing text here.
     */
    @BindView(R.id.btn_search)
    EditText btn_search;
    /**
     * Shows the current project name and opens the project chooser when tapped. changeProject and
     * onEvent set its text from CacheUtils.
     */
    @BindView(R.id.btnChangeProject)
    Button btnChangeProject;
    /**
     * Vertical list of feed items. The adapter it holds is mRecyclerAdapterWithHF, which wraps
     * mHomeContentAdapter.
     */
    @BindView(R.id.refreshableView)
    RecyclerView mRefreshableView;
    //缓存数据
    private ACache mCache;
    /**
     * Feed cached for the current project name, read once in loadHomeCacheData. Null or empty
     * marks a first load, both in the error callback of getHomeListData and in loadComplete.
     */
    private JSONArray mCacheJsonArray;
    //初始化适配器
    private HomeContentAdapter mHomeContentAdapter;
    /**
     * Wrapper adapter set on the list. A non-null value tells mHandler and the error path that a
     * list has been built, so they may close the pull header or the load-more footer.
     */
    private RecyclerAdapterWithHF mRecyclerAdapterWithHF;
    //接口
    private HomeListNewElement mHomeListNewElement;//首页订单首页
    /**
     * Request element for refreshing a single item. getDataById sets its params before each
     * request.
     */
    private HomeListByIdElement mHomeListByIdElement;//首页单条刷新
    /**
     * Request element for toggling a like. getIsLike sets id, type and action type on it before
     * queueing.
     */
    private HomeListIsLikeElement mHomeListIsLikeElement;//首页是否喜欢
    /**
     * Request element that asks how many projects a city has. getLocationCityProject sets the city
     * name on it.
     */
    private CitySwitchElement mCitySwitchElement;//获取切换城市的项目个数
    //页面数据
    private int mPageIndex = 1;
    /**
     * Page size sent with each list request. It is also the end-of-list threshold in
     * initHomeListContent: a page with fewer than 10 items is treated as the last. mPageIndex,
     * above, starts at 1.
     */
    private int mPageSize = 10;
    //页面控件
    @BindView(R.id.home_ptr_frame)
    PtrClassicFrameLayout mPtrClassicFrameLayout;//下拉刷新上拉加载
    /**
     * Loading, empty and failure view. It is shown instead of mUiContainer until list data exists,
     * and tapping it retries from page 1.
     */
    @BindView(R.id.first_loading)
    LoadStateView mLoadStateView;//加载状态view
    /**
     * Container for the list. Each branch that shows it hides mLoadStateView, and the reverse, so
     * exactly one of the two is visible after a load.
     */
    @BindView(R.id.ui_container)
    RelativeLayout mUiContainer;//内容view
    //item的footer
    private View mFootView;
    /**
     * True while mFootView is attached, so the end footer is added at most once. Every place that
     * removes the footer resets it to false.
     */
    private boolean isAlreadyHaveFootView = false;//是否已经有脚
    //缓存项目名称
    private String LAST_PROJECT_NAME = "last_project_name";

    /**
     * Every network page loaded so far. A pull-down refresh clears it, a load-more appends to it,
     * and after each response the whole list is written to the cache.
     */
    private List<HomeListDataBean> fillHomeDataList = new ArrayList<>();
    /**
     * Item last tapped, taken from the clicked view's tag. The response in getDataById writes its
     * new apply status and subId into this object, so it must still refer to the item whose detail
     * screen returned.
     */
    private HomeListDataBean mHomeListDataBean = new HomeListDataBean();//当前点击的item
    //dialog
    private CustomDialog mDialog;
    //点赞请求是否可以发起
    private boolean actIsLike = true;
    /**
     * Together with actIsLike and vrIsLike, each flag is cleared when a like request of its kind
     * is queued. Both callbacks of getIsLike set it again, so only one request of each kind is
     * pending at a time.
     */
    private boolean newsIsLike = true;
    private boolean vrIsLike = true;

    /**
     * Factory with no arguments. The fragment takes no Bundle and builds its state in onCreateView
     * and initView.
     */
    public static HomeFragmentNative newInstance() {
        return new HomeFragmentNative();
    }

    @Override
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo module) {

    }

    @Override
    public void showView(int type) {

    }

    @Override
    public void resetView() {

    }

    /**
     * Inflates the layout and registers with EventBus only while mRoot is null, so a recreated
     * view reuses the same root and keeps a single registration; registering the same subscriber
     * twice makes EventBus throw. Binding is redone on every call so that the annotated fields
     * point at mRoot's children again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");
        if (mRoot == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRoot = inflater.inflate(R.layout.fragment_home_new, container, false);

            EventBus.getDefault().register(this);// EventBus
            // Disk cache opened for the hosting activity. Feed lists are stored in it under
            // project names, and the previous project name under LAST_PROJECT_NAME.
            mCache = ACache.get(getActivity());

            LogUtils.i(TAG, "重新创建视图");
        }

        mUnBinder = ButterKnife.bind(this, mRoot);//黄油刀
        return mRoot;
    }

    /**
     * The data step runs last because initHomeData reads the cache and may start a request, and
     * the callbacks of that request use the layout manager and pull settings from the first two
     * steps. onRefreshing calls this again after a project change, which rewires the listeners and
     * rereads the cache for the new project name.
     */
    @Override
    public void initView() {
        initHomeView();
        initHomeEvent();
        initHomeData();
    }

    /**
     * 初始化Home界面的视图
     */
    private void initHomeView() {
        LogUtils.i(TAG, "initHomeView");

        // With no focus, the field cannot receive typed input; the click listener in initHomeEvent
        // turns a tap into opening a search screen.
        btn_search.setFocusable(false);
        //loading样式
        mLoadStateView.setType(1);

        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        // Pull tuning for the refresh header: drag resistance, the pull ratio needed to trigger a
        // refresh, close durations, refresh starting on release, and the header kept visible while
        // loading.
        mPtrClassicFrameLayout.setResistance(1.7f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(800);
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        //显示项目名称,缓存中没有时取本地保存的项目名称
        String projectName = CacheUtils.getProjectName();
        // When CacheUtils has a project name, it is copied into preferences. Otherwise the name
        // saved earlier in preferences is shown, so the button still shows a name.
        if (!TextUtils.isEmpty(projectName)) {
            PreferencesUtils.putUserProjectName(getContext(), projectName);
        } else {
            projectName = PreferencesUtils.getUserProjectName(getActivity());
        }
        btnChangeProject.setText(projectName);

        //设置线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        // Vertical, not reversed, so page 1 is at the top and later pages are appended below it.
        mRefreshableView.setLayoutManager(linearLayoutManager);
        //搜索框提示
        btn_search.setHint(
                ConfigUtils.isBuildingSearchEnabled() ?
                        R.string.company_building_search_hint :
                        R.string.company_search_hint_new
        );

    }

    /**
     * 初始化Home界面的事件
     */
    private void initHomeEvent() {
        // The search screen is chosen by the same ConfigUtils flag that picked the hint in
        // initHomeView, so the hint and the target screen always match. A fast repeated tap is
        // ignored.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick())
                    return;
                if (ConfigUtils.isBuildingSearchEnabled()) {
                    Intent intent = new Intent(getActivity(), CompanyOrBuildingSearchActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CompanySearchActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Retry from the loading or failure view. It is ignored while a load is already running;
        // otherwise it restarts at page 1 as a refresh, so the result replaces the list.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadStateView.isLoading()) {
                    return;
                }
                LogUtils.i(TAG, "重新加载");
                mLoadStateView.loading();
                mPageIndex = 1;
                getHomeListData(true);
            }
        });

        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtils.i(TAG, "下拉刷新,加载新的数据");

                // Offline, the network is not touched. A helper thread posts message 0 with a one
                // second delay, and mHandler, on the thread that created the fragment, then closes
                // the pull header.
                if (Utils.isNetworkConnected(getContext())) {
                    // A pull always restarts at page 1 and passes true, so the response clears
                    // fillHomeDataList before adding to it.
                    mPageIndex = 1;
                    getHomeListData(true);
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
        mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                LogUtils.i(TAG, "上拉加载,加载更多数据");
                // The page index goes up before the request, and the error callback lowers it
                // again, so a failed page is asked for again next time. For example, after page 2
                // fails, mPageIndex goes from 2 to 3 and back to 2.
                if (Utils.isNetworkConnected(getContext())) {
                    mPageIndex++;
                    getHomeListData(false);
                } else {
                    // Offline load-more uses message 1, which makes mHandler close the load-more
                    // footer after one second.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            mHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }.start();
                }
            }
        });

        //切换项目,并记住当前项目名称
        btnChangeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only when online. It opens the chooser for a result, and when the current
                // project has a cached feed it also stores the current project name under
                // LAST_PROJECT_NAME. A failed first load for the new project can then fall back to
                // that feed.
                if (Utils.isNetworkConnected(getActivity())) {
                    Intent intent1 = new Intent(getActivity(), ChangeProjectActivity.class);
                    startActivityForResult(intent1, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
                    if (JsonArrayIsNotNull(mCacheJsonArray)) {
                        mCache.put(LAST_PROJECT_NAME, CacheUtils.getProjectName());
                    }
                }
            }
        });
    }

    /**
     * 初始化Home界面的数据
     */
    private void initHomeData() {
        //初始化数据源
        mHomeListNewElement = new HomeListNewElement();
        // New request elements are made on every initView, including the one rerun after a project
        // change; onDestroy cancels requests for the latest four.
        mHomeListByIdElement = new HomeListByIdElement();
        mHomeListIsLikeElement = new HomeListIsLikeElement();
        mCitySwitchElement = new CitySwitchElement();

        // Called after the elements exist, because each path through loadHomeCacheData can end in
        // getHomeListData.
        loadHomeCacheData();
    }

    /**
     * 加载缓存数据
     */
    private void loadHomeCacheData() {
        LogUtils.i(TAG, CacheUtils.getProjectName());
        // The cache key is the project name. With no name there is nothing to read, so the code
        // shows the spinner and requests page 1 straight away.
        if (!TextUtils.isEmpty(CacheUtils.getProjectName())) {
            mCacheJsonArray = mCache.getAsJSONArray(CacheUtils.getProjectName());
            if (JsonArrayIsNotNull(mCacheJsonArray)) {
                LogUtils.i(TAG, "有缓存,加载缓存数据,并执行下拉刷新" + mCacheJsonArray);
                // With a cache, the list is built at once below, and 100 ms later a pull refresh
                // starts, so the cached items are replaced by fresh ones. The isRefreshing check
                // avoids starting a second refresh if one is already running.
                mPtrClassicFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPtrClassicFrameLayout != null && !mPtrClassicFrameLayout.isRefreshing()) {
                            mPtrClassicFrameLayout.autoRefresh();
                        }
                    }
                }, 100);

                // A TypeToken keeps the generic element type, which Gson needs to build
                // HomeListDataBean objects instead of plain maps.
                Type bean = new TypeToken<List<HomeListDataBean>>() {
                }.getType();
                List<HomeListDataBean> fromJson = GsonUtil.getGson().fromJson(mCacheJsonArray.toString(),
                        bean);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUiContainer);

                // The cached list is passed both as the list to show and as the page just
                // received, so its size decides the footer. A cache of 6 items adds the end footer
                // and disables load more until the refresh answers.
                initHomeList(fromJson, true, fromJson);
            } else {
                LogUtils.i(TAG, "项目名不为空,无缓存,请求数据");
                ViewUtil.visiable(mLoadStateView);
                mLoadStateView.loading();
                getHomeListData(true);
            }
        } else {
            LogUtils.i(TAG, "项目名为空,无缓存,请求数据");
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            getHomeListData(true);
        }
    }

    /**
     * 判断JSON数组不为空
     *
     * @param jsonArray
     * @return
     */
    private boolean JsonArrayIsNotNull(JSONArray jsonArray) {
        // True for a non-null array with at least one element. Callers use it to tell a real
        // cached feed from a missing or empty key.
        return jsonArray != null && jsonArray.length() > 0 && !"".equals(jsonArray.toString());
    }

    /**
     * 无网络时延迟结束下拉刷新(0)或上拉加载(1)
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both views must exist. If no list has been built yet, the message does nothing and
            // the indicator is left as it is.
            if (mPtrClassicFrameLayout != null && mRecyclerAdapterWithHF != null) {
                switch (msg.what) {
                    case 0:
                        mPtrClassicFrameLayout.refreshComplete();
                        break;
                    case 1:
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 请求网络
     *
     * @param isPullDownRefresh
     */
    public void getHomeListData(final boolean isPullDownRefresh) {
        // Sends the current page index and size as strings. The caller sets mPageIndex first: 1
        // for a refresh, one more than before for load more.
        mHomeListNewElement.setParams(String.valueOf(mPageIndex), String.valueOf(mPageSize));
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mHomeListNewElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, "网络请求获取数据" + response);
                        //gson解析器,完成对象的转换
                        //第一个参数:要解析的json对象,第二个参数:要转换的List<JavaBean>对象
                        Gson gson = new Gson();
                        // A body that Gson parses as null leaves homeListData null. Nothing is
                        // then appended, but loadComplete still runs with the list as it stands.
                        List<HomeListDataBean> homeListData = gson.fromJson(response, new TypeToken<List<HomeListDataBean>>() {
                        }.getType());

                        // A refresh clears the old pages here, before appending, so that page 1
                        // replaces everything shown.
                        if (isPullDownRefresh) {
                            //为下拉刷新,清数据
                            fillHomeDataList.clear();
                        }
                        if (homeListData != null) {
                            fillHomeDataList.addAll(homeListData);
                        }

                        // The accumulated list is what gets shown; the raw page only decides
                        // whether another page may exist. Example: 10 items on page 1 and 4 on
                        // page 2 show 14 items and end load more.
                        loadComplete(fillHomeDataList, isPullDownRefresh, homeListData);

                        // 缓存到本地
                        final String cacheString = GsonUtil.getGson().toJson(fillHomeDataList);
                        if (!TextUtils.isEmpty(cacheString)) {
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    mCache.put(CacheUtils.getProjectName(), cacheString, 2592000);
                                }
                            }.start();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Undoes the increment made by loadMore, so the failed page is asked for
                        // again.
                        if (!isPullDownRefresh) {
                            mPageIndex--;
                        }
                        // If a cache was found at start, or mCache is null, the list already on
                        // screen stays as it is. Only the indicator that started this request is
                        // closed, and only if a list has been built.
                        if (JsonArrayIsNotNull(mCacheJsonArray) || mCache == null) {//(非第一次)加载过
                            if (mPtrClassicFrameLayout != null && mRecyclerAdapterWithHF != null) {
                                if (isPullDownRefresh) {
                                    mPtrClassicFrameLayout.refreshComplete();
                                    LogUtils.i(TAG, "网络错误,已经加载了缓存数据,下拉刷新完成");
                                } else {
                                    mPtrClassicFrameLayout.loadMoreComplete(true);
                                    LogUtils.i(TAG, "网络错误,,已经加载了缓存数据,上拉加载完成");
                                }
                            }
                        } else {//第一次加载
                            // First load with no cache for this project. It falls back to the feed
                            // cached for the project that was current when the chooser was last
                            // opened; if that name was never stored, it reads the current
                            // project's key again.
                            JSONArray cacheJsonArray;
                            //优先获取切换项目的之前的项目名称,其次获取默认的项目名称
                            if (mCache.getAsString(LAST_PROJECT_NAME) != null) {
                                cacheJsonArray = mCache.getAsJSONArray(mCache.getAsString(LAST_PROJECT_NAME));
                            } else {
                                cacheJsonArray = mCache.getAsJSONArray(CacheUtils.getProjectName());
                            }
                            LogUtils.i(TAG, "第一次加载数据,并且没有该项目的缓存,去拿上一个项目的缓存" + CacheUtils.getProjectName());
                            // A fallback feed is shown and a refresh is started, so a later
                            // successful response replaces it. The isRefreshing check skips the
                            // restart when this failure came from a pull already in progress.
                            if (JsonArrayIsNotNull(cacheJsonArray)) {
                                LogUtils.i(TAG, "默认项目缓存不为空" + cacheJsonArray);
                                Type bean = new TypeToken<List<HomeListDataBean>>() {
                                }.getType();
                                List<HomeListDataBean> fromJson = GsonUtil.getGson().fromJson(cacheJsonArray.toString(),
                                        bean);
                                ViewUtil.visiable(mUiContainer);
                                ViewUtil.gone(mLoadStateView);
                                if (mPtrClassicFrameLayout != null && !mPtrClassicFrameLayout.isRefreshing()) {
                                    mPtrClassicFrameLayout.autoRefresh();
                                }

                                initHomeList(fromJson, isPullDownRefresh, fromJson);
                            } else {
                                LogUtils.i(TAG, "上一个项目缓存为空");
                                // There is nothing to show at all, so the load view switches to
                                // its failure state, and tapping it retries page 1.
                                mLoadStateView.loadDataFail();
                            }
                        }
                    }
                })
        );
    }

    /**
     * 加载完成数据
     *
     * @param homeDataList
     * @param isPullDownRefresh
     * @param homeListData
     */
    private void loadComplete(List<HomeListDataBean> homeDataList,
                              boolean isPullDownRefresh,
                              List<HomeListDataBean> homeListData) {
        // With no accumulated data and no startup cache, the empty state is shown. With a startup
        // cache, that cache is shown again, and homeListData still decides the footer. Example: an
        // empty refresh with a 3-item cache shows the 3 items and, because the page is empty or
        // null, adds the footer and disables load more.
        if (homeDataList == null || homeDataList.isEmpty()) {
            //网络数据和缓存都没有数据时,显示空数据
            if (mCacheJsonArray == null || mCacheJsonArray.length() == 0) {//第一次加载
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);
                mLoadStateView.loadEmptyData();
                LogUtils.i(TAG, "网络请求获取数据为空,缓存也为空");
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadStateView);

                Type bean = new TypeToken<List<HomeListDataBean>>() {
                }.getType();
                List<HomeListDataBean> fromJson = GsonUtil.getGson().fromJson(mCacheJsonArray.toString(),
                        bean);

                LogUtils.i(TAG, "网络请求为空,缓存不为空");
                initHomeList(fromJson, isPullDownRefresh, homeListData);
            }
        } else {
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(mLoadStateView);
            initHomeList(homeDataList, isPullDownRefresh, homeListData);
        }
        //如果当前切换了城市 则请求获取当前城市的项目个数
        if (HomeActivity.isSwitchCity) {
            // While HomeActivity flags a city switch, the region code of the first project of the
            // logged-in user is compared with the located city. The flag is cleared only once such
            // a project is found, so loads keep retrying until then.
            RetLogin.LoginInfo loginInfo = LoginCacheUtil.getLoginInfo();
            if (loginInfo != null) {
                List<RetLogin.ProjectInfo> projectInfos = loginInfo.getProject();
                if (projectInfos != null && projectInfos.size() > 0) {
                    RetLogin.ProjectInfo projectInfo = projectInfos.get(0);
                    if (projectInfo != null) {
                        LogUtils.i(TAG, "认证:" + projectInfo);
                        getLocation(projectInfo.getRegionCode());
                        HomeActivity.isSwitchCity = false;
                    }
                }
            }
        }
    }

    /**
     * 初始化home的集合
     *
     * @param fromJson
     */
    private void initHomeList(List<HomeListDataBean> fromJson, boolean isPullDownRefresh,
                              List<HomeListDataBean> homeListData) {
        // Maps each server templet type, in place, to item types 1 to 7, which the click listeners
        // in initHomeListContent switch on. A type not listed keeps whatever item type the bean
        // already had, and no click branch handles it unless that value is 1 to 7.
        for (HomeListDataBean info : fromJson) {
            switch (info.getTempletType()) {
                case "INVITATION"://邀请
                    info.setItemType(1);
                    break;
                case "SUB"://预约
                    info.setItemType(2);
                    break;
                case "CMPLAIN"://投诉
                    info.setItemType(3);
                    break;
                case "REPAIR"://报事
                    info.setItemType(4);
                    break;
                case "ACT"://活动
                    info.setItemType(5);
                    break;
                case "NEWS"://新闻
                    info.setItemType(6);
                    break;
                case "VR"://VR
                    info.setItemType(7);
                    break;
                default:
                    break;
            }

        }

        // The mapped list goes on with the same refresh flag and raw page, so the footer and the
        // indicator choice stay tied to the request that produced them.
        initHomeListContent(fromJson, isPullDownRefresh, homeListData);
    }

    /**
     * 初始化home列表的内容
     *
     * @param fromJson
     */
    private void initHomeListContent(final List<HomeListDataBean> fromJson,
                                     final boolean isPullDownRefresh,
                                     final List<HomeListDataBean> homeListData) {
        // After Butterknife unbinds, this field is null, and the whole update is skipped.
        if (mRefreshableView != null) {
            //第一次设置适配器,再次刷新数据
            if (mHomeContentAdapter == null) {
                // The first call creates the adapter around this list and sets the wrapper on the
                // view. Later calls hand the new list to setNewData, so the adapter keeps its
                // listeners and footer.
                mHomeContentAdapter = new HomeContentAdapter(fromJson);
                mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(mHomeContentAdapter);
                mRefreshableView.setAdapter(mRecyclerAdapterWithHF);
            } else {
                //更新页面
                mHomeContentAdapter.setNewData(fromJson);
            }
            // Fewer items than mPageSize, or no page at all, means the end of the data: the footer
            // is added once and load more is turned off. A 7-item page adds the footer; a full
            // 10-item page removes it and enables load more, so exactly 10 items allow one more
            // request.
            if (homeListData == null || homeListData.size() < mPageSize) {
                //当数据小于一页的时候,添加脚布局,关闭加载更多
                if (!isAlreadyHaveFootView) {
                    // Inflated with no parent and added to the adapter as a footer, not to the
                    // RecyclerView directly.
                    mFootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot_recyclerview,
                            null, false);
                    mHomeContentAdapter.addFooterView(mFootView);
                    isAlreadyHaveFootView = true;
                    LogUtils.i(TAG, "隐藏加载更多,显示全部加载完毕");
                }
                mPtrClassicFrameLayout.setLoadMoreEnable(false);
            } else {
                // mFootView keeps its last view after removal, and the next end of list inflates a
                // new one.
                if (mFootView != null) {
                    mHomeContentAdapter.removeFooterView(mFootView);
                    isAlreadyHaveFootView = false;
                }
                mPtrClassicFrameLayout.setLoadMoreEnable(true);
                LogUtils.i(TAG, "显示加载更多");
            }

            // Closes whichever indicator started this load, the pull header or the load-more
            // footer. Both branches redraw the whole list.
            if (isPullDownRefresh) {
                LogUtils.i(TAG, "下拉刷新完成");
                mHomeContentAdapter.notifyDataSetChanged();
                mPtrClassicFrameLayout.refreshComplete();
            } else {
                LogUtils.i(TAG, "上拉加载完成");
                mHomeContentAdapter.notifyDataSetChanged();
                mPtrClassicFrameLayout.loadMoreComplete(true);
            }

            // Listeners are set again after every load, each replacing the last. The tapped item
            // comes from the view's tag, not from position.
            mHomeContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mHomeListDataBean = (HomeListDataBean) view.getTag();
                    HomeDataMapBean dataMap = mHomeListDataBean.getDataMap();
                    HomeShowDataBean showData = mHomeListDataBean.getDataMap().getShowData();
                    LogUtils.i(TAG, "item的点击事件");

                    // Every branch except the VR apply case requires a non-empty item id, and all
                    // of them ignore fast repeated taps before opening a screen.
                    switch (mHomeListDataBean.getItemType()) {
                        case 1:
                            if (!TextUtils.isEmpty(showData.getId())) {
                                if (Utils.isFastDoubleClick())
                                    return;
                                Intent intent = new Intent(getActivity(), InviteDetailActivity.class);
                                intent.putExtra("SUBID", showData.getId());
                                startActivity(intent);
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(showData.getId())) {
                                if (Utils.isFastDoubleClick())
                                    return;
                                Intent intent = new Intent(getActivity(), SubscribeDetailsNewActivity.class);
                                intent.putExtra("key_id_subscribe_detail", showData.getId());
                                startActivityForResult(intent, 1);
                            }
                            break;
                        case 3:
                            if (!TextUtils.isEmpty(showData.getId())) {
                                if (Utils.isFastDoubleClick())
                                    return;
                                Intent intent = new Intent(getActivity(), ComplainDetailActivityNew.class);
                                intent.putExtra("key_incidentinfo_repair", showData.getId());
                                startActivityForResult(intent, 0);
                            }
                            break;
                        case 4:
                            if (!TextUtils.isEmpty(showData.getId())) {
                                if (Utils.isFastDoubleClick())
                                    return;
                                Intent intent = new Intent(getActivity(), RepairDetailNewActivity.class);
                                intent.putExtra("key_incidentinfo_repair", showData.getId());
                                startActivityForResult(intent, 0);
                            }
                            break;
                        case 5:
                            if (!TextUtils.isEmpty(showData.getId())) {
                                if (Utils.isFastDoubleClick())
                                    return;
                                // Activity items open the shared detail screen with request code 2
                                // and carry the item itself. onActivityResult then refreshes its
                                // status through getDataById when the screen returns result 1 with
                                // HOME_DATA.
                                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                        //是否显示actionbar
                                        .withBoolean("key_html_show_action_bar", false)
                                        .withSerializable("HOME_DATA", mHomeListDataBean)
                                        //页面路径
                                        .withString("key_home_detail_url", HtmlUtils.getActUrl(showData.getId()))
                                        .navigation(getActivity(), 2);
                            }
                            break;
                        case 6:
                            if (!TextUtils.isEmpty(showData.getId())) {
                                if (Utils.isFastDoubleClick())
                                    return;
                                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                        //是否显示actionbar
                                        .withBoolean("key_html_show_action_bar", false)
                                        //页面路径
                                        .withString("key_home_detail_url", HtmlUtils.getActUrl(showData.getId()))
                                        .navigation(getActivity(), 0);
                            }
                            break;
                        case 7:
                            // For a VR item, data type "1" opens the apply page and needs only an
                            // id for the URL. Any other value opens the VR detail only when both
                            // the id and the VR id are non-empty. The double-tap check runs before
                            // that test.
                            if ("1".equals(dataMap.getDataType())) {
                                //有VR的申请权限
                                if (Utils.isFastDoubleClick())
                                    return;
                                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                        //是否显示actionbar
                                        .withBoolean("key_html_show_action_bar", false)
                                        .withString("key_home_detail_url",
                                                HtmlUtils.getApplyVr(showData.getId(),
                                                        showData.getVrTempletTitle()))
                                        .navigation(getActivity(), 0);
                            } else {
                                if (Utils.isFastDoubleClick())
                                    return;
                                //展示VR
                                if (!TextUtils.isEmpty(showData.getId()) &&
                                        !TextUtils.isEmpty(showData.getVrId())) {
                                    ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                            //是否显示actionbar
                                            .withBoolean("key_html_show_action_bar", false)
                                            .withString("key_home_detail_url",
                                                    HtmlUtils.getADetails(showData.getId(),
                                                            showData.getVrId(),
                                                            showData.getVrTempletTitle()))
                                            .navigation(getActivity(), 0);
                                }
                            }
                            break;
                        default:
                            break;
                    }

                }
            });

            //item的按钮点击事件

            mHomeContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Child clicks read the item from the view's tag too, and branch first on item
                    // type and then on the clicked child view id.
                    mHomeListDataBean = (HomeListDataBean) view.getTag();
                    HomeShowDataBean showData = mHomeListDataBean.getDataMap().getShowData();
                    switch (mHomeListDataBean.getItemType()) {
                        case 5://活动
                            switch (view.getId()) {
                                case R.id.ll_act_like:
                                    // A like is sent only when the flag for its kind is set. The
                                    // flag is cleared right after queueing and restored by
                                    // getIsLike's callbacks. The second argument is "1" in all
                                    // three like branches.
                                    if (!TextUtils.isEmpty(showData.getId()) && actIsLike) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        getIsLike(showData.getId(), "1", mHomeListDataBean.getTempletType(),
                                                showData, "ACT");
                                        actIsLike = false;
                                    }
                                    break;
                                case R.id.ll_act_apply:
                                    // Cost must be exactly "0.00" to count as free and open the
                                    // join page; "0" or "0.0" take the paid path. A paid activity
                                    // with apply status "3" opens the subscription detail screen;
                                    // any other status opens the paid join page.
                                    if ("0.00".equals(showData.getActCost())) {
                                        goToActDetail(mHomeListDataBean,
                                                "Pages/NewIndex/Activity/join.html");
                                    } else {
                                        if ("3".equals(showData.getApplyStatus())) {
                                            goToSubDetailActivity(showData);
                                        } else {
                                            goToActDetail(mHomeListDataBean,
                                                    "Pages/NewIndex/Activity/joinCharge.html");
                                        }
                                    }
                                    break;
                            }
                            break;
                        case 6://新闻
                            switch (view.getId()) {
                                case R.id.ll_news_like:
                                    if (!TextUtils.isEmpty(showData.getId()) && newsIsLike) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        getIsLike(showData.getId(), "1", mHomeListDataBean.getTempletType(),
                                                showData, "NEWS");
                                        newsIsLike = false;
                                    }
                                    break;
                                case R.id.ll_news_comment:
                                    if (!TextUtils.isEmpty(showData.getId())) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        // News comments open the shared detail screen on a comment
                                        // URL built from the item id, with request code 0.
                                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                                .withBoolean("key_html_show_action_bar", false)
                                                .withString("key_home_detail_url",
                                                        HtmlUtils.getComment(showData.getId()))
                                                .navigation(getActivity(), 0);
                                    }
                                    break;
                            }
                            break;
                        case 7://VR
                            switch (view.getId()) {
                                case R.id.ll_vr_like:
                                    if (!TextUtils.isEmpty(showData.getId()) && vrIsLike) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        getIsLike(showData.getId(), "1", mHomeListDataBean.getTempletType(),
                                                showData, "VR");
                                        vrIsLike = false;
                                    }
                                    break;
                                case R.id.ll_vr_comment:
                                    if (!TextUtils.isEmpty(showData.getId())) {
                                        //去评论界面
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                                .withBoolean("key_html_show_action_bar", false)
                                                .withString("key_home_detail_url",
                                                        HtmlUtils.getComment(showData.getId()))
                                                .navigation(getActivity(), 0);
                                    }
                                    break;
                                // Opens the VR viewing page, whose URL uses only the VR template
                                // title; the item id must still be non-empty.
                                case R.id.ll_vr_go_to_detail:
                                    if (!TextUtils.isEmpty(showData.getId())) {
                                        if (Utils.isFastDoubleClick())
                                            return;
                                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                                //是否显示actionbar
                                                .withBoolean("key_html_show_action_bar", false)
                                                .withString("key_home_detail_url",
                                                        HtmlUtils.getSeeVr(showData.getVrTempletTitle()))
                                                .navigation(getActivity(), 0);
                                    }
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * 活动详情
     *
     * @param mHomeListDataBean
     * @param path
     */
    private void goToActDetail(HomeListDataBean mHomeListDataBean, String path) {
        // Opens the same detail screen, with request code 2, as tapping an activity, but with a
        // URL built from id, join path, cover, title and cost. The parameter shadows the field
        // with the same name.
        HomeShowDataBean showData = mHomeListDataBean.getDataMap().getShowData();
        if (!TextUtils.isEmpty(showData.getId())) {
            if (Utils.isFastDoubleClick())
                return;
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                    //是否显示actionbar
                    .withBoolean("key_html_show_action_bar", false)
                    .withSerializable("HOME_DATA", mHomeListDataBean)
                    //页面路径
                    .withString("key_home_detail_url",
                            HtmlUtils.getAct(showData.getId(), path, showData.getConver(),
                                    showData.getTitle(), showData.getActCost()))
                    .navigation(getActivity(), 2);
        }
    }

    /**
     * 订阅详情
     *
     * @param showData
     */
    private void goToSubDetailActivity(HomeShowDataBean showData) {
        // Uses the item's subId, not its id, with request code 2; getDataById keeps subId current
        // after a join.
        LogUtils.i(TAG, "" + showData.getSubId());
        Intent intent = new Intent(getContext(), SubscribeDetailsNewActivity.class);
        intent.putExtra("key_id_subscribe_detail", showData.getSubId());
        startActivityForResult(intent, 2);
    }

    /**
     * Queues the like toggle. When a bean is parsed, isLike is set from the server's value and
     * likeNum moves by one on the same showData object, which is then redrawn. Example: likeNum
     * "12" becomes "13" when the server returns isLike "1", and "11" for any other value. The flag
     * for the kind named by itemType is restored whether or not a bean was parsed.
     */
    public void getIsLike(String id, String type, String actionType, final HomeShowDataBean showData,
                          final String itemType) {
        mHomeListIsLikeElement.setParams(id, type, actionType);
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mHomeListIsLikeElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        IsLikeBean isLikeBean = gson.fromJson(response, new TypeToken<IsLikeBean>() {
                        }.getType());
                        LogUtils.i(TAG, "获取结果" + isLikeBean);
                        if (isLikeBean != null) {
                            if ("1".equals(isLikeBean.getIsLike())) {
                                showData.setIsLike("1");
                                showData.setLikeNum(String.valueOf(Integer.parseInt(showData.getLikeNum()) + 1));
                                mHomeContentAdapter.notifyDataSetChanged();
                                Toast.makeText(MyApplication.getInstance(), "已喜欢", Toast.LENGTH_SHORT).show();
                            } else {
                                showData.setIsLike("0");
                                showData.setLikeNum(String.valueOf(Integer.parseInt(showData.getLikeNum()) - 1));
                                mHomeContentAdapter.notifyDataSetChanged();
                                Toast.makeText(MyApplication.getInstance(), "已取消", Toast.LENGTH_SHORT).show();
                            }
                        }

                            // Runs even when the response parsed to null, so the like button for
                            // this kind works again.
                            switch (itemType) {
                                case "ACT":
                                    actIsLike = true;
                                    break;
                                case "NEWS":
                                    newsIsLike = true;
                                    break;
                                case "VR":
                                    vrIsLike = true;
                                    break;
                                default:
                                    break;
                            }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure, the like count is left unchanged, the flag is restored and a
                        // failure toast is shown.
                        switch (itemType) {
                            case "ACT":
                                actIsLike = true;
                                break;
                            case "NEWS":
                                newsIsLike = true;
                                break;
                            case "VR":
                                vrIsLike = true;
                                break;
                            default:
                                break;
                        }
                        Toast.makeText(MyApplication.getInstance(), "操作失败", Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }

    /**
     * 接收首页刷新事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Runs on the main thread. A food refresh requests the list as a pull-down refresh, so the
        // result replaces the list. The two project events only rewrite the button label from
        // CacheUtils, and the latest-news event only logs.
        if (event.isHomeFoodRefresh()) {
            getHomeListData(true);
            LogUtils.d(TAG, "HomeFoodRefresh初始化");
        } else if (event.isGetLatestHomeNews()) {
            LogUtils.d(TAG, "GetLatestHomeNews初始化");
        } else if (event.isLoginSuccessByNetwokrReconnect()) {
            LogUtils.d(TAG, "LoginSuccessByNetwokrReconnect初始化");
            // Guards the label in case the view is not bound when the event arrives.
            if (btnChangeProject != null) {
                //自动获取默认项目名称
                btnChangeProject.setText(CacheUtils.getProjectName());
            }
        } else if (event.isGetDefaultProject()) {
            LogUtils.i(TAG, "isGetDefaultProject");
            if (btnChangeProject != null) {
                //自动获取默认项目名称
                btnChangeProject.setText(CacheUtils.getProjectName());
            }
        }
    }

    /**
     * 获取定位位置
     *
     * @param code
     */
    private void getLocation(final String code) {
        // Starts a location lookup. Only when the located city name and the region code are both
        // non-empty, and the name does not contain the code, does it ask for the city's project
        // count. A name that contains the code counts as the same city and stops here.
        LocationUtils.getInstance().startLocation(getContext(), new LocationUtils.OnLocationListener() {
            @Override
            public void onLocation(boolean locSuccess, String cityName, double latitude, double longitude) {
                if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(code)) {
                    if (!cityName.contains(code)) {
                        LogUtils.i(TAG, "不在同一个城市");
                        getLocationCityProject(cityName);
                    }
                }
            }
        });
    }

    /**
     * 获取当前城市的项目个数
     *
     * @param city
     */
    private void getLocationCityProject(final String city) {
        // Sets the city on the shared element and queues the project-count request; a failure is
        // only logged.
        mCitySwitchElement.setCName(city);
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mCitySwitchElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LocationProjectBean locationProjectBean = new Gson().fromJson(response,
                                new TypeToken<LocationProjectBean>() {
                                }.getType());
                        LogUtils.i(TAG, "获取定位城市的项目个数" + locationProjectBean);
                        if (locationProjectBean != null) {
                            // Type "2" means the city has no project, and no dialog is shown. "1"
                            // and every other value open the switch dialog, which decides what
                            // confirm does.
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
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtils.i(TAG, "获取该城市的项目个数失败");
                    }
                })
        );
    }

    /**
     * 切换城市
     *
     * @param locationProjectBean
     * @param city
     */
    private void showSwitchCityDialog(final LocationProjectBean locationProjectBean, final String city) {
        // A new dialog is built for each offer and kept in mDialog, so changeProject and
        // onActivityResult can dismiss it.
        mDialog = new CustomDialog(getContext(), R.style.customDialog, R.layout.switch_city);
        mDialog.show();
        TextView cancelView = (TextView) mDialog.findViewById(R.id.cancel); // 取消
        TextView okView = (TextView) mDialog.findViewById(R.id.ok); // 确定
        TextView contentView = (TextView) mDialog.findViewById(R.id.dialog_content); // 对话框内容
        // The message is the welcome string, the city name and the switch question joined with no
        // separators.
        contentView.setText(Utils.getString(R.string.welcome) + city + Utils.getString(R.string.is_change_project));
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens the chooser with the city passed along and leaves the dialog open
                // until the chooser returns. Type "3" switches directly to the returned project
                // and building name. Any other type does nothing on confirm.
                if ("1".equals(locationProjectBean.getProjectNumType())) {
                    Intent intent1 = new Intent(getActivity(),
                            ChangeProjectActivity.class);
                    intent1.putExtra("key_code_location_city", city);
                    startActivityForResult(intent1, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
                } else if ("3".equals(locationProjectBean.getProjectNumType())) {
                    changeProject(locationProjectBean.getProjectId(), locationProjectBean.getBuildName());
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no project fields change.
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "onActivityResult请求码" + requestCode + "返回码" + resultCode + "数据" + data);
        // REQUEST_CODE_CHANGE_PROJECT is the project chooser. The chosen id and name come back as extras.
        if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && resultCode == Activity.RESULT_OK) {
            //切换项目
            if (data != null) {
                // The chosen id and name are passed as they are; changeProject stores them even if
                // an extra is missing.
                changeProject(data.getStringExtra("key_project_id"),
                        data.getStringExtra("key_project_name"));
            }
        } else if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && data == null) {
            // A chooser return without data, whatever the result code, only closes the city
            // dialog. A cancel that carries data matches none of these branches.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (requestCode == 2) {
            //订单刷新
            if (resultCode == 1 && data != null) {
                LogUtils.i(TAG, "订单刷新状态");
                HomeListDataBean homeListDataBean =
                        (HomeListDataBean) data.getSerializableExtra("HOME_DATA");
                // Refreshes the apply status of the last tapped item from the item sent back; both
                // request code 2 and result 1 are needed.
                getDataById(homeListDataBean);
            }
        }
    }

    /**
     * 切换项目
     *
     * @param projectId
     * @param buildName
     */
    private void changeProject(final String projectId, final String buildName) {
        // The id and name go into CacheUtils first, because onRefreshing reruns initView, whose
        // cache lookup and label read the name from there. With status "0", the id is saved to
        // preferences at once; with status "1", it is saved only from the auditing callback of
        // checkIdentityStatus. Other statuses leave it unsaved.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        CacheUtils.setProjectId(projectId);
        CacheUtils.setProjectName(buildName);
        PreferencesUtils.putUserProjectName(getContext(), buildName);

        if (CacheUtils.getStatus().equals("0")) {
            PreferencesUtils.putUserProjectId(getContext(), projectId);
        } else if (CacheUtils.getStatus().equals("1")) {
            CacheUtils.checkIdentityStatus(new IPassListener() {
                @Override
                public void onIdentyAuditting() {
                    PreferencesUtils.putUserProjectId(getContext(), projectId);
                    PreferencesUtils.putUserProjectName(getContext(), buildName);
                }

                @Override
                public void onIdentityPass() {

                }
            });
        }

        // The label is set from CacheUtils after the store above, so it shows the new name.
        btnChangeProject.setText(CacheUtils.getProjectName());
        // The list reloads before the events and module reloads below are started.
        onRefreshing();
        // 切换项目刷新图片（包含默认项目）
        EventBus.getDefault().post(
                new HomeRefreshEvent(projectId, "type_activity_get_project_picture"));
        //切换项目 刷新功能模块
        FunctionModel.getInstance().loadFuncNav();
        //切换项目 刷新IM资料
        GetIMLoginData.getInstance().loadIMData();
    }

    /**
     * 切换项目后刷新首页
     */
    private void onRefreshing() {
        // Removes any footer and resets its flag, so the new project's list starts without an end
        // marker. It then goes back to page 1 and reruns initView. fillHomeDataList is not cleared
        // here; the refresh that follows clears it.
        if (mFootView != null) {
            //移除脚布局
            isAlreadyHaveFootView = false;
            mHomeContentAdapter.removeFooterView(mFootView);
        }
        mPageIndex = 1;
        initView();
    }

    /**
     * 获取对应ID的数据刷新
     *
     * @param homeListDataBean
     */
    public void getDataById(HomeListDataBean homeListDataBean) {
        // Requests one item by id and templet type, sent as a one-element JSON array. From the
        // first returned bean, only applyStatus and subId are copied, into mHomeListDataBean, and
        // an empty or null result changes nothing.
        HomeShowDataBean showData = homeListDataBean.getDataMap().getShowData();

        ActRefreshBean actRefreshBean = new ActRefreshBean();
        actRefreshBean.setId(showData.getId());
        actRefreshBean.setTempletType(homeListDataBean.getTempletType());
        // The brackets wrap the single serialized object, so the request body is an array with one
        // element.
        mHomeListByIdElement.setParams("[" + GsonUtil.getGson().toJson(actRefreshBean) + "]");
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mHomeListByIdElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, "获取首页单条刷新的数据" + response);
                        Gson gson = new Gson();
                        List<HomeRefreshBean> homeRefreshBeans =
                                gson.fromJson(response, new TypeToken<List<HomeRefreshBean>>() {
                                }.getType());
                        if (homeRefreshBeans != null && !homeRefreshBeans.isEmpty()) {
                            String status = homeRefreshBeans.get(0).getShowData().getApplyStatus();
                            String subId = homeRefreshBeans.get(0).getShowData().getSubId();
                            //更新当前点击的item
                            if (mHomeListDataBean != null) {
                                // The update goes into the last tapped item, not into the bean
                                // passed in. Because the adapter holds that same object, the
                                // redraw shows the new status.
                                mHomeListDataBean.getDataMap().getShowData().setApplyStatus(status);
                                mHomeListDataBean.getDataMap().getShowData().setSubId(subId);
                                mHomeContentAdapter.notifyDataSetChanged();
                                LogUtils.i(TAG, "申请状态" +
                                        mHomeListDataBean.getDataMap().getShowData().getApplyStatus());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtils.i(TAG, "加载数据失败");
                    }
                })
        );
    }

    /**
     * Detaches the footer and resets its flag when the view goes away, so that after a rebuild the
     * next load adds the footer again if the data ends.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFootView != null) {
            //移除脚布局
            isAlreadyHaveFootView = false;
            mHomeContentAdapter.removeFooterView(mFootView);
        }
    }

    /**
     * Unregisters from EventBus and unbinds here rather than in onDestroyView, matching the
     * one-time registration in onCreateView. It then cancels queued Volley requests for each of
     * the four current request elements.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 解除绑定
        if (mUnBinder != null)
            mUnBinder.unbind();

        MyApplication.getInstance().cancelPendingRequests(mHomeListNewElement);
        MyApplication.getInstance().cancelPendingRequests(mHomeListByIdElement);
        MyApplication.getInstance().cancelPendingRequests(mHomeListIsLikeElement);
        MyApplication.getInstance().cancelPendingRequests(mCitySwitchElement);
    }

}
