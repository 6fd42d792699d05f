/*
 * Hosts HouseOwnerIdentityFragment under a "my house" title and builds its presenter by hand. The
 * project and building ids come from the launching intent. Each time the activity is created, a
 * presenter is attached to the fragment, whether the fragment is new or restored by the fragment
 * manager. That presenter wraps four use cases, which share one Retrofit helper and one pair of
 * executors.
 */
package com.evritor.community.individuation.ehouse.house;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.excutor.JobExecutor;
import com.evritor.community.excutor.UIThread;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityConfirmAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseIdentityRequestAuthCodeCase;
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseOwnerUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.PropertyServiceNumberUseCase;
import com.evritor.community.individuation.ehouse.present.HouseOwnerIdentityPresenter;
import com.module.oplus.R;

/**
 * 我的房屋界面
 */
public class HouseOwnerIdentityActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_house_owner_identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String buildingId = getIntent().getStringExtra("key_house_building_id");
        String projectId = getIntent().getStringExtra("key_project_id");
        // On first creation a new fragment is built, wired and added. After recreation the
        // fragment manager restores the fragment but not its presenter, so the restored fragment
        // is wired again.
        if (savedInstanceState == null) {
            HouseOwnerIdentityFragment fragment = new HouseOwnerIdentityFragment();
            initializeInjector(fragment, projectId, buildingId);
            addFragment(R.id.fragmentContainer, fragment);
        } else {
            HouseOwnerIdentityFragment fragment = (HouseOwnerIdentityFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
            // If no fragment sits in the container after a restore, nothing is wired or added.
            if (fragment != null) {
                initializeInjector(fragment, projectId, buildingId);
            }
        }
        initContentView();
        initEvent();
    }

    private void initContentView() {
        tvTitle.setText("我的房屋");
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image closes the screen without setting a result.
                finish();
            }
        });
    }

    private void initializeInjector(HouseOwnerIdentityFragment fragment, String projectId, String buildingId) {
        // A new helper and new executors are made on every call and shared by the four use cases
        // built below.
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        UIThread uiThread = new UIThread();
        JobExecutor jobExecutor = new JobExecutor();
        // projectId feeds only the service-number case, while buildingId feeds the request-code
        // and identity cases; the confirm case takes neither id. Missing intent extras arrive here
        // as null.
        PropertyServiceNumberUseCase psnuc = new PropertyServiceNumberUseCase(jobExecutor, uiThread, retrofitHelper, projectId);
        HouseIdentityRequestAuthCodeCase hiracc = new HouseIdentityRequestAuthCodeCase(jobExecutor, uiThread, retrofitHelper, buildingId);
        HouseIdentityConfirmAuthCodeCase hicacc = new HouseIdentityConfirmAuthCodeCase(jobExecutor, uiThread, retrofitHelper);
        IdentityHouseOwnerUseCase ihouc = new IdentityHouseOwnerUseCase(jobExecutor, uiThread, retrofitHelper, buildingId);
        // The presenter gets the fragment as its view, along with this activity. setPresenter must
        // run before the fragment's onViewCreated calls start.
        HouseOwnerIdentityPresenter presenter = new HouseOwnerIdentityPresenter(fragment, psnuc, hiracc, hicacc, ihouc, this);
        fragment.setPresenter(presenter);
    }
}
