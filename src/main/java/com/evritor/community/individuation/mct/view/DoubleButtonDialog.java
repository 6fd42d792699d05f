/*
 * Shows a confirmation dialog with a title, a message, and either a cancel/confirm pair or one
 * confirm button. The setters only store strings in fields. The show listener installed in
 * onCreate copies them into the views each time the dialog appears, so setters must run before
 * show() to affect that showing. Every button dismisses the dialog and then reports the choice to
 * the optional listener: true for confirm or single, false for cancel.
 */
package com.evritor.community.individuation.mct.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.oplus.R;

public class DoubleButtonDialog extends Dialog {

    private Button tv_cancel;
    private Button tv_ok;
    private TextView tv_info;
    private TextView tv_title;
    private Button tv_single;
    private View v_two;
    private String mTitle;
    private String mInfo;
    private String mOk;
    private String mCancel;
    private boolean isSingle;
    private OnConfirmClickListener mListener;

    public DoubleButtonDialog(Context context) {
        // Uses the inputDialogStyle theme; the second constructor lets callers pass another one.
        super(context, R.style.inputDialogStyle);
    }

    public DoubleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        tv_title = (TextView) findViewById(R.id.tv_confirm_title);
        tv_info = (TextView) findViewById(R.id.tv_confirm_info);
        tv_cancel = (Button) findViewById(R.id.tv_confirm_cancel);
        tv_ok = (Button) findViewById(R.id.tv_confirm_ok);
        // In single-button mode v_two is hidden and tv_single shown; in two-button mode it is the
        // reverse.
        v_two = findViewById(R.id.id_two);
        tv_single = (Button) findViewById(R.id.tv_confirm_single);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On every button, dismiss is called before the callback, so the listener is
                // notified only after the dialog has been asked to close.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(false);
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(true);
                }
            }
        });
        tv_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(true);
                }
            }
        });
        // onCreate runs when the dialog is first shown, so this replaces any OnShowListener a
        // caller set before that first show.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A null title keeps the layout's default text, but an empty title clears it. The
                // message and button labels skip both null and empty strings.
                if (mTitle != null) {
                    tv_title.setText(mTitle);
                }
                if (mInfo != null && !mInfo.equals("")) {
                    tv_info.setText(mInfo);
                }

                // isSingle defaults to false. Without either button setter, the two-button row
                // appears with the layout's default labels.
                if (isSingle) {
                    v_two.setVisibility(View.GONE);
                    tv_single.setVisibility(View.VISIBLE);
                    if (mOk != null && !mOk.equals("")) {
                        tv_single.setText(mOk);
                    }
                } else {
                    v_two.setVisibility(View.VISIBLE);
                    tv_single.setVisibility(View.GONE);
                    if (mCancel != null && !mCancel.equals("")) {
                        tv_cancel.setText(mCancel);
                    }
                    if (mOk != null && !mOk.equals("")) {
                        tv_ok.setText(mOk);
                    }
                }
            }
        });
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setConfirmTitle(String title) {
        mTitle = title;
    }

    /**
     * 设置内容
     *
     * @param info 内容
     */
    public void setConfirmInfo(String info) {
        mInfo = info;
    }

    /**
     * 设置2个按钮
     *
     * @param cancel 取消
     * @param ok     确认
     */
    public void setConfirmButton(String cancel, String ok) {
        // Switches back to two-button mode. Passing null or an empty string for either label keeps
        // that button's default text.
        isSingle = false;
        mCancel = cancel;
        mOk = ok;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(boolean isSure);
    }

    /**
     * 设置1个按钮
     *
     * @param ok 确认
     */
    public void setSingleButton(String ok) {
        // mOk is shared with two-button mode, so whichever setter runs last decides both the mode
        // and the confirm label.
        isSingle = true;
        mOk = ok;
    }
}
