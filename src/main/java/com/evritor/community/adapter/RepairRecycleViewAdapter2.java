/*
 * Binds a list of repair work orders into a multi-type RecyclerView. Type 0 rows show an order and
 * type 1 rows show a footer layout. setList swaps in a new list and keeps the incidentInfos field
 * and the base adapter's data on the same list, so the overridden getItemCount and getItemViewType
 * read the rows being bound. For each order row, convert calls BindHolder, which fills the title
 * and background picture; showLayout then picks which status sections are visible from the order's
 * state code, with initCompleteNoComment and initCompleteNoPayView filling two of the completed
 * states. ConfigUtilsBean.PROJECT_FLAG switches several button labels and whether the head picture
 * shows.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetRepairList;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item reports its own row type, and the layout for each type is registered in the
 * constructor.
 */
public class RepairRecycleViewAdapter2 extends BaseMultiItemQuickAdapter<RetRepairList.IncidentInfo, BaseViewHolder> {

    private static final String TAG = "RepairRecycleViewAdapter";
    /**
     * This is the same list that is handed to the base adapter. getItemCount and getItemViewType
     * index into it with no null check, so it must hold a list whenever the adapter is in use.
     */
    public List<RetRepairList.IncidentInfo> incidentInfos;
    /**
     * RepairListViewHolder attaches this to the confirm button and the row root. It is read when a
     * holder is built, so a value assigned later does not reach holders that already exist.
     */
    private View.OnClickListener mOnClickListener;
    private Activity rootActivity;
    /**
     * RepairListViewHolder attaches this to the praise counter, reading it at construction.
     */
    private View.OnClickListener praiseListener;
    /**
     * RepairListViewHolder attaches this to the stamp counter, reading it at construction.
     */
    private View.OnClickListener stampListener;


    /**
     * layoutResId is the layout for order rows. data is stored as given in both the base adapter
     * and incidentInfos, so pass a non-null list, because getItemCount reads incidentInfos
     * directly.
     */
    public RepairRecycleViewAdapter2(int layoutResId, List<RetRepairList.IncidentInfo> data, Activity activity) {
        super(data);
        incidentInfos = data;
        this.rootActivity = activity;
        // 1: footer, 0: repair item
        addItemType(1,
                R.layout.layout_foot_recyclerview);
        addItemType(0,
                layoutResId);
    }

    /**
     * The base adapter calls this for each row it binds. Only type 0 rows get content, because the
     * footer layout of type 1 has nothing per item to fill.
     */
    @Override
    protected void convert(BaseViewHolder helper, RetRepairList.IncidentInfo item) {
        switch (item.getItemType()) {
            case 0:
                BindHolder(helper, item);
                break;
            case 1:

                break;


        }

    }

    /**
     * A null list becomes an empty one, so getItemCount then returns 0 instead of failing.
     * incidentInfos is set before setNewData so both references point at the same list when the
     * rows rebind.
     */
    public void setList(List<RetRepairList.IncidentInfo> girls) {
        if (girls == null) {
            girls = new ArrayList<>();
        }
        incidentInfos = girls;
        this.setNewData(girls);
        // Makes every visible row rebind against the new list.
        notifyDataSetChanged();
    }

    /**
     * Fills one order row: the title, the optional background picture, and the click tags. The
     * state-dependent sections are left to showLayout.
     */
    public void BindHolder(BaseViewHolder holder, RetRepairList.IncidentInfo incidentInfo) {
        holder.setText(R.id.tv_title_item_repair_list, incidentInfo.getSubject());
        ImageView imageView = holder.getView(R.id.iv_bg_item_repair_list);
        // The background view is null-checked because the row layout passed to the constructor may
        // not contain it. When it is present, getImgId is loaded with bg_release_repair4 as the
        // placeholder.
        if (imageView != null) {
            GlideUtil.loadPic(mContext, incidentInfo.getImgId(), imageView, R.drawable.bg_release_repair4);
        }
        showLayout(incidentInfo, holder);
        // Each clickable child carries its order as a tag, so a click handler can tell which order
        // was tapped even after the row view has been recycled for another position.
        holder.getView(R.id.view_order_confirm_item_repair_list).setTag(incidentInfo);
        holder.getView(R.id.tv_stamp_item_repair_list).setTag(incidentInfo);
        holder.getView(R.id.tv_praise_item_repair_list).setTag(incidentInfo);
        // Registers stamp and praise as child-click targets with the base adapter, so its
        // item-child click callback fires for them.
        holder.addOnClickListener(R.id.tv_stamp_item_repair_list);
        holder.addOnClickListener(R.id.tv_praise_item_repair_list);


    }

    /**
     * Row views are recycled, so every branch sets the visibility of the sections it uses;
     * otherwise a row bound earlier to another state would keep its old sections. Views are looked
     * up from the row's root on every bind. State codes are compared as strings through equals on
     * getIncidentState, so a null state throws NullPointerException, and getIsSelfOrder must not
     * be null in the branches that read it.
     */
    private void showLayout(RetRepairList.IncidentInfo incidentInfo, BaseViewHolder holder) {
        View rootView = holder.getConvertView();
        View acceptedView = rootView.findViewById(R.id.layout_repair_accepted);
        TextView tvExpectTime = (TextView) rootView.findViewById(R.id.tv_expect_time_accepet_item_repair_list);
        View processingdView = rootView.findViewById(R.id.layout_repair_processing);
        TextView tvRepairBy = (TextView) rootView.findViewById(R.id.tv_repair_person_processing_item_repair_list);
        View uncommentView = rootView.findViewById(R.id.layout_repair_completed_uncomment);
        CircularImage ciHeadUncomment = (CircularImage) rootView.findViewById(R.id.iv_headpic_completed_item_repair_list);
        TextView tvCancelTime = (TextView) rootView.findViewById(R.id.tv_cancel_time_completed_item_repair_list);
        TextView tvCompleteBy = (TextView) rootView.findViewById(R.id.tv_completed_by_item_repair_list);
        TextView tvFollowTime = (TextView) rootView.findViewById(R.id.tv_follow_time_processing_item_repair_list);
        View viewConfirm = rootView.findViewById(R.id.view_order_confirm_item_repair_list);
        TextView tvComment = (TextView) rootView.findViewById(R.id.tv_confirm_item_repair_list);
        View commentedView = rootView.findViewById(R.id.layout_repair_completed_commented);
        TextView tvCompleteTime = (TextView) rootView.findViewById(R.id.tv_complete_time_item_repair_list);
        RatingBar rbCommented = (RatingBar) rootView.findViewById(R.id.rb_item_repair_list);
        TextView tvPraise = (TextView) rootView.findViewById(R.id.tv_praise_item_repair_list);
        TextView tvStamp = (TextView) rootView.findViewById(R.id.tv_stamp_item_repair_list);
        TextView tvDescription = (TextView) rootView.findViewById(R.id.tv_description_comment_item_repair_list);
        ImageView ivRepairState = (ImageView) rootView.findViewById(R.id.iv_state_item_repair_list);

        TextView tvStateAccepted = (TextView) rootView.findViewById(R.id.tv_accepted_item_repair_list);
        TextView tvStateProcessing = (TextView) rootView.findViewById(R.id.tv_processing_item_repair_list);
        TextView tvStateCompleted = (TextView) rootView.findViewById(R.id.tv_completed_item_repair_list);


        // State 1 shows only the processing section. It gives the handler's name, the subscribe
        // time followed by the weekday, the middle progress label, and the pic_plan2 image.
        if (incidentInfo.getIncidentState().equals("1")) {  //已委派
            ViewUtil.gone(acceptedView);
            ViewUtil.visiable(processingdView);
            ViewUtil.gone(uncommentView);
            ViewUtil.gone(commentedView);
            ViewUtil.gone(tvCancelTime);

            ViewUtil.invisible(tvStateAccepted);
            tvStateProcessing.setText("已委派跟进");
            ViewUtil.visiable(tvStateProcessing);
            ViewUtil.invisible(tvStateCompleted);

            ivRepairState.setImageResource(R.drawable.pic_plan2);
            tvRepairBy.setText(incidentInfo.getUserName() + "接到了工单,正在处理中");
            tvFollowTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());

        } else if (incidentInfo.getIncidentState().equals("3")) {   //已完成，未评论
            // State 3 gets the completed, awaiting-comment section from initCompleteNoComment. The
            // confirm button shows only when getIsSelfOrder is "1".
            initCompleteNoComment(incidentInfo, acceptedView, processingdView, uncommentView, ciHeadUncomment, tvCancelTime, tvCompleteBy, viewConfirm, tvComment, commentedView, ivRepairState
                    , tvStateAccepted, tvStateProcessing, tvStateCompleted);

            if (incidentInfo.getIsSelfOrder().equals("1")) {
                ViewUtil.visiable(viewConfirm);
            } else {
                ViewUtil.gone(viewConfirm);
            }


        } else if (incidentInfo.getIncidentState().equals("2")) {   //已完成，未支付
            // initCompleteNoPayView does not receive viewConfirm, so for state 2 the button's
            // visibility is decided here from getIsSelfOrder.
            initCompleteNoPayView(incidentInfo, acceptedView, processingdView, uncommentView, ciHeadUncomment, tvCancelTime, tvCompleteBy, tvFollowTime, tvComment, commentedView,
                    ivRepairState, tvStateAccepted, tvStateProcessing, tvStateCompleted);
            if (incidentInfo.getIsSelfOrder().equals("1")) {
                ViewUtil.visiable(viewConfirm);
            } else {
                ViewUtil.gone(viewConfirm);
            }
        } else if (incidentInfo.getIncidentState().equals("6")) {   //待确认
            // State 6 reuses the completed-but-uncommented section with the head picture hidden.
            // tvCancelTime is shown here to carry the subscribe time and weekday.
            ViewUtil.gone(acceptedView);
            ViewUtil.gone(processingdView);
            ViewUtil.gone(ciHeadUncomment);
            ViewUtil.visiable(uncommentView);
            ViewUtil.visiable(tvCancelTime);
            ViewUtil.gone(commentedView);

            ViewUtil.invisible(tvStateAccepted);
            tvStateProcessing.setText("待确认");
            ViewUtil.visiable(tvStateProcessing);
            // The completed label gets its text but stays invisible, so only the middle progress
            // step shows as current.
            tvStateCompleted.setText("已完成");
            ViewUtil.invisible(tvStateCompleted);

            ivRepairState.setImageResource(R.drawable.pic_plan2);
            tvCompleteBy.setText("工单待确认");
            tvCancelTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());
            // PROJECT_FLAG 6 selects the short button label; any other value uses the longer
            // prompt.
            if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                tvComment.setText("亲,去确认吧");
            } else {
                tvComment.setText("确认");
            }
            if (incidentInfo.getIsSelfOrder().equals("1")) {
                ViewUtil.visiable(viewConfirm);
            } else {
                ViewUtil.gone(viewConfirm);
            }

        } else if (incidentInfo.getIncidentState().equals("4")) { //已评价
            // State 4 shows only the commented section. It holds praise and stamp counts, a star
            // rating, and a description built from the customer and handler names.
            ViewUtil.gone(acceptedView);
            ViewUtil.gone(processingdView);
            ViewUtil.gone(uncommentView);
            ViewUtil.gone(tvCancelTime);
            ViewUtil.visiable(commentedView);

            ViewUtil.invisible(tvStateAccepted);
            tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(tvStateProcessing);
            tvStateCompleted.setText("已完成");
            ViewUtil.visiable(tvStateCompleted);

            ivRepairState.setImageResource(R.drawable.pic_plan3);
            tvFollowTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());
            tvPraise.setText(incidentInfo.getUpNum());
            tvStamp.setText(incidentInfo.getDownNum());
            // Only the first character of the rating is kept. For example "4.5" becomes "4", which
            // sets 4.0 stars, and the same value appears in the description text. An empty value
            // reaches Float.parseFloat and throws NumberFormatException, and a null one throws at
            // length().
            String appraisalVal = incidentInfo.getAppraisalVal();
            if (appraisalVal.length() > 1) {
                appraisalVal = appraisalVal.substring(0, 1);
            }
            rbCommented.setRating(Float.parseFloat(appraisalVal));
            tvDescription.setText(incidentInfo.getCustName() + "追加" + appraisalVal +
                    "星评价," + incidentInfo.getUserName() + "加油哦~");
            // The completion time here is the subscribe time without the weekday.
            tvCompleteTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()));


        } else if (incidentInfo.getIncidentState().equals("5")) {  //已取消
            // State 5 reuses the uncommented section with the confirm button hidden. It shows who
            // cancelled, the subscribe time with the weekday, and the head picture.
            ViewUtil.gone(acceptedView);
            ViewUtil.gone(processingdView);
            ViewUtil.visiable(uncommentView);
            ViewUtil.visiable(tvCancelTime);
            ViewUtil.gone(viewConfirm);
            ViewUtil.gone(viewConfirm);
            ViewUtil.visiable(ciHeadUncomment);
            ViewUtil.gone(commentedView);


            ViewUtil.invisible(tvStateAccepted);
            tvStateProcessing.setText("已委派跟进");
            ViewUtil.invisible(tvStateProcessing);
            tvStateCompleted.setText("已取消");
            ViewUtil.visiable(tvStateCompleted);

            tvCompleteBy.setText(incidentInfo.getUserName() + "已取消订单");
            tvCancelTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());

            ivRepairState.setImageResource(R.drawable.pic_plan3);
            // The head picture loads through GlideUtil with pic_headplaceholder as the placeholder
            // and DiskCacheStrategy.RESULT caching.
            GlideUtil.loadPic(mContext, incidentInfo.getHeadImg(), ciHeadUncomment, R.drawable.pic_headplaceholder,
                    DiskCacheStrategy.RESULT, true);
        } else { //“没有处理”的状态
            // Any other state code, including unknown or empty ones, is shown as not yet handled.
            // Only the accepted section and the first progress label are visible, with the
            // expected service time and the pic_plan1 image.
            ViewUtil.visiable(acceptedView);
            ViewUtil.gone(processingdView);
            ViewUtil.gone(uncommentView);
            ViewUtil.gone(commentedView);

            ViewUtil.visiable(tvStateAccepted);
            ViewUtil.invisible(tvStateProcessing);
            ViewUtil.invisible(tvStateCompleted);
            ivRepairState.setImageResource(R.drawable.pic_plan1);
            tvExpectTime.setText(incidentInfo.getExpectedServiceTime());


        }


    }

    /**
     * Fills the completed, awaiting-comment look for state 3 from views showLayout has already
     * looked up. It sets every section's visibility itself, so the result does not depend on what
     * the recycled row showed before. Under PROJECT_FLAG 6 the head picture is hidden and the
     * button gets the short label.
     */
    public void initCompleteNoComment(RetRepairList.IncidentInfo incidentInfo, View acceptedView, View processingdView, View uncommentView, CircularImage ciHeadUncomment, TextView tvCancelTime, TextView tvCompleteBy, View viewConfirm, TextView tvComment, View commentedView,
                                      ImageView ivRepairState, TextView tvStateAccepted, TextView tvStateProcessing, TextView tvStateCompleted) {
        if (incidentInfo.getIsSelfOrder().equals("1")) {
            ViewUtil.visiable(viewConfirm);
        } else {
            ViewUtil.gone(viewConfirm);
        }
        ViewUtil.gone(acceptedView);
        ViewUtil.gone(processingdView);
        if (ConfigUtilsBean.PROJECT_FLAG != 6) {
            ViewUtil.visiable(ciHeadUncomment);
        } else {
            ViewUtil.gone(ciHeadUncomment);

        }
        ViewUtil.visiable(uncommentView);
        ViewUtil.gone(tvCancelTime);
        ViewUtil.gone(commentedView);


        ViewUtil.invisible(tvStateAccepted);
        tvStateProcessing.setText("已委派跟进");
        ViewUtil.invisible(tvStateProcessing);
        tvStateCompleted.setText("已完成");
        ViewUtil.visiable(tvStateCompleted);

        ivRepairState.setImageResource(R.drawable.pic_plan3);
        // The picture is loaded even when PROJECT_FLAG 6 has hidden the view, so it simply stays
        // out of sight.
        GlideUtil.loadPic(mContext, incidentInfo.getHeadImg(), ciHeadUncomment, R.drawable.pic_headplaceholder,
                DiskCacheStrategy.RESULT, true);
        tvCompleteBy.setText(incidentInfo.getUserName() + "已处理OK!");

        if (ConfigUtilsBean.PROJECT_FLAG != 6) {
            tvComment.setText("亲,给个评价吧");
        } else {
            tvComment.setText("评价");

        }
    }

    /**
     * Does the same layout work as initCompleteNoComment, for state 2. It also writes the
     * subscribe time and weekday into tvFollowTime. Under PROJECT_FLAG 6 the completed label reads
     * as unpaid and the button asks for payment. viewConfirm is not passed in, so the caller sets
     * its visibility.
     */
    public void initCompleteNoPayView(RetRepairList.IncidentInfo incidentInfo, View acceptedView, View processingdView, View uncommentView, CircularImage ciHeadUncomment, TextView tvCancelTime, TextView tvCompleteBy, TextView tvFollowTime, TextView tvComment, View commentedView,
                                      ImageView ivRepairState, TextView tvStateAccepted, TextView tvStateProcessing, TextView tvStateCompleted) {
        ViewUtil.gone(acceptedView);
        ViewUtil.gone(processingdView);
        if (ConfigUtilsBean.PROJECT_FLAG != 6) {
            ViewUtil.visiable(ciHeadUncomment);
        } else {
            ViewUtil.gone(ciHeadUncomment);
        }
        ViewUtil.visiable(uncommentView);
        ViewUtil.gone(tvCancelTime);
        ViewUtil.gone(commentedView);


        ViewUtil.invisible(tvStateAccepted);
        tvStateProcessing.setText("已委派跟进");
        ViewUtil.invisible(tvStateProcessing);
        if (ConfigUtilsBean.PROJECT_FLAG != 6) {
            tvStateCompleted.setText("已完成");
        } else {
            tvStateCompleted.setText("未支付");
        }
        ViewUtil.visiable(tvStateCompleted);

        ivRepairState.setImageResource(R.drawable.pic_plan3);
        GlideUtil.loadPic(mContext, incidentInfo.getHeadImg(), ciHeadUncomment, R.drawable.pic_headplaceholder,
                DiskCacheStrategy.RESULT, true);
        tvCompleteBy.setText(incidentInfo.getUserName() + "已处理OK!");

        tvFollowTime.setText(Utils.formatTime(incidentInfo.getSubscribeTime()) + " " + incidentInfo.getWeekDay());
        if (ConfigUtilsBean.PROJECT_FLAG != 6) {
            tvComment.setText("亲,快去支付吧");
        } else {
            tvComment.setText("支付");
        }
    }

    /**
     * Maps a state code to the progress image by the same rule showLayout applies. "1" and "6"
     * give pic_plan2, "2" through "5" give pic_plan3, and any other code gives pic_plan1.
     * Switching on a null string throws NullPointerException.
     */
    public void setIvReirState(ImageView ivState, String incidentState) {
        switch (incidentState) {
            case "1":
                ivState.setImageResource(R.drawable.pic_plan2);
                break;
            case "3":
                ivState.setImageResource(R.drawable.pic_plan3);
                break;
            case "2":
                ivState.setImageResource(R.drawable.pic_plan3);
                break;
            case "6":
                ivState.setImageResource(R.drawable.pic_plan2);
                break;
            case "4":
                ivState.setImageResource(R.drawable.pic_plan3);
                break;
            case "5":
                ivState.setImageResource(R.drawable.pic_plan3);
                break;
            default:
                ivState.setImageResource(R.drawable.pic_plan1);
                break;
        }
    }


    /**
     * Counts only the entries of incidentInfos; after setList(null) this is 0.
     */
    @Override
    public int getItemCount() {
        return incidentInfos.size();
    }

    /**
     * The row type comes from each entry's getDataType and must be one of the types registered in
     * the constructor, 0 or 1.
     */
    @Override
    public int getItemViewType(int position) {
        return incidentInfos.get(position).getDataType();
    }


    /**
     * Caches every order-row view once in its constructor and wires the adapter's listener fields
     * onto the confirm button, row root, stamp and praise views. Those fields are read at that
     * moment, so they must be assigned before holders are created.
     */
    class RepairListViewHolder extends BaseViewHolder {

        private View rootView;

        public ImageView ivBackgroud;
        public TextView tvTitle;
        public View acceptedView;
        public TextView tvExpectTime;
        public View processingdView;
        public TextView tvRepairBy;
        public CircularImage ciHeadProcessing;
        public View uncommentView;
        public CircularImage ciHeadUncomment;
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
            this.rootView = itemView;
            ivBackgroud = (ImageView) itemView.findViewById(R.id.iv_bg_item_repair_list);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title_item_repair_list);
            acceptedView = itemView.findViewById(R.id.layout_repair_accepted);
            tvExpectTime = (TextView) itemView.findViewById(R.id.tv_expect_time_accepet_item_repair_list);
            processingdView = itemView.findViewById(R.id.layout_repair_processing);
            tvRepairBy = (TextView) itemView.findViewById(R.id.tv_repair_person_processing_item_repair_list);
            ciHeadProcessing = (CircularImage) itemView.findViewById(R.id.iv_headpic_processing_item_repair_list);
            uncommentView = itemView.findViewById(R.id.layout_repair_completed_uncomment);
            ciHeadUncomment = (CircularImage) itemView.findViewById(R.id.iv_headpic_completed_item_repair_list);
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

            viewConfirm.setOnClickListener(mOnClickListener);
            rootView.setOnClickListener(mOnClickListener);
            tvStamp.setOnClickListener(stampListener);
            tvPraise.setOnClickListener(praiseListener);


        }


        /**
         * Stores the order on the row root, so mOnClickListener, which is attached to the root,
         * can read which order was clicked.
         */
        public void setRootTag(RetRepairList.IncidentInfo repairInfo) {
            rootView.setTag(repairInfo);
        }
    }
}
