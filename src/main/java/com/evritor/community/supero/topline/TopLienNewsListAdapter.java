/*
 * Shows headline news in a RecyclerView, and each bean picks its own row kind: view type 0 is a
 * news card and view type 1 a footer row. setList swaps in the data and redraws the whole list,
 * and onBindViewHolder fills only news cards. One click listener is given to each card when it is
 * created, and the card's bean is stored as the root view's tag so the listener can tell which
 * item was tapped.
 */
package com.evritor.community.supero.topline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evritor.community.adapter.BaseRecycleViewHolder;
import com.evritor.community.adapter.RecyclerViewFootViewHolder;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class TopLienNewsListAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private View.OnClickListener itemOnClickListener;
    /**
     * Never null, because setList puts in an empty list, so getItemCount works before any data
     * arrives.
     */
    private List<TopLineContentListBean> mList;

    public TopLienNewsListAdapter(Context context) {
        setList(null);
        mContext = context;
    }

    /**
     * A null argument clears the list instead of failing; the given list is kept, not copied.
     */
    public void setList(List<TopLineContentListBean> list) {
        mList = list == null ? new ArrayList<TopLineContentListBean>() : list;
        notifyDataSetChanged();
    }

    /**
     * Read only when a news card holder is built, so set it before rows are first created;
     * existing holders keep the listener they got.
     */
    public void setItemOnClickListener(View.OnClickListener onClickListener) {
        itemOnClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated without a parent, so the next line sets layout params by hand to make the
            // row fill the width.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_top_line_content, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new NewRedFlowerViewHolder(view);
        } else if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        } else {
            // A bean whose view type is neither 0 nor 1 crashes the list here.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof NewRedFlowerViewHolder) {
            TopLineContentListBean bean = mList.get(position);
            NewRedFlowerViewHolder holder = (NewRedFlowerViewHolder) holder1;
            GlideUtil.loadPic(mContext, bean.getShowData().getConver(), holder.mIvNewsLogo, R.drawable.pic_smallpicplaceholder_home);
            holder.mTvTitle.setText(bean.getShowData().getTitle());
            holder.mTvNewsTypeName.setText(bean.getShowData().getNewsTypeName());
            holder.mTvPublishTime.setText(Utils.convertTime(bean.getShowData().getPublishTime()));
            // Holders are recycled, so the play icon is set both ways; a type "3" item that reuses
            // a card which showed a type "1" item must hide it again.
            if("1".equals(bean.getShowData().getType())||"2".equals(bean.getShowData().getType())){//视频
                ViewUtil.visiable(holder.mIvPlayer);
            }else{
                ViewUtil.gone(holder.mIvPlayer);
            }
            holder.settag(bean);
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data itself, so footer rows are beans in mList just like news
        // items.
        return mList.get(position).getViewType();
    }

    public class NewRedFlowerViewHolder extends BaseRecycleViewHolder {
        private View rootView;
        public ImageView mIvNewsLogo;
        public ImageView mIvPlayer;
        public TextView mTvTitle;
        public TextView mTvNewsTypeName;
        public TextView mTvPublishTime;

        public NewRedFlowerViewHolder(View itemView) {
            super(itemView);
            mIvNewsLogo = (ImageView) itemView.findViewById(R.id.iv_news_logo);
            mIvPlayer = (ImageView) itemView.findViewById(R.id.iv_player);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvNewsTypeName = (TextView) itemView.findViewById(R.id.tv_news_type_Name);
            mTvPublishTime = (TextView) itemView.findViewById(R.id.tv_publish_time);
            rootView = itemView;
            rootView.setOnClickListener(itemOnClickListener);
        }
        public void settag(TopLineContentListBean bean) {
            rootView.setTag(bean);
        }
    }

}
