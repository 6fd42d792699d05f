/*
 * Builds an AlertDialog from values stored in the fragment arguments and reports which button was
 * pressed through one listener. newInstance packs the title, message, button labels and single
 * flag into a Bundle, and onCreateDialog reads them back each time the dialog is created. Confirm
 * reports true and cancel reports false, and clicks are dropped while no listener is set.
 */
package com.evritor.community.individuation.ehouse.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/** Confirm dialog with a title, a message and a confirm button, plus a cancel button unless single. */
public class BaseConfirmDialog extends DialogFragment {

    public interface OnConfirmClickListener {
        void onConfirmClick(boolean result);
    }

    /**
     * Not stored in the arguments, so a recreated fragment starts with it null until it is set
     * again.
     */
    private OnConfirmClickListener mListener;

    /**
     * Keeping everything in arguments lets the framework restore the dialog's content when it
     * recreates the fragment.
     */
    public static BaseConfirmDialog newInstance(String title, String message, String cancel, String confirm, boolean single) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("cancel", cancel);
        args.putString("confirm", confirm);
        args.putBoolean("single", single);
        BaseConfirmDialog dialog = new BaseConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "BaseConfirmDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args.getString("title");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(TextUtils.isEmpty(title) ? null : title)
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("confirm"), (dialog, which) -> onClick(true));
        // With single true no cancel button exists, so the listener only ever receives true.
        if (!args.getBoolean("single")) {
            builder.setNegativeButton(args.getString("cancel"), (dialog, which) -> onClick(false));
        }
        return builder.create();
    }

    private void onClick(boolean result) {
        if (mListener != null) {
            mListener.onConfirmClick(result);
        }
    }
}
