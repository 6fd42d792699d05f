/*
 * Confirmation dialog with a title, a message, and either a cancel/OK pair or one OK button. The
 * setters only store text and the button mode in fields. Nothing reaches the views until the show
 * listener set in onCreate runs, which picks the layout by isSingle and writes only the strings
 * that pass its checks, otherwise leaving the layout's own text. Every button dismisses first and
 * then reports to the optional listener: true for OK or the single button, false for cancel.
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
 *
 */
public class BaseConfirmDialog extends Dialog {

    /**
     * Pending texts, applied on each show; unset values leave the layout text untouched.
     */
    private String mTitle, mInfo, mCancel, mOk;
    private TextView tv_title, tv_info, tv_cancel, tv_ok, tv_single;
    private OnConfirmClickListener mListener;
    /**
     * 是否是单个按钮
     */
    private boolean isSingle;
    private View v_two;

    public BaseConfirmDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    public BaseConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_confirm);
        tv_title = (TextView) findViewById(R.id.tv_confirm_title);
        tv_title.getPaint().setFakeBoldText(true);
        tv_info = (TextView) findViewById(R.id.tv_confirm_info);
        tv_cancel = (TextView) findViewById(R.id.tv_confirm_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_confirm_ok);
        // Container of the cancel/OK pair, swapped with tv_single depending on isSingle.
        v_two = findViewById(R.id.id_two);
        tv_single = (TextView) findViewById(R.id.tv_confirm_single);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the listener runs with the dialog
                // already closing.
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
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(true);
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The title is skipped only when null, so an empty title clears the layout text.
                // The message and button labels are also skipped when empty.
                if (mTitle != null) {
                    tv_title.setText(mTitle);
                }
                if (mInfo != null && !mInfo.equals("")) {
                    tv_info.setText(mInfo);
                }
                // Single mode hides the pair and shows tv_single, which gets the OK label. The
                // other branch restores the pair, so the mode can change between shows.
                if (isSingle) {
                    v_two.setVisibility(View.GONE);
                    tv_single.setVisibility(View.VISIBLE);
                    if (mOk != null && !mOk.equals("")) {
                        tv_single.setText(mOk);
                    }
                }else{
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
     * @param title
     */
    public void setConfirmTitle(String title) {
        this.mTitle = title;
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
     * 两个按钮
     *
     * @param cancel 取消
     * @param ok     确定
     */
    public void setConfirmButton(String cancel, String ok) {
        // Both mode setters overwrite mOk, so whichever of setConfirmButton and setSingleButton
        // was called last decides both the layout and the OK label.
        this.isSingle = false;
        this.mCancel = cancel;
        this.mOk = ok;
    }

    /**
     * 单个按钮
     *
     * @param ok 确定
     */
    public void setSingleButton(String ok) {
        this.isSingle = true;
        this.mOk = ok;
    }

    public interface OnConfirmClickListener {
        /**
         * 回调
         *
         * @param confirm 如果是确定点击事件 为true 如果是取消点击事件 为false
         */
        void onConfirmClick(boolean confirm);
    }
}
