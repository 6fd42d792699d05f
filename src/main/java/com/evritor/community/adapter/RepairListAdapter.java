/*
 * Backs a ListView of repair incidents. setList swaps in a new list, using an empty one for null,
 * and refreshes the list. Count and items are read from that list. Each row is inflated from the
 * repair item layout once and then reused through a ViewHolder kept in the row's tag.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.evritor.community.data.RetRepairList;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class RepairListAdapter extends BaseAdapter {

	private List<RetRepairList.IncidentInfo> incidentInfos;
	private LayoutInflater mInflater;
	public RepairListAdapter(Context context){
		mInflater=LayoutInflater.from(context);
		setList(null);
	}
	@Override
	public int getCount() {
		return incidentInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return incidentInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// A recycled convertView already carries its holder as the tag, so inflation and
		// ButterKnife binding happen only for rows that are new.
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.layout_list_item_repair, parent,false);
		    holder=new ViewHolder(convertView);
		    convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	/**
	 * Null becomes an empty list so getCount and getItem never dereference null; the given list is
	 * kept by reference, not copied here.
	 */
	public void setList(List<RetRepairList.IncidentInfo> incidentInfos) {
		if (incidentInfos == null) {
			incidentInfos = new ArrayList<RetRepairList.IncidentInfo>();
		}
		this.incidentInfos = incidentInfos;
		notifyDataSetChanged();
	}
	
	static class ViewHolder{
		
		public ViewHolder(View convertView){
			ButterKnife.bind(this, convertView);
		}
	}
}
