/*
 * Feeds a RecyclerView with notice rows and footer rows from one list. setList takes the caller's
 * list, or an empty one for null, and refreshes. getItemViewType asks each item for its data type,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills only notice rows,
 * with time, title, image and importance marker. Each holder's picture gets the click listener
 * when the holder is built, and the picture's tag carries the bound item so the listener can tell
 * which notice was tapped.
 */
package com.evritor.community.adapter;

import android.content.Context;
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
import java.util.List;

public class NoticeRecyclerViewAdapter extends RecyclerView.Adapter{

    /**
     * Never null after construction, because the constructor calls setList(null). The caller's
     * list object is kept as is, so later edits to it need another refresh before they show.
     */
    private List<RetNotice.NoticeInfo> mList;
    private Context mContext;

    private final String TAG = NoticeRecyclerViewAdapter.class.getSimpleName();
    /**
     * Read only when a NoticeViewHolder is built, so set it before the list first lays out.
     * Holders that already exist keep the listener they got.
     */
    private View.OnClickListener mListener;

    public NoticeRecyclerViewAdapter(Context context){
        mContext = context;
        setList(null);
    }

    public void setList(List<RetNotice.NoticeInfo> list){
        if(list == null){
            mList = new ArrayList<>();
        }else {
            mList = list;
        }
        notifyDataSetChanged();
    }

    public void setOnNoticeClickListener(View.OnClickListener clickListener){
        mListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a notice row and type 1 the footer, both taken from the item's getDataType.
        // Any other value throws, so data types must stay within these two.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The layout is inflated without a parent, so its params are set by hand to fill the
            // width and wrap the height.
            View view = inflater.inflate(R.layout.layout_list_item_notice, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT));
            return new NoticeViewHolder(view);
        } else if(1 == viewType){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.layout_foot_recyclerview, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        }else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders take no data, so they are left as inflated.
        if(holder instanceof NoticeViewHolder){

            RetNotice.NoticeInfo info = mList.get(position);
            NoticeViewHolder noticeHodler = (NoticeViewHolder)holder;

            // createTime must be a numeric string, or parseLong throws NumberFormatException.
            long time = Long.parseLong(info.getCreateTime());
            noticeHodler.tv_time.setText(Utils.convertTime(time));

            noticeHodler.tv_title.setText(info.getAnnouncementName() + info.getTitle());

            GlideUtil.loadPic(mContext, info.getImages(), noticeHodler.iv_pic, R.drawable.pic_logo);

            // Only degree "1" shows the high-importance marker view. Every other value hides both
            // the marker and the degree text, so a recycled holder does not keep a marker from an
            // earlier row.
            if(info.getImportantDegree().equals("1")){
                noticeHodler.tv_degree.setVisibility(View.GONE);
                noticeHodler.tag_degree.setVisibility(View.VISIBLE);
                noticeHodler.tv_degree.setText(Utils.getDegreeStr(info.getImportantDegree()));
            }else {
                noticeHodler.tv_degree.setVisibility(View.GONE);
                noticeHodler.tag_degree.setVisibility(View.GONE);
            }
            // Stored under tag_pic_detail so the shared click listener can fetch the tapped notice
            // from the clicked view.
            noticeHodler.iv_pic.setTag(R.id.tag_pic_detail,info);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class NoticeViewHolder extends BaseRecycleViewHolder {
        public TextView tv_time;
        public ImageView iv_pic;
        public TextView tv_title;
        public TextView tv_degree;
        public View tag_degree;

        public NoticeViewHolder(View view){
            super(view);
            tv_time = (TextView)view.findViewById(R.id.tv_notice_time);
            iv_pic = (ImageView)view.findViewById(R.id.iv_notice_pic);
            tv_title = (TextView)view.findViewById(R.id.tv_notice_title);
            tv_degree = (TextView)view.findViewById(R.id.tv_notice_degree);

            iv_pic.setOnClickListener(mListener);
            tag_degree = view.findViewById(R.id.view_tag_high_degree);
        }

    }
}
