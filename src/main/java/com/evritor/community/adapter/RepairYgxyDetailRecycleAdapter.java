/*
 * Shows a repair order's details as a RecyclerView list made of a header row and a vertical
 * timeline of step rows. Each entry of appraisalInfoList chooses its row kind through getDateType:
 * 2 builds the header holder, 0 builds a step holder, and any other value throws. The header text
 * comes from the model passed to setSubscribeDetailsInfo, while each step row reads its own list
 * entry. Step rows use their position and the item count to decide which timeline lines to draw,
 * treating position 0 as the header. Click listeners are copied into each holder when it is built,
 * so callers must set them before the list creates its rows.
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
import com.evritor.community.data.RetSubscribeDetails.AppraisalInfo;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class RepairYgxyDetailRecycleAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Receives the whole comma-style image string of a step together with the tapped thumbnail
     * index (0, 1 or 2); it must be set before a user taps a tagged thumbnail, because the tap
     * handlers call it without a null check.
     */
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;
    /**
     * Feeds the header row and the supplier text of step rows; while it is null the header keeps
     * whatever it showed before.
     */
    private RepairSubscribeDetailModle repairSubscribeDetailModle;
    private LayoutInflater mLayoutInflater;
    /**
     * These three listeners are read only inside holder constructors, so a holder keeps the
     * listener that was set when it was created.
     */
    private View.OnClickListener payListener;
    private View.OnClickListener lookDetailPicListener;
    private View.OnClickListener commentOrConfirmListener;
    /**
     * Never null: the setter turns null into an empty list. Its size is the item count, including
     * the header entry.
     */
    private List<AppraisalInfo> appraisalInfoList;

    public void setAppraisalInfoList(List<AppraisalInfo> appraisalInfoList) {
        // A null argument becomes an empty list so that getItemCount and get(position) never see
        // null; notifyDataSetChanged then rebinds every row, header included.
        this.appraisalInfoList = null == appraisalInfoList ? new ArrayList<>() : appraisalInfoList;
        notifyDataSetChanged();
    }


    public RepairYgxyDetailRecycleAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Seeds an empty list so the adapter can report zero items before any data arrives.
        setAppraisalInfoList(null);
    }

    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener) {
        this.lookCommentPicListener = lookCommentPicListener;
    }


    public void setSubscribeDetailsInfo(RepairSubscribeDetailModle repairSubscribeDetailModle) {
        this.repairSubscribeDetailModle = repairSubscribeDetailModle;
        // Only position 0 is refreshed because the header is expected there; step rows also read
        // this model for supplier text but only pick it up on their next bind.
        notifyItemChanged(0);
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = null;
        RecyclerView.ViewHolder viewHolder = null;
        // The view type comes from getItemViewType, which is the entry's getDateType value.
        switch (viewType) {
            // step item
            case 0: {
                // Inflated with no parent, so the root's XML layout params are dropped; the next
                // line supplies match-parent width and wrap-content height instead.
                inflateView = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_step_ygxy, null);
                inflateView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new RepairDetailItemViewHolder1(inflateView);
            }
            break;
            // header
            case 2: {
                inflateView = mLayoutInflater.inflate(R.layout.layout_head_repair_detail, null);
                inflateView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolder = new RepairDetailHeadViewHolder(inflateView);
            }
            break;
            default:
                // A list entry carrying any other type value makes row creation fail here.
                throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class; onCreateViewHolder only ever produces the header holder and
        // RepairDetailItemViewHolder1.
        if (holder instanceof RepairDetailHeadViewHolder) {
            RepairDetailHeadViewHolder headHolder = (RepairDetailHeadViewHolder) holder;
            // With no model set, the header bind does nothing, leaving the views as inflated.
            if (null != repairSubscribeDetailModle) {
                String subscribeCode = repairSubscribeDetailModle.getSubscribeCode();
                StringBuilder sb = new StringBuilder();
                // With code "A123" the text is the order-number label followed by "A123"; with an
                // empty code only the label is shown.
                if (!TextUtils.isEmpty(subscribeCode)) {
                    sb.append(Utils.getString(R.string.order_num));
                    sb.append(subscribeCode);
                } else {
                    sb.append("");
                    sb.append(Utils.getString(R.string.order_num));
                }
                headHolder.tvIncidentId.setText(sb.toString());
                // Empty values are written as "" rather than skipped, so a rebound header does not
                // keep stale text.
                headHolder.tvShortDescription.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getSubject()) ? repairSubscribeDetailModle.getSubject() : "");
                headHolder.tvLocation.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getAddr()) ? repairSubscribeDetailModle.getAddr() : "");
                headHolder.tvDetailDescription.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getDescription()) ? repairSubscribeDetailModle.getDescription() : "");

                // When the flag is true the text is the formatted expected time, a space, then the
                // weekday; when false the whole expected-time row is hidden.
                if (mIsHaveExpectTime) {
                    headHolder.tvExpectDate.setText(Utils.formatTime(repairSubscribeDetailModle.getExpectedServiceTime()) + " " + repairSubscribeDetailModle.getWeekDay());
                } else {
                    ViewUtil.gone(headHolder.expect_service_time);
                }


                // Only a positive price is shown, as the currency label followed by the float,
                // e.g. 12.5 gives the label plus "12.5"; zero or less leaves tvPrice as it was.
                float price = Utils.getFloatPrice(repairSubscribeDetailModle.getPayPrice());
                LogUtils.i("price", "金额" + price);
                if (price > 0) {
                    LogUtils.i("price", "" + price);
                    ViewUtil.visiable(headHolder.tvPrice);
                    headHolder.tvPrice.setText(mContext.getString(R.string.money_unit_rmb) + price);
                }
                // Whether the customer block shows is decided by getCusName, while its name line
                // is the service-provider label plus getVendor.
                if (TextUtils.isEmpty(repairSubscribeDetailModle.getCusName())) {
                    ViewUtil.gone(headHolder.customerContainer);
                } else {
                    ViewUtil.visiable(headHolder.customerContainer);
                    headHolder.tvCustomerName.setText(Utils.getString(R.string.service_commercial) + repairSubscribeDetailModle.getVendor());
                    // The phone view is shown only when a vendor contact number exists; its click
                    // handler in the holder dials that same number.
                    if (!TextUtils.isEmpty(repairSubscribeDetailModle.getVendorContactTel())) {
                        headHolder.tvCustomerPhone.setText(repairSubscribeDetailModle.getVendorContactTel());
                        ViewUtil.visiable(headHolder.tvCustomerPhone);
                    } else {
                        ViewUtil.gone(headHolder.tvCustomerPhone);
                    }
                }
                if (repairSubscribeDetailModle != null) {
                    // Loads the order image by its id, showing the bg_release_repair4 drawable as
                    // the placeholder.
                    GlideUtil.loadPic(mContext, repairSubscribeDetailModle.getImgId(), headHolder.ivRepairDetail, R.drawable.bg_release_repair4);
                }

                // Whenever a model is present, the header hides its comment area and pay button.
                ViewUtil.gone(headHolder.commentContainer);
                ViewUtil.gone(headHolder.btnPay);
            }
        } else if (holder instanceof RepairDetailItemViewHolder) {
            //判断是否显示 分割线
            RepairDetailItemViewHolder itemHolder = (RepairDetailItemViewHolder) holder;
            // An item count of 2 means a header plus a single step, so neither connector line is
            // needed. For larger lists, position 1 (the first step) gets only the lower line, the
            // last position only the upper line, and middle rows both; e.g. with 4 items, position
            // 1 is down-only, 2 has both, 3 is up-only.
            if (getItemCount() == 2) {
                itemHolder.tv_line_up.setVisibility(View.INVISIBLE);
                itemHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.visiable(itemHolder.dividerBottom);
            } else if (position == 1) {
                itemHolder.tv_line_up.setVisibility(View.INVISIBLE);
                itemHolder.tv_line_down.setVisibility(View.VISIBLE);
                //6判断是否显示
                if (getItemCount() == 2) {
                    ViewUtil.visiable(itemHolder.dividerBottom);
                } else {
                    ViewUtil.invisible(itemHolder.dividerBottom);
                }
            } else if (position == getItemCount() - 1) {
                itemHolder.tv_line_up.setVisibility(View.VISIBLE);
                itemHolder.tv_line_down.setVisibility(View.INVISIBLE);
                //6判断是否显示
                ViewUtil.visiable(itemHolder.dividerBottom);
            } else {
                itemHolder.tv_line_up.setVisibility(View.VISIBLE);
                itemHolder.tv_line_down.setVisibility(View.VISIBLE);
                //6判断是否显示
                ViewUtil.invisible(itemHolder.dividerBottom);
            }
            // The entry at this position supplies the text; a null entry leaves the text views as
            // they were.
            AppraisalInfo appraisalInfo = appraisalInfoList.get(position);
            if (null != appraisalInfo) {
                itemHolder.tv_step.setText(!TextUtils.isEmpty(appraisalInfo.getWoStep()) ? appraisalInfo.getWoStep() : "");
                itemHolder.tv_name.setText(!TextUtils.isEmpty(appraisalInfo.getStepName()) ? appraisalInfo.getStepName() : "");
                itemHolder.tv_time.setText(!TextUtils.isEmpty(appraisalInfo.getCreateTime()) ? appraisalInfo.getCreateTime() : "");
                //显示联系人
                //contactVal 联系人电话
                //individualName  联系人姓名
                if (!appraisalInfo.getIndividualName().equals("")) {
                    itemHolder.lly_contact.setVisibility(View.VISIBLE);
                    itemHolder.tv_contact.setText(!TextUtils.isEmpty(appraisalInfo.getIndividualName()) ? appraisalInfo.getIndividualName() : "");
                } else {
                    itemHolder.lly_contact.setVisibility(View.GONE);
                }
                if (!appraisalInfo.getContactVal().equals("")) {
                    itemHolder.lly_phone.setVisibility(View.VISIBLE);
                    itemHolder.tv_phone.setText(!TextUtils.isEmpty(appraisalInfo.getContactVal()) ? appraisalInfo.getContactVal() : "");
                    // A new listener is attached on every bind, replacing the one from a previous
                    // binding, and dials using this row's AppraisalInfo.
                    itemHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.callUp(mContext, appraisalInfo);
                        }
                    });
                } else {
                    itemHolder.lly_phone.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(appraisalInfo.getAppraisalComment())) {
                    ViewUtil.visiable(itemHolder.tvComment);
                    itemHolder.tvComment.setText(!TextUtils.isEmpty(appraisalInfo.getAppraisalComment()) ? appraisalInfo.getAppraisalComment() : "");
                } else {
                    ViewUtil.gone(itemHolder.tvComment);
                }
                // The rating string goes through Float.parseFloat, so it must be numeric: "4.5"
                // shows 4.5 stars and a non-numeric value throws NumberFormatException.
                if (!TextUtils.isEmpty(appraisalInfo.getAppraisalVal())) {
                    ViewUtil.visiable(itemHolder.mRatingBar);
                    itemHolder.mRatingBar.setRating(Float.parseFloat(appraisalInfo.getAppraisalVal()));
                } else {
                    ViewUtil.gone(itemHolder.mRatingBar);
                }
                if (TextUtils.isEmpty(appraisalInfo.getAppraisalImg())) {
                    ViewUtil.gone(itemHolder.container_appraisalImg);
                } else {
                    ViewUtil.visiable(itemHolder.container_appraisalImg);
                    // The stored image string is split into pieces: three or more pieces show the
                    // first three thumbnails, two show two, and otherwise only the first is shown.
                    String[] images = UploadAdapter.splitImage(appraisalInfo.getAppraisalImg());
                    int imgLength = images.length;
                    if (imgLength >= 3) {
                        ViewUtil.visiable(itemHolder.appraisalImg1);
                        ViewUtil.visiable(itemHolder.appraisalImg2);
                        ViewUtil.visiable(itemHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, images[0], itemHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, images[1], itemHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, images[2], itemHolder.appraisalImg3, R.drawable.pic_smallpicplaceholder);
                    } else if (imgLength == 2) {
                        ViewUtil.visiable(itemHolder.appraisalImg1);
                        ViewUtil.visiable(itemHolder.appraisalImg2);
                        ViewUtil.gone(itemHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, images[0], itemHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, images[1], itemHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                    } else {
                        ViewUtil.visiable(itemHolder.appraisalImg1);
                        ViewUtil.gone(itemHolder.appraisalImg2);
                        ViewUtil.gone(itemHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, images[0], itemHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                    }
                    // All three thumbnails are tagged with the whole image string, not their own
                    // piece; the tap handlers pass it on with an index so the viewer can pick the
                    // image.
                    itemHolder.appraisalImg1.setTag(R.id.tag_pic_detail, appraisalInfo.getAppraisalImg());
                    itemHolder.appraisalImg2.setTag(R.id.tag_pic_detail, appraisalInfo.getAppraisalImg());
                    itemHolder.appraisalImg3.setTag(R.id.tag_pic_detail, appraisalInfo.getAppraisalImg());
                }
            }
        } else if (holder instanceof RepairDetailItemViewHolder1) {
            // Step rows built for view type 0 are bound here.
            RepairDetailItemViewHolder1 itemHolder1 = (RepairDetailItemViewHolder1) holder;
            //1按钮容器的隐藏
            ViewUtil.gone(itemHolder1.btnContainer);
            //2点的状态决定
            if (position == 1) {
                ViewUtil.visiable(itemHolder1.pointFirst);
                ViewUtil.gone(itemHolder1.pointNormal);
            } else {
                ViewUtil.gone(itemHolder1.pointFirst);
                ViewUtil.visiable(itemHolder1.pointNormal);
            }
            //3判断是否显示 --上下 线
            if (getItemCount() == 2) {
                itemHolder1.tv_line_up.setVisibility(View.INVISIBLE);
                itemHolder1.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.invisible(itemHolder1.line_point_normal);
                //4判断是否显示
                ViewUtil.invisible(itemHolder1.dividerBottom);
                //5判断是否显示
                ViewUtil.visiable(itemHolder1.placeholderBottom);
            } else if (position == 1) {
                itemHolder1.tv_line_up.setVisibility(View.INVISIBLE);
                itemHolder1.tv_line_down.setVisibility(View.VISIBLE);
                //普通的点居中的虚线
                ViewUtil.visiable(itemHolder1.line_point_normal);
                //4判断是否显示 分割线
                if (getItemCount() == 2) {
                    ViewUtil.invisible(itemHolder1.dividerBottom);
                    //5判断是否显示
                    ViewUtil.visiable(itemHolder1.placeholderBottom);
                } else {
                    ViewUtil.visiable(itemHolder1.dividerBottom);
                    //5判断是否显示
                    ViewUtil.gone(itemHolder1.placeholderBottom);
                }
            } else if (position == getItemCount() - 1) {
                itemHolder1.tv_line_up.setVisibility(View.VISIBLE);
                itemHolder1.tv_line_down.setVisibility(View.INVISIBLE);
                //4判断是否显示
                ViewUtil.invisible(itemHolder1.line_point_normal);
                ViewUtil.invisible(itemHolder1.dividerBottom);
                //5判断是否显示
                ViewUtil.visiable(itemHolder1.placeholderBottom);
            } else {
                itemHolder1.tv_line_up.setVisibility(View.VISIBLE);
                itemHolder1.tv_line_down.setVisibility(View.VISIBLE);
                //4判断是否显示
                ViewUtil.visiable(itemHolder1.line_point_normal);
                ViewUtil.visiable(itemHolder1.dividerBottom);
                //5判断是否显示
                ViewUtil.gone(itemHolder1.placeholderBottom);
            }
            AppraisalInfo appraisalInfo = appraisalInfoList.get(position);
            if (null != appraisalInfo) {
                itemHolder1.tv_step.setText(appraisalInfo.getWoStep());
                // Current step and process time are joined with no separator, e.g. "Accepted" and
                // "2h" give "Accepted2h"; Java string concatenation prints a null part as "null".
                itemHolder1.tv_name.setText(appraisalInfo.getCurrStep() + appraisalInfo.getProcessTime());
                itemHolder1.tv_time.setText(appraisalInfo.getCreateTime());
                //显示描述
                if (null != appraisalInfo.getDesc() && !TextUtils.isEmpty(appraisalInfo.getDesc().getDeac())) {
                    ViewUtil.visiable(itemHolder1.tv_step_desc);
                    itemHolder1.tv_step_desc.setText(!TextUtils.isEmpty(appraisalInfo.getDesc().getDeac()) ? appraisalInfo.getDesc().getDeac() : "");
                } else if (getItemCount() == 2 && position == 1) {
                    itemHolder1.tv_step_desc.setText("");
                    ViewUtil.invisible(itemHolder1.tv_step_desc);
                } else {
                    ViewUtil.gone(itemHolder1.tv_step_desc);
                }
                // Contact name and phone both come from the nested desc object, and each row is
                // hidden when desc is null or the value is empty.
                if (null != appraisalInfo.getDesc() && !TextUtils.isEmpty(appraisalInfo.getDesc().getConName())) {
                    itemHolder1.lly_contact.setVisibility(View.VISIBLE);
                    itemHolder1.tv_contact.setText(appraisalInfo.getDesc().getConName());
                } else {
                    itemHolder1.lly_contact.setVisibility(View.GONE);
                }
                if (null != appraisalInfo.getDesc() && !TextUtils.isEmpty(appraisalInfo.getDesc().getConTel())) {
                    itemHolder1.lly_phone.setVisibility(View.VISIBLE);
                    itemHolder1.tv_phone.setText(appraisalInfo.getDesc().getConTel());
                    // The number is copied to a local variable so the click listener dials the
                    // value bound now, even if the entry changes later.
                    String phone = appraisalInfo.getDesc().getConTel();
                    itemHolder1.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.callUp(mContext, phone);
                        }
                    });
                } else {
                    itemHolder1.lly_phone.setVisibility(View.GONE);
                }
                // Step rows never show comment, rating or appraisal images.
                ViewUtil.gone(itemHolder1.tvComment);
                ViewUtil.gone(itemHolder1.mRatingBar);
                ViewUtil.gone(itemHolder1.container_appraisalImg);
            }

            // Fills the supplier text as vendor, a space, then contact number, and tags the view
            // with an AppraisalInfo carrying the same number and vendor name for the holder's
            // click handler.
            if (null != repairSubscribeDetailModle && !TextUtils.isEmpty(repairSubscribeDetailModle.getVendor()) && !TextUtils.isEmpty(repairSubscribeDetailModle.getContactTel())) {
                //显示服务商的信息
                itemHolder1.tvSupplier.setText(repairSubscribeDetailModle.getVendor() + " " + repairSubscribeDetailModle.getContactTel());
                AppraisalInfo supplierInfo = new AppraisalInfo();
                supplierInfo.setContactVal(repairSubscribeDetailModle.getContactTel());
                supplierInfo.setIndividualName(repairSubscribeDetailModle.getVendor());
                itemHolder1.tvSupplier.setTag(supplierInfo);
            }
            // The supplier view is hidden on every bind of a step row.
            ViewUtil.gone(itemHolder1.tvSupplier);
        }
    }

    /**
     * Defaults to showing the expected service time until setIsHaveExpectTime(false) is called.
     */
    private boolean mIsHaveExpectTime = true;//true 有时间 false 没得时间

    /**
     * Finds the supplier view and, on tap, reads the AppraisalInfo that a bind stored in its tag.
     */
    class RepairDetailFootViewHolder extends BaseRecycleViewHolder {
        public TextView tvSupplier;

        public RepairDetailFootViewHolder(View inflateView) {
            super(inflateView);
            tvSupplier = (TextView) inflateView.findViewById(R.id.tv_company_supplier);
            tvSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppraisalInfo appraisalInfo = (AppraisalInfo) v.getTag();
                    if (null != appraisalInfo && TextUtils.isEmpty(appraisalInfo.getContactVal()))
                        Utils.callUp(mContext, appraisalInfo);
                }
            });
        }
    }

    /**
     * Holds the views of the timeline step layout inflated for view type 0, including lines, point
     * markers, contact rows and action buttons.
     */
    class RepairDetailItemViewHolder1 extends BaseRecycleViewHolder {
        public TextView tv_step;//步骤
        public TextView tv_step_desc;//内容
        public TextView tv_name;
        public TextView tv_time;
        public View tv_line_up;
        public View tv_line_down;
        public View line_point_normal;
        public View pointFirst;
        public View pointNormal;
        public LinearLayout lly_contact;//联系人1
        public TextView tv_contact;
        public LinearLayout lly_phone;//联系人电话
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
        public Button btnComment;
        public TextView tvSupplier;

        public RepairDetailItemViewHolder1(View inflateView) {
            super(inflateView);
            tv_step = (TextView) inflateView.findViewById(R.id.tv_step);
            tv_step_desc = (TextView) inflateView.findViewById(R.id.tv_current_step_desc);
            tv_name = (TextView) inflateView.findViewById(R.id.tv_step_name);
            tv_time = (TextView) inflateView.findViewById(R.id.tv_step_time);
            tv_line_up = inflateView.findViewById(R.id.tv_cutline_up);
            tv_line_down = inflateView.findViewById(R.id.tv_cutline_down);
            line_point_normal = inflateView.findViewById(R.id.tv_cutline_down_point_normal);
            pointFirst = inflateView.findViewById(R.id.tv_point_first);
            pointNormal = inflateView.findViewById(R.id.tv_point_normal);
            lly_contact = (LinearLayout) inflateView.findViewById(R.id.id_contact);//显示联系人
            tv_contact = (TextView) inflateView.findViewById(R.id.tv_contact);
            lly_phone = (LinearLayout) inflateView.findViewById(R.id.id_phone);//显示电话
            tv_phone = (TextView) inflateView.findViewById(R.id.tv_phone);

            tvComment = (TextView) inflateView.findViewById(R.id.tv_comment_item_subscribe_list);
            mRatingBar = (RatingBar) inflateView.findViewById(R.id.rb_item_subscribe_list);

            container_appraisalImg = (LinearLayout) inflateView.findViewById(R.id.container_appraisalImg);
            appraisalImg1 = (ImageView) inflateView.findViewById(R.id.iv_appraisalImg1);
            appraisalImg2 = (ImageView) inflateView.findViewById(R.id.iv_appraisalImg2);
            appraisalImg3 = (ImageView) inflateView.findViewById(R.id.iv_appraisalImg3);

            dividerBottom = inflateView.findViewById(R.id.divider_bottom_item_subscribe_list);

            placeholderBottom = inflateView.findViewById(R.id.place_holder_bottom_item_subscribe_list);

            btnContainer = inflateView.findViewById(R.id.ll_btn_container);
            btnPay = (Button) inflateView.findViewById(R.id.btn_pay);//付款
            btnCancel = (Button) inflateView.findViewById(R.id.btn_cancel_order);
            btnConfirm = (Button) inflateView.findViewById(R.id.btn_confirm);
            btnComment = (Button) inflateView.findViewById(R.id.btn_comment);
            // The listeners are copied at construction, so calling the setters after this holder
            // exists does not reach these buttons.
            btnPay.setOnClickListener(payListener);
            btnConfirm.setOnClickListener(commentOrConfirmListener);
            btnComment.setOnClickListener(commentOrConfirmListener);

            tvSupplier = (TextView) inflateView.findViewById(R.id.tv_company_supplier);
            // The tag is set during bind; a tap dials only when the tag holds an AppraisalInfo
            // with a non-empty contact value.
            tvSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppraisalInfo appraisalInfo = (AppraisalInfo) v.getTag();
                    if (null != appraisalInfo && !TextUtils.isEmpty(appraisalInfo.getContactVal()))
                        Utils.callUp(mContext, appraisalInfo);
                }
            });
            // A tap forwards the whole tagged image string with index 0; an untagged or empty tag
            // is ignored.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String detailUrl = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(detailUrl)) {
                        lookCommentPicListener.onLookPic(detailUrl, 0);
                    }
                }
            });
            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String detailUrl = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(detailUrl)) {
                        lookCommentPicListener.onLookPic(detailUrl, 1);
                    }
                }
            });
            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String detailUrl = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(detailUrl)) {
                        lookCommentPicListener.onLookPic(detailUrl, 2);
                    }
                }
            });
        }
    }

    /**
     * Holds the views of a rated step row: timeline lines, contact rows, comment, rating and up to
     * three appraisal thumbnails.
     */
    class RepairDetailItemViewHolder extends BaseRecycleViewHolder {
        public View tv_line_up;
        public View tv_line_down;
        public TextView tv_step;//绑定步骤字段
        public TextView tv_name;
        public TextView tv_time;
        public LinearLayout lly_contact;//联系人1
        public TextView tv_contact;
        public LinearLayout lly_phone;//联系人电话
        public TextView tv_phone;
        public TextView tvComment;
        public RatingBar mRatingBar;
        public LinearLayout container_appraisalImg;
        public ImageView appraisalImg1;
        public ImageView appraisalImg2;
        public ImageView appraisalImg3;
        public View dividerBottom;

        public RepairDetailItemViewHolder(View inflateView) {
            super(inflateView);
            tv_step = (TextView) inflateView.findViewById(R.id.tv_step);
            tv_name = (TextView) inflateView.findViewById(R.id.tv_step_name);
            tv_time = (TextView) inflateView.findViewById(R.id.tv_step_time);
            tv_line_up = inflateView.findViewById(R.id.tv_cutline_up);
            tv_line_down = inflateView.findViewById(R.id.tv_cutline_down);
            lly_contact = (LinearLayout) inflateView.findViewById(R.id.id_contact);//显示联系人
            tv_contact = (TextView) inflateView.findViewById(R.id.tv_contact);
            lly_phone = (LinearLayout) inflateView.findViewById(R.id.id_phone);//显示电话
            tv_phone = (TextView) inflateView.findViewById(R.id.tv_phone);
            tvComment = (TextView) inflateView.findViewById(R.id.tv_comment_item_subscribe_list);
            mRatingBar = (RatingBar) inflateView.findViewById(R.id.rb_item_subscribe_list);

            container_appraisalImg = (LinearLayout) inflateView.findViewById(R.id.container_appraisalImg);
            appraisalImg1 = (ImageView) inflateView.findViewById(R.id.iv_appraisalImg1);
            appraisalImg2 = (ImageView) inflateView.findViewById(R.id.iv_appraisalImg2);
            appraisalImg3 = (ImageView) inflateView.findViewById(R.id.iv_appraisalImg3);

            dividerBottom = inflateView.findViewById(R.id.divider_bottom_item_subscribe_list);
            // The thumbnail taps behave as in the step holder: the tagged whole image string goes
            // to lookCommentPicListener with index 0, 1 or 2.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String detailUrl = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(detailUrl)) {
                        lookCommentPicListener.onLookPic(detailUrl, 0);
                    }
                }
            });
            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String detailUrl = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(detailUrl)) {
                        lookCommentPicListener.onLookPic(detailUrl, 1);
                    }
                }
            });
            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String detailUrl = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(detailUrl)) {
                        lookCommentPicListener.onLookPic(detailUrl, 2);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Counts every entry, the header included, which is why a count of 2 means exactly one
        // step.
        return appraisalInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the entry itself: 0 gives a step row and 2 the header.
        return appraisalInfoList.get(position).getDateType();
    }


    /**
     * Holds the order header views; its click handlers are wired once in the constructor.
     */
    class RepairDetailHeadViewHolder extends BaseRecycleViewHolder {
        public TextView tvIncidentId;
        public TextView tvShortDescription;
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
        public ImageView ivRepairDetail;
        public LinearLayout expect_service_time;

        public RepairDetailHeadViewHolder(View inflateView) {
            super(inflateView);
            expect_service_time = (LinearLayout) inflateView.findViewById(R.id.expect_service_time);
            tvIncidentId = (TextView) inflateView.findViewById(R.id.tv_incident_id_acticity_repair_detail);
            ivRepairDetail = (ImageView) inflateView.findViewById(R.id.iv_activity_repair_detail);
            tvShortDescription = (TextView) inflateView.findViewById(R.id.tv_short_description_acticity_repair_detail);
            tvLocation = (TextView) inflateView.findViewById(R.id.tv_location_acticity_repair_detail);
            tvDetailDescription = (TextView) inflateView.findViewById(R.id.tv_detail_description_acticity_repair_detail);
            tvExpectDate = (TextView) inflateView.findViewById(R.id.tv_expect_date_acticity_repair_detail);
            customerContainer = inflateView.findViewById(R.id.container_customer_info_acticity_repair_detail);
            tvCustomerName = (TextView) inflateView.findViewById(R.id.tv_customer_name_acticity_repair_detail);
            tvCustomerPhone = (TextView) inflateView.findViewById(R.id.tv_customer_phone_acticity_repair_detail);
            commentContainer = inflateView.findViewById(R.id.container_comment_acticity_repair_detail);
            tvSubmitComment = (TextView) inflateView.findViewById(R.id.tv_submit_comment_acticity_repair_detail);
            btnPay = (Button) inflateView.findViewById(R.id.btn_pay_acticity_repair_detail);
            tvPrice = (TextView) inflateView.findViewById(R.id.tv_price_repair_detail);

            // Reads the model at tap time, so the number dialled follows the latest
            // setSubscribeDetailsInfo even if the row was not rebound.
            tvCustomerPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != repairSubscribeDetailModle) {
                        Utils.callUp(mContext, repairSubscribeDetailModle.getVendorContactTel());
                    }

                }
            });

            // Comment, pay and image-tap listeners are copied here, so they must be set before the
            // header row is created.
            tvSubmitComment.setOnClickListener(commentOrConfirmListener);
            btnPay.setOnClickListener(payListener);
            ivRepairDetail.setOnClickListener(lookDetailPicListener);
        }
    }



    /**
     * Does not notify the adapter; the new flag takes effect the next time the header is bound.
     */
    public void setIsHaveExpectTime(boolean isHaveExpectTime){
        this.mIsHaveExpectTime =  isHaveExpectTime ;
    }
}
