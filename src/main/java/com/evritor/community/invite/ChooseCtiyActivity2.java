/*
 * Lets the user pick a city from the children of an AreaNode passed in the launching Intent, or
 * take the current city shown at the top. onCreate binds the views, reads the extras, sets up
 * views and listeners, and then starts SortCityTask. That task turns each city into a sortable
 * entry off the main thread and fills the list. Tapping an entry starts SearchMatchedNodeTask,
 * which maps the entry back to its AreaNode by name. Either that node or the current city is
 * returned with result code 1 under result_select_city, and the activity then finishes.
 */
package com.evritor.community.invite;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.PropertyListAdapter;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetProperty;
import com.evritor.community.data.SortModel;
import com.evritor.community.utils.SortComparator;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.SortSideBar;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCtiyActivity2 extends BaseSwipBackAppCompatActivity {


    @BindView(R.id.img_back_action_bar_top)   ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)   TextView tvTitle;//标题
    @BindView(R.id.layout_loading_status)  LoadStateView mLoadStateView;

    @BindView(R.id.tv_location_activity_choose_city) TextView tvLocation;//定位
    @BindView(R.id.list_activity_choose_city) ListView mListView;
    @BindView(R.id.sidebar_activity_choose_city) SortSideBar mSidebar;
    @BindView(R.id.layout_ui_container) LinearLayout mUiContainer;
    @BindView(R.id.sidebar_dialog_activity_choose_city) TextView tvSidebarDialog;

    /**
     * Holds the children of the node passed as key_list_choose_city. Both the sort task and the
     * name search read it, so it must be set before getCityList runs.
     */
    private List<AreaNode> cityList;
    private AreaNode currentCity;

    private SortComparator mSortComparator;
    private PropertyListAdapter mPropertyListAdapter;//排序列表数据适配器
    private List<SortModel> mSourceList = new ArrayList<SortModel>();//列表的数据源
    private Intent getIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        // initData must run before initView, because initView reads currentCity. Both extras are
        // expected to be in the Intent.
        initData();
        initView();
        initEvent();
        getCityList();
    }

    private void initData(){
        getIntent = getIntent();
        if (getIntent.hasExtra("key_list_choose_city")){
            AreaNode areaNode = (AreaNode) getIntent.getSerializableExtra("key_list_choose_city");
            cityList = areaNode.getChildren();
        }
        if (getIntent.hasExtra("key_current_choose_city")){
            currentCity = (AreaNode) getIntent.getSerializableExtra("key_current_choose_city");

        }
        mSortComparator = new SortComparator();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("城市");

        tvLocation.setText(currentCity.getInfo().getBuildName());
        // The current city node is kept as the view's tag, and selectLocationCity returns it from
        // there.
        tvLocation.setTag(currentCity);
        mPropertyListAdapter = new PropertyListAdapter(this);

        mSidebar.setTextView(tvSidebarDialog);
        // The side bar stays hidden until SortCityTask delivers a non-empty list.
        ViewUtil.gone(mSidebar);

        mListView.setAdapter(mPropertyListAdapter);



    }


    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_location_activity_choose_city)
    public void selectLocationCity(){
        Intent intent = new Intent();
        intent.putExtra("result_select_city", (AreaNode) tvLocation.getTag());
        // Uses the same result code and extra key as a pick from the list, so the caller handles
        // both paths alike.
        setResult(1, intent);
        finish();

    }

    private void initEvent() {
        //设置右侧触摸监听
        mSidebar.setOnTouchingLetterChangedListener(new SortSideBar
                .OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母对应的位置
                int position = mPropertyListAdapter.getPositionByLetter(s);
                // A value of -1 means the adapter found no entry for the letter, so the list stays
                // where it is.
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter items are the PropertyInfo objects built in SortCityTask, and they
                // carry only an id and a name, so the AreaNode has to be found again.
                RetProperty.PropertyInfo propertyInfo = (RetProperty.PropertyInfo) parent.getAdapter().getItem(position);
                new SearchMatchedNodeTask().execute(propertyInfo);
            }
        });

    }

    public void getCityList(){
        new SortCityTask().execute(cityList);

    }


    /**
     * 城市数据排序
     */
    private class SortCityTask extends AsyncTask<List<AreaNode>, Void, List<SortModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mLoadStateView.loading();
        }

        @Override
        protected List<SortModel> doInBackground(List<AreaNode>... params) {
            List<AreaNode> nodeList = params[0];
            List<SortModel> originalList = new ArrayList<SortModel>();

            List<SortModel> sortModels = new ArrayList<SortModel>();

            for (int i = 0, size = nodeList.size(); i < size; i++) {
                AreaNode areaNode = nodeList.get(i);
                // PropertyInfo is added to a List of SortModel, so it is a SortModel. The city
                // name goes into its unit name, which the later search compares against.
                RetProperty.PropertyInfo propertyInfo = new RetProperty.PropertyInfo();
                propertyInfo.setId(areaNode.getInfo().getId());
                propertyInfo.setUnitName(areaNode.getInfo().getBuildName());

                originalList.add(propertyInfo);
            }

            //初始化排序信息并加入待排序列表
            for (int i = 0; i < originalList.size(); i++) {
               SortComparator.initializeSortModel(originalList.get(i));
               sortModels.add(originalList.get(i));
            }
            Collections.sort(sortModels, mSortComparator);
            return sortModels;
        }

        @Override
        protected void onPostExecute(List<SortModel> sortModels) {
            super.onPostExecute(sortModels);
            // An empty result keeps the list hidden and switches the load state view to its empty
            // state.
            if (sortModels !=null && !sortModels.isEmpty()){
                mSourceList = sortModels;
                mPropertyListAdapter.setSortedSourceList(mSourceList);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mUiContainer);
                ViewUtil.visiable(mSidebar);
            }else {
                mLoadStateView.loadEmptyProperty();
            }
        }
    }

    private class SearchMatchedNodeTask extends AsyncTask<RetProperty.PropertyInfo, Void, AreaNode>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected AreaNode doInBackground(RetProperty.PropertyInfo... params) {
            AreaNode node = null;
            // Compares by name and does not stop at the first hit. With cities named X, Y, X in
            // cityList, a tap on X returns the third node; no match gives null.
            for (AreaNode areaNode:cityList ) {
                if (areaNode.getInfo().getBuildName().equals(params[0].getUnitName())){
                    node = areaNode;
                }
            }

            return node;
        }

        @Override
        protected void onPostExecute(AreaNode areaNode) {
            super.onPostExecute(areaNode);
            // A null node means no city had the tapped name. The user sees a toast and the
            // activity stays open.
            if (areaNode == null){
                ToastUtil.shwoBottomToast(ChooseCtiyActivity2.this, "切换城市失败");
            }else {
                Intent intent = new Intent();
                intent.putExtra("result_select_city", areaNode);
                setResult(1, intent);
                finish();
            }
        }
    }
}
