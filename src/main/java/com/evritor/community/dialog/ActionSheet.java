/*
 * Bottom-anchored modal sheet that lists string options above a cancel button, sliding up when
 * shown and down when closed. Callers fill the option list with clearItem and addItem and set the
 * title before show(). The show listener registered in onCreate copies the title into its view and
 * refreshes the adapter. Tapping an option reports its position to the optional
 * OnItemSelectedListener and then dismisses, while the cancel button only dismisses. The inner
 * adapter reads the shared option list directly and gives the last row its own background.
 */
package com.evritor.community.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 自定义actionSheet模态对话框
 * 
 */
public class ActionSheet extends Dialog 
implements View.OnTouchListener, AdapterView.OnItemClickListener, View.OnClickListener{

	/** 点击监听接口*/
	public interface OnItemSelectedListener {
		/**
		 * Receives the zero-based index into the list built by addItem.
		 */
		void onItemSelected(int position);   
	}

	private Context mContext;
	/** 选项适配器*/
	private SheetAdapter mAdapter;
	/** 点击监听*/
	private OnItemSelectedListener mListener;
	/** 根视图*/
	private View rootView;
	/** 选择项*/
	private ListView mListView;
	/** 选择项列表*/
	private List<String> mList;
	/** 标题*/
	private String mTitle = "标题";
	private TextView tv_title;
	/** 取消按钮*/
	private Button btn_cancel;



	public ActionSheet(Context context) {
		// Gravity is applied in the constructor, so the window is already bottom-aligned before
		// onCreate runs.
		super(context, R.style.actionSheetStyle);     
		getWindow().setGravity(Gravity.BOTTOM);
		this.mContext = context;
		// The list and adapter exist from construction, so addItem works before the dialog is ever
		// shown.
		this.mList = new ArrayList<String>();
		this.mAdapter = new SheetAdapter();
	}



	public void setOnItemSelectedListener(OnItemSelectedListener listener){
		this.mListener = listener;
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_actionsheet);
		this.rootView = findViewById(R.id.id_action_sheet);
		this.tv_title = (TextView) findViewById(R.id.tv_title);
		this.mListView = (ListView) findViewById(R.id.list_item);
		this.btn_cancel = (Button) findViewById(R.id.btn_cancel);
		
		this.mListView.setOnItemClickListener(this);
		this.mListView.setOnTouchListener(this);
		this.mListView.setAdapter(mAdapter);
		this.btn_cancel.setOnClickListener(this);

		// Title and items reach the views only when the dialog becomes visible, so setTitle and
		// addItem calls made before show() take effect here.
		this.setOnShowListener(new OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				tv_title.setText(mTitle);
				mAdapter.notifyDataSetChanged();
				rootView.startAnimation(createTranslationInAnimation());
			}
		});      

		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				rootView.startAnimation(createTranslationOutAnimation());
			}
		});
	}

	
	/**
	 * 设置标题
	 * @param title
	 */
	public void setTitle(String title){
		this.mTitle = title;
	}
	/**
	 * 清空选项
	 */
	public void clearItem(){
		this.mList.clear();
	}
	/**
	 * 添加选项
	 * @param item
	 */
	public void addItem(String item){
		this.mList.add(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(mListener != null){
			// The listener runs before dismiss, while the dialog is still showing.
			mListener.onItemSelected(position);     
		}
		dismiss();
		rootView.startAnimation(createTranslationOutAnimation());
	}

	@Override
	public void onClick(View v) {
		dismiss();
		rootView.startAnimation(createTranslationOutAnimation()); 
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Move events on the list are consumed here, so dragging does not scroll it. Every other
		// action goes to the Dialog's own onTouchEvent, whose result is returned.
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			return true;

		}
		return super.onTouchEvent(event);
	}

	/**
	 * 进场的动画效果
	 * @return
	 */
	private Animation createTranslationInAnimation(){      
		// Offsets are relative to the sheet itself. Y runs from 1.0 (one full sheet height below
		// its place) to 0.0, so it slides up into position over 300 ms.
		TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f , Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		mHiddenAction.setDuration(300);
		return mHiddenAction;      
	}  

	/**
	 * 出场的动画效果
	 * @return
	 */
	private Animation createTranslationOutAnimation() {
		// Reverse path, from 0.0 to 1.0 of its height downward. Fill-after holds the sheet at the
		// end position instead of snapping back while the window closes.
		TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		mHiddenAction.setDuration(300);
		mHiddenAction.setFillAfter(true);
		return mHiddenAction;             
	}     


	/**
	 * 选项适配器
	 * 
	 */
	private class SheetAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final TextView tv_item;
			// A recycled row carries its TextView as the tag, so findViewById runs only when a row
			// is first inflated.
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_sheet, null);
				tv_item = (TextView) convertView.findViewById(R.id.tv_item);
				convertView.setTag(tv_item);
			}else{
				tv_item = (TextView) convertView.getTag();
			}
			// Only the last row gets the rounded background. With three options, position 2 is
			// rounded and positions 0 and 1 use the plain one. Both branches set a background
			// because a recycled row may carry the other style.
			if(position == (mList.size()-1)){  
				tv_item.setBackgroundResource(R.drawable.round_button_sheet_item);      
			} else {
				tv_item.setBackgroundResource(R.drawable.button_sheet_normal_item);    
			}    
			tv_item.setText(mList.get(position));    
			return convertView;  
		}

	}


}
