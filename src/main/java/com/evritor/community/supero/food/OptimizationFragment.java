/*
 * Shows a business's product categories as a vertical list and, beneath it, the company list for
 * the chosen category. instance() stores the business model in a field, and onViewCreated either
 * shows the empty state or runs initView, then initData, initEvent and createFragment(0). The
 * selection lives in each bean's select flag: after setup and after every tap, exactly one flag is
 * true. Each selection replaces the child CompanyListFragment in R.id.lin_fragment. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.evritor.community.supero.food;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseFragment;
import com.evritor.community.data.BusProductClassifyBean;
import com.evritor.community.data.FoodBusinessModel;
import com.evritor.community.food.CompanyListFragment;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.List;

public class OptimizationFragment extends BaseFragment {
    private static final String TAG = "OptimizationFragment";
    public static final String KEY_ARGS_DATA = "key_args_data_food_main";
    @BindView(R.id.layout_ui_container)
    LinearLayout uiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.rv_sort)
    RecyclerView mRecyclerView;
    /**
     * Set only through instance(), not through the arguments bundle; a fragment created any other
     * way has a null model and shows the empty state.
     */
    private FoodBusinessModel foodBusinessModel;
    private LinearLayoutManager mLinearLayoutManager;
    private OptimizationAdapter mOptimizationAdapter;
    private List<BusProductClassifyBean> mBusProductClassifyBeanList;

    public static OptimizationFragment instance(FoodBusinessModel foodBusinessModel) {
        OptimizationFragment fragment = new OptimizationFragment();
        fragment.foodBusinessModel = foodBusinessModel;
        // Calls getId on the model straight away, so passing null throws a NullPointerException.
        LogUtils.i(TAG, "businessID..." + foodBusinessModel.getId());
        return fragment;
    }

    private Unbinder mUnBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_food_optimization, container, false);
        // Kept so that onDestroyView can clear the bound view fields.
        mUnBinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null model, a null category list or an empty list all lead to the empty state, which
        // guarantees that initData's get(0) has an element to read.
        if (foodBusinessModel == null || foodBusinessModel.getBusProductClassifyBean() == null ||
                (foodBusinessModel.getBusProductClassifyBean() != null && foodBusinessModel.getBusProductClassifyBean().isEmpty())) {
            loadStateView.loadEmptyData();
        } else {
            // Records this business's view type under its id before the list is built.
            PreferencesUtils.putCurrentBusinessViewType(getActivity(), foodBusinessModel.getId(), foodBusinessModel.getViewType());
            initView();
        }

    }

    /**
     * <p>加载控件效果</p>
     */
    private void initView() {
        // The content container and the loading view are toggled together, so only one of them is
        // visible.
        ViewUtil.visiable(uiContainer);
        ViewUtil.gone(loadStateView);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //分割线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(divider);
        initData();
    }

    /**
     * <p>初始化数据</p>
     */
    private void initData() {
        mBusProductClassifyBeanList = foodBusinessModel.getBusProductClassifyBean();
        // Clears every flag before selecting the first, so a list left with another item selected
        // (for example index 2) starts again with only index 0 selected.
        for (BusProductClassifyBean bean : mBusProductClassifyBeanList) {
            bean.setSelect(false);
        }
        mBusProductClassifyBeanList.get(0).setSelect(true);
        // The adapter shares this same list object, so flag changes made in the click handler
        // appear once it is notified.
        mOptimizationAdapter = new OptimizationAdapter(R.layout.item_sort_list, mBusProductClassifyBeanList);
        mRecyclerView.setAdapter(mOptimizationAdapter);
        initEvent();
        // The first bean gets view type "02" before createFragment(0) passes it to the child
        // fragment, just as the click handler does for the tapped bean.
        foodBusinessModel.getBusProductClassifyBean().get(0).setViewType("02");

        createFragment(0);
    }


    /**
     * <p>绑定事件</p>
     */
    private void initEvent() {
        mOptimizationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changed before createFragment so that the new CompanyListFragment receives the
                // bean with this view type already set.
                foodBusinessModel.getBusProductClassifyBean().get(position).setViewType("02");
                createFragment(position);
                // For a list of three and a tap at position 2, the flags become false, false,
                // true.
                for (int i = 0; i < mBusProductClassifyBeanList.size(); i++) {
                    if (i == position) {
                        mBusProductClassifyBeanList.get(i).setSelect(true);
                    } else {
                        mBusProductClassifyBeanList.get(i).setSelect(false);
                    }
                }
                // A full refresh rebinds both the newly selected row and the previously selected
                // row, so both colours update.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * <p>加载Fragment具体操作</p>
     */
    public void createFragment(int position) {
        // Uses this page's own fragment manager, so the list goes into this page's R.id.lin_fragment.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The child receives the selected bean plus the business id and view type from the model.
        CompanyListFragment companyListFragment = CompanyListFragment.instance(mBusProductClassifyBeanList.get(position),
                foodBusinessModel.getId(), foodBusinessModel.getViewType());
        // replace() swaps out whatever fragment is currently in the container.
        transaction.replace(R.id.lin_fragment, companyListFragment);
        // Unlike commit, this does not throw when called after the state is saved, but the
        // replacement can then be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers the case where onCreateView never ran; unbind then clears the three
        // bound fields.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
