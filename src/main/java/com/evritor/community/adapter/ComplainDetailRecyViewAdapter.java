/*
 * Shows one subscription order as a header card followed by its comment rows in a RecyclerView.
 * Each list entry chooses its row kind through getDateType: 2 builds a header holder, 0 builds a
 * comment-row holder, and any other value throws. The header reads the order model given to
 * setSubscribeDetailsInfo, which redraws only position 0, so the header entry is expected at the
 * start of the list. Each holder copies the adapter's listener fields in its constructor, so the
 * set...Listener methods must run before the RecyclerView first creates rows. Rows created earlier
 * keep whatever value the field held then, which may be null.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.data.RepairSubscribeDetailModle;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.rockerhieu.emojicon.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉建议adapter
 */

public class ComplainDetailRecyViewAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Glide context for image loads, for the currency string in the price text, and as
     * the context for Utils.callUp when the phone line is tapped.
     */
    private Activity rootActivity;
    /**
     * Backing list for every position, the header entry included. It is never null after
     * construction because setList swaps null for an empty list.
     */
    private List<RetSubscribeDetails.CommentInfo> appraisalInfos;
    /**
     * Order shown in the header. It stays null until setSubscribeDetailsInfo is called, and while
     * it is null the header binding fills nothing.
     */
    private RepairSubscribeDetailModle repairSubscribeDetailModle;
    private final String TAG = "ComplainDetailAdapter";
    /**
     * These listener fields are read only by holder constructors, so assigning one later does not
     * reach holders that already exist.
     */
    private View.OnClickListener praiseOtherListener;
    private View.OnClickListener scheduleListener;
    private View.OnClickListener payListener;
    private View.OnClickListener lookDetailPicListener;
    private View.OnClickListener commentOrConfirmListener;


    /**
     * Starts with an empty list, so getItemCount and getItemViewType work before any data arrives.
     */
    public ComplainDetailRecyViewAdapter(Activity rootActivity) {
        this.rootActivity = rootActivity;
        setList(null);
    }

    public void setPraiseOtherListener(View.OnClickListener praiseOtherListener) {
        this.praiseOtherListener = praiseOtherListener;
    }

    /**
     * Keeps the caller's list object itself rather than a copy and redraws all rows. For example,
     * setList(null) leaves zero rows.
     */
    public void setList(List<RetSubscribeDetails.CommentInfo> list) {
        appraisalInfos = list != null ? list : new ArrayList<RetSubscribeDetails.CommentInfo>();
        notifyDataSetChanged();
    }

    /**
     * The layout is inflated with a null parent, so its root layout params are dropped. The
     * explicit MATCH_PARENT by WRAP_CONTENT params make each row span the list width and size to
     * its content.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (2 == viewType) {
            //viewType  ==  2 意味着 这个view为 header
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_head_com_detail, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RepairDetailHeadViewHolder(view);
        } else if (viewType == 0) {
            //viewType  ==  0 意味着 这个view为 item
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_list_item_complain_detail, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ComplainDetailViewHolder(view);
        }
        // Reached for any dateType other than 0 or 2, for example 1, so one such entry in the data
        // makes row creation fail.
        throw new RuntimeException("there is no type that matches the type "
                + viewType);
    }


    /**
     * Dispatches on the holder class instead of the view type. Comment rows read the entry at the
     * same position, while the header ignores its own list entry and reads
     * repairSubscribeDetailModle instead.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ComplainDetailViewHolder) {
            //item
            RetSubscribeDetails.CommentInfo appraisalInfo = appraisalInfos.get(position);
            ComplainDetailViewHolder viewHolder = (ComplainDetailViewHolder) holder;
            GlideUtil.loadPic(rootActivity, appraisalInfo.getHeadImg(), viewHolder.civCustomerHead, R.drawable.pic_headplaceholder, true);
            viewHolder.tvComplain.setText(appraisalInfo.getAppraisalComment());
            LogUtils.i("ComplainDetailRecyclerViewAdapter", "appraisalInfo.getAppraisalComment():" + appraisalInfo.getAppraisalComment());
            viewHolder.tvTime.setText(appraisalInfo.getCreateTime());
            // The count is joined to the label, so a count of 3 reads 3票赞同.
            viewHolder.tvApprovalNum.setText(appraisalInfo.getAppraisalCount() + "票赞同");
            // The tag lets the praise listener, which every row shares, read the tapped comment
            // with getTag.
            viewHolder.ivPraise.setTag(appraisalInfo);
        } else if (holder instanceof RepairDetailHeadViewHolder) {
            //header
            RepairDetailHeadViewHolder headViewHolder = (RepairDetailHeadViewHolder) holder;

            // With no order model the header fills nothing, so it keeps whatever its views already
            // showed.
            if (repairSubscribeDetailModle != null) {
                // With a code present, the text is the order-number label followed by the code,
                // for example the label then A123. With an empty code, the label appears alone.
                headViewHolder.tvIncidentId.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getSubscribeCode()) ? Utils.getString(R.string.order_num) + repairSubscribeDetailModle.getSubscribeCode() : "" + Utils.getString(R.string.order_num));
                // A null or empty subject, address or description is each written as an empty
                // string.
                headViewHolder.tvShortDescription.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getSubject()) ? repairSubscribeDetailModle.getSubject() : "");
                headViewHolder.tvLocation.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getAddr()) ? repairSubscribeDetailModle.getAddr() : "");
                headViewHolder.tvDetailDescription.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getDescription()) ? repairSubscribeDetailModle.getDescription() : "");
                //不要显示希望上门时间
                ViewUtil.gone(headViewHolder.expect_service_time);

                // Utils.getFloatPrice converts the pay price to a float. The price label is shown
                // and filled only when the result is above zero: 12.5 gives the currency string
                // followed by 12.5, while 0 leaves the label untouched.
                float price = Utils.getFloatPrice(repairSubscribeDetailModle.getPayPrice());
                LogUtils.i("price", "金额" + price);

                if (price > 0) {
                    LogUtils.i("price", "" + price);
                    ViewUtil.visiable(headViewHolder.tvPrice);
                    headViewHolder.tvPrice.setText(rootActivity.getString(R.string.money_unit_rmb) + price);
                }
                // The customer block depends on getCusName. An empty name hides the whole block.
                // Otherwise the block shows the vendor with the service-merchant label, and the
                // phone line appears only when a vendor phone exists.
                if (TextUtils.isEmpty(repairSubscribeDetailModle.getCusName())) {
                    ViewUtil.gone(headViewHolder.customerContainer);
                } else {
                    ViewUtil.visiable(headViewHolder.customerContainer);
                    headViewHolder.tvCustomerName.setText(Utils.getString(R.string.service_commercial) + repairSubscribeDetailModle.getVendor());
                    if (TextUtils.isEmpty(repairSubscribeDetailModle.getVendorContactTel())) {
                        ViewUtil.gone(headViewHolder.tvCustomerPhone);
                    } else {
                        headViewHolder.tvCustomerPhone.setText(repairSubscribeDetailModle.getVendorContactTel());
                        ViewUtil.visiable(headViewHolder.tvCustomerPhone);
                    }
                }
                //加载背景图
                if (repairSubscribeDetailModle != null) {
                    // Loads the order image into the header, with bg_release_repair4 as the
                    // placeholder.
                    GlideUtil.loadPic(rootActivity, repairSubscribeDetailModle.getImgId(), headViewHolder.ivRepairDetail, R.drawable.bg_release_repair4);
                }

                // The comment area and the pay button are hidden every time an order model is
                // bound.
                ViewUtil.gone(headViewHolder.commentContainer);
                ViewUtil.gone(headViewHolder.btnPay);
            }

        }
    }


    /**
     * Header holder. As an inner class, its phone click reads the adapter's current
     * repairSubscribeDetailModle and rootActivity at tap time, so an order set after the holder
     * was built is still used.
     */
    class RepairDetailHeadViewHolder extends BaseRecycleViewHolder {
        public TextView tvIncidentId;
        public ImageView ivRepairDetail;
        public TextView tvShortDescription;
        public LinearLayout expect_service_time;
        public TextView tvLocation;
        public TextView tvDetailDescription;
        public TextView tvExpectDate;
        public View customerContainer;
        public TextView tvCustomerName;
        public TextView tvCustomerPhone;
        public View commentContainer;
        public TextView tvSubmitComment;
        public Button btnPay;
        public TextView tvPrice;
        public RelativeLayout mRlIntroduce;
        public RelativeLayout mRlComment;
        public TextView mTvComment;
        public TextView mTvIntroduce;
        public View mIntroduceLine;
        public View mCommentLine;

        public RepairDetailHeadViewHolder(View itemView) {
            super(itemView);
            mRlIntroduce = (RelativeLayout) itemView.findViewById(R.id.rl_introduce);
            mRlComment = (RelativeLayout) itemView.findViewById(R.id.rl_comment);
            mTvIntroduce = (TextView) itemView.findViewById(R.id.tv_introduce);
            mTvComment = (TextView) itemView.findViewById(R.id.tv_service_comment);
            mIntroduceLine = itemView.findViewById(R.id.view_introduce_line);
            mCommentLine = itemView.findViewById(R.id.view_comment_line);
            expect_service_time = (LinearLayout) itemView.findViewById(R.id.expect_service_time);
            tvIncidentId = (TextView) itemView.findViewById(R.id.tv_incident_id_acticity_repair_detail);
            ivRepairDetail = (ImageView) itemView.findViewById(R.id.iv_activity_repair_detail);
            tvShortDescription = (TextView) itemView.findViewById(R.id.tv_short_description_acticity_repair_detail);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location_acticity_repair_detail);
            tvDetailDescription = (TextView) itemView.findViewById(R.id.tv_detail_description_acticity_repair_detail);
            tvExpectDate = (TextView) itemView.findViewById(R.id.tv_expect_date_acticity_repair_detail);
            customerContainer = itemView.findViewById(R.id.container_customer_info_acticity_repair_detail);
            tvCustomerName = (TextView) itemView.findViewById(R.id.tv_customer_name_acticity_repair_detail);
            tvCustomerPhone = (TextView) itemView.findViewById(R.id.tv_customer_phone_acticity_repair_detail);
            commentContainer = itemView.findViewById(R.id.container_comment_acticity_repair_detail);
            tvSubmitComment = (TextView) itemView.findViewById(R.id.tv_submit_comment_acticity_repair_detail);
            btnPay = (Button) itemView.findViewById(R.id.btn_pay_acticity_repair_detail);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price_repair_detail);
            // Dials the vendor phone of the current order through Utils.callUp, and does nothing
            // while no order model is set.
            tvCustomerPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (repairSubscribeDetailModle != null) {
                        Utils.callUp(rootActivity, repairSubscribeDetailModle.getVendorContactTel());
                    }
                }
            });

            // The comment tab handler first ignores taps that Utils.isFastDoubleClick flags. It
            // then gives the comment and introduce tab texts two fixed colours, hides the
            // introduce underline and shows the comment underline.
            mRlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastDoubleClick())
                        return;
                    mTvComment.setTextColor(0xe1e6b53e);
                    mTvIntroduce.setTextColor(0x88888888);
                    ViewUtil.gone(mIntroduceLine);
                    ViewUtil.visiable(mCommentLine);
                    LogUtils.i(TAG, "评论2");
                }
            });

            // Runs the comment tab handler once, so each new header starts with the comment tab
            // styled as selected. It runs before the remaining listeners below are attached.
            mRlComment.performClick();
            // These four calls read the adapter's listener fields at this moment, so those setters
            // must be called before the header holder is created.
            mRlIntroduce.setOnClickListener(scheduleListener);
            tvSubmitComment.setOnClickListener(commentOrConfirmListener);
            btnPay.setOnClickListener(payListener);
            ivRepairDetail.setOnClickListener(lookDetailPicListener);
        }
    }


    /**
     * Comment-row holder. Its praise icon gets praiseOtherListener as it stands when the row is
     * created.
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
     * Counts every list entry, the header entry included.
     */
    @Override
    public int getItemCount() {
        return appraisalInfos.size();
    }

    /**
     * The data decides each row kind through getDateType, and onCreateViewHolder accepts only 0
     * and 2.
     */
    @Override
    public int getItemViewType(int position) {
        return appraisalInfos.get(position).getDateType();
    }

    /**
     * Stores the order and redraws position 0 only, which assumes the header entry sits first.
     * Passing null makes the next header redraw fill nothing.
     */
    public void setSubscribeDetailsInfo(RepairSubscribeDetailModle repairSubscribeDetailModle) {
        this.repairSubscribeDetailModle = repairSubscribeDetailModle;
        notifyItemChanged(0);
    }

    /**
     * Like the other listener setters here, this affects only holders created after the call.
     */
    public void setScheduleListener(View.OnClickListener scheduleListener) {
        this.scheduleListener = scheduleListener;
    }

    public void setPayListener(View.OnClickListener payListener) {
        this.payListener = payListener;
    }

    public void setLookDetailPicListener(View.OnClickListener lookDetailPicListener) {
        this.lookDetailPicListener = lookDetailPicListener;
    }

    public void setCommentOrConfirmListener(View.OnClickListener commentOrConfirmListener) {
        this.commentOrConfirmListener = commentOrConfirmListener;
    }
}
