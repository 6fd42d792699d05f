/*
 * Lets the user pick a rental city from a list passed in as the "key_city_list" extra, with search
 * filtering, an alphabet side bar and the device's located city as a shortcut. Tapping a list row
 * and tapping the located city label both end in setResultInfo, which returns the chosen id under
 * "key_city_id" with RESULT_OK and closes the screen. Location is started in initEvent and stopped
 * in onDestroy. mCityList is read in onCreate before initView and initData, and locateCity
 * iterates it, so the extra has to be present.
 */
package com.evritor.community.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.RetRentCity;
import com.evritor.community.sortlistview.SortBaseAdapter;
import com.evritor.community.sortlistview.SortSideBar;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.views.ClearEditText;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.List;

public class RentChangeCityActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener
{
	/**
	 * 要显示的view
	 */
	private View mContainer;

	private LoadStateView mLoadStateView;

	private List<RetRentCity.RentCityInfo> mCityList;

	private TextView tv_city;
	/**
	 * 列表
	 */
	private ListView mListView;
	/**
	 * 搜索框
	 */
	private ClearEditText mClearEditText;
	/**
	 * 右侧排序空间
	 */
	private SortSideBar mSortSideBar;
	/**
	 * 显示当前滑动的对应Alphabet
	 */
	private TextView mSideBarDialog;

	private SortBaseAdapter mSortBaseAdapter;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_city);
		ButterKnife.bind(this);
		// getSerializableExtra returns null when the extra is absent; the cast is unchecked.
		mCityList = (List<RetRentCity.RentCityInfo>)getIntent().getSerializableExtra("key_city_list");
		initTitleBar();
		initView();
		initEvent();
		initData();
	}

	private void initTitleBar()
	{
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);

		tv_title.setText("选择城市");

		btn_back.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				RentChangeCityActivity.this.finish();
			}
		});
	}

	private void initData()
	{
		// The side bar letters are read from the adapter after setList, so they match the loaded
		// cities.
		mSortBaseAdapter.setList(mCityList);
		mSortSideBar.setLetters(mSortBaseAdapter.getLetters());
	}

	private void initView()
	{
		mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
		mContainer = findViewById(R.id.id_container);
		tv_city = (TextView)findViewById(R.id.tv_city);
		mListView =(ListView)findViewById(R.id.list_city);
		mClearEditText = (ClearEditText)findViewById(R.id.et_search);
		mSortSideBar =(SortSideBar)findViewById(R.id.id_sidebar_city);
		mSideBarDialog =(TextView)findViewById(R.id.id_sidebar_dialog);

		mSortBaseAdapter =new SortBaseAdapter(RentChangeCityActivity.this,mListView);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(mSortBaseAdapter);

		mSortSideBar.setOnTouchingChangedListener(new SortSideBar.OnTouchingChangedListener() {
			@Override
			public void onTouchingChanged(String s, boolean isTouchDown) {
				// Touch down shows the letter bubble and scrolls the list to that letter; on
				// release the bubble becomes INVISIBLE, which keeps its layout space.
				if (isTouchDown) {
					mSideBarDialog.setVisibility(View.VISIBLE);
					mSideBarDialog.setText(s);
					mSortBaseAdapter.scrollToLetter(s);
				} else {
					mSideBarDialog.setVisibility(View.INVISIBLE);
				}
			}
		});
		/**
		 * 添加过滤文字的监听
		 */
		mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { }

			@Override
			public void afterTextChanged(Editable s) {
				// The text is trimmed so surrounding spaces do not change the filter, and the
				// letters are refreshed so the side bar matches the filtered rows.
				String text = s.toString().trim();
				mSortBaseAdapter.searchList(text);
				mSortSideBar.setLetters(mSortBaseAdapter.getLetters());
			}
		});

		tv_city.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The lookup uses whatever the label shows, which initEvent cleared until a
				// location result arrives.
				locateCity(tv_city.getText().toString());
			}
		});
	}

	private void initEvent()
	{
		tv_city.setText("");
		LocationUtils.getInstance().startLocation(this, new LocationUtils.OnLocationListener() {
			@Override
			public void onLocation(boolean success, String cityName, double longitude, double latitude) {
				// A null or empty located name falls back to a fixed city name in the label.
				if(cityName==null||cityName.equals("")){
					tv_city.setText("深圳市");
				} else {
					tv_city.setText(cityName);
				}
			}
		});
	}

	@Override protected void onDestroy()
	{
		// Stops the location request started in initEvent.
		LocationUtils.getInstance().stopLocation();
		super.onDestroy();
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A row whose item is null is ignored and the screen stays open.
		RetRentCity.RentCityInfo rentCityInfo= (RetRentCity.RentCityInfo)mSortBaseAdapter.getItem(position);
		if(rentCityInfo!=null)
		{
			setResultInfo(rentCityInfo.getId());
		}
	}

	private void locateCity(String cityName)
	{
		// "1" is returned when no name matches; the comparison is exact and the first match wins,
		// so "深圳" would not match "深圳市".
		String cityId ="1";
		for(int i=0;i< mCityList.size();i ++)
		{
			RetRentCity.RentCityInfo rectCityInfo = mCityList.get(i);
			if(cityName.equals(rectCityInfo.getCityName()))
			{
				cityId = rectCityInfo.getId();
				break;
			}
		}
		setResultInfo(cityId);
	}

	private void setResultInfo(String cityId)
	{
		Intent intent = new Intent();
		intent.putExtra("key_city_id",cityId);
		setResult(RESULT_OK,intent);
		finish();
	}
}
