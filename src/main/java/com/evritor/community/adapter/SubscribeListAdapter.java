/*
 * Binds appointment entries to ListView rows showing source, subject, formatted time and status,
 * reusing row views through a holder kept in each row's tag.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evritor.community.data.RetSubScribeList;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.List;

/**
 * 预约列表适配器
 */
public class SubscribeListAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater mLayoutInflater;
    private List<RetSubScribeList.SubScribeInfo> mList;

    public SubscribeListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the list; the caller must call notifyDataSetChanged to redraw it, and a null
     * list shows no rows.
     */
    public void setList(List<RetSubScribeList.SubScribeInfo> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Always returns null, so callers cannot get an entry back through getItem.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_subscibe_num);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_subscibe_name);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_subscibe_date);
            viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_subscibe_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RetSubScribeList.SubScribeInfo info = mList.get(position);
        if (info != null) {
            viewHolder.tv_num.setText(info.getSource());
            viewHolder.tv_name.setText(info.getSubject());
            // The stored subscribe time is turned into display text by Utils.formatTime2Date.
            viewHolder.tv_date.setText(Utils.formatTime2Date(info.getSubscribeTime()));
            viewHolder.tv_status.setText(info.getStatus());
        }
        return convertView;
    }

    public final class ViewHolder {
        private TextView tv_num;
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_status;
    }
}
