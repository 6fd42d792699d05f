/*
 * Connects AddHouseMemberFragment's view fields to its layout and routes clicks on the family row,
 * the renter row and the submit button to the fragment's onClick. It keeps the three clickable
 * views so unbind can remove their listeners, then clears every field; unbind may run only once.
 */
package com.evritor.community.individuation.ehouse.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class AddHouseMemberFragment_ViewBinding implements Unbinder {
    private AddHouseMemberFragment target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    private View rlSelectFamilyView;
    private View rlSelectRenterView;
    private View tvSubmitView;

    @UiThread
    public AddHouseMemberFragment_ViewBinding(final AddHouseMemberFragment target, View source) {
        this.target = target;

        target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTvUnitName'", TextView.class);
        target.mIvFamily = Utils.findRequiredViewAsType(source, R.id.iv_family, "field 'mIvFamily'", ImageView.class);
        View view;
        // Looks up the view once and then casts it, because the same view both fills the field and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.rl_select_family, "field 'mRlSelectFamily' and method 'onClick'");
        target.mRlSelectFamily = Utils.castView(view, R.id.rl_select_family, "field 'mRlSelectFamily'", RelativeLayout.class);
        rlSelectFamilyView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been processed, so one tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvRenter = Utils.findRequiredViewAsType(source, R.id.iv_renter, "field 'mIvRenter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_renter, "field 'mRlSelectRenter' and method 'onClick'");
        target.mRlSelectRenter = Utils.castView(view, R.id.rl_select_renter, "field 'mRlSelectRenter'", RelativeLayout.class);
        rlSelectRenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mEtMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'mEtMemberName'", EditText.class);
        target.mEtMemberPhone = Utils.findRequiredViewAsType(source, R.id.et_member_phone, "field 'mEtMemberPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddHouseMemberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUnitName = null;
        target.mIvFamily = null;
        target.mRlSelectFamily = null;
        target.mIvRenter = null;
        target.mRlSelectRenter = null;
        target.mEtMemberName = null;
        target.mEtMemberPhone = null;
        target.mTvSubmit = null;

        // Removes the listeners so the views no longer hold the anonymous listener and, through
        // it, the fragment.
        rlSelectFamilyView.setOnClickListener(null);
        rlSelectFamilyView = null;
        rlSelectRenterView.setOnClickListener(null);
        rlSelectRenterView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
