/*
 * Fills each food row from a RetFoodList.FoodInfo: the picture through GlideUtil, the product
 * name, and the price prefixed with the money_unit_rmb string. Rows are inflated from
 * layout_list_item_food only when no recycled view is given.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.data.RetFoodList;
import com.evritor.community.utils.GlideUtil;
import com.module.oplus.R;

import java.util.List;

/**
 * One row per food: picture, name and price.
 */
public class FoodListAdapter extends BaseAdapter {
	private Context mContext;
	private List<RetFoodList.FoodInfo> mList;

	public FoodListAdapter(Context context) {
		mContext = context;
	}

	public void setList(List<RetFoodList.FoodInfo> list) {
		mList = list;
	}

	@Override
	public int getCount() {
		// A list that was never set counts as empty.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_food, parent, false);
		}
		// The price text is the money_unit_rmb string followed by the raw price, so a unit "¥" and
		// a price "12.5" show as "¥12.5".
		RetFoodList.FoodInfo info = mList.get(position);
		// Each bind requests this row's picture into the row's own ImageView and passes a
		// placeholder drawable. A recycled row therefore gets a new request for its new item.
		GlideUtil.loadPic(mContext, info.getProductImgPath(), (ImageView) v.findViewById(R.id.iv_food_pic), R.drawable.pic_smallpicplaceholder);
		((TextView) v.findViewById(R.id.tv_food_name)).setText(info.getProductName());
		((TextView) v.findViewById(R.id.tv_food_price)).setText(mContext.getString(R.string.money_unit_rmb) + info.getPrice());
		return v;
	}
}
