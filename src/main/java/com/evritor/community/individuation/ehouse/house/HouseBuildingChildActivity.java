/*
 * Shows one level of a building's children, titled with the building's name. The building comes
 * from the intent extra. If that extra is missing, it falls back to the bean that
 * HouseBuildingFragment stored in CacheUtils before launching this screen. On a fresh start the
 * bean is passed to a HouseBuildingChildFragment through its arguments. On recreation the fragment
 * manager restores that fragment together with its saved arguments.
 */
package com.evritor.community.individuation.ehouse.house;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.individuation.ehouse.base.BaseSwipBackAppCompatActivity;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.utils.CacheUtils;
import com.module.oplus.R;

/**
 *  所在项目的楼栋单元 2级联动中的子级展示
 */


public class HouseBuildingChildActivity extends BaseSwipBackAppCompatActivity {


    ImageView imgBack;
    TextView tvTitle;
    @Override
    protected int getLayout() {
        return R.layout.activity_house_building_child;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set when a deeper level is opened from HouseBuildingChildFragment.
        HouseBuildingBean houseBuildingBean = (HouseBuildingBean) getIntent().getSerializableExtra("key_house_building_children");

        if(houseBuildingBean == null){
            // Covers a launch from the top-level list, which passes no extra and caches the bean
            // instead.
            houseBuildingBean = CacheUtils.getHouseBuildingBean();
        }


        imgBack = (ImageView) findViewById(R.id.img_back_action_bar_top);
        tvTitle = (TextView) findViewById(R.id.tv_title_action_bar_top);

        tvTitle.setText(houseBuildingBean.getName());
        if(savedInstanceState == null){

            HouseBuildingChildFragment houseBuildingChildFragment = new HouseBuildingChildFragment();
            Bundle bundle = new Bundle();
            // Uses the same key the fragment reads from its arguments.
            bundle.putSerializable("key_house_building_children", houseBuildingBean);
            houseBuildingChildFragment.setArguments(bundle);
            addFragment(R.id.fragmentContainer,houseBuildingChildFragment);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
