/*
 * A themed confirmation dialog for logging out of the current account. Confirm, guarded against
 * fast double taps, dismisses the dialog and runs the logout sequence; cancel only dismisses. The
 * logout clears the login model, the cached login and project data and the stored password, closes
 * all tracked activities, and navigates to the login or guide screen flagged as a logout the user
 * chose.
 */
package com.evritor.community.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * 退出当前账号Dialog
 */
public class QuitNoticeDialog extends Dialog {

    /**
     * Set by the constructors when given an Activity. quitCurrentAccount passes it on to clear the password
     * and build the login navigation.
     */
    private Activity activity;

    public QuitNoticeDialog(Activity activity) {
        super(activity, R.style.inputDialogStyle);
        this.activity = activity;
    }

    public QuitNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        // With a non-Activity context the activity field stays null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diaolg_quit_notice);
        findViewById(R.id.root_dialog_quit_notice);
        
        findViewById(R.id.tv_confirm_quit_notice_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastDoubleClick())
                    return;
                // Dismissed before the logout work so the dialog is not left attached while all
                // activities are being closed.
                QuitNoticeDialog.this.dismiss();
                quitCurrentAccount();
            }
        });

        findViewById(R.id.tv_cancel_quit_notice_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuitNoticeDialog.this.dismiss();
            }
        });
    }

    private void quitCurrentAccount()
    {
        // Session and cached state are cleared before activities are closed and before navigation,
        // so the next screen starts without the old login.
        LoginModel.getInstance().logout();
        CacheUtils.setLoginInfo(null);
        CacheUtils.setProjectId("");
        CacheUtils.setProjectName("");
        CacheUtils.setStatus("");
        Utils.clearPassword(activity);
        ActivityUtils.getInstance().exitAllActivity();
        Postcard postcard = IndividuationUtil.getLoginOrGuideIntent(activity,false,true);
        // Lets the destination tell a self-initiated logout apart from other ways of reaching it.
        postcard.withBoolean("key_login_out_by_self", true);//标识为用户手动退出当前账号
        postcard.navigation();
        // Second dismiss after the one in the click handler.
        QuitNoticeDialog.this.dismiss();
    }
}
