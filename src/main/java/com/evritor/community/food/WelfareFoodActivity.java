/*
 * Shows a set of businesses as tabbed pages of FoodMainFragment, loaded either from the launching
 * intent or from a request by business code. Startup reads the title and code from the intent,
 * then requests the cart count and the business list. A received list is stored in FoodCache and
 * passed to an AsyncTask that builds the pager adapter and attaches it to the ViewPager and tab
 * strip. HomeRefreshEvent posts on the bus update the cart badge or retry the load after a
 * reconnect login, and onDestroy cancels pending requests and the task.
 */
package com.evritor.community.food;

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
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.CacheUtils;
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

public class WelfareFoodActivity extends BaseSwipBackAppCompatActivity {

    private final String TAG= WelfareFoodActivity.class.getSimpleName();
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.img_shopping_trolley_action_bar_top)
    ImageView imgShoppingTrolley;
    @BindView(R.id.tv_number_trolley_action_bar_top)
    TextView tvShoppingTrolleyNum;
    @BindView(R.id.viewpager_disable_scroll)
    ViewPager viewpager;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvtitle;
    private GetShoppingCartNumElement shoppingCartNumElement;
    private GetBusByProjectElement busByProjectElement;
    private String title;
    private String busCode;
    /**
     * Non-null before any request only when the intent supplied a business without a bus code, in
     * which case getBusByProjectId skips the network; fetched lists go to FoodCache, not here.
     */
    private List<FoodBusinessModel> foodBusinessModelList;
    private Gson mGson;
    /**
     * Set once the pager has been filled, so the reconnect handler asks the pages to refresh
     * instead of fetching the list again.
     */
    private boolean getBusinessSuccess = false;
    /**
     * Kept so onDestroy can cancel it; each load replaces the previous task.
     */
    private InitializeSmartTabTask initializeSmartTabTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welfare_food);

        // Views are bound before initView and the bus handlers use them.
        ButterKnife.bind(this);
        //注册事件
        EventBus.getDefault().register(this);

        // initData runs first because initView reads title and both loaders need the request
        // elements and busCode it sets.
        initData();
        initView();
        initEvent();
        getShoppingCartNum();
        getBusByProjectId();
    }

    private void initData() {
        shoppingCartNumElement = new GetShoppingCartNumElement();
        busByProjectElement = new GetBusByProjectElement();
        mGson = new Gson();
        Intent intent = getIntent();
        // Two launch shapes are accepted; with neither extra, title and busCode stay null and the
        // business request is sent with a null code.
        if(intent.hasExtra("key_model_parameters_detail")){
            WelfareBean welfareBean = intent.getParcelableExtra("key_model_parameters_detail");
            title = welfareBean.getName();
            busCode = welfareBean.getBusCode();

        } else if (intent.hasExtra("key_service_jump_info")) {
            RetFunctionModuleNavigate.FunctionModuleInfo model = (RetFunctionModuleNavigate.FunctionModuleInfo)intent.getSerializableExtra("key_service_jump_info");
            if(model!=null){
                title = model.getName();
                busCode = model.getBusCode();
                // With no bus code the module itself names one business and one classification, so
                // a one-item list is built from its fields; for example, a module named X gives a
                // single page whose only classification is also named X.
                if(busCode==null||busCode.equals("")){
                    foodBusinessModelList = new ArrayList<>();
                    FoodBusinessModel foodBusinessModel = new FoodBusinessModel();
                    foodBusinessModel.setId(model.getBusinessID());
                    foodBusinessModel.setBusName(model.getBusName());
                    List<BusProductClassifyBean> busProductClassifyBeans = new ArrayList<>();
                    BusProductClassifyBean bean = new BusProductClassifyBean();
                    bean.setId(model.getClassify());
                    bean.setClassifyName(model.getName());
                    bean.setViewType(model.getViewType());
                    busProductClassifyBeans.add(bean);
                    foodBusinessModel.setBusProductClassifyBean(busProductClassifyBeans);
                    foodBusinessModelList.add(foodBusinessModel);
                }
            }
        }
    }

    private void initView() {
        // Keeps two pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(2);
        tvtitle.setText(title);
        ViewUtil.visiable(imgShoppingTrolley);
        ViewUtil.visiable(imgBack);
    }

    private void initEvent() {

    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.img_shopping_trolley_action_bar_top)
    public void gotoShoppingTrolley() {
        // A second tap that comes too soon after the last is ignored, so the cart screen is not
        // opened twice.
        if(Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, ShoppingTrolleyActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // The loading view doubles as a retry button, and taps during a load are dropped.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getBusByProjectId();
    }

    //Event接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Cart events carry the count as text; an empty string hides the badge and any other value
        // shows it.
        if (event.isTrolleyRefresh()) {
            if(tvShoppingTrolleyNum!=null){
                if (TextUtils.isEmpty(event.getEventData())) {
                    ViewUtil.gone(tvShoppingTrolleyNum);
                } else {
                    ViewUtil.visiable(tvShoppingTrolleyNum);
                }
                tvShoppingTrolleyNum.setText(event.getEventData());
            }

        } else if(event.isLoginSuccessByNetwokrReconnect()){
            if(mLoadStateView!=null){
                // After a reconnect, a filled pager tells its pages to refresh through another bus
                // event, while a failed or unfinished load is retried.
                if(getBusinessSuccess){
                    EventBus.getDefault().post(new HomeRefreshEvent("","type_refresh_food_list_network_connected"));
                }else{
                    getBusByProjectId();
                }
            }
        }
    }

    private void getShoppingCartNum() {
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(shoppingCartNumElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String shoppingTrolleyNum = response;
                // A count of "0" becomes empty so the badge is hidden both by onEvent and on the
                // next onResume; for example, "3" shows 3 and "0" hides the badge.
                if (shoppingTrolleyNum.equals("0")) {
                    shoppingTrolleyNum = "";
                }
                // The badge is updated through onEvent rather than set directly, and the cached
                // value is what onResume reads later.
                EventBus.getDefault().post(new HomeRefreshEvent(shoppingTrolleyNum, "type_food_trolley_refresh"));
                CacheUtils.setTrolleyNumber(shoppingTrolleyNum);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, WelfareFoodActivity.this);
            }
        }));
    }

    private void getBusByProjectId() {
        //如果foodBusinessModelList不为空就不重复请求
        if(foodBusinessModelList!=null&&!foodBusinessModelList.isEmpty()){
            FoodCache.setFoodBusinessModelList(foodBusinessModelList);
            initializeSmartTabTask = new InitializeSmartTabTask();
            initializeSmartTabTask.execute(foodBusinessModelList);
            return;
        }

        // Putting the view in its loading state also blocks retry taps until the request ends.
        mLoadStateView.loading();
        busByProjectElement.setBusCode(busCode);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(busByProjectElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A parse failure falls into the catch and shows the failure state, which
                    // leaves the retry tap available.
                    List<FoodBusinessModel> list = mGson.fromJson(response, new TypeToken<List<FoodBusinessModel>>() {
                    }.getType());
                    if (list == null || list.isEmpty()) {
                        mLoadStateView.loadEmptyData();
                    } else {
                        FoodCache.setFoodBusinessModelList(list);
                        initializeSmartTabTask = new InitializeSmartTabTask();
                        initializeSmartTabTask.execute(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, WelfareFoodActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    /**
     * Builds the pager adapter on a background thread, then installs it on the main thread.
     */
    private class InitializeSmartTabTask extends AsyncTask<List<FoodBusinessModel>, Void, FoodHomeItemAdapter> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected FoodHomeItemAdapter doInBackground(List<FoodBusinessModel>... params) {
            List<FoodBusinessModel> carCardBeans = params[0];
            FragmentPagerItems fragmentPagerItems = new FragmentPagerItems(WelfareFoodActivity.this);
            // One pager item per business, titled with its bus name; each bundle holds the whole
            // list under a key ending in the current project id.
            for (int i = 0; i < carCardBeans.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_args_data_food_main" + CacheUtils.getProjectId(), (Serializable) carCardBeans);
                fragmentPagerItems.add(FragmentPagerItem.of(carCardBeans.get(i).getBusName(), FoodMainFragment.class, bundle));
            }
            return new FoodHomeItemAdapter(getSupportFragmentManager(), fragmentPagerItems, carCardBeans);
        }

        @Override
        protected void onPostExecute(FoodHomeItemAdapter adapter) {
            super.onPostExecute(adapter);
            // If the pager is no longer bound, nothing is touched and getBusinessSuccess stays
            // false.
            if(viewpager!=null){
                viewpager.setAdapter(adapter);
                smartTabLayout.setViewPager(viewpager);
                ViewUtil.gone(mLoadStateView);
                // Tabs replace the title only when there are two or more businesses; with one, the
                // title stays and this code leaves the tab strip and pager visibility unchanged.
                if (adapter.getCount() > 1) {
                    ViewUtil.visiable(smartTabLayout);
                    ViewUtil.visiable(viewpager);
                    ViewUtil.gone(tvtitle);
                }
                getBusinessSuccess=true;
            }

        }
    }

    /**
     * Supplies one FoodMainFragment per business, with titles and widths from the matching
     * FragmentPagerItem. Positions in pages and foodBusinessModelList line up because both come
     * from the same list in the same order.
     */
    private class FoodHomeItemAdapter extends FragmentStatePagerAdapter {
        /**
         * Weak references to the live fragment at each position, added in instantiateItem and
         * removed in destroyItem, so getPage can find a created page without keeping it alive.
         */
        private final SparseArrayCompat<WeakReference<Fragment>> holder;
        private final FragmentPagerItems pages;
        List<FoodBusinessModel> foodBusinessModelList;

        public FoodHomeItemAdapter(FragmentManager fm, FragmentPagerItems pages, List<FoodBusinessModel> foodBusinessModelList) {
            super(fm);
            this.pages = pages;
            holder = new SparseArrayCompat<>(pages.size());
            this.foodBusinessModelList = foodBusinessModelList;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Page content comes from the business at the same position.
            return FoodMainFragment.instance(foodBusinessModelList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned object may be a fragment restored from saved state rather than a new
            // one from getItem, and it is recorded either way.
            Object object = super.instantiateItem(container, position);
            if (object instanceof Fragment) {
                holder.put(position, new WeakReference<>((Fragment) object));
            }
            return object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            holder.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getPagerItem(position).getTitle();
        }

        @Override
        public float getPageWidth(int position) {
            return getPagerItem(position).getWidth();
        }

        /**
         * Returns null when the position was never instantiated, has been destroyed, or its
         * fragment was collected.
         */
        public Fragment getPage(int position) {
            WeakReference<Fragment> weakReference = holder.get(position);
            return weakReference != null ? weakReference.get() : null;
        }

        protected FragmentPagerItem getPagerItem(int position) {
            return pages.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached count can change while another screen is on top, so the badge is read again
        // on each resume; an empty value or "0" hides it.
        if (tvShoppingTrolleyNum != null) {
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
        // Unregistering stops onEvent from reaching this activity after destruction; pending
        // requests are cancelled by their element tags, and the pager task is interrupted.
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
        MyApplication.getInstance().cancelPendingRequests(busByProjectElement);
        if (initializeSmartTabTask != null) {
            initializeSmartTabTask.cancel(true);
        }
    }
}
