/*
 * Shows a merchant list as swipeable tabs, one OptimizationFragment per merchant, with a
 * shopping-cart badge in the title bar. onCreate binds the views, registers with EventBus, reads
 * the title and business code from the launching intent, then asks the server for the cart count
 * and loads the merchants. getBusByProjectId either uses a merchant list built locally from the
 * intent or fetches one by business code; both paths store the list in FoodCache and pass it to
 * InitializeSmartTabTask, which builds the pager adapter and attaches it to the tab strip. The
 * cart count travels as a HomeRefreshEvent that onEvent turns into the badge, and it is also
 * cached for onResume.
 */
package com.evritor.community.supero.food;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.BusProductClassifyBean;
import com.evritor.community.data.FoodBusinessModel;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.WelfareBean;
import com.evritor.community.download.GetBusByProjectElement;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.FoodCache;
import com.evritor.community.food.ShoppingTrolleyActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptimizationActivity extends BaseSwipBackAppCompatActivity {

    private final String TAG = "OptimizationActivity";
    public String title;
    private String busCode;
    @BindView(R.id.tab_layout)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.img_right)
    ImageView imgShoppingTrolley;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Set only in initData when the intent has no business code; a list fetched from the server is
     * kept in a local variable, so this field stays null on the server path.
     */
    private List<FoodBusinessModel> foodBusinessModelList;
    private GetBusByProjectElement busByProjectElement;
    private GetShoppingCartNumElement shoppingCartNumElement;
    private Gson mGson;

    @BindView(R.id.tv_title)
    TextView tvtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_food);
        ButterKnife.bind(this);
        // Registering before getShoppingCartNum runs means the cart event that the response posts
        // reaches onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // initData must come first, because initView shows the title that initData reads from the
        // intent.
        initData();
        initView();
        getShoppingCartNum();
        getBusByProjectId();
    }

    private void initData() {
        shoppingCartNumElement = new GetShoppingCartNumElement();
        busByProjectElement = new GetBusByProjectElement();
        mGson = new Gson();
        Intent intent = getIntent();
        // The WelfareBean extra wins when both extras are present. With neither extra, title and
        // busCode stay null and the server request carries a null business code.
        if (intent.hasExtra("key_model_parameters_detail")) {
            WelfareBean welfareBean = intent.getParcelableExtra("key_model_parameters_detail");
            title = welfareBean.getName();
            busCode = welfareBean.getBusCode();
        } else if (intent.hasExtra("key_service_jump_info")) {
            RetFunctionModuleNavigate.FunctionModuleInfo bean = (RetFunctionModuleNavigate.FunctionModuleInfo)
                    intent.getSerializableExtra("key_service_jump_info");
            if (bean != null) {
                title = bean.getName();
                busCode = bean.getBusCode();
                // 没有业务编码时，用跳转参数构造单个商家
                if (busCode == null || busCode.equals("")) {
                    foodBusinessModelList = new ArrayList<>();
                    FoodBusinessModel foodBusinessModel = new FoodBusinessModel();
                    foodBusinessModel.setId(bean.getBusinessID());
                    foodBusinessModel.setBusName(bean.getBusName());
                    List<BusProductClassifyBean> busProductClassifyBeanList = new ArrayList<>();
                    BusProductClassifyBean busProductClassifyBean = new BusProductClassifyBean();
                    busProductClassifyBean.setId(bean.getClassify());
                    busProductClassifyBean.setClassifyName(bean.getName());
                    busProductClassifyBean.setViewType(bean.getViewType());
                    busProductClassifyBeanList.add(busProductClassifyBean);
                    foodBusinessModel.setBusProductClassifyBean(busProductClassifyBeanList);
                    foodBusinessModelList.add(foodBusinessModel);
                }
            }
        }
    }

    private void initView() {
        // Keeps two pages on each side of the current one alive while swiping.
        viewpager.setOffscreenPageLimit(2);
        tvtitle.setText(title);
        ViewUtil.visiable(imgShoppingTrolley);
        ViewUtil.visiable(imgBack);
    }

    public void loadEmptyData() {
        mLoadStateView.loadEmptyData();
    }

    public void loadDataFail() {
        mLoadStateView.loadDataFail();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.img_right)
    public void gotoShoppingTrolley() {//跳转到购物车页面
        // Quick repeated taps are dropped so the cart screen is not opened twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(OptimizationActivity.this, ShoppingTrolleyActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps on the state view while it shows loading are ignored, so only the empty or failure
        // states can trigger a reload.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getBusByProjectId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // An empty event payload hides the badge; because getShoppingCartNum maps a count of "0"
        // to "", a zero cart also hides it.
        if (event.isTrolleyRefresh()) {
            if (tvShoppingTrolleyNum != null) {
                if (TextUtils.isEmpty(event.getEventData())) {
                    ViewUtil.gone(tvShoppingTrolleyNum);
                } else {
                    ViewUtil.visiable(tvShoppingTrolleyNum);
                }
                tvShoppingTrolleyNum.setText(event.getEventData());
            }
        } else if (event.isLoginSuccessByNetwokrReconnect()) {
            if (mLoadStateView != null) {
                // Once tabs are built, the event is re-posted with the network-connected type so
                // other subscribers can refresh; before that, this screen just retries loading.
                if (getBusinessSuccess) {
                    EventBus.getDefault().post(new HomeRefreshEvent("", "type_refresh_food_list_network_connected"));
                } else {
                    getBusByProjectId();
                }
            }
        }
    }

    @BindView(R.id.tv_shopping_trolley_num)
    TextView tvShoppingTrolleyNum;

    private void getShoppingCartNum() {
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());
        ListStringRequest listStringRequest = new ListStringRequest(shoppingCartNumElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A count of "0" becomes "", so both the posted event and the cache treat
                        // zero as no badge.
                        if (response.equals("0")) {
                            response = "";
                        }
                        EventBus.getDefault().post(new HomeRefreshEvent(response, "type_food_trolley_refresh"));
                        // Cached so onResume can restore the badge after returning from another
                        // screen.
                        CacheUtils.setTrolleyNumber(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, OptimizationActivity.this);
            }
        });

        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }


    /**
     * Set to true only in onPostExecute after the adapter is attached; onEvent reads it to choose
     * between re-posting and reloading.
     */
    private boolean getBusinessSuccess = false;

    public void getBusByProjectId() {
        // A locally built list skips the loading state and the request and goes straight to tab
        // setup.
        if (foodBusinessModelList != null && !foodBusinessModelList.isEmpty()) {
            FoodCache.setFoodBusinessModelList(foodBusinessModelList);
            new InitializeSmartTabTask().execute(foodBusinessModelList);
        } else {
            mLoadStateView.loading();
            busByProjectElement.setBusCode(busCode);
            ListStringRequest listStringRequest = new ListStringRequest(busByProjectElement,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // This local list shadows the field, so a server result is not
                                // kept there and each reload requests it again.
                                List<FoodBusinessModel> foodBusinessModelList = mGson.fromJson
                                        (response, new TypeToken<List<FoodBusinessModel>>() {
                                        }.getType());
                                if (foodBusinessModelList == null || foodBusinessModelList.isEmpty()) {
                                    mLoadStateView.loadEmptyData();
                                } else {
                                    FoodCache.setFoodBusinessModelList(foodBusinessModelList);
                                    new InitializeSmartTabTask().execute(foodBusinessModelList);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mLoadStateView.loadDataFail();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError, OptimizationActivity.this);
                    mLoadStateView.loadDataFail();
                }
            });

            MyApplication.getInstance().addToRequestQueue(listStringRequest);
        }
    }

    /**
     * Pager adapter whose pages list and merchant list line up by index: titles and widths come
     * from pages, while getItem builds each fragment from the merchant at the same position.
     * holder maps each position to its live fragment, filled in instantiateItem and cleared in
     * destroyItem.
     */
    private class FoodHomeItemAdapter extends FragmentStatePagerAdapter {

        private final FragmentPagerItems pages;
        private final SparseArrayCompat<WeakReference<Fragment>> holder;
        List<FoodBusinessModel> foodBusinessModelList;

        public FoodHomeItemAdapter(FragmentManager fm, FragmentPagerItems pages, List<FoodBusinessModel> foodBusinessModelList) {
            super(fm);
            this.pages = pages;
            this.holder = new SparseArrayCompat<>(pages.size());
            this.foodBusinessModelList = foodBusinessModelList;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Needs at least as many merchants as pages; doInBackground adds one page per
            // merchant, so the two sizes match.
            return OptimizationFragment.instance(foodBusinessModelList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                Fragment fragment = (Fragment) item;
                holder.put(position, new WeakReference<>(fragment));
            }

            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The weak reference is dropped before the superclass removes the fragment, so holder
            // never keeps an entry for a destroyed position.
            holder.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            FragmentPagerItem item = getPagerItem(position);
            return item.getTitle();
        }

        @Override
        public float getPageWidth(int position) {
            FragmentPagerItem item = getPagerItem(position);
            return item.getWidth();
        }

        protected FragmentPagerItem getPagerItem(int position) {
            return pages.get(position);
        }
    }

    /**
     * Builds the page list and adapter on AsyncTask's worker thread, then attaches them to the
     * pager in onPostExecute on the main thread.
     */
    public class InitializeSmartTabTask extends AsyncTask<List<FoodBusinessModel>, Void, FoodHomeItemAdapter> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected FoodHomeItemAdapter doInBackground(List<FoodBusinessModel>... params) {
            // Only the first argument is read; execute is always called here with a single list.
            List<FoodBusinessModel> foodBusinessModelList = params[0];

            LogUtils.i(TAG, "" + foodBusinessModelList);
            //添加头部item
            FragmentPagerItems pages = new FragmentPagerItems(OptimizationActivity.this);
            for (int i = 0; i < foodBusinessModelList.size(); i++) {
                Bundle bundle = new Bundle();
                // Every page gets a bundle holding the whole merchant list, not just its own
                // entry, under a key ending with the current project id. The cast needs a
                // Serializable list; the ArrayList built in initData is one.
                bundle.putSerializable("key_args_data_food_main" + CacheUtils.getProjectId(), (Serializable) foodBusinessModelList);
                pages.add(FragmentPagerItem.of(foodBusinessModelList.get(i).getBusName(), OptimizationFragment.class, bundle));
            }

            return new FoodHomeItemAdapter(getSupportFragmentManager(), pages, foodBusinessModelList);
        }

        @Override
        protected void onPostExecute(FoodHomeItemAdapter foodHomeItemAdapter) {
            super.onPostExecute(foodHomeItemAdapter);
            // If the pager view is missing, nothing is attached and getBusinessSuccess stays
            // false, so a later reconnect event retries the load.
            if (viewpager != null) {
                viewpager.setAdapter(foodHomeItemAdapter);
                smartTabLayout.setViewPager(viewpager);//关联的时候一定要关连ViewPager
                ViewUtil.gone(mLoadStateView);
                // Only with two or more merchants are the tab strip and pager made visible and the
                // title hidden; with one merchant, such as the one built in initData, those views
                // keep their layout visibility and the title stays.
                if (foodHomeItemAdapter.getCount() > 1) {
                    ViewUtil.visiable(smartTabLayout);
                    ViewUtil.visiable(viewpager);
                    ViewUtil.gone(tvtitle);
                }
                getBusinessSuccess = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tvShoppingTrolleyNum != null) {
            // Same rule as the events: an empty or "0" cached count hides the badge, and the text
            // is set either way.
            if (!TextUtils.isEmpty(CacheUtils.getTrolleyNumber()) && !CacheUtils.getTrolleyNumber().equals("0")) {
                ViewUtil.visiable(tvShoppingTrolleyNum);
            } else {
                ViewUtil.gone(tvShoppingTrolleyNum);
            }
            tvShoppingTrolleyNum.setText(CacheUtils.getTrolleyNumber());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this activity, and both elements
        // used for requests are passed to cancelPendingRequests.
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
        MyApplication.getInstance().cancelPendingRequests(busByProjectElement);
    }
}
