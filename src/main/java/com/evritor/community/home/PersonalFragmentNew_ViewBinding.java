/*
 * Binds PersonalFragmentNew's views by id: the loading status view, container, list, toolbar,
 * circular head picture, background image and user name. The loading view is also a click target
 * that calls reload. The binding keeps that view so unbind can detach its listener after nulling
 * the seven fields.
 */
package com.evritor.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 我的
 */
public class PersonalFragmentNew_ViewBinding implements Unbinder {
  private PersonalFragmentNew target;

  /**
   * Held only so unbind can remove the reload listener.
   */
  private View loadStateClickView;

  @UiThread
  public PersonalFragmentNew_ViewBinding(final PersonalFragmentNew target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the typed field and the click listener, so both refer to the same view
    // instance.
    view = Utils.findRequiredView(source, R.id.layout_loading_status, "field 'mLoadStateView' and method 'reload'");
    target.mLoadStateView = Utils.castView(view, R.id.layout_loading_status, "field 'mLoadStateView'", LoadStateView.class);
    loadStateClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    target.uiContainer = Utils.findRequiredViewAsType(source, R.id.layout_ui_container, "field 'uiContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTbContent = Utils.findRequiredViewAsType(source, R.id.tb_personal, "field 'mTbContent'", Toolbar.class);
    target.cImagePersonal = Utils.findRequiredViewAsType(source, R.id.iv_headpic_fragment_personal, "field 'cImagePersonal'", CircularImage.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background_fragment_personal, "field 'ivBackground'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_fragment_personal, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragmentNew target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadStateView = null;
    target.uiContainer = null;
    target.mRecyclerView = null;
    target.mTbContent = null;
    target.cImagePersonal = null;
    target.ivBackground = null;
    target.tvUserName = null;

    // Detaching the listener stops the view from calling reload on a fragment whose fields are
    // already null.
    loadStateClickView.setOnClickListener(null);
    loadStateClickView = null;
  }
}
