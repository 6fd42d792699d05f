/*
 * Looks up ChooseBuildingIDActivity's views by id and stores them in its fields. It routes clicks
 * on the back and save views to back() and save(), and unbind() reverses all of it. The
 * one-argument constructor uses the activity window's decor view as the search root.
 */
package com.evritor.community.supero.elegant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ChooseBuildingIDActivity_ViewBinding implements Unbinder {

    private ChooseBuildingIDActivity target;
    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View viewImgBack;
    private View viewTvSave;

    @UiThread
    public ChooseBuildingIDActivity_ViewBinding(ChooseBuildingIDActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseBuildingIDActivity_ViewBinding(final ChooseBuildingIDActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, with a message naming the
        // field and method. castView also fails if the view is not the expected type.
        view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
        target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one. This stops one fast double tap from running back() or save() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'tvSave' and method 'save'");
        target.tvSave = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        // The list view needs no listener here; item clicks are handled through the adapter in
        // initEvent.
        target.mRecycyle = Utils.findRequiredViewAsType(source, R.id.recycyle_activity_choose_building_detail, "field 'mRecycyle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseBuildingIDActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.mRecycyle = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // click listeners hold.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
