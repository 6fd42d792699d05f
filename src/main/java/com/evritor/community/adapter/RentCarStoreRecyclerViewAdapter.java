/*
 * Lists car rental stores in a RecyclerView, showing each RetRentStore.CarStoreInfo's name and
 * park place. setList swaps the backing list and redraws all rows. The listener from
 * setOnClickListener handles taps on whole rows and reads the tapped store from the row's tag.
 */
package com.evritor.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetRentStore;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class RentCarStoreRecyclerViewAdapter extends RecyclerView.Adapter{

	private List<RetRentStore.CarStoreInfo>mList;
	private View.OnClickListener mListener;

	public RentCarStoreRecyclerViewAdapter(){
		setList(null);
	}

	public void setList(List<RetRentStore.CarStoreInfo> list){
		// Null turns into an empty list so item counting and binding stay null-free; a given list
		// is stored as is.
		mList = (list==null)?new ArrayList<>():list;
		this.notifyDataSetChanged();
	}

	public  void setOnClickListener(View.OnClickListener listener){
		mListener = listener;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_rentcar_store, parent, false);
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

		final RetRentStore.CarStoreInfo obj = mList.get(position);
		if(obj == null) return;

			MyViewHolder vh = (MyViewHolder)holder;
			// The row view carries its store as a tag, which is how the shared click listener
			// learns which store was tapped.
			vh.rootView.setTag(obj);
			vh.tv_name.setText(obj.getName());
			vh.tv_addr.setText(obj.getParkPlace());
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	class MyViewHolder extends BaseRecycleViewHolder{
		public TextView tv_name;
		public TextView tv_addr;
		public TextView tv_tel;
		public View rootView;

		public MyViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;

			tv_name = (TextView)itemView.findViewById(R.id.tv_store_name);
			tv_addr = (TextView)itemView.findViewById(R.id.tv_store_addr);
			tv_tel = (TextView)itemView.findViewById(R.id.tv_store_phone);
			// mListener is attached when the holder is built, so it must be set before the first
			// rows are created.
			itemView.setOnClickListener(mListener);
		}

	}

}
