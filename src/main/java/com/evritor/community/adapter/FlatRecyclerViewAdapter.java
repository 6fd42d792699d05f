/*
 * Shows RetFlatList.FlatInfo entries in a RecyclerView inside a Fragment, where each entry's data
 * type chooses a flat card (0) or a footer (1). The list may stay null until setList is called:
 * getItemCount reports 0 for it, and getList creates an empty list and stores it when asked. Each
 * card root carries its FlatInfo as a tag and shares one click listener, so the handler gets the
 * item from the clicked view. The tag, type and like fields are formatted through Utils before
 * display.
 */
package com.evritor.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetFlatList;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class FlatRecyclerViewAdapter extends RecyclerView.Adapter {
	/**
	 * Null until setList or getList is called; getItemCount and getList guard against that, while
	 * getItemViewType and onBindViewHolder assume it is set.
	 */
	private List<RetFlatList.FlatInfo> mList;
	/**
	 * Passed to GlideUtil.loadPic in place of an Activity.
	 */
	private Fragment fragment;
	/**
	 * Read in the holder constructor, so it must be set before rows are created to reach them.
	 */
	private View.OnClickListener mListener;

	public FlatRecyclerViewAdapter(Fragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Accepts null, which makes the count 0; the caller's list object is kept, not copied.
	 */
	public void setList(List<RetFlatList.FlatInfo> list) {
		mList = list;
		notifyDataSetChanged();
	}

	/**
	 * Creates and stores an empty list on first use, so a caller can add items to the returned
	 * list and then notify the adapter.
	 */
	public List<RetFlatList.FlatInfo> getList() {
		if (mList == null) {
			mList    = new ArrayList<RetFlatList.FlatInfo>();
		}
		return mList;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		mListener = listener;
	}

	/**
	 * Same data-type mapping as the bound items: 0 gives a flat card, 1 the shared footer layout,
	 * anything else throws.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
													  int viewType) {
		// 0: flat item, 1: list footer
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_flat, parent, false);
			view.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new FlatListViewHolder(view);
		} else if (1 == viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
			view.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new RecyclerViewFootViewHolder(view);
		}  else {
			throw new RuntimeException("there is no type that matches the type "
					+ viewType);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Footer holders fall through untouched; only flat cards are filled.
		if (holder instanceof FlatListViewHolder) {
			RetFlatList.FlatInfo imageSource = mList.get(position);
			// A null element is skipped and no views are set for that row.
			if (imageSource == null)
				return;
			
			((FlatListViewHolder) holder).rootView.setTag(imageSource);
			GlideUtil.loadPic(fragment, imageSource.getImgPath(), 
					((FlatListViewHolder) holder).iv_pic, R.drawable.pic_smallpicplaceholder);
			((FlatListViewHolder) holder).tv_price.setText(imageSource.getRoomPrice());
			((FlatListViewHolder) holder).tv_custom_tags.setText(Utils.getRoomTags(imageSource.getCustomTags()));
			((FlatListViewHolder) holder).tv_common_tags.setText(Utils.getRoomTags(imageSource.getCommonTags()));
			((FlatListViewHolder) holder).tv_name.setText(imageSource.getRoomName());
			((FlatListViewHolder) holder).tv_type.setText(Utils.getRoomType(imageSource.getRoomType()));
			((FlatListViewHolder) holder).tv_like.setText(imageSource.getRoomLike());
		}
	}

	/**
	 * Null means nothing has been set yet, so the list shows no rows.
	 */
	@Override
	public int getItemCount() {
		if (mList == null) {
			return 0;
		}
		return mList.size();
	}

	/**
	 * Reads the type from the element at that position, so a footer must be an element of mList
	 * whose data type is 1.
	 */
	@Override
	public int getItemViewType(int position) {
		return mList.get(position).getDataType();
	}

	/**
	 * Keeps direct references to the card's child views so binding avoids repeated lookups.
	 */
	private class FlatListViewHolder extends BaseRecycleViewHolder {
		public ImageView iv_pic;
		public TextView tv_price;
		public TextView tv_custom_tags;
		public TextView tv_common_tags;
		public TextView tv_name;
		public TextView tv_type;
		public TextView tv_like;
		public View rootView;

		public FlatListViewHolder(View itemView) {
			super(itemView);
			iv_pic = (ImageView) itemView.findViewById(R.id.iv_flat_pic);
			tv_price    = (TextView) itemView.findViewById(R.id.tv_flat_price);
			tv_custom_tags = (TextView) itemView.findViewById(R.id.tv_custom_tags);			
			tv_common_tags = (TextView) itemView.findViewById(R.id.tv_common_tags);
			tv_name   = (TextView) itemView.findViewById(R.id.tv_flat_name);
			tv_type = (TextView) itemView.findViewById(R.id.tv_flat_type);
			tv_like  = (TextView) itemView.findViewById(R.id.tv_flat_like);			
			// The whole card is the click target and the holder of the item tag.
			rootView = itemView;
			rootView.setOnClickListener(mListener);
		}
	}
}
