/*
 * Lets the user pick a city from the children of an AreaNode passed in the intent, or keep the
 * current city. SortCityTask turns each child node into a PropertyInfo that carries the node's id
 * and buildName as its unit name. It sorts them in the background and hands the result to
 * PropertyListAdapter. A tap on a row starts SearchMatchedNodeTask, which maps the row's unit name
 * back to its node. Both paths return the chosen node under "result_select_city" with result code
 * 1.
 */
package com.evritor.community.code;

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
import com.evritor.community.data.RetProperty.PropertyInfo;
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

public class ChooseCtiyActivity extends BaseSwipBackAppCompatActivity {
	private Intent getIntent;
	/**
	 * Null unless "key_list_choose_city" is passed. SortCityTask and SearchMatchedNodeTask both
	 * iterate it, so that extra is required.
	 */
	private List<AreaNode> cityList;
	private List<SortModel> mSourceList = new ArrayList<>();
	private PropertyListAdapter mPropertyListAdapter;
	private SortComparator mSortComparator;
	private AreaNode currentCity;
	@BindView(R.id.img_back_action_bar_top)
	ImageView imgBack;
	@BindView(R.id.tv_title_action_bar_top)
	TextView tvTitle;
	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadStateView;
	@BindView(R.id.list_activity_choose_city)
	ListView mListView;
	@BindView(R.id.tv_location_activity_choose_city)
	TextView tvLocation;
	@BindView(R.id.sidebar_activity_choose_city)
	SortSideBar mSidebar;
	@BindView(R.id.sidebar_dialog_activity_choose_city)
	TextView tvSidebarDialog;
	@BindView(R.id.layout_ui_container)
	LinearLayout mUiContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_city);
		ButterKnife.bind(this);
		initData();
		initView();
		initEvent();
		getCityList();
	}

	private void initData() {
		getIntent = getIntent();
		if (getIntent.hasExtra("key_list_choose_city")) {
			AreaNode areaNode = (AreaNode) getIntent.getSerializableExtra("key_list_choose_city");
			// The intent carries the parent node, and only its children are listed as cities.
			cityList = areaNode.getChildren();
		}
		if (getIntent.hasExtra("key_current_choose_city")) {
			currentCity = (AreaNode) getIntent.getSerializableExtra("key_current_choose_city");
		}
		mSortComparator = new SortComparator();
	}

	private void initView() {
		ViewUtil.visiable(imgBack);
		tvTitle.setText("城市");
		// Requires "key_current_choose_city": without it currentCity is null and this line throws.
		tvLocation.setText(currentCity.getInfo().getBuildName());
		// The tag keeps the node itself, so selectLocationCity can return it without any lookup.
		tvLocation.setTag(currentCity);
		mPropertyListAdapter = new PropertyListAdapter(this);
		mSidebar.setTextView(tvSidebarDialog);
		// Kept hidden until SortCityTask delivers a non-empty list; an empty result leaves it
		// hidden.
		ViewUtil.gone(mSidebar);
		mListView.setAdapter(mPropertyListAdapter);
	}

	@OnClick(R.id.img_back_action_bar_top)
	public void back() {
		finish();
	}

	@OnClick(R.id.tv_location_activity_choose_city)
	public void selectLocationCity() {
		Intent intent = new Intent();
		intent.putExtra("result_select_city", (AreaNode) tvLocation.getTag());
		setResult(1, intent);
		finish();
	}

	private void initEvent() {
		mSidebar.setOnTouchingLetterChangedListener(new SortSideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				int position = mPropertyListAdapter.getPositionByLetter(s);

				// The adapter returns -1 when no row starts with the letter, and the list is then
				// left where it is.
				if (position != -1) {
					mListView.setSelection(position);
				}
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PropertyInfo propertyInfo = (PropertyInfo) parent.getAdapter().getItem(position);
				// The row holds only a PropertyInfo, so the matching AreaNode has to be found
				// again by name in the background.
				new SearchMatchedNodeTask().execute(propertyInfo);
			}
		});
	}

	private  class SearchMatchedNodeTask extends AsyncTask<PropertyInfo, Void, AreaNode> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected AreaNode doInBackground(PropertyInfo... propertyInfos) {
			AreaNode resultNode = null;
			for (AreaNode node : cityList) {
				String buildName = node.getInfo().getBuildName();
				// The loop never breaks, so with duplicate names the last match wins. For example,
				// if nodes 2 and 5 share a buildName, node 5 is returned.
				if (buildName.equals(propertyInfos[0].getUnitName())) {
					resultNode = node;
				}
			}
			return resultNode;
		}

		@Override
		protected void onPostExecute(AreaNode resultNode) {
			super.onPostExecute(resultNode);
			// No match shows a toast and keeps the activity open.
			if (resultNode == null) {
				ToastUtil.shwoBottomToast(ChooseCtiyActivity.this, "切换城市失败");
			} else {
				Intent intent = new Intent();
				intent.putExtra("result_select_city", resultNode);
				setResult(1, intent);
				finish();
			}

		}

	}

	public void getCityList() {
		new SortCityTask().execute(cityList);
	}

	private class SortCityTask extends AsyncTask<List<AreaNode>, Void, List<SortModel>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so the loading state shows while
			// sorting.
			mLoadStateView.loading();
		}

		@Override
		protected List<SortModel> doInBackground(List<AreaNode>... params) {
			List<AreaNode> areaNodes = params[0];
			List<SortModel> sourceList = new ArrayList<SortModel>();
			List<SortModel> sortedList = new ArrayList<SortModel>();
			// Each node becomes a PropertyInfo holding only its id and buildName. The list
			// therefore works with these models, and clicks must map names back to nodes.
			for (int i = 0, size = areaNodes.size(); i < size; i++) {
				AreaNode node = areaNodes.get(i);
				PropertyInfo info = new PropertyInfo();
				info.setId(node.getInfo().getId());
				info.setUnitName(node.getInfo().getBuildName());
				sourceList.add(info);
			}
			for (int i = 0; i < sourceList.size(); i++) {
				SortComparator.initializeSortModel(sourceList.get(i));
				// sortedList holds the same objects as sourceList, each prepared by SortComparator
				// before the sort.
				sortedList.add(sourceList.get(i));
			}
			Collections.sort(sortedList, mSortComparator);
			return sortedList;
		}

		@Override
		protected void onPostExecute(List<SortModel> sortModels) {
			super.onPostExecute(sortModels);
			// An empty cityList gives the empty-property state, and the container and side bar
			// keep their initial visibility.
			if (sortModels == null || sortModels.isEmpty()) {
				mLoadStateView.loadEmptyProperty();
			} else {
				mSourceList = sortModels;
				mPropertyListAdapter.setSortedSourceList(mSourceList);
				ViewUtil.gone(mLoadStateView);
				ViewUtil.visiable(mUiContainer);
				ViewUtil.visiable(mSidebar);
			}
		}

	}

}
