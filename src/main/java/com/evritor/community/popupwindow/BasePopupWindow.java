/*
 * Base class for popups that span the full width and are as tall as their content. The constructor
 * inflates the subclass's layout, calls preSetContentView, installs the view, sets size, focus and
 * a transparent background, and then calls initView and initListener. Subclass hooks therefore run
 * in that fixed order during the super constructor, before the subclass's own field initialisers
 * have run.
 */
package com.evritor.community.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup window whose content is the subclass's layout.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Activity mActivity;
    /** Whether a touch outside the window closes it. */
    protected boolean isEnbleOutsideColse = true;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        int layout = getLayoutResID();
        View contentView = LayoutInflater.from(activity).inflate(layout, null);
        preSetContentView(activity, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The flag is read once, at construction. Changing isEnbleOutsideColse afterwards has no
        // effect unless setOutsideTouchable is called again.
        setOutsideTouchable(isEnbleOutsideColse);
        // Sets a fully transparent but non-null background. On older Android versions a
        // PopupWindow only dismisses on an outside touch when a background is set.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(contentView);
        initListener(contentView);
    }

    protected abstract int getLayoutResID();

    protected abstract void initView(View conentView);

    protected abstract void initListener(View conentView);

    protected abstract void preSetContentView(Activity mActivity, View conentView);

    public void showAtCenter(Activity activity) {
        // Anchored to the activity's decor view, so the popup is centred on the whole window. The
        // activity's window must already be attached.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
