/*
 * Binds a MeetRoomDetailActivity to its layout. It fetches twelve required views under a root into
 * the activity's fields and wires five views, through debouncing listeners, to the separate
 * activity methods back, reload, submit, userDate and remind. unbind nulls those fields, removes
 * the five listeners, and throws if it is called a second time.
 */
package com.evritor.community.meet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class MeetRoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null here means unbind has already run, and a second call throws.
   */
  private MeetRoomDetailActivity target;

  /**
   * These five fields hold each view given a listener, including the two rows that have no
   * activity field.
   */
  private View view2131493988;

  private View view2131494325;

  private View view2131493201;

  private View view2131493963;

  private View view2131493919;

  @UiThread
  public MeetRoomDetailActivity_ViewBinding(MeetRoomDetailActivity target) {
    // Searches from the decor view, so setContentView must come first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetRoomDetailActivity_ViewBinding(final MeetRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_action_bar_top, "field 'imgBack' and method 'back'");
    target.imgBack = Utils.castView(view, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    view2131493988 = view;
    // Clicks are debounced on any debounced view until the main thread runs the re-enable posted
    // after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    view2131494325 = view;
    // Tapping the loading view calls reload, which itself returns early while a load is still in
    // progress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // Stored as a plain View with no cast, so the container's concrete type does not matter.
    target.mUiContainer = Utils.findRequiredView(source, R.id.layout_ui_container, "field 'mUiContainer'");
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131493201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_user_date = Utils.findRequiredViewAsType(source, R.id.tv_user_date, "field 'tv_user_date'", TextView.class);
    target.tv_user_duration = Utils.findRequiredViewAsType(source, R.id.tv_user_duration, "field 'tv_user_duration'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    // This row and the reminder row are wired only for clicks, so their sole references are
    // view2131493963 and view2131493919.
    view = Utils.findRequiredView(source, R.id.id_user_date, "method 'userDate'");
    view2131493963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_remind, "method 'remind'");
    view2131493919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetRoomDetailActivity target = this.target;
    // The check comes before any clearing, so a repeated call leaves everything unchanged and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity sees null for every bound view.
    target.imgBack = null;
    target.tvTitle = null;
    target.mLoadStateView = null;
    target.mUiContainer = null;
    target.btn_submit = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_user_date = null;
    target.tv_user_duration = null;
    target.tv_cost = null;
    target.et_subject = null;
    target.tv_remind = null;

    // The listeners capture the activity, so removing them drops the views' link back to it.
    view2131493988.setOnClickListener(null);
    view2131493988 = null;
    view2131494325.setOnClickListener(null);
    view2131494325 = null;
    view2131493201.setOnClickListener(null);
    view2131493201 = null;
    view2131493963.setOnClickListener(null);
    view2131493963 = null;
    view2131493919.setOnClickListener(null);
    view2131493919 = null;
  }
}
