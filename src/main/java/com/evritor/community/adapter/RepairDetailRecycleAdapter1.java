/*
 * Binds a repair order's detail screen into a RecyclerView. One list of AppraisalInfo entries
 * drives both the row count and each row's view type, taken from getDateType: type 2 inflates a
 * header and type 0 a step row. The header is filled from the order model passed to
 * setSubscribeDetailsInfo. Step rows combine their own entry with that model: a timeline drawn
 * from the row's position, contact and phone lines, a rating, comment and up to three photos, and
 * action buttons picked by order status. The pay, detail-picture and comment-or-confirm listeners
 * are read once, inside holder constructors, so they must be set before rows are created; the
 * comment-picture listener is read only at click time.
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

/**
 * Step rows give position 1 the first-step marker and the action buttons, and treat getItemCount()
 * - 1 as the final step, so the entry at position 0 is expected to be the header.
 */
public class RepairDetailRecycleAdapter1 extends RecyclerView.Adapter {

    /**
     * Read at click time by the photo click handlers, so it may be set after rows exist, but it
     * must be set before a tagged photo is clicked.
     */
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;
    /**
     * Handed to the header image inside the header holder's constructor, so only a header created
     * after this is set receives it.
     */
    private View.OnClickListener lookDetailPicListener;
    /**
     * Attached in holder constructors to the header's comment text and to the step rows' confirm
     * and comment buttons; one listener serves both actions.
     */
    private View.OnClickListener commentOrConfirmListener;
    /**
     * Attached to the header pay button and the step rows' pay button at the moment those holders
     * are constructed.
     */
    private View.OnClickListener payListener;
    /**
     * Never null, because the setter swaps null for an empty list; its size is the row count and
     * each entry supplies its row's view type.
     */
    private List<RetSubscribeDetails.AppraisalInfo> appraisalInfoList;
    /**
     * Null until setSubscribeDetailsInfo runs; the header and button code check it before reading,
     * and step rows hide their buttons while it is missing.
     */
    private RepairSubscribeDetailModle repairSubscribeDetailModle;
    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Used for image loading and for phone calls started from row clicks.
     */
    private Context mContext;

    /**
     * Starts with an empty list so getItemCount and getItemViewType work before any data arrives.
     */
    public RepairDetailRecycleAdapter1(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        setAppraisalInfoList(null);
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list need another
     * notify call; a null argument yields an empty list and zero rows.
     */
    public void setAppraisalInfoList(List<RetSubscribeDetails.AppraisalInfo> appraisalInfoList) {
        this.appraisalInfoList = appraisalInfoList == null ? new ArrayList<>() : appraisalInfoList;
        notifyDataSetChanged();
    }

    /**
     * Stored for click-time use only; existing rows pick up the new listener on their next photo
     * click.
     */
    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener) {
        this.lookCommentPicListener = lookCommentPicListener;
    }

    /**
     * Setting the model does not change the row count, which comes only from the list, so the two
     * setters can be called in either order.
     */
    public void setSubscribeDetailsInfo(RepairSubscribeDetailModle repairSubscribeDetailModle) {
        this.repairSubscribeDetailModle = repairSubscribeDetailModle;
        // The header and every step row are rebound here.
        notifyDataSetChanged();
    }

    /**
     * Only holders constructed after this call get the listener; rows already built keep whatever
     * value the field held when they were created, possibly null.
     */
    public void setPayListener(View.OnClickListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Same timing rule as setPayListener: it reaches the header image only if set before the
     * header holder is created.
     */
    public void setLookDetailPicListener(View.OnClickListener lookDetailPicListener) {
        this.lookDetailPicListener = lookDetailPicListener;
    }

    /**
     * Same timing rule: it reaches the comment and confirm views only in holders created after
     * this call.
     */
    public void setCommentOrConfirmListener(View.OnClickListener commentOrConfirmListener) {
        this.commentOrConfirmListener = commentOrConfirmListener;
    }

    /**
     * The layout depends only on the view type from getItemViewType; every type 0 step row is
     * backed by RepairDetailItemViewHolder1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 2: header, 0: step item
        if (2 == viewType) {
            // Inflating with a null root drops the layout params of the XML root, so full-width,
            // content-high params are set by hand right after.
            View view = mLayoutInflater.inflate(R.layout.layout_head_repair_detail, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RepairDetailHeadViewHolder(view);
        } else if (viewType == 0) {
            // Same null-root inflation as the header, with the params restored the same way.
            View view = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_step_new, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RepairDetailItemViewHolder1(view);
        }
        // Any getDateType value other than 2 or 0 ends here; for example a type of 1 throws
        // instead of producing a row.
        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    /**
     * Dispatches on the holder's class, not on the view type. Most visibilities are set on both
     * sides of each check, because recycled holders would otherwise keep a previous row's state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows are bound only from the model; the list entry at this position supplies just
        // the view type.
        if (holder instanceof RepairDetailHeadViewHolder) {
            RepairDetailHeadViewHolder headViewHolder = (RepairDetailHeadViewHolder) holder;
            // With no model yet, the header's views stay as inflated; they fill in once
            // setSubscribeDetailsInfo triggers a rebind.
            if(repairSubscribeDetailModle != null){
                // The order number line is a localized prefix followed directly by the sub id.
                headViewHolder.tvIncidentId.setText(Utils.getString(R.string.order_num)+ repairSubscribeDetailModle.getSubId());
                headViewHolder.tvShortDescription.setText(repairSubscribeDetailModle.getSubject());
                headViewHolder.tvLocation.setText(repairSubscribeDetailModle.getAddr());
                headViewHolder.tvDetailDescription.setText(repairSubscribeDetailModle.getDescription());
                // Formatted expected service time and week day, joined by a single space.
                headViewHolder.tvExpectDate.setText(Utils.formatTime(repairSubscribeDetailModle.getExpectedServiceTime()) + " "
                        + repairSubscribeDetailModle.getWeekDay());
                // The whole provider block hides when the customer name is empty. When it is
                // shown, the name line carries the vendor, and the phone line hides on its own if
                // there is no contact number.
                if(TextUtils.isEmpty(repairSubscribeDetailModle.getCusName())){
                    ViewUtil.gone(headViewHolder.customerContainer);
                }else{
                    ViewUtil.visiable(headViewHolder.customerContainer);
                    headViewHolder.tvCustomerName.setText(Utils.getString(R.string.service_commercial)+repairSubscribeDetailModle.getVendor());
                    if(TextUtils.isEmpty(repairSubscribeDetailModle.getContactTel())){
                        ViewUtil.gone(headViewHolder.tvCustomerPhone);
                    }else{
                        headViewHolder.tvCustomerPhone.setText(Utils.getString(R.string.service_phone_num)+repairSubscribeDetailModle.getContactTel());
                        ViewUtil.visiable(headViewHolder.tvCustomerPhone);
                    }
                }
                if(repairSubscribeDetailModle != null){
                    // Loads the header picture through GlideUtil, with the repair drawable as
                    // placeholder.
                    GlideUtil.loadPic(mContext,repairSubscribeDetailModle.getImgId(),headViewHolder.ivRepairDetail, R.drawable.bg_release_repair4);
                }
                // The header always hides its comment block and pay button; the step rows carry
                // their own pay and comment buttons.
                ViewUtil.gone(headViewHolder.commentContainer);
                ViewUtil.gone(headViewHolder.btnPay);
            }
        } else if(holder instanceof RepairDetailItemViewHolder){
            RepairDetailItemViewHolder itemViewHolder = (RepairDetailItemViewHolder) holder;
            // Two entries means one step under the header, so neither connecting line is drawn and
            // the divider shows.
            if(getItemCount() == 2){
                itemViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.visiable(itemViewHolder.dividerBottom);
            }else{
                // Position 1 starts the timeline, so it has no up line.
                if (position == 1) {
                    itemViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                    itemViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                    if(getItemCount() == 2){
                        ViewUtil.visiable(itemViewHolder.dividerBottom);
                    }else{
                        ViewUtil.gone(itemViewHolder.dividerBottom);
                    }
                } else if (position == getItemCount() - 1) {
                    // The final row has no down line and closes with the divider.
                    itemViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                    ViewUtil.visiable(itemViewHolder.dividerBottom);
                } else {
                    // Middle rows connect both ways and leave the divider to the final row.
                    itemViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                    ViewUtil.gone(itemViewHolder.dividerBottom);
                }
            }


            // The entry is read by adapter position, so list index and row position match one to
            // one.
            final RetSubscribeDetails.AppraisalInfo info = appraisalInfoList.get(position);
            if(info != null){
                // Step number, name and creation time come straight from the entry.
                itemViewHolder.tv_step.setText(info.getWoStep());

                itemViewHolder.tv_name.setText(info.getStepName());
                itemViewHolder.tv_time.setText(info.getCreateTime());

                // The contact line shows only for a non-empty name; equals("") here needs the name
                // to be non-null.
                if(!info.getIndividualName().equals("")){
                    itemViewHolder.lly_contact.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_contact.setText(info.getIndividualName());
                }else{
                    itemViewHolder.lly_contact.setVisibility(View.GONE);
                }

                if(!info.getContactVal().equals("")){
                    itemViewHolder.lly_phone.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_phone.setText(info.getContactVal());
                    // A fresh listener is set on each bind, and capturing the final info makes the
                    // call target this row's entry even after the view is recycled.
                    itemViewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.callUp(mContext,info);
                        }
                    });
                }else{
                    itemViewHolder.lly_phone.setVisibility(View.GONE);
                }

                if(TextUtils.isEmpty(info.getAppraisalComment())){
                    ViewUtil.gone(itemViewHolder.tvComment);
                }else{
                    ViewUtil.visiable(itemViewHolder.tvComment);
                    itemViewHolder.tvComment.setText(info.getAppraisalComment());
                }
                if(TextUtils.isEmpty(info.getAppraisalVal())){
                    ViewUtil.gone(itemViewHolder.mRatingBar);
                }else{
                    ViewUtil.visiable(itemViewHolder.mRatingBar);
                    // The appraisal value must parse as a float: "4.5" sets a rating of 4.5, while
                    // non-numeric text throws NumberFormatException.
                    itemViewHolder.mRatingBar.setRating(Float.parseFloat(info.getAppraisalVal()));
                }
                // Hiding the strip when there is no image string also keeps photos from a recycled
                // row off screen.
                if(TextUtils.isEmpty(info.getAppraisalImg())){
                    ViewUtil.gone(itemViewHolder.container_appraisalImg);
                }else{
                    ViewUtil.visiable(itemViewHolder.container_appraisalImg);
                    // UploadAdapter.splitImage yields the paths. Three or more show the first
                    // three, two show two, and anything shorter shows only the first slot, reading
                    // strArray[0].
                    String[] strArray = UploadAdapter.splitImage(info.getAppraisalImg());
                    int length = strArray.length;
                    if(length >= 3){
                        ViewUtil.visiable(itemViewHolder.appraisalImg1);
                        ViewUtil.visiable(itemViewHolder.appraisalImg2);
                        ViewUtil.visiable(itemViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, strArray[0], itemViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, strArray[1], itemViewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, strArray[2], itemViewHolder.appraisalImg3, R.drawable.pic_smallpicplaceholder);
                    }else if(length == 2){
                        ViewUtil.visiable(itemViewHolder.appraisalImg1);
                        ViewUtil.visiable(itemViewHolder.appraisalImg2);
                        ViewUtil.gone(itemViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, strArray[0], itemViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, strArray[1], itemViewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                    }else{
                        ViewUtil.visiable(itemViewHolder.appraisalImg1);
                        ViewUtil.gone(itemViewHolder.appraisalImg2);
                        ViewUtil.gone(itemViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, strArray[0], itemViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                    }
                    // Every slot, hidden ones included, stores the whole unsplit string as its
                    // tag, so a click hands the full string plus the slot's own index to the
                    // picture listener.
                    itemViewHolder.appraisalImg1.setTag(R.id.tag_pic_detail,info.getAppraisalImg());
                    itemViewHolder.appraisalImg2.setTag(R.id.tag_pic_detail,info.getAppraisalImg());
                    itemViewHolder.appraisalImg3.setTag(R.id.tag_pic_detail,info.getAppraisalImg());
                }
            }
        } else if (holder instanceof RepairDetailItemViewHolder1) {
            RepairDetailItemViewHolder1 itemViewHolder = (RepairDetailItemViewHolder1) holder;
            if(repairSubscribeDetailModle != null){
                // Appending an empty string turns the status into text, so it can be compared with
                // the string literals below.
                String status = repairSubscribeDetailModle.getStatus() +"";
                // Buttons can appear only when the self-order flag is "1"; otherwise the container
                // is hidden on every step.
                if(repairSubscribeDetailModle.getIsSelfOrder().equals("1")){
                    ViewUtil.visiable(itemViewHolder.btnContainer);
                    // Each status below either hides the container or shows it, on the listed
                    // positions only, with the buttons set one by one.
                    if (status.equals("1")) {
                        //只有第一步显示操作按钮
                        if(position == 1){
                            ViewUtil.visiable(itemViewHolder.btnContainer);
                            ViewUtil.gone(itemViewHolder.btnPay);//默认不显示付款按钮，
                            ViewUtil.gone(itemViewHolder.btnCancel);
                            ViewUtil.gone(itemViewHolder.btnConfirm);
                            ViewUtil.gone(itemViewHolder.btnComment);
                            // Cancel stays gone when nothing is flagged unpaid and a pay price
                            // exists, e.g. notPay "" with payPrice "50". Otherwise it is made
                            // invisible, keeping its space while hidden, and gets its cancel-order
                            // label.
                            if(TextUtils.isEmpty(repairSubscribeDetailModle.getNotPay()) && !TextUtils.isEmpty(repairSubscribeDetailModle.getPayPrice())){
                                ViewUtil.gone(itemViewHolder.btnCancel);
                            }else{
                                ViewUtil.invisible(itemViewHolder.btnCancel);
                                itemViewHolder.btnCancel.setText("取消订单");
                            }
                        }else{
                            ViewUtil.gone(itemViewHolder.btnContainer);
                        }

                    } else if (status.equals("2")) {
                        // Under status "2", position 1 shows only the pay button, position 2 keeps
                        // an empty container with all four buttons hidden, and later steps hide
                        // the container.
                        if(position == 1){
                            ViewUtil.visiable(itemViewHolder.btnContainer);
                            ViewUtil.visiable(itemViewHolder.btnPay);
                            ViewUtil.gone(itemViewHolder.btnCancel);
                            ViewUtil.gone(itemViewHolder.btnConfirm);
                            ViewUtil.gone(itemViewHolder.btnComment);
                        }else if(position == 2){
                            ViewUtil.visiable(itemViewHolder.btnContainer);
                            ViewUtil.gone(itemViewHolder.btnPay);//默认不显示付款按钮，
                            ViewUtil.gone(itemViewHolder.btnCancel);
                            ViewUtil.gone(itemViewHolder.btnConfirm);
                            ViewUtil.gone(itemViewHolder.btnComment);
                        }else{
                            ViewUtil.gone(itemViewHolder.btnContainer);
                        }

                    } else if (status.equals("3")) {
                        //只有第一步显示操作按钮
                        if(position == 1){
                            // Status "3" gives position 1 only the comment button, which shares
                            // its listener with confirm.
                            ViewUtil.visiable(itemViewHolder.btnContainer);
                            ViewUtil.gone(itemViewHolder.btnPay);//默认不显示付款按钮，
                            ViewUtil.gone(itemViewHolder.btnCancel);
                            ViewUtil.gone(itemViewHolder.btnConfirm);
                            ViewUtil.visiable(itemViewHolder.btnComment);
                        }else{
                            ViewUtil.gone(itemViewHolder.btnContainer);
                        }
                    } else if (status.equals("4")) {
                        // Statuses "4" and "5" show no buttons on any step.
                        ViewUtil.gone(itemViewHolder.btnContainer);
                    } else if (status.equals("5")) {
                        ViewUtil.gone(itemViewHolder.btnContainer);
                    } else if (status.equals("6")) {
                        //只有第一步显示操作按钮
                        if(position == 1){
                            // Status "6" gives position 1 only the confirm button, and its label
                            // text is set on each bind.
                            ViewUtil.visiable(itemViewHolder.btnContainer);
                            ViewUtil.gone(itemViewHolder.btnPay);//默认不显示付款按钮，
                            ViewUtil.gone(itemViewHolder.btnCancel);
                            ViewUtil.visiable(itemViewHolder.btnConfirm);
                            ViewUtil.gone(itemViewHolder.btnComment);
                            itemViewHolder.btnConfirm.setText("确  认");
                        }else{
                            ViewUtil.gone(itemViewHolder.btnContainer);
                        }
                    }else{
                        // Any status not listed above hides the container.
                        ViewUtil.gone(itemViewHolder.btnContainer);
                    }

                }else{
                    ViewUtil.gone(itemViewHolder.btnContainer);
                }

            }else{
                // Without a model the buttons cannot be chosen, so the container is hidden.
                ViewUtil.gone(itemViewHolder.btnContainer);
            }

            //设置步骤的点
            if(position == 1){
                // Position 1 swaps the normal point for the first-step marker; every other
                // position shows the normal point.
                ViewUtil.visiable(itemViewHolder.pointFirst);
                ViewUtil.gone(itemViewHolder.pointNormal);
            }else{
                ViewUtil.gone(itemViewHolder.pointFirst);
                ViewUtil.visiable(itemViewHolder.pointNormal);
            }

            // With just the header and one step, that step draws no connecting lines or thick
            // point line, and ends with the bottom placeholder instead of a divider.
            if(getItemCount() == 2){
                itemViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.invisible(itemViewHolder.line_point_normal);
                ViewUtil.gone(itemViewHolder.dividerBottom);
                ViewUtil.visiable(itemViewHolder.placeholderBottom);
            }else{
                // Timeline for longer lists, e.g. five entries: position 1 draws only the down
                // line, positions 2 and 3 draw both, and position 4 draws only the up line and
                // ends with the placeholder.
                if (position == 1) {
                    itemViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                    itemViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                    ViewUtil.visiable(itemViewHolder.line_point_normal);
                    if(getItemCount() == 2){
                        ViewUtil.gone(itemViewHolder.dividerBottom);
                        ViewUtil.visiable(itemViewHolder.placeholderBottom);
                    }else{
                        ViewUtil.visiable(itemViewHolder.dividerBottom);
                        ViewUtil.gone(itemViewHolder.placeholderBottom);
                    }

                } else if (position == getItemCount() - 1) {
                    // The final step drops the down line and the thick point line, and ends with
                    // the placeholder, which is where the supplier line appears.
                    itemViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                    ViewUtil.invisible(itemViewHolder.line_point_normal);
                    ViewUtil.gone(itemViewHolder.dividerBottom);
                    ViewUtil.visiable(itemViewHolder.placeholderBottom);
                } else {
                    // Middle steps draw both lines and the thick point line, separated by the
                    // divider.
                    itemViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                    ViewUtil.visiable(itemViewHolder.line_point_normal);
                    ViewUtil.visiable(itemViewHolder.dividerBottom);
                    ViewUtil.gone(itemViewHolder.placeholderBottom);
                }
            }


            // A null entry skips the whole content block; the buttons, timeline and supplier line
            // above and below are still updated.
            final RetSubscribeDetails.AppraisalInfo info = appraisalInfoList.get(position);
            if(info != null){
                itemViewHolder.tv_step.setText(info.getWoStep());

                itemViewHolder.tv_name.setText(info.getStepName());
                itemViewHolder.tv_time.setText(info.getCreateTime());

                // The contact line shows only for a non-empty name; equals("") here needs the name
                // to be non-null.
                if(!info.getIndividualName().equals("")){
                    itemViewHolder.lly_contact.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_contact.setText(info.getIndividualName());
                }else{
                    itemViewHolder.lly_contact.setVisibility(View.GONE);
                }

                // Unlike the name check, TextUtils.isEmpty also treats a null number as empty and
                // hides the phone row.
                if(!TextUtils.isEmpty(info.getContactVal())){
                    itemViewHolder.lly_phone.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_phone.setText(info.getContactVal());
                    // The listener is rebuilt each bind around this row's final entry, so a
                    // recycled view always calls the number it currently shows.
                    itemViewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.callUp(mContext,info);
                        }
                    });
                }else{
                    itemViewHolder.lly_phone.setVisibility(View.GONE);
                }

                if(TextUtils.isEmpty(info.getAppraisalComment())){
                    ViewUtil.gone(itemViewHolder.tvComment);
                }else{
                    ViewUtil.visiable(itemViewHolder.tvComment);
                    itemViewHolder.tvComment.setText(info.getAppraisalComment());
                }
                if(TextUtils.isEmpty(info.getAppraisalVal())){
                    ViewUtil.gone(itemViewHolder.mRatingBar);
                }else{
                    ViewUtil.visiable(itemViewHolder.mRatingBar);
                    // The value must parse as a float; e.g. "3" sets a rating of 3.0, and text
                    // that is not a number throws NumberFormatException.
                    itemViewHolder.mRatingBar.setRating(Float.parseFloat(info.getAppraisalVal()));
                }
                // Hiding the strip when there is no image string keeps a recycled row from showing
                // another entry's photos.
                if(TextUtils.isEmpty(info.getAppraisalImg())){
                    ViewUtil.gone(itemViewHolder.container_appraisalImg);
                }else{
                    ViewUtil.visiable(itemViewHolder.container_appraisalImg);
                    // One to three slots are shown depending on how many paths splitImage returns;
                    // shorter results still read strArray[0] for the first slot.
                    String[] strArray = UploadAdapter.splitImage(info.getAppraisalImg());
                    int length = strArray.length;
                    if(length >= 3){
                        ViewUtil.visiable(itemViewHolder.appraisalImg1);
                        ViewUtil.visiable(itemViewHolder.appraisalImg2);
                        ViewUtil.visiable(itemViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, strArray[0], itemViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, strArray[1], itemViewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, strArray[2], itemViewHolder.appraisalImg3, R.drawable.pic_smallpicplaceholder);
                    }else if(length == 2){
                        ViewUtil.visiable(itemViewHolder.appraisalImg1);
                        ViewUtil.visiable(itemViewHolder.appraisalImg2);
                        ViewUtil.gone(itemViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, strArray[0], itemViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, strArray[1], itemViewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                    }else{
                        ViewUtil.visiable(itemViewHolder.appraisalImg1);
                        ViewUtil.gone(itemViewHolder.appraisalImg2);
                        ViewUtil.gone(itemViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, strArray[0], itemViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                    }
                    // Hidden slots are tagged too; their click handlers only run if they become
                    // visible again.
                    itemViewHolder.appraisalImg1.setTag(R.id.tag_pic_detail,info.getAppraisalImg());
                    itemViewHolder.appraisalImg2.setTag(R.id.tag_pic_detail,info.getAppraisalImg());
                    itemViewHolder.appraisalImg3.setTag(R.id.tag_pic_detail,info.getAppraisalImg());
                }
            }
            //设置供应商信息
            if(repairSubscribeDetailModle != null && !TextUtils.isEmpty(repairSubscribeDetailModle.getVendor()) && !TextUtils.isEmpty(repairSubscribeDetailModle.getContactTel())){
                // The supplier text is vendor and number separated by a space, and is set only
                // when both are non-empty.
                itemViewHolder.tvSupplier.setText(repairSubscribeDetailModle.getVendor() + " " + repairSubscribeDetailModle.getContactTel());
                // The tag is a new AppraisalInfo carrying the vendor as name and the number as
                // contact value, the same shape Utils.callUp receives from the step phone clicks.
                RetSubscribeDetails.AppraisalInfo info2 = new RetSubscribeDetails.AppraisalInfo();
                info2.setContactVal(repairSubscribeDetailModle.getContactTel());
                info2.setIndividualName(repairSubscribeDetailModle.getVendor());
                itemViewHolder.tvSupplier.setTag(info2);
            }
            //只有最后一项的时候才显示供应商
            if(position == getItemCount() - 1){
                // The supplier line shows only on the last position, e.g. position 3 of a
                // four-entry list.
                ViewUtil.visiable(itemViewHolder.tvSupplier);
            }else{
                ViewUtil.gone(itemViewHolder.tvSupplier);
            }
        }
    }

    /**
     * Counts every entry, the header's included, because the header row comes from the same list.
     */
    @Override
    public int getItemCount() {
        return appraisalInfoList.size();
    }

    /**
     * Each entry's getDateType becomes its view type; onCreateViewHolder accepts only 2 and 0, and
     * a null entry here throws NullPointerException.
     */
    @Override
    public int getItemViewType(int position) {
        return appraisalInfoList.get(position).getDateType();
    }

    /**
     * Header holder: it looks up its views once and wires click listeners from the adapter fields
     * as they stand at construction.
     */
    class RepairDetailHeadViewHolder extends BaseRecycleViewHolder{
        public TextView tvIncidentId;
        public ImageView ivRepairDetail;//描述图片
        public TextView tvShortDescription;//描述信息
        public TextView tvLocation;
        public TextView tvDetailDescription;
        public TextView tvExpectDate;
        public View customerContainer;
        public TextView tvCustomerName;
        public TextView tvCustomerPhone;
        public View commentContainer;
        public TextView tvSubmitComment;
        public Button btnPay;

        public RepairDetailHeadViewHolder(View itemView) {
            super(itemView);
            tvIncidentId=(TextView)itemView.findViewById(R.id.tv_incident_id_acticity_repair_detail); // 工单号
            ivRepairDetail=(ImageView)itemView.findViewById(R.id.iv_activity_repair_detail);// 描述图片
            tvShortDescription=(TextView)itemView.findViewById(R.id.tv_short_description_acticity_repair_detail); // 描述
            tvLocation=(TextView)itemView.findViewById(R.id.tv_location_acticity_repair_detail); // 位置
            tvDetailDescription=(TextView)itemView.findViewById(R.id.tv_detail_description_acticity_repair_detail); // 报修内容
            tvExpectDate=(TextView)itemView.findViewById(R.id.tv_expect_date_acticity_repair_detail); // 期望上门时间
            customerContainer=itemView.findViewById(R.id.container_customer_info_acticity_repair_detail); // 服务商信息（整个）
            tvCustomerName=(TextView)itemView.findViewById(R.id.tv_customer_name_acticity_repair_detail);// 服务商名称
            tvCustomerPhone=(TextView)itemView.findViewById(R.id.tv_customer_phone_acticity_repair_detail); //服务商电话
            commentContainer=itemView.findViewById(R.id.container_comment_acticity_repair_detail); // 评论（整个）
            tvSubmitComment=(TextView)itemView.findViewById(R.id.tv_submit_comment_acticity_repair_detail); // 评论
            btnPay=(Button)itemView.findViewById(R.id.btn_pay_acticity_repair_detail); //支付费用
            // The number is read from the current model at click time, so a later
            // setSubscribeDetailsInfo changes it without a rebind; a null model ignores the tap.
            tvCustomerPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(repairSubscribeDetailModle != null){
                        Utils.callUp(mContext,repairSubscribeDetailModle.getContactVal());
                    }
                }
            });
            // These three listeners are copied from the adapter fields now; setting them on the
            // adapter later does not reach this holder.
            tvSubmitComment.setOnClickListener(commentOrConfirmListener);
            btnPay.setOnClickListener(payListener);
            ivRepairDetail.setOnClickListener(lookDetailPicListener);
        }
    }
    /**
     * Step holder without buttons, points or supplier line; its photo clicks go through
     * lookCommentPicListener at click time.
     */
    class RepairDetailItemViewHolder extends BaseRecycleViewHolder{
        public TextView tv_step;//步骤
        public TextView tv_name;//名称
        public TextView tv_time;//时间
        public View tv_line_up; //上面的线
        public View tv_line_down; // 下面的线
        public LinearLayout lly_contact;
        public TextView tv_contact;
        public LinearLayout lly_phone;
        public TextView tv_phone;

        public TextView tvComment;
        public RatingBar mRatingBar;
        public LinearLayout container_appraisalImg;
        public ImageView appraisalImg1;
        public ImageView appraisalImg2;
        public ImageView appraisalImg3;
        public View dividerBottom;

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

            tvComment=(TextView)itemView.findViewById(R.id.tv_comment_item_subscribe_list);
            mRatingBar=(RatingBar) itemView.findViewById(R.id.rb_item_subscribe_list);
            container_appraisalImg=(LinearLayout)itemView.findViewById(R.id.container_appraisalImg);
            appraisalImg1=(ImageView)itemView.findViewById(R.id.iv_appraisalImg1);
            appraisalImg2=(ImageView)itemView.findViewById(R.id.iv_appraisalImg2);
            appraisalImg3=(ImageView)itemView.findViewById(R.id.iv_appraisalImg3);
            dividerBottom=itemView.findViewById(R.id.divider_bottom_item_subscribe_list);

            // Each photo reads its tag when clicked and passes the whole image string with a fixed
            // index of 0, 1 or 2; an empty or missing tag ignores the tap.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = (String)view.getTag(R.id.tag_pic_detail);
                    if(!TextUtils.isEmpty(url)){
                        lookCommentPicListener.onLookPic(url,0);
                    }
                }
            });
            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = (String)view.getTag(R.id.tag_pic_detail);
                    if(!TextUtils.isEmpty(url)){
                        lookCommentPicListener.onLookPic(url,1);
                    }
                }
            });
            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = (String)view.getTag(R.id.tag_pic_detail);
                    if(!TextUtils.isEmpty(url)){
                        lookCommentPicListener.onLookPic(url,2);
                    }
                }
            });
        }
    }
    /**
     * Holder for every type 0 row: the basic step views plus point markers, the thick point line,
     * a bottom placeholder, action buttons and a supplier line.
     */
    class RepairDetailItemViewHolder1 extends BaseRecycleViewHolder{
        public TextView tv_step;//步骤
        public TextView tv_name;//名称
        public TextView tv_time;//时间
        public View tv_line_up; //上面的线
        public View tv_line_down; // 下面的线
        public View line_point_normal;// 粗的那一条线
        public View pointFirst;// 第一点
        public View pointNormal;// 普通点

        public LinearLayout lly_contact;
        public TextView tv_contact;
        public LinearLayout lly_phone;
        public TextView tv_phone;
        public TextView tvComment;
        public RatingBar mRatingBar;
        public LinearLayout container_appraisalImg;
        public ImageView appraisalImg1;
        public ImageView appraisalImg2;
        public ImageView appraisalImg3;
        public View dividerBottom;
        public View placeholderBottom;

        public View btnContainer;
        public Button btnPay;
        public Button btnCancel;
        public Button btnConfirm;
        public Button btnComment;//评价按钮
        public TextView tvSupplier;

        public RepairDetailItemViewHolder1(View itemView) {
            super(itemView);
            tv_step = (TextView) itemView.findViewById(R.id.tv_step);
            tv_name = (TextView) itemView.findViewById(R.id.tv_step_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_step_time);
            tv_line_up = itemView.findViewById(R.id.tv_cutline_up);
            tv_line_down = itemView.findViewById(R.id.tv_cutline_down);
            line_point_normal=itemView.findViewById(R.id.tv_cutline_down_point_normal);
            pointFirst=itemView.findViewById(R.id.tv_point_first);
            pointNormal=itemView.findViewById(R.id.tv_point_normal);
            lly_contact = (LinearLayout) itemView.findViewById(R.id.id_contact);
            tv_contact = (TextView) itemView.findViewById(R.id.tv_contact);
            lly_phone = (LinearLayout) itemView.findViewById(R.id.id_phone);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);

            tvComment=(TextView)itemView.findViewById(R.id.tv_comment_item_subscribe_list);
            mRatingBar=(RatingBar) itemView.findViewById(R.id.rb_item_subscribe_list);
            container_appraisalImg=(LinearLayout)itemView.findViewById(R.id.container_appraisalImg);
            appraisalImg1=(ImageView)itemView.findViewById(R.id.iv_appraisalImg1);
            appraisalImg2=(ImageView)itemView.findViewById(R.id.iv_appraisalImg2);
            appraisalImg3=(ImageView)itemView.findViewById(R.id.iv_appraisalImg3);
            dividerBottom=itemView.findViewById(R.id.divider_bottom_item_subscribe_list);
            placeholderBottom=itemView.findViewById(R.id.place_holder_bottom_item_subscribe_list);

            btnContainer = itemView.findViewById(R.id.ll_btn_container);
            btnPay = (Button) itemView.findViewById(R.id.btn_pay);
            btnCancel = (Button) itemView.findViewById(R.id.btn_cancel_order);
            btnConfirm = (Button) itemView.findViewById(R.id.btn_confirm);
            btnComment = (Button) itemView.findViewById(R.id.btn_comment);
            // Pay, confirm and comment take the listener fields' values at construction; confirm
            // and comment share a single listener.
            btnPay.setOnClickListener(payListener);
            btnConfirm.setOnClickListener(commentOrConfirmListener);
            btnComment.setOnClickListener(commentOrConfirmListener);
            tvSupplier = (TextView) itemView.findViewById(R.id.tv_company_supplier);
            // Calls only when the tag set during binding holds a non-empty number; a supplier line
            // that was never tagged ignores the tap.
            tvSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetSubscribeDetails.AppraisalInfo appraisalInfo = (RetSubscribeDetails.AppraisalInfo) v.getTag();
                    if(appraisalInfo != null && !TextUtils.isEmpty(appraisalInfo.getContactVal())){
                        Utils.callUp(mContext,appraisalInfo);
                    }
                }
            });

            // Same click-time tag lookup as the other step holder, with indexes 0, 1 and 2 for the
            // three slots.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = (String)view.getTag(R.id.tag_pic_detail);
                    if(!TextUtils.isEmpty(url)){
                        lookCommentPicListener.onLookPic(url,0);
                    }
                }
            });
            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = (String)view.getTag(R.id.tag_pic_detail);
                    if(!TextUtils.isEmpty(url)){
                        lookCommentPicListener.onLookPic(url,1);
                    }
                }
            });
            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = (String)view.getTag(R.id.tag_pic_detail);
                    if(!TextUtils.isEmpty(url)){
                        lookCommentPicListener.onLookPic(url,2);
                    }
                }
            });
        }
    }
    /**
     * Holder with only a supplier line, using the same tag-driven call behavior as the step
     * holder's supplier line.
     */
    class RepairDetailFootViewHolder extends BaseRecycleViewHolder{
        public TextView tvSupplier;
        public RepairDetailFootViewHolder(View itemView) {
            super(itemView);
            tvSupplier = (TextView) itemView.findViewById(R.id.tv_company_supplier);
            // The tag is read at click time, so whatever AppraisalInfo was stored last decides the
            // number that is called.
            tvSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetSubscribeDetails.AppraisalInfo appraisalInfo = (RetSubscribeDetails.AppraisalInfo) v.getTag();
                    if(appraisalInfo != null && !TextUtils.isEmpty(appraisalInfo.getContactVal())){
                        Utils.callUp(mContext,appraisalInfo);
                    }
                }
            });
        }
    }
}
