/*
 * Binds MyIntegralActivity's back image, points text, rule button, tab strip and pager to views in
 * its layout. Taps on the back image and on the rule button both go to the same onClick method of
 * the activity, which must tell them apart by view id. Each required view must exist with the
 * expected type or binding fails. unbind reverses all of this once, releasing the activity and
 * both listeners.
 */
package com.evritor.community.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    private MyIntegralActivity target;

    /**
     * There is one field for each clickable view so unbind can remove each listener; the other
     * bound views get no listener and need no field here.
     */
    private View view2131493987;
    private View view2131493150;

    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // Searches the whole decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131493987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        // The local view variable can be reused because the back image reference is already saved
        // in its own field.
        view = Utils.findRequiredView(source, R.id.btn_integral_rule, "field 'btnIntegralRule' and method 'onClick'");
        target.btnIntegralRule = Utils.castView(view, R.id.btn_integral_rule, "field 'btnIntegralRule'", Button.class);
        view2131493150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIntegralActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // listener fields after they were set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvIntegral = null;
        target.btnIntegralRule = null;
        target.smartTabLayout = null;
        target.viewpager = null;

        // Removing both listeners means no later tap can reach the released activity through this
        // binding.
        view2131493987.setOnClickListener(null);
        view2131493987 = null;
        view2131493150.setOnClickListener(null);
        view2131493150 = null;
    }
}
