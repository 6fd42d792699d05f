/*
 * Hosts the house-list screen by placing a MyHouseFragment in the fragment container, building
 * that fragment's presenter, and setting up a top bar with a back button and an identification
 * action. The identification action does not open anything itself. Instead it posts a HouseEvent
 * on the default EventBus, and the fragment handles that event. The presenter has to be wired up
 * before the fragment's view is created, because the fragment calls the presenter's start from
 * onViewCreated.
 */
package com.evritor.community.individuation.ehouse.house;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.excutor.JobExecutor;
import com.evritor.community.excutor.UIThread;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.MyHouseListCase;
import com.evritor.community.individuation.ehouse.present.MyHousePresenter;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;

public class MyHouseActivity extends BaseSwipBackAppCompatActivity{
    ImageView imgBack;
    TextView tvTitle;
    TextView tvIdentification;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, because after a restore the fragment
        // manager recreates it. The restored fragment is looked up and wired to a new presenter.
        if (savedInstanceState == null) {
            MyHouseFragment fragment = this.getMyHouseFragment();
            this.addFragment(R.id.fragmentContainer, fragment);
            initializeInjector(fragment);
        } else {
            // After a restore, the recreated fragment is found by its container id; if none is
            // found there, no presenter is set.
            MyHouseFragment fragment = (MyHouseFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
            if (fragment != null) {
                initializeInjector(fragment);
            }
        }
        initContentView();
        initEvent();
    }

    @NonNull
    public MyHouseFragment getMyHouseFragment() {
        return new MyHouseFragment();
    }

    private void initContentView() {
        // These three ids belong to the shared top bar in the activity's layout. The save slot is
        // reused for the identification action and made visible.
        imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);
        tvIdentification = (TextView) findViewById(R.id.tv_save_action_bar_top);
        tvTitle.setText("我的房屋");
        ViewUtil.visiable(tvIdentification);
        tvIdentification.setText("认证");
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvIdentification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new HouseEvent is sent on each tap, and it has an effect only while a
                // subscriber such as MyHouseFragment is registered.
                EventBus.getDefault().post(new HouseEvent());
            }
        });
    }

    /**
     * Builds the presenter's dependencies by hand. An executor, a UIThread object and a
     * RetrofitHelper go into MyHouseListCase, and the presenter receives that case together with
     * the fragment as its view. The fragment then receives the presenter back, so each holds the
     * other.
     */
    private void initializeInjector(MyHouseFragment fragment) {
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        UIThread uiThread = new UIThread();
        JobExecutor executor = new JobExecutor();


        MyHouseListCase mhlc = new MyHouseListCase(executor, uiThread, retrofitHelper);
        MyHousePresenter presenter = new MyHousePresenter(fragment, mhlc);
        fragment.setPresenter(presenter);

    }
}
