/*
 * Renders an order's detail screen as a RecyclerView: one header row filled from a
 * SubscribeDetailsInfo (title, description, order code with paid items, vendor and phone, invoice
 * numbers, price and payment state) and a run of step rows filled from AppraisalInfo entries,
 * drawn as a vertical timeline. Every row, the header included, is an entry of appraisalInfoList,
 * and each entry's getDateType() selects the row kind: 2 for the header, 0 for a step. Step
 * descriptions may carry tagged markup that parseDesc splits into plain text, clickable phone and
 * link spans, and thumbnail URLs. Link taps go to the OnHtmlClickListener and phone taps dial out.
 * The step holder copies the pay, cancel and confirm listeners when it is created, so those
 * setters must run before the list is first laid out.
 */
package com.evritor.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.OrderPayItemDetailModel;
import com.evritor.community.data.RetSubscribeDetails.AppraisalInfo;
import com.evritor.community.data.RetSubscribeDetails.ReceiptInfo;
import com.evritor.community.data.RetSubscribeDetails.SubscribeDetailsInfo;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SubscribeStepYgxyRecycleAdapter extends RecyclerView.Adapter {

    /**
     * Log tag for the LogUtils calls in the header and step binding.
     */
    private static final String TAG = "SubscribeStepYgxyRecycleAdapter";
    /**
     * All rows in adapter order, with the header entry first. It is never null after construction,
     * because setAppraisalInfoList swaps null for an empty list.
     */
    private List<AppraisalInfo> appraisalInfoList;
    private Context mContext;
    /**
     * Source of the header content and of the supplier line on step rows. While it is null, a
     * header bind leaves the recycled views as they were.
     */
    private SubscribeDetailsInfo subscribeDetailsInfo;
    private LayoutInflater mLayoutInflater;

    private View.OnClickListener payListener;
    private View.OnClickListener cancelOrderListener;
    private View.OnClickListener confirmListener;
    private View.OnClickListener invoiceListener;
    private View.OnClickListener invoiceNumListener;
    /**
     * Invoice records, one clickable order-number TextView each in the header. Null or empty hides
     * the invoice block.
     */
    private List<ReceiptInfo> mReceiptIdInfo;
    /**
     * When true, the header offers the invoice action. This check comes before mIsOverdue, so if
     * both are set the overdue label never shows.
     */
    private boolean isCheckInvoice;
    private boolean mIsOverdue;
    /**
     * Receives thumbnail taps with the full picture string and the tapped index. It must be set
     * before a thumbnail can be tapped, because the click handlers call it without a null check.
     */
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;

    /**
     * Starts with an empty list through the setter, so getItemCount and getItemViewType can run
     * before any data arrives.
     */
    public SubscribeStepYgxyRecycleAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        setAppraisalInfoList(null);

    }


    /**
     * The list is stored by reference, not copied. If the caller changes it later, it must call
     * this again or notify the adapter, or RecyclerView will work from stale counts.
     */
    public void setAppraisalInfoList(List<AppraisalInfo> appraisalInfoList) {
        this.appraisalInfoList = appraisalInfoList == null ? new ArrayList<AppraisalInfo>() : appraisalInfoList;
        notifyDataSetChanged();
    }
    /**
     * Stored only. It is read when a thumbnail is clicked, not when the row is bound.
     */
    public void setLookCommentPicListener(LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener){
        this.lookCommentPicListener =  lookCommentPicListener;
    }

    /**
     * Only position 0 is refreshed, on the basis that the header sits there. Step rows also read
     * this object for their supplier line, but they pick up the change only when they are bound
     * again for another reason.
     */
    public void setSubscribeDetailsInfo(SubscribeDetailsInfo subscribeDetailsInfo) {
        this.subscribeDetailsInfo = subscribeDetailsInfo;
        notifyItemChanged(0);
    }

    /**
     * Stored only. A step holder reads it in its constructor, so holders created before this call
     * keep the old listener.
     */
    public void setPayListener(View.OnClickListener listener) {
        this.payListener = listener;
    }

    public void setCancelOrderListener(View.OnClickListener listener) {
        this.cancelOrderListener = listener;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Attached to the header's invoice label only when isCheckInvoice is true at bind time.
     */
    public void setInvoiceListener(View.OnClickListener listener){
        this.invoiceListener = listener;
    }
    
    /**
     * Attached to every invoice-number TextView. The tapped view's tag carries the receipt id from
     * getReceiptId(), so one listener serves every receipt.
     */
    public void setInvoiceNumListener(View.OnClickListener listener){
    	this.invoiceNumListener = listener;
    }

    /**
     * Maps the row kind from getItemViewType to a holder: 2 gives the header layout, 0 gives a
     * timeline step, and any other value throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (2 == viewType) {
            // The layout is inflated without a parent, so the root's XML layout params are
            // dropped. Full-width, wrap-height params are therefore set by hand.
            View view = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_head_ygxy, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new SubscribeStepDetailHeadViewHolder(view);
        } else if (0 == viewType) {
            View view = mLayoutInflater.inflate(R.layout.layout_list_item_subscribe_step_ygxy, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new SubscribeStepDetailViewHolder(view);

        }
        else {
            // An entry whose getDateType() is neither 0 nor 2 ends here and stops the list from
            // laying out.
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
    }

    /**
     * Fills a recycled holder, chosen by its class rather than by position. Every branch sets
     * visibility both ways, so state left over from a reused holder is overwritten.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SubscribeStepDetailHeadViewHolder) {
            SubscribeStepDetailHeadViewHolder subscribeStepDetailHeadViewHolder = (SubscribeStepDetailHeadViewHolder) holder;
            if (subscribeDetailsInfo != null) {
            	
            	// Hidden first. The proStatus checks further down decide whether the payment state
            	// shows again.
            	subscribeStepDetailHeadViewHolder.tv_paid.setVisibility(View.GONE);// 隐藏支付状态
                subscribeStepDetailHeadViewHolder.tv_name.setText(subscribeDetailsInfo.getSubject());

                // The map icon appears only when ConfigUtilsBean.PROJECT_FLAG equals 6. It is
                // hidden for every other value.
                if(ConfigUtilsBean.PROJECT_FLAG != 6){
                    ViewUtil.gone(subscribeStepDetailHeadViewHolder.iv_group_map);
                }else {
                    ViewUtil.visiable(subscribeStepDetailHeadViewHolder.iv_group_map);
                    subscribeStepDetailHeadViewHolder.iv_group_map.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The location is requested at tap time, not at bind time. Its
                            // callback opens HtmlActivity on a map URL built from the order id and
                            // the reported coordinates, whatever isSuccess is.
                            LocationUtils.getInstance().startLocation(mContext, new LocationUtils.OnLocationListener() {
                                @Override
                                public void onLocation(boolean isSuccess, String address, double latitude, double longitude) {
                                    Intent intent = new Intent(mContext, HtmlActivity.class);
                                    intent.putExtra("key_home_detail_url", HtmlUtils.getMapUrl(subscribeDetailsInfo.getId(), latitude, longitude));
                                    // Asks HtmlActivity to open without its action bar.
                                    intent.putExtra("key_html_show_action_bar", false);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    });
                }

                // The invoice label has three states. It is blue and clickable when invoicing is
                // allowed, grey with no click handler when overdue, and gone otherwise.
                if (isCheckInvoice) {
                	subscribeStepDetailHeadViewHolder.tv_need_invoice.setText(Utils.getString(R.string.make_out_a_invoice));
                	subscribeStepDetailHeadViewHolder.tv_need_invoice.setTextColor(0xff1478c8);/*可以开发票*/
                    ViewUtil.visiable(subscribeStepDetailHeadViewHolder.tv_need_invoice);
                    subscribeStepDetailHeadViewHolder.tv_need_invoice.setOnClickListener(invoiceListener);
                } else if (mIsOverdue) {
                	subscribeStepDetailHeadViewHolder.tv_need_invoice.setText(Utils.getString(R.string.overdue_invoice));
                	subscribeStepDetailHeadViewHolder.tv_need_invoice.setTextColor(0xff666666);/*不可以开发票*/
                    // The listener is cleared because a recycled header may still hold
                    // invoiceListener from an earlier bind in the clickable state.
                    subscribeStepDetailHeadViewHolder.tv_need_invoice.setOnClickListener(null);
                    ViewUtil.visiable(subscribeStepDetailHeadViewHolder.tv_need_invoice);
                } else {
                    ViewUtil.gone(subscribeStepDetailHeadViewHolder.tv_need_invoice);
                }
                
                subscribeStepDetailHeadViewHolder.tv_desc.setText(subscribeDetailsInfo.getDesc());

                //价格
                if ("FWP".equals(subscribeDetailsInfo.getPayType())) {
                    // A pay type of exactly "FWP" gets the type_fwp label in front of the price.
                    // Every other pay type, including null, gets the currency label.
                    subscribeStepDetailHeadViewHolder.tv_price_key_subcribe_head.setText(Utils.getString(R.string.type_fwp));
                } else {
                    subscribeStepDetailHeadViewHolder.tv_price_key_subcribe_head.setText(Utils.getString(R.string.money_unit_rmb_colon));
                }

                // With no order code, the whole order line is hidden, paid-item list included.
                if (TextUtils.isEmpty(subscribeDetailsInfo.getSubscribeCode())) {
                    ViewUtil.gone(subscribeStepDetailHeadViewHolder.tv_order);
                } else {
                    ViewUtil.visiable(subscribeStepDetailHeadViewHolder.tv_order);
                    
                    // 订单号后附加已付款项明细
                    String currentOrder = mContext.getString(R.string.order_subsribr_detail)+subscribeDetailsInfo.getSubscribeCode();
                    // Each non-null paid item adds a new line of the form name：price元. For
                    // example, code "A1" with one item ("Fee", "20") gives the label, then "A1",
                    // then a line reading "Fee：20元". Null entries are skipped.
                    List<OrderPayItemDetailModel> paidItemList = subscribeDetailsInfo.getPaidItemList();
                    if (paidItemList != null && paidItemList.size() > 0) {
						for (int i = 0; i < paidItemList.size(); i++) {
							OrderPayItemDetailModel model = paidItemList.get(i);
							if (model != null) {
								currentOrder += "\n";
								currentOrder += model.getItemName();
								currentOrder += "：";
								currentOrder += model.getPrice();
								currentOrder += "元";
							}
						}
					}                    
                    
                    subscribeStepDetailHeadViewHolder.tv_order.setText(currentOrder);
                    
                }
                // Vendor name line, shown only when the vendor string is non-empty.
                if (TextUtils.isEmpty(subscribeDetailsInfo.getVendor())) {
                    ViewUtil.gone(subscribeStepDetailHeadViewHolder.tv_service_company);
                } else {
                    ViewUtil.visiable(subscribeStepDetailHeadViewHolder.tv_service_company);
                    subscribeStepDetailHeadViewHolder.tv_service_company.setText(subscribeDetailsInfo.getVendor());
                }

                // The vendor phone is accepted in two forms: wrapped in <tel>…</tel>, or a bare
                // string of exactly 11 characters. Anything else hides the line.
                if (TextUtils.isEmpty(subscribeDetailsInfo.getVendorContactTel())) {
                    ViewUtil.gone(subscribeStepDetailHeadViewHolder.tv_service_phone);
                } else {
                    ViewUtil.visiable(subscribeStepDetailHeadViewHolder.tv_service_phone);
                    String telStr = subscribeDetailsInfo.getVendorContactTel();
                    /** 兼容以 <tel></tel> 包裹的电话号码 */
                    if (telStr.contains("<tel>")) {
                        // Takes the text after the first "<tel>" and drops its last six
                        // characters, the length of "</tel>", so the closing tag must end the
                        // string. For example, "<tel>4001234567</tel>" splits into "" and
                        // "4001234567</tel>", which leaves "4001234567".
                        String[] sp = telStr.split("<tel>");
                        final String number = sp[1].substring(0, sp[1].length() - "</tel>".length());
                        LogUtils.i(TAG, number);

                        // The tagged number shows only if one of the three Utils validators
                        // accepts it. Otherwise the phone line is hidden.
                        if (Utils.isSpecTelNO(number) || Utils.isMobileNO(number) || Utils.isTelNO(number)) {
                            ViewUtil.visiable(subscribeStepDetailHeadViewHolder.tv_service_phone);
                            // The fixed "电  话:" prefix is drawn black, from index 0 to the prefix
                            // length. The number is drawn blue, from the prefix length to the end
                            // of the combined string.
                            SpannableStringBuilder style = new SpannableStringBuilder("电  话:" + number);
                            style.setSpan(new ForegroundColorSpan(0xff000000), 0, "电  话:".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            style.setSpan(new ForegroundColorSpan(0xff02b4e2), "电  话:".length(), ("电  话:" + number).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            subscribeStepDetailHeadViewHolder.tv_service_phone.setText(style);
                            subscribeStepDetailHeadViewHolder.tv_service_phone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Utils.callUp(mContext, number);
                                }
                            });
                        } else {
                            ViewUtil.gone(subscribeStepDetailHeadViewHolder.tv_service_phone);
                        }
                    } else if (telStr.length() == 11) {
                        // A bare number is shown when it is exactly 11 characters long and is not
                        // checked by any validator. It gets the same black-prefix, blue-number
                        // styling.
                        SpannableStringBuilder style = new SpannableStringBuilder("电  话:" + telStr);
                        style.setSpan(new ForegroundColorSpan(0xff000000), 0, "电  话:".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new ForegroundColorSpan(0xff02b4e2), "电  话:".length(), ("电  话:" + telStr).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        subscribeStepDetailHeadViewHolder.tv_service_phone.setText(style);

                        subscribeStepDetailHeadViewHolder.tv_service_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // telStr is never reassigned, so the anonymous listener can
                                // capture it directly.
                                Utils.callUp(mContext, telStr);
                            }
                        });
                    } else {
                        ViewUtil.gone(subscribeStepDetailHeadViewHolder.tv_service_phone);
                    }


                }

              //显示发票流水号
              LogUtils.i(TAG, "发票流水:"+mReceiptIdInfo);
                // The container is cleared before refilling, because a recycled header may already
                // hold invoice TextViews from an earlier bind. Without this, the numbers would
                // pile up.
                subscribeStepDetailHeadViewHolder.ll_price_value_subcribe_head_invoice.removeAllViews();
                if (mReceiptIdInfo != null && !mReceiptIdInfo.isEmpty()) {                	
                	for(int i=0; i<mReceiptIdInfo.size(); i++){
                        // One TextView per receipt. The text is the order number and the tag is
                        // the receipt id, which lets invoiceNumListener tell the receipts apart
                        // through getTag.
                        TextView textInvoice = new TextView(mContext);
                        textInvoice.setText(mReceiptIdInfo.get(i).getOrderNo());
                        textInvoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        textInvoice.setTextColor(mContext.getResources().getColor(R.color.reserve_blue));
                        textInvoice.setOnClickListener(invoiceNumListener);
                        textInvoice.setTag(mReceiptIdInfo.get(i).getReceiptId());
                        subscribeStepDetailHeadViewHolder.ll_price_value_subcribe_head_invoice.addView(textInvoice, new LinearLayout.LayoutParams
                                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                	}
                    ViewUtil.visiable(subscribeStepDetailHeadViewHolder.id_price_subscribe_head_invoice);
                } else {
                    ViewUtil.gone(subscribeStepDetailHeadViewHolder.id_price_subscribe_head_invoice);
                }
                
                // The status codes used below are "0", "1", "2" and "5". The string is compared
                // with equals, so it must not be null.
                String proStatus = subscribeDetailsInfo.getProStatus();
                // The unpaid amount wins when notPay is neither "" nor "0". Otherwise payPrice
                // shows, or the price row hides if payPrice is "". For example, notPay "0" with
                // payPrice "99.5" shows Utils.formatPrice("99.5", 2).
                if(subscribeDetailsInfo.getNotPay().equals("")  || subscribeDetailsInfo.getNotPay().equals("0")){
                	 if(subscribeDetailsInfo.getPayPrice().equals("")){
                		 subscribeStepDetailHeadViewHolder.rtly_price.setVisibility(View.GONE);
                	 }else{
                		subscribeStepDetailHeadViewHolder.rtly_price.setVisibility(View.VISIBLE);
                 		subscribeStepDetailHeadViewHolder.tv_price.setText(Utils.formatPrice(subscribeDetailsInfo.getPayPrice(),2));
                	 }
                	
                }else{
                	subscribeStepDetailHeadViewHolder.rtly_price.setVisibility(View.VISIBLE);
             		subscribeStepDetailHeadViewHolder.tv_price.setText(Utils.formatPrice(subscribeDetailsInfo.getNotPay(),2));
                }
                
            	// 状态不为 "2" 或 "0" 时显示支付状态
            	if(proStatus.equals("2") || proStatus.equals("0")){
            		
            	}else{
            		// The status label is made visible here. The branches below pick its text, and
            		// for status "1" they may hide it again.
            		subscribeStepDetailHeadViewHolder.tv_paid.setVisibility(View.VISIBLE);
            	}
                // 设置已支付随着状态变化而变化
				if (proStatus.equals("5"))// 已取消
				{
					subscribeStepDetailHeadViewHolder.tv_paid.setText(mContext.getString(R.string.cancel_already));
				} else if (proStatus.equals("1"))
				{
					// For status "1", an empty pay type hides the state. Of the six recognised
					// names, those containing "支付" are shown as they are, while "微信" and "支付宝" get
					// the fwp_pay string appended. Any other pay type leaves the label's text
					// unchanged.
					if (TextUtils.isEmpty(subscribeDetailsInfo.getPayType())) {
						subscribeStepDetailHeadViewHolder.tv_paid.setVisibility(View.GONE);
					} else {
						// 微信、支付宝、银联、钱包支付
						if ("微信支付".equals(subscribeDetailsInfo.getPayType())
								|| "微信".equals(subscribeDetailsInfo.getPayType())
								|| "支付宝".equals(subscribeDetailsInfo.getPayType())
								|| "支付宝支付".equals(subscribeDetailsInfo.getPayType())
								|| "银联支付".equals(subscribeDetailsInfo.getPayType())
								|| "钱包支付".equals(subscribeDetailsInfo.getPayType())) {
							subscribeStepDetailHeadViewHolder.tv_paid.setVisibility(View.VISIBLE);
							if (subscribeDetailsInfo.getPayType().contains("支付")) {
								subscribeStepDetailHeadViewHolder.tv_paid.setText(subscribeDetailsInfo.getPayType());
							} else {
								subscribeStepDetailHeadViewHolder.tv_paid.setText(subscribeDetailsInfo.getPayType()
										+ Utils.getString(R.string.fwp_pay));
							}
						}
					}
				} else {
					// 微信支付、支付宝支付、银联支付、钱包支付
					LogUtils.i(TAG, "支付方式: "+subscribeDetailsInfo.getPayType());
					// For every status other than "5" and "1", the four full "…支付" names are shown
					// as they are. Anything else, such as "FWP" or "微信", is shown with the fwp_pay
					// string appended.
					if ("微信支付".equals(subscribeDetailsInfo.getPayType())
							|| "支付宝支付".equals(subscribeDetailsInfo.getPayType())
							|| "银联支付".equals(subscribeDetailsInfo.getPayType())
							|| "钱包支付".equals(subscribeDetailsInfo.getPayType())) {
						subscribeStepDetailHeadViewHolder.tv_paid.setText(subscribeDetailsInfo.getPayType());
					} else {
						subscribeStepDetailHeadViewHolder.tv_paid.setText(subscribeDetailsInfo.getPayType()
								+ Utils.getString(R.string.fwp_pay));
					}
				}

                if(!subscribeDetailsInfo.getDisplayPrice().equals("1") && (!TextUtils.isEmpty(subscribeDetailsInfo.getNotPay()) || !TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice()))){
					if (TextUtils.isEmpty(subscribeDetailsInfo.getNotPay())
							&& !TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice())) {
						return;
					}
					if (!proStatus.equals("2")
							&& (proStatus.equals("0") || proStatus.equals("1") || proStatus.equals("2"))) {
						subscribeDetailsInfo.getCancelStatus().equals("0");
					}
				}else{
					if (TextUtils.isEmpty(subscribeDetailsInfo.getNotPay())
							&& !TextUtils.isEmpty(subscribeDetailsInfo.getPayPrice())) {
						return;
					}
					if (!proStatus.equals("2")
							&& (proStatus.equals("0") || proStatus.equals("1") || proStatus.equals("2"))) {
						subscribeDetailsInfo.getCancelStatus().equals("0");
					}
                }
            }

        } else if (holder instanceof SubscribeStepDetailViewHolder) {
            // Step rows form the timeline. Position 1 is the first step, because position 0 holds
            // the header entry.
            SubscribeStepDetailViewHolder subscribeStepDetailViewHolder = (SubscribeStepDetailViewHolder) holder;


            // The button container is hidden on every step row, so the buttons wired in the holder
            // are never shown from this adapter.
            ViewUtil.gone(subscribeStepDetailViewHolder.btnContainer);
            // Only the first step, at position 1, uses the distinct first-point marker. Later
            // steps use the normal point.
            if (position == 1) {
                ViewUtil.visiable(subscribeStepDetailViewHolder.pointFirst);
                ViewUtil.gone(subscribeStepDetailViewHolder.pointNormal);

            } else {
                ViewUtil.gone(subscribeStepDetailViewHolder.pointFirst);
                ViewUtil.visiable(subscribeStepDetailViewHolder.pointNormal);

            }
            // A count of 2 means the header plus a single step. That step gets no connector line
            // above or below, and the bottom placeholder replaces the divider.
            if (getItemCount() == 2) {
            	
                subscribeStepDetailViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                subscribeStepDetailViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.invisible(subscribeStepDetailViewHolder.line_point_normal);
                ViewUtil.invisible(subscribeStepDetailViewHolder.dividerBottom);
                ViewUtil.visiable(subscribeStepDetailViewHolder.placeholderBottom);

            } else if (position == 1) {
                // First of several steps: the line runs only downward from its point.
                subscribeStepDetailViewHolder.tv_line_up.setVisibility(View.INVISIBLE);
                subscribeStepDetailViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                ViewUtil.visiable(subscribeStepDetailViewHolder.line_point_normal);

                if (getItemCount() == 2) {
                    ViewUtil.invisible(subscribeStepDetailViewHolder.dividerBottom);
                    ViewUtil.visiable(subscribeStepDetailViewHolder.placeholderBottom);

                } else {
                    ViewUtil.visiable(subscribeStepDetailViewHolder.dividerBottom);
                    ViewUtil.gone(subscribeStepDetailViewHolder.placeholderBottom);

                }

            } else if (position == getItemCount() - 1) {
                // Last step: the line only comes down into its point. The divider is hidden and
                // the placeholder closes off the list.
                subscribeStepDetailViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                subscribeStepDetailViewHolder.tv_line_down.setVisibility(View.INVISIBLE);
                ViewUtil.invisible(subscribeStepDetailViewHolder.line_point_normal);
                ViewUtil.invisible(subscribeStepDetailViewHolder.dividerBottom);
                ViewUtil.visiable(subscribeStepDetailViewHolder.placeholderBottom);
            

            } else {
                // Middle step: lines above and below, the divider is shown, and there is no
                // placeholder.
                subscribeStepDetailViewHolder.tv_line_up.setVisibility(View.VISIBLE);
                subscribeStepDetailViewHolder.tv_line_down.setVisibility(View.VISIBLE);
                ViewUtil.visiable(subscribeStepDetailViewHolder.line_point_normal);
                ViewUtil.visiable(subscribeStepDetailViewHolder.dividerBottom);
                ViewUtil.gone(subscribeStepDetailViewHolder.placeholderBottom);
      
            }

            // Step rows read the same list as getItemViewType, so the entry at this position is
            // the one whose dateType made it a step row.
            AppraisalInfo appraisalInfo = appraisalInfoList.get(position);
            if (appraisalInfo != null) {
                subscribeStepDetailViewHolder.tv_step.setText(appraisalInfo.getWoStep());

                // The step name and the process time are joined with no separator.
                subscribeStepDetailViewHolder.tv_name.setText(appraisalInfo.getCurrStep() + appraisalInfo.getProcessTime());
                subscribeStepDetailViewHolder.tv_time.setText(appraisalInfo.getCreateTime());


                // The plain description, contact name and contact phone each show only when their
                // own field is non-empty and newDesc is empty. When newDesc is present, the tagged
                // markup below replaces all three.
                if (appraisalInfo.getDesc() != null && !TextUtils.isEmpty(appraisalInfo.getDesc().getDeac())&&TextUtils.isEmpty(appraisalInfo.getDesc().getNewDesc())) {
                    ViewUtil.visiable(subscribeStepDetailViewHolder.tv_step_desc);
                    subscribeStepDetailViewHolder.tv_step_desc.setText(appraisalInfo.getDesc().getDeac());
                } else {
                    ViewUtil.gone(subscribeStepDetailViewHolder.tv_step_desc);
                }

                if (appraisalInfo.getDesc() != null && !TextUtils.isEmpty(appraisalInfo.getDesc().getConName())&&TextUtils.isEmpty(appraisalInfo.getDesc().getNewDesc())) {
                    subscribeStepDetailViewHolder.lly_contact.setVisibility(View.VISIBLE);
                    subscribeStepDetailViewHolder.tv_contact.setText(appraisalInfo.getDesc().getConName());
                } else {
                    subscribeStepDetailViewHolder.lly_contact.setVisibility(View.GONE);
                }

                if (appraisalInfo.getDesc() != null && !TextUtils.isEmpty(appraisalInfo.getDesc().getConTel())&&TextUtils.isEmpty(appraisalInfo.getDesc().getNewDesc())) {
                    subscribeStepDetailViewHolder.lly_phone.setVisibility(View.VISIBLE);
                    subscribeStepDetailViewHolder.tv_phone.setText(appraisalInfo.getDesc().getConTel());
                    // Captured as a final local so each row's click handler dials the number from
                    // its own bind.
                    final String phone = appraisalInfo.getDesc().getConTel();
                    subscribeStepDetailViewHolder.tv_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.callUp(mContext, phone);
                        }
                    });
                } else {
                    subscribeStepDetailViewHolder.lly_phone.setVisibility(View.GONE);
                }


                // Optional views are reset to gone on every bind so a recycled holder does not
                // keep the previous row's state. Nothing in this adapter shows tvComment or
                // mRatingBar again.
                ViewUtil.gone(subscribeStepDetailViewHolder.tvComment);
                ViewUtil.gone(subscribeStepDetailViewHolder.mRatingBar);
                ViewUtil.gone(subscribeStepDetailViewHolder.container_appraisalImg);
                ViewUtil.gone(subscribeStepDetailViewHolder.tv_new_desc);

                 // Markup path. newDesc is split by parseDesc into six fields, read by index:
                 // shown text, phone, link text, link URL, image URLs and parenthesised label.
                 if (appraisalInfo.getDesc() != null  && !TextUtils.isEmpty(appraisalInfo.getDesc().getNewDesc())) {
                    String[] ss = parseDesc(appraisalInfo.getDesc().getNewDesc());
                    if (ss != null) {
                        final String desc = ss[0];
                        final String phone = ss[1];
                        final String linkText = ss[2];
                        final String linkUrl = ss[3];
                        String picUrls = ss[4];
                        final String linkLabel = ss[5];

                        LogUtils.e("STR", "desc:" + desc + "," + phone + "," + linkText + "," + linkUrl + "," + picUrls + "," + linkLabel);
                        ViewUtil.visiable(subscribeStepDetailViewHolder.tv_new_desc);
                        // A transparent highlight stops LinkMovementMethod from painting a
                        // coloured background behind a tapped span.
                        subscribeStepDetailViewHolder.tv_new_desc.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
                        SpannableString spannableString = new SpannableString(desc);
                        // The phone span is placed at the first occurrence of the number in the
                        // cleaned text. parseDesc strips the <tel> tags but keeps the digits. For
                        // example, "call <tel>555</tel> now" becomes "call 555 now", with the span
                        // covering indices 5 to 8.
                        if (phone != null && !phone.equals("")) {
                            int s = desc.indexOf(phone);
                            int e = s + phone.length();
                            spannableString.setSpan(new MyClickableSpan
                                    (new PhoneClickListener(phone), mContext.getResources().getColor(R.color.theme_blue2)), s, e
                                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // The parenthesised label turns into a blue link that opens linkUrl under
                        // the title "查看物流". If linkUrl is null or empty, HtmlClickListener ignores
                        // the tap.
                        if (linkLabel != null && !linkLabel.equals("")) {
                            int s = desc.indexOf(linkLabel);
                            int e = s + linkLabel.length();
                            spannableString.setSpan(new MyClickableSpan
                                    (new HtmlClickListener("查看物流", linkUrl), mContext.getResources().getColor(R.color.theme_blue2)), s, e
                                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // The <a> text gets a black link span only when both the text and the URL
                        // are present.
                        if (linkText != null && !linkText.equals("") && linkUrl != null && !linkUrl.equals("")) {
                            int s = desc.indexOf(linkText);
                            int e = s + linkText.length();
                            spannableString.setSpan(new MyClickableSpan
                                    (new HtmlClickListener("查看物流", linkUrl), mContext.getResources().getColor(R.color.theme_black)), s, e
                                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        subscribeStepDetailViewHolder.tv_new_desc.setText(spannableString);
                        // Without LinkMovementMethod, the TextView would not pass touches to the
                        // ClickableSpans and none of the spans above would respond.
                        subscribeStepDetailViewHolder.tv_new_desc.setMovementMethod(LinkMovementMethod.getInstance());


                        // No <img> content keeps the thumbnail strip hidden.
                        if (TextUtils.isEmpty(picUrls)) {
                            ViewUtil.gone(subscribeStepDetailViewHolder.container_appraisalImg);
                        } else {
                            ViewUtil.visiable(subscribeStepDetailViewHolder.container_appraisalImg);
                            // UploadAdapter.splitImage breaks the string into URLs. At most three
                            // thumbnails show, and the slots that are not used are hidden.
                            String[] urls = UploadAdapter.splitImage(picUrls);
                            if (urls.length >= 3) {
                                ViewUtil.visiable(subscribeStepDetailViewHolder.appraisalImg1);
                                ViewUtil.visiable(subscribeStepDetailViewHolder.appraisalImg2);
                                ViewUtil.visiable(subscribeStepDetailViewHolder.appraisalImg3);
                                GlideUtil.loadPic(mContext, urls[0], subscribeStepDetailViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                                GlideUtil.loadPic(mContext, urls[1], subscribeStepDetailViewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                                GlideUtil.loadPic(mContext, urls[2], subscribeStepDetailViewHolder.appraisalImg3, R.drawable.pic_smallpicplaceholder);
                            } else if (urls.length == 2) {
                                ViewUtil.visiable(subscribeStepDetailViewHolder.appraisalImg1);
                                ViewUtil.visiable(subscribeStepDetailViewHolder.appraisalImg2);
                                ViewUtil.gone(subscribeStepDetailViewHolder.appraisalImg3);
                                GlideUtil.loadPic(mContext, urls[0], subscribeStepDetailViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                                GlideUtil.loadPic(mContext, urls[1], subscribeStepDetailViewHolder.appraisalImg2, R.drawable.pic_smallpicplaceholder);
                            } else {
                                // This branch handles any count other than 2 or 3 or more, and
                                // loads only the first URL.
                                ViewUtil.visiable(subscribeStepDetailViewHolder.appraisalImg1);
                                ViewUtil.gone(subscribeStepDetailViewHolder.appraisalImg2);
                                ViewUtil.gone(subscribeStepDetailViewHolder.appraisalImg3);
                                GlideUtil.loadPic(mContext, urls[0], subscribeStepDetailViewHolder.appraisalImg1, R.drawable.pic_smallpicplaceholder);
                            }

                            // Each thumbnail is tagged with the whole picture string, not its own
                            // URL. The click handler passes it with the slot index, so the viewer
                            // can open the full set at the tapped picture.
                            subscribeStepDetailViewHolder.appraisalImg1.setTag(R.id.tag_pic_detail, picUrls);
                            subscribeStepDetailViewHolder.appraisalImg2.setTag(R.id.tag_pic_detail, picUrls);
                            subscribeStepDetailViewHolder.appraisalImg3.setTag(R.id.tag_pic_detail, picUrls);

                        }
                    }
                }
            }
            /*
             * 供应商信息处理
             */
            if (subscribeDetailsInfo!=null && !TextUtils.isEmpty(subscribeDetailsInfo.getVendor()) && !TextUtils.isEmpty(subscribeDetailsInfo.getContactTel())) {
	    			// The supplier line uses getContactTel, not the getVendorContactTel shown in
	    			// the header. It appears only when the vendor and that phone are both
	    			// non-empty.
	    			subscribeStepDetailViewHolder.tvSupplier.setText(subscribeDetailsInfo.getVendor() + " " + subscribeDetailsInfo.getContactTel());
	            // A throwaway AppraisalInfo carries the contact value and the vendor name as the
	            // view's tag. The supplier click handler hands it to Utils.callUp.
	            AppraisalInfo supplierInfo = new AppraisalInfo() ;
	            
	            supplierInfo.setContactVal(subscribeDetailsInfo.getContactTel());
	            supplierInfo.setIndividualName(subscribeDetailsInfo.getVendor());
	            subscribeStepDetailViewHolder.tvSupplier.setTag(supplierInfo);
	            ViewUtil.visiable(subscribeStepDetailViewHolder.tvSupplier);
        		} else {
            ViewUtil.gone(subscribeStepDetailViewHolder.tvSupplier);
        		}
        }

    }

    /**
     * The count includes the header entry, which is why a count of 2 means a single step.
     */
    @Override
    public int getItemCount() {
        return appraisalInfoList.size();
    }

    /**
     * The row kind comes from the data, not from the position. Each entry must report 0 or 2, or
     * onCreateViewHolder will throw.
     */
    @Override
    public int getItemViewType(int position) {
        return appraisalInfoList.get(position).getDateType();
    }

    /**
     * 设置列表头部信息
     */
    class SubscribeStepDetailHeadViewHolder extends BaseRecycleViewHolder {
        public TextView tv_name;
        public TextView tv_need_invoice;
        public TextView tv_desc;
        public TextView tv_service_company;
        public TextView tv_service_phone;
        public TextView tv_order;
        public RelativeLayout rtly_price;
        public TextView tv_price;
        public LinearLayout id_price_subscribe_head_invoice;
        public LinearLayout ll_price_value_subcribe_head_invoice;
        public TextView tv_price_key_subcribe_head;
        public TextView tv_paid;
        public TextView tv_price_key_subcribe_head_invoice;
        public ImageView iv_group_map;

        /**
         * Looks up the header views once per holder. Binding then only sets their text, colour and
         * visibility.
         */
        public SubscribeStepDetailHeadViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_product_name_subscribe_head);
            tv_need_invoice = (TextView) itemView.findViewById(R.id.tv_need_invoice);
            iv_group_map = (ImageView) itemView.findViewById(R.id.iv_group_map);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc_subscribe_head);
            tv_service_company = (TextView) itemView.findViewById(R.id.tv_service_company);
            tv_service_phone = (TextView) itemView.findViewById(R.id.tv_service_phone);
            tv_order = (TextView) itemView.findViewById(R.id.tv_order_subscribe_head);
            rtly_price = (RelativeLayout) itemView.findViewById(R.id.id_price_subscribe_head);

            //发票
            id_price_subscribe_head_invoice = (LinearLayout) itemView.findViewById(R.id.id_price_subscribe_head_invoice);
            
            tv_price = (TextView) itemView.findViewById(R.id.tv_price_value_subcribe_head);
            ll_price_value_subcribe_head_invoice = (LinearLayout)itemView.findViewById(R.id.ll_price_value_subcribe_head_invoice);
            tv_paid = (TextView) itemView.findViewById(R.id.tv_pay_state_subscribe_head);
            tv_price_key_subcribe_head = (TextView) itemView.findViewById(R.id.tv_price_key_subcribe_head);
            tv_price_key_subcribe_head_invoice = (TextView)itemView.findViewById(R.id.tv_price_key_subcribe_head_invoice);
        }
    }

    /**
     * 订单跟进步骤
     */
    class SubscribeStepDetailViewHolder extends BaseRecycleViewHolder {
        public TextView tv_step;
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

        public TextView tv_step_desc;

        public TextView tvComment;
        public RatingBar mRatingBar;
        public LinearLayout container_appraisalImg;
        public ImageView appraisalImg1, appraisalImg2, appraisalImg3;

        public View dividerBottom,placeholderBottom;


        public View btnContainer;
        public Button btnPay;
        public Button btnCancel;
        public Button btnConfirm;
        public Button btnComment;
        public TextView tvSupplier;
        public TextView tv_new_desc;

        /**
         * Views are looked up once here. The pay, cancel and confirm listeners are read from the
         * adapter at this moment, so setting them later does not reach holders that already exist.
         * The comment button shares confirmListener.
         */
        public SubscribeStepDetailViewHolder(View itemView) {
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

            btnPay.setOnClickListener(payListener);
            btnCancel.setOnClickListener(cancelOrderListener);
            btnConfirm.setOnClickListener(confirmListener);
            btnComment.setOnClickListener(confirmListener);
            tvSupplier = (TextView) itemView.findViewById(R.id.tv_company_supplier);
            tv_new_desc = (TextView) itemView.findViewById(R.id.tv_new_desc);
            
            
            // One handler per holder reads the supplier data from the view's tag at click time, so
            // rebinding only has to replace the tag.
            tvSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag stays null until a bind sets supplier info. Without a contact value,
                    // the tap does nothing.
                    AppraisalInfo appraisalInfo = (AppraisalInfo) view.getTag();
                    if (appraisalInfo != null && !TextUtils.isEmpty(appraisalInfo.getContactVal())) {
                        Utils.callUp(mContext,appraisalInfo);
                    }
                }
            });

            // The thumbnail handlers read the tag set during binding and report their slot: 0, 1
            // or 2 for the first, second and third image.
            appraisalImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
               	 // An empty or missing tag, meaning no images were bound, makes the tap do
               	 // nothing.
               	 String picStr =(String) view.getTag(R.id.tag_pic_detail);
               	 if(!TextUtils.isEmpty(picStr))
                   lookCommentPicListener.onLookPic(picStr, 0);
               }
            });

            appraisalImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
               	 String picStr =(String) view.getTag(R.id.tag_pic_detail);
               	 if(!TextUtils.isEmpty(picStr))
                   lookCommentPicListener.onLookPic(picStr, 1);
                }
            });

            appraisalImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
               	 String picStr =(String) view.getTag(R.id.tag_pic_detail);
               	 if(!TextUtils.isEmpty(picStr))
                   lookCommentPicListener.onLookPic(picStr, 2);
                }
            });
        }


    }

    /**
     * 设置发票流水号信息
     */
	public void setReceiptIdInfo(List<ReceiptInfo> tempReceiptList) {
		// Does not notify the adapter. The new list appears at the header's next bind, for example
		// after setSubscribeDetailsInfo.
		mReceiptIdInfo = tempReceiptList;
	}
	
    /**
     * 设置发票信息
     */
	public void setIsCheckInvoice(boolean flag) {
		// Does not notify the adapter. It is read only when the header is bound.
		isCheckInvoice = flag;
	}

	/**
     * 设置发票信息
     */
	public void setIsOverdue(boolean flag) {
		// Does not notify the adapter. It takes effect only while isCheckInvoice is false.
		mIsOverdue = flag;
	}
    
    /**
     * A ClickableSpan that forwards taps to an ordinary View.OnClickListener and draws its text in
     * a fixed colour. This lets the markup spans reuse the phone and link listeners.
     */
    class MyClickableSpan extends ClickableSpan {
        private final View.OnClickListener mListener;
        private int mColor;

        public MyClickableSpan(View.OnClickListener listener, int color) {
            mListener = listener;
            mColor = color;
        }

        @Override
        public void onClick(View widget) {
            // A span built with a null listener still draws in its colour but ignores taps.
            if (mListener != null) {
                mListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {//去除下划线，设置颜色

            // super.updateDrawState is not called. That default would apply the theme's link
            // colour and an underline, so skipping it keeps only the colour set here.
            ds.setColor(mColor);
        }
    }

    /**
     * Splits a tagged description into six fields: cleaned text, <tel> number, <a> text, <ahref>
     * URL, <img> list and first "(…)" label. For example, "Call <tel>555</tel>
     * <a>view</a><ahref>u1</ahref><img>p1</img>" gives "Call 555 view", "555", "view", "u1", "p1"
     * and null.
     */
    private String[] parseDesc(String desc) {
        if (desc != null && !desc.equals("")) {
            String telb = "<tel>";
            String tele = "</tel>";
            String abf = "<a>";
            String abe = "</a>";
            String af = "<ahref>";
            String ae = "</ahref>";
            String f = "<img>";
            String e = "</img>";

//电话号码
            String tel = parseItem(desc, telb, tele);
//link文本超链接
            String linkText = parseItem(desc, abf, abe);
//link超链接
            String linkUrl = parseItem(desc, af, ae);
//图片超链
            String imageUrls = parseItem(desc, f, e);

            // Only ASCII parentheses count, and only the first pair. The label keeps its inner
            // text, and the parentheses stay in the shown string.
            String linkLabel = parseItem(desc, "(", ")");
            // 括号内容包含电话号码时不作为链接
            if (linkLabel != null && tel != null && linkLabel.contains(tel)) {
                linkLabel = null;
            }

            // The <ahref> and <img> blocks are removed with their contents because their values
            // are not meant to be shown. Only the first block of each kind is removed.
            String desc1 = removeItem(removeItem(desc, af, ae), f, e);

            // The <tel> and <a> tags are stripped but their contents stay, so the spans can find
            // the phone and link text in the shown string.
            return new String[]{
                    desc1.replaceAll(telb, "").replaceAll(tele, "").replaceAll(abf, "").replaceAll(abe, ""), tel, linkText, linkUrl, imageUrls,linkLabel};
        }

        // Null or empty input gives null rather than an array, so callers must check before
        // indexing.
        return null;
    }



    /**
     * Returns the text between the first start marker and the first end marker found from there
     * on. It returns null if either marker is missing or any argument is empty. For example,
     * ("a(b)c", "(", ")") gives "b", and "()" gives "" rather than null.
     */
    private String parseItem(String desc, String af, String ae) {
        if (desc != null && !desc.equals("") && af != null && !af.equals("") && ae != null && !ae.equals("")) {
            String linkUrl = null;
            int s = desc.indexOf(af);
            if (s != -1) {
                int e = desc.indexOf(ae, s);
                if (e != -1) {
                    linkUrl = desc.substring(s + af.length(), e);
                } else return null;
            } else return null;

            return linkUrl;
        } else {
            return null;
        }

    }

    /**
     * Removes the first start-to-end block, markers included, and returns the rest. The input
     * comes back unchanged if either marker is missing. For example, "x<img>p</img>y" gives "xy".
     */
    private String removeItem(String desc, String af, String ae) {
        if (desc != null && !desc.equals("") && af != null && !af.equals("") && ae != null && !ae.equals("")) {
            int s = desc.indexOf(af);
            if (s != -1) {
                int e = desc.indexOf(ae, s);
                if (e != -1) {
                    desc = desc.substring(0, s) + desc.substring(e + ae.length());
                } else return desc;
            } else return desc;
            return desc;
        } else {
            return desc;
        }

    }

    /**
     * Until this is set, taps on link spans do nothing, because HtmlClickListener checks it for
     * null.
     */
    private OnHtmlClickListener htmlClickListener;

    public void setOnHtmlClickListener(OnHtmlClickListener listener) {
        this.htmlClickListener = listener;
    }

    public interface OnHtmlClickListener {
        void onHtmlClick(String title, String url);
    }

    /**
     * Click handler for phone spans. It dials the number it was built with and ignores null or
     * empty numbers.
     */
    class PhoneClickListener implements View.OnClickListener {

        private final String mPhone;

        public PhoneClickListener(String phone) {
            mPhone = phone;
        }

        @Override
        public void onClick(View v) {
            if (mPhone != null && !mPhone.equals(""))
                Utils.callUp(mContext, mPhone);
        }

    }

    /**
     * Click handler for link spans. It forwards the title and URL to htmlClickListener. In this
     * adapter, every instance is built with the title "查看物流".
     */
    class HtmlClickListener implements View.OnClickListener {

        private final String mUrl;
        private final String mTitel;

        public HtmlClickListener(String titel,String url) {
            mTitel = titel;
            mUrl = url;
        }

        @Override
        public void onClick(View v) {
            // The tap is dropped if the URL is empty or no OnHtmlClickListener has been set.
            if (mUrl != null && !mUrl.equals(""))
                if (htmlClickListener != null) {
                    htmlClickListener.onHtmlClick(mTitel,mUrl);
                }
        }

    }
}
