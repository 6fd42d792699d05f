/*
 * Connects twenty views of the reserve-time screen to ReserveChooseTimeActivity's fields and
 * releases them again. The constructor looks each view up by id under the given root, and the
 * one-argument form uses the window's decor view as that root. unbind sets the same twenty fields
 * to null. unbind can run only once: the cleared target makes a second call throw
 * IllegalStateException.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

public class ReserveChooseTimeActivity_ViewBinding implements Unbinder {
  private ReserveChooseTimeActivity target;

  @UiThread
  public ReserveChooseTimeActivity_ViewBinding(ReserveChooseTimeActivity target) {
    // Searching the decor view covers the whole window, so the activity's layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveChooseTimeActivity_ViewBinding(ReserveChooseTimeActivity target, View source) {
    // The target is kept only so unbind can later null the fields it fills here.
    this.target = target;

    // The title text, back icon and subscribe text are action-bar views, looked up by action-bar
    // ids; the success screen binds the title and back icon by the same ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_action_bar_top, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back_action_bar_top, "field 'imgBack'", ImageView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_action_bar_top, "field 'tvSub'", TextView.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.listview_pull_to_refresh, "field 'pullToRefreshView'", PullToRefreshRecyclerView.class);
    // Five date columns follow, each bound as a container, a day text and a date text, and every
    // one of them must exist in the layout because each lookup is required.
    target.ll_date_one = Utils.findRequiredViewAsType(source, R.id.ll_date_one, "field 'll_date_one'", LinearLayout.class);
    target.tv_day_one = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'tv_day_one'", TextView.class);
    target.tv_date_one = Utils.findRequiredViewAsType(source, R.id.tv_date_one, "field 'tv_date_one'", TextView.class);
    target.ll_date_two = Utils.findRequiredViewAsType(source, R.id.ll_date_two, "field 'll_date_two'", LinearLayout.class);
    target.tv_day_two = Utils.findRequiredViewAsType(source, R.id.tv_day_two, "field 'tv_day_two'", TextView.class);
    target.tv_date_two = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tv_date_two'", TextView.class);
    target.ll_date_three = Utils.findRequiredViewAsType(source, R.id.ll_date_three, "field 'll_date_three'", LinearLayout.class);
    target.tv_day_three = Utils.findRequiredViewAsType(source, R.id.tv_day_three, "field 'tv_day_three'", TextView.class);
    target.tv_date_three = Utils.findRequiredViewAsType(source, R.id.tv_date_three, "field 'tv_date_three'", TextView.class);
    target.ll_date_four = Utils.findRequiredViewAsType(source, R.id.ll_date_four, "field 'll_date_four'", LinearLayout.class);
    target.tv_day_four = Utils.findRequiredViewAsType(source, R.id.tv_day_four, "field 'tv_day_four'", TextView.class);
    target.tv_date_four = Utils.findRequiredViewAsType(source, R.id.tv_date_four, "field 'tv_date_four'", TextView.class);
    target.ll_date_five = Utils.findRequiredViewAsType(source, R.id.ll_date_five, "field 'll_date_five'", LinearLayout.class);
    target.tv_day_five = Utils.findRequiredViewAsType(source, R.id.tv_day_five, "field 'tv_day_five'", TextView.class);
    target.tv_date_five = Utils.findRequiredViewAsType(source, R.id.tv_date_five, "field 'tv_date_five'", TextView.class);
    // The submit button is the last required view; any absent id stops construction with an
    // exception that names the quoted field.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveChooseTimeActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields must not be read, since every one of the twenty
    // is null.
    target.tvTitle = null;
    target.imgBack = null;
    target.tvSub = null;
    target.pullToRefreshView = null;
    target.ll_date_one = null;
    target.tv_day_one = null;
    target.tv_date_one = null;
    target.ll_date_two = null;
    target.tv_day_two = null;
    target.tv_date_two = null;
    target.ll_date_three = null;
    target.tv_day_three = null;
    target.tv_date_three = null;
    target.ll_date_four = null;
    target.tv_day_four = null;
    target.tv_date_four = null;
    target.ll_date_five = null;
    target.tv_day_five = null;
    target.tv_date_five = null;
    target.btn_submit = null;
  }
}
