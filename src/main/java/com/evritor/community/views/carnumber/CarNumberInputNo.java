/*
 * Builds a keyboard of button rows from ROWS, one key per character, all sharing one click handler
 * that reports a key type plus text to the listener. Delete and submit are appended to existing
 * rows after the loop, and the last row's keys are collected so they can be switched on together.
 * The special keys and submit start disabled; the host enables them as the input allows.
 */
package com.evritor.community.views.carnumber;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyboard for the plate characters after the province: digits, letters (no I or O), the special
 * last characters, delete and submit.
 */
public class CarNumberInputNo extends LinearLayout implements View.OnClickListener {

    private static final String[] ROWS = {"1234567890", "QWERTYUP", "ASDFGHJKL", "ZXCVBNM", "港澳学警领挂"};

    private final List<Button> mSpecKeys = new ArrayList<>();
    private final Button mDelete;
    private final Button mSubmit;
    private OnCarNumberInputClickListener mListener;

    public CarNumberInputNo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int r = 0; r < ROWS.length; r++) {
            row = new LinearLayout(context);
            for (int i = 0; i < ROWS[r].length(); i++) {
                Button key = addKey(row, ROWS[r].substring(i, i + 1));
                // Only the last row's characters, the special ones, are collected; delete and
                // submit are added later and stay outside the list.
                if (r == ROWS.length - 1) {
                    mSpecKeys.add(key);
                }
            }
            addView(row);
        }
        // Delete joins the ZXCVBNM row, the second-last child, after its letters.
        mDelete = addKey((LinearLayout) getChildAt(ROWS.length - 2), "删除");
        // row still holds the last row built, so submit lands after the special keys.
        mSubmit = addKey(row, "缴费");
        setSpecEnabled(false);
        setSubmitEnabled(false);
    }

    private Button addKey(LinearLayout row, String text) {
        Button key = new Button(getContext());
        key.setText(text);
        // Both minimum widths are cleared so the weighted keys can shrink to fit ten in a row.
        key.setMinWidth(0);
        key.setMinimumWidth(0);
        key.setPadding(0, 0, 0, 0);
        key.setOnClickListener(this);
        // Zero width with weight 1 splits each row evenly among its keys, delete and submit
        // included, so rows with fewer keys get wider ones.
        row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return key;
    }

    public void setOnCarNumberInputClickListener(OnCarNumberInputClickListener listener) {
        mListener = listener;
    }

    public void setSubmitEnabled(boolean enabled) {
        mSubmit.setEnabled(enabled);
    }

    /**
     * The special keys fit only the last-but-one box.
     */
    public void setSpecEnabled(boolean enabled) {
        for (Button key : mSpecKeys) {
            key.setEnabled(enabled);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are dropped.
        if (mListener == null) {
            return;
        }
        if (v == mSubmit) {
            mListener.onCarNumberInputClick(1, "");
        } else if (v == mDelete) {
            mListener.onCarNumberInputClick(2, "");
        } else {
            // Any other key sends its label: the Q key sends type 0 with "Q".
            mListener.onCarNumberInputClick(0, ((Button) v).getText().toString());
        }
    }

    public interface OnCarNumberInputClickListener {
        /**
         * @param keyType 0 a character, 1 submit, 2 delete
         */
        void onCarNumberInputClick(int keyType, String text);
    }
}
