/*
 * Shows a paged, pull-to-refresh list of news or activity items for one function module that is
 * passed in the fragment arguments. At start it reads a cached JSON array keyed by project name
 * plus module code. If the cache has entries, it renders them and then triggers an automatic
 * refresh; if not, it shows a loading view and requests page 1. getHomeListData maps the module
 * code to a content type and dispatches to getNewsList or getActivityList. Each of those wraps
 * every result item in a HomeListDataBean, accumulates the items in fillHomeDataList, renders
 * through loadComplete, initHomeList and initHomeListContent, and rewrites the cache on a
 * background thread. mPageIndex is shared paging state: refresh resets it to 1, load more
 * increments it, and a failed load more decrements it.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.evritor.community.data.HomeDataMapBean;
import com.evritor.community.data.HomeListDataBean;
import com.evritor.community.data.HomeRefreshBean;
import com.evritor.community.data.HomeShowDataBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.ServiceActivityBean;
import com.evritor.community.download.HomeListByIdElement;
import com.evritor.community.download.HomeListIsLikeElement;
import com.evritor.community.download.ServiceActivityListNewElement;
import com.evritor.community.download.ServiceListNewElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.ACache;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GsonUtil;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 通用的新闻资讯类型
 */
public class NewsCommonFragment extends Fragment {
    private static final String TAG = "NewsCommonFragment";
    /**
     * Bound on every onCreateView and released in onDestroy.
     */
    private Unbinder mUnbinder;
    /**
     * Kept across view re-creation, so the layout is inflated only the first time and later binds
     * reuse the same root.
     */
    private View mRoot;
    /**
     * Stores the rendered list as JSON under the key CacheUtils.getProjectName() plus the module
     * code; loadSaveData reads that key and both list requests write it.
     */
    private ACache mCache;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRefreshableView;
    @BindView(R.id.load_view)
    LoadStateView mLoadStateView;
    @BindView(R.id.ui_container)
    RelativeLayout mUiContainer;
    /**
     * Both adapters are created on the first render. Error handlers and mHandler treat a non-null
     * mRecyclerAdapterWithHF as "the list is already on screen".
     */
    private HomeContentAdapter mHomeContentAdapter;
    private RecyclerAdapterWithHF mRecyclerAdapterWithHF;
    /**
     * One-based page number sent with each list request. Refresh sets it to 1, load more
     * increments it before the request, and a failed load more decrements it again so a retry asks
     * for the same page.
     */
    private int mPageIndex = 1;
    /**
     * Items requested per page; a page that returns fewer items than this is treated as the last
     * page.
     */
    private int mPageSize = 10;
    /**
     * Cache contents read once in loadSaveData. loadComplete falls back to it when a response is
     * empty, and later cache writes do not update it.
     */
    private JSONArray mResult;
    /**
     * Tracks whether the "all loaded" footer is attached, so the footer is never added twice.
     */
    private boolean isAlreadyHaveFootView = false;
    private View mFootView;
    /**
     * The list the adapter shows. It is cleared on refresh, appended on load more, and serialized
     * into the cache after every successful response.
     */
    private List<HomeListDataBean> fillHomeDataList = new ArrayList<>();
    /**
     * Scratch list for one response's converted items; it is copied into fillHomeDataList and then
     * cleared.
     */
    private List<HomeListDataBean> mHomeBeanList = new ArrayList<>();
    /**
     * Item most recently tapped; getDataById writes a refreshed apply status into it.
     */
    private HomeListDataBean mHomeListDataBean = new HomeListDataBean();
    private HomeListByIdElement mHomeListByIdElement;
    private ServiceListNewElement mServiceListNewElement;
    private HomeListIsLikeElement mHomeListIsLikeElement;
    private ServiceActivityListNewElement mServiceActivityListNewElement;
    /**
     * Read from the "module_info_state" argument. Its name becomes the title, and its code selects
     * both the content type and the cache key.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mFunctionModuleInfo;


    /**
     * The caller must set arguments holding a FunctionModuleInfo under "module_info_state" before
     * the fragment's view is created, because initView reads that argument.
     */
    public static NewsCommonFragment newInstance() {
        return new NewsCommonFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.fragment_news_skip_new, container, false);
        }
        // Binding runs on every view creation, even when mRoot is reused, so the @BindView fields
        // always point into mRoot.
        mUnbinder = ButterKnife.bind(this, mRoot);
        mCache = ACache.get(getActivity()) ;
        initView();
        return mRoot;
    }

    /**
     * Configures the list and the pull layout, reads the module info and sets the title. Events
     * are wired before data loads because loadSaveData can schedule autoRefresh, which relies on
     * the refresh handler set in initEvent.
     */
    public void initView() {
        LogUtils.i(TAG, "initView");
        mLoadStateView.setType(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRefreshableView.setLayoutManager(linearLayoutManager);
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.setResistance(1.7f);
        mPtrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrClassicFrameLayout.setDurationToClose(200);
        mPtrClassicFrameLayout.setDurationToCloseHeader(800);
        // With pull-to-refresh off, the library starts a refresh when the header is released past
        // the threshold rather than while it is still being pulled.
        mPtrClassicFrameLayout.setPullToRefresh(false);
        mPtrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        // Fails if the argument is missing, since the next lines dereference it.
        mFunctionModuleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) getArguments().getSerializable("module_info_state");
        ViewUtil.visiable(imgBack);
        tvTitle.setText( mFunctionModuleInfo.getName());
        initEvent();
        initData();
    }

    /**
     * Registers three listeners: the back button finishes the activity, a tap on the load-state
     * view retries from page 1, and the pull layout triggers refresh and load more.
     */
    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignoring taps while a load is in progress prevents duplicate page-1 requests.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                ViewUtil.visiable(mLoadStateView);
                mLoadStateView.loading();
                mPageIndex = 1;
                getHomeListData(true, mFunctionModuleInfo.getCode());
                LogUtils.i(TAG, "重新加载");
            }
        });
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                LogUtils.i(TAG, "下拉刷新");
                // When offline, no request is sent. A thread posts message 0 with a one-second
                // delay so the refresh header closes through mHandler on the thread that owns it.
                if (Utils.isNetworkConnected(getContext())) {
                    mPageIndex = 1;
                    getHomeListData(true, mFunctionModuleInfo.getCode());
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
                if (Utils.isNetworkConnected(getContext())) {
                    // The page is advanced before the request; the error listeners undo this step
                    // on failure.
                    mPageIndex++;
                    getHomeListData(false, mFunctionModuleInfo.getCode());
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            // Message 1 ends the load-more gesture; an offline load more leaves
                            // mPageIndex unchanged.
                            mHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }.start();
                }
            }
        });
    }

    /**
     * Created during field initialization, so it runs messages on the looper of the thread that
     * builds the fragment. Messages are ignored until the list has been rendered, because before
     * that mRecyclerAdapterWithHF is null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
     * Each request element is created once and reused; setParams overwrites its parameters before
     * each request.
     */
    private void initData() {
        mHomeListByIdElement = new HomeListByIdElement();
        mServiceListNewElement = new ServiceListNewElement();
        mHomeListIsLikeElement = new HomeListIsLikeElement();
        mServiceActivityListNewElement = new ServiceActivityListNewElement();
        loadSaveData();
    }

    private void loadSaveData() {
        // Starts with the content visible and the loader hidden; the no-cache branch below shows
        // the loader again.
        ViewUtil.visiable(mUiContainer);
        ViewUtil.gone(mLoadStateView);
        LogUtils.i(TAG, CacheUtils.getProjectName());
        mResult = mCache.getAsJSONArray(CacheUtils.getProjectName() + mFunctionModuleInfo.getCode());
        // With a cache, the cached items render immediately. One hundred milliseconds later a
        // refresh starts unless one is already running, and that refresh reaches onRefreshBegin
        // and requests page 1.
        if (JsonArrayIsNotNull(mResult)) {
            mPtrClassicFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mPtrClassicFrameLayout.isRefreshing()) {
                        mPtrClassicFrameLayout.autoRefresh();
                    }
                }
            }, 100);
            Type type = new TypeToken<List<HomeListDataBean>>() {
            }.getType();
            List<HomeListDataBean> list = GsonUtil.getGson().fromJson(mResult.toString(), type);
            // The cached count is used as the page size check. For example, 7 cached items against
            // a page size of 10 attach the end footer and disable load more until a refresh
            // returns a full page.
            initHomeList(list, true, list.size());
            LogUtils.i(TAG, "有缓存,加载缓存数据,并执行下拉刷新");
        } else {
            LogUtils.i(TAG, "无缓存,请求数据");
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            getHomeListData(true, mFunctionModuleInfo.getCode());
        }
    }
    /**
     * True only for a non-null array with at least one element.
     */
    private boolean JsonArrayIsNotNull(JSONArray result) {
        return result != null && result.length() > 0 && !"".equals(result.toString());
    }
    /**
     *  模块编码对应的内容类型
     *  M040101 : NEWS001
     *  M040102 : ACT001
     *  M040103 : NEWS002
     *  M040111 : NEWS003
     */
    public void getHomeListData(boolean isPullDownRefresh, String contentType ) {
        // Codes outside the four listed cases, and empty codes, send no request.
        LogUtils.i(TAG,contentType + isPullDownRefresh);
        if( !TextUtils.isEmpty(contentType)) {
            switch (contentType) {
                case  "M040101":
                    getNewsList(isPullDownRefresh,"NEWS001");
                    break;
                case  "M040102":
                    getActivityList(isPullDownRefresh,"ACT001");
                    break;
                case  "M040103":
                    getNewsList(isPullDownRefresh,"NEWS002");
                    break;
                case  "M040111":
                    getNewsList(isPullDownRefresh,"NEWS003");
                    break;
            }
        }
    }

    /**
     * Requests page mPageIndex of size mPageSize for the given template type. Each returned
     * showData is wrapped in a bean tagged "ACT", which initHomeList later maps to item type 5.
     */
    private void getActivityList(final boolean isPullDownRefresh,final String templetType) {
        mServiceActivityListNewElement.setParams(String.valueOf(mPageIndex), String.valueOf(mPageSize),templetType);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceActivityListNewElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // 下面开始解析获得的数据
                Type type = new TypeToken<List<ServiceActivityBean>>() {}.getType();
                Gson gson = new Gson();
                List<ServiceActivityBean> serviceActivityList = gson.fromJson(response, type);
                for( int i = 0; i < serviceActivityList.size(); i ++) {
                    HomeListDataBean dataBean = new HomeListDataBean() ;
                    HomeDataMapBean dataMap = new HomeDataMapBean();
                    dataMap.setShowData(serviceActivityList.get(i).getShowData());
                    dataBean.setDataMap(dataMap);
                    dataBean.setTempletType("ACT");
                    mHomeBeanList.add(dataBean);
                }
                // A refresh replaces the shown list; a load more appends to it.
                if (isPullDownRefresh) {
                    fillHomeDataList.clear();
                }
                if (mHomeBeanList != null) {
                    fillHomeDataList.addAll(mHomeBeanList);
                }
                // The size passed on is this page's item count, not the accumulated total, so
                // last-page detection looks only at the newest page.
                loadComplete(fillHomeDataList, isPullDownRefresh, serviceActivityList);
                if (!mHomeBeanList.isEmpty()) {
                    mHomeBeanList.clear();
                }
                // The list is serialized on the calling thread, and the background thread writes
                // only that finished string, under the same key loadSaveData reads.
                final String cacheString = GsonUtil.getGson().toJson(fillHomeDataList);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        mCache.put(CacheUtils.getProjectName() + mFunctionModuleInfo.getCode(), cacheString);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the list is already shown, the gesture that started the request is closed. A
                // load-more failure steps the page back: if page 3 fails, mPageIndex returns to 2,
                // and the next load more asks for 3 again.
                if (mPtrClassicFrameLayout != null && mRecyclerAdapterWithHF != null) {
                    if (isPullDownRefresh) {
                        mPtrClassicFrameLayout.refreshComplete();
                        LogUtils.i(TAG, "网络错误,下拉刷新完成");
                    } else {
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                        LogUtils.i(TAG, "网络错误,上拉加载完成");
                        mPageIndex--;
                    }
                }
                // In this activity path the failure view is shown on every error, even over an
                // existing list.
                ViewUtil.visiable(mLoadStateView);
                if (mLoadStateView != null) {
                    mLoadStateView.loadDataFail();
                }
            }
        }));
    }

    /**
     * Same flow as getActivityList but through the news request element. Items are tagged "NEWS"
     * and later become item type 6.
     */
    private void getNewsList(final boolean isPullDownRefresh,final String templetType) {
        mServiceListNewElement.setParams(String.valueOf(mPageIndex), String.valueOf(mPageSize),templetType);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceListNewElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // 下面开始解析获得的数据
                Type type = new TypeToken<List<ServiceActivityBean>>() {}.getType();
                Gson gson = new Gson();
                List<ServiceActivityBean> serviceActivityList = gson.fromJson(response, type);
                for( int i = 0; i < serviceActivityList.size(); i ++) {
                    HomeListDataBean newsBean = new HomeListDataBean() ;
                    HomeDataMapBean dataMap = new HomeDataMapBean();
                    dataMap.setShowData(serviceActivityList.get(i).getShowData());
                    newsBean.setDataMap(dataMap);
                    newsBean.setTempletType("NEWS");
                    mHomeBeanList.add(newsBean);
                }
                LogUtils.i(TAG,"获取的数据1" +  serviceActivityList);
                LogUtils.i(TAG,"获取的数据2" + mHomeBeanList);
                if (isPullDownRefresh) {
                    fillHomeDataList.clear();
                }
                if (mHomeBeanList != null) {
                    fillHomeDataList.addAll(mHomeBeanList);
                }
                LogUtils.i(TAG,"获取的数据3" + fillHomeDataList);
                loadComplete(fillHomeDataList, isPullDownRefresh, serviceActivityList);
                if (!mHomeBeanList.isEmpty()) {
                    mHomeBeanList.clear();
                }
                final String cacheString = GsonUtil.getGson().toJson(fillHomeDataList);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        mCache.put(CacheUtils.getProjectName() + mFunctionModuleInfo.getCode(), cacheString);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the list is already shown, only the gesture is closed and the list stays
                // visible. If not, the failure view replaces the empty screen.
                if (mPtrClassicFrameLayout != null && mRecyclerAdapterWithHF != null) {
                    if (isPullDownRefresh) {
                        mPtrClassicFrameLayout.refreshComplete();
                        LogUtils.i(TAG, "网络错误,下拉刷新完成");
                    } else {
                        mPtrClassicFrameLayout.loadMoreComplete(true);
                        LogUtils.i(TAG, "网络错误,上拉加载完成");
                        mPageIndex--;
                    }
                } else {
                    ViewUtil.visiable(mLoadStateView);
                    if (mLoadStateView != null) {
                        mLoadStateView.loadDataFail();
                    }
                }
            }
        }));

    }

    /**
     * Chooses between three outcomes: render the accumulated list, fall back to the startup cache
     * when nothing has been accumulated, or show the empty state when neither has data.
     */
    private void loadComplete(List<HomeListDataBean> list, boolean isPullDownRefresh,List<ServiceActivityBean> serviceActivityList) {
        if (list != null && !list.isEmpty()) {
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(mLoadStateView);
            // serviceActivityList.size() is passed as the page count that initHomeListContent
            // compares against mPageSize.
            initHomeList(list, isPullDownRefresh, serviceActivityList.size());
        } else {
            // mResult holds only what was cached at startup. After an empty refresh this can
            // render data older than the last successful response.
            if (mResult != null && mResult.length() != 0) {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadStateView);
                Type type = new TypeToken<List<HomeListDataBean>>() {
                }.getType();
                List<HomeListDataBean> listTmp = GsonUtil.getGson().fromJson(mResult.toString(), type);
                initHomeList(listTmp, isPullDownRefresh, serviceActivityList.size());
                LogUtils.i(TAG, "网络请求为空,缓存不为空");
            } else {
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);
                mLoadStateView.loadEmptyData();
                LogUtils.i(TAG, "网络请求获取数据为空,缓存也为空");
            }
        }
    }

    /**
     * 根据 templetType 设置 item 类型：ACT 为 5，NEWS 为 6
     */
    private void initHomeList(List<HomeListDataBean> list, boolean isPullDownRefresh, int size) {
        for (HomeListDataBean data : list) {
            if (!TextUtils.isEmpty(data.getTempletType())) {
                switch (data.getTempletType()) {
                    case "ACT": // 活动
                        data.setItemType(5);
                        break;
                    case "NEWS": // 资讯
                        data.setItemType(6);
                        break;
                }
            }
        }
        initHomeListContent(list, isPullDownRefresh, size);
    }

    /**
     * The first call creates the adapter around the given list, and later calls hand the list to
     * setNewData. The page count decides between the end footer and load more, and the matching
     * gesture is then closed.
     */
    private void initHomeListContent(final List<HomeListDataBean> list, final boolean isPullDownRefresh, int size) {
        if (mRefreshableView != null) {
            if (mHomeContentAdapter == null) {
                mHomeContentAdapter = new HomeContentAdapter(list);
                mRecyclerAdapterWithHF = new RecyclerAdapterWithHF(mHomeContentAdapter);
                mRefreshableView.setAdapter(mRecyclerAdapterWithHF);
            } else {
                mHomeContentAdapter.setNewData(list);
            }
            if (mPtrClassicFrameLayout != null && mHomeContentAdapter != null && mRecyclerAdapterWithHF != null) {
                // A short page means the end has been reached. For example, a page of 4 with size
                // 10, or an empty next page after a full one, attaches the footer once and
                // disables load more. A full page removes the footer and enables load more again.
                if (size < mPageSize) {
                    if (!isAlreadyHaveFootView) {
                        mFootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot_recyclerview, null, false);
                        mHomeContentAdapter.addFooterView(mFootView);
                        LogUtils.i(TAG, "隐藏加载更多,显示全部加载完毕");
                        mPtrClassicFrameLayout.setLoadMoreEnable(false);
                        isAlreadyHaveFootView = true;
                    }
                } else {
                    if (mFootView != null) {
                        mHomeContentAdapter.removeFooterView(mFootView);
                        isAlreadyHaveFootView = false;
                    }
                    mPtrClassicFrameLayout.setLoadMoreEnable(true);
                    LogUtils.i(TAG, "显示加载更多");
                }
                // Ends whichever gesture started this load, after the adapter has been notified.
                if (isPullDownRefresh) {
                    LogUtils.i(TAG, "下拉刷新完成");
                    mHomeContentAdapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.refreshComplete();
                } else {
                    LogUtils.i(TAG, "上拉加载完成");
                    mHomeContentAdapter.notifyDataSetChanged();
                    mPtrClassicFrameLayout.loadMoreComplete(true);
                }
            }
            // Listeners are re-registered on every render. Each item view's tag holds its
            // HomeListDataBean, which the handlers read instead of using the position.
            mHomeContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Utils.isFastDoubleClick()){
                        return;
                    }
                    mHomeListDataBean = (HomeListDataBean) view.getTag();
                    final HomeShowDataBean data = mHomeListDataBean.getDataMap().getShowData();
                    LogUtils.i(TAG, "item的点击事件");
                    // Type 5 opens the activity detail with the bean and request code 2, so
                    // onActivityResult can refresh its apply status. Type 6 opens the news detail
                    // with request code 0. Items without an id do nothing.
                    switch (mHomeListDataBean.getItemType()) {
                        case 5:
                            if (!TextUtils.isEmpty(data.getId())) { // 跳转到活动页面
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                        .withBoolean("key_html_show_action_bar", false)
                                        .withSerializable("HOME_DATA", mHomeListDataBean)
                                        .withString("key_home_detail_url", HtmlUtils.getActUrl(data.getId() ))
                                        .navigation(getActivity(), 2);
                            }
                            break;
                        case 6:
                            if (!TextUtils.isEmpty(data.getId())) { // 跳转到资讯页面
                                if (Utils.isFastDoubleClick()) {
                                    return;
                                }
                                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                        .withBoolean("key_html_show_action_bar", false)
                                        .withString("key_home_detail_url", HtmlUtils.getActUrl(data.getId() ))
                                        .navigation(getActivity(), 0);
                            }
                            break;
                    }
                }
            });
            // Handles buttons inside an item: like buttons call getIsLike, the activity apply
            // button picks a join page or the order screen, and the news comment button opens the
            // news detail.
            mHomeContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    mHomeListDataBean = (HomeListDataBean) view.getTag();
                    final HomeShowDataBean data = mHomeListDataBean.getDataMap().getShowData();
                    switch (mHomeListDataBean.getItemType()) {
                        case 5: {
                            int viewId = view.getId();
                            if (viewId == R.id.ll_act_like) {// 活动点赞
                                if (!TextUtils.isEmpty(data.getId())) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    getIsLike(data.getId(), "1", mHomeListDataBean.getTempletType(), data);
                                }
                            } else if (viewId == R.id.ll_act_apply) {// 活动申请
                                // Only the exact cost string "0.00" counts as free. A paid
                                // activity whose apply status is "3" opens its order details; any
                                // other status opens the paid join page.
                                if ("0.00".equals(data.getActCost())) {// 免费活动的申请
                                    goToActDetail(mHomeListDataBean, "Pages/NewIndex/Activity/join.html");
                                } else { // 收费活动
                                    if ("3".equals(data.getApplyStatus())) {
                                        goToSubDetailActivity(data); // 跳转到订单界面
                                    } else {
                                        goToActDetail(mHomeListDataBean, "Pages/NewIndex/Activity/joinCharge.html");
                                    }
                                }
                            }
                            break;
                        }
                        case 6: {
                            int viewId = view.getId();
                            if (viewId == R.id.ll_news_like) {// 资讯点赞
                                if (!TextUtils.isEmpty(data.getId())) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    getIsLike(data.getId(), "1", mHomeListDataBean.getTempletType(), data);
                                }
                            } else if (viewId == R.id.ll_news_comment) {// 资讯评论
                                if (!TextUtils.isEmpty(data.getId())) {
                                    if (Utils.isFastDoubleClick()) {
                                        return;
                                    }
                                    ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                            .withBoolean("key_html_show_action_bar", false)
                                            .withString("key_home_detail_url", HtmlUtils.getActUrl(data.getId() ))
                                            .navigation(getActivity(), 0);
                                }
                            }
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 进入H5页面活动详情
     *
     * @param subPath 类型
     * @param bean    item的数据
     */
    private void goToActDetail(HomeListDataBean bean, String subPath) {
        // The detail URL is built from the item's id, the given page path, cover, title and cost.
        // Request code 2 routes the result back to onActivityResult.
        final HomeShowDataBean data = bean.getDataMap().getShowData();
        if (!TextUtils.isEmpty(data.getId())) { // 跳转到活动页面
            if (Utils.isFastDoubleClick()) {
                return;
            }
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                    .withBoolean("key_html_show_action_bar", false)
                    .withSerializable("HOME_DATA", bean)
                    .withString("key_home_detail_url", HtmlUtils.getAct(data.getId(), subPath, data.getConver(), data.getTitle(), data.getActCost()))
                    .navigation(getActivity(), 2);
        }
    }

    /**
     * 根据id，跳转到活动订单界面
     */
    private void goToSubDetailActivity(HomeShowDataBean data) {
        // Opens the order screen with the item's subscription id. It uses request code 2, so a
        // result code of 1 carrying "HOME_DATA" also triggers getDataById.
        LogUtils.i(TAG, "" + data.getSubId());
        Intent intent = new Intent(getContext(), SubscribeDetailsNewActivity.class);
        intent.putExtra("key_id_subscribe_detail", data.getSubId());
        startActivityForResult(intent, 2);
    }

    /**
     * 点赞逻辑
     */
    public void getIsLike(final String id, String likeFlag, String templetType, final HomeShowDataBean data) {
        // Callers always pass "1" as the flag. The local toggle below depends on the item's
        // current isLike value, not on the flag or the response body.
        mHomeListIsLikeElement.setParams(id, likeFlag, templetType);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeListIsLikeElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "点赞结果" + response);
                LogUtils.i(TAG, data.getIsLike());
                // Any successful response flips the state. For example, isLike "0" with likeNum
                // "12" becomes "1" and "13"; any other isLike value becomes "0" and the count
                // drops by one. likeNum must parse as an integer.
                if ("0".equals(data.getIsLike())) { // 点赞
                    data.setIsLike("1") ;
                    data.setLikeNum(String.valueOf(Integer.parseInt(data.getLikeNum()) + 1));
                    mHomeContentAdapter.notifyDataSetChanged();
                    Toast.makeText(MyApplication.getInstance(), "已喜欢", Toast.LENGTH_SHORT).show();
                } else {
                    data.setIsLike("0");
                    data.setLikeNum(String.valueOf(Integer.parseInt(data.getLikeNum()) - 1));
                    mHomeContentAdapter.notifyDataSetChanged();
                    Toast.makeText(MyApplication.getInstance(), "已取消", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MyApplication.getInstance(), "操作失败", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with result code 1 and a non-null intent triggers a refresh.
        if (requestCode == 2 && resultCode == 1) {
            if (data != null) {
                LogUtils.i(TAG, "活动刷新状态");
                final HomeListDataBean dataBean = (HomeListDataBean) data.getSerializableExtra("HOME_DATA");
                getDataById(dataBean);
            }
        }
    }
    /**
     * Builds a one-element JSON array by concatenation, for example
     * [{"id":"42","templetType":"ACT"}], and requests that item again.
     */
    public void getDataById(HomeListDataBean dataBean) {
        final HomeShowDataBean dataTmp = dataBean.getDataMap().getShowData();
        String str = "";
        str += "[";
        str += "{";
        str += "\"";
        str += "id";
        str += "\"";
        str += ":";
        str += "\"";
        str += dataTmp.getId();
        str += "\"";
        str += ",";
        str += "\"";
        str += "templetType";
        str += "\"";
        str += ":";
        str += "\"";
        str += dataBean.getTempletType();
        str += "\"";
        str += "}";
        str += "]";
        mHomeListByIdElement.setParams(str);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHomeListByIdElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "刷新的数据" + response);
                Gson gson = new Gson();
                Type type = new TypeToken<List<HomeRefreshBean>>() {}.getType();
                List<HomeRefreshBean> listTmp = gson.fromJson(response, type);
                // Reads the first element, so the response must contain at least one item. The
                // status is written into mHomeListDataBean, the item last tapped in the list, and
                // not into the bean passed in.
                String applyStatus = listTmp.get(0).getShowData().getApplyStatus();
                if (mHomeListDataBean != null) {
                    mHomeListDataBean.getDataMap().getShowData().setApplyStatus(applyStatus);
                    mHomeContentAdapter.notifyDataSetChanged();
                    LogUtils.i(TAG, "申请状态" + mHomeListDataBean.getDataMap().getShowData().getApplyStatus());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.i(TAG, "加载刷新数据失败");
            }
        }));
    }
    @Override
    public void onDestroy() {
        // Only the view bindings are released here; mRoot stays referenced by the fragment.
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
