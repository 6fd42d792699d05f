/*
 * A non-cancelable support DialogFragment that confirms a reservation and, on confirm, opens
 * SubscribeDetailsNewActivity for the stored order id. The setters must be called before the
 * dialog is created, because onCreateDialog reads money, date and time once to pick the message. A
 * positive money value selects the payment message, filled with the date and time; zero or less
 * selects the welcome message.
 */
package com.evritor.community.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.module.oplus.R;

/**
 * 预约成功
 */
@Deprecated
public class ReservationSuccessDialog extends DialogFragment {

    public static final String TAG = "ReservationSuccessDialog";
    private TextView tvNotice;
    private Button btnConfirm;

    private String orderId;
    private String reservationDate;
    private String reservationTime;
    /**
     * Only its sign matters: above 0 chooses the payment text, anything else chooses the welcome
     * text.
     */
    private float money;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.style_loading_dialog_appcompat);
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_reservation_success_dialog, null);
        tvNotice = (TextView)view.findViewById(R.id.tv_notice_info);
        btnConfirm = (Button)view.findViewById(R.id.tv_confirm_reservation_success_dialog);
        // The format string is given reservationDate then reservationTime in that order; a null
        // value is formatted as the text "null".
        if(money > 0)
            tvNotice.setText(String.format(getString(R.string.reservaion_success_pay), reservationDate, reservationTime));
        else
            tvNotice.setText(getString(R.string.reservaion_success_welcome));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is dismissed before the activity starts; startActivity is the
                // fragment's own method and uses its host activity.
                ReservationSuccessDialog.this.dismiss();
                Intent intent = new Intent(getActivity(), SubscribeDetailsNewActivity.class);
                // The order id goes in under this extra key; if setOrderId was never called, the
                // extra is null.
                intent.putExtra("key_id_subscribe_detail", orderId);
                startActivity(intent);
            }
        });
        builder.setView(view);
        builder.setCancelable(false);
        return builder.create();
    }
}
