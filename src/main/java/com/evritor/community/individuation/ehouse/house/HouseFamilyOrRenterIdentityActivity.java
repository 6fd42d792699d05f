/*
 * Screen for adding a family member or renter to a house. The house id and review type are read
 * from the launching intent. A HouseFamilyOrRenterIdentityFragment is placed in the container and
 * given a presenter. The presenter is built from a use case that carries both values, and it also
 * receives this activity. The fragment starts the presenter in onViewCreated, so wiring must
 * happen in onCreate on both a fresh start and a recreation.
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
import com.evritor.community.individuation.ehouse.http.rxcase.IdentityHouseFamilyOrRenterCase;
import com.evritor.community.individuation.ehouse.present.HouseFamilyOrRenterIdentityPresenter;
import com.module.oplus.R;

public class HouseFamilyOrRenterIdentityActivity extends BaseSwipBackAppCompatActivity {


    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_house_family_or_renter_identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the back and title views, which initContentView and initEvent use right after.
        ButterKnife.bind(this);

        String houseId = getIntent().getStringExtra("key_house_building_id");
        // Either extra may be null. Neither is checked before being passed to the use case.
        String reviewType = getIntent().getStringExtra("key_identity_review_type");
        // Created and wired on a fresh start. A restored fragment is reattached by the
        // fragment manager and only wired here.
        if(savedInstanceState==null){
            HouseFamilyOrRenterIdentityFragment houseFamilyOrRenterIdentityFragment = new HouseFamilyOrRenterIdentityFragment();
            initializeInjector(houseFamilyOrRenterIdentityFragment,houseId,reviewType);
            addFragment(R.id.fragmentContainer,houseFamilyOrRenterIdentityFragment);

        } else if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HouseFamilyOrRenterIdentityFragment) {
            initializeInjector((HouseFamilyOrRenterIdentityFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer),houseId,reviewType);
        }


        initContentView();
        initEvent();


    }

    private void initContentView() {
        tvTitle.setText("添加房屋");
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen without a result, so the caller sees it as canceled.
                finish();
            }
        });
    }

    /**
     * Builds a new use case and presenter on each call. The fragment becomes the presenter's view,
     * and the activity is passed as the third argument.
     */
    private void initializeInjector(HouseFamilyOrRenterIdentityFragment houseFamilyOrRenterIdentityFragment , String houseId,String reviewType) {
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        UIThread postExecutionThread = new UIThread();
        JobExecutor executor = new JobExecutor();
        IdentityHouseFamilyOrRenterCase identityHouseFamilyOrRenterCase = new IdentityHouseFamilyOrRenterCase(executor, postExecutionThread, retrofitHelper,houseId,reviewType);
        houseFamilyOrRenterIdentityFragment.setPresenter(new HouseFamilyOrRenterIdentityPresenter(houseFamilyOrRenterIdentityFragment,identityHouseFamilyOrRenterCase,this));
    }
}
