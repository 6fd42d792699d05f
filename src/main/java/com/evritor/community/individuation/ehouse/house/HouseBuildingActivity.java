/*
 * Shows a project's building list and returns the building or unit the user selects. The project
 * id is read from the launching intent. A HouseBuildingFragment is placed in the container and
 * given a presenter built from an HTTP helper, a background executor and a UI-thread scheduler.
 * The fragment calls mPresenter.start() from onViewCreated, so the presenter must be set before
 * the fragment's view exists. It is set in both the fresh-start and recreated branches.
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
import com.evritor.community.individuation.ehouse.http.rxcase.HouseBuildingUseCase;
import com.evritor.community.individuation.ehouse.present.HouseBuildingPresenter;
import com.module.oplus.R;

/**
 *  所在项目的楼栋单元 2级联动 界面
 */

public class HouseBuildingActivity extends BaseSwipBackAppCompatActivity {


    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_house_building;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills imgBack and tvTitle from the window's views. initContentView and initEvent
        // dereference them, so this call must come before both.
        ButterKnife.bind(this);

        // May be null if the caller left out the extra. It goes unchecked into the use case.
        String projectGUID = getIntent().getStringExtra("key_project_id");
        // The fragment is created on a fresh start. After recreation the fragment manager restores
        // the existing one, which is only wired here, as adding it again would stack two.
        if(savedInstanceState==null){
            HouseBuildingFragment houseBuildingFragment = new HouseBuildingFragment();
            initializeInjector(houseBuildingFragment,projectGUID);
            addFragment(R.id.fragmentContainer,houseBuildingFragment);

        } else {
            HouseBuildingFragment houseBuildingFragment = (HouseBuildingFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
            // A restored fragment is a new instance whose presenter field starts null, so it needs
            // wiring here. If the container holds nothing, wiring is skipped.
            if (houseBuildingFragment != null) {
                initializeInjector(houseBuildingFragment,projectGUID);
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
            public void onClick(View v) {
                // Back icon closes the screen without setting a result.
                finish();
            }
        });
    }

    /**
     * Builds a new presenter chain on each call. The use case gets the executor, the UI-thread
     * scheduler, the HTTP helper and the project id. The presenter ties that use case to the
     * fragment as its view, and the fragment stores it through setPresenter.
     */
    private void initializeInjector(HouseBuildingFragment houseBuildingFragment , String projectGUID) {
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        UIThread postExecutionThread = new UIThread();
        JobExecutor executor = new JobExecutor();
        HouseBuildingUseCase houseBuildingUseCase = new HouseBuildingUseCase(executor, postExecutionThread, retrofitHelper,projectGUID);
        houseBuildingFragment.setPresenter(new HouseBuildingPresenter(houseBuildingFragment,houseBuildingUseCase));
    }
}
