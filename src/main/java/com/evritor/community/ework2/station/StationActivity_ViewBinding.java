/*
 * Binds StationActivity's seven view fields by id from a source view. Clicks on back, today,
 * tomorrow and choose-date go to the activity's single onClick(View). Each clicked view is also
 * kept privately so unbind() can remove its listener. unbind() nulls the activity's fields and
 * those references, and may run only once.
 */
package com.evritor.community.ework2.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.tablayout.SmartTabLayout;
import com.module.oplus.R;

public class StationActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction; unbind() checks it to refuse a second call.
   */
  private StationActivity target;

  /**
   * Kept only so unbind() can detach this view's listener.
   */
  private View view2131493988;

  private View view2131495324;

  private View view2131496068;

  private View view2131496069;

  @UiThread
  public StationActivity_ViewBinding(StationActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationActivity_ViewBinding(final StationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException, with a message naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop' and method 'onClick'");
    target.mImgBackActionBarTop = Utils.castView(view, R.id.img_back_action_bar_top, "field 'mImgBackActionBarTop'", ImageView.class);
    view2131493988 = view;
    // Clicks are debounced, so a quick double tap on back reaches onClick once and calls finish()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleActionBarTop = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'mTvTitleActionBarTop'", TextView.class);
    // These two views get no click listener here; the activity wires the tab layout and pager
    // itself in initEvent.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    StationActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check instead of on
    // the already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackActionBarTop = null;
    target.mTvTitleActionBarTop = null;
    target.mSmartTabLayout = null;
    target.mViewpager = null;
    target.mTvChoiceDate = null;
    target.mTvToday = null;
    target.mTvTomorrow = null;

    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131495324.setOnClickListener(null);
    view2131495324 = null;
    view2131496068.setOnClickListener(null);
    view2131496068 = null;
    view2131496069.setOnClickListener(null);
    view2131496069 = null;
  }
}
