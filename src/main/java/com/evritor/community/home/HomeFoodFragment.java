/*
 * Shows a tabbed food screen with one tab per business returned for the current project, and a
 * cart icon with a count badge. onCreateView binds the views, registers on EventBus and sends two
 * Volley requests. One fetches the cart count, which is posted as an event. The other fetches the
 * business list, which Gson parses and an AsyncTask turns into the pager adapter. HomeRefreshEvent
 * updates the badge or reloads, and onResume reloads when the project changed. onDestroyView
 * reverses the setup and cancels both requests.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.FoodHomePagerAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.FoodBusinessModel;
import com.evritor.community.download.GetBusByProjectElement;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.FoodCache;
import com.evritor.community.food.FoodMainFragment;
import com.evritor.community.food.ShoppingTrolleyActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.DisableScrollViewPager;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFoodFragment extends BaseFragment {
    /**
     * Besides naming the class, TAG is passed to PreferencesUtils when the last-seen project id is
     * read and stored.
     */
    private final String TAG = "HomeFoodFragment";

    @BindView(R.id.img_shopping_trolley_action_bar_top)
    ImageView imgShoppingTrolley;

    @BindView(R.id.tv_number_trolley_action_bar_top)
    TextView tvShoppingTrolleyNum;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.viewpager_disable_scroll)
    DisableScrollViewPager viewpager;

    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvtitle;

    private Unbinder mUnbinder;
    /**
     * The same element instances are used to build each request and are later passed to
     * cancelPendingRequests, so each one identifies its own request.
     */
    private GetShoppingCartNumElement shoppingCartNumElement;
    private GetBusByProjectElement busByProjectElement;
    private Gson mGson;

    /**
     * False from the start of each list request until onPostExecute installs the adapter. On a
     * network-connected event it decides between reloading the list and forwarding the event to
     * the tabs.
     */
    private boolean getBusinessSuccess = false;

    private FoodHomePagerAdapter mPagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are made once per fragment instance, so onCreateView, which can run again after
        // onDestroyView, reuses them.
        shoppingCartNumElement = new GetShoppingCartNumElement();
        busByProjectElement = new GetBusByProjectElement();
        mGson = new Gson();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 如果位于其他页面，如果不是当前小区。重新请求菜品列表
        if (tvShoppingTrolleyNum != null){
            // A cached count of "3" shows the badge, while "" or "0" hides it. The text is set in
            // every case.
            if (!TextUtils.isEmpty(CacheUtils.getTrolleyNumber()) && !CacheUtils.getTrolleyNumber().equals("0")) {
                ViewUtil.visiable(tvShoppingTrolleyNum);
            } else {
                ViewUtil.gone(tvShoppingTrolleyNum);
            }
            tvShoppingTrolleyNum.setText(CacheUtils.getTrolleyNumber());
        }
        String currentProjectId = PreferencesUtils.getCurrentProjectId(getActivity(), TAG);
        // The new id is stored before refreshing, so the reload happens once per project switch
        // and not on every resume.
        if (!currentProjectId.equals(CacheUtils.getProjectId())) {
            PreferencesUtils.putCurrentProjectId(getActivity(), TAG, CacheUtils.getProjectId());

            // 刷新数据
            if (viewpager != null && mLoadStateView != null) {
                ViewUtil.gone(viewpager);
                ViewUtil.gone(smartTabLayout);
                ViewUtil.visiable(mLoadStateView);
                getBusByProjectId();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_food, container, false);
        // Binding must come first, because initView and both request paths use the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        // The fragment registers before the cart request is queued, so the HomeRefreshEvent its
        // response posts can reach onEvent.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        getShoppingCartNum();
        getBusByProjectId();

        return view;
    }

    private void initView() {
        // Keeps up to two pages on each side of the current tab alive.
        viewpager.setOffscreenPageLimit(2);
        tvtitle.setText("好福利");

        ViewUtil.visiable(imgShoppingTrolley);
    }

    private void initEvent() {

    }

    @OnClick(R.id.img_shopping_trolley_action_bar_top)
    public void gotoShoppingTrolley() {
        // Ignores a second tap that comes too soon, so two cart screens do not open.
        if (Utils.isFastDoubleClick()) {
            return;
        }

        startActivity(new Intent(getActivity(), ShoppingTrolleyActivity.class));
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // While a request is already loading, taps on the loading view are ignored, so duplicate
        // list requests are not queued.
        if (mLoadStateView.isLoading())
            return;
        getBusByProjectId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent homeRefreshEvent) {
        // A trolley event carries the count text, and an empty string hides the badge. Another
        // branch handles the network-connected event.
        if (homeRefreshEvent.isTrolleyRefresh()) {
            if (tvShoppingTrolleyNum != null) {
                if (TextUtils.isEmpty(homeRefreshEvent.getEventData())) {
                    ViewUtil.gone(tvShoppingTrolleyNum);
                } else {
                    ViewUtil.visiable(tvShoppingTrolleyNum);
                }
                tvShoppingTrolleyNum.setText(homeRefreshEvent.getEventData());
            }
        } else if (homeRefreshEvent.isRefreshHomeFoodNetworConnectEvent()) {
            if (mLoadStateView != null) {
                // If the tabs are already built, a different event type is posted so they can
                // refresh themselves. Otherwise the list request is retried.
                if (getBusinessSuccess) {
                    // 通知
                    EventBus.getDefault().post(new HomeRefreshEvent("", "type_refresh_food_list_network_connected"));
                } else {
                    getBusByProjectId();
                }
            }
        }
    }

    /**
     * 获取购物车数量
     */
    private void getShoppingCartNum() {
        // The user id is set again on the reused element for each request.
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(shoppingCartNumElement,  new Response.Listener<String>() {
            @Override
            public void onResponse(String shoppingCartNum) {
                // "0" becomes "", so the event, the cache, onEvent and onResume all treat an empty
                // cart as no badge.
                if (shoppingCartNum.equals("0")) {
                    shoppingCartNum = "";
                }
                EventBus.getDefault().post(new HomeRefreshEvent(shoppingCartNum, "type_food_trolley_refresh"));
                CacheUtils.setTrolleyNumber(shoppingCartNum);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures show no toast, and the badge and cached count stay as they were.
                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
            }
        }));
    }

    private void getBusByProjectId() {
        // 正在更新
        mLoadStateView.loading();
        getBusinessSuccess = false;
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(busByProjectElement,  new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The TypeToken keeps the List element type for Gson. A null result or an
                    // empty list shows the empty state instead of tabs.
                    List<FoodBusinessModel> foodBusinessModelList = mGson.fromJson(response, new TypeToken<List<FoodBusinessModel>>(){}.getType());
                    if (foodBusinessModelList == null || foodBusinessModelList.isEmpty()) {
                        mLoadStateView.loadEmptyData();
                    } else {
                        // The parsed list is cached before the tabs are built from it.
                        FoodCache.setFoodBusinessModelList(foodBusinessModelList);
                        InitializeSmartTabTask initializeSmartTabTask = new InitializeSmartTabTask();
                        initializeSmartTabTask.execute(foodBusinessModelList);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // Malformed JSON shows the failure state, and a tap on it calls reload.
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null){
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // Cancelling by element keeps late responses from running listeners that use views unbind
        // has just cleared.
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
        MyApplication.getInstance().cancelPendingRequests(busByProjectElement);
    }

    /**
     * Each page index maps to both a FragmentPagerItem, which supplies the title and width, and
     * the business at the same index, which getItem uses. Both lists come from one loop, so their
     * sizes and order match.
     */
    private class FoodHomeItemAdapter extends FragmentStatePagerAdapter {

        private final FragmentPagerItems pages;
        /**
         * Weak references to live page fragments by position. instantiateItem adds them and
         * destroyItem removes them, so getPage returns null for a page that is not alive or was
         * collected.
         */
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
            return FoodMainFragment.instance(foodBusinessModelList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                holder.put(position, new WeakReference<Fragment>((Fragment) item));
            }
            return item;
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

        public Fragment getPage(int position) {
            final WeakReference<Fragment> weakRefItem = holder.get(position);
            return weakRefItem != null ? weakRefItem.get() : null;
        }

        protected FragmentPagerItem getPagerItem(int position) {
            return pages.get(position);
        }

    }

    /**
     * Builds the adapter in doInBackground and installs it on the main thread in onPostExecute.
     */
    private class InitializeSmartTabTask extends AsyncTask<List<FoodBusinessModel>, Void, FoodHomeItemAdapter> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected FoodHomeItemAdapter doInBackground(List<FoodBusinessModel>... datas) {
            // Only the first argument is read.
            List<FoodBusinessModel> foodBusinessModelList = datas[0];
            // 绑定适配器

            final FragmentPagerItems tabItems = new FragmentPagerItems(getActivity());
            for (int i = 0; i < foodBusinessModelList.size(); i++) {
                Bundle tabArgsBundle = new Bundle();
                // Each tab's bundle holds the whole list under a key ending in the project id. For
                // project "12" the key is "key_args_data_food_main12". The cast needs the list to
                // be Serializable at run time.
                tabArgsBundle.putSerializable("key_args_data_food_main" + CacheUtils.getProjectId(), (Serializable)foodBusinessModelList);
                // The business name becomes the tab title.
                tabItems.add(FragmentPagerItem.of(foodBusinessModelList.get(i).getBusName(), FoodMainFragment.class, tabArgsBundle));
            }

            return new FoodHomeItemAdapter(getChildFragmentManager(),
                    tabItems,
                    foodBusinessModelList);
        }

        @Override
        protected void onPostExecute(FoodHomeItemAdapter result) {
            super.onPostExecute(result);

            // If the view was destroyed before the task finished, the result is dropped and
            // getBusinessSuccess stays false.
            if (viewpager != null) {
                viewpager.setAdapter(result);
                smartTabLayout.setViewPager(viewpager);

                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(smartTabLayout);
                ViewUtil.visiable(viewpager);
                // The title is hidden once the tab strip takes its place.
                ViewUtil.gone(tvtitle);

                getBusinessSuccess = true;
            }
        }
    }

}
