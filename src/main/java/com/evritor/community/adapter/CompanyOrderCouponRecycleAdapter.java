/*
 * Shows order coupons in a RecyclerView, where each model's getDataType picks its row: 2 is a
 * header with a code input and a confirm button, 4 is a coupon card, and 1 is a footer. Any other
 * type makes onCreateViewHolder throw. Card rows take their title, amounts, description, validity
 * period and logo from the model's CouponBaseModel, and show the currency unit or the discount
 * unit depending on the coupon kind. The select listener and the add-coupon callback are read when
 * holders are built, so both must be set first. The header passes the typed code to
 * IAddCompanyCoupon.addCoupon.
 */
package com.evritor.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyOrderCouponRecycleAdapter extends RecyclerView.Adapter {

    private int loadStatus = 0;

    private List<ProductCouponPersonalBaseModel> mCouponPersonalBaseModelList;
    private Activity root;
    private View.OnClickListener selectCouponListener;
    private IAddCompanyCoupon addCouponListener;
    /**
     * This is the callback for the header's confirm button. It receives the coupon code exactly as
     * typed.
     */
    public interface IAddCompanyCoupon{
        void addCoupon(String couponCodeP);
    }

    public CompanyOrderCouponRecycleAdapter(Activity root) {
        this.root = root;
        setList(null);
    }

    public void setList(List<ProductCouponPersonalBaseModel> list) {
        // getItemCount has no null check, so turning a null argument into an empty list keeps
        // size() from failing.
        mCouponPersonalBaseModelList = (null == list) ? new ArrayList<ProductCouponPersonalBaseModel>() : list;
        notifyDataSetChanged();
    }

    public void setSelectCouponListener(View.OnClickListener selectCouponListener) {
        this.selectCouponListener = selectCouponListener;
    }

    public void setAddCouponListener(IAddCompanyCoupon addCouponListener) {
        this.addCouponListener = addCouponListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, card and footer rows each get their own layout. The view type alone decides
        // which holder class is built.
        if (2 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_head_order_company_coupon, parent, false);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CompanyOrderCouponHeadViewHolder(view);
        } else if (4 == viewType) {
            View viewP = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_food_my_coupon, parent, false);
            viewP.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CompanyOrderCouponDataViewHolder(viewP);
        }else if(1 == viewType){
            View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_foot_recyclerview, parent, false);
            footView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerViewFootViewHolder(footView);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CompanyOrderCouponDataViewHolder) {
            CompanyOrderCouponDataViewHolder companyHolder = ((CompanyOrderCouponDataViewHolder) holder);
            // The position indexes the whole list, so header and footer rows also take a slot in
            // it, each with its own model.
            ProductCouponPersonalBaseModel checkBean = mCouponPersonalBaseModelList.get(position);
            CouponBaseModel courtesyCardBean =checkBean.getCourtesyCardBean();
            // When a card bean is present, the description and validity views are made visible
            // again, because a recycled row may have had them hidden.
            if (courtesyCardBean!=null) {
                ViewUtil.visiable(companyHolder.rlDecscriptionCoupon);
                ViewUtil.visiable(companyHolder.tvEffectiveTimeCoupon);
                companyHolder.tvTypeCoupon.setText(courtesyCardBean.getTitle());
                companyHolder.tvDeductibleAmountCoupon.setText(courtesyCardBean.getDeductibleAmount());
                companyHolder.tvPurchaseAmountCoupon.setText(courtesyCardBean.getPurchaseAmountString());
                companyHolder.tvUseTypeCoupon.setText(courtesyCardBean.getDescribeContent());
                // The string resource is formatted with the effective time as its first argument
                // and the ineffective time as its second.
                companyHolder.tvEffectiveTimeCoupon.setText(String.format(root.getString(R.string.tv_effective_time_coupon), courtesyCardBean.getEffectiveTime(), courtesyCardBean.getIneffectiveTime()));
                GlideUtil.loadPic(root,courtesyCardBean.getImgUrl(),companyHolder.ivLogoCoupon,R.drawable.pic_smallpicplaceholder);

                // A discount coupon shows the discount unit and hides the money unit, and any
                // other coupon does the reverse. Either way, exactly one of the two unit views
                // stays visible.
                if (courtesyCardBean.isDiscountCoupon()) {
                    ViewUtil.gone(companyHolder.tvMoneyUnit);
                    ViewUtil.visiable(companyHolder.tvUnitDiscount);
                }else {
                    ViewUtil.visiable(companyHolder.tvMoneyUnit);
                    ViewUtil.gone(companyHolder.tvUnitDiscount);
                }
            }else {
                // Without a card bean, the description block and the validity text are hidden.
                ViewUtil.invisible(companyHolder.rlDecscriptionCoupon);
                ViewUtil.invisible(companyHolder.tvEffectiveTimeCoupon);
            }
            // The status icon is hidden on every card row in this list.
            ViewUtil.gone(companyHolder.ivCouponStatus);
            // The container carries the whole model as its tag, so selectCouponListener can tell
            // which coupon was picked.
            companyHolder.rlCouponInfoContainer.setTag(checkBean);
        }
    }

    @Override
    public int getItemCount() {
        return mCouponPersonalBaseModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model decides its own row type. The caller's list must contain a model of type 2 for
        // a header to appear.
        return mCouponPersonalBaseModelList.get(position).getDataType();
    }

    class CompanyOrderCouponDataViewHolder extends BaseRecycleViewHolder {
        @BindView(R.id.tv_type_coupon)TextView tvTypeCoupon;
        @BindView(R.id.iv_logo_coupon)ImageView ivLogoCoupon;
        @BindView(R.id.tv_money_unit)TextView tvMoneyUnit;
        @BindView(R.id.tv_discount_unit)TextView tvUnitDiscount;
        @BindView(R.id.tv_deductible_amount_coupon)TextView tvDeductibleAmountCoupon;
        @BindView(R.id.tv_purchase_amount_coupon)TextView tvPurchaseAmountCoupon;
        @BindView(R.id.tv_use_type_coupon)TextView tvUseTypeCoupon;
        @BindView(R.id.rl_decscription_coupon)RelativeLayout rlDecscriptionCoupon;
        @BindView(R.id.tv_effective_time_coupon)TextView tvEffectiveTimeCoupon;
        @BindView(R.id.rl_effective_time_coupon)RelativeLayout rlEffectiveTimeCoupon;
        @BindView(R.id.iv_coupon_status)ImageView ivCouponStatus;
        @BindView(R.id.rl_coupon_info_container)PercentRelativeLayout rlCouponInfoContainer;

        public CompanyOrderCouponDataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // selectCouponListener is read once, here, so it must be set before the card rows are
            // created.
            rlCouponInfoContainer.setOnClickListener(selectCouponListener);
        }

    }

    class CompanyOrderCouponHeadViewHolder extends BaseRecycleViewHolder {

        @BindView(R.id.ed_input_company_coupon_code)EditText mEdInputCompanyCouponCode;
        @BindView(R.id.btn_confirm)Button mBtnConfirm;

        public CompanyOrderCouponHeadViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            mBtnConfirm.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick drops taps that come too soon after the last one, so one
                    // press does not submit the code twice.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    String companyCouponCode = mEdInputCompanyCouponCode.getText().toString();
                    // addCouponListener must be set before the button is tapped. The text is
                    // passed as typed, without trimming.
                    addCouponListener.addCoupon(companyCouponCode);
                }
            });
            mEdInputCompanyCouponCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable edit) {
                    // The confirm button is enabled only while the input is non-empty. Before the
                    // first edit, its state is whatever the layout sets.
                    if ((TextUtils.isEmpty(edit.toString()))) {
                        mBtnConfirm.setEnabled(false);
                    }else{
                        mBtnConfirm.setEnabled(true);
                    }
                }
            });
        }

    }

}
