/*
 * Shows the "my steward" screen by hosting a MyStewardFragment in the fragment container and
 * wiring that fragment to a MyStewardPresenter with a MyStewardUseCase. onCreate first binds the
 * action-bar views, then either creates and adds a new fragment or reuses the one the fragment
 * manager restored. Either way it builds a fresh presenter around that fragment. It then sets the
 * title and makes the back icon close the activity.
 */
package com.evritor.community.individuation.ehouse.steward;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evritor.community.excutor.JobExecutor;
import com.evritor.community.excutor.UIThread;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.MyStewardUseCase;
import com.evritor.community.individuation.ehouse.present.MyStewardPresenter;
import com.evritor.community.individuation.ehouse.present.MyStewardPresenter_MembersInjector;
import com.evritor.community.utils.CacheUtils;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * Registers this path with ARouter so other modules can open the screen by the path string without
 * a class reference.
 */
@Route(path = "/Module_E_House/Steward/MyStewardActivity")
public class MyStewardActivity extends BaseSwipBackAppCompatActivity {


    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_steward;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initContentView and initEvent, which dereference imgBack and tvTitle;
        // without it both fields stay null.
        ButterKnife.bind(this);
        MyStewardFragment myStewardFragment = savedInstanceState == null ? null
                : (MyStewardFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Only when no fragment was restored. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy in the container.
        if(myStewardFragment == null){
            myStewardFragment = new MyStewardFragment();
            this.initializeInjector(myStewardFragment);
            LogUtil.i(getClass().getSimpleName(), "initializeInjector");
            this.addFragment(R.id.fragmentContainer, myStewardFragment);
        } else {
            // A restored fragment still needs a presenter built around it, because the presenter
            // is a plain object created here rather than something the fragment manager restores.
            this.initializeInjector(myStewardFragment);
        }
        initContentView();
        initEvent();
    }

    private void initializeInjector(MyStewardFragment paramPersonFragment) {
        // The project id is read from CacheUtils at the moment the presenter is built, so a later
        // change to the cached project only applies to presenters built after it.
        MyStewardUseCase useCase = new MyStewardUseCase(new JobExecutor(), new UIThread(), new RetrofitHelper(), CacheUtils.getProjectId());
        // The injector's supplier returns this activity, and its members are injected into the
        // newly built presenter that holds the fragment and use case.
        MyStewardPresenter_MembersInjector.create(() -> this).injectMembers(new MyStewardPresenter(paramPersonFragment, useCase));
    }

    private void initContentView() {
        tvTitle.setText("我的管家");
    }
    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity also removes the hosted fragment, so the back icon is the
                // only exit wired here besides the system back action.
                finish();
            }
        });
    }

}
