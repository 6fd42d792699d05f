/*
 * Shows a complaint as a header card followed by its comment rows in a RecyclerView. Each list
 * entry's getDateType chooses the row: 2 for the header, 0 for a comment row, and anything else
 * throws. The header reads the complaint stored by setDetailIncidentInfo, which does not notify,
 * so the complaint must be set before the header is bound. Holders read the adapter's fields:
 * listeners when a holder is built, and the RecyclerView reference whenever the header's scroll
 * view is touched.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evritor.community.data.RetRepairList;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.rockerhieu.emojicon.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉建议adapter
 */

public class ComplainDetailRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Glide context for the avatar and header image loads.
     */
    private Activity rootActivity;
    /**
     * Backing list for all positions, the header entry included. It is never null, since setList
     * replaces null with an empty list.
     */
    private List<RetSubscribeDetails.AppraisalInfo> appraisalInfos;
    /**
     * Complaint shown in the header. Header binding reads it without checking for null.
     */
    private RetRepairList.IncidentInfo detailInfo;
    private final String TAG = "ComplainDetailRecyclerViewAdapter";
    /**
     * Parent list whose touch interception the header's scroll view switches off while a finger is
     * down. Until setRecyclerView is called it is null, and the touch handler then changes
     * nothing.
     */
    private RecyclerView recyclerView;
    private View.OnClickListener praiseListener;
    private View.OnClickListener stampListener;
    private View.OnClickListener praiseOtherListener;
    private View.OnClickListener commentListener;
    private View.OnClickListener lookPicListener;

    public ComplainDetailRecyclerViewAdapter(Activity rootActivity) {
        this.rootActivity = rootActivity;
        setList(null);
    }

    /**
     * Keeps the given list object itself and redraws all rows. A null list gives zero rows.
     */
    public void setList(List<RetSubscribeDetails.AppraisalInfo> list) {
        appraisalInfos = list != null ? list : new ArrayList<RetSubscribeDetails.AppraisalInfo>();
        notifyDataSetChanged();
    }

    /**
     * Only stores the complaint. The header shows it on its next bind, so call this before setList
     * or follow it with a notify.
     */
    public void setDetailIncidentInfo(RetRepairList.IncidentInfo detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * Each listener setter takes effect only for holders built after the call, because each holder
     * copies the field in its constructor.
     */
    public void setPraiseListener(View.OnClickListener praiseListener) {
        this.praiseListener = praiseListener;
    }

    public void setStampListener(View.OnClickListener stampListener) {
        this.stampListener = stampListener;
    }

    public void setPraiseOtherListener(View.OnClickListener praiseOtherListener) {
        this.praiseOtherListener = praiseOtherListener;
    }

    public void setCommentListener(View.OnClickListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setLookPicListener(View.OnClickListener lookPicListener) {
        this.lookPicListener = lookPicListener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Inflating with a null parent drops the layout's root params, so full-width, wrap-height
     * params are set explicitly.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (2 == viewType) {
            //viewType  ==  2 意味着 这个view为 header
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_head_complain_detail, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ComplainDetailHeadViewHolder(view);
        } else if (viewType == 0) {
            //viewType  ==  0 意味着 这个view为 item
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_list_item_complain_detail, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ComplainDetailViewHolder(view);
        }
        // Any other dateType, such as 1, makes row creation fail.
        throw new RuntimeException("there is no type that matches the type "
                + viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ComplainDetailViewHolder) {
            //item
            RetSubscribeDetails.AppraisalInfo appraisalInfo = appraisalInfos.get(position);
            ComplainDetailViewHolder viewHolder = (ComplainDetailViewHolder) holder;
            GlideUtil.loadPic(rootActivity, appraisalInfo.getHeadImg(), viewHolder.civCustomerHead, R.drawable.pic_headplaceholder, true);
            viewHolder.tvComplain.setText(appraisalInfo.getAppraisalComment());
            LogUtils.i("ComplainDetailRecyclerViewAdapter", "appraisalInfo.getAppraisalComment():" + appraisalInfo.getAppraisalComment());
            viewHolder.tvTime.setText(appraisalInfo.getCreateTime());
            // A count of 3 reads 3票赞同. The tag gives the shared praise listener the tapped
            // comment.
            viewHolder.tvApprovalNum.setText(appraisalInfo.getAppraisalCount() + "票赞同");
            viewHolder.ivPraise.setTag(appraisalInfo);
        } else if (holder instanceof ComplainDetailHeadViewHolder) {
            //header
            ComplainDetailHeadViewHolder headViewHolder = (ComplainDetailHeadViewHolder) holder;
            headViewHolder.tvTitle.setText(detailInfo.getSubject());
            headViewHolder.tvDescription.setText(detailInfo.getDescription());
            GlideUtil.loadPic(rootActivity, detailInfo.getImgId(), headViewHolder.imgBackground, R.drawable.bg_release_repair4);
            // parseInt throws NumberFormatException for a null or non-numeric state. States above
            // 3 show the stamp view: 4 shows it and 3 hides it.
            int incidentState = Integer.parseInt(detailInfo.getIncidentState());
            if (incidentState > 3) {
                ViewUtil.visiable(headViewHolder.tvStamp);
            } else {
                ViewUtil.gone(headViewHolder.tvStamp);
            }
            // Each counter view carries the complaint as its tag, so the praise, stamp and comment
            // listeners can read it with getTag.
            headViewHolder.tvComment.setTag(detailInfo);
            headViewHolder.tvComment.setText(detailInfo.getAppraisalNum());
            LogUtils.i("ComplainDetailRecyclerViewAdapter", "detailInfo.getAppraisalNum():" + detailInfo.getAppraisalNum());
            headViewHolder.tvStamp.setTag(detailInfo);
            headViewHolder.tvStamp.setText(detailInfo.getDownNum());
            headViewHolder.tvPraise.setTag(detailInfo);
            headViewHolder.tvPraise.setText(detailInfo.getUpNum());
            headViewHolder.tvStamp.setTag(detailInfo);
            headViewHolder.tvPraise.setTag(detailInfo);
        }
    }


    /**
     * Header holder. As an inner class, its touch handler reads the adapter's current recyclerView
     * on each touch.
     */
    class ComplainDetailHeadViewHolder extends BaseRecycleViewHolder {
        public ImageView imgBackground;
        public TextView tvTitle;
        public TextView tvDescription;
        public TextView tvStamp;
        public TextView tvComment;
        public TextView tvPraise;
        private ScrollView scrollView;
        public ComplainDetailHeadViewHolder(final View view) {
            super(view);
            imgBackground = (ImageView) view.findViewById(R.id.iv_bg_complain_detail_head);
            tvTitle = (TextView) view.findViewById(R.id.tv_title_complain_detail_head);
            scrollView = (ScrollView) view.findViewById(R.id.scrollView_complain_detail_head);
            tvDescription = (TextView) view.findViewById(R.id.tv_description_complain_detail_head);
            tvStamp = (TextView) view.findViewById(R.id.tv_stamp_complain_detail_head);
            tvComment = (TextView) view.findViewById(R.id.tv_comment_complain_detail_head);
            tvPraise = (TextView) view.findViewById(R.id.tv_praise_complain_detail_head);
            // The four header listeners are read at this moment, so their setters must run before
            // the header holder is created.
            tvPraise.setOnClickListener(praiseListener);
            tvStamp.setOnClickListener(stampListener);
            tvComment.setOnClickListener(commentListener);
            imgBackground.setOnClickListener(lookPicListener);
            // let the inner scroll view keep the touch until the finger is lifted
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // ACTION_UP lets the RecyclerView intercept again, while any other action,
                    // such as a press or a move, blocks interception so the inner ScrollView
                    // receives the drag. Returning false leaves each event to the ScrollView's own
                    // handling.
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        if(recyclerView!=null)
                            recyclerView.requestDisallowInterceptTouchEvent(false);
                    }else {
                        if(recyclerView!=null)
                            recyclerView.requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Comment-row holder. Its praise icon keeps the praiseOtherListener that was set when the row
     * was built.
     */
    class ComplainDetailViewHolder extends BaseRecycleViewHolder {
        public CircleImageView civCustomerHead;
        public ImageView ivPraise;
        public EmojiconTextView tvComplain;
        public TextView tvTime;
        public TextView tvApprovalNum;

        public ComplainDetailViewHolder(final View view) {
            super(view);
            civCustomerHead = (CircleImageView) view.findViewById(R.id.civ_item_complain_detail_adapter);
            ivPraise = (ImageView) view.findViewById(R.id.iv_praise_item_complain_detail_adapter);
            tvComplain = (EmojiconTextView) view.findViewById(R.id.tv_complain_item_complain_detail_adapter);
            tvTime = (TextView) view.findViewById(R.id.tv_time_item_complain_detail_adapter);
            tvApprovalNum = (TextView) view.findViewById(R.id.tv_approval_number_item_complain_detail_adapter);
            ivPraise.setOnClickListener(praiseOtherListener);
        }
    }


    /**
     * Counts every entry, the header entry included.
     */
    @Override
    public int getItemCount() {
        return appraisalInfos.size();
    }

    /**
     * The data decides each row kind, and onCreateViewHolder accepts only 0 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        return appraisalInfos.get(position).getDateType();
    }


}
