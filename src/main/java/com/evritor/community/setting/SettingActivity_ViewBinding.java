/*
 * Wires SettingActivity's annotated fields and two click methods to views in a layout. The
 * constructor looks up each required view by id, casts it, stores it on the activity, and attaches
 * debouncing click listeners that call showclearCacheDialog and checkUpdate. unbind undoes this by
 * nulling the fields and removing both listeners, and may run only once.
 */
package com.evritor.community.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.oplus.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View cacheView;
  private View checkUpdateView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only an activity, views are searched from its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;
    View view;
    target.imgLog = Utils.findRequiredViewAsType(source, R.id.iv_about_logo, "field 'imgLog'", ImageView.class);
    // The cache row feeds both the rlCache field and the showclearCacheDialog click, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.id_cache, "field 'rlCache' and method 'showclearCacheDialog'");
    target.rlCache = Utils.castView(view, R.id.id_cache, "field 'rlCache'", RelativeLayout.class);
    // Kept only so unbind can remove the listener.
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showclearCacheDialog();
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_size_picture_cache, "field 'tvCache'", TextView.class);
    target.v_language = Utils.findRequiredView(source, R.id.id_language, "field 'v_language'");
    target.id_pass_area = Utils.findRequiredView(source, R.id.id_pass_area, "field 'id_pass_area'");
    // The update row has no field; it is held just so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.id_check_update, "method 'checkUpdate'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLog = null;
    target.rlCache = null;
    target.tvCache = null;
    target.v_language = null;
    target.id_pass_area = null;

    cacheView.setOnClickListener(null);
    cacheView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
