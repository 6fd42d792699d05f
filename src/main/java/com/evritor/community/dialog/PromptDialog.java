/*
 * Asks the user, in the prompt layout, whether to go to identity certification. Both buttons route
 * to one click handler, which closes the dialog and then tells the optional listener whether the
 * confirm button was pressed.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * 未认证提示Dialog: asks the user to go through identity certification.
 */
public class PromptDialog extends Dialog implements View.OnClickListener {
    /**
     * May stay null; clicks then only close the dialog.
     */
    private OnPromptClickListener mListener;

    public interface OnPromptClickListener {
        /**
         * @param isConfirm true for "go to certification", false for cancel
         */
        void onPromptClick(boolean isConfirm);
    }

    public PromptDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    public void setOnPromptClickListener(OnPromptClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        ((TextView) findViewById(R.id.tv_prompt_title)).setText(R.string.prompt_identity_title);
        ((TextView) findViewById(R.id.tv_prompt_info)).setText(R.string.prompt_identity_info);
        TextView ok = (TextView) findViewById(R.id.tv_prompt_ok);
        ok.setText(R.string.prompt_identity_go);
        ok.setOnClickListener(this);
        findViewById(R.id.tv_prompt_cancel).setOnClickListener(this);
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
