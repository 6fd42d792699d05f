/*
 * Binds and unbinds the annotated view fields of MerchantDetailsActivity for ButterKnife.
 * ButterKnife.bind(activity) reaches the one-argument constructor, which searches the window's
 * decor view, and the two-argument constructor looks up each id and assigns the view to the
 * matching field. The activity keeps the returned Unbinder and calls unbind in onDestroy, which
 * nulls every field assigned here. The target reference doubles as a one-shot flag, so a second
 * unbind throws.
 */
package com.evritor.community.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.module.oplus.R;

public class MerchantDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; it is null once unbind has run, which is how repeated unbinding is
     * detected.
     */
    private MerchantDetailsActivity target;

    @UiThread
    public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target) {
        // Searching from the decor view reaches everything set by setContentView, so the
        // activity's layout must be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // field name appears in that error message.
        target.mTvEpName = Utils.findRequiredViewAsType(source, R.id.tv_ep_name,
                "field 'mTvEpName'", TextView.class);
        target.mIvEpLogo = Utils.findRequiredViewAsType(source, R.id.iv_ep_logo,
                "field 'mIvEpLogo'", ImageView.class);
        target.mBtnEpOrder = Utils.findRequiredViewAsType(source, R.id.btn_ep_order,
                "field 'mBtnEpOrder'", Button.class);
        target.mTvEpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ep_address,
                "field 'mTvEpAddress'", TextView.class);
        target.mRbUserRating = Utils.findRequiredViewAsType(source, R.id.rb_user_rating,
                "field 'mRbUserRating'", RatingBar.class);
        target.mFrameLayoutSlider = Utils.findRequiredViewAsType(source, R.id.slider_head,
                "field 'mFrameLayoutSlider'", SliderLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top,
                "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top,
                "field 'imgBack'", ImageView.class);
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container,
                "field 'mUiContainer'", LinearLayout.class);
        target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status,
                "field 'mLoadStateView'", LoadStateView.class);

        target.mRlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce,
                "field 'mRlIntroduce'", RelativeLayout.class);
        target.mRlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment,
                "field 'mRlComment'", RelativeLayout.class);
        target.mFrameLayout1 = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container1,
                "field 'mFrameLayout1'", FrameLayout.class);
        target.mFrameLayout2 = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container2,
                "field 'mFrameLayout2'", FrameLayout.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce,
                "field 'mTvIntroduce'", TextView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_service_comment,
                "field 'mTvComment'", TextView.class);
        // These two fields are plain View, so they are found without a type cast.
        target.mIntroduceLine = Utils.findRequiredView(source, R.id.view_introduce_line,
                "field 'mIntroduceLine'");
        target.mCommentLine = Utils.findRequiredView(source, R.id.view_comment_line,
                "field 'mCommentLine'");
    }

    @CallSuper
    @Override
    public void unbind() {

        MerchantDetailsActivity target = this.target;
        // Rejects a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields are, so the guard above trips on any later call.
        this.target = null;

        // Drops every view reference, so the destroyed activity's fields no longer hold its views.
        target.mTvEpName = null;
        target.mIvEpLogo = null;
        target.mBtnEpOrder = null;
        target.mTvEpAddress = null;
        target.mRbUserRating = null;
        target.mFrameLayoutSlider = null;
        target.tvTitle = null;
        target.imgBack = null;
        target.mUiContainer = null;
        target.mLoadStateView = null;
        target.mRlIntroduce = null;
        target.mRlComment = null;
        target.mFrameLayout1 = null;
        target.mFrameLayout2 = null;
        target.mTvIntroduce = null;
        target.mTvComment = null;
        target.mIntroduceLine = null;
        target.mCommentLine = null;
    }
}
