package com.evritor.community.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.module.oplus.R;

/**
 * 加载中Dialog: a spinner over the screen while a request runs. Back cancels it, a touch beside
 * it does not.
 */
public class LoadingDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.LoadingDialogStyle);
        dialog.setContentView(R.layout.dialog_loading_fragment);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
