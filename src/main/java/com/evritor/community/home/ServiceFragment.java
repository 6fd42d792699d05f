/*
 * Shows the service screen for one function module. It is a pull-to-refresh list whose rows are
 * built from the module's sub-modules, with a banner of service ads fetched over Volley.
 * onActivityCreated binds the views, wires the click listeners, creates the request elements and
 * calls loadData. Each request callback hands the ad data to the adapter and then calls
 * loadCompleted, which flattens mModuleInfo into typed rows through getList. A click on a service
 * either jumps at once or posts a HomeRefreshEvent, and the identity check in checkStatus runs
 * only when a reply tagged with TAG comes back. mModuleInfo drives the title, TAG, the request
 * type and the rows, so setFunctionModule must be called before onActivityCreated to take effect.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.adapter.ServiceRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.EmployeeServiceADInfo;
import com.evritor.community.data.EnterpriceServiceADInfo;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.data.ProductStaggeredModel;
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
import com.evritor.community.food.FoodDetailsActivity;
import com.evritor.community.food.GroupOnProductWebActivity;
import com.evritor.community.goodwelfare.ShakeAndLotteryWebActivity;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.utils.CacheUtils;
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
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceFragment extends BaseFragment implements PromptDialog.OnPromptClickListener {
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout uiContainer;

    private EmployeeServiceADElement mEmployeeServiceADElement;
    private ServiceADElement mServiceADElement;
    private EnterpriceServiceADElement mEnterpriceServiceADElement;
    private ServiceRecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private NoticeUIT003Dialog noticeUIT003Dialog;
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;
    private String mTitle;
    /**
     * Serves as the log tag and also as the id compared in HomeRefreshEvent replies.
     * setFunctionModule gives enterprise-service instances a different value, so a reply meant for
     * one instance is not taken by another.
     */
    private String TAG = "ServiceFragment";
    private PromptDialog mPromptDialog;
    /**
     * The service from the last click that needs a status check. jumpService stores it, and the
     * checkStatus callbacks read it once the latest-status reply arrives.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mClickInfo;
    /**
     * Set by getLatestState and cleared by onEvent. A reply is therefore acted on at most once,
     * and only after this instance asked for one.
     */
    private boolean mWaitingLatestStatus;
    private Unbinder mUnbinder;

    /**
     * The title given here is replaced by setFunctionModule when the module has a non-empty name.
     */
    public static ServiceFragment newInstance(String title) {
        ServiceFragment f = new ServiceFragment();
        f.setTitle(title);
        return f;
    }

    /**
     * Stores the module that every later step reads. A null or unnamed module keeps the title that
     * was already set.
     */
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo info) {
        mModuleInfo = info;

        if (mModuleInfo != null && !TextUtils.isEmpty(mModuleInfo.getName()))
            mTitle = mModuleInfo.getName();

        if (JumpUtils.isEnterpriceService(info))
            TAG = "ServiceFragment1";
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "onCreate...");
        // Both dialogs are created up front because checkStatus passes them to
        // CacheUtils.checkIdentityStatus. The prompt's buttons report back through onPromptClick.
        mPromptDialog = new PromptDialog(getActivity());
        mPromptDialog.setOnPromptClickListener(this);
        mPromptDialog.setCanceledOnTouchOutside(true);
        noticeUIT003Dialog = new NoticeUIT003Dialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Registration follows the view lifecycle and is undone in onDestroyView, so onEvent runs
        // only while the bound views exist.
        EventBus.getDefault().register(this);
        LogUtils.e(TAG, "onCreateView...");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e(TAG, "onActivityCreated...");
        // The order matters: initview creates mAdapter, which initEvent attaches listeners to, and
        // initData creates the request elements that loadData sends.
        initview();
        initEvent();
        initData();
        loadData();
    }

    private void initview() {
        tvTitle.setText(mTitle);
        // Only pull-down refresh is enabled, which is why onPullUpToRefresh is left empty.
        pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRecyclerView = pullToRefreshView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ServiceRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mEmployeeServiceADElement = new EmployeeServiceADElement();
        mEnterpriceServiceADElement = new EnterpriceServiceADElement();
        mServiceADElement = new ServiceADElement();
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // A tap on the status view while a load is running is ignored, so a retry cannot queue a
        // second request.
        if (loadStateView.isLoading())
            return;

        loadData();
    }

    private void initEvent() {
        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each adapter listener starts with this debounce, so a double tap opens one
                // screen and not two.
                if (Utils.isFastDoubleClick())
                    return;

                // The adapter puts the row's module info in the view tag. A view without a tag
                // does nothing.
                RetFunctionModuleNavigate.FunctionModuleInfo info = (RetFunctionModuleNavigate.FunctionModuleInfo) v.getTag();
                if (info != null) {
                    info.print();
                    jumpService(info);
                    LogUtils.i("ServiceFragment", info.getCode());
                }
            }
        });

        mAdapter.setServiceADListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick())
                    return;

                // The banner view carries two separate tags. Either or both may be set, and each
                // is handled on its own, so when both are present the ad jump runs before the
                // service jump.
                ServiceADInfo.ServiceNewsInfo newsInfo = (ServiceADInfo.ServiceNewsInfo) v.getTag(R.id.tag_first);
                RetFunctionModuleNavigate.FunctionModuleInfo serviceInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) v.getTag(R.id.tag_second);
                if (newsInfo != null) {
                    newsInfo.print();
                    jumpAD(newsInfo);
                }

                if (serviceInfo != null) {
                    jumpService(serviceInfo);
                    serviceInfo.print();
                }

            }
        });

        mAdapter.setEmployeeADListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick())
                    return;

                EmployeeServiceADInfo info = (EmployeeServiceADInfo) v.getTag();
                if (info != null) {
                    info.print();
                    // The ad's company info is turned into a food-detail screen by jumpProduct. A
                    // null value there opens nothing.
                    jumpProduct(info.getCompanyInfo());
                }
            }
        });

        mAdapter.setEnterpriceADListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick())
                    return;

                EnterpriceServiceADInfo info = (EnterpriceServiceADInfo) v.getTag();
                if (info != null) {
                    info.print();
                    jumpNews(info.getDetailUrl());
                }
            }
        });

        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
    }


    /**
     * Employee-service and enterprise-service modules both fetch the ad banner through
     * getServiceAD. Any other module skips the network and goes straight to loadCompleted, which
     * renders only the module rows.
     */
    private void loadData() {
        ViewUtil.visiable(loadStateView);

        if (JumpUtils.isEmployeeService(mModuleInfo)) {
            getServiceAD();
        } else if (JumpUtils.isEnterpriceService(mModuleInfo)) {
            getServiceAD();
        } else {
            loadCompleted();
        }
    }

    private void getServiceAD() {
        loadStateView.loading();

        // The request is keyed by the cached project id. The second value is "1" for an
        // employee-service module and "2" otherwise, which in practice means enterprise service,
        // since loadData only calls this method for those two kinds.
        mServiceADElement.setParams(CacheUtils.getProjectId(), JumpUtils.isEmployeeService(mModuleInfo) ? "1" : "2");
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mServiceADElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The parser may return null. The adapter is given that value unchanged,
                        // the same as on the error path.
                        ServiceADInfo info = mServiceADElement.parseResponseData(response);
                        if (info != null)
                            info.print();

                        mAdapter.setServiceADInfo(info);
                        loadCompleted();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                        // On failure the banner data is cleared but loadCompleted still runs, so
                        // the module rows are shown even when the ad fetch fails.
                        mAdapter.setServiceADInfo(null);
                        loadCompleted();
                    }
                }));
    }

    /**
     * Follows the same pattern as getServiceAD. It shows the loading state, sends the request for
     * the project, passes the parsed list (or null on error) to the adapter, and always finishes
     * with loadCompleted.
     */
    private void getEmployeeServiceAD() {
        loadStateView.loading();

        mEmployeeServiceADElement.setParams(CacheUtils.getProjectId());
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mEmployeeServiceADElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                List<EmployeeServiceADInfo> list = mEmployeeServiceADElement.parseResponseData(response);
                                mAdapter.setEmployeeList(list);
                                loadCompleted();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                        mAdapter.setEmployeeList(null);
                        loadCompleted();
                    }
                }));
    }

    /**
     * Same flow as getEmployeeServiceAD, but it fills the adapter's enterprise list, whose items
     * open news pages through jumpNews.
     */
    private void getEnterpriceServiceAD() {
        loadStateView.loading();

        mEnterpriceServiceADElement.setParams(CacheUtils.getProjectId());
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mEnterpriceServiceADElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                List<EnterpriceServiceADInfo> list = mEnterpriceServiceADElement.parseResponseData(response);
                                mAdapter.setEnterpriceList(list);
                                loadCompleted();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                        mAdapter.setEnterpriceList(null);
                        loadCompleted();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Acts only on latest-status events carrying this instance's TAG, and only when this
        // instance itself asked through getLatestState, after jumpService has stored mClickInfo.
        if (mWaitingLatestStatus && event.isRefreshLatestStatus() && event.getEventData().equals(TAG)) {
            mWaitingLatestStatus = false;
            // The status check runs against mClickInfo, which was stored by the jumpService call
            // that started the request.
            checkStatus(0);
        }
    }

    /**
     * CacheUtils.checkIdentityStatus decides which callback runs. A passed identity jumps to
     * mClickInfo. While the identity is under audit, the jump happens only for modules that ignore
     * the audit; otherwise the user gets a "资料审核中" toast.
     */
    private void checkStatus(final int service) {
        CacheUtils.checkIdentityStatus(getActivity(), mPromptDialog, noticeUIT003Dialog,
                new IPassListener() {
                    @Override
                    public void onIdentityPass() {
                        JumpUtils.jumpto(ServiceFragment.this, mClickInfo);
                    }

                    @Override
                    public void onIdentyAuditting() {
                        // 忽略资料审核
                        if (JumpUtils.isIgnoreAuditting(mClickInfo)) {
                            JumpUtils.jumpto(ServiceFragment.this, mClickInfo);
                        } else {
                            ToastUtil.shwoBottomToast(getActivity(), "资料审核中");
                        }
                    }
                });
    }

    /**
     * Flattens mModuleInfo into adapter rows, with the data type choosing the row kind. For
     * example, an employee module whose sub-modules are A (four children) and B (none) gives six
     * rows. These are: the module as a type-3 header, A as type 5, a type-0 row holding the first
     * three children, a type-0 row holding the fourth child, B as type 5, and a trailing empty
     * type 5. Data types are set on the shared module objects themselves. A null mModuleInfo gives
     * an empty list.
     */
    private List<RetFunctionModuleNavigate.FunctionModuleInfo> getList() {
        List<RetFunctionModuleNavigate.FunctionModuleInfo> list = new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>();
        if (JumpUtils.isEmployeeService(mModuleInfo)) {
            mModuleInfo.setDataType(3);
            list.add(mModuleInfo);
        } else if (JumpUtils.isEnterpriceService(mModuleInfo)) {
            mModuleInfo.setDataType(4);
            list.add(mModuleInfo);
        }

        if (mModuleInfo != null) {
            List<RetFunctionModuleNavigate.FunctionModuleInfo> moduleList = mModuleInfo.getModules();
            if (moduleList != null) {
                for (int i = 0; i < moduleList.size(); ++i) {
                    RetFunctionModuleNavigate.FunctionModuleInfo m = moduleList.get(i);
                    if (m != null) {
                        m.setDataType(5);
                        list.add(m);

                        // Group sub-modules into rows of three
                        List<RetFunctionModuleNavigate.FunctionModuleInfo> l = m.getModules();
                        if (l != null && l.size() > 0) {
                            RetFunctionModuleNavigate.FunctionModuleInfo p = null;
                            for (int j = 0; j < l.size(); ++j) {
                                if (j % 3 == 0) {
                                    p = new RetFunctionModuleNavigate.FunctionModuleInfo();
                                    p.setDataType(0);
                                    p.setModules(new ArrayList<RetFunctionModuleNavigate.FunctionModuleInfo>());
                                    list.add(p);
                                }
                                p.getModules().add(l.get(j));
                            }
                        }
                    }
                }

                // After all sub-modules, one extra type-5 entry with an empty name is appended,
                // but only when the module has a sub-module list.
                RetFunctionModuleNavigate.FunctionModuleInfo p = new RetFunctionModuleNavigate.FunctionModuleInfo();
                p.setDataType(5);
                p.setName("");
                list.add(p);
            }
        }

        return list;
    }

    /**
     * Runs at the end of every load path, whether it succeeded, failed or skipped the network.
     */
    private void loadCompleted() {
        LogUtils.e(TAG, "loadCompleted...");
        // The banner auto-cycles only while the fragment is visible to the user.
        mAdapter.setAutoCycle(getUserVisibleHint());

        // Stops the pull indicator even when the load was started by a retry tap and not by a
        // pull.
        pullToRefreshView.onRefreshComplete();
        List<RetFunctionModuleNavigate.FunctionModuleInfo> list = getList();
        if (list != null && !list.isEmpty()) {
            ViewUtil.gone(loadStateView);
            ViewUtil.visiable(uiContainer);

            mAdapter.setList(list);
        } else {
            ViewUtil.visiable(loadStateView);
            ViewUtil.gone(uiContainer);

            // An empty row list hides the content and shows the "暂无服务信息" empty state. Tapping it
            // reloads through onClick.
            loadStateView.loadEmpty("暂无服务信息");
        }
    }

    /**
     * Services that JumpUtils.isIgnore accepts open straight away. All others are stored and wait
     * for the latest-status reply handled by onEvent and checkStatus.
     */
    private void jumpService(final RetFunctionModuleNavigate.FunctionModuleInfo service) {
        if (JumpUtils.isIgnore(service)) {
            JumpUtils.jumpto(ServiceFragment.this, service);
        } else {
            mClickInfo = service;
            getLatestState(0);
        }
    }

    /**
     * Builds the two extras FoodDetailsActivity reads: a product model holding only the id, and a
     * company model holding the company id, delivery list, name and image path.
     */
    private void jumpProduct(ProductStaggeredModel model) {
        if (model != null) {
            CompanyProductModel cpm = new CompanyProductModel(0);
            FoodCompanyModel commpany = new FoodCompanyModel();
            cpm.setId(model.getId());

            commpany.setCompanyId(model.getCompanyId());
            commpany.setDeliveryList(model.getDeliveryList());
            commpany.setCompanyName(model.getEnterpriseName());
            commpany.setEnterImgPath(model.getEnterImgPath());

            Intent intent = new Intent(getActivity(), FoodDetailsActivity.class);
            intent.putExtra("key_food_detail", cpm);
            intent.putExtra("key_food_company_info", commpany);
            startActivity(intent);
        }
    }

    /**
     * Opens the home detail page through ARouter with the action bar hidden. The URL first goes
     * through HtmlUtils.getHomeDetailUrl. An empty or null URL opens nothing.
     */
    private void jumpNews(String url) {
        if (!TextUtils.isEmpty(url))
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                    .withBoolean("key_html_show_action_bar", false)
                    .withString("key_home_detail_url", HtmlUtils.getHomeDetailUrl(url))
                    .navigation();
    }

    /**
     * The flag is set before posting, so a reply that EventBus delivers during the post is still
     * accepted. The event carries TAG, which onEvent later matches against the reply.
     */
    public void getLatestState(final int service) {
        mWaitingLatestStatus = true;
        EventBus.getDefault().post(new HomeRefreshEvent(TAG, "type_get_latest_status"));
    }

    @Override
    public void onPromptClick(boolean ok) {
        if (ok) {
            if (Utils.isFastDoubleClick())
                return;

            // Enterprise accounts get an error toast instead of the identity screen.
            if (CacheUtils.isEnterpriseAccount()) {
                ToastUtil.shwoBottomToast(getActivity(), R.string.error_enterprise_account);
                return;
            }

            // Opens the identity screen when the user confirms the prompt. A cancel does nothing.
            IndividuationUtil.getIdentityIntent(getActivity()).navigation(getActivity(), 0);
        }

    }


    /**
     * 跳转到对应广告
     */
    private void jumpAD(ServiceADInfo.ServiceNewsInfo info) {
        // Only the first matching ad type is acted on. Shake and lottery ads open the same screen,
        // and an ad of any other type opens nothing.
        if (info != null) {
            if (info.isNews())
                jumpNews(info.getNewsUrl());
            else if (info.isCrazyBuy())
                jumpCrazyBuy(info.getNewsUrl());
            else if (info.isGroupon())
                jumpGroupon(info.getNewsUrl());
            else if (info.isShake())
                jumpShakeAndLottery(info.getNewsUrl());
            else if (info.isLottery())
                jumpShakeAndLottery(info.getNewsUrl());
        }
    }

    private void jumpCrazyBuy(String url) {
        // A null or empty ad URL opens nothing. The same check guards jumpGroupon and
        // jumpShakeAndLottery.
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(getActivity(), CrazyBuyProductListWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            startActivity(intent);
        }
    }

    private void jumpGroupon(String url) {
        if (url != null && !url.equals("")) {
            Intent groupOn = new Intent(getActivity(), GroupOnProductWebActivity.class);
            groupOn.putExtra("key_home_detail_url", url);
            startActivity(groupOn);
        }
    }

    private void jumpShakeAndLottery(String url) {
        if (url != null && !url.equals("")) {
            Intent intent = new Intent(getActivity(), ShakeAndLotteryWebActivity.class);
            intent.putExtra("key_home_detail_url", url);
            startActivity(intent);
        }
    }


    @Override
    public void initView() {
        LogUtils.e(TAG, "initView...");
    }

    @Override
    public void showView(int index) {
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
        if (mAdapter != null)
            if (isVisibleToUser)
                mAdapter.onResume();
            else
                mAdapter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume..." + getUserVisibleHint());

        // In a pager, a page that is resumed but hidden stays paused, so only the visible instance
        // cycles its banner.
        if (getUserVisibleHint())
            mAdapter.onResume();
        else
            mAdapter.onPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e(TAG, "onPause...");
        mAdapter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e(TAG, "onDestroyView...");
        if (mUnbinder != null)
            mUnbinder.unbind();

        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(mEmployeeServiceADElement);
        MyApplication.getInstance().cancelPendingRequests(mEnterpriceServiceADElement);
        MyApplication.getInstance().cancelPendingRequests(mServiceADElement);
        mAdapter.onDestroy();
    }


}
