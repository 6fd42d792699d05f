/*
 * Shows a phone number in the shared prompt layout and, on confirm, opens the dialer with it. The
 * number and the optional description must be set before the first show, because onCreate reads
 * them into the views only once. Cancel only closes the dialog. Call closes it and then starts the
 * dial intent, but only if some app can handle it.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * 拨打电话Dialog: shows the number and opens the dialer with it.
 */
public class CallPhoneDialog extends Dialog {
    private String mPhoneNumber;
    private String mDescription;

    public CallPhoneDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    /**
     * Shown as the title instead of "拨打电话".
     */
    public void setDescription(String description) {
        mDescription = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);
        TextView title = (TextView) findViewById(R.id.tv_prompt_title);
        // A null or empty description falls back to the default title string.
        if (TextUtils.isEmpty(mDescription)) {
            title.setText(R.string.call_phone_title);
        } else {
            title.setText(mDescription);
        }
        ((TextView) findViewById(R.id.tv_prompt_info)).setText(mPhoneNumber);
        findViewById(R.id.tv_prompt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView call = (TextView) findViewById(R.id.tv_prompt_ok);
        call.setText(R.string.call_phone_call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber));
                // With no dialer app, startActivity would throw; this check makes the tap only
                // close the dialog instead.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
