/*
 * Shows an AlertDialog with a date picker and a 24-hour time picker, both preset to the current
 * time plus a delay in minutes, and reports the user's choice through OnDateTimePickListener. The
 * views are built lazily on the first show() and only reset on later calls, so the same dialog and
 * pickers are reused. Pressing the positive button checks the picked moment against the minimum
 * (now plus the delay). An accepted choice is stored in the m* fields and passed on as a formatted
 * string; a rejected one zeroes those fields and passes on the minimum time instead.
 */
package com.evritor.community.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimeDialog implements DatePicker.OnDateChangedListener,
																			 TimePicker.OnTimeChangedListener,DialogInterface.OnClickListener, android.content.DialogInterface.OnShowListener {
	private Context mContext;
	/**
	 * Set once initView has run; show() uses it to choose between building the views and only
	 * resetting the existing pickers.
	 */
	private boolean isInit = false;
	private DatePicker mDatePicker;
	private TimePicker mTimePicker;
	private Dialog mDialog;

	/**
	 * Last accepted selection, with the month zero-based as the pickers give it; onClick zeroes
	 * all five when a choice is rejected, and checkSelectedTime reads them.
	 */
	private int mYear;
	private int mMonthOfYear;
	private int mDayOfMonth;
	private int mHourOfDay;
	private int mMinute;

	private OnDateTimePickListener mListener;

	/**
	 * Minutes added to the current time to form both the initial picker value and the earliest
	 * acceptable choice; 0 means "now".
	 */
	private int mDelayInterval = 0;

	public DateTimeDialog(Context context){
		mContext = context;
		mDelayInterval = 0;
	}

	public void setOnDateTimePickListener(OnDateTimePickListener listener){
		mListener = listener;
	}

	/**
	 * Negative values are ignored and the previous interval is kept; every time computation reads
	 * the field afresh, so a new value applies from the next show or check.
	 */
	public void setDelayInterval(int interval){
		if(interval >= 0){
			mDelayInterval = interval;
		}
	}

	/**
	 * Must run before any picker or mDialog access; show() guarantees this by calling it on first
	 * use.
	 */
	private void initView(){
		View view = View.inflate(mContext, R.layout.dialog_date_time, null);

		mDatePicker = (DatePicker) view.findViewById(R.id.date_picker);
		mTimePicker = (TimePicker) view.findViewById(R.id.time_picker);

		//禁止输入框获取焦点
		mDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		mTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

		// Both pickers are narrowed so their NumberPicker columns take the configured width and
		// right margin.
		resizePikcer(mDatePicker);

		resizePikcer(mTimePicker);

		Calendar calendar=Calendar.getInstance();
		// The minimum time, e.g. a delay of 30 gives now plus 1,800,000 ms.
		calendar.setTimeInMillis(System.currentTimeMillis() + mDelayInterval * 60 * 1000);

		// Calendar.MONTH is zero-based, matching what DatePicker.init expects, so no adjustment is
		// needed here.
		mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), this);
		mTimePicker.setIs24HourView(true);
		mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		mTimePicker.setOnTimeChangedListener(this);

		AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
		builder.setView(view);
		builder.setTitle("设置到访时间");
		builder.setPositiveButton("确定", this);
		mDialog = builder.create();
		// The show listener (onShow) hides the soft keyboard each time the dialog appears.
		mDialog.setOnShowListener(this);
	}

	public void show()
	{
		//每次弹出对话框都重置控件，达到每次显示是以当前时间为基准的目的
		if(isInit){
			// Re-basing on every later show keeps the preset at the current time plus the delay
			// instead of the value left from the previous opening.
			Calendar calendar=Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis() + mDelayInterval * 60 * 1000);
			mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

			mTimePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
			mTimePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		}
		else{
			initView();
			isInit = true;
		}

		// Same dialog instance each time; only the picker values change between shows.
		mDialog.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The picker values are read at click time, so the result reflects what the user scrolled
		// to, not the preset.
		if(checkDateTime(mDatePicker.getYear(),
				mDatePicker.getMonth(),
				mDatePicker.getDayOfMonth(),
				mTimePicker.getCurrentHour(),
				mTimePicker.getCurrentMinute())){
			StringBuilder sb = new StringBuilder();
			// Month is +1 because DatePicker months are zero-based: month index 8 is written as
			// "09", giving a year-month-day hour:minute string.
			sb.append(String.format("%d-%02d-%02d %02d:%02d",
					mDatePicker.getYear(),
					mDatePicker.getMonth() + 1,
					mDatePicker.getDayOfMonth(),
					mTimePicker.getCurrentHour(),
					mTimePicker.getCurrentMinute()));

			mYear = mDatePicker.getYear();
			mMonthOfYear = mDatePicker.getMonth();
			mDayOfMonth = mDatePicker.getDayOfMonth();
			mHourOfDay = mTimePicker.getCurrentHour();
			mMinute = mTimePicker.getCurrentMinute();

			// With no listener the selection is still stored in the fields, only not reported.
			if(mListener != null){
				mListener.onDateTimePick(true, sb.toString());
			}
		}else{
			// Zeroing makes checkSelectedTime fail afterwards, because year 0 always compares as
			// earlier than the current year.
			mYear = 0;
			mMonthOfYear = 0;
			mDayOfMonth = 0;
			mHourOfDay = 0;
			mMinute = 0;

			if(mListener != null){
				// On rejection the listener gets false plus the minimum allowed time, as the
				// interface comment describes.
				mListener.onDateTimePick(false, getLeastTime());
			}
		}
	}

	@Override
	public void onShow(DialogInterface dialog) {
		InputMethodManager  imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token comes from the date picker because it belongs to the dialog's view
		// hierarchy.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(mDatePicker.getWindowToken(), 0);
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {


	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

	}

	/**
	 * Re-checks the stored selection against the current minimum, so a choice accepted earlier can
	 * fail later once the clock passes it.
	 */
	public boolean checkSelectedTime(){
		return checkDateTime(mYear, mMonthOfYear, mDayOfMonth, mHourOfDay, mMinute);
	}

	/**
	 * Builds the minimum time string in the same format as onClick, using now plus mDelayInterval
	 * minutes.
	 */
	public String getLeastTime(){
		String lastTime = "";
		Calendar calendar=Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis() + mDelayInterval * 60 * 1000);

		StringBuilder sb = new StringBuilder();
		sb.append(String.format("%d-%02d-%02d %02d:%02d",
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DATE),
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE)));

		lastTime += sb;
		return lastTime;
	}

	private void resizePikcer(FrameLayout tp){
		List<NumberPicker> npList = findNumberPicker(tp);
		for(NumberPicker np:npList){
			resizeNumberPicker(np);
		}
	}

	/**
	 * Looks only at direct children and recurses only into LinearLayouts. If a nested LinearLayout
	 * yields any NumberPicker, that nested list is returned at once; otherwise the result holds
	 * the NumberPickers found directly under viewGroup, and it is empty for a null group.
	 */
	private List<NumberPicker> findNumberPicker(ViewGroup viewGroup){
		List<NumberPicker> npList = new ArrayList<NumberPicker>();
		View child = null;
		if(null != viewGroup){
			for(int i = 0; i < viewGroup.getChildCount(); i++){
				child = viewGroup.getChildAt(i);
				if(child instanceof NumberPicker){
					npList.add((NumberPicker)child);
				}
				else if(child instanceof LinearLayout){
					List<NumberPicker> result = findNumberPicker((ViewGroup)child);
					if(result.size() > 0){
						return result;
					}
				}
			}
		}
		return npList;
	}

	private void resizeNumberPicker(NumberPicker np){
		// The width and the right margin come from dimension resources and are converted to whole
		// pixels.
		int dispen = mContext.getResources().getDimensionPixelOffset(R.dimen.picker_width);
		int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.picker_margin);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dispen, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, margin, 0);
		np.setLayoutParams(params);
	}

	/**
	 * Returns true when the given moment is not earlier than now plus the delay. Seconds are
	 * ignored, so picking the current minute passes.
	 */
	private boolean checkDateTime(int year, int monthOfYear,
			int dayOfMonth, int hourOfDay, int minute){
		Calendar calendar=Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis() + mDelayInterval * 60 * 1000);

		int dateCompare = compareDate(year, monthOfYear, dayOfMonth, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));

		// A strictly earlier date fails without looking at the time; a later date skips the time
		// check and passes.
		if(dateCompare == -1){
			return false;
		}else if(dateCompare == 0){
			int timeCompare = compareTime(hourOfDay,
					minute,
					calendar.get(Calendar.HOUR_OF_DAY),
					calendar.get(Calendar.MINUTE));

			// Only a strictly earlier time on the same date fails; an equal minute is accepted.
			if(timeCompare < 0){
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares field by field in the order year, month, day, returning -1, 0 or 1. For example,
	 * day 10 against day 12 in the same year and month gives -1.
	 */
	private int compareDate(int year, int monthOfYear,
			int dayOfMonth, int yearComp, int monthComp, int dayComp){
		if(year < yearComp){
			return -1;
		}else if(year == yearComp){
			if(monthOfYear < monthComp){
				return -1;
			}else if(monthOfYear == monthComp){
				if(dayOfMonth < dayComp){
					return -1;
				}else if(dayOfMonth == dayComp){
					return 0;
				}
			}
		}
		return 1;
	}

	private int compareTime(int hourOfDay, int minute, int hourComp, int minuteComp){
		// Converts to minutes since midnight, e.g. 9:05 is 545 and 9:10 is 550, so comparing those
		// two returns -1.
		int timeParam = hourOfDay * 60 + minute;
		int timeComp = hourComp * 60 + minuteComp;
		if(timeParam < timeComp){
			return -1;
		}else if(timeParam == timeComp){
			return 0;
		}else {
			return 1;
		}
	}

	public interface OnDateTimePickListener{
		//返回当前选择时间是否不早于最小时间，以及选择的时间（不满足时为最小时间）
		public void onDateTimePick(boolean flag, String dateTime);
	}
}
