/*
 * Asks the user to confirm cancelling an order. The notice from setNotice is read once in
 * onCreate, so it must be set before the dialog is first shown. Without one, a string resource is
 * used. Confirm dismisses and calls the optional IOnOderCancelListener, the other button only
 * dismisses, and outside touches do not close the dialog.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * 订单取消
 */
public class CancelOrderDialog extends Dialog {

    private IOnOderCancelListener cancelListener;
    /**
     * 提示语
     **/
    private String notice;
    private TextView tvNotice;

    public CancelOrderDialog(Context context) {
        this(context, R.style.inputDialogStyle);
    }

    public CancelOrderDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setCanceOrderlListener(IOnOderCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diaolg_cancel_order_notice);
        findViewById(R.id.root_dialog);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        // TextUtils.isEmpty treats both null and "" as missing, so either falls back to the
        // resource text.
        if (TextUtils.isEmpty(notice)) {
            notice = getContext().getString(R.string.cancel_order);
        }
        tvNotice.setText(notice);
        findViewById(R.id.tv_confirm_order_cancel_notice_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When Utils.isFastDoubleClick returns true, the tap is dropped before dismissing
                // or calling the listener.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                dismiss();
                if (cancelListener != null) {
                    cancelListener.cancelOrder();
                }
            }
        });
        findViewById(R.id.tv_cancel_order_cancel_notice_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
    }

    public interface IOnOderCancelListener {
        /**
         * 取消订单
         */
        public void cancelOrder();
    }

    /**
     * 设置提示语
     * @param notice
     */
    public void setNotice(String notice) {
        this.notice = notice;
    }
}
