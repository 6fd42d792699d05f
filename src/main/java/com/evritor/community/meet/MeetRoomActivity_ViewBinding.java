/*
 * Connects a MeetRoomActivity to its layout. The constructor looks up each required view under a
 * root view, stores typed references in the activity's fields, and attaches click listeners that
 * all call the activity's single onClick(View). unbind later undoes both steps. Views that only
 * take clicks, with no activity field, are kept in this class's own view fields so unbind can
 * still detach their listeners. A missing view makes the lookup throw, so the layout must already
 * be in place, and unbind may run only once.
 */
package com.evritor.community.meet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class MeetRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks the bindings as already
   * cleared.
   */
  private MeetRoomActivity target;

  /**
   * The six view fields hold every view given a listener, including the two rows with no activity
   * field, so unbind can reach them all.
   */
  private View view2131493988;

  private View view2131495324;

  private View view2131496068;

  private View view2131496069;

  private View view2131494906;

  private View view2131494875;

  @UiThread
  public MeetRoomActivity_ViewBinding(MeetRoomActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetRoomActivity_ViewBinding(final MeetRoomActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure message names if the view is missing or cannot be
    // cast to the expected type.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    view2131493988 = view;
    // The debouncing listener ignores a click on any debounced view that arrives before the
    // re-enable it posts after the previous click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views route to the same method, so onClick has to tell them apart by
        // the view it is handed, for example by its id.
        target.onClick(p0);
      }
    });
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mIvArrawMoreFilter = Utils.findRequiredViewAsType(source, R.id.iv_arraw_more_filter, "field 'mIvArrawMoreFilter'", ImageView.class);
    target.mLoadStateView = Utils.findRequiredViewAsType(source, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    target.mLlFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'mLlFilterContainer'", LinearLayout.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_date, "field 'mTvChoiceDate' and method 'onClick'");
    target.mTvChoiceDate = Utils.castView(view, R.id.tv_choice_date, "field 'mTvChoiceDate'", TextView.class);
    view2131495324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'onClick'");
    target.mTvToday = Utils.castView(view, R.id.tv_today, "field 'mTvToday'", TextView.class);
    view2131496068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "field 'mTvTomorrow' and method 'onClick'");
    target.mTvTomorrow = Utils.castView(view, R.id.tv_tomorrow, "field 'mTvTomorrow'", TextView.class);
    view2131496069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row gets only a listener, and the reference to it lives solely in view2131494906.
    view = Utils.findRequiredView(source, R.id.rl_rental_address, "method 'onClick'");
    view2131494906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_fliter, "method 'onClick'");
    view2131494875 = view;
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
    MeetRoomActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any activity code running after unbind
    // must expect that.
    target.mImgBackActionBarTop = null;
    target.mTvProjectName = null;
    target.mIvArrawMoreFilter = null;
    target.mLoadStateView = null;
    target.mLlFilterContainer = null;
    target.mSmartTabLayout = null;
    target.mViewpager = null;
    target.mTvChoiceDate = null;
    target.mTvToday = null;
    target.mTvTomorrow = null;

    // Each listener captures the activity, so clearing it removes the view's path back to the
    // unbound activity.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131495324.setOnClickListener(null);
    view2131495324 = null;
    view2131496068.setOnClickListener(null);
    view2131496068 = null;
    view2131496069.setOnClickListener(null);
    view2131496069 = null;
    view2131494906.setOnClickListener(null);
    view2131494906 = null;
    view2131494875.setOnClickListener(null);
    view2131494875 = null;
  }
}
