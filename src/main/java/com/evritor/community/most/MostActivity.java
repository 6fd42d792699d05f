/*
 * Hosts two fragments in one container and switches between them with a two-button segmented
 * control in the title bar. onCreate sets the layout, wires the buttons, then init() looks up or
 * creates both fragments and shows the food fragment first. mIsFood records which segment is
 * selected, so a tap on the already selected button does nothing. A tap on the other button
 * restyles both buttons and calls switchFragment, which hides the current fragment and either
 * shows the other one or adds it under its tag the first time.
 */
package com.evritor.community.most;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.most.fragment.FlatFragment;
import com.evritor.community.most.fragment.FoodFragment;
import com.module.oplus.R;

public class MostActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Fragment管理器
     */
    private FragmentManager mFragmentManager;
    /**
     * 美食
     */
    private FoodFragment mFoodFragment;
    /**
     * 房源
     */
    private FlatFragment mFlatFragment;
    /**
     * 是否是美食Fragment
     */
    private boolean mIsFood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_most);
        // The button listeners use mFragmentManager and the fragments, which init() assigns next;
        // clicks can only arrive after onCreate returns, so this order works.
        initTitleBar();
        init();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Declared final so both anonymous listeners can restyle both buttons.
        final Button btn_food = (Button) findViewById(R.id.btn_food);
        final Button btn_flat = (Button) findViewById(R.id.btn_flat);
        btn_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the flat segment is selected, so repeated taps on food commit no
                // extra transactions.
                if (!mIsFood) {
                    // 切换到美食Fragment
                    btn_food.setTextColor(getResources().getColor(R.color.theme_black));
                    btn_food.setBackgroundResource(R.drawable.segment_left_selectx);
                    btn_flat.setTextColor(getResources().getColor(R.color.theme_white));
                    btn_flat.setBackgroundResource(R.drawable.segment_right_defaultx);
                    mIsFood = true;
                    switchFragment(0);
                }
            }
        });
        btn_flat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsFood) {
                    // 切换到房源Fragment
                    btn_food.setTextColor(getResources().getColor(R.color.theme_white));
                    btn_food.setBackgroundResource(R.drawable.baike_btn_left_uf);
                    btn_flat.setTextColor(getResources().getColor(R.color.theme_black));
                    btn_flat.setBackgroundResource(R.drawable.baike_btn_right_f);
                    mIsFood = false;
                    switchFragment(1);
                }
            }
        });
        // Food starts selected, matching what init() shows. Without this, the flat button would
        // ignore its first tap, because its listener acts only when mIsFood is true.
        mIsFood = true;
    }

    /**
     * 初始化
     */
    private void init() {
        mFragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the manager restores fragments added earlier. Looking
        // them up by the tags used in add() reuses them instead of stacking a second copy in the
        // container.
        mFoodFragment = (FoodFragment) mFragmentManager.findFragmentByTag("food");
        mFlatFragment = (FlatFragment) mFragmentManager.findFragmentByTag("flat");
        if (mFoodFragment == null) {
            mFoodFragment = new FoodFragment();
        }
        if (mFlatFragment == null) {
            mFlatFragment = new FlatFragment();
        }
        // A restored food fragment is shown and the flat one hidden, but only if flat was also
        // added. Otherwise food is added fresh; flat is added lazily on its first switch.
        if (mFoodFragment.isAdded()) {
            if (mFlatFragment.isAdded()) {
                mFragmentManager.beginTransaction().hide(mFlatFragment).show(mFoodFragment).commit();
            }
        } else {
            mFragmentManager.beginTransaction().add(R.id.fragment_container, mFoodFragment, "food").commit();
        }
    }

    /**
     * 切换Fragment
     *
     * @param index 对应Fragment 编号
     */
    private void switchFragment(int index) {
        // 切换美食
        if (index == 0) {
            if (mFoodFragment.isAdded()) {
                mFragmentManager.beginTransaction().hide(mFlatFragment).show(mFoodFragment).commit();
            } else {
                // Hiding flat in the same transaction keeps only one fragment visible in the
                // shared container.
                mFragmentManager.beginTransaction().hide(mFlatFragment).add(R.id.fragment_container, mFoodFragment, "food").commit();
            }

        } else if (index == 1) { // 切换房源
            if (mFlatFragment.isAdded()) {
                mFragmentManager.beginTransaction().hide(mFoodFragment).show(mFlatFragment).commit();
            } else {
                // The first switch to flat adds it under the tag "flat", which lets init() find it
                // after recreation.
                mFragmentManager.beginTransaction().hide(mFoodFragment).add(R.id.fragment_container, mFlatFragment, "flat").commit();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
