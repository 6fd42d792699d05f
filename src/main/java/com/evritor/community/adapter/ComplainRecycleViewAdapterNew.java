/*
 * Adapts a list of RetRepairList.IncidentInfo records into repair-order cards plus footer rows,
 * picking the row kind from each item's getDataType. Every card holds all progress sections at
 * once, and showLayout shows or hides them according to the incident state string, filling names,
 * times, head pictures, rating and action labels for that state. Click listeners set through the
 * setters are attached to each RepairListViewHolder when it is created. Binding stores the
 * IncidentInfo as the tag of the card root, the confirm view and the stamp and praise counters so
 * those listeners can recover the tapped item.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.test.module_commonconstrution.Glide.GlideHelper;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetRepairList;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ComplainRecycleViewAdapterNew extends RecyclerView.Adapter {
    private static final String TAG = "RepairRecycleViewAdapter";

    /**
     * Held by reference and never null after construction; footer rows with data type 1 sit in
     * this list beside the incidents.
     */
    private List<RetRepairList.IncidentInfo> incidentInfos;
    /**
     * The same listener is attached to the confirm view and to the whole card, and both carry the
     * same IncidentInfo tag, so it can tell the two actions apart only by the clicked view itself.
     */
    private View.OnClickListener mOnClickListener;
    private Activity rootActivity;
    private View.OnClickListener stampListener;
    private View.OnClickListener praiseListener;

    /**
     * Delegates with a null list, which setList turns into an empty one.
     */
    public ComplainRecycleViewAdapterNew(Activity activity) {
        this(activity, null);
    }

    public ComplainRecycleViewAdapterNew(Activity activity, List<RetRepairList.IncidentInfo> list) {
        this.rootActivity = activity;
        setList(list);
    }

    /**
     * Stores the caller's list itself, or a new empty list for null, then redraws all rows.
     */
    public void setList(List<RetRepairList.IncidentInfo> lists) {
        incidentInfos = lists == null ? new ArrayList<RetRepairList.IncidentInfo>() : lists;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setStampListener(View.OnClickListener listener) {
        stampListener = listener;
    }

    public void setPraiseListener(View.OnClickListener listener) {
        praiseListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 builds the footer row, type 0 a repair card; any other data type throws, so every
        // item must carry 0 or 1.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(view);
        } else if (0 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_repair, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new RepairListViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {



        // Footer holders are skipped; only repair cards are bound.
        if(holder instanceof RepairListViewHolder){

            RetRepairList.IncidentInfo incidentInfo = incidentInfos.get(position);
            final RepairListViewHolder repairListHolder = (RepairListViewHolder)holder;
            repairListHolder.tvTitle.setText(incidentInfo.getSubject());
            // findViewById returns null when the inflated layout has no view with that id, and
            // this guard skips the image load in that case.
            if(repairListHolder.ivBackgroud != null){
                GlideHelper.getInstance().loadPicWithPlaceHolder(incidentInfo.getImgId(),
                        repairListHolder.ivBackgroud, R.drawable.bg_release_repair4);
            }
            // The sections are switched first; the tags below are set in every state so each
            // clickable view can hand its IncidentInfo to the listeners.
            showLayout(incidentInfo, repairListHolder);
            repairListHolder.viewConfirm.setTag(incidentInfo);
            repairListHolder.setRootTag(incidentInfo);



            // Stamp and praise get tags in every state, although their counts are only written in
            // state "4".
            repairListHolder.tvStamp.setTag(incidentInfo);
            repairListHolder.tvPraise.setTag(incidentInfo);
        }
    }

    /**
     * 布局显示。
     */
    private void showLayout(RetRepairList.IncidentInfo info, RepairListViewHolder repairListViewHolder) {


        // States are compared as strings in the order "1", "3", "2", "6", "4", "5"; any other
        // value falls to the last branch. Every branch sets the four section containers, the three
        // step labels and the step image, so a recycled holder does not keep those from its
        // previous state.
        if (info.getIncidentState().equals("1")) {
            ViewUtil.gone(repairListViewHolder.acceptedView);
            ViewUtil.visiable(repairListViewHolder.processingdView);
            ViewUtil.gone(repairListViewHolder.uncommentView);
            ViewUtil.gone(repairListViewHolder.commentedView);

            ViewUtil.invisible(repairListViewHolder.tvStateAccepted);
            repairListViewHolder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.visiable(repairListViewHolder.tvStateProcessing);
            ViewUtil.invisible(repairListViewHolder.tvStateCompleted);
            repairListViewHolder.ivRepairState.setImageResource(R.drawable.pic_plan2);
            // The assignee name is prefixed to a fixed text; the follow time joins the formatted
            // subscribe time and the weekday with a single space.
            repairListViewHolder.tvRepairBy.setText(info.getUserName() + "接到了工单,正在处理中");
            repairListViewHolder.tvFollowTime.setText(com.evritor.community.utils.Utils.formatTime(info.getSubscribeTime())+" "+info.getWeekDay());

            GlideUtil.loadPic(rootActivity, info.getHeadImg(), repairListViewHolder.ciHeadProcessing, R.drawable.pic_headplaceholder,
                    DiskCacheStrategy.RESULT, true);
        } else if (info.getIncidentState().equals("3")) {

            // The confirm view is shown only when getIsSelfOrder() returns "1"; a null value would
            // throw here.
            if(info.getIsSelfOrder().equals("1")){
                ViewUtil.visiable(repairListViewHolder.viewConfirm);
            }else ViewUtil.gone(repairListViewHolder.viewConfirm);

            // State "3" uses the uncommented-completed section with the head picture shown and the
            // cancel time hidden.
            ViewUtil.gone(repairListViewHolder.acceptedView);
            ViewUtil.gone(repairListViewHolder.processingdView);
            ViewUtil.visiable(repairListViewHolder.ciHeadUncomment);
            ViewUtil.visiable(repairListViewHolder.uncommentView);
            ViewUtil.gone(repairListViewHolder.tvCancelTime);
            ViewUtil.gone(repairListViewHolder.commentedView);

            ViewUtil.invisible(repairListViewHolder.tvStateAccepted);
            repairListViewHolder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(repairListViewHolder.tvStateProcessing);
            repairListViewHolder.tvStateCompleted.setText("已完成");
            ViewUtil.visiable(repairListViewHolder.tvStateCompleted);
            repairListViewHolder.ivRepairState.setImageResource(R.drawable.pic_plan3);

            GlideUtil.loadPic(rootActivity,info.getHeadImg(), repairListViewHolder.ciHeadUncomment, R.drawable.pic_headplaceholder,
                    DiskCacheStrategy.RESULT, true);

            // The assignee name is prefixed to a fixed completion text.
            repairListViewHolder.tvCompleteBy.setText(info.getUserName() + "已处理OK!");

            // PROJECT_FLAG equal to 6 selects the short action label and every other value the
            // longer prompt; states "2" and "6" switch their labels the same way.
            if (ConfigUtilsBean.PROJECT_FLAG == 6) {
                repairListViewHolder.tvComment.setText("评价");
            } else {

                repairListViewHolder.tvComment.setText("亲,给个评价吧");
            }


            if(info.getIsSelfOrder().equals("1")){
                ViewUtil.visiable(repairListViewHolder.viewConfirm);
            }else ViewUtil.gone(repairListViewHolder.viewConfirm);

        } else if (info.getIncidentState().equals("2")) {
            // State "2" repeats state "3"'s section layout and also fills the follow time; it
            // differs in the action label.
            ViewUtil.gone(repairListViewHolder.acceptedView);
            ViewUtil.gone(repairListViewHolder.processingdView);
            ViewUtil.visiable(repairListViewHolder.ciHeadUncomment);
            ViewUtil.visiable(repairListViewHolder.uncommentView);
            ViewUtil.gone(repairListViewHolder.tvCancelTime);
            ViewUtil.gone(repairListViewHolder.commentedView);

            ViewUtil.invisible(repairListViewHolder.tvStateAccepted);
            repairListViewHolder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(repairListViewHolder.tvStateProcessing);
            repairListViewHolder.tvStateCompleted.setText("已完成");
            ViewUtil.visiable(repairListViewHolder.tvStateCompleted);
            repairListViewHolder.ivRepairState.setImageResource(R.drawable.pic_plan3);

            GlideUtil.loadPic(rootActivity, info.getHeadImg(), repairListViewHolder.ciHeadUncomment, R.drawable.pic_headplaceholder,
                    DiskCacheStrategy.RESULT, true);
            repairListViewHolder.tvCompleteBy.setText(info.getUserName() + "已处理OK!");
            // Same subscribe-time and weekday format as in state "1".
            repairListViewHolder.tvFollowTime.setText(com.evritor.community.utils.Utils.formatTime(info.getSubscribeTime())+" "+info.getWeekDay());

            if (ConfigUtilsBean.PROJECT_FLAG == 6) {
                repairListViewHolder.tvComment.setText("支付");
            } else {

                repairListViewHolder.tvComment.setText("亲,快去支付吧");
            }

            // Confirm visibility follows getIsSelfOrder() as in state "3".
            if(info.getIsSelfOrder().equals("1")){
                ViewUtil.visiable(repairListViewHolder.viewConfirm);
            }else ViewUtil.gone(repairListViewHolder.viewConfirm);

        } else if (info.getIncidentState().equals("6")) {// 6-待确认

            // State "6" also uses the uncommented section, but hides the head picture, shows the
            // cancel-time text and reuses the processing label with its own text.
            ViewUtil.gone(repairListViewHolder.acceptedView);
            ViewUtil.gone(repairListViewHolder.processingdView);
            ViewUtil.gone(repairListViewHolder.ciHeadUncomment);
            ViewUtil.visiable(repairListViewHolder.uncommentView);
            ViewUtil.visiable(repairListViewHolder.tvCancelTime);
            ViewUtil.gone(repairListViewHolder.commentedView);

            ViewUtil.invisible(repairListViewHolder.tvStateAccepted);
            repairListViewHolder.tvStateProcessing.setText("待确认");
            ViewUtil.visiable(repairListViewHolder.tvStateProcessing);
            repairListViewHolder.tvStateCompleted.setText("已完成");
            ViewUtil.invisible(repairListViewHolder.tvStateCompleted);
            repairListViewHolder.ivRepairState.setImageResource(R.drawable.pic_plan2);
            repairListViewHolder.tvCompleteBy.setText("工单待确认");
            // In this state the cancel-time view carries the subscribe time and weekday.
            repairListViewHolder.tvCancelTime.setText(com.evritor.community.utils.Utils.formatTime(info.getSubscribeTime())+" "+info.getWeekDay());
            if (ConfigUtilsBean.PROJECT_FLAG == 6) {
                repairListViewHolder.tvComment.setText("确认");
            } else {

                repairListViewHolder.tvComment.setText("亲,去确认吧");
            }

            if(info.getIsSelfOrder().equals("1")){
                ViewUtil.visiable(repairListViewHolder.viewConfirm);
            }else ViewUtil.gone(repairListViewHolder.viewConfirm);

        } else if (info.getIncidentState().equals("4")) {
            // State "4" switches to the commented section and fills the praise and stamp counts,
            // the rating bar and a description built from the customer and assignee names.
            ViewUtil.gone(repairListViewHolder.acceptedView);
            ViewUtil.gone(repairListViewHolder.processingdView);
            ViewUtil.gone(repairListViewHolder.uncommentView);
            ViewUtil.visiable(repairListViewHolder.commentedView);

            ViewUtil.invisible(repairListViewHolder.tvStateAccepted);
            repairListViewHolder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(repairListViewHolder.tvStateProcessing);
            repairListViewHolder.tvStateCompleted.setText("已完成");
            ViewUtil.visiable(repairListViewHolder.tvStateCompleted);
            repairListViewHolder.ivRepairState.setImageResource(R.drawable.pic_plan3);


            repairListViewHolder.tvFollowTime.setText(com.evritor.community.utils.Utils.formatTime(info.getSubscribeTime())+" "+info.getWeekDay());
            repairListViewHolder.tvPraise.setText(info.getUpNum());
            repairListViewHolder.tvStamp.setText(info.getDownNum());
            // only the first digit of the appraisal value is used as the rating
            String ratingsStr = info.getAppraisalVal();
            // For "45" the substring is "4", giving a rating of 4; a one-character value such as
            // "3" is used as is, and an empty value stays empty and makes Integer.parseInt throw.
            if(ratingsStr.length()>1){
                ratingsStr = ratingsStr.substring(0,1);
            }
            int scores = Integer.parseInt(ratingsStr);
            // A leading digit of 0, as in "0" or "05", is shown as a full 5-star bar, with 5 also
            // used in the description text.
            if (scores == 0) {
                repairListViewHolder.rbCommented.setRating(Float.parseFloat("5"));
                repairListViewHolder.tvDescription.setText(info.getCustName()+"追加5星评价,"+ info.getUserName() + "加油哦~");
            } else {
                repairListViewHolder.rbCommented.setRating(Float.parseFloat(ratingsStr));
                repairListViewHolder.tvDescription.setText(info.getCustName()+"追加"+ratingsStr+"星评价,"+ info.getUserName() + "加油哦~");
            }
            // Unlike the other time fields, the completion time has no weekday appended.
            repairListViewHolder.tvCompleteTime.setText(com.evritor.community.utils.Utils.formatTime(info.getSubscribeTime()));
        } else if (info.getIncidentState().equals("5")) {//5-已取消
            // State "5" shows the uncommented section with the head picture and the cancel time
            // and hides the confirm view whatever getIsSelfOrder returns.
            ViewUtil.gone(repairListViewHolder.acceptedView);
            ViewUtil.gone(repairListViewHolder.processingdView);
            ViewUtil.visiable(repairListViewHolder.ciHeadUncomment);
            ViewUtil.visiable(repairListViewHolder.uncommentView);
            ViewUtil.visiable(repairListViewHolder.tvCancelTime);
            ViewUtil.gone(repairListViewHolder.viewConfirm);
            ViewUtil.gone(repairListViewHolder.viewConfirm);
            ViewUtil.gone(repairListViewHolder.commentedView);

            ViewUtil.invisible(repairListViewHolder.tvStateAccepted);
            repairListViewHolder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(repairListViewHolder.tvStateProcessing);
            repairListViewHolder.tvStateCompleted.setText("已取消");
            ViewUtil.visiable(repairListViewHolder.tvStateCompleted);
            repairListViewHolder.tvCompleteBy.setText(info.getUserName() + "已取消订单");
            // The cancel time is the formatted subscribe time plus the weekday.
            repairListViewHolder.tvCancelTime.setText(com.evritor.community.utils.Utils.formatTime(info.getSubscribeTime())+" "+info.getWeekDay());
            repairListViewHolder.ivRepairState.setImageResource(R.drawable.pic_plan3);

            GlideUtil.loadPic(rootActivity, info.getHeadImg(), repairListViewHolder.ciHeadUncomment, R.drawable.pic_headplaceholder,
                    DiskCacheStrategy.RESULT, true);
        } else {
            // Every state string not matched above ends here: only the accepted section and its
            // step label are shown, with the expected service time as its text.
            ViewUtil.visiable(repairListViewHolder.acceptedView);
            ViewUtil.gone(repairListViewHolder.processingdView);
            ViewUtil.gone(repairListViewHolder.uncommentView);
            ViewUtil.gone(repairListViewHolder.commentedView);

            ViewUtil.visiable(repairListViewHolder.tvStateAccepted);
            ViewUtil.invisible(repairListViewHolder.tvStateProcessing);
            ViewUtil.invisible(repairListViewHolder.tvStateCompleted);
            repairListViewHolder.ivRepairState.setImageResource(R.drawable.pic_plan1);
            repairListViewHolder.tvExpectTime.setText(info.getExpectedServiceTime());
        }
    }

    @Override
    public int getItemCount() {
        return incidentInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the item at that position, so onCreateViewHolder only sees the
        // data types stored in the list.
        return incidentInfos.get(position).getDataType();
    }

    /**
     * Holds the views of every section at once, grouped as accepted, processing,
     * uncommented-completed and commented-completed, then the step image and the three step
     * labels; showLayout decides which are visible.
     */
    public class RepairListViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        public ImageView ivBackgroud;
        public TextView tvTitle;

        public View acceptedView;
        public TextView tvExpectTime;

        public View processingdView;
        public TextView tvRepairBy;
        public ImageView ciHeadProcessing;

        public View uncommentView;
        public ImageView ciHeadUncomment;
        public TextView tvCancelTime;
        public TextView tvCompleteBy;
        public TextView tvFollowTime;
        public View viewConfirm;
        public TextView tvComment;

        public View commentedView;
        public TextView tvCompleteTime;
        public RatingBar rbCommented;
        public TextView tvPraise;
        public TextView tvStamp;
        public TextView tvDescription;

        public ImageView ivRepairState;
        public TextView tvStateAccepted;
        public TextView tvStateProcessing;
        public TextView tvStateCompleted;


        public RepairListViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivBackgroud = (ImageView) itemView.findViewById(R.id.iv_bg_item_repair_list);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title_item_repair_list);

            acceptedView = itemView.findViewById(R.id.layout_repair_accepted);

            tvExpectTime = (TextView) itemView.findViewById(R.id.tv_expect_time_accepet_item_repair_list);

            processingdView = itemView.findViewById(R.id.layout_repair_processing);
            tvRepairBy = (TextView) itemView.findViewById(R.id.tv_repair_person_processing_item_repair_list);
            ciHeadProcessing = (ImageView) itemView.findViewById(R.id.iv_headpic_processing_item_repair_list);

            uncommentView = itemView.findViewById(R.id.layout_repair_completed_uncomment);
            ciHeadUncomment = (ImageView) itemView.findViewById(R.id.iv_headpic_completed_item_repair_list);
            tvCancelTime = (TextView) itemView.findViewById(R.id.tv_cancel_time_completed_item_repair_list);
            tvCompleteBy = (TextView) itemView.findViewById(R.id.tv_completed_by_item_repair_list);
            tvFollowTime = (TextView) itemView.findViewById(R.id.tv_follow_time_processing_item_repair_list);
            viewConfirm = itemView.findViewById(R.id.view_order_confirm_item_repair_list);
            tvComment = (TextView) itemView.findViewById(R.id.tv_confirm_item_repair_list);

            commentedView = itemView.findViewById(R.id.layout_repair_completed_commented);
            tvCompleteTime = (TextView) itemView.findViewById(R.id.tv_complete_time_item_repair_list);
            rbCommented = (RatingBar) itemView.findViewById(R.id.rb_item_repair_list);
            tvPraise = (TextView) itemView.findViewById(R.id.tv_praise_item_repair_list);
            tvStamp = (TextView) itemView.findViewById(R.id.tv_stamp_item_repair_list);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description_comment_item_repair_list);

            ivRepairState = (ImageView) itemView.findViewById(R.id.iv_state_item_repair_list);
            tvStateAccepted = (TextView) itemView.findViewById(R.id.tv_accepted_item_repair_list);
            tvStateProcessing = (TextView) itemView.findViewById(R.id.tv_processing_item_repair_list);
            tvStateCompleted = (TextView) itemView.findViewById(R.id.tv_completed_item_repair_list);

            // Listeners are read from the adapter only here, so setOnClickListener,
            // setStampListener and setPraiseListener must run before RecyclerView creates holders;
            // tvComment receives no listener of its own.
            viewConfirm.setOnClickListener(mOnClickListener);
            rootView.setOnClickListener(mOnClickListener);
            tvStamp.setOnClickListener(stampListener);
            tvPraise.setOnClickListener(praiseListener);
        }

        public void setRootTag(RetRepairList.IncidentInfo info){
            rootView.setTag(info);
        }
    }
}
