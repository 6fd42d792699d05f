/*
 * Binds the views of a complaint-release screen to a ReleaseComplainActivity and later releases
 * them. The constructor finds each required view under a root view and stores it in the activity's
 * fields. For seven of those views it installs a click listener that forwards taps to an activity
 * method (back, release, selectComplainType, selectAddress, selectExpectTime, takePicture,
 * switchBackBackground), and keeps those views in private fields. unbind undoes all of this once:
 * it nulls the activity's fields, removes the stored listeners and clears the target, so a second
 * call throws.
 */
package com.evritor.community.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class ReleaseComplainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is set to null by unbind, and that null is what
   * marks the bindings as cleared.
   */
  private ReleaseComplainActivity target;

  /**
   * Views that carry click listeners are kept here as well as in the activity, because unbind
   * nulls the activity's fields before it detaches the listeners and needs its own references to
   * reach them.
   */
  private View imgBackView;
  private View submitView;
  private View complainTitleView;
  private View addressView;
  private View expectDateView;
  private View takePicView;
  private View switchBackgroundView;

  @UiThread
  public ReleaseComplainActivity_ViewBinding(ReleaseComplainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseComplainActivity_ViewBinding(final ReleaseComplainActivity target,
                                             View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description when the id is not found
    // under source, so a layout without this view stops binding at this point.
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    // castView checks that the found view really is an ImageView and reports the field name if it
    // is not.
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps runs back() only once;
    // the anonymous class keeps a reference to target until unbind removes it.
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
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.containerComplainTitle = Utils.findRequiredView(source, R.id.container_complain_title_activity_release_repair_or_complain, "field 'containerComplainTitle'");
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
    // Uses a different id from edDescription; both views must be present in the layout.
    target.edComplainDs = Utils.findRequiredViewAsType(source, R.id.ed_description_activity_release_complain, "field 'edComplainDs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addr_activity_release_repair_or_complain, "field 'tvAddress' and method 'selectAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_addr_activity_release_repair_or_complain, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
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
    // cbIsPublic is only looked up and gets no listener, so it has no entry among the private view
    // fields.
    target.cbIsPublic = Utils.findRequiredViewAsType(source, R.id.cb_activity_release_repair_or_complain, "field 'cbIsPublic'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseComplainActivity target = this.target;
    // Guards against a double unbind; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference before the activity's fields, so the activity is no
    // longer held here even while the remaining steps run.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.ivBackground = null;
    target.edRepairTitle = null;
    target.containerComplainTitle = null;
    target.tvComplainTitle = null;
    target.edDescription = null;
    target.edComplainDs = null;
    target.tvAddress = null;
    target.containerExpectTime = null;
    target.tvExpectDate = null;
    target.ivTakePic = null;
    target.ivSwitchBackground = null;
    target.cbIsPublic = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // anonymous listener; the stored view is then dropped too.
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
    switchBackgroundView = null;
  }
}
