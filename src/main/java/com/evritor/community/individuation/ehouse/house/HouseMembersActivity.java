/*
 * Hosts HouseMembersFragment for one house, read from the parcelable extra key_house_bean, and
 * builds its presenter by hand: a RetrofitHelper, a UI-thread executor and a job executor feed one
 * use case that loads the members of the house's unit and one that deletes a member. The presenter
 * is rebuilt on every creation, whether the fragment is new or restored. Activity results are
 * passed to every attached fragment, and the top bar's back button simply finishes.
 */
package com.evritor.community.individuation.ehouse.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.excutor.JobExecutor;
import com.evritor.community.excutor.UIThread;
import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.HouseBean;
import com.evritor.community.individuation.ehouse.http.RetrofitHelper;
import com.evritor.community.individuation.ehouse.http.rxcase.DeleteHouseMemberUseCase;
import com.evritor.community.individuation.ehouse.http.rxcase.HouseMembersUseCase;
import com.evritor.community.individuation.ehouse.present.HouseMembersPresenter;
import com.module.oplus.R;

import java.util.List;

public class HouseMembersActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_house_members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extra must be present, because initializeInjector reads its unit id.
        HouseBean houseBean = (HouseBean) intent.getParcelableExtra("key_house_bean");
        ButterKnife.bind(this);
        // Only a fresh start creates the fragment. After recreation the restored
        // fragment is reused and given a new presenter.
        if (null == savedInstanceState) {
            HouseMembersFragment fragment = new HouseMembersFragment();
            addFragment(R.id.fragmentContainer, fragment);
            initializeInjector(fragment, houseBean);
        } else {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // instanceof is also false for null, so a container with no restored fragment gets no
            // presenter.
            if (restored instanceof HouseMembersFragment) {
                initializeInjector((HouseMembersFragment) restored, houseBean);
            }
        }
        initContentView();
        initEvent();
    }

    private void initContentView() {
        tvTitle.setText("\u6211\u7684\u623f\u5c4b");
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initializeInjector(HouseMembersFragment fragment, HouseBean houseBean) {
        // Each call builds its own helper and executors, and both use cases share them.
        RetrofitHelper retrofit = new RetrofitHelper();
        UIThread uiThread = new UIThread();
        JobExecutor jobExecutor = new JobExecutor();
        // The members query is tied to this house's unit id when the use case is constructed.
        HouseMembersUseCase hmuc = new HouseMembersUseCase(jobExecutor, uiThread, retrofit, houseBean.getUnitId());
        DeleteHouseMemberUseCase dhmuc = new DeleteHouseMemberUseCase(jobExecutor, uiThread, retrofit);
        HouseMembersPresenter presenter = new HouseMembersPresenter(fragment, hmuc, houseBean, dhmuc,
                this);
        fragment.setPresenter(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checks skip a null list and null entries before forwarding.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for(Fragment fragment : fragmentList) {
                if (fragment != null) {
                    // Every fragment gets the result, not only the one that asked, so each must
                    // ignore request codes it did not send.
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
