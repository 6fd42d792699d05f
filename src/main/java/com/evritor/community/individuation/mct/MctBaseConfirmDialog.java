/*
 * Shows a confirmation dialog with a title, an info text, and either a cancel/ok pair or a single
 * button. The setters only store strings and the button mode. An OnShowListener applies them to
 * the views each time the dialog appears, so setters called before any show take effect even after
 * onCreate. Every button dismisses the dialog and then reports to the optional listener: false for
 * cancel, true for ok and for the single button.
 */
package com.evritor.community.individuation.mct;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.oplus.R;

public class MctBaseConfirmDialog extends Dialog {

    private TextView tv_title,
            tv_info,
            tv_single;

    private Button tv_cancel,
            tv_ok;

    private View v_two;

    private String mTitle,
            mInfo,
            mCancel,
            mOk;

    private boolean isSingle;//是否为单按钮

    public MctBaseConfirmDialog(Context context) {
        // Uses the inputDialogStyle theme unless a theme id is passed to the other constructor.
        super(context, R.style.inputDialogStyle);
    }

    public MctBaseConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Optional; when null, button clicks only dismiss the dialog.
     */
    private OnConfirmClickListener mListener;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_confirm_mct);



        tv_title = (TextView) findViewById(R.id.tv_confirm_title);
        tv_title.getPaint().setFakeBoldText(true);
        tv_info = (TextView) findViewById(R.id.tv_confirm_info);

        tv_cancel = (Button) findViewById(R.id.tv_confirm_cancel);
        tv_ok = (Button) findViewById(R.id.tv_confirm_ok);

        v_two = findViewById(R.id.id_two);
        tv_single = (TextView) findViewById(R.id.tv_confirm_single);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so the callback fires after
                // the dismiss call.
                dismiss();
                if (null != mListener) {
                    mListener.onConfirmClick(false);
                }
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != mListener) {
                    mListener.onConfirmClick(true);
                }
            }
        });

        tv_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != mListener) {
                    mListener.onConfirmClick(true);
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The title is applied whenever it is non-null, even when empty. The info and
                // button texts below are applied only when non-empty; otherwise the layout's own
                // text stays.
                if (null != mTitle) {
                    tv_title.setText(mTitle);
                }

                if (null != mInfo && !mInfo.equals("")) {
                    tv_info.setText(mInfo);
                }

                // Single mode hides the two-button container v_two and shows tv_single labelled
                // with mOk. For example, after setSingleButton("OK") only one button reading OK
                // appears.
                if (isSingle) {
                    v_two.setVisibility(View.GONE);
                    tv_single.setVisibility(View.VISIBLE);
                    if (null != mOk && !mOk.equals("")) {
                        tv_single.setText(mOk);
                    }
                } else {
                    v_two.setVisibility(View.VISIBLE);
                    tv_single.setVisibility(View.GONE);

                    if (null != mCancel && !mCancel.equals("")) {
                        tv_cancel.setText(mCancel);
                    }
                    if (null != mOk && !mOk.equals("")) {
                        tv_ok.setText(mOk);
                    }

                }
            }
        });
    }

    public void setConfirmTitle(String title) {
        mTitle = title;
    }

    public void setConfirmInfo(String info) {
        mInfo = info;
    }

    /**
     * Switches to two-button mode. Each call to this or setSingleButton replaces the mode, so the
     * last one made before showing decides the layout.
     */
    public void setConfirmButton(String cancel, String ok) {
        isSingle = false;
        mCancel = cancel;
        mOk = ok;

    }

    /**
     * Leaves mCancel as it was; single mode never displays it.
     */
    public void setSingleButton(String ok) {
        isSingle = true;
        mOk = ok;
    }

    /**
     * Receives true from the ok or single button and false from cancel.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(boolean isConfirm);
    }
}
