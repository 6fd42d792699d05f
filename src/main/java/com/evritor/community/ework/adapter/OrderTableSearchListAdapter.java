/*
 * A list adapter that shows each table search entry as one row holding its val text. setList swaps
 * in a new backing list and refreshes the view. Until a list is given, or after a null one, there
 * are no rows.
 */
package com.evritor.community.ework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evritor.community.ework.data.RetTableSearch;
import com.module.oplus.R;

import java.util.List;

public class OrderTableSearchListAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<RetTableSearch.TableSearchInfo> mList;

    public OrderTableSearchListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show on the next
     * refresh.
     */
    public void setList(List<RetTableSearch.TableSearchInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses the recycled row when one is given; otherwise it inflates
     * layout_list_item_order_choose without attaching it to the parent.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.layout_list_item_order_choose, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(mList.get(i).getVal());
        return view;
    }
}
