/*
 * Binds MapGuidanceActivity's four view fields and routes taps on the Navigate text and the back
 * image to its single onClick, which branches on the view id. unbind nulls the fields, detaches
 * both listeners and throws if called a second time.
 */
package com.evritor.community.ework2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.module.oplus.R;

public class MapGuidanceActivity_ViewBinding implements Unbinder {
    private MapGuidanceActivity target;

    /**
     * Kept so unbind can remove the listeners it set.
     */
    private View view2131495951;
    private View view2131493988;

    @UiThread
    public MapGuidanceActivity_ViewBinding(MapGuidanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapGuidanceActivity_ViewBinding(final MapGuidanceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'mTvSaveActionBarTop' and method 'onClick'");
        target.mTvSaveActionBarTop = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'mTvSaveActionBarTop'", TextView.class);
        view2131495951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view through so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
        target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
        view2131493988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title and map are plain fields with no listener, so they are not stored for unbind.
        target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapGuidanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSaveActionBarTop = null;
        target.mImgBackActionBarTop = null;
        target.mTvTitleActionBarTop = null;
        target.mMapview = null;

        view2131495951.setOnClickListener(null);
        view2131495951 = null;
        view2131493988.setOnClickListener(null);
        view2131493988 = null;
    }
}
