/*
 * Collects a car rental request made of a pickup store, a drop-off store, pickup and drop-off
 * times and a confirmation checkbox, then opens RentModelsActivity with the city, park and rental
 * length in minutes. Store choices come back from RentStoreActivity through onActivityResult with
 * request code 1, and both times come from one shared WheelDatePickerDialog whose callback is
 * routed by mPickType. Each input sets one slot of mFlag, and checkButton enables submit only when
 * every slot is true and drop-off falls in a later minute than pickup. initView must run before
 * initData, because initData formats the default pickup time with the dialog.
 */
package com.evritor.community.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.datepicker.WheelDatePickerDialog;
import com.evritor.community.utils.ToastUtil;
import com.module.oplus.R;

public class RentCarActivity extends BaseSwipBackAppCompatActivity implements WheelDatePickerDialog.OnDateTimePickListener{


	/* 取车门店 */
	@BindView(R.id.tv_get_car_store)
	TextView tv_get_store;
	/* 还车门店 */
	@BindView(R.id.tv_drop_car_store)
	TextView tv_drop_store;

	@BindView(R.id.tv_get_car_time)
	TextView tv_get_time;
	@BindView(R.id.tv_drop_car_time)
	TextView tv_drop_time;

	@BindView(R.id.cb_confirm)
	CheckBox cb_confirm;

	@BindView(R.id.btn_submit)
	Button btn_submit;

	/**
	 * One dialog serves both time fields, so onDateTimePick relies on mPickType to know which time
	 * it is answering.
	 */
	private WheelDatePickerDialog mDateTimeDialog;

	/**
	 * 选择的类型
	 */
	private int mPickType;
	/**
	 * Store and time choices share mPickType, so the last row tapped decides how the next store
	 * result or dialog callback is read.
	 */
	private final static int GET_CAR_STORE= 2;
	private final static int DROP_CAR_STORE= 3;
	private final static int GET_CAR_TIME= 0;
	private final static int DROP_CAR_TIME= 1;

	/**
	 * 选择的时间
	 */
	private long mGetTimeMillis;
	/**
	 * Stays 0 until a drop-off time is picked, which makes the minute difference in checkButton
	 * negative and keeps submit disabled.
	 */
	private long mDropTimeMillis;

	/**
	 * 城市ID
	 */
	private String mCityId;
	/**
	 * Filled only by a pickup store result, together with mCityId and mParkName.
	 */
	private String mParkId;
	private String mParkName;

	/**
	 * 地址是否选择，时间是否选择，在确定条件选择好后，提交按钮可按，向后面
	 */
	private boolean[] mFlag = new boolean[] {false, false,false,false,false};

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rentcar);
		ButterKnife.bind(this);
		initTitleBar();
		initView();
		initEvent();
		initData();
	}

	private void initTitleBar()
	{
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);

		tv_title.setText(R.string.title_retncar);

		btn_back.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				RentCarActivity.this.finish();
			}
		});
	}

	private void initData()
	{
		btn_submit.setEnabled(false);
		// The default pickup time is 30 minutes (1,800,000 ms) from now, for example 10:00 becomes
		// 10:30, and it counts as already chosen by setting slot 2.
		mGetTimeMillis = System.currentTimeMillis() +30 * 60 * 1000;
		tv_get_time.setText(mDateTimeDialog.getTimeStr(mGetTimeMillis,0));
		mFlag[2] =true;
	}

	private void initView()
	{
		mDateTimeDialog =new WheelDatePickerDialog(this);
		mDateTimeDialog.setOnDateTimePickListener(this);
	}

	@OnClick(R.id.id_get_car_store)
	public void getCarStore()
	{
		mPickType =GET_CAR_STORE;
		Intent intent =new Intent(RentCarActivity.this,RentStoreActivity.class);
		// Request code 1 is the only code onActivityResult accepts.
		startActivityForResult(intent,1);
	}

	@OnClick(R.id.id_drop_car_store)
	public void getDropStore()
	{
		mPickType =DROP_CAR_STORE;
		Intent intent =new Intent(RentCarActivity.this,RentStoreActivity.class);
		startActivityForResult(intent,1);
	}

	@OnClick(R.id.id_get_car_time)
	public void getCarTime()
	{
		mPickType = GET_CAR_TIME;
		mDateTimeDialog.setDelayInterval(30);
		mDateTimeDialog.show();
	}

	@OnClick(R.id.id_drop_car_time)
	public void dropCarTime()
	{
		mPickType = DROP_CAR_TIME;
		mDateTimeDialog.setDelayInterval(30);
		mDateTimeDialog.show();
	}

	@OnClick(R.id.btn_submit)
	public void submit()
	{
		Intent intent= new Intent(RentCarActivity.this,RentModelsActivity.class);
		intent.putExtra("key_city_id",mCityId);
		intent.putExtra("key_park_id",mParkId);
		intent.putExtra("key_park_name",mParkName);
		// Each time is truncated to whole minutes before subtracting, so a pickup at 10:30:40 and
		// a drop-off at 12:30:10 give 12:30 minus 10:30, which is 120.
		intent.putExtra("key_park_interval",(int)(mDropTimeMillis/1000/60-mGetTimeMillis/1000/60));
		startActivity(intent);
	}

	private void initEvent()
	{
				cb_confirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					/**
					 * Called when the checked state of a compound button has changed.
					 *
					 * @param buttonView The compound button view whose state has changed.
					 * @param isChecked  The new checked state of buttonView.
					 */
					@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Slot 4 tracks the confirmation checkbox; unchecking it disables submit
						// again.
						mFlag[4] = isChecked;
						checkButton();
					}
				});
	}

	@Override protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// A cancelled result or one with no data leaves the labels and flags unchanged.
		if (requestCode == 1 && resultCode == RESULT_OK && intent != null)
		{
			if (mPickType == GET_CAR_STORE)
			{
				// A pickup choice also fills the drop-off store with the same park and marks slot
				// 1, so returning to the same store needs no second pick.
				mCityId = intent.getStringExtra("key_city_id");
				mParkId = intent.getStringExtra("key_park_id");
				mParkName = intent.getStringExtra("key_park_name");
				tv_get_store.setText(mParkName);
				mFlag[0] =true;
				tv_drop_store.setText(mParkName);
				mFlag[1] =true;
				checkButton();
			} else if (mPickType == DROP_CAR_STORE)
			{
				// Only the park name is taken here; the city and park ids sent on submit stay
				// those of the pickup store.
				String dropParkName = intent.getStringExtra("key_park_name");
				tv_drop_store.setText(dropParkName);
				mFlag[1] =true;
				checkButton();
			}
		}
	}

	/**
	 * Slots mean 0 pickup store, 1 drop-off store, 2 pickup time, 3 drop-off time, 4 confirmation.
	 * Even with all set, times in the same minute give a difference of 0 and keep submit disabled.
	 */
	private void checkButton()
	{
		for(int i=0;i<mFlag.length;i++)
		{
			if(!mFlag[i])
			{
				btn_submit.setEnabled(false);
				return;
			}
		}
		if(mDropTimeMillis/1000/60-mGetTimeMillis/1000/60 <= 0)
		{
			btn_submit.setEnabled(false);
			return;
		}
		btn_submit.setEnabled(true);
	}
	@Override public void onDateTimePick(boolean flag, String info)
	{
		if(mPickType == GET_CAR_TIME)
		{
			// A false flag means the dialog refused the time and info holds the earliest allowed
			// time. The label is cleared and the slot reset so that submit disables, and info is
			// shown in a toast.
			if(flag)
			{
				mGetTimeMillis= mDateTimeDialog.getPickDate();
				tv_get_time.setText(info);
				mFlag[2] =true;
				checkButton();
			}else
			{
				tv_get_time.setText("");
				mFlag[2] =false;
				checkButton();
				ToastUtil.shwoBottomToast(RentCarActivity.this,"可选时间最早为："+info);
			}
		}else if(mPickType == DROP_CAR_TIME)
		{
			if(flag)
			{
				mDropTimeMillis= mDateTimeDialog.getPickDate();
				tv_drop_time.setText(info);
				mFlag[3] =true;
				checkButton();
			}else
			{
				tv_drop_time.setText("");
				mFlag[3] =false;
				checkButton();
				ToastUtil.shwoBottomToast(RentCarActivity.this,"可选时间最早为："+info);
			}
		}
	}
}
