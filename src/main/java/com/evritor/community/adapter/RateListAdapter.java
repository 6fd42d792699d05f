/*
 * Feeds user ratings into a ListView, one row per evaluation with avatar, name, text, up to three
 * photos and a formatted time. Rows are recycled through a holder stored as the view's tag.
 * setList only swaps the reference, so callers must call notifyDataSetChanged for the list to
 * redraw.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.List;

public class RateListAdapter extends BaseAdapter {
    private List<RetFoodDetails.EvaluationInfo> mList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public RateListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    public void setList(List<RetFoodDetails.EvaluationInfo> list) {
        // No copy and no refresh; a null list makes getCount report zero.
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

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
        ViewHolder holder = null;
        // On first use a row builds its holder and stores it as the tag; recycled rows reuse it
        // and skip the lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_rate, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.tv_rate = (TextView) convertView.findViewById(R.id.tv_tate);
            holder.iv_rate_pic = new ImageView[3];
            holder.iv_rate_pic[0] = (ImageView) convertView.findViewById(R.id.iv_rate_pic);
            holder.iv_rate_pic[1] = (ImageView) convertView.findViewById(R.id.iv_rate_pic2);
            holder.iv_rate_pic[2] = (ImageView) convertView.findViewById(R.id.iv_rate_pic3);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_rate_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All photo slots are hidden first, so a recycled row does not keep photos from the item
        // it showed before.
        holder.iv_rate_pic[0].setVisibility(View.GONE);
        holder.iv_rate_pic[1].setVisibility(View.GONE);
        holder.iv_rate_pic[2].setVisibility(View.GONE);
        RetFoodDetails.EvaluationInfo info = mList.get(position);
        // A null entry returns the row with its photos hidden and its other views as last set.
        if (info != null) {

            // An empty image path shows the head placeholder without a load request.
            if (info.getUserImage().equals("")) {
                holder.iv_head.setImageResource(R.drawable.pic_headplaceholder);
            } else {
                GlideUtil.loadPic(mContext, info.getUserImage(), holder.iv_head, R.drawable.pic_headplaceholder);
            }
            holder.tv_name.setText(info.getUserName());
            holder.tv_rate.setText(info.getEvaluationContent());
            // The stored image field is split into separate paths, and only the first three are
            // shown; five paths fill all three slots and drop the last two.
            String[] pics = UploadAdapter.splitImage(info.getEvaluationImage());
            int pic_nu = pics.length;

            // Slots are revealed in order, so two paths show slots one and two and leave the third
            // hidden.
            if (pics != null && pic_nu > 0) {
                holder.iv_rate_pic[0].setVisibility(View.VISIBLE);
                GlideUtil.loadPic(mContext, pics[0], holder.iv_rate_pic[0], R.drawable.pic_smallpicplaceholder);
                if (pic_nu > 1) {
                    holder.iv_rate_pic[1].setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(mContext, pics[1], holder.iv_rate_pic[1], R.drawable.pic_smallpicplaceholder);
                }
                if (pic_nu > 2) {
                    holder.iv_rate_pic[2].setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(mContext, pics[2], holder.iv_rate_pic[2], R.drawable.pic_smallpicplaceholder);
                }
            }
            // The creation time text comes from Utils.formatTime2.
            holder.tv_time.setText(Utils.formatTime2(info.getCreateTime()));
        }
        return convertView;
    }

    /**
     * Holds view references that are looked up once per inflated row.
     */
    public final class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_rate;
        private TextView tv_time;
        private ImageView[] iv_rate_pic;
    }
}
