/*
 * Fills a RecyclerView with car type entries, one row per RetRentCarType.CarTypeInfo, showing its
 * picture, name, price, introduction and range. setList replaces the backing list and redraws
 * every row, and setBookListener supplies the click handler for each row's book button. That
 * handler finds the chosen car type through the button's tag, which each bind sets to the bound
 * entry.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetRentCarType;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class RentCarModelsRecyclerViewAdapter extends RecyclerView.Adapter{

	private Context mContext;
	private List<RetRentCarType.CarTypeInfo>mList;
	private View.OnClickListener mBookListener;

	public RentCarModelsRecyclerViewAdapter(Context context){
		this.mContext = context;
		setList(null);
	}

	public void setList(List<RetRentCarType.CarTypeInfo> list){
		// A null list becomes an empty one, so getItemCount and onBindViewHolder never touch null;
		// a non-null list is kept by reference, not copied.
		mList = (list==null)?new ArrayList<>():list;
		this.notifyDataSetChanged();
	}

	public  void setBookListener(View.OnClickListener listener){
		mBookListener = listener;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_rentcar_models, parent, false);
		// Replaces the inflated params so each row spans the parent's width and wraps its content
		// height.
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new RealViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

		RetRentCarType.CarTypeInfo carTypeObj = mList.get(position);
		if(carTypeObj == null) return;

			RealViewHolder vh = (RealViewHolder)holder;
			// Tagging the button with the entry lets the shared book listener read which car type
			// was tapped from the clicked view.
			vh.btn_book.setTag(carTypeObj);
			GlideUtil.loadPic(mContext, carTypeObj.getCategoryImg(), vh.iv_cartype, R.drawable.pic_smallpicplaceholder);
			vh.tv_name.setText(carTypeObj.getCategoryName());
			// The multiplication binds before the string concatenation, so the shown price is the
			// Utils.getFloatPrice result times 30, appended after the currency unit text.
			vh.tv_price.setText(mContext.getString(R.string.money_unit_rmb) + Utils.getFloatPrice(carTypeObj.getMinutePrice()) * 30);
			vh.tv_desc.setText(carTypeObj.getIntroduction());
			vh.tv_battery.setText("官方续航" + carTypeObj.getCarLife() + "km");
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	class RealViewHolder extends BaseRecycleViewHolder{
		public ImageView iv_cartype;
		public TextView tv_name;
		public TextView tv_price;
		public TextView tv_desc;
		public TextView tv_battery;
		public TextView btn_book;

		public RealViewHolder(View itemView) {
			super(itemView);

			iv_cartype = (ImageView)itemView.findViewById(R.id.iv_car_type);
			tv_name = (TextView)itemView.findViewById(R.id.tv_name);
			tv_price = (TextView)itemView.findViewById(R.id.tv_price);
			tv_desc = (TextView)itemView.findViewById(R.id.tv_desc);
			tv_battery = (TextView)itemView.findViewById(R.id.tv_battery);
			btn_book = (TextView) itemView.findViewById(R.id.btn_book);
			// The listener is read once here, when the holder is created, so setBookListener must
			// run before rows are first built to reach them.
			btn_book.setOnClickListener(mBookListener);
		}

	}

}
