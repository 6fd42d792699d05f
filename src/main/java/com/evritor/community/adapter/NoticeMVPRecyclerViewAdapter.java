/*
 * Shows notices in a RecyclerView and is built by injection with the hosting Activity. The row
 * kind comes from each notice's data type: 0 for a notice row, 1 for a footer, and any other value
 * throws when a holder is created. Binding fills the time, title, picture and importance marker,
 * then stores the notice as the picture's tag. The click listener, set once per holder, reads that
 * tag back, so a tap reports the notice bound at that moment.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.data.RetNotice;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NoticeMVPRecyclerViewAdapter extends RecyclerView.Adapter {
    private final String TAG = "NoticeRecyclerViewAdapter";
    /**
     * Empty until setList runs, so getItemCount is 0 before data arrives.
     */
    private List<RetNotice.NoticeInfo> mList = Collections.emptyList();
    private Activity mContext;
    private OnNoticeItemClickListener mItemClickListener;

    @Inject
    public NoticeMVPRecyclerViewAdapter(Activity context) {
        mContext = context;
    }

    public void setList(List<RetNotice.NoticeInfo> list) {
        // A null list becomes a fresh empty ArrayList before the full refresh.
        mList = list == null ? new ArrayList<RetNotice.NoticeInfo>() : list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnNoticeItemClickListener onNoticeItemClickListener) {
        this.mItemClickListener = onNoticeItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A footer has to be present as a list element whose data type is 1.
        return mList.get(position).getDataType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // 0: notice item, 1: list footer
        if (viewType == 0) {
            // Inflated with no parent, so the row's own layout params are set by hand to full
            // width and wrapped height.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_notice, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new NoticeViewHolder(itemView);
        } else if (1 == viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(itemView);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoticeViewHolder) {
            final RetNotice.NoticeInfo item = mList.get(position);
            final NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            // The creation time string is parsed as a long. Non-numeric text throws
            // NumberFormatException.
            noticeHolder.tv_time.setText(Utils.convertTime(Long.parseLong(item.getCreateTime())));
            noticeHolder.tv_title.setText(item.getAnnouncementName() + item.getTitle());
            GlideUtil.loadPic(mContext, item.getImages(), noticeHolder.iv_pic, R.drawable.pic_logo);
            //判断是否是重要公告
            if (item.getImportantDegree().equals("1")) {
                // For degree "1", the text label is filled but stays hidden, and only the marker
                // view is shown. For every other degree, both are hidden.
                noticeHolder.tv_degree.setVisibility(View.GONE);
                noticeHolder.tag_degree.setVisibility(View.VISIBLE);
                noticeHolder.tv_degree.setText(Utils.getDegreeStr(item.getImportantDegree()));
            } else {
                noticeHolder.tv_degree.setVisibility(View.GONE);
                noticeHolder.tag_degree.setVisibility(View.GONE);
            }
            // Keyed tag, so the click listener can fetch the notice under R.id.tag_pic_detail.
            noticeHolder.iv_pic.setTag(R.id.tag_pic_detail, item);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class NoticeViewHolder extends BaseRecycleViewHolder {
        public TextView tv_time;//时间
        public ImageView iv_pic;//图片
        public TextView tv_title;//标题
        public TextView tv_degree;//公告级别
        public View tag_degree;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_notice_time);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_notice_pic);
            tv_title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            tv_degree = (TextView) itemView.findViewById(R.id.tv_notice_degree);
            tag_degree = itemView.findViewById(R.id.view_tag_high_degree);

            // Registered once per holder. It looks the notice up from the tag at click time and
            // ignores taps when the tag or the listener is null.
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetNotice.NoticeInfo info = (RetNotice.NoticeInfo) v.getTag(R.id.tag_pic_detail);
                    if (info != null && mItemClickListener != null) {
                        mItemClickListener.onNoticeItemClicked(info);
                    }
                }
            });
        }
    }

    public interface OnNoticeItemClickListener {
        public void onNoticeItemClicked(RetNotice.NoticeInfo info);
    }

}
