/*
 * Connects ChooseCtiyActivity2's fields to views by id, and hooks the back and location views to
 * its back and selectLocationCity methods. The one-argument constructor searches the activity
 * window's decor view. unbind undoes all of this and may be called only once.
 */
package com.evritor.community.invite;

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

public class ChooseCtiyActivity2_ViewBinding implements Unbinder {
  private ChooseCtiyActivity2 target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View imgBackView;
  private View tvLocationView;

  @UiThread
  public ChooseCtiyActivity2_ViewBinding(ChooseCtiyActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCtiyActivity2_ViewBinding(final ChooseCtiyActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, and castView checks
    // the type. A layout missing any of these views therefore stops binding here.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // reset, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_activity_choose_city, "field 'tvLocation' and method 'selectLocationCity'");
    target.tvLocation = Utils.castView(view, R.id.tv_location_activity_choose_city, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    ChooseCtiyActivity2 target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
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

    // Removing the listeners stops these views from holding callbacks into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
