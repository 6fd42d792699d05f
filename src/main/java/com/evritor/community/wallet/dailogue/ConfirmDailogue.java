/*
 * Shows a popup with an info text and a confirm button, centred over an activity's content while
 * that activity's window is dimmed. Callers set the text and the confirm listener, then call
 * showAtCenter. The confirm handler runs the listener and dismisses the popup, and the dismiss
 * listener installed by showAtCenter restores the activity's opacity.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.oplus.R;

public class ConfirmDailogue extends PopupWindow {
    private TextView mTvInfo;
    private TextView mTvConfirm;

    public ConfirmDailogue(Context context) {
        super(context);
        init(context);
    }

    public ConfirmDailogue(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_comfirm_dailogue_window_qb_6, null, false);
        setContentView(view);
        mTvInfo = (TextView) view.findViewById(R.id.tv_info);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // A fully transparent background (alpha 0), so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setText(String info) {
        mTvInfo.setText(info);

    }

    public void setOnConfirmClickListener(final View.OnClickListener listener) {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the popup is dismissed.
                listener.onClick(v);
                ConfirmDailogue.this.dismiss();
            }
        });
    }

    public void showAtCenter(final Activity activiy) {
        // With no activity, the error is only printed and the popup is not shown.
        if (activiy == null) {
            try {
                throw new Exception("activity is null,try show after Activity's onResum() method runed ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        ViewGroup rootView = (ViewGroup) activiy.getWindow().getDecorView().findViewById(android.R.id.content);
        WindowManager.LayoutParams attributes = activiy.getWindow().getAttributes();
        activiy.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Sets the whole activity window to 70% opacity while the popup is up; the dismiss
        // listener below sets it back to 1 and replaces any dismiss listener set earlier.
        attributes.alpha = 0.7f;
        activiy.getWindow().setAttributes(attributes);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = activiy.getWindow().getAttributes();
                attributes.alpha = 1f;
                activiy.getWindow().setAttributes(attributes);
            }
        });
        this.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
