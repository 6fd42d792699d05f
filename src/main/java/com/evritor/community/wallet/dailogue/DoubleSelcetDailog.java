/*
 * A full-screen, focusable popup that dims what is behind it and shows a message with cancel and
 * OK buttons.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * A centred popup with a message, a cancel and an OK button.
 */
public class DoubleSelcetDailog extends PopupWindow {

    private TextView mTvAlert;
    private TextView mTvOk;
    private OnCancelClickListener mCancelListener;

    public DoubleSelcetDailog(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_double_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 0x80000000 is black at alpha 0x80, which is about half transparent; it gives the popup a
        // dimmed backdrop.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        mTvAlert = getContentView().findViewById(R.id.tv_alert_text);
        mTvOk = getContentView().findViewById(R.id.tv_ok);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCancelListener != null) {
                    // The popup is dismissed before the listener runs.
                    mCancelListener.onClick();
                }
            }
        });
    }

    public void setAlertText(String text) {
        mTvAlert.setText(text);
    }

    /**
     * Unlike cancel, the OK button does not dismiss the popup itself, so the listener must call
     * dismiss.
     */
    public void setOkOnclickListener(View.OnClickListener listener) {
        mTvOk.setOnClickListener(listener);
    }

    /**
     * This listener runs only on a cancel tap. It does not run when the popup is dismissed in any
     * other way.
     */
    public void setOnDissmissListener(OnCancelClickListener listener) {
        mCancelListener = listener;
    }

    public void showAtCenter(Activity activity) {
        // The decor view serves only as the anchor window. Gravity CENTER with zero offsets
        // centres the popup on the screen.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface OnCancelClickListener {
        void onClick();
    }
}
