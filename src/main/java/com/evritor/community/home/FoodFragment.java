/*
 * Deprecated food section screen with a titled action bar, a shopping-cart icon with a count
 * badge, and a tab strip linked to a view pager. On view creation it requests the cart count. The
 * response is cached and posted as a HomeRefreshEvent, which this fragment's own subscriber
 * receives on the main thread to update the badge. onResume redraws the badge from the cached
 * count, and the tab and page listeners keep tabs and pager in step in both directions.
 * onDestroyView releases the bindings, the EventBus registration and the pending cart request.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.evritor.community.adapter.FoodFragmentPagerAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.ShoppingTrolleyActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.DisableScrollViewPager;
import com.evritor.community.views.FoodTabView;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class FoodFragment extends BaseFragment implements ViewPager.OnPageChangeListener, FoodTabView.OnTabChoseListener {

    private static final String TAG = "FoodFragment";

    private FoodFragmentPagerAdapter mPagerAdapter;
    private DisableScrollViewPager mViewPager;
    private FoodTabView mTabView;

    /**
     * The same element object is used to build the request and is passed to cancelPendingRequests
     * in onDestroyView to identify which request to drop.
     */
    private GetShoppingCartNumElement shoppingCartNumElement;

    @BindView(R.id.tv_number_trolley_action_bar_top)
    TextView tvShoppingTrolleyNum;
    @BindView(R.id.img_shopping_trolley_action_bar_top)
    ImageView imgShoppingTrolley;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    private Unbinder mUnbinder;

    public static FoodFragment newInstance(String msg) {
        return new FoodFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "onCreate()");

        shoppingCartNumElement = new GetShoppingCartNumElement();
        // Registered here so the HomeRefreshEvent posted by the cart request started in
        // onCreateView reaches onEvent.
        EventBus.getDefault().register(this);
    }


    @OnClick(R.id.img_shopping_trolley_action_bar_top)
    public void checkTrolley() {
        // Stops when isFastDoubleClick reports a repeat tap, on top of the click filtering done by
        // the binding's listener.
        if (Utils.isFastDoubleClick())
            return;
        Intent intent = new Intent(getActivity(), ShoppingTrolleyActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");

        View contentView = inflater.inflate(R.layout.fragment_food, container, false);
        // Binding has to come before imgShoppingTrolley and tvTitle are used below. The returned
        // Unbinder is kept so onDestroyView can clear those fields.
        mUnbinder = ButterKnife.bind(this, contentView);
        ViewUtil.visiable(imgShoppingTrolley);
        tvTitle.setText("吃货");

        // Runs on each view creation, so coming back to this fragment fetches a fresh count.
        getShoppingCartNum();

        return contentView;
    }

    private void getShoppingCartNum() {
        // The current cached user ID is written into the shared element before the request is
        // queued, so the request carries that user.
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(shoppingCartNumElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response string is both broadcast and cached: onEvent shows it right
                // away, and onResume reads the cached value later.
                EventBus.getDefault().post(new HomeRefreshEvent(response, "type_food_trolley_refresh"));
                CacheUtils.setTrolleyNumber(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
            }
        }));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event){
        // Handles only trolley-refresh events, and only while the badge view is bound. An empty
        // count hides the badge, but it is still set as the badge text.
        if(event.isTrolleyRefresh()){
            if(tvShoppingTrolleyNum != null){
                if(TextUtils.isEmpty(event.getEventData())){
                    ViewUtil.gone(tvShoppingTrolleyNum);
                }else {
                    ViewUtil.visiable(tvShoppingTrolleyNum);
                }
                tvShoppingTrolleyNum.setText(event.getEventData());
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void initView() {
        // Depends on getView() returning the content view, so this must run after onCreateView has
        // returned.
        mTabView = (FoodTabView) getView().findViewById(R.id.id_tab_food);
        mViewPager = (DisableScrollViewPager) getView().findViewById(R.id.id_viewpager_food);
        mPagerAdapter = new FoodFragmentPagerAdapter(getChildFragmentManager(), 3);
        mViewPager.setAdapter(mPagerAdapter);
        // Both listeners point at this fragment, which is what links tab choice and page changes.
        mViewPager.addOnPageChangeListener(this);
        mTabView.setOnTabChoseListener(this);

    }

    private void initEvent() {

    }

    private void loadSavedData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if(tvShoppingTrolleyNum != null){
            // Unlike onEvent, a cached count of "0" also hides the badge. For example, a cache of
            // "3" shows 3, while "0" or an empty value hides it.
            if(TextUtils.isEmpty(CacheUtils.getTrolleyNumber()) || CacheUtils.getTrolleyNumber().equals("0")){
                ViewUtil.gone(tvShoppingTrolleyNum);
            }else{
                ViewUtil.visiable(tvShoppingTrolleyNum);
            }

            tvShoppingTrolleyNum.setText(CacheUtils.getTrolleyNumber());

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i(TAG, "onDestroyView()");
        // The null check covers the case where onCreateView never bound anything, so unbind is
        // only called on a real binding.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // Cancelling here keeps a late response from posting an event or writing the cache after
        // the view is gone.
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
    }

    @Override
    public void resetView() {

    }

    @Override
    public void showView(int type) {

    }


    /**
     * ***************************  FoodTabView监听位置变化，联动ViewPager  ***********************************************
     */

    @Override
    public void OnTabChose(int position) {
        LogUtils.i(TAG, "OnTabChose..." + position);
        // Moving the pager fires onPageSelected, which calls back into the tab view with the same
        // position.
        mViewPager.setCurrentItem(position, true);
    }

    /**
     * ***************************  ViewPager监听位置变化，联动FoodTabView  *********************************
     */
    @Override
    public void onPageSelected(int position) {
        LogUtils.i(TAG, "onPageSelected..." + position);
        // Keeps the tab strip in step whether the page changed by swipe or through setCurrentItem.
        mTabView.setChecked(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


}
