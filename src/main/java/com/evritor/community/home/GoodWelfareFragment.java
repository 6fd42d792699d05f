/*
 * Shows the welfare screen: a banner ViewPager filled from a network list, with an embedded bridge
 * WebView below it. getWelfareInfo fetches a JSON list with Volley. SetWelfarePageTask then groups
 * the list off the main thread, sets up the pager, posts one HomeRefreshEvent per page, and
 * rebuilds the WebView through loadWeb. Links tapped in the page arrive through mIGotoGoodwelfare
 * and goToHtmlDetail, which opens a native screen. Returning from some of those screens, resuming,
 * or a matching bus event reloads the page content through reloadWebView, while pull-to-refresh,
 * the loading-state view and other bus events re-run the whole fetch.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.adapter.GoodWelfareFragmentAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.HtmlDetailModel;
import com.evritor.community.data.WelfareBean;
import com.evritor.community.download.GetWelfareServiceListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.food.CrazyBuyProductListWebActivity;
import com.evritor.community.food.FoodDetailsActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.goodwelfare.WelfareWebActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshScrollView;
import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.GoodWelfareBridgeWebViewClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好物福利派对
 */

public class GoodWelfareFragment extends com.evritor.community.BaseFragment {

    private final String TAG = "GoodWelfareFragment";
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.pull_to_refresh_scrollview)
    PullToRefreshScrollView mPullToRefreshScrollView;
    @BindView(R.id.rl_viewpage_container_top)
    RelativeLayout viewpagerContainer;// 轮播图容器
    @BindView(R.id.viewpager_good_welfare)
    ViewPager viewpager;     //顶部ViewPager
    @BindView(R.id.indicator_circle)
    CirclePageIndicator circleIndicator;
    @BindView(R.id.layout_ui_container)
    LinearLayout uiContainer;
    @BindView(R.id.rl_container_webview)
    RelativeLayout rlContainerWebview;
    /**
     * Created afresh by each loadWeb and destroyed in onDestroyView; null until the first
     * successful list load, which reloadWebView and its timer callback both check for.
     */
    private BridgeWebView mWebView;
    private GoodWelfareBridgeWebViewClient mWebViewClient;
    /**
     * Describes the welfare list request and is also passed to cancelPendingRequests, so a new
     * fetch or view teardown cancels an outstanding one.
     */
    private GetWelfareServiceListElement mServiceListElement;
    private GoodWelfareFragmentAdapter adapter;
    private Gson mGson;
    private Unbinder mUnbinder;
    /**
     * Held so onDestroyView can dispose a reload that is still waiting on its timer.
     */
    private DefaultObserver<Long> refreshWebviewSubscriber;


    /**
     * Set in onDestroyView only when a stop time was recorded, so the next onCreateView of this
     * same instance can read the time back without a saved-state bundle.
     */
    private Bundle mSaveBundle;
    private final String KEY_RELOAD_WEB_TIME = "key_reload_web_time";
    /**
     * 最后一次的onstop的时间
     */
    private long lastOnStopMillis = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the last stop time so onCreateView can restore it when the fragment is recreated.
        outState.putLong(KEY_RELOAD_WEB_TIME, lastOnStopMillis);
    }

    /**
     * 加载saveInstanceState的有效数据，变成全局有效
     */
    private void loadSaveInstanceState(){
        // mSaveBundle lives only as long as this object and is filled in onDestroyView.
        if (mSaveBundle != null) {
            lastOnStopMillis = mSaveBundle.getLong(KEY_RELOAD_WEB_TIME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_good_welfare, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        EventBus.getDefault().register(this);
        // Saved state from a recreated fragment is applied first; mSaveBundle, if present,
        // overrides it.
        if (savedInstanceState != null) {
            lastOnStopMillis = savedInstanceState.getLong(KEY_RELOAD_WEB_TIME);
        }
        if (mSaveBundle != null){
            loadSaveInstanceState();
        }
        LogUtils.e(TAG, "lastOnStopMillis:" + lastOnStopMillis);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the stop time restored in onCreateView, so each newly created view starts from
        // zero.
        lastOnStopMillis = 0;
        // initData must run before getWelfareInfo because the request and parsing use
        // mServiceListElement and mGson. initEvent must run before any loadWeb so the WebView
        // client receives a non-null mIGotoGoodwelfare.
        initData();
        initView();
        initEvent();
        getWelfareInfo();
        LogUtils.i(TAG, "onViewCreated:当前毫秒:" + System.currentTimeMillis());
    }


    private void initData() {
        mServiceListElement = new GetWelfareServiceListElement();
        mGson = new Gson();
    }


    private void initView() {
        tvTitle.setText(getString(R.string.title_good_welfare));
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // Taps on the status view while a load is running are ignored.
        if (loadStateView.isLoading())return;
        getWelfareInfo();
    }


    private void initEvent() {
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pulling down re-fetches the list; pulling up does nothing.
                getWelfareInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        // Only gotoGoodWelfare acts; the page-finished and error callbacks are ignored.
        mIGotoGoodwelfare = new GoodWelfareBridgeWebViewClient.IGotoGoodwelfare() {
            @Override
            public void gotoGoodWelfare(String url) {
                goToHtmlDetail(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError() {

            }
        };
    }

    /**
     * Built in initEvent and handed to each new GoodWelfareBridgeWebViewClient in loadWeb.
     */
    private GoodWelfareBridgeWebViewClient.IGotoGoodwelfare mIGotoGoodwelfare;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // loadStateView is null after unbind, so a bus event that arrives with no bound views is
        // dropped instead of touching them.
        if (loadStateView == null) {//如果界面没加载，不处理事件
            return;
        }
        // The first three event kinds show the pull indicator and re-fetch the whole list; the
        // last only asks the existing page to reload its content. The checks are exclusive, so an
        // event with several flags set acts on the first true one.
        if (event.isGetProjectPicture()) {
            LogUtils.i(TAG, "onEvent:isGetProjectPicture刷新");
            mPullToRefreshScrollView.setRefreshing(true);
            getWelfareInfo();
        } else if (event.isHomeFoodRefresh()) {
            LogUtils.i(TAG, "onEvent:isHomeFoodRefresh刷新");
            mPullToRefreshScrollView.setRefreshing(true);
            getWelfareInfo();
        } else if (event.isLoginSuccessByNetwokrReconnect()) {
            LogUtils.i(TAG, "onEvent:isLoginSuccessByNetwokrReconnect刷新");
            mPullToRefreshScrollView.setRefreshing(true);
            getWelfareInfo();
        } else if (event.isRefreshGoodWelfareWeb()){
            LogUtils.i(TAG, "onEvent:刷新webview");
            reloadWebView();
        }
    }

    /**
     * Opens a native screen for a link from the page. The URL is decoded and split at its first
     * '{' into a prefix and a JSON object, and the model's flags pick the target; for web screens
     * the prefix is joined with the model's url. A URL with no '{', or a model that matches no
     * branch, opens nothing.
     */
    private void goToHtmlDetail(String detailUrl) {
        try {
            //解码前先转义不成对的“%”和“+”
            detailUrl = URLDecoder.decode(detailUrl.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+","%2B"), "UTF-8");
            if (detailUrl.contains("{")) {
                // Everything from the first '{' to the end is parsed as JSON; the text before it
                // is kept as urlHead.
                int json_start = detailUrl.indexOf("{");
                String jsonStr = detailUrl.substring(json_start, detailUrl.length());
                String urlHead = detailUrl.substring(0, json_start);
                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + jsonStr);
                HtmlDetailModel model = mGson.fromJson(jsonStr, HtmlDetailModel.class);
                if (model.isShakeDetail() || model.isLotteryDetail()) {//摇一摇or夺宝抽奖
                    Intent intent = new Intent(getActivity(), ShakeAndLotteryWebActivity.class);
                    intent.putExtra("key_home_detail_url", urlHead + model.getUrl());
                    startActivity(intent);
                } else if (model.isCrazyBuyList()) {//疯狂抢购
                    Intent intent = new Intent(getActivity(), CrazyBuyProductListWebActivity.class);
                    // The crazy-buy screen also gets the tab index appended as a query parameter,
                    // e.g. urlHead + url + "&tabIndex=2".
                    intent.putExtra("key_home_detail_url", urlHead + model.getUrl() + "&tabIndex=" + model.getTabIndex());
                    // Started for a result so onActivityResult can reload the page when it
                    // returns.
                    startActivityForResult(intent, REQUEST_CODE_CRAZY_BUY);
                } else if (model.isGroupOnList()) {//拼团
                    Intent intent = new Intent(getActivity(), GroupOnProductWebActivity.class);
                    intent.putExtra("key_home_detail_url", urlHead + model.getUrl());
                    startActivityForResult(intent, REQUEST_CODE_GROUP_ON);
                } else if (model.isFoodProduct()) {//菜品详情
                    // Only the product id is carried over to the details screen, together with the
                    // company info from the link.
                    CompanyProductModel mParameters = new CompanyProductModel(0);
                    mParameters.setId(model.getId());
                    Intent intent = new Intent(getActivity(), FoodDetailsActivity.class);
                    intent.putExtra("key_food_detail", mParameters);
                    intent.putExtra("key_food_company_info", model.getCompanyInfo());
                    startActivityForResult(intent, REQUEST_CODE_NORMAL_BUY);
                } else if (model.isGoVR()) {//VR
                    // With no network the VR page is not opened and a toast is shown instead.
                    if (!Utils.isNetworkConnected(getContext())) {
                        ToastUtil.shwoBottomToast(getContext(), R.string.error_load_failed);
                        return;
                    }
                    WelfareBean bean = new WelfareBean();
                    bean.setUrl(HtmlUtils.getVRUrl(model.getUrl()));
                    bean.setName("VR看房");
                    bean.setOpentype("2");
                    Intent intent = new Intent(getActivity(), WelfareWebActivity.class);
                    intent.putExtra("key_model_parameters_detail", bean);
                    intent.putExtra("key_html_show_action_bar", false);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any decoding, JSON or null-model failure lands here and the tap opens nothing.
            e.printStackTrace();
        }
    }

    /**
     * Request codes that tell apart the screens started from goToHtmlDetail; onActivityResult uses
     * them to decide whether to reload the page.
     */
    public static final int REQUEST_CODE_GROUP_ON = 100;
    public static final int REQUEST_CODE_CRAZY_BUY = 101;
    private static final int REQUEST_CODE_NORMAL_BUY = 102;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from crazy-buy or group-on always reloads the page, whatever the result code.
        // The food details screen triggers a reload only when its result carries
        // "result_pay_complete".
        if (requestCode == REQUEST_CODE_CRAZY_BUY || requestCode == REQUEST_CODE_GROUP_ON) {
            LogUtils.i(TAG, "onActivityResult:刷新webview");
            reloadWebView();
        } else if (requestCode == REQUEST_CODE_NORMAL_BUY) {
            if (data != null && data.hasExtra("result_pay_complete")) {
                reloadWebView();
            }
        }
    }

    /**
     * True from scheduling a reload until its timer fires or ends, so repeated triggers within
     * that window are dropped.
     */
    private boolean isRefreshWeb = false;
    /**刷新webview*/
    private void reloadWebView() {
        // Calls that arrive while a reload is pending are ignored; for example, onResume and an
        // activity result in quick succession cause a single reload.
        if (isRefreshWeb){
            return;
        }
        // Before the first list load there is no WebView, so nothing is scheduled and the flag
        // stays false.
        if (mWebView != null) {
            LogUtils.i(TAG, "reloadWebView,刷新推荐内容");
            isRefreshWeb = true;
            refreshWebviewSubscriber = new DefaultObserver<Long>() {
                @Override
                public void onComplete() {
                    isRefreshWeb = false;
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(TAG, "onError:" + e.toString());
                    isRefreshWeb = false;
                }

                @Override
                public void onNext(Long tick) {
                    // The flag is cleared before the handler is called, so a new reload can be
                    // scheduled as soon as this one fires.
                    isRefreshWeb = false;
                    if (mWebView != null){
                        // Asks the page's JavaScript side, through the bridge, to run its
                        // "reloadHtml" handler with empty data; the callback only logs the reply.
                        mWebView.callHandler("reloadHtml", "", new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                LogUtils.i(TAG, "reloadWebView:onCallBack:data" + data);
                            }
                        });
                    }
                }
            };
            // Delays the reload by 300 ms and delivers it on the Android main thread, where the
            // WebView is used.
            Observable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(refreshWebviewSubscriber);
        }
    }

    private void getWelfareInfo() {
        // Cancels any outstanding list request for the same element first, so an older response
        // does not race the new one.
        MyApplication.getInstance().cancelPendingRequests(mServiceListElement);
        loadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mServiceListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Gson needs a TypeToken to parse into a generic List of WelfareBean.
                    Type type = new TypeToken<List<WelfareBean>>() {
                    }.getType();
                    List<WelfareBean> list = mGson.fromJson(response, type);

                    // A null list, e.g. from a response of "null", throws here and is handled as a
                    // failure below.
                    LogUtils.i(TAG, "总集合" + list.size());
                    // Grouping runs on a background thread; the views are updated in
                    // onPostExecute.
                    new SetWelfarePageTask().execute(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    mPullToRefreshScrollView.onRefreshComplete();
                    loadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors end the pull indicator and show the failure state, from which a
                // tap retries.
                mPullToRefreshScrollView.onRefreshComplete();
                loadStateView.loadDataFail();
            }
        }));
    }

    /**
     * Turns the flat list into one list per banner page off the main thread, then fills the pager.
     */
    private class SetWelfarePageTask extends AsyncTask<List<WelfareBean>, Void, List<List<WelfareBean>>> {
        @SafeVarargs
        @Override
        protected final List<List<WelfareBean>> doInBackground(List<WelfareBean>... params) {

            // Only the first argument is used; the single execute call passes exactly one list.
            List<WelfareBean> finalList = params[0];
            if (finalList == null || finalList.isEmpty()) {
                return null;
            }
            // Utils.subList receives the list and 8; its result gives one inner list per pager
            // page.
            return Utils.subList(finalList, 8);
        }

        @Override
        protected void onPostExecute(List<List<WelfareBean>> list) {
            super.onPostExecute(list);
            // The views may have been unbound while the task ran.
            if (loadStateView == null) {//如果界面没加载，不处理事件
                return;
            }
            mPullToRefreshScrollView.onRefreshComplete();
            // A null or empty result shows the empty state; the WebView is then neither created
            // nor reloaded.
            if (list == null || list.isEmpty()) {
                loadStateView.loadEmptyData();
            } else {
                ViewUtil.gone(loadStateView);
                ViewUtil.visiable(uiContainer);
                //数据设置到ViewPager
                LogUtils.i(TAG, "new GoodWelfareFragmentAdapter");
                // A new adapter replaces any previous one on every successful load.
                adapter = new GoodWelfareFragmentAdapter(getChildFragmentManager(), list);
                viewpager.setAdapter(adapter);
                circleIndicator.setViewPager(viewpager);
                // One event is posted per page, carrying its position and beans; e.g. three pages
                // post positions 0, 1 and 2.
                for (int i = 0; i < list.size(); i++) {
                    HomeRefreshEvent homeEvent = new HomeRefreshEvent("", "type_refresh_good_welfare_top_fragment");
                    homeEvent.setGoodWelfarePosition(i);
                    homeEvent.setWelfareBeanList(list.get(i));
                    EventBus.getDefault().post(homeEvent);
                }
                // The WebView is rebuilt only after the pager is filled, so every successful fetch
                // reloads the page from scratch.
                loadWeb();
            }
        }
    }

    /**
     * Replaces the WebView with a fresh one. The container is emptied and the old view destroyed
     * before a new one is added. The new view bypasses the cache, is routed through the bridge
     * client with mIGotoGoodwelfare, and loads the welfare URL.
     */
    private void loadWeb() {
        LogUtils.e(TAG, "loadWeb");
        rlContainerWebview.removeAllViews();
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = new BridgeWebView(getActivity());
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebViewClient = new GoodWelfareBridgeWebViewClient(mWebView, mIGotoGoodwelfare);
        mWebView.setWebViewClient(mWebViewClient);
        rlContainerWebview.addView(mWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        LogUtils.e(TAG,"rlContainerWebview.getChildCount():"+rlContainerWebview.getChildCount());
        mWebView.loadUrl(HtmlUtils.getWelfareUrl());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment reloads the page content, subject to the pending-reload
        // guard.
        reloadWebView();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Records when the fragment last stopped; the time is saved in onSaveInstanceState and
        // kept in onDestroyView.
        lastOnStopMillis = System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from its container before being destroyed and cleared.
        if (null != rlContainerWebview) {
            rlContainerWebview.removeAllViews();
        }
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        // Unbinding nulls the bound views, which the null checks in onEvent and onPostExecute rely
        // on.
        if (mUnbinder != null) mUnbinder.unbind();
        MyApplication.getInstance().cancelPendingRequests(mServiceListElement);
        // Matches the registration done in onCreateView.
        EventBus.getDefault().unregister(this);
        // Keeps the stop time in mSaveBundle for the next onCreateView of this instance; a zero
        // time leaves any earlier bundle untouched.
        if (lastOnStopMillis > 0L) {
            mSaveBundle = new Bundle();
            mSaveBundle.putLong(KEY_RELOAD_WEB_TIME, lastOnStopMillis);
        }
        // Disposing drops a pending timer so it cannot fire against a destroyed view, and the flag
        // reset lets the next view schedule reloads.
        if (refreshWebviewSubscriber != null) refreshWebviewSubscriber.dispose();
        isRefreshWeb = false;
    }
}
