/*
 * Adapts a list of RetRepairList.IncidentInfo records into a RecyclerView of complaint cards and
 * footer rows, picking the row kind from each item's getDataType. Click listeners set through the
 * setters are attached to each ComplainListViewHolder when it is built. Binding stores the item as
 * the tag of the card root and of the comment, stamp and praise views, so the shared listeners can
 * read which incident was tapped. setList replaces the whole list and redraws every row.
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

import com.evritor.community.data.RetRepairList;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ComplainRecycleViewAdapter extends RecyclerView.Adapter {
    private static final String TAG = ComplainRecycleViewAdapter.class.getSimpleName();

    /**
     * Held by reference and never null after construction, so getItemCount and getItemViewType
     * need no null check; footer rows sit in this same list as real incidents.
     */
    private List<RetRepairList.IncidentInfo> incidentInfos;
    private Activity rootActivity;
    private View.OnClickListener praiseOnClickListener;
    private View.OnClickListener stampOnClickListener;
    private View.OnClickListener detailOnClickListener;
    private View.OnClickListener commentOnClickListener;

    /**
     * Starts from an empty list through setList(null), so the adapter reports zero rows until data
     * arrives.
     */
    public ComplainRecycleViewAdapter(Activity activity){
        this.rootActivity = activity;
        setList(null);
    }

    /**
     * Stores the caller's list itself, or a new empty list for null, then redraws all rows; later
     * changes to that list are not announced to RecyclerView by this adapter.
     */
    public void setList(List<RetRepairList.IncidentInfo> lists) {
        incidentInfos = lists == null ? new ArrayList<RetRepairList.IncidentInfo>() : lists;
        notifyDataSetChanged();
    }

    public void setDetailOnClickListener(View.OnClickListener onClickListener){
        this.detailOnClickListener = onClickListener;
    }

    public void setCommentOnClickListener(View.OnClickListener onClickListener){
        this.commentOnClickListener = onClickListener;
    }

    public void setStampOnClickListener(View.OnClickListener onClickListener) {
        this.stampOnClickListener = onClickListener;
    }

    public void setPraiseOnClickListener(View.OnClickListener onClickListener) {
        this.praiseOnClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType: 1 builds the footer row, 0 builds a complaint
        // card, and any other data type throws, so every IncidentInfo must carry 0 or 1.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        } else if (0 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_complain, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ComplainListViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fall through with nothing bound.
        if(holder instanceof ComplainListViewHolder){
            RetRepairList.IncidentInfo incidentInfo = incidentInfos.get(position);
            ComplainListViewHolder complainListViewHolder = (ComplainListViewHolder)holder;

            complainListViewHolder.tvTitle.setText(incidentInfo.getSubject());
            complainListViewHolder.tvDescription.setText(incidentInfo.getDescription());

            GlideUtil.loadPic(rootActivity, incidentInfo.getImgId(),complainListViewHolder.ivBackground,
                    R.drawable.bg_release_repair4);

            // the stamp is only shown for incident states above 3
            if (Integer.parseInt(incidentInfo.getIncidentState()) > 3) {
                // The state string was parsed as an integer, so "4" reaches this branch and "3"
                // goes to the gone branch, which is needed because a recycled holder may still
                // show the stamp; a non-numeric state throws NumberFormatException during binding.
                ViewUtil.visiable(complainListViewHolder.tvStamp);
            } else {
                ViewUtil.gone(complainListViewHolder.tvStamp);
            }

            // Each clickable view gets the IncidentInfo as its tag, so one listener instance can
            // serve every row and still find its item.
            complainListViewHolder.tvComment.setTag(incidentInfo);
            complainListViewHolder.tvComment.setText(incidentInfo.getAppraisalNum());

            complainListViewHolder.tvStamp.setTag(incidentInfo);
            complainListViewHolder.tvStamp.setText(incidentInfo.getDownNum());

            complainListViewHolder.tvPraise.setTag(incidentInfo);
            complainListViewHolder.tvPraise.setText(incidentInfo.getUpNum());

            // The root tag is what detailOnClickListener reads, since that listener is attached to
            // rootView in the holder.
            complainListViewHolder.setRootTag(incidentInfo);
        }
    }

    @Override
    public int getItemCount() {
        return incidentInfos.size();
    }

    /**
     * The row kind is read from the item at that position, so this method, getItemCount and
     * onBindViewHolder all index the same list.
     */
    @Override
    public int getItemViewType(int position) {
        return incidentInfos.get(position).getDataType();
    }

    class ComplainListViewHolder extends BaseRecycleViewHolder {
        private View rootView;
        public ImageView ivBackground;
        public TextView tvTitle;
        public TextView tvDescription;
        public TextView tvStamp;
        public TextView tvComment;

        public TextView tvPraise;
        public ComplainListViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            ivBackground = (ImageView)itemView.findViewById(R.id.iv_bg_item_complain_list);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title_item_complain_list);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description_item_complain_list);
            tvStamp = (TextView) itemView.findViewById(R.id.tv_stamp_item_complain_list);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment_item_complain_list);
            tvPraise= (TextView) itemView.findViewById(R.id.tv_praise_item_complain_list);

            // Listeners are read from the adapter only here, when the holder is created, so each
            // setter must run before RecyclerView builds holders; a holder built earlier keeps
            // whatever value, possibly null, was set at that moment.
            rootView.setOnClickListener(detailOnClickListener);
            tvStamp.setOnClickListener(stampOnClickListener);
            tvComment.setOnClickListener(commentOnClickListener);
            tvPraise.setOnClickListener(praiseOnClickListener);
        }
        public void setRootTag(RetRepairList.IncidentInfo info){
            rootView.setTag(info);
        }
    }
}
