/*
 * A themed notice dialog whose text, confirm label and colour depend on its type. The home type's
 * confirm button opens MyPassAreaListActivity; the other type's button only dismisses. The type is
 * read when the views are created and again on each click, while a custom description set through
 * setInfo replaces the default text whenever the dialog is shown.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * 无通行权限提示框
 */
public class NoPassJurisdictionDialog extends Dialog {

    private TextView tvDescription;
    private TextView tvConfirm;

    /**
     * Any value other than DIALOG_TYPE_IN_HOME takes the second branch, so
     * DIALOG_TYPE_IN_SHOW_CODE is not checked explicitly.
     */
    public static final String DIALOG_TYPE_IN_HOME = "1";
    public static final String DIALOG_TYPE_IN_SHOW_CODE = "2";

    private String dialogType = DIALOG_TYPE_IN_HOME;

    public NoPassJurisdictionDialog(Context context) {
        super(context, R.style.inputDialogStyle);
    }

    public NoPassJurisdictionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private String mDescription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diaolg_no_pass_jurisdiction);
        findViewById(R.id.root_dialog);
        tvDescription = (TextView)findViewById(R.id.tv_notice_dialog_no_pass_jurisdiction);
        tvConfirm = (TextView)findViewById(R.id.tv_check_jurisdiction_dialog_no_pass_jurisdiction);
        // onCreate runs once, on the first show, so setType must be called before that for the
        // label, colour and default text to match the type.
        if(dialogType.equals(DIALOG_TYPE_IN_HOME))
        {
            //在首页弹出的文案
            tvDescription.setText("您没有通行权限");
            tvConfirm.setText("去看看");
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.selector_theme_black));
        }
        else
        {
            //在我的二维码页面弹出的文案
            tvDescription.setText("您没有通行权限\n如需查询原因,请在【个人】一【我的通行区域】查看");
            tvConfirm.setText("我知道了");
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.selector_theme_blue));
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, which avoids starting the activity twice.
                if(Utils.isFastDoubleClick())
                    return;
                if(dialogType.equals(DIALOG_TYPE_IN_HOME))
                {
                    //在首页弹出时跳转到我的通行区域
                    Intent intent=new Intent(getContext(), MyPassAreaListActivity.class);
                    getContext().startActivity(intent);
                }
                dismiss();
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A null or empty description keeps the default text set in onCreate; otherwise it
                // replaces that text on every show.
                if(mDescription != null && !mDescription.equals(""))
                    tvDescription.setText(mDescription);
            }
        });
    }

    /**
     * Also read on each confirm click, so a later change affects navigation even if the texts were
     * already set.
     */
    public void setType(String type)
    {
        dialogType = type;
    }

    public void setInfo(String description)
    {
        mDescription = description;
    }
}
