/*
 * A non-cancelable support DialogFragment that shows a title, a message and a confirm button,
 * built from an AlertDialog with a custom layout. The title and message must be set before the
 * fragment creates its dialog, because they are copied into the views only in onCreateDialog.
 * Confirming dismisses the fragment and then notifies the optional INoticeConfirmListener.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * 通知Dialog
 */
public class NoticeDialog extends DialogFragment {

    public static final String TAG = "NoticeDialog";

    private TextView tvTitle;
    private TextView tvNotice;
    private Button btnConfirm;

    private String title;
    private String notice;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    private INoticeConfirmListener mConfirmListener;
    public interface INoticeConfirmListener
    {
        void onConfirm();
    }

    public void setConfirmListener(INoticeConfirmListener listener)
    {
        mConfirmListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs an attached activity, both for the builder and for the inflater below.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.style_loading_dialog_appcompat);

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_notice_dialog, null);
        tvTitle = (TextView)view.findViewById(R.id.tv_notice_title);
        tvNotice = (TextView)view.findViewById(R.id.tv_notice_info);
        btnConfirm = (Button)view.findViewById(R.id.tv_confirm_notice_dialog);
        tvTitle.setText(title);
        tvNotice.setText(notice);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss happens before the callback, so the listener runs with the dialog
                // already closing.
                NoticeDialog.this.dismiss();
                if(mConfirmListener != null)
                    mConfirmListener.onConfirm();
            }
        });
        builder.setView(view);
        // Non-cancelable, so the confirm button is the way to close it and the only path that
        // calls the listener.
        builder.setCancelable(false);
        return builder.create();
    }
}
