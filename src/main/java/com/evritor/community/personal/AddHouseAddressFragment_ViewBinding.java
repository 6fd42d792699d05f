/*
 * Finds each annotated view of AddHouseAddressFragment in the inflated layout, assigns it to the
 * fragment's field, and sends clicks on six views to the fragment's onClick. The constructor does
 * all lookups and wiring at once and keeps each clickable view in its own field. unbind reverses
 * this by nulling the fragment's fields and removing those listeners, and it may run only once.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

/**
 * Handed back by ButterKnife.bind in onCreateView and stored by the fragment as mUnbinder.
 */
public class AddHouseAddressFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it to detect a second call.
     */
    private AddHouseAddressFragment target;

    /**
     * Clickable views kept so that unbind can detach their listeners.
     */
    private View view2131493124;
    private View view2131493847;
    private View view2131493846;
    private View view2131493791;
    private View view2131493792;
    private View view2131493168;

    @UiThread
    public AddHouseAddressFragment_ViewBinding(final AddHouseAddressFragment target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout or the view has the wrong type; the string
        // names the field in that error.
        target.mEtGuestPhone = Utils.findRequiredViewAsType(source, R.id.et_guest_phone, "field 'mEtGuestPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_contants, "field 'mBtnContants' and method 'onClick'");
        target.mBtnContants = Utils.castView(view, R.id.btn_contants, "field 'mBtnContants'", Button.class);
        view2131493124 = view;
        // The debouncing listener drops a click that follows another too closely, then calls the
        // fragment's shared onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_guest_phone, "field 'mIdGuestPhone' and method 'onClick'");
        target.mIdGuestPhone = Utils.castView(view, R.id.id_guest_phone, "field 'mIdGuestPhone'", RelativeLayout.class);
        view2131493847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler only need a lookup.
        target.mEtGuestName = Utils.findRequiredViewAsType(source, R.id.et_guest_name, "field 'mEtGuestName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_guest_name, "field 'mIdGuestName' and method 'onClick'");
        target.mIdGuestName = Utils.castView(view, R.id.id_guest_name, "field 'mIdGuestName'", RelativeLayout.class);
        view2131493846 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_address, "field 'mIdAddress' and method 'onClick'");
        target.mIdAddress = Utils.castView(view, R.id.id_address, "field 'mIdAddress'", RelativeLayout.class);
        view2131493791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_address_detail, "field 'mIdAddressDetail' and method 'onClick'");
        target.mIdAddressDetail = Utils.castView(view, R.id.id_address_detail, "field 'mIdAddressDetail'", RelativeLayout.class);
        view2131493792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
        target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
        view2131493168 = view;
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
        AddHouseAddressFragment target = this.target;
        // A second call throws instead of failing later on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so it no longer holds views after its view is
        // destroyed.
        target.mEtGuestPhone = null;
        target.mBtnContants = null;
        target.mIdGuestPhone = null;
        target.mEtGuestName = null;
        target.mIdGuestName = null;
        target.mTvAddress = null;
        target.mIdAddress = null;
        target.mEtAddressDetail = null;
        target.mIdAddressDetail = null;
        target.mBtnOk = null;

        // Removes each listener so the views no longer reference the fragment through it.
        view2131493124.setOnClickListener(null);
        view2131493124 = null;
        view2131493847.setOnClickListener(null);
        view2131493847 = null;
        view2131493846.setOnClickListener(null);
        view2131493846 = null;
        view2131493791.setOnClickListener(null);
        view2131493791 = null;
        view2131493792.setOnClickListener(null);
        view2131493792 = null;
        view2131493168.setOnClickListener(null);
        view2131493168 = null;
    }
}
