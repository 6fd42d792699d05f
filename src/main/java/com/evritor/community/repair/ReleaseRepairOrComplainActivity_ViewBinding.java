/*
 * Binds the views of the repair-or-complaint release screen to a ReleaseRepairOrComplainActivity
 * and later releases them. The constructor looks up every required view under a root view and
 * assigns it to an activity field. Seven of these views also get a click listener that calls back
 * into the activity, and those views are kept in private fields. Five more views (tv_kind,
 * tv_addr, tv_description, mLlTakePhoto, mTvLimit) are bound as plain fields with no listener.
 * unbind may succeed only once: it nulls every bound field, detaches the seven listeners and
 * clears the target.
 */
package com.evritor.community.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ReleaseRepairOrComplainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only signal that bindings were already released.
   */
  private ReleaseRepairOrComplainActivity target;

  /**
   * Private copies of the clickable views; unbind reaches the listeners through these after it has
   * already nulled the activity's fields.
   */
  private View imgBackView;
  private View submitView;
  private View complainTitleView;
  private View addressView;
  private View expectDateView;
  private View takePicView;
  private View switchBackgroundView;

  @UiThread
  public ReleaseRepairOrComplainActivity_ViewBinding(ReleaseRepairOrComplainActivity target) {
    // Looks views up from the window's decor view, so setContentView must run before this
    // constructor or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRepairOrComplainActivity_ViewBinding(final ReleaseRepairOrComplainActivity target,
                                                     View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView raises an error whose text names both the field and
    // the method it was meant for.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores repeat taps that follow too closely, so back() is not run
    // twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_action_bar_top, "field 'tvSubmit' and method 'release'");
    target.tvSubmit = Utils.castView(view, R.id.tv_save_action_bar_top, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_activity_release_repair_or_complain, "field 'ivBackground'", ImageView.class);
    target.edRepairTitle = Utils.findRequiredViewAsType(source, R.id.ed_title_repair_activity_release_repair_or_complain, "field 'edRepairTitle'", EditText.class);
    target.containerComplainTitle = Utils.findRequiredView(source, R.id.container_complain_title_activity_release_repair_or_complain, "field 'containerComplainTitle'");
    // tv_kind, like tv_addr and tv_description below, is only looked up and cast to TextView, with
    // no click handling attached.
    target.tv_kind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tv_kind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_complain_activity_release_repair_or_complain, "field 'tvComplainTitle' and method 'selectComplainType'");
    target.tvComplainTitle = Utils.castView(view, R.id.tv_title_complain_activity_release_repair_or_complain, "field 'tvComplainTitle'", TextView.class);
    complainTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectComplainType();
      }
    });
    target.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_description_activity_release_repair_or_complain, "field 'edDescription'", EditText.class);
    target.edComplainDs = Utils.findRequiredViewAsType(source, R.id.ed_description_activity_release_complain, "field 'edComplainDs'", EditText.class);
    // tv_addr and tvAddress use different ids; only tvAddress forwards taps to selectAddress.
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addr_activity_release_repair_or_complain, "field 'tvAddress' and method 'selectAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_addr_activity_release_repair_or_complain, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    // containerExpectTime is bound as a plain View with no type check, so any view type with this
    // id is accepted.
    target.containerExpectTime = Utils.findRequiredView(source, R.id.container_expect_time_activity_release_repair_or_complain, "field 'containerExpectTime'");
    view = Utils.findRequiredView(source, R.id.tv_expect_date_activity_release_repair_or_complain, "field 'tvExpectDate' and method 'selectExpectTime'");
    target.tvExpectDate = Utils.castView(view, R.id.tv_expect_date_activity_release_repair_or_complain, "field 'tvExpectDate'", TextView.class);
    expectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectExpectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_pic_activity_release_repair_or_complain, "field 'ivTakePic' and method 'takePicture'");
    target.ivTakePic = Utils.castView(view, R.id.iv_take_pic_activity_release_repair_or_complain, "field 'ivTakePic'", ImageView.class);
    takePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_background_activity_release_repair_or_complain, "field 'ivSwitchBackground' and method 'switchBackBackground'");
    target.ivSwitchBackground = Utils.castView(view, R.id.iv_switch_background_activity_release_repair_or_complain, "field 'ivSwitchBackground'", ImageView.class);
    switchBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchBackBackground();
      }
    });
    target.cbIsPublic = Utils.findRequiredViewAsType(source, R.id.cb_activity_release_repair_or_complain, "field 'cbIsPublic'", CheckBox.class);
    // The photo row must be a LinearLayout; a different view type with this id makes the cast fail
    // during binding.
    target.mLlTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'mLlTakePhoto'", LinearLayout.class);
    // mTvLimit is the last lookup; a missing id here fails binding after every earlier field has
    // already been assigned.
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseRepairOrComplainActivity target = this.target;
    // Throws on a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any repeat call hit the guard above, even if a later step in
    // this method fails.
    this.target = null;

    // Fields are nulled in the same order they were bound, covering all twenty bound fields,
    // including the five without listeners.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.ivBackground = null;
    target.edRepairTitle = null;
    target.containerComplainTitle = null;
    target.tv_kind = null;
    target.tvComplainTitle = null;
    target.edDescription = null;
    target.edComplainDs = null;
    target.tv_addr = null;
    target.tv_description = null;
    target.tvAddress = null;
    target.containerExpectTime = null;
    target.tvExpectDate = null;
    target.ivTakePic = null;
    target.ivSwitchBackground = null;
    target.cbIsPublic = null;
    target.mLlTakePhoto = null;
    target.mTvLimit = null;

    // Each listener holds the activity through its captured target, so removing it frees the
    // activity from the view; the stored reference is dropped afterwards.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    complainTitleView.setOnClickListener(null);
    complainTitleView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    expectDateView.setOnClickListener(null);
    expectDateView = null;
    takePicView.setOnClickListener(null);
    takePicView = null;
    switchBackgroundView.setOnClickListener(null);
    // After this line the binding holds no views, and the activity's bound fields are all null.
    switchBackgroundView = null;
  }
}
