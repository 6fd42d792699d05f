/*
 * Shows the owner, family and renter choices in a bottom sheet without animation and reports a tap
 * by posting a HouseIdentitySelectEvent on the EventBus rather than calling back into its host.
 * Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.evritor.community.individuation.ehouse.house;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flipboard.bottomsheet.commons.BottomSheetNoAnimationFragment;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;

public class HouseIdentitySelectFragment extends BottomSheetNoAnimationFragment {
    private Unbinder mUnbinder;

    /**
     * Plain factory; the sheet takes no arguments.
     */
    public static HouseIdentitySelectFragment getFragment() {
        return new HouseIdentitySelectFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_identity_select, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_owner, R.id.tv_family, R.id.tv_renter, R.id.tv_cancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_owner) {
            EventBus.getDefault().post(new HouseIdentitySelectEvent("1"));
        } else if (id == R.id.tv_family) {
            EventBus.getDefault().post(new HouseIdentitySelectEvent("2"));
        } else if (id == R.id.tv_renter) {
            EventBus.getDefault().post(new HouseIdentitySelectEvent("3"));
        } else if (id == R.id.tv_cancel) {
            EventBus.getDefault().post(new HouseIdentitySelectEvent(""));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if no view was created; calling unbind on it a second time would
        // throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
