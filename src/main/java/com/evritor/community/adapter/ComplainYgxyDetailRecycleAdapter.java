/*
 * Shows a work-order detail screen in a RecyclerView, with a header row built from a
 * RepairSubscribeDetailModle and a timeline of step rows built from a list of AppraisalInfo. Each
 * item's dateType picks the row kind: 2 inflates the header and 0 inflates a step row. The holder
 * constructors copy the click listener fields, so callers must set listeners before holders are
 * created. After that they hand in the list and the model. setSubscribeDetailsInfo refreshes only
 * index 0, and step rows read their position and the item count to decide which timeline
 * connectors to draw.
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

import com.evritor.community.data.RepairSubscribeDetailModle;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修详情适配器
 **/
public class ComplainYgxyDetailRecycleAdapter extends RecyclerView.Adapter {
    private final String TAG = "ComplainDetailAdapter";
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Holds every row, the header included, and each entry's dateType decides its layout. The
     * field starts null, so setAppraisalInfos must run before the RecyclerView asks for the item
     * count.
     */
    private List<RetSubscribeDetails.AppraisalInfo> mAppraisalInfos;
    /**
     * The listener fields are read only inside ViewHolder constructors. Each holder keeps the
     * values the fields had when it was created, so a setter called afterwards does not reach
     * holders that already exist.
     */
    private View.OnClickListener payListener;
    private View.OnClickListener commentOrConfirmListener;
    private View.OnClickListener lookDetailPicListener;
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;
    private View.OnClickListener commentListener;
    /**
     * Holds the order-wide data for the header and the supplier line of step rows. While it is
     * null, the header binds no text and the supplier text and tag are never set.
     */
    private RepairSubscribeDetailModle repairSubscribeDetailModle;
    // 是否有预达时间
    private boolean mIsHaveExpectTime = true;

    /**
     * Keeps the context for string lookups, image loading and dialing, and builds the inflater
     * from it once.
     */
    public ComplainYgxyDetailRecycleAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The count includes the header row, so one header with three steps gives 4.
        return mAppraisalInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout comes from the data, not from the position. An item with dateType 2 becomes
        // the header and 0 becomes a step row; any other value reaches the default branch of
        // onCreateViewHolder, which throws.
        return mAppraisalInfos.get(position).getDateType();
    }

    /**
     * 提供设置总数据模型的方法
     * @param repairSubscribeDetailModle
     */
    public void setSubscribeDetailsInfo(RepairSubscribeDetailModle repairSubscribeDetailModle) {
        this.repairSubscribeDetailModle = repairSubscribeDetailModle;
        // Only index 0 is redrawn, which relies on the header being the first item in the list.
        notifyItemChanged(0);
    }

    /**
     * 提供外部设置数据的方法
     *
     * @param appraisalInfos
     */
    public void setAppraisalInfos(List<RetSubscribeDetails.AppraisalInfo> appraisalInfos) {
        // A null list is swapped for an empty one, so getItemCount returns 0 instead of failing.
        if (appraisalInfos == null) {
            appraisalInfos = new ArrayList<>();
        }
        // The caller's list object itself is kept, and the whole list is redrawn.
        this.mAppraisalInfos = appraisalInfos;
        notifyDataSetChanged();
    }

    /**
     * 给外部提供设置是否有预达时间的方法
     * @param isHaveExpectTime
     */
    public void setIsHaveExpectTime(boolean isHaveExpectTime) {
        // There is no notify call here, and the flag is read only when the header binds. Set it
        // before handing in data, or refresh row 0 afterwards.
        mIsHaveExpectTime = isHaveExpectTime;
    }

    /**
     * 封装评论的回调
     *
     * @param listener
     */
    public void setCommentListener(View.OnClickListener listener) {
        commentListener = listener;
    }

    /**
     * 封装查看评论图片详情的回调
     *
     * @param listener
     */
    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener listener) {
        lookCommentPicListener = listener;
    }

    /**
     * 封装支付的回调
     *
     * @param listener
     */
    public void setPayListener(View.OnClickListener listener) {
        payListener = listener;
    }

    /**
     * 封装查看头部详情图片的回调
     *
     * @param listener
     */
    public void setLookDetailPicListener(View.OnClickListener listener) {
        lookDetailPicListener = listener;
    }


    /**
     * 封装评价或者是确认结束的回调
     *
     * @param listener
     */
    public void setCommentOrConfirmListener(View.OnClickListener listener) {
        commentOrConfirmListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout attributes, so each branch sets
        // width MATCH_PARENT and height WRAP_CONTENT by hand. Only two types are built: 2 gives
        // the header holder and 0 gives RepairDetailItemViewHolder1.
        switch (viewType) {
            //头布局
            case 2: {
                View headView = mLayoutInflater.inflate(R.layout.layout_head_com_detail, null);
                headView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RepairDetailHeadViewHolder(headView);
            }
            //普通item
            case 0: {
                View detailItemView = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_step_ygxy, null);
                detailItemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RepairDetailItemViewHolder1(detailItemView);
            }

            default:
                // An unknown dateType from the data ends here, and the message names the offending
                // value.
                throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }


    /**
     * Dispatches on the holder's class rather than on the view type. The header reads only
     * repairSubscribeDetailModle, while step rows read mAppraisalInfos at their position and use
     * the position and getItemCount to shape the timeline.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //头布局数据初始化
        if (holder instanceof RepairDetailHeadViewHolder) {
            RepairDetailHeadViewHolder headViewHolder = (RepairDetailHeadViewHolder) holder;
            // With no model yet, the header keeps its inflated defaults until
            // setSubscribeDetailsInfo redraws index 0.
            if (repairSubscribeDetailModle != null) {
                // The order-number label is shown either way, and the code is appended only when
                // it is non-empty. For example, code A12 gives the label followed by A12, while an
                // empty code gives the label alone.
                headViewHolder.tvIncidentId.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getSubscribeCode()) ? (Utils.getString(R.string.order_num) + repairSubscribeDetailModle.getSubscribeCode()) : "" + Utils.getString(R.string.order_num));
                headViewHolder.tvShortDescription.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getSubject()) ? repairSubscribeDetailModle.getSubject() : "");
                headViewHolder.tvLocation.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getAddr()) ? repairSubscribeDetailModle.getAddr() : "");
                headViewHolder.tvDetailDescription.setText(!TextUtils.isEmpty(repairSubscribeDetailModle.getDescription()) ? repairSubscribeDetailModle.getDescription() : "");
                // The formatted time and the weekday are joined by a single space character. When
                // the flag is false, the whole expected-time row is removed with gone.
                if (mIsHaveExpectTime) {
                    headViewHolder.tvExpectDate.setText(Utils.formatTime(repairSubscribeDetailModle.getExpectedServiceTime()) + ' ' + repairSubscribeDetailModle.getWeekDay());
                } else {
                    ViewUtil.gone(headViewHolder.expect_service_time);
                }
                // getFloatPrice turns the pay price into a float, and the price view is made
                // visible only when the value is above zero. For example, 12.5 shows the currency
                // label followed by 12.5, while 0 or less leaves the view's visibility as it was.
                float price = Utils.getFloatPrice(repairSubscribeDetailModle.getPayPrice());
                LogUtils.i("price", "金额" + price);
                if (price > 0f) {
                    LogUtils.i("price", "" + price);
                    ViewUtil.visiable(headViewHolder.tvPrice);
                    headViewHolder.tvPrice.setText(mContext.getString(R.string.money_unit_rmb) + price);
                }

                // Whether the provider block shows depends on getCusName, but the text inside it
                // comes from getVendor and getVendorContactTel.
                if (TextUtils.isEmpty(repairSubscribeDetailModle.getCusName())) {
                    //隐藏
                    ViewUtil.gone(headViewHolder.customerContainer);
                } else {
                    ViewUtil.visiable(headViewHolder.customerContainer);
                    headViewHolder.tvCustomerName.setText(Utils.getString(R.string.service_commercial) + repairSubscribeDetailModle.getVendor());
                    // The phone line is hidden when there is no vendor phone. When it shows, the
                    // holder's tap handler dials that same vendor number.
                    if (TextUtils.isEmpty(repairSubscribeDetailModle.getVendorContactTel())){
                        ViewUtil.gone(headViewHolder.tvCustomerPhone);
                    }else {
                        headViewHolder.tvCustomerPhone.setText(repairSubscribeDetailModle.getVendorContactTel());
                        ViewUtil.visiable(headViewHolder.tvCustomerPhone);
                    }

                }
                if (repairSubscribeDetailModle != null) {
                    GlideUtil.loadPic(mContext, repairSubscribeDetailModle.getImgId(), headViewHolder.ivRepairDetail, R.drawable.bg_release_repair4);
                }
                //隐藏评论按钮
                ViewUtil.gone(headViewHolder.commentContainer);
                //隐藏头布局的支付按钮
                ViewUtil.gone(headViewHolder.btnPay);
            }
        } else if (holder instanceof RepairDetailItemViewHolder) {
            RepairDetailItemViewHolder itemViewHolder = (RepairDetailItemViewHolder) holder;
            // Connectors depend on the position, with index 0 being the header. A count of 2 means
            // a single step, so both lines are hidden. Index 1 hides the line above, the last
            // index hides the line below, and middle steps keep both. For example, with 4 items
            // index 1 shows only the lower line, index 2 shows both and index 3 shows only the
            // upper line.
            if (getItemCount() == 2) {
                itemViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.visiable(itemViewHolder.dividerBottom);
            } else
            if (position == 1) {
                //第一个步骤,隐藏上分隔
                itemViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                if (getItemCount() == 2) {
                    ViewUtil.visiable(itemViewHolder.dividerBottom);
                }else {
                    ViewUtil.invisible(itemViewHolder.dividerBottom);
                }
            } else if (position == getItemCount() - 1) {
                //最后一个步骤,只显示上分隔
                itemViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.visiable(itemViewHolder.dividerBottom);
            } else {
                //中间全显示
                itemViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                ViewUtil.invisible(itemViewHolder.dividerBottom);
            }
            RetSubscribeDetails.AppraisalInfo itemBean = mAppraisalInfos.get(position);
            if (itemBean != null) {
                itemViewHolder.tv_step.setText(!TextUtils.isEmpty(itemBean.getWoStep()) ? itemBean.getWoStep() : "");
                itemViewHolder.tv_name.setText(!TextUtils.isEmpty(itemBean.getStepName()) ? itemBean.getStepName() : "");
                itemViewHolder.tv_time.setText(!TextUtils.isEmpty(itemBean.getCreateTime()) ? itemBean.getCreateTime() : "");

                //联系人
                if (!itemBean.getIndividualName().equals("")) {
                    itemViewHolder.lly_contact.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_contact.setText(!TextUtils.isEmpty(itemBean.getIndividualName()) ? itemBean.getIndividualName() : "");
                } else {
                    itemViewHolder.lly_contact.setVisibility(View.GONE);
                }

                //电话
                if (!itemBean.getContactVal().equals("")) {
                    itemViewHolder.lly_phone.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_phone.setText(!TextUtils.isEmpty(itemBean.getContactVal()) ? itemBean.getContactVal() : "");
                    itemViewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.callUp(mContext, itemBean);
                        }
                    });
                } else {
                    itemViewHolder.lly_phone.setVisibility(View.GONE);
                }

                //设置评价
                if (TextUtils.isEmpty(itemBean.getAppraisalComment())) {//评论为空
                    ViewUtil.gone(itemViewHolder.tvComment);
                } else {
                    ViewUtil.visiable(itemViewHolder.tvComment);
                    itemViewHolder.tvComment.setText(!TextUtils.isEmpty(itemBean.getAppraisalComment()) ? itemBean.getAppraisalComment() : "");
                }

                //星星评级
                //评分不为空则显示
                if (TextUtils.isEmpty(itemBean.getAppraisalVal())) {
                    ViewUtil.gone(itemViewHolder.mRatingBar);
                } else {
                    ViewUtil.visiable(itemViewHolder.mRatingBar);
                    itemViewHolder.mRatingBar.setRating(Float.parseFloat(itemBean.getAppraisalVal()));
                }
                //图片评级
                if (TextUtils.isEmpty(itemBean.getAppraisalImg())) {//图片为空
                    ViewUtil.gone(itemViewHolder.container_appraisalImg);
                } else {
                    ViewUtil.visiable(itemViewHolder.container_appraisalImg);
                    // splitImage breaks the stored string into picture URLs, and at most three
                    // slots are filled. Three or more URLs fill all slots, two URLs fill two
                    // slots, and any other count fills only the first. For example, five URLs show
                    // the first three and leave the rest unshown.
                    String[] picUrls = UploadAdapter.splitImage(itemBean.getAppraisalImg());
                    int picLength = picUrls.length;
                    if (picLength >= 3) {
                        ViewUtil.visiable(itemViewHolder.appraisalImg1);
                        ViewUtil.visiable(itemViewHolder.appraisalImg2);
                        ViewUtil.visiable(itemViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, picUrls[0], itemViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, picUrls[1], itemViewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, picUrls[2], itemViewHolder.appraisalImg3, R.drawable.pic_smallpicplaceholder);
                    } else if (picLength == 2) {
                        ViewUtil.visiable(itemViewHolder.appraisalImg1);
                        ViewUtil.visiable(itemViewHolder.appraisalImg2);
                        ViewUtil.gone(itemViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, picUrls[0], itemViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                        GlideUtil.loadPic(mContext, picUrls[1], itemViewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                    } else {
                        ViewUtil.visiable(itemViewHolder.appraisalImg1);
                        ViewUtil.gone(itemViewHolder.appraisalImg2);
                        ViewUtil.gone(itemViewHolder.appraisalImg3);
                        GlideUtil.loadPic(mContext, picUrls[0], itemViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                    }
                    // All three images get the whole unsplit string as their tag. Each tap handler
                    // passes that string plus its own slot index 0, 1 or 2 to
                    // lookCommentPicListener.
                    itemViewHolder.appraisalImg1.setTag(R.id.tag_pic_detail, itemBean.getAppraisalImg());
                    itemViewHolder.appraisalImg2.setTag(R.id.tag_pic_detail, itemBean.getAppraisalImg());
                    itemViewHolder.appraisalImg3.setTag(R.id.tag_pic_detail, itemBean.getAppraisalImg());
                }
            }
        } else if (holder instanceof RepairDetailItemViewHolder1) {
            RepairDetailItemViewHolder1 itemViewHolder = (RepairDetailItemViewHolder1) holder;
            //隐藏未涉及的
            ViewUtil.gone(itemViewHolder.btnContainer);
            //游标点
            if (position == 1) {//当前步骤
                ViewUtil.visiable(itemViewHolder.pointFirst);
                ViewUtil.gone(itemViewHolder.pointNormal);
            } else {
                ViewUtil.gone(itemViewHolder.pointFirst);
                ViewUtil.visiable(itemViewHolder.pointNormal);
            }

            //分隔线
            if (getItemCount() == 2) {
                itemViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.invisible(itemViewHolder.line_point_normal);
                ViewUtil.invisible(itemViewHolder.dividerBottom);
                ViewUtil.visiable(itemViewHolder.placeholderBottom);
            } else if (position == 1 ) {
                //第一个步骤,隐藏上分隔
                itemViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                ViewUtil.visiable(itemViewHolder.line_point_normal);
                if (getItemCount() == 2) {
                    ViewUtil.invisible(itemViewHolder.dividerBottom);
                    ViewUtil.visiable(itemViewHolder.placeholderBottom);
                } else {
                    ViewUtil.visiable(itemViewHolder.dividerBottom);
                    ViewUtil.gone(itemViewHolder.placeholderBottom);
                }
            } else if (position == getItemCount() - 1) {
                //最后一个步骤,只显示上分隔
                itemViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.invisible(itemViewHolder.line_point_normal);
                ViewUtil.invisible(itemViewHolder.dividerBottom);
                ViewUtil.visiable(itemViewHolder.placeholderBottom);
            } else {
                //中间全显示
                itemViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                itemViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                ViewUtil.visiable(itemViewHolder.line_point_normal);
                ViewUtil.visiable(itemViewHolder.dividerBottom);
                ViewUtil.gone(itemViewHolder.placeholderBottom);
            }
            RetSubscribeDetails.AppraisalInfo itemBean = mAppraisalInfos.get(position);
            if (itemBean != null) {
                // Text is set straight from the item without empty checks. tv_name joins the
                // current step and the processing time with no separator, so A and B give AB.
                itemViewHolder.tv_step.setText(itemBean.getWoStep());
                itemViewHolder.tv_name.setText(itemBean.getCurrStep()+itemBean.getProcessTime());
                itemViewHolder.tv_time.setText(itemBean.getCreateTime());

                //步骤描述，联系人与电话取自同级的desc
                if (itemBean.getDesc() != null && !TextUtils.isEmpty(itemBean.getDesc().getDeac())) {
                    ViewUtil.visiable(itemViewHolder.tv_step_desc);
                    itemViewHolder.tv_step_desc.setText(!TextUtils.isEmpty(itemBean.getDesc().getDeac()) ? itemBean.getDesc().getDeac() : "");
                }else if (getItemCount() == 2 && position == 1) {
                    itemViewHolder.tv_step_desc.setText("");
                    ViewUtil.invisible(itemViewHolder.tv_step_desc);
                } else {
                    ViewUtil.gone(itemViewHolder.tv_step_desc);
                }
                //联系人
                if (itemBean.getDesc() != null &&!TextUtils.isEmpty(itemBean.getDesc().getConName())) {
                    itemViewHolder.lly_contact.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_contact.setText(itemBean.getDesc().getConName());
                } else {
                    itemViewHolder.lly_contact.setVisibility(View.GONE);
                }

                //电话
                if (itemBean.getDesc() != null &&!TextUtils.isEmpty(itemBean.getDesc().getConTel())) {
                    itemViewHolder.lly_phone.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_phone.setText(itemBean.getDesc().getConTel());
                    // The number is held in a final local so the anonymous listener can capture
                    // it. Each rebind installs a new listener with the new number.
                    final String phone = itemBean.getDesc().getConTel();
                    itemViewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.callUp(mContext, phone);
                        }
                    });
                } else {
                    itemViewHolder.lly_phone.setVisibility(View.GONE);
                }

                //隐藏评价信息
                ViewUtil.gone(itemViewHolder.tvComment);
                // Step rows built from this layout never show the appraisal views; they are hidden
                // on every bind.
                ViewUtil.gone(itemViewHolder.mRatingBar);
                ViewUtil.gone(itemViewHolder.container_appraisalImg);
            }
            // The supplier text and a tag holding the vendor name and contact phone are set only
            // when the model, vendor and phone are all present. The holder's tap handler reads
            // that tag and dials its number, even though the view is then set to gone.
            if (repairSubscribeDetailModle !=null && !TextUtils.isEmpty(repairSubscribeDetailModle.getVendor()) && !TextUtils.isEmpty(repairSubscribeDetailModle.getContactTel())){
                itemViewHolder.tvSupplier.setText(repairSubscribeDetailModle.getVendor() + ' ' + repairSubscribeDetailModle.getContactTel());
                RetSubscribeDetails.AppraisalInfo info = new RetSubscribeDetails.AppraisalInfo();
                info.setContactVal(repairSubscribeDetailModle.getContactTel());
                info.setIndividualName(repairSubscribeDetailModle.getVendor());
                itemViewHolder.tvSupplier.setTag(info);
            }
            //默认隐藏
            ViewUtil.gone(itemViewHolder.tvSupplier);
        }
    }

    /**
     * A step holder with appraisal views, whose three images each forward taps to
     * lookCommentPicListener together with their slot index.
     */
    class RepairDetailItemViewHolder extends BaseRecycleViewHolder {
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
            appraisalImg1 = (ImageView) itemView.findViewById(R.id.iv_appraisalImg1);
            appraisalImg2 = (ImageView) itemView.findViewById(R.id.iv_appraisalImg2);
            appraisalImg3 = (ImageView) itemView.findViewById(R.id.iv_appraisalImg3);
            dividerBottom = itemView.findViewById(R.id.divider_bottom_item_subscribe_list);

            // lookCommentPicListener is read when the tap happens, not when the holder is created.
            // A tap does nothing when the image's tag string is empty or unset.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentPic = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(currentPic)) {
                        lookCommentPicListener.onLookPic(currentPic, 0);
                    }
                }
            });
            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentPic = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(currentPic)) {
                        lookCommentPicListener.onLookPic(currentPic, 1);
                    }
                }
            });
            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentPic = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(currentPic)) {
                        lookCommentPicListener.onLookPic(currentPic, 2);
                    }
                }
            });
        }
    }

    /**
     * The step holder that onCreateViewHolder builds for view type 0. It looks up the timeline
     * parts, the appraisal views and the action buttons, and wires their taps once at creation.
     */
    class RepairDetailItemViewHolder1 extends BaseRecycleViewHolder {
        public TextView tv_step;
        public TextView tv_step_desc;
        public TextView tv_name;
        public TextView tv_time;
        public View tv_line_up;
        public View tv_line_down;
        public View line_point_normal;
        public View pointFirst;
        public View pointNormal;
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
        public Button btnComment;
        public TextView tvSupplier;

        public RepairDetailItemViewHolder1(View itemView) {
            super(itemView);
            tv_step = (TextView) itemView.findViewById(R.id.tv_step);
            tv_step_desc = (TextView) itemView.findViewById(R.id.tv_current_step_desc);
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
            // payListener and commentOrConfirmListener are copied here, so they must be set before
            // this holder is created. The confirm and comment buttons share the same listener.
            btnPay.setOnClickListener(payListener);
            btnConfirm.setOnClickListener(commentOrConfirmListener);
            btnComment.setOnClickListener(commentOrConfirmListener);
            tvSupplier = (TextView) itemView.findViewById(R.id.tv_company_supplier);
            // Reads the AppraisalInfo tag set in onBindViewHolder and dials only when it has a
            // contact value. With no tag, the tap does nothing.
            tvSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object obj = v.getTag();
                    if (obj != null){
                        RetSubscribeDetails.AppraisalInfo info = (RetSubscribeDetails.AppraisalInfo) obj;
                        if (!TextUtils.isEmpty(info.getContactVal())) {
                            Utils.callUp(mContext, info);
                        }
                    }

                }
            });
            // Uses the same image-tap rule as the other step holder: the whole tag string is
            // passed along with the slot index 0, 1 or 2.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentPic = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(currentPic)) {
                        lookCommentPicListener.onLookPic(currentPic, 0);
                    }
                }
            });
            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentPic = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(currentPic)) {
                        lookCommentPicListener.onLookPic(currentPic, 1);
                    }
                }
            });
            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String currentPic = (String) v.getTag(R.id.tag_pic_detail);
                    if (!TextUtils.isEmpty(currentPic)) {
                        lookCommentPicListener.onLookPic(currentPic, 2);
                    }
                }
            });
        }
    }

    /**
     * 头布局
     */
    class RepairDetailHeadViewHolder extends BaseRecycleViewHolder {

        public TextView tvIncidentId;
        public ImageView ivRepairDetail;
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
        public LinearLayout expect_service_time;
        public RelativeLayout mRlIntroduce;
        public RelativeLayout mRlComment;
        public TextView mTvIntroduce;
        public TextView mTvComment;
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
            tvCustomerPhone.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The model is read when the click happens, so a later setSubscribeDetailsInfo
                    // is followed. The number dialed is getVendorContactTel, the one displayed.
                    if (repairSubscribeDetailModle!=null){
                        Utils.callUp(mContext, repairSubscribeDetailModle.getVendorContactTel());
                    }
                }
            });
            // These four listeners are copied once, when the header holder is built. Their setters
            // must therefore run before row 0 is first created, and a later setter call does not
            // reach this holder.
            mRlComment.setOnClickListener(commentListener);
            tvSubmitComment.setOnClickListener(commentOrConfirmListener);
            btnPay.setOnClickListener(payListener);
            ivRepairDetail.setOnClickListener(lookDetailPicListener);
        }
    }


}
