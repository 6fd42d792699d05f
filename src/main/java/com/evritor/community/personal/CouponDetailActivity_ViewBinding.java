/*
 * Connects CouponDetailActivity's annotated fields to the views of its layout. The constructor
 * finds each view by id, casts it to the field's type and assigns it; the back button and the
 * loading status view both get a debouncing listener that calls the single onClick(View), which
 * then tells them apart by view id. Those two views are kept so unbind can detach their listeners
 * after nulling the fifteen bound fields and clearing the target.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
    private CouponDetailActivity target;

    private View view2131493988;
    private View view2131494325;

    @UiThread
    public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
        // The decor view is the lookup root, so setContentView must come before binding, as it
        // does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
        target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
        view2131493988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, since onClick switches on its id to choose
                // between going back and retrying.
                target.onClick(p0);
            }
        });
        target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLayoutLoadingStatus' and method 'onClick'");
        // The view at this id must really be a LoadStateView, or the cast fails while binding.
        target.mLayoutLoadingStatus = Utils.castView(view, R.id.layout_loading_status, "field 'mLayoutLoadingStatus'", LoadStateView.class);
        view2131494325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views have no click handlers, so each is found and cast in one step.
        target.mLayoutUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mLayoutUiContainer'", LinearLayout.class);
        target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'mIvCompanyLogo'", ImageView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvDeductibleAmountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_deductible_amount_coupon, "field 'mTvDeductibleAmountCoupon'", TextView.class);
        target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'mTvMoneyUnit'", TextView.class);
        target.mTvDiscountUnit = Utils.findRequiredViewAsType(source, R.id.tv_discount_unit, "field 'mTvDiscountUnit'", TextView.class);
        target.mTvTypeDiscount = Utils.findRequiredViewAsType(source, R.id.tv_type_discount, "field 'mTvTypeDiscount'", TextView.class);
        target.mTvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'mTvCardCode'", TextView.class);
        target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
        target.mTvUseLimit = Utils.findRequiredViewAsType(source, R.id.tv_use_limit, "field 'mTvUseLimit'", TextView.class);
        target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
        target.mTvProductLimit = Utils.findRequiredViewAsType(source, R.id.tv_product_limit, "field 'mTvProductLimit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and then nulling the target makes a second unbind throw instead of silently
        // clearing again.
        CouponDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgBackActionBarTop = null;
        target.mTvTitleActionBarTop = null;
        target.mLayoutLoadingStatus = null;
        target.mLayoutUiContainer = null;
        target.mIvCompanyLogo = null;
        target.mTvCompanyName = null;
        target.mTvDeductibleAmountCoupon = null;
        target.mTvMoneyUnit = null;
        target.mTvDiscountUnit = null;
        target.mTvTypeDiscount = null;
        target.mTvCardCode = null;
        target.mTvCouponName = null;
        target.mTvUseLimit = null;
        target.mTvEffectiveTime = null;
        target.mTvProductLimit = null;

        // Detaching the two listeners removes their references to the activity.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131494325.setOnClickListener(null);
        view2131494325 = null;
    }
}
