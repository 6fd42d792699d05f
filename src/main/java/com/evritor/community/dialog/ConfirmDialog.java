/*
 * Two-button confirmation dialog that shows one message. Text passed to setConfirmInfo is written
 * to the view each time the dialog is shown. Both buttons dismiss and then tell the optional
 * listener true for confirm or false for cancel. Back presses and outside touches are disabled, so
 * the user closes it through the buttons.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * 信息确认弹窗 两个按钮
 */
public class ConfirmDialog extends Dialog {

    private String mInfo;
    private TextView tv_info;
    private OnConfirmClickListener mListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        findViewById(R.id.root_dialog);
        tv_info = (TextView) findViewById(R.id.tv_confirm_info);
        findViewById(R.id.tv_confirm_quit_notice_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal precedes the callback, matching the cancel button below.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(true);
                }
            }
        });
        findViewById(R.id.tv_cancel_quit_notice_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(false);
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on every show, so setConfirmInfo called between shows is picked up the next
                // time.
                tv_info.setText(mInfo);
            }
        });
        // With both flags off, neither the back key nor an outside touch dismisses the dialog, and
        // no false callback is sent that way.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置文本信息
     *
     * @param info
     */
    public void setConfirmInfo(String info) {
        this.mInfo = info;
    }


    /**
     * 回调接口
     */
    public interface OnConfirmClickListener {
        /**
         * 回调
         *
         * @param confirm 如果是确定点击事件 为true 如果是取消点击事件 为false
         */
        void onConfirmClick(boolean confirm);
    }
}
