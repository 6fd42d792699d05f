/*
 * Tells the user that certification was refused, shows the given reason and offers to certify
 * again. The title and buttons are set up once in onCreate. The reason is written in onStart, so a
 * changed info appears on each later show of the same dialog. Clicks close the dialog and tell the
 * optional listener whether confirm was pressed.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * 认证未通过Dialog: shows why the certification was refused and offers to certify again.
 */
public class PromptDialogFailed extends Dialog implements View.OnClickListener {
    /**
     * May stay null; clicks then only close the dialog.
     */
    private OnPromptClickListener mListener;
    private String mInfo;

    public interface OnPromptClickListener {
        /**
         * @param isConfirm true for "certify again", false for cancel
         */
        void onPromptClick(boolean isConfirm);
    }

    public PromptDialogFailed(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    public void setOnPromptClickListener(OnPromptClickListener listener) {
        mListener = listener;
    }

    /**
     * The reason given by the audit, shown from the next show().
     */
    public void setInfo(String info) {
        mInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        ((TextView) findViewById(R.id.tv_prompt_title)).setText(R.string.prompt_failed_title);
        TextView ok = (TextView) findViewById(R.id.tv_prompt_ok);
        ok.setText(R.string.prompt_failed_go);
        ok.setOnClickListener(this);
        findViewById(R.id.tv_prompt_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((TextView) findViewById(R.id.tv_prompt_info)).setText(mInfo);
    }

    @Override
    public void onClick(View v) {
        // Closes first, so the dialog is already dismissed when the listener runs.
        dismiss();
        if (mListener != null) {
            // Any view other than the ok button, here the cancel button, counts as a refusal.
            mListener.onPromptClick(v.getId() == R.id.tv_prompt_ok);
        }
    }
}
