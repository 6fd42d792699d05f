/*
 * Reuses the prompt layout as a one-button notice: the title and message texts are fixed, the
 * cancel button is hidden, and the relabelled ok button just closes the dialog.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * Tells a user certified only as UIT003 that this function needs another identity.
 */
public class NoticeUIT003Dialog extends Dialog {

    public NoticeUIT003Dialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        ((TextView) findViewById(R.id.tv_prompt_title)).setText(R.string.prompt_identity_title);
        ((TextView) findViewById(R.id.tv_prompt_info)).setText(R.string.notice_uit003_info);
        // GONE rather than INVISIBLE, so the cancel button takes no space and ok is the only
        // action left.
        findViewById(R.id.tv_prompt_cancel).setVisibility(View.GONE);
        TextView ok = (TextView) findViewById(R.id.tv_prompt_ok);
        ok.setText(R.string.notice_uit003_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
