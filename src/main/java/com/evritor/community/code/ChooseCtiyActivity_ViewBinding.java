/*
 * Connects ChooseCtiyActivity's eight annotated view fields and two click handlers to its layout.
 * Debounced clicks on the back image call back, and clicks on the location text call
 * selectLocationCity. The other six views are looked up and cast to their declared types. unbind
 * nulls all eight fields and removes both listeners.
 */
package com.evritor.community.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.SortSideBar;
import com.module.oplus.R;

public class ChooseCtiyActivity_ViewBinding implements Unbinder {
  private ChooseCtiyActivity target;

  /**
   * Both click views are held so unbind can detach their listeners.
   */
  private View imgBackClickView;

  private View tvLocationClickView;

  @UiThread
  public ChooseCtiyActivity_ViewBinding(ChooseCtiyActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCtiyActivity_ViewBinding(final ChooseCtiyActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout; the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no click handler are found and cast in one step, which fails if a view has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_activity_choose_city, "field 'tvLocation' and method 'selectLocationCity'");
    target.tvLocation = Utils.castView(view, R.id.tv_location_activity_choose_city, "field 'tvLocation'", TextView.class);
    tvLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocationCity();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_activity_choose_city, "field 'mListView'", ListView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar_activity_choose_city, "field 'mSidebar'", SortSideBar.class);
    target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'mUiContainer'", LinearLayout.class);
    target.tvSidebarDialog = Utils.findRequiredViewAsType(source, R.id.sidebar_dialog_activity_choose_city, "field 'tvSidebarDialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCtiyActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.mLoadStateView = null;
    target.tvLocation = null;
    target.mListView = null;
    target.mSidebar = null;
    target.mUiContainer = null;
    target.tvSidebarDialog = null;

    // Listeners are removed after the fields are cleared, and the held view references are dropped
    // as well.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvLocationClickView.setOnClickListener(null);
    tvLocationClickView = null;
  }
}
