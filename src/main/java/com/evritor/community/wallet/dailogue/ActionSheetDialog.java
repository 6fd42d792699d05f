/*
 * Shows a full-width sheet pinned to the bottom of the screen, listing text options above a cancel
 * button, and reports the position of the tapped row to a listener. Callers fill the option list
 * with clearItem and addItem, set the listener and then show the dialog. onCreate inflates the
 * layout and wires the list, the adapter and the cancel button. The show listener refreshes the
 * adapter, so items added beforehand appear, and plays a slide-up animation. An item tap and
 * cancel both dismiss the sheet and play a slide-down animation on the root view.
 */
package com.evritor.community.wallet.dailogue;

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
import android.view.Window;
import android.view.WindowManager;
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
 * @Title: ActionSheetDialog.java
 * @Description: actionsheet dialog
 * 
 */
public class ActionSheetDialog extends Dialog implements
		View.OnTouchListener, AdapterView.OnItemClickListener, View.OnClickListener {

	private ListView mListView;
	private Button btn_cancel;
	private List<String> mList;
	private Context mContext;
	private OnItemSelectedListener mListener;
	private SheetAdapter mAdapter;
	private View rootView;

	public ActionSheetDialog(Context context) {
		super(context, R.style.actionSheetStyle);
		
		// The window layout is set in the constructor, before onCreate, so it applies from the
		// first show: zero decor padding, full width, content height, gravity at the bottom.
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(lp);
		mContext = context;
		mList = new ArrayList<String>();
		mAdapter = new SheetAdapter();
	}

	public void setOnItemSelectedListener(OnItemSelectedListener l) {
		this.mListener = l;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_actionsheet_oplus);
		
		rootView = findViewById(R.id.id_action_sheet);
		mListView = (ListView) findViewById(R.id.list_item);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);

		mListView.setOnItemClickListener(this);
		mListView.setOnTouchListener(this);
		mListView.setAdapter(mAdapter);
		btn_cancel.setOnClickListener(this);
		
		setOnShowListener(new OnShowListener() {
			
			@Override
			public void onShow(DialogInterface arg0) {
				mAdapter.notifyDataSetChanged();
				rootView.startAnimation(createTranslationInAnimation());
			}
		});
		
		setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				rootView.startAnimation(createTranslationOutAnimation());
			}
		});
	}

	/**
	 * Only edits the backing list; the adapter is notified when the dialog is shown, not here.
	 */
	public void clearItem() {
		mList.clear();
	}
	
	public void addItem(String item) {
		mList.add(item);
	}
	
	public interface OnItemSelectedListener {

		public void onItemSelected(int position);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
		// The listener is optional; the position is the row index in the order items were added,
		// e.g. the third addItem call gives position 2.
		if (mListener != null)
			mListener.onItemSelected(arg2);
		dismiss();
		rootView.startAnimation(createTranslationOutAnimation());
	}

	@Override
	public void onClick(View arg0) {
		
		dismiss();
		rootView.startAnimation(createTranslationOutAnimation());
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
	
		// Move events are consumed so the list does not scroll; every other action is passed to
		// the dialog's own onTouchEvent.
		if(arg1.getAction() != MotionEvent.ACTION_MOVE)
			return super.onTouchEvent(arg1);
		else
			return true;
	}
	
	private class SheetAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			TextView tv_item = null;
			// A recycled row keeps its TextView in the view tag, so inflation and the lookup
			// happen once for each row view.
			if(convertView == null){
				convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_sheet, null);
				tv_item = (TextView)convertView.findViewById(R.id. tv_item);
				convertView.setTag(tv_item);
			}else{
				tv_item = (TextView) convertView.getTag();
			}
			tv_item.setText(mList.get(position));
			return convertView;
		}
		
	}
	
	private Animation createTranslationInAnimation() {
		
		// Starts one full height of the view below its final place (Y goes from 1.0 to 0.0 of its
		// own height) and slides up over 300 ms.
		TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0F, Animation.RELATIVE_TO_SELF, 0.0F, 
				Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
		ta.setDuration(300);
		return ta;
	}
	
	private Animation createTranslationOutAnimation() {
		
		TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0F, Animation.RELATIVE_TO_SELF, 0.0F, 
				Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
		ta.setDuration(300);
		// Keeps the end state, so the root view stays shifted down by its own height after the 300
		// ms slide.
		ta.setFillAfter(true);
		return ta;
	}
	
	
}
