// Stand-in for NewbieGuide's GuidePage: one overlay page from a layout, left by its buttons or by a tap anywhere.
package com.app.hubert.guide.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class GuidePage {
    private int layoutRes;
    private int[] clickIds;
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        this.clickIds = clickIds;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public void show(Activity activity, Runnable next) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        // A flat dimmed overlay with no highlighted cut-outs; unlike the library, pages here take
        // no addHighLight targets.
        overlay.setBackgroundColor(0xB0000000);
        overlay.setClickable(true);
        LayoutInflater.from(activity).inflate(layoutRes, overlay, true);
        View.OnClickListener dismiss = v -> {
            decor.removeView(overlay);
            next.run();
        };
        if (everywhereCancelable) overlay.setOnClickListener(dismiss);
        for (int id : clickIds) {
            View button = overlay.findViewById(id);
            if (button != null) button.setOnClickListener(dismiss);
        }
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
