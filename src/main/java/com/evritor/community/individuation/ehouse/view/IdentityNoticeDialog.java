/*
 * Shows a fixed notice message with a cancel button and a go button. Only the go button reaches
 * the optional listener, and cancel just closes the dialog.
 */
package com.evritor.community.individuation.ehouse.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.module.oplus.R;

/** Tells the user the house identity is not certified yet and offers to certify it. */
public class IdentityNoticeDialog extends DialogFragment {

    public interface IdentityListener {
        void indentity();
    }

    /**
     * Not kept across recreation; while it is null, the go button only dismisses the dialog.
     */
    private IdentityListener mListener;

    public void setIdentityListener(IdentityListener listener) {
        mListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "IdentityNoticeDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message and button labels are string resources, so the dialog needs no arguments or
        // saved state.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.views1_identity_notice)
                .setNegativeButton(R.string.btn_cancel, null)
                .setPositiveButton(R.string.views1_identity_go, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.indentity();
                    }
                })
                .create();
    }
}
