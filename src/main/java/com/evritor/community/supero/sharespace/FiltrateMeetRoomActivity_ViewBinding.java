/*
 * Connects FiltrateMeetRoomActivity's five view fields to the views in its layout and later
 * disconnects them. The constructor looks up each field by id under a root view and assigns it,
 * and unbind clears the same fields. unbind can run only once per binding, because it throws
 * IllegalStateException when the target is already cleared.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class FiltrateMeetRoomActivity_ViewBinding implements Unbinder {
    private FiltrateMeetRoomActivity target;

    @UiThread
    public FiltrateMeetRoomActivity_ViewBinding(FiltrateMeetRoomActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FiltrateMeetRoomActivity_ViewBinding(FiltrateMeetRoomActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", Button.class);
        target.mBtnComfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnComfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FiltrateMeetRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so a second call to
        // unbind hits the check above.
        this.target = null;

        target.tvTitle = null;
        target.imgBack = null;
        target.mLlContainer = null;
        target.mBtnReset = null;
        target.mBtnComfirm = null;
    }
}
