/*
 * Connects HotelAndTicketWebActivity's annotated fields and click handler to the views in its
 * content layout, and undoes that wiring in unbind. The constructor looks up five views by id and
 * casts them into the activity's fields. It gives the back icon, the top-right text and the
 * loading-state view debouncing listeners, and all three call the single onClick, which switches
 * on the view id. Those three clicked views are also kept in fields, so unbind can remove their
 * listeners.
 */
package com.evritor.community.goodwelfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class HotelAndTicketWebActivity_ViewBinding implements Unbinder {
  private HotelAndTicketWebActivity target;

  private View view2131493988;

  private View view2131495649;

  private View view2131494325;

  /**
   * Searches the window's decor view, so it finds the views only after setContentView has set the
   * layout, as onCreate does before binding.
   */
  @UiThread
  public HotelAndTicketWebActivity_ViewBinding(HotelAndTicketWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelAndTicketWebActivity_ViewBinding(final HotelAndTicketWebActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_action_bar_top, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_more_action_bar_top, "field 'tvBack'", TextView.class);
    view2131495649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'loadStateView' and method 'onClick'");
    target.loadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'loadStateView'", LoadStateView.class);
    view2131494325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelAndTicketWebActivity target = this.target;
    // A second unbind throws; otherwise the activity's view fields are nulled and the listeners
    // are detached from the kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.loadStateView = null;
    target.mUiContainer = null;

    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131495649.setOnClickListener(null);
    view2131495649 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
  }
}
