/*
 * Shows the user's points with income and expense tabs. onCreate binds the views, registers with
 * the default EventBus and builds a pager of two IntegralFragment pages wired to the tab strip.
 * While the activity is registered, any posted IntegralEvent updates the points text. onDestroy
 * unregisters.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItemAdapter;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的积分
 */
public class MyIntegralActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.btn_integral_rule)
    Button btnIntegralRule;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);
        // Registering here and unregistering only in onDestroy ties the subscription to the
        // activity's whole life, so events still reach it while it is in the background.
        EventBus.getDefault().register(this);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Both tabs use IntegralFragment and pass no arguments here. The order of the adds sets
        // the tab order, with income first.
        pages.add(FragmentPagerItem.of(getString(R.string.title_integral_income), IntegralFragment.class));
        pages.add(FragmentPagerItem.of(getString(R.string.title_integral_expend), IntegralFragment.class));
        viewpager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        smartTabLayout.setViewPager(viewpager);
    }

    /**
     * Delivered on the main thread because the handler writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntegralEvent(IntegralEvent event) {
        tvIntegral.setText(event.getIntegral());
    }

    @OnClick({R.id.img_back, R.id.btn_integral_rule})
    public void onClick(View view) {
        // Only img_back and btn_integral_rule are wired to this handler, so any id other than
        // img_back means the rule button.
        if (view.getId() == R.id.img_back) {
            finish();
        } else {
            startActivity(new Intent(this, IntegralRuleActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
