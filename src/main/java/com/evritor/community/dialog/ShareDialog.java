/*
 * A dialog pinned to the bottom of the screen with four rows: msg, weixin, email and download. All
 * four rows send their clicks to one onClick. It switches the tapped row's icon to its selected
 * drawable and passes an index to an optional OnShareClickListener. The msg row can be hidden by
 * passing false to the second constructor. That flag is read only in onCreate, so it is fixed
 * before the dialog is first shown.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

public class ShareDialog extends Dialog implements  View.OnClickListener {
    /**
     * These icons sit inside the rows. onClick swaps each one to its selected drawable, and
     * nothing in this class switches it back.
     */
    private ImageView iv_msg ;
    private ImageView iv_email ;
    private ImageView iv_download ;
    private ImageView iv_weixin ;
    private LinearLayout rtly_msg;
    private LinearLayout rtly_email;
    private LinearLayout rtly_download;
    private LinearLayout rtly_weixin;
    /**
     * Defaults to true, so the one-argument constructor keeps the msg row. onCreate reads it once.
     */
    private boolean mIsNeedSms = true;


    public interface OnShareClickListener {
        /**
         *
         * @param which 分享方式 0:短信 1:微信 2:邮件 3:下载
         */
        void onShareClick(int which);
    }

    /**
     * Optional. When it is null, a tap still changes the icon but reports nothing.
     */
    private OnShareClickListener mShareClickListener;

    public void setOnShareClickListener(OnShareClickListener mShareClickListener) {
        this.mShareClickListener = mShareClickListener;
    }

    public ShareDialog(Context context) {
        super(context, R.style.shareDialogStyle);
    }
    public ShareDialog(Context context, boolean isNeedSms) {
        super(context, R.style.shareDialogStyle);
        mIsNeedSms = isNeedSms;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        // The window gravity is set after setContentView so the dialog sits at the bottom.
        window.setGravity(Gravity.BOTTOM);

        iv_msg = (ImageView) findViewById(R.id.msg_icon);
        iv_weixin = (ImageView) findViewById(R.id.weixin_icon);
        iv_email = (ImageView) findViewById(R.id.email_icon);
        iv_download = (ImageView) findViewById(R.id.download_icon);
        rtly_msg = (LinearLayout) findViewById(R.id.msg);
        rtly_weixin = (LinearLayout) findViewById(R.id.weixin);
        rtly_email = (LinearLayout) findViewById(R.id.email);
        rtly_download = (LinearLayout) findViewById(R.id.download);

        // Clicks are registered on the rows, not the icons, so onClick compares against the row
        // ids, not the icon ids.
        rtly_msg.setOnClickListener(this);
        rtly_weixin.setOnClickListener(this);
        rtly_email.setOnClickListener(this);
        rtly_download.setOnClickListener(this);
        // When SMS is not wanted, the msg row is passed to ViewUtil.gone after its click listener
        // has already been attached.
        if(!mIsNeedSms){
            ViewUtil.gone(rtly_msg);
        }
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Each branch updates the icon before checking the listener, so the highlight appears even
        // with no listener. A view whose id matches none of the four rows falls through with no
        // effect.
        if (id == R.id.msg) {

                iv_msg.setImageResource(R.drawable.btn_sms_select);
                if (mShareClickListener != null) {
                    mShareClickListener.onShareClick(0);
                }

        } else if (id == R.id.weixin) {
                iv_weixin.setImageResource(R.drawable.btn_weixin_select);
                if (mShareClickListener != null) {
                    mShareClickListener.onShareClick(1);
                }
        } else if (id == R.id.email) {
                iv_email.setImageResource(R.drawable.btn_email_select);
                if (mShareClickListener != null) {
                    mShareClickListener.onShareClick(2);
                }
        } else if (id == R.id.download) {
                iv_download.setImageResource(R.drawable.btn_download_select);
                if (mShareClickListener != null) {
                    mShareClickListener.onShareClick(3);
                }
        }
    }

}
