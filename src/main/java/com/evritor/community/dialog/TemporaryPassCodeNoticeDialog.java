/*
 * A notice dialog with two buttons. One only dismisses it. The other builds an intent with
 * IndividuationUtil.getMyHouseIntent from the stored Activity, navigates with it, and then
 * dismisses.
 */
package com.evritor.community.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

public class TemporaryPassCodeNoticeDialog extends Dialog {

    /**
     * Only the Activity constructor fills this field. The two Context constructors leave it null,
     * yet the second button passes it to getMyHouseIntent and navigation.
     */
    private Activity mActivity;

    public TemporaryPassCodeNoticeDialog(Context context) {
        // Uses inputDialogStyle like the Activity constructor. The themeResId overload lets a
        // caller choose another style.
        super(context, R.style.inputDialogStyle);
    }

    public TemporaryPassCodeNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public TemporaryPassCodeNoticeDialog(Activity activity) {
        super(activity, R.style.inputDialogStyle);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_temporary_pass_code);
        //关闭弹窗
        findViewById(R.id.tv_roger_dialog_notice_temporary_pass_code).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }

        );
        // 查看所有门禁
        findViewById(R.id.tv_check_jurisdiction_dialog_notice_temporary_pass_code).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When Utils.isFastDoubleClick() returns true, the tap is ignored entirely
                        // and the dialog stays open.
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        //直接跳到我的房屋
                        IndividuationUtil.getMyHouseIntent(mActivity).navigation(mActivity, 0);
                        // Dismissal comes after navigation is requested, so the dialog closes only
                        // once the jump has been issued.
                        dismiss();
                    }
                }

        );

    }



}
