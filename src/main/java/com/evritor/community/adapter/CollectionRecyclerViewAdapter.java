/*
 * Lists saved flats as item rows, plus an optional footer row, from a list of collection entries.
 * Each entry's data type picks the row layout: 0 for a flat, with image, price, name and room
 * type, and 1 for the footer. The reserve button on every flat row shares one click listener and
 * carries its entry as a tag, so the listener can tell which flat was chosen.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetFlatCollectionList.FlatCollectionInfo;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.List;

public class CollectionRecyclerViewAdapter extends RecyclerView.Adapter
{
	/**
	 * May be null until setList is called; getItemCount then reports no rows.
	 */
	private List<FlatCollectionInfo> mList;
	private View.OnClickListener mListener;
	/**
	 * Passed to the image loader as the context for loading each flat picture.
	 */
	private Activity rootActivity;

	public CollectionRecyclerViewAdapter(Activity rootActivity)
	{
		this.rootActivity = rootActivity;
	}

	public void setList(List<FlatCollectionInfo> list)
	{
		// Stores the list without notifying the view, so the caller must request a refresh after
		// changing it.
		this.mList = list;
	}

	public void setOnClickListener(View.OnClickListener mListener)
	{
		// Read when a flat row holder is constructed, so it must be set before rows are first
		// created.
		this.mListener = mListener;
	}

	private class ListViewHolder extends BaseRecycleViewHolder
	{
		public TextView tv_price;
		public TextView tv_name;
		public TextView tv_type;
		public ImageView iv_pic;
		public Button btn_reserve;
		public View rootView;

		public ListViewHolder(View itemView)
		{
			super(itemView);
			iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
			tv_price = (TextView) itemView.findViewById(R.id.tv_flat_price);
			tv_name = (TextView) itemView.findViewById(R.id.tv_flat_name);
			tv_type = (TextView) itemView.findViewById(R.id.tv_flat_type);
			btn_reserve = (Button)itemView.findViewById(R.id.btn_reserve);
			this.rootView = itemView;
			// All reserve buttons share this listener; the tag set during binding identifies the
			// entry.
			btn_reserve.setOnClickListener(mListener);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Data type 0 gives a flat row and 1 the footer; any other type throws.
		if (viewType == 0)
		{
			View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_item_collection, parent, false);
			item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new ListViewHolder(item);
		}
		else if (1 == viewType)
		{
			View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
			item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new RecyclerViewFootViewHolder(item);
		}
		else
		{
			throw new RuntimeException("there is no type that matches the type " + viewType);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		FlatCollectionInfo flatCollectionInfoList = mList.get(position);
		// Footer and null entries have nothing to bind, so only type-0 entries reach the cast
		// below.
		if (null == flatCollectionInfoList || flatCollectionInfoList.getDataType() != 0)
		{
			return;
		}
		ListViewHolder mHolder = (ListViewHolder) holder;
		// Stores the whole entry on the button so the shared listener can read the chosen flat.
		mHolder.btn_reserve.setTag(flatCollectionInfoList);
		GlideUtil.loadPic(rootActivity, flatCollectionInfoList.getImgPath(), mHolder.iv_pic, R.drawable.pic_smallpicplaceholder);
		mHolder.tv_price.setText(flatCollectionInfoList.getRoomPrice());
		mHolder.tv_name.setText(flatCollectionInfoList.getRoomName());
		// The raw room type goes through Utils.getRoomType before display.
		mHolder.tv_type.setText(Utils.getRoomType(flatCollectionInfoList.getRoomType()));
	}

	@Override
	public int getItemCount()
	{
		return mList == null?0:mList.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		// Whatever getDataType returns for an entry must be 0 or 1 to match onCreateViewHolder.
		return mList.get(position).getDataType();
	}
}
