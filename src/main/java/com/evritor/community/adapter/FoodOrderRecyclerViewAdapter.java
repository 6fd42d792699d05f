/*
 * Drives an order confirmation list from one flat list of ShoppingCartProductModel rows, where
 * each row's data type picks its layout: -1 address, 0 product, 1 company header, 2 company
 * footer, 3 points switch, 4 price item. setList and setConactInfo both re-run checkServiceArea,
 * which redraws, recomputes allInServiceArea from the chosen address and every company header row,
 * and posts a FoodOrderEvent; isInSetviceArea exposes the result. Footer rows reach company-level
 * data through getParaentNode. Holder constructors copy the click listeners at creation time, so
 * the setters must be called before the list is first shown.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.MailOrderAddressBean;
import com.evritor.community.data.OrderInteralModel;
import com.evritor.community.data.OrderPayItemDetailModel;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.evritor.community.data.RetShippingAddress;
import com.evritor.community.data.ShippingAddressListBean;
import com.evritor.community.data.ShoppingCartProductModel;
import com.evritor.community.personal.FoodOrderEvent;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FoodOrderRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Backs getItemCount, getItemViewType and binding. It is never null after construction,
     * because setList(null) replaces null with an empty list.
     */
    private List<ShoppingCartProductModel> shoppingCartProductModelList;
    /**
     * Supplies string resources, image loading context and the dialog host for the company row.
     */
    private Activity root;
    /**
     * This and the next two listener fields are read only in holder constructors, so changing them
     * later does not reach holders that already exist.
     */
    private View.OnClickListener selectAddressListener;
    private View.OnClickListener selectSendTimeListener, selectInvoiceListener;
    private View.OnClickListener selectCompanyCouponListener;

    /**
     * Result of the last checkServiceArea run; it stays true when no usable address has been
     * chosen.
     */
    private boolean allInServiceArea = true;
    private OrderInteralModel orderInteralModel;
    private View.OnClickListener checkedChangeListener;
    private boolean useIntegral = false;//用户是否使用积分
    /**
     * Starts as true, so the points checkbox is not clickable until
     * setDisableIntegralOperation(false) is called.
     */
    private boolean disableIntegralOperation = true;//能否操作积分开关
    private boolean disableCouponOperation = false;//能否操作优惠券开关

    public FoodOrderRecyclerViewAdapter(Activity root) {
        this.root = root;
        // Starts with an empty list so the count and binding methods work before any data arrives.
        setList(null);
    }

    public void setSelectAddressListener(View.OnClickListener listener) {
        selectAddressListener = listener;
    }

    //防止list 为null 崩溃
    public void setList(List<ShoppingCartProductModel> shoppingCartProductModelList) {
        // A null list only gets an empty list and a redraw. A real list is kept as given and
        // checked against the current address, and that check also redraws.
        if (shoppingCartProductModelList == null) {
            this.shoppingCartProductModelList = new ArrayList<ShoppingCartProductModel>();
            notifyDataSetChanged();
        } else {
            this.shoppingCartProductModelList = shoppingCartProductModelList;
            checkServiceArea();
        }
    }

    //保存地址信息数据模型
    public void setConactInfo(OrderInteralModel orderInteralModel) {
        // The address model feeds both the address row and the service-area check, so the check is
        // re-run every time it is set.
        this.orderInteralModel = orderInteralModel;
        checkServiceArea();
    }

    //设置是否不可操作优惠券开关
    public void setDisableCouponOperation(boolean disableCouponOperation) {
        this.disableCouponOperation = disableCouponOperation;
        // Full redraw, because every company footer row shows or hides its coupon area from this
        // flag.
        notifyDataSetChanged();
    }

    //得到用户是否使用积分
    public boolean isUseIntegral() {
        return useIntegral;
    }

    //设置用户是否使用积分
    public void setUseIntegral(boolean useIntegral) {
        this.useIntegral = useIntegral;
        // Only the last position is refreshed, so the checkbox updates on screen only when the
        // points row is the last item in the list.
        notifyItemChanged(getItemCount() - 1);
    }

    //设置是否可以操作积分开关
    public void setDisableIntegralOperation(boolean disableIntegralOperation) {
        this.disableIntegralOperation = disableIntegralOperation;
        // Full redraw so the points checkbox picks up its new clickable state.
        notifyDataSetChanged();
    }

    //设置点击积分开关时，触发事件
    public void setCheckedChangeListener(View.OnClickListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setSelectCompanyCouponListener(View.OnClickListener listener) {
        this.selectCompanyCouponListener = listener;
    }

    //判断是否在配送范围内
    private void checkServiceArea() {
        // Resets to true and redraws before scanning, so a result from an older address or list
        // never carries over.
        allInServiceArea = true;
        notifyDataSetChanged();
        for (int i = 0, size = getItemCount(); i < size; i++) {
            // This test does not depend on i: without a non-empty address every pass takes the
            // else branch and the result stays true.
            if (orderInteralModel != null && orderInteralModel.getUserAddrBean() != null && !orderInteralModel.getUserAddrBean().isEmptyAddress()) {
                ShoppingCartProductModel model = shoppingCartProductModelList.get(i);
                // Only company header rows (data type 1) carry the delivery rules. Products,
                // footers and the other rows are skipped.
                if(model.getDataType()==1){
                    if(model.isMailOrder()){
                        //邮件配送
                        if(model.isEmptyMailAddress() == false){
                            RetShippingAddress.ShippingAddressInfo shippingAddressInfo = orderInteralModel.getUserAddrBean().getShippingAddress();
                            List<MailOrderAddressBean> vendorNoDeliveryRegion = model.getVendorNoDeliveryRegion();
                            // Company addresses skip the region test for mail orders and always
                            // pass.
                            if(shippingAddressInfo.isCompanyAddress() == false) {
                                for (MailOrderAddressBean bean : vendorNoDeliveryRegion) {
                                    String regionCode = bean.getRegionCode();
                                    String procCode = shippingAddressInfo.getProcCode();
                                    String cityCode = shippingAddressInfo.getCityCode();
                                    String districtCode =shippingAddressInfo.getDistrictCode();
                                    // A match on the province, city or district code marks the
                                    // order out of area. This break leaves only the region loop,
                                    // but the flag cannot return to true, because the else branch
                                    // that resets it is unreachable while an address is set.
                                    if (regionCode.equals(procCode) || regionCode.equals(cityCode) || regionCode.equals(districtCode)) {
                                        allInServiceArea = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }else{
                        //普通配送
                        //菜单项目可以配送的项目ID字符串
                        String deliveryPrj = shoppingCartProductModelList.get(i).getDeliveryPrj();
                        //用户选择的配送地址信息
                        RetShippingAddress.ShippingAddressInfo shippingAddressInfo = orderInteralModel.getUserAddrBean().getShippingAddress();

                        // For normal delivery, any address that is not a company address fails,
                        // and this break ends the whole scan.
                        if (shippingAddressInfo.isCompanyAddress() == false) {
                            allInServiceArea = false;
                            break;
                        }

                        String projectId = shippingAddressInfo.getProjectId();
                        //菜单项目的deliveryPrj可能为null
                        if (!TextUtils.isEmpty(deliveryPrj) && !TextUtils.isEmpty(projectId)) {
                            if (deliveryPrj.contains(projectId) == false) {
                                allInServiceArea = false;
                                break;
                            }
                        }
                    }
                }
            } else {
                allInServiceArea = true;
            }
        }
        // Posted after every check so that a subscriber can re-evaluate the confirm button against
        // the new allInServiceArea.
        EventBus.getDefault().post(new FoodOrderEvent("", "type_refresh_btn_confirm"));
    }

    public void setSelectSendTimeListener(View.OnClickListener listener) {
        this.selectSendTimeListener = listener;
    }

    public void setSelectInvoiceListener(View.OnClickListener listener) {
        this.selectInvoiceListener = listener;
    }

    public boolean isInSetviceArea() {
        return allInServiceArea;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        // Each row is inflated without a parent and then given match-parent width and wrap-content
        // height explicitly. A type outside -1 to 4 throws.
        if (viewType == -1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_contact_food_order, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new OrderContactViewHolder(itemView);
        } else if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_product_food_order, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FoodOrderProductViewHolder(itemView);
        } else if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_company_food_order, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FoodOrderCompanyViewHolder(itemView);
        } else if (viewType == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_company_businesstime_food_order, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FoodOrderCompanyFootViewHolder(itemView);
        } else if (viewType == 3) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_order_use_integral, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FoodOrderUseIntegralViewHolder(itemView);
        } else if (viewType == 4) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_order_pay_item, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FoodOrderPayItemViewHolder(itemView);
        }else{
            throw new RuntimeException("there is no type that matches the type " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row model is read for every position, including the address row, so each position
        // needs an entry in the list.
        final ShoppingCartProductModel model = shoppingCartProductModelList.get(position);
        if (holder instanceof OrderContactViewHolder) {
            OrderContactViewHolder viewHolder = (OrderContactViewHolder) holder;
            // The address panel is shown only when a non-empty address is set. Otherwise the
            // "choose an address" hint is shown instead.
            if (orderInteralModel != null) {
                ShippingAddressListBean userAddrBean = orderInteralModel.getUserAddrBean();
                //如果不为空，展示配送地址信息
                if (userAddrBean != null && !userAddrBean.isEmptyAddress()) {
                    ViewUtil.visiable(viewHolder.rlContactInfo);
                    ViewUtil.gone(viewHolder.tvNoAddress);
                    viewHolder.tvPhoneNumber.setText(userAddrBean.getShippingAddress().getUserPhone());
                    viewHolder.tvCustomerName.setText("收货人: " + userAddrBean.getShippingAddress().getUserName());
                    viewHolder.tvAddress.setText("收货地址: " + userAddrBean.getShippingAddress().getViewAddList());
                } else {
                    //展示提示信息，请选择地址
                    ViewUtil.gone(viewHolder.rlContactInfo);
                    ViewUtil.visiable(viewHolder.tvNoAddress);
                }
            } else {
                //展示提示信息，请选择地址
                ViewUtil.gone(viewHolder.rlContactInfo);
                ViewUtil.visiable(viewHolder.tvNoAddress);
            }
        } else if (holder instanceof FoodOrderCompanyViewHolder) {

            FoodOrderCompanyViewHolder viewHolder = (FoodOrderCompanyViewHolder) holder;
            viewHolder.tvCompanyNameOutArea.setText(model.getCompanyName());
            viewHolder.tvCompanyNameInArea.setText(model.getCompanyName());
            viewHolder.rlQuestion.setTag(model);
            // Company header rows repeat the per-row logic of checkServiceArea to choose between
            // the out-of-area panel and the plain company name.
            if(model.isMailOrder()){
                List<MailOrderAddressBean> vendorNoDeliveryRegion = model.getVendorNoDeliveryRegion();
                if (model.isEmptyMailAddress() == true) {
                    ViewUtil.gone(viewHolder.rlOutArea);
                    ViewUtil.visiable(viewHolder.tvCompanyNameInArea);
                } else {
                    if (orderInteralModel != null && orderInteralModel.getUserAddrBean() != null && !orderInteralModel.getUserAddrBean().isEmptyAddress()) {
                        RetShippingAddress.ShippingAddressInfo shippingAddressInfo = orderInteralModel.getUserAddrBean().getShippingAddress();
                        boolean isServiceArea = false;
                        if(shippingAddressInfo.isCompanyAddress() == false) {
                            for (MailOrderAddressBean bean : vendorNoDeliveryRegion) {
                                String regionCode = bean.getRegionCode();
                                String procCode = shippingAddressInfo.getProcCode();
                                String cityCode = shippingAddressInfo.getCityCode();
                                String districtCode = shippingAddressInfo.getDistrictCode();
                                if (regionCode.equals(procCode) || regionCode.equals(cityCode) || regionCode.equals(districtCode)) {
                                    isServiceArea = true;
                                    break;
                                }
                            }
                            // isServiceArea becomes true when one of the no-delivery regions
                            // matched the address, and that case shows the out-of-area panel.
                            if (isServiceArea == true) {
                                ViewUtil.visiable(viewHolder.rlOutArea);
                                ViewUtil.gone(viewHolder.tvCompanyNameInArea);
                            } else {
                                ViewUtil.gone(viewHolder.rlOutArea);
                                ViewUtil.visiable(viewHolder.tvCompanyNameInArea);
                            }
                        }else{
                            // A company address always shows the plain name for mail orders, as in
                            // checkServiceArea.
                            ViewUtil.gone(viewHolder.rlOutArea);
                            ViewUtil.visiable(viewHolder.tvCompanyNameInArea);
                        }
                    } else {
                        ViewUtil.gone(viewHolder.rlOutArea);
                        ViewUtil.visiable(viewHolder.tvCompanyNameInArea);
                    }
                }
            }else{
                //普通配送
                //菜单项目可以配送的项目ID字符串
                String deliveryPrj = model.getDeliveryPrj();
                // Without a project list, the company is treated as delivering to any company
                // address.
                if(TextUtils.isEmpty(deliveryPrj) && (orderInteralModel == null || orderInteralModel.getUserAddrBean() == null || orderInteralModel.getUserAddrBean().isEmptyAddress() || orderInteralModel.getUserAddrBean().getShippingAddress().isCompanyAddress())){
                    ViewUtil.gone(viewHolder.rlOutArea);
                    ViewUtil.visiable(viewHolder.tvCompanyNameInArea);
                }else{
                    // This point is reached when deliveryPrj is set, or when the address is not a
                    // company address, so deliveryPrj is non-empty whenever the company-address
                    // branch below runs.
                    if (orderInteralModel != null && orderInteralModel.getUserAddrBean() != null && !orderInteralModel.getUserAddrBean().isEmptyAddress()) {
                        RetShippingAddress.ShippingAddressInfo shippingAddressInfo = orderInteralModel.getUserAddrBean().getShippingAddress();
                        if(shippingAddressInfo.isCompanyAddress() == true){
                            String projectId = shippingAddressInfo.getProjectId();
                            // A missing projectId counts as in area. Otherwise the project id must
                            // appear in the deliveryPrj string.
                            if(TextUtils.isEmpty(projectId) || deliveryPrj.contains(projectId)==true){
                                ViewUtil.gone(viewHolder.rlOutArea);
                                ViewUtil.visiable(viewHolder.tvCompanyNameInArea);
                            }else{
                                ViewUtil.visiable(viewHolder.rlOutArea);
                                ViewUtil.gone(viewHolder.tvCompanyNameInArea);
                            }
                        }else{
                            // For normal delivery, a non-company address is always shown as out of
                            // area.
                            ViewUtil.visiable(viewHolder.rlOutArea);
                            ViewUtil.gone(viewHolder.tvCompanyNameInArea);
                        }
                    }else{
                        ViewUtil.gone(viewHolder.rlOutArea);
                        ViewUtil.visiable(viewHolder.tvCompanyNameInArea);
                    }

                }

            }

            // The logo is loaded with a placeholder shown until it arrives.
            GlideUtil.loadPic(root, model.getCompanyLogo(), viewHolder.ivCompanyLogo, R.drawable.pic_smallpicplaceholder);

        } else if (holder instanceof FoodOrderProductViewHolder) {
            FoodOrderProductViewHolder viewHolder = (FoodOrderProductViewHolder) holder;
            // The divider is hidden for the group's first product so that no line appears directly
            // under the company header.
            if (model.isFirst()) {
                ViewUtil.gone(viewHolder.divider);
            } else {
                ViewUtil.visiable(viewHolder.divider);
            }
            viewHolder.tvProductName.setText(model.getProductName());
            // Business type "2" shows the price description text, while other types show the
            // numeric price after the currency symbol.
            if("2".equals(model.getBusinessType())){
                viewHolder.tvPrice.setText(root.getString(R.string.money_unit_rmb) + model.getPriceDesc());
            }else{
                viewHolder.tvPrice.setText(root.getString(R.string.money_unit_rmb) + model.getPrice());
            }
            viewHolder.tvNumber.setText("×" + model.getProductNum());
            // The struck-through original price is shown only when it is non-zero and the business
            // type is not "2". For example, 30 against a price of 25 shows both; 0 leaves the
            // space empty but keeps the layout.
            if (model.getOriginalPrice() == 0 || "2".equals(model.getBusinessType())) {
                ViewUtil.invisible(viewHolder.tvOriginalPrice);
            } else {
                ViewUtil.visiable(viewHolder.tvOriginalPrice);
                viewHolder.tvOriginalPrice.setText(root.getString(R.string.money_unit_rmb) + model.getOriginalPrice());
            }

            // The spec line is removed entirely when there is no spec name.
            if(TextUtils.isEmpty(model.getSpecName())){
                ViewUtil.gone(viewHolder.tvSpec);
            }else{
                ViewUtil.visiable(viewHolder.tvSpec);
                viewHolder.tvSpec.setText("规格: "+model.getSpecName());
            }

            GlideUtil.loadPic(root, model.getProductLogoPath(), viewHolder.ivProduct, R.drawable.pic_smallpicplaceholder);
        } else if (holder instanceof FoodOrderCompanyFootViewHolder) {
            FoodOrderCompanyFootViewHolder viewHolder = (FoodOrderCompanyFootViewHolder) holder;
            // A footer row holds no company data of its own. Coupon, send time, invoice and
            // message all come from its parent company node.
            ShoppingCartProductModel parent = model.getParaentNode();
            ProductCouponPersonalBaseModel couponModel = parent.getCouponModel();
            // Business type "2" labels the time row as service time instead of send time.
            if("2".equals(model.getBusinessType())){
                viewHolder.tvSelectSendTimeTag.setText(root.getString(R.string.service_time));
            }else{
                viewHolder.tvSelectSendTimeTag.setText(root.getString(R.string.send_time));
            }
            if (couponModel != null) {
                CouponBaseModel courtesyCardBean = couponModel.getCourtesyCardBean();
                if (courtesyCardBean != null) {
                    // Discount coupons and fixed-amount coupons use different format strings, both
                    // filled with getDeductibleAmount.
                    if (courtesyCardBean.isDiscountCoupon()) {
                        viewHolder.tvCompanyCoupon.setText(String.format(root.getString(R.string.coupon_deductible_discount), courtesyCardBean.getDeductibleAmount()));
                    } else {
                        viewHolder.tvCompanyCoupon.setText(String.format(root.getString(R.string.coupon_deductible_amount), courtesyCardBean.getDeductibleAmount()));
                    }
                }else{
                    // The text is cleared explicitly so that a recycled holder does not keep
                    // another company's coupon.
                    viewHolder.tvCompanyCoupon.setText("");
                }
            } else {
                viewHolder.tvCompanyCoupon.setText("");
            }
            // Mail orders have no send time, so the row is hidden.
            if(parent.isMailOrder()){
                ViewUtil.gone(viewHolder.rlSelectSendTime);
            }else{
                ViewUtil.visiable(viewHolder.rlSelectSendTime);
                // A chosen time takes priority. Otherwise the first day is joined with the first
                // hour of that day; for example, days ["Mon"] and hours [["12:00"]] give
                // "Mon12:00".
                if (!TextUtils.isEmpty(parent.getExpectedServiceTime())) {
                    viewHolder.tvSelectSendTime.setText(parent.getExpectedServiceTime());
                } else {
                    if (parent.getSendDays() == null) {
                        viewHolder.tvSelectSendTime.setText("");
                        LogUtils.e("FoodOrderRecyclerViewAdapter", "position:" + position + ",parent.getSendTimes()==null");
                    } else if (parent.getSendDays().isEmpty()) {
                        viewHolder.tvSelectSendTime.setText("");
                        LogUtils.e("FoodOrderRecyclerViewAdapter", "position:" + position + ",parent.getSendTimes().isEmpty()");
                    } else {
                        viewHolder.tvSelectSendTime.setText(parent.getSendDays().get(0) + parent.getSendHours().get(0).get(0));
                    }
                }
            }
            // Companies that support invoices show the chosen type, or "不开发票" when none is chosen.
            // Others show only the "not supported" text.
            if (parent.isInvoice()) {
                ViewUtil.visiable(viewHolder.tvSelectInvoiceType);
                ViewUtil.gone(viewHolder.tvNotSupportInvoice);
                if (TextUtils.isEmpty(parent.getInvoiceDesc())) {
                    viewHolder.tvSelectInvoiceType.setText("不开发票");
                } else {
                    viewHolder.tvSelectInvoiceType.setText(parent.getInvoiceDesc());
                }
            }else{
                viewHolder.tvSelectInvoiceType.setText("");
                ViewUtil.gone(viewHolder.tvSelectInvoiceType);
                ViewUtil.visiable(viewHolder.tvNotSupportInvoice);
            }

            // Hides every footer's coupon area while coupon operation is disabled.
            if(disableCouponOperation){
                ViewUtil.gone(viewHolder.rlCouponContainer);
            }else{
                ViewUtil.visiable(viewHolder.rlCouponContainer);
            }

            // Rebinds the click tags and the message target to this row's company, so a recycled
            // holder edits the right company, and shows that company's message.
            viewHolder.setTag(model);
            // Must follow setTag: setText fires the TextWatcher, which writes into selectCompany,
            // so calling it earlier would copy this text into the previously bound company, or
            // fail on a new holder whose selectCompany is still null.
            viewHolder.etMessage.setText(parent.getMessage());
        } else if (holder instanceof FoodOrderUseIntegralViewHolder) {
            FoodOrderUseIntegralViewHolder viewHolder = (FoodOrderUseIntegralViewHolder) holder;
            // The checkbox listener is a click listener, so making the box unclickable blocks user
            // toggling, while setChecked below still shows the current state.
            if (disableIntegralOperation) {
                viewHolder.cbUseIntegral.setClickable(false);
            } else {
                viewHolder.cbUseIntegral.setClickable(true);
            }
            viewHolder.cbUseIntegral.setChecked(useIntegral);
            // Shows the available points and the amount they can deduct, both read from the
            // address model.
            viewHolder.tvIngegralDes.setText("可用" + orderInteralModel.getInteral() + "积分抵用" + orderInteralModel.getInteralPriceStr() + "元");
        } else if (holder instanceof FoodOrderPayItemViewHolder) {
            FoodOrderPayItemViewHolder viewHolder = (FoodOrderPayItemViewHolder) holder;
            // Nothing is written when the row has no price item detail, so a recycled holder keeps
            // its previous text.
            if(model!=null){
                OrderPayItemDetailModel orderPayItemDetailModel = model.getOrderPayItemDetailModel();
                if(orderPayItemDetailModel!=null){
                    viewHolder.tvPayItemName.setText(orderPayItemDetailModel.getItemName());
                    viewHolder.tvPayItemPrice.setText(root.getString(R.string.money_unit_rmb)+orderPayItemDetailModel.getPrice());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every list entry is one row, including the address, footer, points and price rows.
        return shoppingCartProductModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's data type is the view type, so it must be one of the values handled in
        // onCreateViewHolder.
        return shoppingCartProductModelList.get(position).getDataType();
    }

    class OrderContactViewHolder extends BaseRecycleViewHolder {

        public TextView tvCustomerName, tvAddress, tvPhoneNumber;
        public TextView tvNoAddress;
        public RelativeLayout rlContactInfo,rlClickable;

        public OrderContactViewHolder(View itemView) {
            super(itemView);
            tvCustomerName = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_order_address);
            tvPhoneNumber = (TextView) itemView.findViewById(R.id.tv_phone_number);
            tvNoAddress = (TextView) itemView.findViewById(R.id.tv_no_address);
            rlContactInfo = (RelativeLayout) itemView.findViewById(R.id.rl_contact_info);
            rlClickable = (RelativeLayout) itemView.findViewById(R.id.rl_address_click);
            // The listener in effect at creation is attached. Later calls to
            // setSelectAddressListener do not affect this holder.
            rlClickable.setOnClickListener(selectAddressListener);
        }
    }

    class FoodOrderProductViewHolder extends BaseRecycleViewHolder {

        public ImageView ivProduct;
        public TextView tvProductName, tvPrice, tvOriginalPrice, tvNumber,tvSpec;
        public View divider;

        public FoodOrderProductViewHolder(View itemView) {
            super(itemView);
            ivProduct = (ImageView) itemView.findViewById(R.id.iv_product_logo);
            tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
            tvOriginalPrice = (TextView) itemView.findViewById(R.id.tv_product_original_price);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_product_number);
            tvSpec = (TextView) itemView.findViewById(R.id.tv_product_spec);
            divider = itemView.findViewById(R.id.divider);
            // Draws the original price struck through, with anti-aliasing kept.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    class FoodOrderCompanyViewHolder extends BaseRecycleViewHolder {

        public ImageView ivCompanyLogo;
        public TextView tvCompanyNameOutArea, tvCompanyNameInArea;
        public RelativeLayout rlOutArea;
        public RelativeLayout rlQuestion;

        public FoodOrderCompanyViewHolder(View itemView) {
            super(itemView);
            ivCompanyLogo = (ImageView) itemView.findViewById(R.id.iv_company_logo);
            tvCompanyNameOutArea = (TextView) itemView.findViewById(R.id.tv_company_name_out_service_area);
            tvCompanyNameInArea = (TextView) itemView.findViewById(R.id.tv_company_name_in_area);
            rlOutArea = (RelativeLayout) itemView.findViewById(R.id.rl_out_service_area);
            rlQuestion = (RelativeLayout) itemView.findViewById(R.id.rl_question_out_area);

            // Reads the row model from the tag set during binding and explains the delivery limits
            // in a dialog. Mail orders list the no-delivery region names one per line, and normal
            // delivery turns comma-separated project names into lines, so "A,B" becomes "A" and
            // "B".
            rlQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingCartProductModel tag = (ShoppingCartProductModel) v.getTag();
                    if(tag.isMailOrder()){
                        //邮递配送
                        if(!tag.isEmptyMailAddress()){
                            StringBuilder builder = new StringBuilder();
                            List<MailOrderAddressBean> vendorNoDeliveryRegion = tag.getVendorNoDeliveryRegion();
                            for(MailOrderAddressBean bean : vendorNoDeliveryRegion){
                                builder.append(bean.getRegionName());
                                builder.append("\r\n");
                            }
                            new MaterialDialog.Builder(root)
                                    .title(R.string.title_out_of_areas)
                                    .titleGravity(GravityEnum.CENTER)
                                    .content(builder.toString())
                                    .contentGravity(GravityEnum.CENTER)
                                    .positiveText("知道了")
                                    .show();
                        }
                    }else{
                        //普通配送
                        String deliveryPrjName = tag.getDeliveryPrjName();
                        // Nothing is shown when there are no project names to list.
                        if (!TextUtils.isEmpty(deliveryPrjName)) {
                            if (deliveryPrjName.contains(",")) {
                                deliveryPrjName = deliveryPrjName.replace(",", "\r\n");
                            }
                            new MaterialDialog.Builder(root)
                                    .title(R.string.title_send_areas)
                                    .titleGravity(GravityEnum.CENTER)
                                    .content(deliveryPrjName)
                                    .contentGravity(GravityEnum.CENTER)
                                    .positiveText("知道了")
                                    .show();
                        }
                    }
                }
            });
        }

    }

    class FoodOrderCompanyFootViewHolder extends BaseRecycleViewHolder {

        public RelativeLayout rlSelectSendTime;
        public TextView tvSelectSendTime, tvSelectInvoiceType,tvNotSupportInvoice;
        public RelativeLayout rlCouponContainer;
        public TextView tvCompanyCoupon;
        public EditText etMessage;
        public TextView tvSelectSendTimeTag;

        /**
         * The parent company node of the row last bound to this holder. The message watcher writes
         * into it, so it is reassigned on every bind.
         */
        private ShoppingCartProductModel selectCompany;

        public FoodOrderCompanyFootViewHolder(View itemView) {
            super(itemView);
            rlSelectSendTime = (RelativeLayout) itemView.findViewById(R.id.rl_select_send_time);
            tvSelectSendTime = (TextView) itemView.findViewById(R.id.tv_select_send_time);
            tvSelectInvoiceType = (TextView) itemView.findViewById(R.id.tv_support_invoice);
            tvNotSupportInvoice = (TextView) itemView.findViewById(R.id.tv_not_support_invoice);
            rlCouponContainer = (RelativeLayout) itemView.findViewById(R.id.rl_get_coupon);
            tvCompanyCoupon = (TextView) itemView.findViewById(R.id.tv_support_coupon);
            etMessage = (EditText) itemView.findViewById(R.id.et_message);
            tvSelectSendTimeTag = (TextView) itemView.findViewById(R.id.tv_select_send_time_tag);

            // These listeners are copied at creation. Their handlers can find the company from
            // each view's tag, which setTag updates on every bind.
            tvSelectSendTime.setOnClickListener(selectSendTimeListener);
            tvSelectInvoiceType.setOnClickListener(selectInvoiceListener);
            tvCompanyCoupon.setOnClickListener(selectCompanyCouponListener);
            etMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit, including the setText made during binding, is stored on the
                    // current company node.
                    selectCompany.setMessage(s.toString());
                }
            });
        }

        /**
         * Points the three clickable views and the message target at the bound row's parent
         * company, so a recycled holder acts on the right company.
         */
        public void setTag(ShoppingCartProductModel model) {
            tvSelectInvoiceType.setTag(model.getParaentNode());
            tvSelectSendTime.setTag(model.getParaentNode());
            tvCompanyCoupon.setTag(model.getParaentNode());
            selectCompany = model.getParaentNode();
        }
    }

    //积分条目
    class FoodOrderUseIntegralViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_ingegral_des)
        TextView tvIngegralDes;
        @BindView(R.id.cb_use_integral)
        CheckBox cbUseIntegral;

        public FoodOrderUseIntegralViewHolder(View v) {
            super(v);
            // Fills the two annotated view fields, and it must run before the listener below is
            // attached, because the checkbox field is null until then.
            ButterKnife.bind(this, v);
            // The listener in effect at creation is attached, so setCheckedChangeListener must be
            // called before this row is first created.
            cbUseIntegral.setOnClickListener(checkedChangeListener);
        }
    }

    //价格项条目
    class FoodOrderPayItemViewHolder extends BaseRecycleViewHolder {
        public TextView tvPayItemName;
        public TextView tvPayItemPrice;

        public FoodOrderPayItemViewHolder(View v) {
            super(v);
            // Both text views are set only when the row carries price item detail.
            tvPayItemName = (TextView) v.findViewById(R.id.tv_pay_item_name);
            tvPayItemPrice = (TextView) v.findViewById(R.id.tv_pay_item_price);
        }
    }
}
