/*
 * Shows an optional title and a phone number with cancel and call buttons, and call opens the
 * dialer prefilled with the number. newInstance sets the description and number in fields, which
 * are written to the saved state and restored from it in onCreateDialog. Any dismissal then
 * notifies the optional listener.
 */
package com.evritor.community.individuation.ehouse.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.module.oplus.R;

/** Shows a phone number and opens the dialer with it on "call". */
public class CallPhoneDialog extends DialogFragment {

    public interface OnDismissListener {
        void dimiss();
    }

    /**
     * Kept in fields rather than arguments, which is why onSaveInstanceState and onCreateDialog
     * round-trip them.
     */
    private String mDescription;
    private String mPhoneNumber;
    /**
     * Not saved, so after recreation it stays null unless it is set again.
     */
    private OnDismissListener mListener;

    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_PHONE_NUMBER = "phone_number";

    public static CallPhoneDialog newInstance(String description, String phoneNumber) {
        CallPhoneDialog dialog = new CallPhoneDialog();
        dialog.setDescription(description);
        dialog.setPhoneNumber(phoneNumber);
        return dialog;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mListener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "CallPhoneDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A recreated fragment is built without newInstance's setters, so these values come back
        // only from this Bundle.
        if (savedInstanceState != null) {
            mDescription = savedInstanceState.getString(KEY_DESCRIPTION);
            mPhoneNumber = savedInstanceState.getString(KEY_PHONE_NUMBER);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(TextUtils.isEmpty(mDescription) ? null : mDescription)
                .setMessage(mPhoneNumber)
                .setNegativeButton(R.string.btn_cancel, null)
                .setPositiveButton(R.string.views1_call, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber))))
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_DESCRIPTION, mDescription);
        outState.putString(KEY_PHONE_NUMBER, mPhoneNumber);
    }

    /**
     * Runs for any dismissal, including either button, back or touching outside.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.dimiss();
        }
    }
}
