/*
 * Builds a confirm dialog that has either two buttons (cancel/ok) or one single button. The
 * setters only store strings and the mode. An OnShowListener copies them into the views each time
 * the dialog is shown, so setters must be called before show() to take effect. Every button
 * dismisses the dialog and then reports to the optional listener. Cancel reports false, and ok or
 * single reports true.
 */
package com.evritor.community.supero.invoice;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.oplus.R;

public class InvoiceTipDialog extends Dialog {
    private TextView tv_title;
    private TextView tv_info;
    private Button tv_cancel;
    private Button tv_ok;
    private View v_two;
    private Button tv_single;
    private String mTitle;
    private String mInfo;
    private String mCancel;
    private String mOk;
    /**
     * Defaults to false, so the dialog uses the two-button mode unless setSingleButton is called.
     */
    private boolean isSingle;

    public InvoiceTipDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }
    /**
     * May stay null; all clicks check it and then only dismiss.
     */
    private OnConfirmClickListener mListener;
    public void setOnConfirmClickListener(OnConfirmClickListener l) {
        mListener = l;
    }

    public InvoiceTipDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after this call, which is why texts are applied later in onShow rather
        // than in the setters.
        setContentView(R.layout.dialog_invoice_tip);

        tv_title = (TextView) findViewById(R.id.tv_confirm_title);
        tv_info = (TextView) findViewById(R.id.tv_confirm_info);
        tv_cancel = (Button) findViewById(R.id.tv_confirm_cancel);
        tv_ok = (Button) findViewById(R.id.tv_confirm_ok);
        v_two = findViewById(R.id.id_two);
        tv_single = (Button) findViewById(R.id.tv_confirm_single);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the listener sees a closed dialog even if
                // it throws.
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

        // The single button reports true just like ok, so listeners cannot tell the two apart.
        tv_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(true);
                }
            }
        });

        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                // A null title leaves the layout's default. Info and the button labels also treat
                // the empty string as unset. For example, setConfirmButton("", "Yes") keeps the
                // default cancel text and sets ok to "Yes".
                if (mTitle != null) {
                    tv_title.setText(mTitle);
                }
                if (mInfo != null && !mInfo.equals("")) {
                    tv_info.setText(mInfo);
                }
                if (isSingle) {
                    // v_two holds the two-button row; only one of it and the single button is
                    // visible at a time.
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
     * 设置title
     *
     */
    public void setConfirmTitle(String title) {
        mTitle = title;
    }

    /**
     * 设置提示内容
     *
     * @param info
     */
    public void setConfirmInfo(String info) {
        mInfo = info;
    }

    /**
     * 设置两个按钮
     *
     * @param cancel
     * @param ok
     */
    public void setConfirmButton(String cancel, String ok) {
        // The last call between setConfirmButton and setSingleButton decides the mode. Both write
        // mOk, so the later one's ok text wins.
        isSingle = false;
        mCancel = cancel;
        mOk = ok;
    }

    /**
     * 设置一个按钮
     *
     * @param ok
     */
    public void setSingleButton(String ok) {
        isSingle = true;
        mOk = ok;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(boolean isOk);
    }
}
