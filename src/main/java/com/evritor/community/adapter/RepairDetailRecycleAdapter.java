/*
 * Drives a repair order detail screen as one RecyclerView with a header row and a timeline of step
 * rows. Every row, header included, is an entry of appraisalInfoList, and each entry's getDateType
 * picks the row kind: 2 for the header, 0 for a step, and anything else throws. The header shows
 * the separately set RepairSubscribeDetailModle, while step rows show their own entry with
 * timeline lines, contact, phone, rating, comment and up to three appraisal images. Click
 * listeners come in through setters and are attached when holders are created, so callers set them
 * before the list is first laid out.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evritor.community.data.RepairSubscribeDetailModle;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class RepairDetailRecycleAdapter extends RecyclerView.Adapter {

    /**
     * Holds every row in display order; the header entry is expected at position 0, with step
     * entries following from position 1.
     */
    private List<RetSubscribeDetails.AppraisalInfo> appraisalInfoList;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Receives the full appraisal image string and the tapped image's index, 0 to 2, when an
     * appraisal picture is clicked.
     */
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;
    /**
     * Data for the header row; it does not come from appraisalInfoList and is set on its own
     * through setSubscribeDetailsInfo.
     */
    private RepairSubscribeDetailModle repairSubscribeDetailModle;
    /**
     * Header callbacks for the pay button, the main picture and the comment-or-confirm text,
     * attached in the header holder's constructor.
     */
    private View.OnClickListener payListener, lookDetailPicListener, commentOrConfirmListener;

    public RepairDetailRecycleAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Starting with an empty list keeps getItemCount and getItemViewType valid before any data
        // arrives.
        setAppraisalInfoList(null);
    }

    public void setAppraisalInfoList(List<RetSubscribeDetails.AppraisalInfo> list) {
        // Null becomes an empty list; a given list is stored as is, so the caller's list is what
        // the adapter reads.
        appraisalInfoList = (list == null) ? new ArrayList<>() : list;
        this.notifyDataSetChanged();
    }

    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener listener){
        this.lookCommentPicListener = listener;
    }

    public void setSubscribeDetailsInfo(RepairSubscribeDetailModle repairSubscribeDetailModle) {
        this.repairSubscribeDetailModle = repairSubscribeDetailModle;
        // Only row 0 is rebound, which refreshes the header as long as the header entry sits first
        // in appraisalInfoList.
        this.notifyItemChanged(0);
    }

    public void setPayListener(View.OnClickListener listener) {
        this.payListener = listener;
    }

    public void setLookDetailPicListener(View.OnClickListener listener){
        this.lookDetailPicListener = listener;
    }

    public void setCommentOrConfirmListener(View.OnClickListener commentOrConfirmListener) {
        this.commentOrConfirmListener = commentOrConfirmListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (2 == viewType) {
            // Inflating without a parent drops the layout root's own layout attributes, so width
            // and height are set explicitly on the next line.
            View view = mLayoutInflater.inflate(R.layout.layout_head_repair_detail, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RepairDetailHeadViewHolder(view);
        } else if (0 == viewType) {
            View view = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_step, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RepairDetailItemViewHolder(view);
        } else {
            // Any view type other than 2 or 0 from getDateType ends here with an exception, so
            // every list entry must carry one of these two values.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class rather than position, so the kind chosen in
        // onCreateViewHolder decides which branch binds.
        if (holder instanceof RepairDetailHeadViewHolder) {
            RepairDetailHeadViewHolder headViewHolder = (RepairDetailHeadViewHolder) holder;
            // With no detail model yet, the header is left as inflated or as last bound; a later
            // setSubscribeDetailsInfo call rebinds it.
            if (repairSubscribeDetailModle != null) {
                headViewHolder.tvIncidentId.setText("事件号:" + repairSubscribeDetailModle.getIncidentCode());
                headViewHolder.tvShortDescription.setText(repairSubscribeDetailModle.getSubject());
                headViewHolder.tvLocation.setText(repairSubscribeDetailModle.getAddr());
                headViewHolder.tvDetailDescription.setText(repairSubscribeDetailModle.getDescription());
                // The expected service time passes through Utils.formatTime and is followed by a
                // space and the weekday text.
                headViewHolder.tvExpectDate.setText(Utils.formatTime(repairSubscribeDetailModle.getExpectedServiceTime()) + " " + repairSubscribeDetailModle.getWeekDay());

                // No customer name hides the whole customer block; with a name present, the phone
                // line is still hidden on its own when the contact value is empty.
                if (TextUtils.isEmpty(repairSubscribeDetailModle.getCusName())) {
                    ViewUtil.gone(headViewHolder.customerContainer);
                } else {
                    ViewUtil.visiable(headViewHolder.customerContainer);
                    headViewHolder.tvCustomerName.setText("联系人:" + repairSubscribeDetailModle.getCusName());
                    if (TextUtils.isEmpty(repairSubscribeDetailModle.getContactVal())) {
                        ViewUtil.gone(headViewHolder.tvCustomerPhone);
                    } else {
                        headViewHolder.tvCustomerPhone.setText(repairSubscribeDetailModle.getContactVal());
                        ViewUtil.visiable(headViewHolder.tvCustomerPhone);
                    }
                }
                if (repairSubscribeDetailModle != null) {
                    GlideUtil.loadPic(mContext, repairSubscribeDetailModle.getImgId(), headViewHolder.ivRepairDetail, R.drawable.bg_release_repair4);
                }

                // Action controls appear only when getIsSelfOrder is "1": status 2 shows only the
                // pay button, status 3 shows the comment area with a rating prompt, status 6 shows
                // it with a confirm label, and every other status, like any order not marked "1",
                // hides both.
                if (repairSubscribeDetailModle.getIsSelfOrder().equals("1")) {
                    if (repairSubscribeDetailModle.getStatus() == 2) {
                        ViewUtil.visiable(headViewHolder.btnPay);
                        ViewUtil.gone(headViewHolder.commentContainer);
                    } else if (repairSubscribeDetailModle.getStatus() == 3) {
                        ViewUtil.visiable(headViewHolder.commentContainer);
                        // Status 3 and status 6 both route taps on this text to the same
                        // commentOrConfirmListener; only the label differs between the two cases
                        // here.
                        headViewHolder.tvSubmitComment.setText("亲,给个评价吧");
                        ViewUtil.gone(headViewHolder.btnPay);
                    } else if (repairSubscribeDetailModle.getStatus() == 6) {
                        ViewUtil.visiable(headViewHolder.commentContainer);
                        ViewUtil.gone(headViewHolder.btnPay);
                        headViewHolder.tvSubmitComment.setText("确  认");
                    } else {
                        ViewUtil.gone(headViewHolder.commentContainer);
                        ViewUtil.gone(headViewHolder.btnPay);
                    }
                } else {
                    ViewUtil.gone(headViewHolder.commentContainer);
                    ViewUtil.gone(headViewHolder.btnPay);
                }
            }
        } else if (holder instanceof RepairDetailItemViewHolder) {
            // Timeline lines and the bottom divider depend on where the step sits: with the header
            // plus three steps the count is 4, so position 1 hides the upper line, position 2
            // shows both lines with no divider, and position 3 hides the lower line and shows the
            // divider. A count of 2 means the header plus a single step.
            RepairDetailItemViewHolder viewHolder = (RepairDetailItemViewHolder) holder;
            if (this.getItemCount() == 2) {//只有一个step值,上下的线都要隐藏掉
                viewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                viewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.visiable(viewHolder.dividerBottom);
            }else if (position == 1) {//群组第一条数据的线要隐藏掉
                viewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                viewHolder.tv_line_down.setVisibility(View.VISIBLE);
                if(this.getItemCount() == 2){
                    ViewUtil.visiable(viewHolder.dividerBottom);
                }else{
                    ViewUtil.gone(viewHolder.dividerBottom);
                }
            }else if (position == this.getItemCount() - 1) {//群组最后一条数据的线要隐藏掉
                // Only the last step, or a lone step, shows the bottom divider; first and middle
                // steps hide it.
                viewHolder.tv_line_up.setVisibility(View.VISIBLE);
                viewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.visiable(viewHolder.dividerBottom);
            } else {
                viewHolder.tv_line_up.setVisibility(View.VISIBLE);
                viewHolder.tv_line_down.setVisibility(View.VISIBLE);
                ViewUtil.gone(viewHolder.dividerBottom);
            }
            // Position is used directly as the list index, since the header row is itself an entry
            // of appraisalInfoList.
            final RetSubscribeDetails.AppraisalInfo info = appraisalInfoList.get(position);
            // A null entry still gets its timeline lines set above but keeps its texts from the
            // previous binding.
            if (info != null) {
                viewHolder.tv_step.setText(info.getWoStep());
                viewHolder.tv_name.setText(info.getStepName());
                viewHolder.tv_time.setText(info.getCreateTime());
                //这个不为空才显示，不为空才加监听
                if (!info.getIndividualName().equals("")) {
                    viewHolder.lly_contact.setVisibility(View.VISIBLE);
                    viewHolder.tv_contact.setText(info.getIndividualName());
                } else {
                    viewHolder.lly_contact.setVisibility(View.GONE);
                }

                if (!info.getContactVal().equals("")) {
                    viewHolder.lly_phone.setVisibility(View.VISIBLE);
                    viewHolder.tv_phone.setText(info.getContactVal());
                    // A fresh listener is set on each bind so the call uses this row's info;
                    // Utils.callUp gets the whole step info here, whereas the header passes only a
                    // contact string.
                    viewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.callUp(mContext, info);
                        }
                    });

                } else {
                    viewHolder.lly_phone.setVisibility(View.GONE);
                }

                // Comment and rating are shown independently, each hidden when its own text is
                // empty.
                if (TextUtils.isEmpty(info.getAppraisalComment())) {
                    ViewUtil.gone(viewHolder.tvComment);
                } else {
                    ViewUtil.visiable(viewHolder.tvComment);
                    viewHolder.tvComment.setText(info.getAppraisalComment());
                }

                if (TextUtils.isEmpty(info.getAppraisalVal())) {
                    ViewUtil.gone(viewHolder.mRatingBar);
                } else {
                    ViewUtil.visiable(viewHolder.mRatingBar);
                    // The appraisal value must be numeric text, since Float.parseFloat throws
                    // NumberFormatException for anything else.
                    viewHolder.mRatingBar.setRating(Float.parseFloat(info.getAppraisalVal()));
                }

                if(TextUtils.isEmpty(info.getAppraisalImg())){
                    ViewUtil.gone(viewHolder.container_appraisalImg);
                }else{
                    ViewUtil.visiable(viewHolder.container_appraisalImg);
                    // At most three URLs from the split string are displayed: three or more fill
                    // all three slots, two fill the first two, and any other length loads only the
                    // first entry.
                    String[] imageUrls = UploadAdapter.splitImage(info.getAppraisalImg());
                    int length = imageUrls.length;
                    if(length >= 3){
                        ViewUtil.visiable(viewHolder.appraisalImg1);
                        ViewUtil.visiable(viewHolder.appraisalImg2);
                        ViewUtil.visiable(viewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, imageUrls[0], viewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, imageUrls[1], viewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, imageUrls[2], viewHolder.appraisalImg3, R.drawable.pic_smallpicplaceholder);
                    }else if(length == 2){
                        ViewUtil.visiable(viewHolder.appraisalImg1);
                        ViewUtil.visiable(viewHolder.appraisalImg2);
                        ViewUtil.gone(viewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, imageUrls[0], viewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, imageUrls[1], viewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                    }else{
                        ViewUtil.visiable(viewHolder.appraisalImg1);
                        ViewUtil.gone(viewHolder.appraisalImg2);
                        ViewUtil.gone(viewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, imageUrls[0], viewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                    }
                    // All three images carry the whole unsplit string, so a tap can pass every
                    // picture along with that image's own index to the viewer listener.
                    viewHolder.appraisalImg1.setTag(R.id.tag_pic_detail,info.getAppraisalImg());
                    viewHolder.appraisalImg2.setTag(R.id.tag_pic_detail,info.getAppraisalImg());
                    viewHolder.appraisalImg3.setTag(R.id.tag_pic_detail,info.getAppraisalImg());
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // The count includes the header entry, so a list holding the header and N steps gives N +
        // 1 rows.
        return appraisalInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry's own getDateType chooses the row kind, so list order alone decides where the
        // header appears.
        return appraisalInfoList.get(position).getDateType();
    }


    class RepairDetailHeadViewHolder extends BaseRecycleViewHolder {
        public TextView tvIncidentId, tvShortDescription, tvLocation, tvDetailDescription, tvExpectDate, tvCustomerName, tvCustomerPhone, tvSubmitComment;
        public Button btnPay;
        public ImageView ivRepairDetail;
        public View customerContainer,commentContainer;

        public RepairDetailHeadViewHolder(View itemView) {
            super(itemView);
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
            // The contact value is read from the model when tapped, not when bound, so a model
            // replaced later is the one whose contact is used.
            tvCustomerPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (repairSubscribeDetailModle != null) {
                        Utils.callUp(mContext, repairSubscribeDetailModle.getContactVal());
                    }
                }
            });
            // These three listeners are captured as they are when the header holder is created;
            // setting them later does not reach an existing header.
            tvSubmitComment.setOnClickListener(commentOrConfirmListener);
            btnPay.setOnClickListener(payListener);
            ivRepairDetail.setOnClickListener(lookDetailPicListener);
        }
    }

    class RepairDetailItemViewHolder extends BaseRecycleViewHolder {
        public TextView tv_step, tv_name, tv_time, tv_contact, tv_phone, tvComment;
        public LinearLayout lly_contact, lly_phone,container_appraisalImg;
        public View tv_line_up, tv_line_down,dividerBottom;
        public RatingBar mRatingBar;
        public ImageView appraisalImg1,appraisalImg2,appraisalImg3;

        public RepairDetailItemViewHolder(View itemView) {
            super(itemView);
            tv_step = (TextView) itemView.findViewById(R.id.tv_step);
            tv_name = (TextView) itemView.findViewById(R.id.tv_step_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_step_time);
            tv_line_up = itemView.findViewById(R.id.tv_cutline_up);
            tv_line_down = itemView.findViewById(R.id.tv_cutline_down);
            lly_contact = (LinearLayout) itemView.findViewById(R.id.id_contact);
            tv_contact = (TextView) itemView.findViewById(R.id.tv_contact);
            lly_phone = (LinearLayout) itemView.findViewById(R.id.id_phone);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment_item_subscribe_list);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.rb_item_subscribe_list);
            container_appraisalImg = (LinearLayout) itemView.findViewById(R.id.container_appraisalImg);
            appraisalImg1 = (ImageView)itemView.findViewById(R.id.iv_appraisalImg1);
            appraisalImg2 = (ImageView)itemView.findViewById(R.id.iv_appraisalImg2);
            appraisalImg3 = (ImageView)itemView.findViewById(R.id.iv_appraisalImg3);
            dividerBottom = itemView.findViewById(R.id.divider_bottom_item_subscribe_list);

            // Each image's listener reads the string tagged at bind time and forwards it with a
            // fixed index, 0, 1 or 2; lookCommentPicListener is read at tap time and must be set
            // by then.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imgs = (String)v.getTag(R.id.tag_pic_detail);
                    if(!TextUtils.isEmpty(imgs))lookCommentPicListener.onLookPic(imgs,0);
                }
            });

            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imgs = (String)v.getTag(R.id.tag_pic_detail);
                    if(!TextUtils.isEmpty(imgs))lookCommentPicListener.onLookPic(imgs,1);
                }
            });

            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imgs = (String)v.getTag(R.id.tag_pic_detail);
                    if(!TextUtils.isEmpty(imgs))lookCommentPicListener.onLookPic(imgs,2);
                }
            });
        }

    }
}
