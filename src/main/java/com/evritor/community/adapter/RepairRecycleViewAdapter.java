/*
 * Feeds a RecyclerView of repair incidents, choosing each row's layout from the item's data type:
 * type 0 is a repair card, type 1 a footer, and any other value throws. setList replaces the
 * backing list and redraws. onCreateViewHolder inflates a card and wires in the listeners set
 * beforehand. onBindViewHolder fills the card and hands off to showLayout, which turns the
 * server's incident state string into a set of section visibilities, labels and texts. Click
 * listeners learn which incident was tapped from the tags placed on the root, confirm, praise and
 * stamp views.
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
import com.evritor.community.data.RetRepairList;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class RepairRecycleViewAdapter extends RecyclerView.Adapter {

    private static final String TAG = "RepairRecycleViewAdapter";
    /**
     * Never null after construction, because setList substitutes an empty list, so getItemCount
     * and getItemViewType read it directly.
     */
    private List<RetRepairList.IncidentInfo> incidentInfos;
    /**
     * Shared by the whole card and its confirm view; like the stamp and praise listeners, it is
     * read only when a view holder is constructed.
     */
    private View.OnClickListener mOnClickListener;
    private View.OnClickListener stampListener;
    private View.OnClickListener praiseListener;
    /**
     * Passed to GlideUtil as the context for the background and avatar images.
     */
    private Activity rootActivity;

    public RepairRecycleViewAdapter(Activity rootActivity) {
        this(rootActivity, null);
    }

    public RepairRecycleViewAdapter(Activity rootActivity, List<RetRepairList.IncidentInfo> incidentInfos) {
        this.rootActivity = rootActivity;
        setList(incidentInfos);
    }


    /**
     * A null argument becomes an empty list, giving a count of 0 instead of a crash; the list is
     * kept by reference and notifyDataSetChanged redraws every row.
     */
    public void setList(List<RetRepairList.IncidentInfo> incidentInfos) {
        if (incidentInfos == null) {
            incidentInfos = new ArrayList<RetRepairList.IncidentInfo>();
        }
        this.incidentInfos = incidentInfos;
        notifyDataSetChanged();
    }

    /**
     * Must run before any holder is created, because RepairListViewHolder copies the current
     * listener into its views in its constructor; rows built earlier keep the old value, which is
     * null if none was set. The stamp and praise setters follow the same rule.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setStampListener(View.OnClickListener listener) {
        stampListener = listener;
    }

    public void setPraiseListener(View.OnClickListener listener) {
        praiseListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is the item's getDataType() as returned by getItemViewType: 1 gives the footer
        // row, 0 gives a repair card.
        if (1 == viewType) {
            // Inflating with a null parent drops the layout params declared in the XML, so
            // full-width, wrap-content params are set by hand on the next line.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new RecyclerViewFootViewHolder(rootView);
        } else if (0 == viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_repair, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new RepairListViewHolder(rootView);
        } else {
            // Any other data type in the list fails here instead of producing a blank row.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders receive no binding; only repair cards read their incident.
        if (holder instanceof RepairListViewHolder) {
            RetRepairList.IncidentInfo incidentInfo = incidentInfos.get(position);
            RepairListViewHolder repairHolder = (RepairListViewHolder) holder;

            repairHolder.tvTitle.setText(incidentInfo.getSubject());
            // bg_release_repair4 is passed to GlideUtil as the default image for the card
            // background.
            GlideUtil.loadPic(rootActivity, incidentInfo.getImgId(), repairHolder.ivBackgroud, R.drawable.bg_release_repair4);

            showLayout(incidentInfo, repairHolder);

            // The tags are rewritten on every bind because holders move between positions; a
            // listener reads getTag() to find the incident for the row that was tapped.
            repairHolder.viewConfirm.setTag(incidentInfo);
            repairHolder.setRootTag(incidentInfo);
            repairHolder.tvStamp.setTag(incidentInfo);
            repairHolder.tvPraise.setTag(incidentInfo);
        }
    }

    /**
     * 根据服务器返回的报修状态值显示相应的布局
     */
    private void showLayout(RetRepairList.IncidentInfo incidentInfo, RepairListViewHolder holder) {
        // equals is called on getIncidentState(), so the state must be non-null. Because rows are
        // recycled, every branch sets the visibility of all four sections (accepted, processing,
        // uncomment, commented) and all three state labels. States map as follows: "1" shows
        // processing; "3" and "2" show uncomment with an avatar; "6" shows uncomment without an
        // avatar; "4" shows commented; "5" is cancelled. Any other value shows accepted.
        if (incidentInfo.getIncidentState().equals("1")) {//待处理

            ViewUtil.gone(holder.acceptedView);

            ViewUtil.visiable(holder.processingdView);
            ViewUtil.gone(holder.uncommentView);
            ViewUtil.gone(holder.commentedView);

            ViewUtil.invisible(holder.tvStateAccepted);
            // The label text is reset because state "6" rewrites this same TextView, and the
            // holder may have been recycled from such a row.
            holder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.visiable(holder.tvStateProcessing);
            ViewUtil.invisible(holder.tvStateCompleted);

            holder.ivRepairState.setImageResource(R.drawable.pic_plan2);

            holder.tvRepairBy.setText(incidentInfo.getUserName() + "接到了工单,正在处理中");
            // The follow time is the formatted subscribe time followed by the weekday string.
            holder.tvFollowTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());

        } else if (incidentInfo.getIncidentState().equals("3")) {//已完成

            // Only the user's own orders, where isSelfOrder is "1", show the confirm view;
            // getIsSelfOrder() must also be non-null.
            if (incidentInfo.getIsSelfOrder().equals("1")) {
                ViewUtil.visiable(holder.viewConfirm);
            } else {
                ViewUtil.gone(holder.viewConfirm);
            }

            ViewUtil.gone(holder.acceptedView);
            ViewUtil.gone(holder.processingdView);
            ViewUtil.visiable(holder.ciHeadUncomment);
            ViewUtil.visiable(holder.uncommentView);
            ViewUtil.gone(holder.tvCancelTime);

            ViewUtil.gone(holder.commentedView);

            ViewUtil.invisible(holder.tvStateAccepted);
            holder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(holder.tvStateProcessing);
            // The text is reset because state "5" sets this label to a cancelled text.
            holder.tvStateCompleted.setText("已完成");
            ViewUtil.visiable(holder.tvStateCompleted);

            holder.ivRepairState.setImageResource(R.drawable.pic_plan3);

            // The avatar is loaded with pic_headplaceholder as the default,
            // DiskCacheStrategy.RESULT and a true flag passed to GlideUtil.
            GlideUtil.loadPic(rootActivity, incidentInfo.getHeadImg(), holder.ciHeadUncomment, R.drawable.pic_headplaceholder, DiskCacheStrategy.RESULT, true);

            holder.tvCompleteBy.setText(incidentInfo.getUserName() + "已处理OK!");
            holder.tvComment.setText("亲,给个评价吧");

            if (incidentInfo.getIsSelfOrder().equals("1")) {
                ViewUtil.visiable(holder.viewConfirm);
            } else {
                ViewUtil.gone(holder.viewConfirm);
            }

        } else if (incidentInfo.getIncidentState().equals("2")) {//待支付

            // Awaiting payment reuses the completed layout. It differs from state "3" only by
            // filling tvFollowTime and by its payment prompt text.
            ViewUtil.gone(holder.acceptedView);
            ViewUtil.gone(holder.processingdView);
            ViewUtil.visiable(holder.ciHeadUncomment);
            ViewUtil.visiable(holder.uncommentView);
            ViewUtil.gone(holder.tvCancelTime);

            ViewUtil.gone(holder.commentedView);

            ViewUtil.invisible(holder.tvStateAccepted);
            holder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(holder.tvStateProcessing);
            holder.tvStateCompleted.setText("已完成");
            ViewUtil.visiable(holder.tvStateCompleted);

            holder.ivRepairState.setImageResource(R.drawable.pic_plan3);

            GlideUtil.loadPic(rootActivity, incidentInfo.getHeadImg(), holder.ciHeadUncomment, R.drawable.pic_headplaceholder, DiskCacheStrategy.RESULT, true);

            holder.tvCompleteBy.setText(incidentInfo.getUserName() + "已处理OK!");
            holder.tvFollowTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());
            holder.tvComment.setText("亲,快去支付吧");

            if (incidentInfo.getIsSelfOrder().equals("1")) {
                ViewUtil.visiable(holder.viewConfirm);
            } else {
                ViewUtil.gone(holder.viewConfirm);
            }

        } else if (incidentInfo.getIncidentState().equals("6")) {//待确认

            // Awaiting confirmation hides the avatar and shows tvCancelTime, which here holds the
            // subscribe time and weekday rather than a cancel time.
            ViewUtil.gone(holder.acceptedView);
            ViewUtil.gone(holder.processingdView);
            ViewUtil.gone(holder.ciHeadUncomment);
            ViewUtil.visiable(holder.uncommentView);
            ViewUtil.visiable(holder.tvCancelTime);

            ViewUtil.gone(holder.commentedView);

            ViewUtil.invisible(holder.tvStateAccepted);
            holder.tvStateProcessing.setText("待确认");
            ViewUtil.visiable(holder.tvStateProcessing);
            holder.tvStateCompleted.setText("已完成");
            ViewUtil.invisible(holder.tvStateCompleted);

            holder.ivRepairState.setImageResource(R.drawable.pic_plan2);

            holder.tvCompleteBy.setText("工单待确认");
            holder.tvCancelTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());
            holder.tvComment.setText("亲,去确认吧");

            if (incidentInfo.getIsSelfOrder().equals("1")) {
                ViewUtil.visiable(holder.viewConfirm);
            } else {
                ViewUtil.gone(holder.viewConfirm);
            }


        } else if (incidentInfo.getIncidentState().equals("4")) {//已评价

            ViewUtil.gone(holder.acceptedView);
            ViewUtil.gone(holder.processingdView);
            ViewUtil.gone(holder.uncommentView);
            ViewUtil.visiable(holder.commentedView);

            ViewUtil.invisible(holder.tvStateAccepted);
            holder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(holder.tvStateProcessing);
            holder.tvStateCompleted.setText("已完成");
            ViewUtil.visiable(holder.tvStateCompleted);

            holder.ivRepairState.setImageResource(R.drawable.pic_plan3);

            holder.tvFollowTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());

            holder.tvPraise.setText(incidentInfo.getUpNum());
            holder.tvStamp.setText(incidentInfo.getDownNum());
            // The appraisal is cut to its first character before parsing, so "4.5" becomes "4", a
            // rating of 4.0 and a "4" in the description. An empty value reaches parseFloat("")
            // and throws NumberFormatException, a non-digit first character also throws, and a
            // null value fails at length().
            String level = incidentInfo.getAppraisalVal();
            if (level.length() > 1) {
                level = level.substring(0, 1);
            }
            holder.rbCommented.setRating(Float.parseFloat(level));
            holder.tvDescription.setText(incidentInfo.getCustName() + "追加" + level + "星评价," + incidentInfo.getUserName() + "加油哦~");

            // The completion time shows only the formatted subscribe time, without the weekday.
            holder.tvCompleteTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()));

        } else if (incidentInfo.getIncidentState().equals("5")) {//已取消

            // Cancelled reuses the uncomment section with avatar and time, and hides the confirm
            // view whatever isSelfOrder says.
            ViewUtil.gone(holder.acceptedView);
            ViewUtil.gone(holder.processingdView);
            ViewUtil.visiable(holder.uncommentView);
            ViewUtil.visiable(holder.tvCancelTime);

            ViewUtil.visiable(holder.ciHeadUncomment);
            ViewUtil.gone(holder.viewConfirm);
            ViewUtil.gone(holder.viewConfirm);

            ViewUtil.gone(holder.commentedView);

            ViewUtil.invisible(holder.tvStateAccepted);
            holder.tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(holder.tvStateProcessing);
            holder.tvStateCompleted.setText("已取消");
            ViewUtil.visiable(holder.tvStateCompleted);

            holder.tvCompleteBy.setText(incidentInfo.getUserName() + "已取消订单");
            holder.tvCancelTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());

            holder.ivRepairState.setImageResource(R.drawable.pic_plan3);

            GlideUtil.loadPic(rootActivity, incidentInfo.getHeadImg(), holder.ciHeadUncomment, R.drawable.pic_headplaceholder, DiskCacheStrategy.RESULT, true);

        } else {//已受理
            // Any state not matched above, including unknown values, falls through to the accepted
            // layout, which shows only the expected service time.
            ViewUtil.visiable(holder.acceptedView);
            ViewUtil.gone(holder.processingdView);
            ViewUtil.gone(holder.uncommentView);
            ViewUtil.gone(holder.commentedView);

            ViewUtil.visiable(holder.tvStateAccepted);
            ViewUtil.invisible(holder.tvStateProcessing);
            ViewUtil.invisible(holder.tvStateCompleted);

            holder.ivRepairState.setImageResource(R.drawable.pic_plan1);

            holder.tvExpectTime.setText(incidentInfo.getExpectedServiceTime());
        }
    }

    @Override
    public int getItemCount() {
        return incidentInfos.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The data type is returned unchanged for onCreateViewHolder to map to a layout, so footer
        // entries must be IncidentInfo objects in the same list, with data type 1.
        return incidentInfos.get(position).getDataType();
    }


    /**
     * An inner, non-static class, so its constructor can read the adapter's listener fields at the
     * moment it is created.
     */
    class RepairListViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        public ImageView ivBackgroud;
        public TextView tvTitle;

        public View acceptedView;
        public TextView tvExpectTime;

        public View processingdView;
        public TextView tvRepairBy, tvFollowTime;
        public CircularImage ciHeadProcessing;

        public View uncommentView;
        public CircularImage ciHeadUncomment;
        public TextView tvCancelTime, tvCompleteBy;
        public View viewConfirm;
        public TextView tvComment;

        public View commentedView;
        public TextView tvCompleteTime, tvPraise, tvStamp, tvDescription;
        public RatingBar rbCommented;

        public ImageView ivRepairState;
        public TextView tvStateAccepted, tvStateProcessing, tvStateCompleted;


        /**
         * Looks up every child view once per inflated card, so a bind only sets values; each
         * lookup relies on layout_list_item_repair containing that id.
         */
        public RepairListViewHolder(final View rootView) {
            super(rootView);
            this.rootView = rootView;
            ivBackgroud = (ImageView) rootView.findViewById(R.id.iv_bg_item_repair_list);
            tvTitle = (TextView) rootView.findViewById(R.id.tv_title_item_repair_list);
            acceptedView = rootView.findViewById(R.id.layout_repair_accepted);
            tvExpectTime = (TextView) rootView.findViewById(R.id.tv_expect_time_accepet_item_repair_list);
            processingdView = rootView.findViewById(R.id.layout_repair_processing);
            tvRepairBy = (TextView) rootView.findViewById(R.id.tv_repair_person_processing_item_repair_list);
            ciHeadProcessing = (CircularImage) rootView.findViewById(R.id.iv_headpic_processing_item_repair_list);
            uncommentView = rootView.findViewById(R.id.layout_repair_completed_uncomment);
            ciHeadUncomment = (CircularImage) rootView.findViewById(R.id.iv_headpic_completed_item_repair_list);
            tvCancelTime = (TextView) rootView.findViewById(R.id.tv_cancel_time_completed_item_repair_list);
            tvCompleteBy = (TextView) rootView.findViewById(R.id.tv_completed_by_item_repair_list);
            tvFollowTime = (TextView) rootView.findViewById(R.id.tv_follow_time_processing_item_repair_list);
            viewConfirm = rootView.findViewById(R.id.view_order_confirm_item_repair_list);
            tvComment = (TextView) rootView.findViewById(R.id.tv_confirm_item_repair_list);
            commentedView = rootView.findViewById(R.id.layout_repair_completed_commented);
            tvCompleteTime = (TextView) rootView.findViewById(R.id.tv_complete_time_item_repair_list);
            rbCommented = (RatingBar) rootView.findViewById(R.id.rb_item_repair_list);
            tvPraise = (TextView) rootView.findViewById(R.id.tv_praise_item_repair_list);
            tvStamp =(TextView) rootView.findViewById(R.id.tv_stamp_item_repair_list);
            tvDescription = (TextView) rootView.findViewById(R.id.tv_description_comment_item_repair_list);
            ivRepairState = (ImageView) rootView.findViewById(R.id.iv_state_item_repair_list);
            tvStateAccepted = (TextView) rootView.findViewById(R.id.tv_accepted_item_repair_list);
            tvStateProcessing = (TextView) rootView.findViewById(R.id.tv_processing_item_repair_list);
            tvStateCompleted = (TextView) rootView.findViewById(R.id.tv_completed_item_repair_list);

            // Listeners are attached once here rather than on each bind, which is why the
            // adapter's setters must run before the first holder exists.
            viewConfirm.setOnClickListener(mOnClickListener);
            this.rootView.setOnClickListener(mOnClickListener);
            tvStamp.setOnClickListener(stampListener);
            tvPraise.setOnClickListener(praiseListener);
        }

        /**
         * Lets onBindViewHolder tag the private root view, so the click listener receives the
         * incident for taps anywhere on the card.
         */
        public void setRootTag(RetRepairList.IncidentInfo incidentInfo) {
            rootView.setTag(incidentInfo);
        }
    }

}
