/*
 * Feeds notice rows to an AdapterView through BaseAdapter, reusing row views through a holder
 * stored as each row's tag. setList only swaps the list and does not notify, so the caller has to
 * request a refresh. getView fills the time, title, picture and importance label for a position.
 * It also wires picture taps to report that position to the notice click listener.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritor.community.data.RetNotice;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty. setList may put null here, and getCount then reports zero rows.
     */
    private List<RetNotice.NoticeInfo> mList = new ArrayList<RetNotice.NoticeInfo>();
    private LayoutInflater mLayoutInflater;
    private OnNoticeClickListener mListener;

    public NoticeListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener){
        mListener = onNoticeClickListener;
    }

    public void setList(List<RetNotice.NoticeInfo> list) {
        // The list is stored as given, with no copy and no notifyDataSetChanged.
        mList = list;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Every position gives a null item and an id of 0, so the click listener receives only the
        // position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Only a fresh row is inflated and looked up. A recycled row brings its holder back
        // through the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_list_item_notice, viewGroup, false);

            holder = new ViewHolder();
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_notice_time);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_notice_pic);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_notice_title);
            holder.tv_degree = (TextView) convertView.findViewById(R.id.tv_notice_degree);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new listener is set on each call, so the captured pos always matches the position this
        // view now shows.
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onNoticeClick(pos);
                }
            }
        });

        final RetNotice.NoticeInfo info = mList.get(pos);
        if (info != null) {
            // The creation time is a numeric string parsed to a long. Non-numeric text throws
            // NumberFormatException.
            holder.tv_time.setText(Utils.convertTime(Long.parseLong(info.getCreateTime())));
            holder.tv_title.setText(info.getAnnouncementName()+info.getTitle());
            GlideUtil.loadPic(mContext, info.getImages(), holder.iv_pic, R.drawable.pic_smallpicplaceholder);
            //判断是否是重要公告
            if (info.getImportantDegree().equals("1")) {
                // Reached only when the degree string is exactly "1", which is passed through
                // getDegreeStr for the label. Any other value hides the label.
                holder.tv_degree.setVisibility(View.VISIBLE);
                holder.tv_degree.setText(Utils.getDegreeStr(info.getImportantDegree()));
            } else {
                holder.tv_degree.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    public final class ViewHolder {
        private TextView tv_time;//时间
        private ImageView iv_pic;//图片
        private TextView tv_title;//标题
        private TextView tv_degree;//公告级别
    }

    public interface OnNoticeClickListener{
        public void onNoticeClick(int pos);
    }

}
