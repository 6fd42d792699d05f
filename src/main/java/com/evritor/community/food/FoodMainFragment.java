/*
 * Shows the product classifies of one food business as tabs, each page a CompanyListFragment, with
 * a grid popup for jumping to a tab and a checkbox that switches the current tab's view type. The
 * business model comes from instance() and is restored from its Gson JSON argument in onCreate;
 * with no classify beans only the empty state appears. Otherwise InitializeSmartTabTask builds the
 * pager items off the main thread, then on the main thread sets the pager adapter and calls
 * initView before initEvent. That order matters because initEvent sets a listener on the popup
 * adapter that initView creates. The popup, the tab listener and the checkbox all share the beans'
 * select flags, lastPosition and currentPosition.
 */
package com.evritor.community.food;

import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.PopRecycleViewAdapter;
import com.evritor.community.data.BusProductClassifyBean;
import com.evritor.community.data.FoodBusinessModel;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.google.gson.Gson;
import com.module.oplus.R;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FoodMainFragment extends BaseFragment {
    /**
     * Arguments key for the business model as JSON; onCreate reads it back when the field is
     * empty, as after the system recreates the fragment.
     */
    public static final String KEY_ARGS_DATA = "key_args_data_food_main";
    private final String TAG="FoodMainFragment";
    private Unbinder mUnbinder;

    @BindView(R.id.view_pager)
    ViewPager viewpagerDisableScroll;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.botton_container)
    View uiContainer;
    @BindView(R.id.cb_change_view_fragment_food)
    CheckBox cbChangeViewFragmentFood;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.action_bar_operation_layout)
    View actionBarOperation;
    @BindView(R.id.ivMore)
    ImageView ivMore;

    /**
     * Set by instance(), and read back from the arguments when the system recreates the fragment.
     * If it is null or has no classify beans, only the empty state is shown.
     */
    private FoodBusinessModel foodBusinessModel;
    private RecyclerView popRecyclerView;
    private PopupWindow popWindow;
    private PopRecycleViewAdapter popRecycleViewAdapter;
    /**
     * Index of the tab marked selected in the beans and the popup; it moves when a page is
     * selected or chosen in the popup.
     */
    private int lastPosition=0;
    /**
     * Index of the page whose bean the view-type checkbox updates; only page selection sets it.
     */
    private int currentPosition=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is already set when the fragment came from instance(), so parsing runs only
        // when it is null.
        if (foodBusinessModel == null && getArguments() != null) {
            foodBusinessModel = new Gson().fromJson(getArguments().getString(KEY_ARGS_DATA), FoodBusinessModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_food_main, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(foodBusinessModel==null||foodBusinessModel.getBusProductClassifyBean()==null||foodBusinessModel.getBusProductClassifyBean().isEmpty()){
            loadStateView.loadEmptyData();
        }else {
            // Saves the business view type under the business id before the tabs are built.
            PreferencesUtils.putCurrentBusinessViewType(getActivity(),foodBusinessModel.getId(),foodBusinessModel.getViewType());
            new InitializeSmartTabTask().execute();

        }
    }
    private void initView(){
        // The checkbox starts from the first bean's view type and is checked for "01", since the
        // pager opens on the first tab.
        if(foodBusinessModel.getBusProductClassifyBean().get(0).getViewType().equals("01")){
            cbChangeViewFragmentFood.setChecked(true);
        }else {
            cbChangeViewFragmentFood.setChecked(false);
        }
      // Links the tab strip to the pager, which already has its adapter from onPostExecute.
      smartTabLayout.setViewPager(viewpagerDisableScroll);
        View tabLayout = getActivity().getLayoutInflater().inflate(R.layout.view_more_select_popupwindow, null);
        popRecyclerView = (RecyclerView) tabLayout.findViewById(R.id.recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        popRecyclerView.setLayoutManager(layoutManager);
        popRecycleViewAdapter = new PopRecycleViewAdapter();
        // The popup grid lays out three classify names per row and starts with lastPosition
        // highlighted.
        popRecycleViewAdapter.setLastPosition(lastPosition);
        popRecycleViewAdapter.setFoodBusinessModels(foodBusinessModel.getBusProductClassifyBean());
        popRecyclerView.setAdapter(popRecycleViewAdapter);
        // The popup fills the parent and takes focus. The transparent background lets touches
        // outside dismiss it, because on older platform versions PopupWindow needs a background
        // drawable for that.
        popWindow = new PopupWindow(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popWindow.setBackgroundDrawable(dw);
    }

    /**
     * popWindow is created in initView, so this expects the tabs to be set up already.
     */
    @OnClick(R.id.ivMore)
    public void showMore(){
        popWindow.showAsDropDown(smartTabLayout);
    }

    private void initEvent(){
        cbChangeViewFragmentFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Checking posts a HomeRefreshEvent with "01" and unchecking posts one with "02",
                // each with the current bean's id. The same code is stored on that bean so its tab
                // keeps the choice.
                if(cbChangeViewFragmentFood.isChecked()){
                    EventBus.getDefault().post(new HomeRefreshEvent("01", "type_change_food_list_view",foodBusinessModel.getBusProductClassifyBean().get(currentPosition).getId()));
                    foodBusinessModel.getBusProductClassifyBean().get(currentPosition).setViewType("01");
                    LogUtils.i(TAG,"currentPosition:"+currentPosition+",id:"+foodBusinessModel.getBusProductClassifyBean().get(currentPosition).getId()+",isLinearManager:"+foodBusinessModel.getBusProductClassifyBean().get(currentPosition).isLinearManager());
                }else {
                    EventBus.getDefault().post(new HomeRefreshEvent("02", "type_change_food_list_view",foodBusinessModel.getBusProductClassifyBean().get(currentPosition).getId()));
                    foodBusinessModel.getBusProductClassifyBean().get(currentPosition).setViewType("02");
                    LogUtils.i(TAG,"currentPosition:"+currentPosition+",id:"+foodBusinessModel.getBusProductClassifyBean().get(currentPosition).getId()+",isLinearManager:"+foodBusinessModel.getBusProductClassifyBean().get(currentPosition).isLinearManager());
                }
            }
        });

        popRecycleViewAdapter.setSelctListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup adapter tags each item with its position. Choosing another tab jumps
                // the pager there without animation and moves the select flag from the old bean to
                // the new one; choosing the tab already selected only closes the popup.
                int position=(int)view.getTag();
                if(position!=lastPosition){
                    viewpagerDisableScroll.setCurrentItem(position,false);
                    foodBusinessModel.getBusProductClassifyBean().get(lastPosition).setSelect(false);
                    lastPosition=position;
                    foodBusinessModel.getBusProductClassifyBean().get(lastPosition).setSelect(true);
                    popRecycleViewAdapter.notifyDataSetChanged();
                }
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });

        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the beans' select flags, both position fields and the popup in step with
                // the visible page, and sets the checkbox from that bean's isLinearManager.
                foodBusinessModel.getBusProductClassifyBean().get(lastPosition).setSelect(false);
                lastPosition=position;
                currentPosition=position;
                foodBusinessModel.getBusProductClassifyBean().get(position).setSelect(true);
                boolean isLinearManager=foodBusinessModel.getBusProductClassifyBean().get(position).isLinearManager();
                cbChangeViewFragmentFood.setChecked(isLinearManager);
                LogUtils.i(TAG,"position:"+position+",isLinearManager:"+isLinearManager);
                popRecycleViewAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null, and onPostExecute checks for that before using
        // them.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }


    /**
     * Keeps the model in the field for direct use and also as JSON in the arguments, so it
     * survives a recreation of the fragment.
     */
    public static FoodMainFragment instance(FoodBusinessModel foodBusinessModel) {
        FoodMainFragment fragment = new FoodMainFragment();
        fragment.foodBusinessModel = foodBusinessModel;
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_DATA, new Gson().toJson(foodBusinessModel));
        fragment.setArguments(args);
        return fragment;
    }

    private class InitializeSmartTabTask extends AsyncTask<List<FoodBusinessModel>, Void, FoodMainItemAdapter> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected FoodMainItemAdapter doInBackground(List<FoodBusinessModel>... lists) {
            FragmentPagerItems adapter = new FragmentPagerItems(getActivity());
            List<BusProductClassifyBean> busProductClassifyBeen=foodBusinessModel.getBusProductClassifyBean();
            for (int index = 0; index < busProductClassifyBeen.size(); index++) {
                FragmentPagerItem fragmentPagerItem = FragmentPagerItem.of(busProductClassifyBeen.get(index).getClassifyName(), CompanyListFragment.class);
                adapter.add(fragmentPagerItem);
            }
            return new FoodMainItemAdapter(getChildFragmentManager(), adapter,busProductClassifyBeen);
        }

        @Override
        protected void onPostExecute(FoodMainItemAdapter adapter) {
            super.onPostExecute(adapter);
            // A null pager means the view was destroyed before the task finished, so no view is
            // touched.
            if (viewpagerDisableScroll != null) {
                List<BusProductClassifyBean> busProductClassifyBeen=foodBusinessModel.getBusProductClassifyBean();
                // With three tabs or fewer the more button is hidden; with exactly one tab the
                // whole action bar operation area is hidden too.
                if (busProductClassifyBeen.size() <= 3) {
                    if(busProductClassifyBeen.size()==1){
                        ViewUtil.gone(actionBarOperation);
                    }
                    ViewUtil.gone(ivMore);
                }
                // Keeps up to two pages alive on each side of the current one.
                viewpagerDisableScroll.setOffscreenPageLimit(2);
                viewpagerDisableScroll.setAdapter(adapter);
                initView();
                initEvent();

                ViewUtil.visiable(uiContainer);
                ViewUtil.gone(loadStateView);

            }
        }
    }
    /**
     * State pager adapter that builds a CompanyListFragment per bean and keeps weak references to
     * the live pages by position, so getPage returns a page only while it is held.
     */
    private class FoodMainItemAdapter extends FragmentStatePagerAdapter {
        private final FragmentPagerItems pages;
        private final SparseArrayCompat<WeakReference<Fragment>> holder;
        private List<BusProductClassifyBean> busProductClassifyBeen;


        public FoodMainItemAdapter(final FragmentManager fm, final FragmentPagerItems pages, final List<BusProductClassifyBean> busProductClassifyBeen) {
            super(fm);
            this.pages = pages;
            holder = new SparseArrayCompat<>(pages.size());
            this.busProductClassifyBeen=busProductClassifyBeen;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
                // Each page gets its bean plus the business id and the business view type.
                return CompanyListFragment.instance(busProductClassifyBeen.get(position), foodBusinessModel.getId(),foodBusinessModel.getViewType());
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                // Recorded after the base class has created or restored the fragment; destroyItem
                // removes the entry again.
                holder.put(position, new WeakReference<>((Fragment)item));
            }
            return item;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            holder.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // The title comes from the pager item made for that position, so it is the bean's
            // classify name.
            return getPagerItem(position).getTitle();
        }

        @Override
        public float getPageWidth(final int position) {
            // The width also comes from the pager item for that position.
            return getPagerItem(position).getWidth();
        }

        public Fragment getPage(final int position) {
            final WeakReference<Fragment> ref = holder.get(position);
            return ref != null ? ref.get() : null;
        }

        protected FragmentPagerItem getPagerItem(final int position) {
            return pages.get(position);
        }
    }

}
