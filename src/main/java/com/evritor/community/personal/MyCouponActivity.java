/*
 * Shows the user's coupons as two swipeable tabs, product coupons then gift coupons, under a title
 * bar with a back button. onCreate binds the views, reads an optional coupon type from the intent
 * and sets the title. It then builds the tab page list on a new thread and hands it to the main
 * thread, where the adapter, pager and tab strip are wired together. The coupon type only decides
 * which tab is shown first, so it must be read before the pages arrive. The subscription is kept
 * so onDestroy can dispose it.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItemAdapter;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;


    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;

    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private Disposable mSubscriber;

    /**
     * The default "2" leaves the pager on its first tab; only "1" switches to the second tab once
     * the pages are set.
     */
    private String couponType="2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // Binding must come before initView and initEvent, because both use the bound views.
        ButterKnife.bind(this);

        initData();
        initView();
        initEvent();
    }


    private void initData() {
        // The default is replaced only when the extra is present. getStringExtra can still return
        // null here, and onNext handles that through TextUtils.isEmpty.
        if (getIntent().hasExtra("key_type_coupon")) {
            couponType = getIntent().getStringExtra("key_type_coupon");
        }
    }


    private void initView() {
        mTvTitleActionBarTop.setText(getString(R.string.title_my_coupon));
        ViewUtil.visiable(mImgBackActionBarTop);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.img_back_action_bar_top)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
        }

    }


    private void initEvent() {
         // Page order fixes the tab indices: 0 is product coupons and 1 is gift coupons, which the
         // couponType check in onNext relies on.
         mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> emitter) throws Exception {

                FragmentPagerItems pages = new FragmentPagerItems(MyCouponActivity.this);
                pages.add(FragmentPagerItem.of(getString(R.string.title_product_coupon), ProductCouponFragment.class));
                pages.add(FragmentPagerItem.of(getString(R.string.title_gift_coupon), GiftCouponFragment.class));
                emitter.onNext(pages);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<FragmentPagerItems>(){
                    @Override
                    public void onNext(FragmentPagerItems pages) {
                        super.onNext(pages);
                        // This runs on the main thread because of observeOn, so the fragment
                        // manager and the views can be used here.
                        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
                        mViewpager.setAdapter(adapter);
                        mSmartTabLayout.setViewPager(mViewpager);
                        // Example: an extra of "1" selects index 1, the gift coupon tab; "2", an
                        // empty value or no extra leaves index 0.
                        if(!TextUtils.isEmpty(couponType) && couponType.equals("1")){
                            mViewpager.setCurrentItem(1);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a pending delivery from setting an adapter on a destroyed activity.
        mSubscriber.dispose();
    }
}
