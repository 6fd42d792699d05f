/*
 * Hosts HouseIdentityFragment in a swipe-back screen and attaches a new HouseIdentityPresenter to
 * it on every creation, passing the boolean extra KEY_HOUSE_IDENTITY. The fragment is added only
 * on a fresh start; after recreation the fragment the manager restored is reused and gets a fresh
 * presenter. The top bar shows a fixed title and its back button closes the screen with RESULT_OK.
 */
package com.evritor.community.individuation.ehouse.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.present.HouseIdentityPresenter;
import com.module.oplus.R;

public class HouseIdentityActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_house_identity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // Defaults to true when the caller sets no such extra.
        boolean isSelectHouse=intent.getBooleanExtra("KEY_HOUSE_IDENTITY",true);
        if (null == savedInstanceState) {
            HouseIdentityFragment fragment = new HouseIdentityFragment();
            // The presenter is attached before the fragment is added, so it is already set when
            // the fragment's onViewCreated calls mPresenter.start().
            initializeInjector(fragment,isSelectHouse);
            addFragment(R.id.fragmentContainer, fragment);
        } else {
            HouseIdentityFragment fragment = (HouseIdentityFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer);
            // If nothing was restored into the container, no presenter is attached.
            if (fragment != null) {
                initializeInjector(fragment,isSelectHouse);
            }
        }
        initContentView();
        initEvent();
    }

    private void initContentView() {
        tvTitle.setText("\u6dfb\u52a0\u623f\u5c4b");
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports RESULT_OK, the same result code HouseIdentityFragment.finish sets.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initializeInjector(HouseIdentityFragment fragment, boolean isSelectHouse) {
        HouseIdentityPresenter presenter=new HouseIdentityPresenter(fragment,isSelectHouse,this);
        fragment.setPresenter(presenter);
    }
}
