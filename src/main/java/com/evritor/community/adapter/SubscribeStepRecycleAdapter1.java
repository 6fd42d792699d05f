/*
 * Shows an order's detail as a RecyclerView list: a head card with the order's name, price,
 * payment state and action buttons, followed by a timeline of step rows. Each entry's getDateType
 * picks the row kind: 2 builds a head holder, 0 builds a step holder, and any other value throws.
 * Both row kinds read the shared order object set through setSubscribeDetailsInfo to decide which
 * buttons to show. The position checks and notifyItemChanged(0) assume the head is at position 0
 * and the first step at position 1. Click listeners are attached when each holder is built, so the
 * setters must run before rows are created.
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

public class SubscribeStepRecycleAdapter1 extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Backing list with one entry per row, the head included. It is never null after construction,
     * because a null argument is replaced by an empty list.
     */
    private List<RetSubscribeDetails.AppraisalInfo> appraisalInfoList;
    /**
     * Order-level data shared by every row. It stays null until setSubscribeDetailsInfo is called;
     * until then the head bind returns early and step rows hide their buttons.
     */
    private RetSubscribeDetails.SubscribeDetailsInfo subscribeDetailsInfo;

    /**
     * Each holder constructor reads these once and passes them to setOnClickListener. A listener
     * set after a holder exists never reaches that holder's buttons.
     */
    private View.OnClickListener payListener;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelOrderListener;
    /**
     * These point at views inside the most recently created head holder and stay null until one is
     * built. The goneBtn* methods use them.
     */
    private Button btnPay;
    private Button btnComment;
    private LinearLayout opreateLayout;
    @Deprecated
    private String orderNumber;


    public SubscribeStepRecycleAdapter1(Context c) {
        // The inflater is kept so every onCreateViewHolder call reuses it.
        this.mContext = c;
        mLayoutInflater = LayoutInflater.from(this.mContext);
        // Runs the null branch, so getItemCount and getItemViewType work before any data arrives.
        setAppraisalInfoList(null);
    }
    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up at
     * the next notify. Passing null yields an empty list with zero rows.
     */
    public void setAppraisalInfoList(List<RetSubscribeDetails.AppraisalInfo> appraisalInfoList) {
        if (appraisalInfoList == null) {
            this.appraisalInfoList = new ArrayList<>();
        } else {
            this.appraisalInfoList = appraisalInfoList;
        }
        notifyDataSetChanged();
    }
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;
    /**
     * Only position 0, the head, is refreshed. Step rows read the same object for their buttons
     * but keep their old state until they are rebound some other way.
     */
    public void setSubscribeDetailsInfo(RetSubscribeDetails.SubscribeDetailsInfo mSubscribeDetailsInfo) {
        this.subscribeDetailsInfo = mSubscribeDetailsInfo;
        notifyItemChanged(0);
    }
    /**
     * Image clicks in step rows call this listener without a null check. It must be set before the
     * user can tap an appraisal picture.
     */
    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener mLookCommentPicListener){
        this.lookCommentPicListener = mLookCommentPicListener;
    }
    public void setPayListener(View.OnClickListener payListener) {
        this.payListener = payListener;
    }
    public void setCancelOrderListener(View.OnClickListener cancelOrderListener) {
        this.cancelOrderListener = cancelOrderListener;
    }
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    @Deprecated
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    /**
     * btnComment is the head's confirm button (assigned in the head holder constructor). This does
     * nothing before a head holder exists. The following notifyItemChanged(0) runs the head bind
     * again, which sets button visibility from the order status.
     */
    public void goneBtnComment() {
        if (btnComment != null) {
            ViewUtil.gone(btnComment);
            notifyItemChanged(0);
        }
    }
    /**
     * Works like goneBtnComment, but for the head's operation layout.
     */
    public void goneOpreateLayout() {
        if (opreateLayout != null) {
            ViewUtil.gone(opreateLayout);
            notifyItemChanged(0);
        }
    }
    /**
     * Works like goneBtnComment, but for the head's pay button. The rebind from
     * notifyItemChanged(0) sets btn_pay visibility from the status again.
     */
    public void goneBtnPay() {
        if (btnPay != null) {
            ViewUtil.gone(btnPay);
            notifyItemChanged(0);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 2 comes from getDateType of the head entry.
        if (2 == viewType) {
            // Inflating with a null root drops the layout params from the XML root. Explicit
            // MATCH_PARENT width / WRAP_CONTENT height params are set so the row spans the list
            // width.
            View mView = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_head, null);
            mView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return new SubscribeStepDetailHeadViewHolder(mView);
        } else if (viewType == 0) {
            View view = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_step_new, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return new SubscribeStepDetailViewHolder(view);
        } else {
            // Any getDateType value other than 0 or 2 ends here, so new row kinds need a branch
            // above.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscribeStepDetailHeadViewHolder) {
            SubscribeStepDetailHeadViewHolder headViewHolder = (SubscribeStepDetailHeadViewHolder) holder;
            // Leaves the head's views as inflated or last bound until the order data arrives.
            if (subscribeDetailsInfo == null) return;
            // Hidden first, then shown below for any status except "2", so a rebind starts from a
            // known state.
            headViewHolder.tv_paid.setVisibility(View.GONE);
            headViewHolder.tv_name.setText(subscribeDetailsInfo.getSubject());
            headViewHolder.tv_desc.setText(subscribeDetailsInfo.getDesc());
            if (TextUtils.isEmpty(subscribeDetailsInfo.getSubscribeCode())) {
                ViewUtil.gone(headViewHolder.tv_order);
            } else {
                ViewUtil.visiable(headViewHolder.tv_order);
                headViewHolder.tv_order.setText(mContext.getString(R.string.order_subsribr_detail) + subscribeDetailsInfo.getSubscribeCode());
            }
            // The status is a string code compared with equals, as are getNotPay, getPayPrice,
            // getDisplayPrice, getBusinessName and getCancelStatus below. Any of them being null
            // throws NullPointerException.
            String mType = subscribeDetailsInfo.getProStatus();

            //当还没支付的时候需求是显示支付价格
            if (!subscribeDetailsInfo.getNotPay().equals("") && !subscribeDetailsInfo.getNotPay().equals("0")) {
                headViewHolder.rtly_price.setVisibility(View.VISIBLE);
                headViewHolder.tv_price.setText(Utils.formatPrice(subscribeDetailsInfo.getNotPay(), 2));
            } else {
                if (subscribeDetailsInfo.getPayPrice().equals("")) {
                    headViewHolder.rtly_price.setVisibility(View.GONE);
                } else {
                    headViewHolder.rtly_price.setVisibility(View.VISIBLE);
                    headViewHolder.tv_price.setText(Utils.formatPrice(subscribeDetailsInfo.getPayPrice(), 2));
                }

            }
            // For status "2" the paid label stays hidden from the reset above. For "5" it reads
            // "已取消"; every other status gets "已支付".
            if (!mType.equals("2")) {
                headViewHolder.tv_paid.setVisibility(View.VISIBLE);
            }
            if (mType.equals("5")) {
                headViewHolder.tv_paid.setText("已取消");
            } else {
                headViewHolder.tv_paid.setText("已支付");
            }
            // Status "2" is the only case showing the head pay button; it also hides the operation
            // layout.
            if (mType.equals("2")) {
                //支付按钮 状态修改
                headViewHolder.lly_operate.setVisibility(View.GONE);
                headViewHolder.btn_pay.setVisibility(View.VISIBLE);
            } else {


                headViewHolder.btn_pay.setVisibility(View.GONE);

            }

            // For "3" and "6" the confirm button is hidden, but its text is still set.
            // goneBtnComment and confirmListener share this same button. For other statuses its
            // visibility is left as it was.
            if (mType.equals("3")) {
                headViewHolder.btn_confirm.setVisibility(View.GONE);
                headViewHolder.btn_confirm.setText("亲,给个评价吧");
            } else if (mType.equals("6")) {

                headViewHolder.btn_confirm.setVisibility(View.GONE);
                // getBusinessName must be non-null here, because equals is called on it.
                if (subscribeDetailsInfo.getBusinessName().equals("吃货")) {
                    headViewHolder.btn_confirm.setText("确认收货");
                } else {
                    headViewHolder.btn_confirm.setText("确  认");
                }
            }
            // Puts the order object on the confirm button so confirmListener can read it back with
            // getTag.
            headViewHolder.btn_confirm.setTag(subscribeDetailsInfo);

            // Both branches share one rule. They return early when only the paid amount is present
            // (notPay empty, payPrice not). Otherwise they show cancel and hide the operation
            // layout when the status qualifies. The first branch, used when displayPrice is not
            // "1" and a price exists, also keeps cancel hidden for "报修".
            if (!subscribeDetailsInfo.getDisplayPrice().equals("1")
                    && (!TextUtils.isEmpty(subscribeDetailsInfo.getNotPay()) || !TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice()))) {
                if (TextUtils.isEmpty(subscribeDetailsInfo.getNotPay()) && !TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice())) {
                    // This return also skips the holderView update at the end, so the spacer keeps
                    // its previous visibility.
                    return;
                } else {
                    // Status "2" always qualifies, while "0" and "1" qualify only with
                    // cancelStatus "0". Example: status "1" with cancelStatus "1" changes nothing,
                    // and status "2" with cancelStatus "1" still shows cancel.
                    if (mType.equals("2") || ((mType.equals("0") || mType.equals("1") || mType.equals("2")) && subscribeDetailsInfo.getCancelStatus().equals("0"))) {

                        // 报修单不显示取消按钮
                        if (subscribeDetailsInfo.getBusinessName().equals("报修")) {
                            headViewHolder.btn_cancel.setVisibility(View.GONE);
                        } else {
                            headViewHolder.btn_cancel.setVisibility(View.VISIBLE);
                        }

                        headViewHolder.lly_operate.setVisibility(View.GONE);
                    }
                }
            } else {
                if (TextUtils.isEmpty(subscribeDetailsInfo.getNotPay()) && !TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice())) {
                    return;
                } else {
                    if (mType.equals("2") || ((mType.equals("0") || mType.equals("1") || mType.equals("2")) && subscribeDetailsInfo.getCancelStatus().equals("0"))) {
                        headViewHolder.lly_operate.setVisibility(View.GONE);
                        headViewHolder.btn_cancel.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The spacer appears only when the cancel and pay buttons are both visible, e.g.
            // status "2" with a qualifying unpaid amount.
            if (headViewHolder.btn_cancel.getVisibility() == View.VISIBLE && headViewHolder.btn_pay.getVisibility() == View.VISIBLE) {
                headViewHolder.holderView.setVisibility(View.VISIBLE);
            } else {
                headViewHolder.holderView.setVisibility(View.GONE);
            }


        } else if (holder instanceof SubscribeStepDetailViewHolder) {
            SubscribeStepDetailViewHolder detailViewHolder = (SubscribeStepDetailViewHolder) holder;
            // Only one step row per status gets a button bar: position 1, or position 2 for the
            // cancel bar under status "2". Every other row hides the container, so recycled
            // holders don't keep old buttons.
            if (subscribeDetailsInfo != null) {
                String  mProStatus = subscribeDetailsInfo.getProStatus();
                if (mProStatus.equals("1")){
                    if (position == 1) {
                        ViewUtil.visiable(detailViewHolder.btnContainer);
                        ViewUtil.gone(detailViewHolder.btnPay);
                        ViewUtil.visiable(detailViewHolder.btnCancel);
                        ViewUtil.gone(detailViewHolder.btnConfirm);
                        ViewUtil.gone(detailViewHolder.btnComment);
                        // The same "only paid amount present" test used in the head hides cancel
                        // here, so a paid order can't be cancelled from the step list.
                        if (TextUtils.isEmpty(subscribeDetailsInfo.getNotPay()) && !TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice())) {
                            ViewUtil.gone(detailViewHolder.btnCancel);
                        } else {
                            // For "报修" orders or an appraisal type of "cmplain", cancel depends on
                            // cancelStatus ("1" hides it) and uses the shorter label. All other
                            // orders always show "取消订单".
                            if (subscribeDetailsInfo.getBusinessName().equals("报修") || subscribeDetailsInfo.getAppraisalType().equals("cmplain")) {
                                if (subscribeDetailsInfo.getCancelStatus().equals("1")) {
                                    ViewUtil.gone(detailViewHolder.btnCancel);
                                } else {
                                    ViewUtil.visiable(detailViewHolder.btnCancel);
                                }
                                detailViewHolder.btnCancel.setText("取 消");
                            } else {
                                detailViewHolder.btnCancel.setText("取消订单");
                            }
                        }
                    } else {
                        ViewUtil.gone(detailViewHolder.btnContainer);
                    }
                }else
                if (mProStatus.equals("2")) {
                    // Under status "2", pay sits on the first step row and cancel on the second.
                    // Cancel is dropped only for "报修" orders whose cancelStatus is "1".
                    if (position == 1) {
                        ViewUtil.visiable(detailViewHolder.btnContainer);
                        ViewUtil.visiable(detailViewHolder.btnPay);
                        ViewUtil.gone(detailViewHolder.btnCancel);
                        ViewUtil.gone(detailViewHolder.btnConfirm);
                        ViewUtil.gone(detailViewHolder.btnComment);
                    } else if (position == 2) {
                        ViewUtil.visiable(detailViewHolder.btnContainer);
                        ViewUtil.gone(detailViewHolder.btnPay);
                        if (subscribeDetailsInfo.getBusinessName().equals("报修") && subscribeDetailsInfo.getCancelStatus().equals("1")) {
                            ViewUtil.gone(detailViewHolder.btnCancel);

                        } else {
                            ViewUtil.visiable(detailViewHolder.btnCancel);

                        }

                        ViewUtil.gone(detailViewHolder.btnConfirm);
                        ViewUtil.gone(detailViewHolder.btnComment);
                    } else {
                        ViewUtil.gone(detailViewHolder.btnContainer);
                    }
                } else if (mProStatus.equals("3")) {
                    // Status "3" shows only the comment button on the first step. That button
                    // shares confirmListener with the confirm button (see the holder constructor).
                    if (position == 1) {
                        ViewUtil.visiable(detailViewHolder.btnContainer);
                        ViewUtil.gone(detailViewHolder.btnPay);
                        ViewUtil.gone(detailViewHolder.btnCancel);
                        ViewUtil.gone(detailViewHolder.btnConfirm);
                        ViewUtil.visiable(detailViewHolder.btnComment);
                    } else {

                        ViewUtil.gone(detailViewHolder.btnContainer);
                    }
                } else if (mProStatus.equals("4")) {
                    // Statuses "4" and "5", any unlisted code, and a null order all give step rows
                    // no buttons.
                    ViewUtil.gone(detailViewHolder.btnContainer);

                } else if (mProStatus.equals("5")) {
                    ViewUtil.gone(detailViewHolder.btnContainer);
                } else if (mProStatus.equals("6")) {
                    if (position == 1) {
                        ViewUtil.visiable(detailViewHolder.btnContainer);
                        ViewUtil.gone(detailViewHolder.btnPay);
                        ViewUtil.gone(detailViewHolder.btnCancel);
                        ViewUtil.visiable(detailViewHolder.btnConfirm);
                        ViewUtil.gone(detailViewHolder.btnComment);
                        // Same label choice as the head's confirm button for status "6".
                        if (subscribeDetailsInfo.getBusinessName().equals("吃货")) {
                            detailViewHolder.btnConfirm.setText("确认收货");
                        } else {
                            detailViewHolder.btnConfirm.setText("确  认");
                        }
                    } else {

                        ViewUtil.gone(detailViewHolder.btnContainer);
                    }
                } else {

                    ViewUtil.gone(detailViewHolder.btnContainer);
                }

            } else {
                ViewUtil.gone(detailViewHolder.btnContainer);
            }


            // Position 1 is the first step after the head, so it gets the distinct first dot.
            // Every later step gets the normal dot.
            if (position == 1) {

                ViewUtil.visiable(detailViewHolder.pointFirst);
                ViewUtil.gone(detailViewHolder.pointNormal);

            } else {

                ViewUtil.gone(detailViewHolder.pointFirst);
                ViewUtil.visiable(detailViewHolder.pointNormal);
            }

            // An item count of 2 means a head plus one step. That lone step gets no connector
            // lines above or below, and a bottom placeholder instead of a divider.
            if (getItemCount() == 2) {
                detailViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                detailViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.invisible(detailViewHolder.line_point_normal);
                ViewUtil.gone(detailViewHolder.dividerBottom);
                ViewUtil.visiable(detailViewHolder.placeholderBottom);
            } else if (position == 1) {
                detailViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                detailViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                ViewUtil.visiable(detailViewHolder.line_point_normal);
                // Reached only when the count is not 2, because the branch above catches that
                // case, so the divider is shown here.
                if (getItemCount() == 2) {
                    ViewUtil.gone(detailViewHolder.dividerBottom);
                    ViewUtil.visiable(detailViewHolder.placeholderBottom);
                } else {
                    ViewUtil.visiable(detailViewHolder.dividerBottom);
                    ViewUtil.gone(detailViewHolder.placeholderBottom);
                }
            } else if (position == getItemCount() - 1) {
                detailViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                detailViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.invisible(detailViewHolder.line_point_normal);
                ViewUtil.gone(detailViewHolder.dividerBottom);
                ViewUtil.visiable(detailViewHolder.placeholderBottom);
            } else {
                detailViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                detailViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                ViewUtil.visiable(detailViewHolder.line_point_normal);
                ViewUtil.visiable(detailViewHolder.dividerBottom);
                ViewUtil.gone(detailViewHolder.placeholderBottom);
            }
            // Rows are indexed straight into the list, so position and list index must match, the
            // head entry included. A null entry skips the text and image binding but keeps the
            // timeline and button state set above.
            final RetSubscribeDetails.AppraisalInfo info = appraisalInfoList.get(position);
            if (info != null) {
                detailViewHolder.tv_step.setText(info.getWoStep());
                detailViewHolder.tv_name.setText(info.getStepName());
                detailViewHolder.tv_time.setText(info.getCreateTime());

                // Each optional field hides its row when empty, so a recycled holder doesn't show
                // another step's contact, phone, comment or rating.
                if (!TextUtils.isEmpty(info.getIndividualName())) {
                    detailViewHolder.lly_contact.setVisibility(View.VISIBLE);
                    detailViewHolder.tv_contact.setText(info.getIndividualName());
                } else {
                    detailViewHolder.lly_contact.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(info.getContactVal())) {
                    detailViewHolder.lly_phone.setVisibility(View.VISIBLE);
                    detailViewHolder.tv_phone.setText(info.getContactVal());
                    // A new listener is created on each bind and captures this step's info, so the
                    // call uses the row currently shown.
                    detailViewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.callUp(mContext, info);
                        }
                    });
                } else {
                    detailViewHolder.lly_phone.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(info.getAppraisalComment())) {
                    ViewUtil.gone(detailViewHolder.tvComment);
                } else {
                    ViewUtil.visiable(detailViewHolder.tvComment);
                    detailViewHolder.tvComment.setText(info.getAppraisalComment());
                }
                if (TextUtils.isEmpty(info.getAppraisalVal())) {
                    ViewUtil.gone(detailViewHolder.mRatingBar);
                } else {
                    ViewUtil.visiable(detailViewHolder.mRatingBar);
                    // The appraisal value must be a numeric string. Float.parseFloat throws
                    // NumberFormatException otherwise, and "4.5" gives four and a half stars.
                    detailViewHolder.mRatingBar.setRating(Float.parseFloat(info.getAppraisalVal()));
                }
                if (TextUtils.isEmpty(info.getAppraisalImg())) {
                    ViewUtil.gone(detailViewHolder.container_appraisalImg);
                } else {
                    ViewUtil.visiable(detailViewHolder.container_appraisalImg);
                    // At most three thumbnails are shown. Five parts still show only the first
                    // three. The else branch reads index 0, so it expects at least one part.
                    String[] appraisalImg = UploadAdapter.splitImage(info.getAppraisalImg());
                    int length = appraisalImg.length;
                    if (length >= 3) {
                        ViewUtil.visiable(detailViewHolder.appraisalImg1);
                        ViewUtil.visiable(detailViewHolder.appraisalImg2);
                        ViewUtil.visiable(detailViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext,appraisalImg[0], detailViewHolder.appraisalImg1,R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext,appraisalImg[1], detailViewHolder.appraisalImg2,R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext,appraisalImg[2], detailViewHolder.appraisalImg3,R.drawable.pic_smallpicplaceholder);
                    } else if (length == 2) {
                        ViewUtil.visiable(detailViewHolder.appraisalImg1);
                        ViewUtil.visiable(detailViewHolder.appraisalImg2);
                        ViewUtil.gone(detailViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext,appraisalImg[0], detailViewHolder.appraisalImg1,R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext,appraisalImg[1], detailViewHolder.appraisalImg2,R.drawable.pic_smallpicplaceholder);

                    } else {
                        ViewUtil.visiable(detailViewHolder.appraisalImg1);
                        ViewUtil.gone(detailViewHolder.appraisalImg2);
                        ViewUtil.gone(detailViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext,appraisalImg[0], detailViewHolder.appraisalImg1,R.drawable.pic_smallpicplaceholder);
                    }
                    // All three image views carry the full unsplit string, and their click
                    // handlers pass it on with their own index 0, 1 or 2. The viewer gets every
                    // picture and knows which one was tapped.
                    detailViewHolder.appraisalImg1.setTag(R.id.tag_pic_detail, info.getAppraisalImg());
                    detailViewHolder.appraisalImg2.setTag(R.id.tag_pic_detail, info.getAppraisalImg());
                    detailViewHolder.appraisalImg3.setTag(R.id.tag_pic_detail, info.getAppraisalImg());
                }
            }

            // The supplier line is filled only when both vendor and phone are non-empty. Otherwise
            // the text and tag keep whatever was bound before.
            if (subscribeDetailsInfo != null && !TextUtils.isEmpty(subscribeDetailsInfo.getVendor()) && !TextUtils.isEmpty(subscribeDetailsInfo.getContactTel())) {
                //供应商及联系电话
                detailViewHolder.tvSupplier.setText(subscribeDetailsInfo.getVendor() + " " + subscribeDetailsInfo.getContactTel());

                // A throwaway AppraisalInfo carries the vendor name and phone so the supplier
                // click handler can reuse Utils.callUp, which takes that type.
                RetSubscribeDetails.AppraisalInfo appraisalInfo = new RetSubscribeDetails.AppraisalInfo();
                appraisalInfo.setContactVal(subscribeDetailsInfo.getContactTel());
                appraisalInfo.setIndividualName(subscribeDetailsInfo.getVendor());
                detailViewHolder.tvSupplier.setTag(appraisalInfo);

            }
            // The supplier line shows only under the last row, so it ends the timeline once.
            if (position == getItemCount() - 1) {
                ViewUtil.visiable(detailViewHolder.tvSupplier);
            } else {
                ViewUtil.gone(detailViewHolder.tvSupplier);
            }


        }


    }
    @Override
    public int getItemCount() {
        // Counts every entry, the head included. The timeline checks treat 2 as the single-step
        // case.
        return appraisalInfoList.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Each entry decides its own row kind. The value must be 0 or 2 or onCreateViewHolder
        // throws, and a null entry here throws NullPointerException.
        return appraisalInfoList.get(position).getDateType();
    }

    /**
     * Holder for one timeline step. It finds its views once and wires its click handlers, leaving
     * all state to onBindViewHolder.
     */
    class SubscribeStepDetailViewHolder extends BaseRecycleViewHolder {
        public View pointFirst;
        public View pointNormal;
        public View tv_line_up;
        public View tv_line_down;
        public View line_point_normal;
        public TextView tv_step;
        public TextView tv_name;
        public TextView tv_time;
        public LinearLayout lly_contact;
        public TextView tv_contact;// 联系人
        public LinearLayout lly_phone;
        public TextView tv_phone;  //  联系电话
        public TextView tvComment;  //评价内容
        public RatingBar mRatingBar;  //星级
        public LinearLayout container_appraisalImg;  //图片容器
        public ImageView appraisalImg1;
        public ImageView appraisalImg2;
        public ImageView appraisalImg3;
        public View dividerBottom;
        public View placeholderBottom;
        public TextView tvSupplier;
        public View btnContainer;
        public Button btnPay;
        public Button btnCancel;
        public Button btnConfirm;
        public Button btnComment;

        public SubscribeStepDetailViewHolder(View itemView) {
            super(itemView);
            tv_step = (TextView) itemView.findViewById(R.id.tv_step);
            tv_name = (TextView) itemView.findViewById(R.id.tv_step_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_step_time);
            tv_line_up = itemView.findViewById(R.id.tv_cutline_up);
            tv_line_down = itemView.findViewById(R.id.tv_cutline_down);
            line_point_normal = itemView.findViewById(R.id.tv_cutline_down_point_normal);
            pointFirst = itemView.findViewById(R.id.tv_point_first);
            pointNormal = itemView.findViewById(R.id.tv_point_normal);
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
            placeholderBottom = itemView.findViewById(R.id.place_holder_bottom_item_subscribe_list);
            btnContainer = itemView.findViewById(R.id.ll_btn_container);
            btnPay = (Button) itemView.findViewById(R.id.btn_pay);
            btnCancel = (Button) itemView.findViewById(R.id.btn_cancel_order);
            btnConfirm = (Button) itemView.findViewById(R.id.btn_confirm);
            btnComment = (Button) itemView.findViewById(R.id.btn_comment);
            // The comment and confirm buttons both get confirmListener, so that listener must
            // handle taps from either.
            btnPay.setOnClickListener(payListener);
            btnCancel.setOnClickListener(cancelOrderListener);
            btnConfirm.setOnClickListener(confirmListener);
            btnComment.setOnClickListener(confirmListener);
            tvSupplier = (TextView) itemView.findViewById(R.id.tv_company_supplier);
            // The tag is set during binding. A tap with no tag, or a tag with an empty phone, does
            // nothing.
            tvSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RetSubscribeDetails.AppraisalInfo tag = (RetSubscribeDetails.AppraisalInfo) v.getTag();
                    if (tag != null) {
                        if (!TextUtils.isEmpty(tag.getContactVal())) {
                            Utils.callUp(mContext, tag);
                        }
                    }
                }
            });

            // Each image reads the string stored under R.id.tag_pic_detail and passes its own
            // index. A view with no tag or an empty string ignores the tap.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String picDetail = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(picDetail)) {
                        lookCommentPicListener.onLookPic(picDetail, 0);
                    }
                }
            });
            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String picDetail = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(picDetail)) {
                        lookCommentPicListener.onLookPic(picDetail, 1);
                    }
                }
            });
            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String picDetail = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(picDetail)) {
                        lookCommentPicListener.onLookPic(picDetail, 2);
                    }
                }
            });

        }
    }

    /**
     * Holder for the head card. Besides finding its views, it publishes three of them to adapter
     * fields and wires the pay, cancel and confirm listeners.
     */
    class SubscribeStepDetailHeadViewHolder extends BaseRecycleViewHolder {
        public TextView tv_name;
        public TextView tv_desc;
        public TextView tv_order;
        public RelativeLayout rtly_price;
        public TextView tv_price;
        public TextView tv_paid;
        public LinearLayout lly_operate;
        public Button btn_pay;
        public Button btn_cancel;
        public Button btn_confirm;
        public View holderView;

        public SubscribeStepDetailHeadViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_product_name_subscribe_head);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc_subscribe_head);
            tv_order = (TextView) itemView.findViewById(R.id.tv_order_subscribe_head);
            rtly_price = (RelativeLayout) itemView.findViewById(R.id.id_price_subscribe_head);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price_value_subcribe_head);
            tv_paid = (TextView) itemView.findViewById(R.id.tv_pay_state_subscribe_head);
            lly_operate = (LinearLayout) itemView.findViewById(R.id.layout_operate_subscribe_head);
            btn_pay = (Button) itemView.findViewById(R.id.btn_pay_subscribe_head);
            btn_cancel = (Button) itemView.findViewById(R.id.btn_cancel_subscribe_head);
            btn_confirm = (Button) itemView.findViewById(R.id.btn_confirm_subscribe_head);
            holderView = itemView.findViewById(R.id.place_holde);
            // Builds the shared state the goneBtn* methods rely on. Each new head holder
            // overwrites these fields with its own views.
            btnComment = btn_confirm;
            opreateLayout = lly_operate;
            btnPay = btn_pay;
            btn_pay.setOnClickListener(payListener);
            btn_cancel.setOnClickListener(cancelOrderListener);
            btn_confirm.setOnClickListener(confirmListener);

        }
    }

    /**
     * Holder that finds only the supplier text view and attaches a click handler that reads an
     * AppraisalInfo from the view's tag.
     */
    class SubscribeStepDetailFootViewHolder extends BaseRecycleViewHolder {
        public TextView tvSupplier;

        public SubscribeStepDetailFootViewHolder(View itemView) {
            super(itemView);

            tvSupplier = (TextView) itemView.findViewById(R.id.tv_company_supplier);

            tvSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RetSubscribeDetails.AppraisalInfo tag = (RetSubscribeDetails.AppraisalInfo) v.getTag();
                    if (tag != null) {
                        if (TextUtils.isEmpty(tag.getContactVal())) {

                            Utils.callUp(mContext, tag);
                        }
                    }
                }
            });

        }
    }

}
