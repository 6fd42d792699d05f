/*
 * Lists the children of one building level. A tap on a leaf returns it as the activity's result. A
 * tap on any other entry opens another HouseBuildingChildActivity one level deeper and waits for
 * its result. When a deeper level returns a selection, this level copies the same intent into its
 * own result and finishes. Each level then closes in turn until the top-level fragment passes the
 * selection to its caller.
 */
package com.evritor.community.individuation.ehouse.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evritor.community.adapter.itemdecoration.HorizontalDividerItemDecoration;
import com.evritor.community.individuation.ehouse.adapter.HouseBuildingRecyclerAdapter;
import com.evritor.community.individuation.ehouse.base.BaseFragment;
import com.evritor.community.individuation.ehouse.bean.HouseBuildingBean;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 *  所在项目的楼栋单元 2级联动中的子级展示  Fragment
 */


public class HouseBuildingChildFragment extends BaseFragment {

    @BindView(R.id.loadingView)
    LoadStateView mLoadingView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_building_child;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Expects the arguments bundle set by HouseBuildingChildActivity under this key.
        HouseBuildingBean houseBuildingBean = (HouseBuildingBean) bundle.getSerializable("key_house_building_children");
        // A null bean, a null child list or an empty child list all show the empty-building state
        // and leave the list unset.
        if(houseBuildingBean == null || houseBuildingBean.getChildren()==null || houseBuildingBean.getChildren().isEmpty()){
            mLoadingView.loadEmptyBuilding();
        }else {
            ViewUtil.gone(mLoadingView);
            ViewUtil.visiable(mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The divider is transparent, so it only adds spacing between rows.
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(android.R.color.transparent).build());
            HouseBuildingRecyclerAdapter adapter = new HouseBuildingRecyclerAdapter();
            mRecyclerView.setAdapter(adapter);
            adapter.setBuildingBeanList(houseBuildingBean.getChildren());
            adapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Ignores rapid repeat taps, so one double tap cannot open two screens or
                    // finish twice.
                    if(Utils.isFastDoubleClick()){
                        return;
                    }

                    // The tapped row's tag is expected to hold its bean. A null tag does nothing.
                    HouseBuildingBean buildingBean = (HouseBuildingBean) v.getTag();
                    if(buildingBean!=null){
                        // Leaf entry: the bean goes back under the key that every level checks in
                        // onActivityResult.
                        if(buildingBean.isEndChildren()){

                            Intent intent = new Intent();
                            intent.putExtra("result_selected_house_building",buildingBean);
                            getActivity().setResult(Activity.RESULT_OK,intent);
                            getActivity().finish();


                        }else {
                            // Entry with children: the bean travels in the intent extra, which
                            // HouseBuildingChildActivity reads before its cache fallback.
                            Intent intent = new Intent(getActivity(),HouseBuildingChildActivity.class);
                            intent.putExtra("key_house_building_children",buildingBean);
                            // Request code 0. onActivityResult ignores the code and checks only
                            // the result code and the extra.
                            startActivityForResult(intent,0);
                        }
                    }

                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && data != null){
            if(data.hasExtra("result_selected_house_building")){
                getActivity().setResult(Activity.RESULT_OK,data);
                getActivity().finish();
            }

        }
    }
}
