/*
 * Shows a 32-key grid from the inflated layout, labels each key from a fixed text table, and
 * forwards taps to one registered listener. Each key gets its own click listener holding its
 * position. The key at position 31 acts as a submit key and reports code 1 with empty text, while
 * every other key reports code 0 with its label. The submit key starts disabled and changes only
 * through setSubmitEnabled.
 */
package com.evritor.community.views.carnumber;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.module.oplus.R;

public class CarNumberInputProvince extends LinearLayout {

    /**
     * Button ids in display order; entry i pairs with KEY[i], so both arrays must keep the same
     * length and order or initView will mislabel keys or run past the end of KEY.
     */
    private final int[] RESID = new int[]{
            R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5,
            R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_10,
            R.id.btn_11, R.id.btn_12, R.id.btn_13, R.id.btn_14, R.id.btn_15,
            R.id.btn_16, R.id.btn_17, R.id.btn_18, R.id.btn_19, R.id.btn_20,
            R.id.btn_21, R.id.btn_22, R.id.btn_23, R.id.btn_24, R.id.btn_25,
            R.id.btn_26, R.id.btn_27, R.id.btn_28, R.id.btn_29, R.id.btn_30,
            R.id.btn_31, R.id.btn_32};
    private final String[] KEY = new String[]{
            "粤", "湘", "桂", "赣", "闽",
            "琼", "苏", "皖", "浙", "晋",
            "川", "津", "冀", "青", "鲁",
            "豫", "鄂", "甘", "辽", "陕",
            "贵", "云", "渝", "沪", "新",
            "藏", "宁", "京", "黑", "吉",
            "蒙", "缴费"};

    /**
     * Position of the last entry in KEY, which the click handler treats as submit instead of input
     * text.
     */
    private final int INDEX_SUBMIT = 31;

    private Button[] btn_keys;

    private CarNumberInputNo.OnCarNumberInputClickListener mListener;

    public CarNumberInputProvince(Context context) {
        this(context, null);
    }

    public CarNumberInputProvince(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarNumberInputProvince(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be attached before initView, otherwise findViewById cannot find the
        // buttons.
        LayoutInflater.from(context).inflate(R.layout.layout_car_number_input_province, this, true);

        initView();
    }

    private void initView() {

        btn_keys = new Button[RESID.length];

        for (int i = 0; i < RESID.length; i++) {
            btn_keys[i] = (Button) findViewById(RESID[i]);
            btn_keys[i].setText(KEY[i]);
            // The listener captures the index, not the button, so onClick can single out the
            // submit key and read the label back from btn_keys.
            btn_keys[i].setOnClickListener(new CarNumClickListener(i));
        }

        setSubmitEnabled(false);
    }

    public void setOnCarNumberInputClickListener(CarNumberInputNo.OnCarNumberInputClickListener l) {
        mListener = l;
    }

    public void setSubmitEnabled(boolean enabled) {
        btn_keys[INDEX_SUBMIT].setEnabled(enabled);
    }

    private class CarNumClickListener implements OnClickListener {

        private final int mIndex;

        public CarNumClickListener(int index) {
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            if (mIndex == INDEX_SUBMIT) {
                if (mListener != null) {
                    mListener.onCarNumberInputClick(1, "");
                }
            } else {
                if (mListener != null) {
                    // Sends the button's current text, which is KEY[mIndex] unless something
                    // relabels the key later.
                    mListener.onCarNumberInputClick(0, btn_keys[mIndex].getText().toString());
                }
            }
        }
    };
}
