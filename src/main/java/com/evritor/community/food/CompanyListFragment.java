/*
 * Shows a paged, pull-to-refresh list for one product classification in a business area, either as
 * a linear list of companies or as a staggered list of products, as the classification bean
 * chooses. instance() sets the bean and id. The view lifecycle restores them from the saved state
 * or from the saveBundle kept in onDestroyView, attaches the matching layout manager and adapter,
 * and calls getCompanyList. Pull gestures, a retry tap on the load state view and a
 * HomeRefreshEvent each reset or advance the active page counter and call getCompanyList again.
 * Its Volley callbacks fill the matching list and hand off to loadComplete, which updates the
 * adapter, the pull mode and the load state view.
 */
package com.evritor.community.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.GetProductSpecListAdapter;
import com.evritor.community.adapter.ProductCompanyListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.BusProductClassifyBean;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.data.ProductStaggeredModel;
import com.evritor.community.download.GetProductSpecListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyListFragment extends BaseFragment {
    private static final String TAG = "CompanyListFragment";
    /**
     * One request element reused for every page; getCompanyList overwrites its business id,
     * classification, layout flag, page size and page number before each request.
     */
    private GetProductSpecListElement productSpecListElement;
    private Gson mGson;
    RelativeLayout mUiContainer;
    LoadStateView mLoadStateView;
    /*******商圈id**********/
    private static final String KEY_BUSINESS_ID = "key_business_id";
    private String businessId;//商圈id
    /*******商品分类Bean(必传)**********/
    private static final String KEY_PRODUCT_CLASSIFY_BEAN = "key_product_classify_bean";
    /**
     * When this is null, getCompanyList returns without sending anything and onViewCreated shows
     * the empty company state.
     */
    private BusProductClassifyBean productClassifyBean;
    /*******是否是线性布局**********/
    private static final String KEY_IS_LINEAR_MANAGER = "key_is_linear_manager";
    /**
     * Decides which page counter, list, adapter and layout manager are in use; instance() copies
     * it from the bean and getSaveStade may replace it with a saved value.
     */
    private boolean isLinearManager = true;
    /*****普通线性布局适配器数据源和适配器**********/
    private int linearPageNo = 1;
    private List<FoodCompanyModel> linearModelList;
    private ProductCompanyListAdapter linearAdapter;
    private LinearLayoutManager linearLayoutManager;
    /*********瀑布流布局的数据格式和适配器********/
    private int staggeredPageNo = 1;
    private List<ProductStaggeredModel> staggeredModelList;
    private GetProductSpecListAdapter staggeredAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /*****公共部分********/
    private int pageSize = 10;//数据长度
    /**
     * True when the pending request replaces the list (first load, pull down, event reload), false
     * when it appends a page; both the response handler and loadComplete read it.
     */
    private boolean isRefresh = true;//是否是刷新
    PullToRefreshRecyclerView pullToRefreshRecycleview;//下拉刷新控件
    /**
     * Set after a successful parse; onEvent reloads only while it is still false.
     */
    private boolean loadFirstPageSuccess = false;//第一页数据是否加载成功
    private RecyclerView recyclerView;
    /**
     * Filled in onDestroyView so that when this instance later gets a new view without a
     * savedInstanceState, getSaveStade can still restore the bean, id and layout choice.
     */
    private Bundle saveBundle;
    /**
     * 构造商品列表.
     * @param productClassifyBean 商品分类
     * @param id  商店id或者商区id
     * @param desc 没用到
     */
    public static CompanyListFragment instance(BusProductClassifyBean productClassifyBean, String id, String desc) {
        LogUtils.i(TAG,"businessId:"+id);
        CompanyListFragment fragment = new CompanyListFragment();
        fragment.productClassifyBean = productClassifyBean;
        fragment.businessId = id;
        // The bean must not be null here, since its layout flag is read at once.
        fragment.isLinearManager = productClassifyBean.isLinearManager();
        return fragment;
    }
    /**
     * Shared by every product click in the staggered list: the detail listener overwrites their
     * fields and puts them into the Intent on each click.
     */
    private CompanyProductModel productModel;
    private FoodCompanyModel companyModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productSpecListElement = new GetProductSpecListElement();
        mGson = new Gson();
        linearModelList = new ArrayList<>();
        staggeredModelList = new ArrayList<>();
        productModel = new CompanyProductModel(0);
        companyModel = new FoodCompanyModel();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_company_list, container, false);
        mLoadStateView = (LoadStateView) v.findViewById(R.id.layout_loading_status);
        pullToRefreshRecycleview = (PullToRefreshRecyclerView) v.findViewById(R.id.listview_pull_to_refresh);
        mUiContainer = (RelativeLayout) v.findViewById(R.id.layout_ui_container);
        // Binds the @OnClick on the load state view to onClick(); the other views are looked up by
        // hand above.
        ButterKnife.bind(this,v);
        // Registered per view and unregistered in onDestroyView, so onEvent runs only while
        // recyclerView and mLoadStateView are set.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        // The same instance can get a new view after onDestroyView, so paging starts again from
        // page 1 while the lists keep their earlier items until a refresh clears them.
        linearPageNo = 1;
        staggeredPageNo = 1;
        isRefresh = true;
        loadFirstPageSuccess = false;
        return v;
    }

    private void initView() {
        pullToRefreshRecycleview.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView = pullToRefreshRecycleview.getRefreshableView();
        //设置普通线性布局(内置属性)
        linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置瀑布流布局
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //设置Adapter
        linearAdapter = new ProductCompanyListAdapter(this);
        staggeredAdapter = new GetProductSpecListAdapter(this);


    }
    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // Ignores taps while a request is showing the loading state, so repeated taps do not send
        // duplicate requests; the retry keeps the current page counter and isRefresh.
        if (mLoadStateView.isLoading())
            return;
        getCompanyList();
    }

    private void initEvent() {
        // Whole-row click: the row's default tag holds the company, which opens the shop detail
        // screen together with this classification's id.
        linearAdapter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Drops a click that comes too soon after the previous one, so one tap does not
                // open the screen twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                FoodCompanyModel companyModel = (FoodCompanyModel) view.getTag();//获取被点击的商店
                if (companyModel != null) {
                    Intent intent = new Intent(getActivity(),FoodShopDetailsActivity.class);
                    intent.putExtra("key_food_company_info",companyModel);
                    intent.putExtra("key_food_type", productClassifyBean.getId());
                    startActivityForResult(intent, 0);
                }
            }
        });
        // Click on a product picture inside a company row; the company comes from the tag keyed by
        // R.id.tag_pic_company instead of the default tag.
        linearAdapter.setFoodOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                FoodCompanyModel companyModel = (FoodCompanyModel) view.getTag(R.id.tag_pic_company);
                Intent intent = new Intent(getActivity(),FoodShopDetailsActivity.class);
                intent.putExtra("key_food_company_info",companyModel);
                intent.putExtra("key_food_type", productClassifyBean.getId());
                startActivityForResult(intent, 0);
            }
        });
        // Product click in the staggered list: copies the product id and the company fields the
        // product carries into productModel and companyModel, then opens the food detail screen.
        staggeredAdapter.setDetailListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                ProductStaggeredModel staggeredModel = (ProductStaggeredModel) view.getTag();//获取被点击的商品
                if (staggeredModel != null) {
                    productModel.setId(staggeredModel.getId());
                    companyModel.setCompanyId(staggeredModel.getCompanyId());
                    companyModel.setDeliveryList(staggeredModel.getDeliveryList());
                    companyModel.setCompanyName(staggeredModel.getEnterpriseName());
                    companyModel.setEnterImgPath(staggeredModel.getEnterImgPath());
                    companyModel.setIsInvoice(staggeredModel.getIsInvoice());
                    Intent intent = new Intent(getActivity(),FoodDetailsActivity.class);
                    intent.putExtra("key_food_detail",productModel);
                    intent.putExtra("key_food_company_info",companyModel);
                    startActivity(intent);
                }
            }
        });
        //设置pullRefresh的监听
        pullToRefreshRecycleview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull down reloads the active layout from page 1 and replaces its list.
                isRefresh = true;
                if (isLinearManager) {
                    linearPageNo = 1;
                } else {
                    staggeredPageNo = 1;
                }
                getCompanyList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull up asks for the next page of the active layout and appends it; loadComplete
                // steps the counter back if it fails.
                isRefresh = false;
                if (isLinearManager) {
                    linearPageNo++;
                } else {
                    staggeredPageNo++;
                }
                getCompanyList();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        LogUtils.i(TAG,"id:"+productClassifyBean.getId());
        // Reloads only when the event's isRefreshFoodListNetworConnectEvent flag is set, the view
        // exists (mLoadStateView non-null) and no page has loaded yet; the layout manager and
        // adapter are reattached before page 1 is requested.
        if (event.isRefreshFoodListNetworConnectEvent() && mLoadStateView != null && !loadFirstPageSuccess) {
            isRefresh = true;
            if (isLinearManager) {
                linearPageNo = 1;
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(linearAdapter);
            } else {
                staggeredPageNo = 1;
                recyclerView.setLayoutManager(staggeredGridLayoutManager);
                recyclerView.setAdapter(staggeredAdapter);
            }
            getCompanyList();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the three values getSaveStade reads back; an absent bean or empty business id is
        // skipped, and getSaveStade then reads it as null.
        if (productClassifyBean != null)
            outState.putSerializable(KEY_PRODUCT_CLASSIFY_BEAN, productClassifyBean);
        if (!TextUtils.isEmpty(businessId))
            outState.putString(KEY_BUSINESS_ID, businessId);
        outState.putBoolean(KEY_IS_LINEAR_MANAGER,isLinearManager);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // State is restored first so the layout attached below matches the saved choice;
        // recyclerView and both adapters already exist because onCreateView has run.
        getSaveStade(savedInstanceState);
        isRefresh = true;
        if (isLinearManager) {
            linearPageNo = 1;
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(linearAdapter);
        } else {
            staggeredPageNo = 1;
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setAdapter(staggeredAdapter);
        }
        if (productClassifyBean != null) {
            getCompanyList();
        } else {
            mLoadStateView.loadEmptyFoodCompany();
        }
    }

    private void getSaveStade(Bundle savedInstanceState) {
        // Restore order: the system savedInstanceState first, then the saveBundle from an earlier
        // onDestroyView, otherwise the flag is read again from the bean set by instance(). A
        // missing layout flag defaults to true, the linear list.
        if (savedInstanceState != null) {
            productClassifyBean = (BusProductClassifyBean) savedInstanceState.getSerializable(KEY_PRODUCT_CLASSIFY_BEAN);
            businessId = savedInstanceState.getString(KEY_BUSINESS_ID);
            isLinearManager = savedInstanceState.getBoolean(KEY_IS_LINEAR_MANAGER,true);
            LogUtils.i(TAG,"缓存布局(savedInstanceState),isLinearManager:"+isLinearManager);
        } else if (saveBundle != null) {
            productClassifyBean = (BusProductClassifyBean) saveBundle.getSerializable(KEY_PRODUCT_CLASSIFY_BEAN);
            businessId = saveBundle.getString(KEY_BUSINESS_ID);
            isLinearManager = saveBundle.getBoolean(KEY_IS_LINEAR_MANAGER,true);
            LogUtils.i(TAG,"缓存布局(saveBundle),isLinearManager:"+isLinearManager);
        } else {
            // This branch needs productClassifyBean set, as instance() does.
            isLinearManager = productClassifyBean.isLinearManager();
            LogUtils.i(TAG,"默认布局,isLinearManager:"+isLinearManager);
        }
    }

    /**
     * 网络请求商品列表
     */
   private void getCompanyList(){
        if (productClassifyBean == null) {
            return;
        }
       // Puts the load state view into loading, which makes onClick ignore retry taps until
       // loadComplete shows the list or the failure state.
       mLoadStateView.loading();
       productSpecListElement.setBusinessID(businessId);
       productSpecListElement.setClassify(productClassifyBean.getId());
       productSpecListElement.setIsLinearLayout(isLinearManager);
       productSpecListElement.setPageSize(pageSize);
       // Only the active layout's page number is sent; the other counter is left unchanged.
       if (isLinearManager) {
           productSpecListElement.setPageNo(linearPageNo);
       } else {
           productSpecListElement.setPageNo(staggeredPageNo);
       }

       // The classification id passed here is the same value onDestroyView hands to
       // cancelPendingRequests.
       ListStringRequest listStringRequest = new ListStringRequest(productSpecListElement, productClassifyBean.getId(),new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // The body is parsed by the layout flag as it stands when the response
                    // arrives.
                    if (isLinearManager) {
                        List<FoodCompanyModel> list = mGson.fromJson(s, new TypeToken<List<FoodCompanyModel>>(){}.getType());
                        // A refresh replaces the items and a page load appends them. Example: with
                        // pageSize 10 and 10 items shown, a pull up that returns 4 leaves 14
                        // before loadComplete adds its end item.
                        if (isRefresh && !linearModelList.isEmpty()) {
                            linearModelList.clear();
                        }
                        linearModelList.addAll(list);
                        loadComplete(true,list.size());
                        loadFirstPageSuccess = true;

                    } else {

                        List<ProductStaggeredModel> list = mGson.fromJson(s, new TypeToken<List<ProductStaggeredModel>>(){}.getType());
                        if (isRefresh && !staggeredModelList.isEmpty()) {
                            staggeredModelList.clear();
                        }
                        staggeredModelList.addAll(list);
                        loadComplete(true,list.size());
                        loadFirstPageSuccess = true;


                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    loadComplete(false,0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //刷新且加载状态可见时不吐丝提示,否则吐丝提示.
                if (isRefresh && mLoadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
                } else {
                    VolleyErrorHelper.handleError(volleyError, getActivity());
                }
                // Both error paths end the request the same way, undoing a page increment when not
                // refreshing.
                loadComplete(false,0);

            }
        });
        // The request goes on the application-wide queue, where onDestroyView can cancel it by the
        // classification id.
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    private void loadComplete(boolean isSuccess,int size) {
        // Stops the pull indicator whatever the outcome.
        pullToRefreshRecycleview.onRefreshComplete();
        if (isLinearManager) {
            if (isSuccess) {
                // An empty list after a successful load shows the empty company state and hides
                // the list container.
                if (linearModelList == null || linearModelList.isEmpty()) {
                    mLoadStateView.loadEmptyFoodCompany();
                    ViewUtil.visiable(mLoadStateView);
                    ViewUtil.gone(mUiContainer);
                } else {
                    // Fewer items than pageSize marks the last page: pulling up is switched off
                    // and a FoodCompanyModel(1) item is appended after the data. Example: pageSize
                    // 10 and size 7 give PULL_FROM_START; size 10 keeps BOTH so a pull up can
                    // fetch the next page.
                    if (size < pageSize) {
                        pullToRefreshRecycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        linearModelList.add(new FoodCompanyModel(1));
                    } else {
                        pullToRefreshRecycleview.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    linearAdapter.setList(linearModelList);
                    ViewUtil.visiable(mUiContainer);
                    ViewUtil.gone(mLoadStateView);
                }
            } else {
                // The list already shown stays in place; only the load state view reports the
                // failure.
                mLoadStateView.loadDataFail();
                // A failed refresh allows only pulling down; a failed page load lowers
                // linearPageNo by one, so if page 3 fails the next pull up asks for page 3 again.
                if (isRefresh) {
                    pullToRefreshRecycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    linearPageNo --;
                    pullToRefreshRecycleview.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

        } else {
            // Same steps as the linear branch, using the staggered list, adapter, page counter and
            // the loadEmptyFoodCompanyDetails empty state.
            if (isSuccess) {
                if (staggeredModelList == null || staggeredModelList.isEmpty()) {
                    mLoadStateView.loadEmptyFoodCompanyDetails();
                    ViewUtil.visiable(mLoadStateView);
                    ViewUtil.gone(mUiContainer);
                } else {
                    if (size < pageSize) {
                        pullToRefreshRecycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        staggeredModelList.add(new ProductStaggeredModel(1));
                    } else {
                        pullToRefreshRecycleview.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    staggeredAdapter.setList(staggeredModelList);
                    ViewUtil.visiable(mUiContainer);
                    ViewUtil.gone(mLoadStateView);

                }
            } else {
                mLoadStateView.loadDataFail();
                if (isRefresh) {
                    pullToRefreshRecycleview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    staggeredPageNo --;
                    pullToRefreshRecycleview.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        // Cancels pending requests filed under the classification id that getCompanyList gave to
        // ListStringRequest.
        if (productClassifyBean != null && productClassifyBean.getId() != null)
            MyApplication.getInstance().cancelPendingRequests(productClassifyBean.getId());
        // Kept on the instance because a later onCreateView and onViewCreated may run with no
        // savedInstanceState; getSaveStade then reads this bundle.
        if (productClassifyBean != null) {
            saveBundle = new Bundle();
            saveBundle.putSerializable(KEY_PRODUCT_CLASSIFY_BEAN, productClassifyBean);
            saveBundle.putString(KEY_BUSINESS_ID, businessId);
            saveBundle.putBoolean(KEY_IS_LINEAR_MANAGER,isLinearManager);
        }
    }


    public final static String KEY_VIEW_TYPE = "key_view_type";



    public final static String KEY_ARGES_DATA = "key_args_data_company_list";
    public final static String  KEY_PARENT_BUSINESS_ID = "key_parent_business_id";

}
