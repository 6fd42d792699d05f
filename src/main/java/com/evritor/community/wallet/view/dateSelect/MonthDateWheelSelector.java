/*
 * A dialog pinned to the bottom of the screen that lets the user pick a year and a month from the
 * wheel view in its layout. The constructor keeps the Activity, onCreate builds the window and
 * wires the buttons, and show widens the window to the display width. When OK is pressed, the
 * registered listener receives the selected texts and the dialog closes.
 */
package com.evritor.community.wallet.view.dateSelect;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.module.oplus.R;

/**
 * 选择年月的dialog
 */
public class MonthDateWheelSelector extends Dialog {
    /**
     * Stays null until setOnDateSelectListener is called; in that case OK only closes the dialog.
     */
    OnDateSeclectListener mOnDateSelectListener;
    /**
     * Used only in show to reach the window manager and read the display width.
     */
    private final Activity mActivity;

    public MonthDateWheelSelector(@NonNull Activity context) {
        super(context);
        mActivity = context;
        init();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_date_select_month_and_year);
        // Zero decor padding with MATCH_PARENT width lets the white window span edge to edge, and
        // BOTTOM gravity anchors it at the screen's foot.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        initListener();
    }

    private void init() {

    }

    private void initListener() {
        // The view is captured by the OK handler and read at click time, so the result reflects
        // the wheels' positions when OK is pressed, not at setup.
        final MonthDateWheelView dateSelect = (MonthDateWheelView) findViewById(R.id.date_selector);
        TextView cancelView = (TextView) findViewById(R.id.tv_cancel);
        TextView okView = (TextView) findViewById(R.id.tv_ok);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDateSelectListener != null) {
                    mOnDateSelectListener.onDateSelectResult(dateSelect.getYearSelect(), dateSelect.getMonthSelect());
                }
                // The dialog closes whether or not a listener was set.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // 重新设置 Decoration的 宽度为全屏
        WindowManager windowManager = mActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // This runs after super.show, so the pixel width of the default display replaces the width
        // set in onCreate.
        lp.width = display.getWidth();
        this.getWindow().setAttributes(lp);
    }

    public void setOnDateSelectListener(OnDateSeclectListener dateSelectListener) {
        mOnDateSelectListener = dateSelectListener;
    }
    public interface OnDateSeclectListener {
        /**
         * The texts include their unit suffix, for example "2024年" and "3月", so callers must strip
         * it to get numbers.
         */
        void onDateSelectResult(CharSequence year, CharSequence month);
    }
}
