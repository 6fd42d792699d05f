/*
 * Connects a WelfareFlatCheckInActivity to its layout. Each required view is looked up by id under
 * the given root, cast to its field type and stored on the activity. The back arrow and the submit
 * button also send debounced clicks to onClick. unbind clears every field and both listeners, and
 * it throws if it is called a second time.
 */
package com.evritor.community.goodwelfare.flat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class WelfareFlatCheckInActivity_ViewBinding implements Unbinder {
    private WelfareFlatCheckInActivity target;

    /**
     * These two fields hold the clickable views so unbind can remove their listeners after it has
     * nulled the activity's fields.
     */
    private View view2131493988;
    private View view2131496024;

    @UiThread
    public WelfareFlatCheckInActivity_ViewBinding(WelfareFlatCheckInActivity target) {
        // With no root given, the binding uses the window's decor view, which contains everything
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelfareFlatCheckInActivity_ViewBinding(final WelfareFlatCheckInActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here; the string only names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
        target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
        view2131493988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The other fields are display and input views and get no listener.
        target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
        target.mIvFlat = Utils.findRequiredViewAsType(source, R.id.iv_flat, "field 'mIvFlat'", ImageView.class);
        target.mTvFlatName = Utils.findRequiredViewAsType(source, R.id.tv_flat_name, "field 'mTvFlatName'", TextView.class);
        target.mTvRentalPrice = Utils.findRequiredViewAsType(source, R.id.tv_rental_price, "field 'mTvRentalPrice'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mEdUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'mEdUserName'", EditText.class);
        target.mEdUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_user_phone, "field 'mEdUserPhone'", EditText.class);
        // The submit view is both stored and clickable. Its enabled state is controlled by the
        // activity, not by this binding.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131496024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WelfareFlatCheckInActivity target = this.target;
        // Guards against a second unbind, which would otherwise call methods on references that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBackActionBarTop = null;
        target.mTvTitleActionBarTop = null;
        target.mIvFlat = null;
        target.mTvFlatName = null;
        target.mTvRentalPrice = null;
        target.mRecyclerView = null;
        target.mEdUserName = null;
        target.mEdUserPhone = null;
        target.mTvSubmit = null;

        // Each listener captures target, so removing them stops the views from holding on to the
        // destroyed activity.
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
        view2131496024.setOnClickListener(null);
        view2131496024 = null;
    }
}
