/*
 * Drives a RecyclerView that shows one booking's detail: a header row at position 0 and a timeline
 * of step rows after it. Each list entry's getDateType picks the row kind, 2 for the header and 0
 * for a step. The header is bound from the separate subscribeDetailsInfo object, not from the
 * list. Its status string decides which price, status label and action buttons appear. Step rows
 * show contact, phone, rating, comment and up to three review images. The pay, cancel and confirm
 * listeners are wired when a header holder is created, so they must be set before the list is
 * first laid out.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Adapter whose list mixes one header entry and many step entries; the header and step rows use
 * different holders and different data sources.
 */
@Deprecated
public class SubscribeStepRecycleAdapter extends RecyclerView.Adapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Row data for every position, header included; never null, because a null argument is
     * replaced by an empty list.
     */
    private List<RetSubscribeDetails.AppraisalInfo> appraisalInfoList;
    /**
     * Source for the header row; while it is null, the header holder is created but none of its
     * views are filled in.
     */
    private RetSubscribeDetails.SubscribeDetailsInfo subscribeDetailsInfo;
    /**
     * These three listeners are read only inside the header holder's constructor, so setting them
     * after the header exists does not rewire its buttons.
     */
    private View.OnClickListener payListener;
    private View.OnClickListener cancelOrderListener;
    private View.OnClickListener confirmListener;
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;

    /**
     * These point at the views of the most recently created header holder and stay null until one
     * is created.
     */
    private Button btnPay;
    private Button btnComment;
    private LinearLayout opreateLayout;

    /**
     * Calling setAppraisalInfoList(null) here gives the list an empty value, so getItemCount works
     * before any data arrives.
     */
    public SubscribeStepRecycleAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        setAppraisalInfoList(null);
    }

    /** 设置列表数据并刷新界面 */
    public void setAppraisalInfoList(List<RetSubscribeDetails.AppraisalInfo> appraisalInfoList) {
        // Substituting an empty list keeps getItemCount and getItemViewType from dereferencing
        // null.
        this.appraisalInfoList = appraisalInfoList != null ? appraisalInfoList : new ArrayList<RetSubscribeDetails.AppraisalInfo>();
        notifyDataSetChanged();
    }

    /** 设置查看评论图片的监听器 */
    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener) {
        this.lookCommentPicListener = lookCommentPicListener;
    }

    /** 设置预约详情 */
    public void setSubscribeDetailsInfo(RetSubscribeDetails.SubscribeDetailsInfo subscribeDetailsInfo) {
        this.subscribeDetailsInfo = subscribeDetailsInfo;
        // Refreshes only position 0, which assumes the header entry is always first in the list.
        notifyItemChanged(0);
    }

    /** 设置支付回调 */
    public void setPayListener(View.OnClickListener payListener) {
        this.payListener = payListener;
    }

    /** 设置取消订单回调 */
    public void setCancelOrderListener(View.OnClickListener cancelOrderListener) {
        this.cancelOrderListener = cancelOrderListener;
    }

    /** 设置确认回调 */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /** 隐藏评论按钮 */
    public void goneBtnComment() {
        // Does nothing until a header holder has been created and has set btnComment.
        if (btnComment != null) {
            ViewUtil.gone(btnComment);
            notifyItemChanged(0);
        }
    }

    /** 隐藏操作栏 */
    public void goneOpreateLayout() {
        if(opreateLayout != null) {
            ViewUtil.gone(opreateLayout);
            notifyItemChanged(0);
        }
    }

    /** 支付按钮存在时隐藏操作栏 */
    public void goneBtnPay(){
        if (btnPay != null){
            ViewUtil.gone(opreateLayout);
            notifyItemChanged(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which is the entry's getDateType: 2 builds a header
        // holder, 0 builds a step holder.
        if (2 == viewType) {
            // Inflating with a null parent drops the XML root's layout params, so full-width,
            // wrap-height params are set by hand.
            View view = mLayoutInflater.inflate(R.layout.layout_head_subscribe_step_detail, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SubscribeStepDetailHeadViewHolder(view);
        } else if (0 == viewType) {
            View view = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_step, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SubscribeStepDetailViewHolder(view);
        } else {
            // Any other type value in the data fails fast here instead of producing an empty row.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscribeStepDetailHeadViewHolder) {
            SubscribeStepDetailHeadViewHolder headViewHolder = (SubscribeStepDetailHeadViewHolder) holder;
            if (subscribeDetailsInfo != null) {
                // Starts hidden so that a recycled holder does not keep its old label; it is shown
                // again below for every state except "2".
                headViewHolder.tv_paid.setVisibility(View.GONE);
                headViewHolder.tv_name.setText(subscribeDetailsInfo.getSubject());
                headViewHolder.tv_desc.setText(subscribeDetailsInfo.getDesc());

                String state = subscribeDetailsInfo.getProStatus();

                // An empty or "0" notPay means the unpaid amount is shown only through payPrice.
                // For example, notPay "0" with payPrice "30" shows the currency unit plus
                // Utils.formatPrice("30", 2), while notPay "15" shows 15 through the same
                // formatting.
                if (subscribeDetailsInfo.getNotPay().equals("") ||
                        subscribeDetailsInfo.getNotPay().equals("0")) {
                    if (subscribeDetailsInfo.getPayPrice().equals("")) {
                        headViewHolder.rtly_price.setVisibility(View.GONE);
                    } else {
                        headViewHolder.rtly_price.setVisibility(View.VISIBLE);
                        headViewHolder.tv_price.setText(mContext.getString(R.string.money_unit_rmb) + Utils.formatPrice(subscribeDetailsInfo.getPayPrice(), 2));
                    }
                } else {
                    headViewHolder.rtly_price.setVisibility(View.VISIBLE);
                    headViewHolder.tv_price.setText(mContext.getString(R.string.money_unit_rmb) + Utils.formatPrice(subscribeDetailsInfo.getNotPay(), 2));
                }


                if (!state.equals("2")) {
                    headViewHolder.tv_paid.setVisibility(View.VISIBLE);
                }
                // State "5" gets its own status text, and every other state gets the second text;
                // state "2" keeps the label hidden anyway.
                if (state.equals("5")) {
                    headViewHolder.tv_paid.setText("已取消");
                } else {
                    headViewHolder.tv_paid.setText("已支付");
                }

                // Only state "2" shows the pay button and forces the operate row visible.
                if (state.equals("2")) {
                    headViewHolder.lly_operate.setVisibility(View.VISIBLE);
                    headViewHolder.btn_pay.setVisibility(View.VISIBLE);
                } else {
                    headViewHolder.btn_pay.setVisibility(View.GONE);
                }
                // States "3" and "6" show the confirm button with different captions, and for "6"
                // the caption also depends on the business name; all other states hide it.
                if (state.equals("3")) {
                    headViewHolder.btn_confirm.setVisibility(View.VISIBLE);
                    headViewHolder.btn_confirm.setText("亲,给个评价吧");
                } else if (state.equals("6")) {
                    headViewHolder.btn_confirm.setVisibility(View.VISIBLE);
                    if (subscribeDetailsInfo.getBusinessName().equals("吃货")) {
                        headViewHolder.btn_confirm.setText("确认收货");
                    } else {
                        headViewHolder.btn_confirm.setText("确  认");
                    }
                } else {
                    headViewHolder.btn_confirm.setVisibility(View.GONE);
                }
                // The confirm listener can read the booking details back from the button's tag.
                headViewHolder.btn_confirm.setTag(subscribeDetailsInfo);
                // Cancel starts hidden on every bind; only the branches below can show it again.
                headViewHolder.btn_cancel.setVisibility(View.GONE);
                // With no pay button and no confirm button, the whole operate row collapses.
                if (!state.equals("2") && headViewHolder.btn_confirm.getVisibility() != View.VISIBLE) {
                    headViewHolder.lly_operate.setVisibility(View.GONE);
                }
                // The first branch runs when displayPrice is "1" or both price fields are empty;
                // the second differs only in hiding cancel for one business name.
                if (subscribeDetailsInfo.getDisplayPrice().equals("1")
                        ||(TextUtils.isEmpty(subscribeDetailsInfo.getNotPay()) && TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice()))) {
                    // With nothing unpaid but a paid price present, the bind ends here, before
                    // cancel visibility and the placeholder are touched.
                    if (TextUtils.isEmpty(subscribeDetailsInfo.getNotPay()) && !TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice())) {
                        return;
                    }
                    // State "2" always qualifies, and states "0" and "1" qualify only when
                    // cancelStatus is "0". For example, state "1" with cancelStatus "0" shows
                    // cancel, while state "1" with cancelStatus "1" does not.
                    if (state.equals("2") || ((state.equals("0") || state.equals("1") || state.equals("2")) && subscribeDetailsInfo.getCancelStatus().equals("0"))) {
                        headViewHolder.lly_operate.setVisibility(View.VISIBLE);
                        headViewHolder.btn_cancel.setVisibility(View.VISIBLE);
                    }
                }else{
                    if (TextUtils.isEmpty(subscribeDetailsInfo.getNotPay()) && !TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice())) {
                        return;
                    }
                    if (state.equals("2") || ((state.equals("0") || state.equals("1") || state.equals("2")) && subscribeDetailsInfo.getCancelStatus().equals("0"))) {
                        // For this business name the operate row still opens, but cancel stays
                        // hidden.
                        if (subscribeDetailsInfo.getBusinessName().equals("报修")) {
                            headViewHolder.btn_cancel.setVisibility(View.GONE);
                        } else {
                            headViewHolder.btn_cancel.setVisibility(View.VISIBLE);
                        }
                        headViewHolder.lly_operate.setVisibility(View.VISIBLE);
                    }
                }
                // The spacer view appears only when cancel and pay are both visible.
                if (headViewHolder.btn_cancel.getVisibility() == View.VISIBLE && headViewHolder.btn_pay.getVisibility() == View.VISIBLE){
                    headViewHolder.holderView.setVisibility(View.VISIBLE);
                }
                else{
                    headViewHolder.holderView.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof SubscribeStepDetailViewHolder) {
            SubscribeStepDetailViewHolder viewHolder = (SubscribeStepDetailViewHolder) holder;

            // A count of 2 means the header plus a single step, so that step draws no connector
            // lines and keeps its bottom divider.
            if (getItemCount() == 2) {
                viewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                viewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.visiable(viewHolder.dividerBottom);
            } else if (position == 1) {
                viewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                viewHolder.tv_line_down.setVisibility(View.VISIBLE);
                if (getItemCount() == 2) {
                    ViewUtil.visiable(viewHolder.dividerBottom);
                } else {
                    ViewUtil.gone(viewHolder.dividerBottom);
                }
            } else if (position == getItemCount() - 1) {
                viewHolder.tv_line_up.setVisibility(View.VISIBLE);
                viewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.visiable(viewHolder.dividerBottom);
            } else {
                viewHolder.tv_line_up.setVisibility(View.VISIBLE);
                viewHolder.tv_line_down.setVisibility(View.VISIBLE);
                ViewUtil.gone(viewHolder.dividerBottom);
            }

            // The position indexes the same list as the header, so step data starts at index 1.
            final RetSubscribeDetails.AppraisalInfo info = appraisalInfoList.get(position);
            if (info != null) {
                viewHolder.tv_step.setText(info.getWoStep());
                viewHolder.tv_name.setText(info.getStepName());
                viewHolder.tv_time.setText(info.getCreateTime());
                // Rows for contact and phone appear only when their strings are non-empty.
                if (!info.getIndividualName().equals("")) {
                    viewHolder.lly_contact.setVisibility(View.VISIBLE);
                    viewHolder.tv_contact.setText(info.getIndividualName());
                } else {
                    viewHolder.lly_contact.setVisibility(View.GONE);
                }

                if (!info.getContactVal().equals("")) {
                    viewHolder.lly_phone.setVisibility(View.VISIBLE);
                    viewHolder.tv_phone.setText(info.getContactVal());
                    info.getContactVal();
                    // Tapping the number hands the whole step entry to Utils.callUp.
                    viewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击联系电话
                            Utils.callUp(mContext, info);
                        }
                    });
                } else {
                    viewHolder.lly_phone.setVisibility(View.GONE);
                }

                // 处理评论
                if (TextUtils.isEmpty(info.getAppraisalComment())) {
                    ViewUtil.gone(viewHolder.tvComment);
                } else {
                    ViewUtil.visiable(viewHolder.tvComment);
                    viewHolder.tvComment.setText(info.getAppraisalComment());
                }
                // The rating string must parse as a float, because it goes straight to
                // Float.parseFloat.
                if (TextUtils.isEmpty(info.getAppraisalVal())) {
                    ViewUtil.gone(viewHolder.mRatingBar);
                } else {
                    ViewUtil.visiable(viewHolder.mRatingBar);
                    viewHolder.mRatingBar.setRating(Float.parseFloat(info.getAppraisalVal()));
                }
                // 处理评论图片
                if (TextUtils.isEmpty(info.getAppraisalImg())) {
                    ViewUtil.gone(viewHolder.container_appraisalImg);
                } else {
                    ViewUtil.visiable(viewHolder.container_appraisalImg);
                    // The stored image string is split into individual entries, and at most the
                    // first three are shown.
                    String[] pics = UploadAdapter.splitImage(info.getAppraisalImg());
                    int length = pics.length;
                    // For example, five entries fill all three slots, while two entries fill slots
                    // 1 and 2 and hide slot 3.
                    if (length >= 3) {
                        ViewUtil.visiable(viewHolder.appraisalImg1);
                        ViewUtil.visiable(viewHolder.appraisalImg2);
                        ViewUtil.visiable(viewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, pics[0], viewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, pics[1], viewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, pics[2], viewHolder.appraisalImg3, R.drawable.pic_smallpicplaceholder);
                    } else if (length == 2) {
                        ViewUtil.visiable(viewHolder.appraisalImg1);
                        ViewUtil.visiable(viewHolder.appraisalImg2);
                        ViewUtil.gone(viewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, pics[0], viewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, pics[1], viewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                    } else {
                        ViewUtil.visiable(viewHolder.appraisalImg1);
                        ViewUtil.gone(viewHolder.appraisalImg2);
                        ViewUtil.gone(viewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, pics[0], viewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                    }
                    // Every slot stores the full unsplit image string under the same tag key, so a
                    // click passes the whole set plus its own index.
                    viewHolder.appraisalImg1.setTag(R.id.tag_pic_detail, info.getAppraisalImg());
                    viewHolder.appraisalImg2.setTag(R.id.tag_pic_detail, info.getAppraisalImg());
                    viewHolder.appraisalImg3.setTag(R.id.tag_pic_detail, info.getAppraisalImg());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the header entry, so it is one more than the number of steps.
        return appraisalInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from each entry's own getDateType, which is how the header entry is
        // told apart from the steps.
        return appraisalInfoList.get(position).getDateType();
    }

    /**
     * Holds the header views and, on creation, wires the adapter's current listeners to its
     * buttons.
     */
    class SubscribeStepDetailHeadViewHolder extends BaseRecycleViewHolder {
        public TextView tv_name;
        public TextView tv_desc;
        public RelativeLayout rtly_price;
        public TextView tv_price;
        public TextView tv_paid;
        public LinearLayout lly_operate;
        public Button btn_pay;
        public Button btn_cancel;
        public Button btn_confirm;
        public View holderView;//占位置view

        public SubscribeStepDetailHeadViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_product_name_subscribe_head);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc_subscribe_head);
            rtly_price = (RelativeLayout) itemView.findViewById(R.id.id_price_subscribe_head);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price_value_subcribe_head);
            tv_paid = (TextView) itemView.findViewById(R.id.tv_pay_state_subscribe_head);
            lly_operate = (LinearLayout) itemView.findViewById(R.id.layout_operate_subscribe_head);
            btn_pay = (Button) itemView.findViewById(R.id.btn_pay_subscribe_head);
            btn_cancel = (Button) itemView.findViewById(R.id.btn_cancel_subscribe_head);
            btn_confirm = (Button) itemView.findViewById(R.id.btn_confirm_subscribe_head);
            holderView = itemView.findViewById(R.id.place_holde);

            // Publishes these views to the adapter fields so that the gone methods can reach the
            // current header.
            btnComment = btn_confirm;
            opreateLayout = lly_operate;
            btnPay = btn_pay;
            // The listeners are taken from the adapter at this moment; a later change to the
            // listener fields does not reach this holder.
            btn_pay.setOnClickListener(payListener);
            btn_cancel.setOnClickListener(cancelOrderListener);
            btn_confirm.setOnClickListener(confirmListener);
        }
    }

    /**
     * Holds one timeline step row; its image click handlers look up the image data and the picture
     * listener only when a click happens.
     */
    class SubscribeStepDetailViewHolder extends BaseRecycleViewHolder {
        public TextView tv_step;
        public TextView tv_name;
        public TextView tv_time;
        public View tv_line_up;
        public View tv_line_down;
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

        public SubscribeStepDetailViewHolder(View itemView) {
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
            appraisalImg1 = (ImageView) itemView.findViewById(R.id.iv_appraisalImg1);
            appraisalImg2 = (ImageView) itemView.findViewById(R.id.iv_appraisalImg2);
            appraisalImg3 = (ImageView) itemView.findViewById(R.id.iv_appraisalImg3);
            dividerBottom = itemView.findViewById(R.id.divider_bottom_item_subscribe_list);

            // Each slot reports its own index (0, 1 or 2) along with the tagged image string.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag(R.id.tag_pic_detail);
                    // Untagged slots, such as those in rows that never had images, do not trigger
                    // the picture listener.
                    if (!TextUtils.isEmpty(url)){
                        lookCommentPicListener.onLookPic(url, 0);
                    }
                }
            });
            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(url)) {
                        lookCommentPicListener.onLookPic(url, 1);
                    }
                }
            });
            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(url)) {
                        lookCommentPicListener.onLookPic(url, 2);
                    }
                }
            });
        }
    }
}
